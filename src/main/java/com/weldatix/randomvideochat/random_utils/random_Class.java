/*
 * Application class that sets up the app process. On create it stores itself as the static
 * instance, observes the process lifecycle and fetches a remote config asynchronously with
 * Retrofit. The config response fills the credential fields and saves some of them to preferences.
 * It then loads the chat config file and initializes ChatSettings, in that order, because
 * initServices does nothing while qbConfig is null. Each time the process pauses, the ad click and
 * impression counters are reported and reset. It also shows a simple title-and-message dialog.
 */
package com.weldatix.randomvideochat.random_utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import ads.AppLifecycleHandler;
import ads.InterstitialAds;

import cache.DataCache;

import chat.ChatBaseManager;

import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_NewAdsCode.random_pojo;
import com.weldatix.randomvideochat.random_activity.random_Activity_Splash;
import com.weldatix.randomvideochat.random_extra.random_activities.CallActivity;
import com.weldatix.randomvideochat.random_extra.random_activities.SearchActivity;

import config.QbConfig;

import retrofit2.converter.gson.GsonConverterFactory;

import core.BaseApp;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.OnClickListener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import manager.AdManager;

import okhttp3.OkHttpClient;

import prefs.PrefsHelper;

import ads.remote.AdsApi;
import ads.remote.ConfigEnvelope;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import settings.ChatSettings;

import zone.ServiceZone;

public class random_Class extends BaseApp implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * TAG is taken from BaseApp rather than this class, so these log lines carry the base class
     * name.
     */
    public static final String TAG = BaseApp.class.getSimpleName();
    public static int startedCount = 0;
    public static int stoppedCount = 0;
    public static String language = "en";

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    public static random_Class instance;
    public QbConfig qbConfig;
    public DataCache pageCache;
    public CallActivity callActivity = null;
    public boolean inForeground = false;
    public List<Object> objects = new ArrayList<>();
    public SearchActivity searchActivity = null;
    public DataCache cache;
    public AdManager adManager = null;
    /**
     * Filled only by a successful config response and null until then; initServices reads aid,
     * aey, aet, aeyy, ain and cin.
     */
    public String aid, aey, aet, aeyy, ain, cin, gid;
    public random_pojo pojo = new random_pojo();
    public String baseUrl = null;
    public static String base, base1;
    public AppLifecycleHandler appLifecycle;


    /**
     * Static entry point so the anonymous Retrofit callback can trigger loadConfig on the
     * application.
     */
    public static void loadConfigFrom(random_Class application) {
        application.loadConfig();
    }


    private void loadConfig() {
        Log.e(TAG, "QB CONFIG FILE NAME: " + getConfigFileName());
        // Sets qbConfig, which initServices checks before doing anything.
        qbConfig = ChatBaseManager.loadConfig(getConfigFileName());
    }

    /**
     * Takes the lock on this class and then on BaseApp.class before reading the shared instance.
     */
    public synchronized static random_Class getInstance() {
        synchronized (BaseApp.class) {
            return instance;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void appInPauseState() {
        // Sends the counts before zeroing them, so each report covers only the activity since the
        // previous pause.
        random_Activity_Splash.sendNativeRequest(String.valueOf(InterstitialAds.nativeClickCount), String.valueOf(InterstitialAds.nativeImpressionCount));
        random_Activity_Splash.sendInterstitialRequest(String.valueOf(InterstitialAds.interstitialClickCount), String.valueOf(InterstitialAds.interstitialImpressionCount));
        random_Activity_Splash.sendBannerRequest(String.valueOf(InterstitialAds.nativeBannerClickCount), String.valueOf(InterstitialAds.nativeBannerImpressionCount));
        // All six counters are reset, so the next report starts from zero.
        InterstitialAds.interstitialClickCount = 0;
        InterstitialAds.interstitialImpressionCount = 0;
        InterstitialAds.nativeClickCount = 0;
        InterstitialAds.nativeImpressionCount = 0;
        InterstitialAds.nativeBannerClickCount = 0;
        InterstitialAds.nativeBannerImpressionCount = 0;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void appInResumeState() {
        // Uses appLifecycle, which onCreate assigns.
        appLifecycle.onAppResumed();
    }

    @Override
    public String getConfigFileName() {
        return "qb_config.json";
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the base context is attached before MultiDex is
        // installed.
        MultiDex.install(this);
    }

    @Override
    public void initServices() {
        // Does nothing until loadConfig has set qbConfig, so calling this before the config
        // response arrives has no effect.
        if (qbConfig != null) {
            ChatSettings.getInstance().init(getApplicationContext(), aid, aey, aet);
            ChatSettings.getInstance().setAccountKey(aeyy);
            // Endpoints and zone are set only when both ain and cin are non-empty; otherwise
            // ChatSettings keeps its earlier endpoint settings.
            if (!TextUtils.isEmpty(ain) && !TextUtils.isEmpty(cin)) {
                ChatSettings.getInstance().setEndpoints(ain, cin, ServiceZone.PRODUCTION);
                ChatSettings.getInstance().setZone(ServiceZone.PRODUCTION);
            }

        }

    }

    @Override
    public void loadRemoteConfig() {

        // Lenient Gson accepts loosely formed JSON in the config response.
        Gson gson = new GsonBuilder().setLenient().create();
        // Both read and connect time out after 60 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS).build();
        try {
            // the base URL is stored encrypted
            baseUrl = new String(pojo.decrypt("28299F5CC94AA3740F79CF1E9E15B03655BC6F5D245F14813B5D5AC0CC2F4D3B075A0972EC47DA314E41DB56716AA98A"));
        } catch (Exception e) {
            // If decryption throws, the exception is printed and baseUrl keeps its earlier value.
            e.printStackTrace();
        }
        // A "server.config" system property, when set, takes the place of the decrypted URL.
        baseUrl = System.getProperty("server.config", baseUrl);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.trim())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        final Call<ConfigEnvelope> configCall = retrofit.create(AdsApi.class).getExtraData();
        // The call runs in the background, so onCreate returns before any of the fields below are
        // set.
        configCall.enqueue(new Callback<ConfigEnvelope>() {
            @Override
            public void onResponse(Call<ConfigEnvelope> call, Response<ConfigEnvelope> response) {
                // Both the body and its inner object must be present before any field is read.
                if (response.body() != null && response.body().getResponce() != null) {
                    Log.e("verify_otp", "" + response.body().getResponce().getBase1());
                    try {
                        // Fields are assigned before loadConfigFrom and initServices, because
                        // initServices reads them.
                        aid = response.body().getResponce().getAid();
                        aey = response.body().getResponce().getAey();
                        aet = response.body().getResponce().getAet();
                        aeyy = response.body().getResponce().getAeyy();
                        ain = response.body().getResponce().getAin();
                        cin = response.body().getResponce().getCin();
                        gid = response.body().getResponce().getGid();
                        base = response.body().getResponce().getBase();
                        base1 = response.body().getResponce().getBase1();

                        // The "" prefix turns a null value into the text "null" rather than
                        // storing a null.
                        PrefsHelper.saveString(getApplicationContext(), "aid", "" + response.body().getResponce().getAid());
                        PrefsHelper.saveString(getApplicationContext(), "aey", "" + response.body().getResponce().getAey());
                        PrefsHelper.saveString(getApplicationContext(), "aet", "" + response.body().getResponce().getAet());
                        PrefsHelper.saveString(getApplicationContext(), "aeyy", "" + response.body().getResponce().getAeyy());

                        // Order matters: loading the config sets qbConfig, which initServices
                        // needs.
                        loadConfigFrom(random_Class.this);
                        initServices();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                } else {
                    Log.e("verify_otp", "emptty data");
                }
            }

            @Override
            public void onFailure(Call<ConfigEnvelope> call, Throwable t) {
                // A failure is only logged. There is no retry, so the fields stay unset until
                // loadRemoteConfig is called again.
                Log.e("Login_response", "" + t);

            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the next line, which reads the cache through getInstance.
        instance = this;
        // pageCache and cache end up as the same lazily created DataCache.
        pageCache = getInstance().getCache();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this); // to notify application gone to background
        appLifecycle = new AppLifecycleHandler(this);
        // Starts the asynchronous config fetch; ChatSettings is set up only when it succeeds.
        loadRemoteConfig();

        // Sets instance again to the same object already assigned above.
        registerInstance();
    }


    @Override
    public void onTrimMemory(int level) {
        // Any trim level, whatever its value, marks the app as not in the foreground.
        inForeground = false;
        super.onTrimMemory(level);
    }

    public synchronized DataCache getCache() {
        // Lazily created; the synchronized method keeps this to one instance across threads.
        if (cache == null) {
            cache = new DataCache();
        }

        return cache;
    }

    public final void registerInstance() {
        instance = this;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // False when there is no active network or it is not connected.
        return ni != null && ni.isConnected();
    }

    /**
     * The activity lifecycle callbacks are all empty.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

        // do nothing
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // do nothing
    }



    @Override
    public void onActivityStopped(Activity activity) {
        // do nothing
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // do nothing
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // do nothing
    }

    public void showDialog(Context context, String title, String content) {

        final DialogPlus d = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.alert_dialog))
                .setGravity(Gravity.CENTER)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Only the btnDialog button dismisses the dialog; other clicks are
                        // ignored.
                        if (view.getId() == R.id.btnDialog) {
                            dialog.dismiss();
                        }
                    }
                })
                .setCancelable(true)
                .create();
        d.show();
        // The text views are filled after show() and are looked up inside the alert_dialog layout.
        TextView contentText = (TextView) d.findViewById(R.id.tvContent);
        contentText.setText(content);

        TextView dialog_title = (TextView) d.findViewById(R.id.dialogtitle);
        dialog_title.setText(title);
    }

}
