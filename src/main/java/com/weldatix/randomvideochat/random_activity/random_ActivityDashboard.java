/*
 * Runs the dashboard screen: when a network is available it may show a rating prompt and ads, and
 * on Android 6.0 and later it opens a permission dialog if any of seven permissions is still
 * missing. The dialog has one row per permission group and an allow-all button. Each tap sends a
 * runtime request with its own request code. onRequestPermissionsResult maps that code back to a
 * row, swaps the row's icon to its done state and closes the dialog once every permission is
 * granted. The dialog field is shared by these methods and is set only by showPermissionDialog, so
 * the result handlers depend on it having been shown first.
 */
package com.weldatix.randomvideochat.random_activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appodeal.ads.NativeAdView;
import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_FakeCall.ActivityMain3;

import ads.InterstitialAds;
import ads.NativeAdLoader;

import ads.remote.AdPrefs;

import util.NetworkUtil;
import util.ToastUtil;

public class random_ActivityDashboard extends AppCompatActivity {
    /**
     * Ad settings read in onCreate; an Add_Status of "1" turns on the rating prompt and the ads.
     */
    public AdPrefs adSettings;
    /**
     * Set only by showPermissionDialog and null before that; the result handlers and
     * dismissDialogIfAllGranted use it without a null check.
     */
    public Dialog dialog;

    /**
     * Closes the dialog only when all seven permissions, including both location and both
     * storage-row permissions, are granted.
     */
    public final void dismissDialogIfAllGranted() {
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int phone = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        int location1 = ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION);
        int location2 = ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION);
        int record = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int storage1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int storage2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Each check returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum is zero
        // only when nothing is denied; with camera and audio denied it is -2 and the dialog stays
        // open.
        int allGranted = camera + phone + location1 + location2 + record + storage1 + storage2;

        if (allGranted == 0) {
            dialog.dismiss();
        }
    }

    /**
     * Builds and shows a dialog that back and outside touches cannot close, so it stays until a
     * result handler dismisses it. Rows whose permissions are already granted start with their
     * done icon. The location and storage rows count as done when either of their two permissions
     * is granted, while closing the dialog needs all of them.
     */
    public final void showPermissionDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_permission_dialog);
        // A transparent window background leaves only the custom layout's own drawing visible
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();

        Button btnAllow = dialog.findViewById(R.id.btnAll);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            dialog.findViewById(R.id.imgCamera).setVisibility(View.GONE);
            dialog.findViewById(R.id.imgCameraDone).setVisibility(View.VISIBLE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            dialog.findViewById(R.id.imgPhone).setVisibility(View.GONE);
            dialog.findViewById(R.id.imgPhoneDone).setVisibility(View.VISIBLE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            dialog.findViewById(R.id.imgLocation).setVisibility(View.GONE);
            dialog.findViewById(R.id.imgLocationDone).setVisibility(View.VISIBLE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            dialog.findViewById(R.id.imgRecord).setVisibility(View.GONE);
            dialog.findViewById(R.id.imgRecordDone).setVisibility(View.VISIBLE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            dialog.findViewById(R.id.imgStorage).setVisibility(View.GONE);
            dialog.findViewById(R.id.imgStorageDone).setVisibility(View.VISIBLE);
        }

        // Each row asks only for its own permissions, and its request code (121 to 125) tells
        // onRequestPermissionsResult which row to update.
        dialog.findViewById(R.id.llCamera).setOnClickListener(v -> {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    121
            );
        });
        dialog.findViewById(R.id.llPhone).setOnClickListener(v -> {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.CALL_PHONE},
                    122
            );
        });
        dialog.findViewById(R.id.llLocation).setOnClickListener(v -> {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    123
            );
        });
        dialog.findViewById(R.id.llRecord).setOnClickListener(v -> {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.RECORD_AUDIO},
                    124
            );
        });
        dialog.findViewById(R.id.llStorage).setOnClickListener(v -> {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    125
            );
        });
        // Asks for all seven permissions at once under code 126, which the result handler answers
        // by closing the dialog.
        btnAllow.setOnClickListener(v -> {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    126
            );
        });




    }

    /**
     * Dispatches on the request codes set by the dialog's click handlers. For the single-row codes
     * only grantResults[0] is checked, so location (123) turns done when fine location is granted
     * and storage (125) when phone state is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 121:
                // An interrupted request delivers an empty results array, and the length check
                // then leaves the row unchanged.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialog.findViewById(R.id.imgCamera).setVisibility(View.GONE);
                    dialog.findViewById(R.id.imgCameraDone).setVisibility(View.VISIBLE);
                    // Every row case checks whether everything is now granted.
                    dismissDialogIfAllGranted();
                }
                break;
            case 122:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialog.findViewById(R.id.imgPhone).setVisibility(View.GONE);
                    dialog.findViewById(R.id.imgPhoneDone).setVisibility(View.VISIBLE);
                    dismissDialogIfAllGranted();
                }
                break;
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialog.findViewById(R.id.imgLocation).setVisibility(View.GONE);
                    dialog.findViewById(R.id.imgLocationDone).setVisibility(View.VISIBLE);
                    dismissDialogIfAllGranted();
                }
                break;
            case 124:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialog.findViewById(R.id.imgRecord).setVisibility(View.GONE);
                    dialog.findViewById(R.id.imgRecordDone).setVisibility(View.VISIBLE);
                    dismissDialogIfAllGranted();
                }
                break;
            case 125:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialog.findViewById(R.id.imgStorage).setVisibility(View.GONE);
                    dialog.findViewById(R.id.imgStorageDone).setVisibility(View.VISIBLE);
                    dismissDialogIfAllGranted();
                }
                break;
            // Both branches dismiss, so the combined request closes the dialog whatever the user
            // chose; a user who denied something sees the dialog again only when
            // requestMissingPermissions runs on a later onCreate.
            case 126:
                if (grantResults.length > 0 && grantResults[0] + grantResults[1] + grantResults[2] + grantResults[3]
                        + grantResults[4] + grantResults[5] + grantResults[6] == 0) {
                    dialog.dismiss();
                }else{
                    dialog.dismiss();
                }
                break;
        }
    }

    /**
     * Shows the permission dialog only when at least one of the seven permissions is missing,
     * using the same zero-sum test as dismissDialogIfAllGranted.
     */
    public void requestMissingPermissions() {
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int phone = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        int location1 = ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION);
        int location2 = ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION);
        int record = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int storage1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int storage2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        int allGranted = camera + phone + location1 + location2 + record + storage1 + storage2;

        if (allGranted != 0) {
            showPermissionDialog();
        }
    }




    /**
     * Opens the start screen and then shows an interstitial without calling super, so back does
     * not finish this activity and it stays in the back stack.
     */
    @Override
    public void onBackPressed(){
        startActivity(new Intent(getApplicationContext(), random_StartActivity.class));
        InterstitialAds.showAd(this);
    }

    /**
     * The ads, rating prompt and permission check all sit inside the network branch; offline only
     * a toast appears and no permission dialog is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        if (NetworkUtil.isNetworkAvailable(this)) {

            adSettings = new AdPrefs(this);
            // "1" is also the value initAdDefaults in the splash screen stores when Add_Status is
            // empty.
            if (adSettings.getAdd_Status().equals("1")) {
                showRatingDialog();
                InterstitialAds.showFallbackAd(this);
                InterstitialAds.showInterstitial(random_ActivityDashboard.this);
                NativeAdLoader.showNativeAd(this, (FrameLayout) findViewById(R.id.nativeAdContainer), (NativeAdView) findViewById(R.id.provider_view));
            }


            // Runtime permission requests exist only from API 23; below that the check is skipped
            // entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestMissingPermissions();
            }
        } else {
            ToastUtil.show(this, "" + getString(R.string.network_error));
        }
    }


    /**
     * The start button and the video chat room button below both open the same login screen.
     */
    public void btnStartApp(View view) {
        Intent obj=new Intent(random_ActivityDashboard.this, random_loginscreen2.class);
        startActivity(obj);
    }
    public void btnVideoChatRoom(View view) {
        Intent obj=new Intent(random_ActivityDashboard.this, random_loginscreen2.class);
        startActivity(obj);
    }
    public void btnFakeCall(View view) {
        Intent obj=new Intent(random_ActivityDashboard.this, ActivityMain3.class);
        startActivity(obj);
    }


    public void btnAdvise(View view) {
        Intent obj=new Intent(random_ActivityDashboard.this, random_AdviseActivity.class);
        startActivity(obj);
    }

    /**
     * Shows a five-star rating dialog. Rating changes and dismissal are only logged, and
     * submitting opens this app's own store page.
     */
    public void showRatingDialog() {
        com.weldatix.randomvideochat.random_ratting.RatingDialog ratingDialog = new com.weldatix.randomvideochat.random_ratting.RatingDialog(random_ActivityDashboard.this);
        ratingDialog.setRatingListener(new com.weldatix.randomvideochat.random_ratting.RatingDialog.RatingListener() {
            @Override
            public void onRatingChanged(float rating) {
                Log.v("RATELISTERNER","onRatingChanged "+rating);
            }

            @Override
            public void onSubmit(float ratingScore) {
                Log.v("RATELISTERNER","onSubmit "+ratingScore);
                String appPackageName = random_ActivityDashboard.this.getPackageName();
                try {
                    // The market: scheme needs an installed store app; without one startActivity
                    // throws ActivityNotFoundException, which is turned into a long toast.
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(random_ActivityDashboard.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onDismiss() {
                Log.v("RATELISTERNER","onDismiss ");
            }
        });
        ratingDialog.setStarCount(5);
        ratingDialog.showDialog();
    }
}
