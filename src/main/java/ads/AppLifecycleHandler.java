/*
 * Keeps a reference to the activity now in the foreground by registering itself for the
 * application's activity lifecycle callbacks, and onAppResumed shows a freshly loaded app-open ad
 * over that activity. Only the resumed and paused callbacks do anything; the others are required
 * by the interface and left empty.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ads.remote.AdPrefs;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * App-open ads: each time the app comes to the foreground (random_Class.appInResumeState), loads
 * the AdMob app-open unit from AdPrefs and shows it over the resumed screen, when ads are on
 * (Add_Status "1"). Tracks the resumed activity for that.
 */
public class AppLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    /**
     * Null between a pause and the next resume, so a load that finishes while no activity is in
     * front shows nothing.
     */
    private Activity currentActivity;

    public AppLifecycleHandler(Application application) {
        this.application = application;
        // Registration happens in the constructor, so building one is enough to start tracking.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void onAppResumed() {
        AdPrefs prefs = new AdPrefs(application);
        if (!prefs.getAdd_Status().equals("1")) return;
        AppOpenAd.load(application, prefs.getAM_App_Open(), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                if (currentActivity != null) appOpenAd.show(currentActivity);
            }
        });
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only when the paused activity is the tracked one, so a late pause of an old
        // screen does not wipe the new one.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
