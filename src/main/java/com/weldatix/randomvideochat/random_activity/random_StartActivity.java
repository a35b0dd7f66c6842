/*
 * Runs the app's start screen. On creation it relaxes the thread policy and reads ad settings.
 * With the network up it shows ads, the one-time terms and notice dialogs, a native ad and an
 * animated ad image; offline it only shows a toast. The terms flag lives in the "save" preferences
 * file and the notice flag in "sharedPreferences"; the notice helpers reach that file through the
 * context field, which is assigned only on the online path. Button handlers open the next screen,
 * store pages and a share chooser, and back opens an exit dialog instead of leaving.
 */
package com.weldatix.randomvideochat.random_activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.weldatix.randomvideochat.R;

import ads.AppLinks;
import ads.InterstitialAds;
import ads.NativeAdLoader;

import ads.remote.AdPrefs;

import util.NetworkUtil;
import util.ToastUtil;

public class random_StartActivity extends AppCompatActivity {

    public Dialog noticeDialog;
    public SharedPreferences prefs;
    /**
     * Names the preferences file that holds only the "isfirst" terms flag; the notice flag is kept
     * in a different file, "sharedPreferences".
     */
    public String prefsName = "save";
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set only in onCreate's online branch; getStringPref and putStringPref dereference it, so
     * they must not run before that assignment.
     */
    public Context context;
    public int counter = 0;

    public AdPrefs adConfig;

    /**
     * Accept writes "true" under "notice", which makes onCreate's equalsIgnoreCase("false") check
     * fail on later launches; closing the dialog any other way writes nothing, so it comes back
     * next time. The isFinishing check keeps the dialog from being shown over an activity that is
     * already closing.
     */
    public void showNoticeDialog() {
        noticeDialog = new Dialog(this, R.style.Transparent);
        noticeDialog.setContentView(R.layout.notice_lay);
        noticeDialog.findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                noticeDialog.dismiss();
                random_StartActivity.this.putStringPref("notice", "true");
            }
        });
        if (!isFinishing()) {
            noticeDialog.show();
        }
    }
    /**
     * Reads the "sharedPreferences" file through the context field; with key "notice" and default
     * "false", a fresh install returns "false", so the notice is shown.
     */
    public String getStringPref(String sKey, String sDefaultValue) {
        SharedPreferences mPrefs = this.context.getSharedPreferences("sharedPreferences", MODE_PRIVATE);
        return mPrefs.getString(sKey, sDefaultValue);
    }
    /**
     * Shows the bundled terms page in a WebView inside an alert dialog. Only Accept clears
     * "isfirst", so if the dialog is dismissed another way it reappears on the next online launch.
     */
    public void showTermsDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Term Of Use");

        WebView wv = new WebView(this);
        wv.loadUrl("file:///android_asset/termsofuse.html");
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL into the same view and returning true keeps every tapped link
                // inside the dialog instead of handing it to another app.
                view.loadUrl(url);

                return true;
            }
        });

        alertDialogBuilder.setView(wv);
        alertDialogBuilder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("isfirst", false);
                // commit writes synchronously, so the flag is stored before the click handler
                // returns.
                prefsEditor.commit();

            }
        });

        alertDialogBuilder.show();
    }
    /**
     * Writes to the same file getStringPref reads. commit is synchronous, and its boolean reports
     * whether the write reached storage.
     */
    public boolean putStringPref(String sKey, String sValue) {
        SharedPreferences mPrefs = this.context.getSharedPreferences("sharedPreferences", MODE_PRIVATE);

        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putString(sKey, sValue);
        return mEditor.commit();
    }
    /**
     * Uses the market scheme with this package name. If no app handles that scheme, startActivity
     * throws ActivityNotFoundException and a toast is shown instead.
     */
    public void btnRate(View v) {      //rate us

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public void btnStart(View v) {
        startActivity(new Intent(this, random_Select_App_type.class));
    }

    public void btn_moreapp(View v) {  //more app

        Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.developerStoreUrl));

        try {
            startActivity(browseIntent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }

    public void btn_rateus(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.appStoreUrl));
        // CLEAR_TASK must be paired with NEW_TASK; together they clear any existing task of the
        // activity that handles the link before starting it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Every exception, including the case where no app can share, is swallowed, so a failed share
     * gives the user no feedback.
     */
    public void btn_share(View v) {    //share

        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = AppLinks.appTitle;
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {
        }
    }


    /**
     * Because super is not called, back never closes this screen directly; only the exit dialog's
     * buttons decide what happens.
     */
    @Override
    public void onBackPressed() {

        Log.d("Error", "Error");
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        // Non-cancelable, so back and outside taps cannot dismiss the dialog; only the Yes or No
        // row closes it.
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        // Margins scale with screen width in pixels using integer math. On a display 1080 px wide,
        // the layout gets 15 * 1080 / 100 = 162 px above it and the text gets 108 px.
        int width = this.getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout mRelativeLayout = dialog.findViewById(R.id.rlMain);
        TextView mTextView = dialog.findViewById(R.id.txtDetails);
        FrameLayout native_ad_container = dialog.findViewById(R.id.nativeAdContainer);


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, (15 * width) / 100, 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mRelativeLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0, (10 * width) / 100, 0, 0);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTextView.setLayoutParams(layoutParams1);
        // Unlike onCreate, the exit dialog fills its ad slot only when the ad status is exactly
        // "1".
        if (adConfig.getAdd_Status().equals("1")) {
            NativeAdLoader.load(random_StartActivity.this, native_ad_container, findViewById(R.id.provider_view));

        }

        LinearLayout btn_yes = dialog.findViewById(R.id.llYes);
        LinearLayout btn_no = dialog.findViewById(R.id.llNo);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Screen status "1" routes through the exit screen and closes only this activity.
                // Any other value closes every activity below this one that shares its affinity.
                if (adConfig.getScreen_status().equals("1")) {
                    startActivity(new Intent(random_StartActivity.this, random_ExitActivity.class));
                    finish();
                } else {
                    finishAffinity();
                }

            }
        });


        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);



        // Turns off all thread-policy checks for the main thread on every version above that
        // level, so disk and network work done here triggers no StrictMode penalty.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // The exit dialog reads the stored settings online and offline.
        adConfig = new AdPrefs(this);
        if (NetworkUtil.isConnected(this)) {

            if (adConfig.getAdd_Status().equals("1")) {

                InterstitialAds.showFallbackAd(this);
                InterstitialAds.showInterstitial(this);
            }
            // Assigned before the dialogs below, because the notice check and the notice dialog's
            // Accept handler both read it.
            context = this;
            prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
            // A missing key defaults to true, so the first launch shows the terms. The notice
            // check is independent, so both dialogs can open together.
            final boolean isfirst = prefs.getBoolean("isfirst", true);
            if (isfirst) {
                showTermsDialog();
            }
            String notice = getStringPref("notice", "false");
            if (notice.equalsIgnoreCase("false")) {
                showNoticeDialog();

            }

            FrameLayout native_ad_container = findViewById(R.id.nativeAdContainer);
            // Here the native ad loads whenever the device is online, whatever ad status was
            // checked above.
            NativeAdLoader.load(this, native_ad_container, findViewById(R.id.provider_view));
            // Swings the ad image for one second per run and repeats it ten times.
            YoYo.with(Techniques.Swing)
                    .duration(1000)
                    .repeat(10)
                    .playOn(findViewById(R.id.adImage));
        } else {
            ToastUtil.show(random_StartActivity.this, "" + getString(R.string.network_error));
        }

    }


}
