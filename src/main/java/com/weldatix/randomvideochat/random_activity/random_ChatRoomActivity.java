/*
 * Shows a chat room screen that, when a network is present, loads ads from the saved ad settings
 * and on Android 6.0 and later asks for seven runtime permissions through a custom dialog.
 * checkPermissions opens the dialog when any of the seven is missing. Each dialog row requests its
 * own group, and one button requests all seven at once. onRequestPermissionsResult receives each
 * answer by request code, ticks the matching row and calls dismissIfAllGranted, which closes the
 * dialog once all seven are held. permissionDialog is the shared state: the result handler and
 * dismissIfAllGranted read it, so they rely on showPermissionDialog having created it first.
 */
package com.weldatix.randomvideochat.random_activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.appodeal.ads.NativeAdView;
import com.weldatix.randomvideochat.R;

import ads.InterstitialAds;
import ads.NativeAdLoader;

import ads.remote.AdPrefs;

import util.NetworkUtil;
import util.ToastUtil;
import permission.PermissionHelper;

public class random_ChatRoomActivity extends AppCompatActivity {

    /**
     * Created anew by each showPermissionDialog call. The permission result handler updates and
     * dismisses whichever dialog was created last.
     */
    public Dialog permissionDialog;


    /**
     * checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum of
     * the seven checks is 0 only when every one is granted. For example, with camera and audio
     * denied the sum is -2, which differs from PERMISSION_GRANTED and opens the dialog.
     */
    public void checkPermissions() {
        if (ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.CALL_PHONE)
                + ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                + ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                + ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.RECORD_AUDIO)
                + ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.READ_PHONE_STATE)
                + ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
            showPermissionDialog();
    }


    /**
     * Uses the same sum as checkPermissions, so the dialog is dismissed only when all seven
     * results are 0. A row can show as done while the dialog stays open: if coarse location is
     * granted but fine location is not, the location row is ticked yet the sum is -1.
     */
    public final void dismissIfAllGranted() {
        if (ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.CALL_PHONE)
                + ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                + ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                + ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.RECORD_AUDIO)
                + ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.READ_PHONE_STATE)
                + ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
            permissionDialog.dismiss();
    }

    /**
     * Builds a non-cancelable dialog with a transparent window background, so neither back nor an
     * outside tap closes it; it goes away only through dismissIfAllGranted or the all-at-once
     * result. The dialog is shown before its rows are wired. Rows whose permission is already held
     * swap their icon for the done icon.
     */
    public final void showPermissionDialog() {
        // Create custom dialog object
        permissionDialog = new Dialog(random_ChatRoomActivity.this, R.style.PopupDialog);
        permissionDialog.setContentView(R.layout.custom_permission_dialog);
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        permissionDialog.setCancelable(false);
        permissionDialog.show();

        Button btnAll = permissionDialog.findViewById(R.id.btnAll);

        if (ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            permissionDialog.findViewById(R.id.imgCamera).setVisibility(View.GONE);
            permissionDialog.findViewById(R.id.imgCameraDone).setVisibility(View.VISIBLE);

        }

        if (ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            permissionDialog.findViewById(R.id.imgPhone).setVisibility(View.GONE);
            permissionDialog.findViewById(R.id.imgPhoneDone).setVisibility(View.VISIBLE);

        }
        // Location counts as done when either fine or coarse access is granted.
        if (ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            permissionDialog.findViewById(R.id.imgLocation).setVisibility(View.GONE);
            permissionDialog.findViewById(R.id.imgLocationDone).setVisibility(View.VISIBLE);

        }
        if (ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            permissionDialog.findViewById(R.id.imgRecord).setVisibility(View.GONE);
            permissionDialog.findViewById(R.id.imgRecordDone).setVisibility(View.VISIBLE);

        }
        // The storage row is marked done when either phone state or external storage read access
        // is granted.
        if (ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(random_ChatRoomActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            permissionDialog.findViewById(R.id.imgStorage).setVisibility(View.GONE);
            permissionDialog.findViewById(R.id.imgStorageDone).setVisibility(View.VISIBLE);
        }

        // Each row requests only its own permissions under its own request code, 121 to 125, which
        // onRequestPermissionsResult uses to pick the row to tick.
        permissionDialog.findViewById(R.id.llCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.requestPermissions(random_ChatRoomActivity.this, new String[]{Manifest.permission.CAMERA}, 121);
            }
        });
        permissionDialog.findViewById(R.id.llPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.requestPermissions(random_ChatRoomActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 122);
            }
        });
        permissionDialog.findViewById(R.id.llLocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.requestPermissions(random_ChatRoomActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
            }
        });

        permissionDialog.findViewById(R.id.llRecord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.requestPermissions(random_ChatRoomActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 124);
            }
        });
        permissionDialog.findViewById(R.id.llStorage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.requestPermissions(random_ChatRoomActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, 125);
            }
        });


        // Requests all seven at once under code 126. The result handler reads grantResults in this
        // same order.
        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.requestPermissions(random_ChatRoomActivity.this,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }, 126);

            }
        });

    }

    /**
     * Set in onCreate only when a network is available; it stays null otherwise.
     */
    public AdPrefs adConfig;


    /**
     * Opens random_loginscreen2 without finishing this screen, so back from there returns here.
     */
    public void btnChatRoom(View view) {


        startActivity(new Intent(random_ChatRoomActivity.this, random_loginscreen2.class));

    }

    /**
     * Shows an interstitial instead of calling super, so the back key does not close this screen
     * by itself.
     */
    @Override
    public void onBackPressed() {
        InterstitialAds.showAd(this);

    }


    /**
     * Codes 121 to 125 check only grantResults[0], the first permission of that request: fine
     * location for the location row, phone state for the storage row. An empty result array, as
     * when the request is interrupted, changes nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 121:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    permissionDialog.findViewById(R.id.imgCamera).setVisibility(View.GONE);
                    permissionDialog.findViewById(R.id.imgCameraDone).setVisibility(View.VISIBLE);

                    // Each row's result checks whether every permission is now held and closes
                    // the dialog.
                    dismissIfAllGranted();
                }
                break;
            case 122:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionDialog.findViewById(R.id.imgPhone).setVisibility(View.GONE);
                    permissionDialog.findViewById(R.id.imgPhoneDone).setVisibility(View.VISIBLE);
                    dismissIfAllGranted();

                }
                break;
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionDialog.findViewById(R.id.imgLocation).setVisibility(View.GONE);
                    permissionDialog.findViewById(R.id.imgLocationDone).setVisibility(View.VISIBLE);
                    dismissIfAllGranted();

                }
                break;
            case 124:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionDialog.findViewById(R.id.imgRecord).setVisibility(View.GONE);
                    permissionDialog.findViewById(R.id.imgRecordDone).setVisibility(View.VISIBLE);
                    dismissIfAllGranted();

                }
                break;
            case 125:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    permissionDialog.findViewById(R.id.imgStorage).setVisibility(View.GONE);
                    permissionDialog.findViewById(R.id.imgStorageDone).setVisibility(View.VISIBLE);
                    dismissIfAllGranted();
                }
                break;
            // Sums the seven results in the order btnAll requested them. Both branches dismiss the
            // dialog, so after the all-at-once request it closes whatever the user chose.
            case 126:
                if (grantResults.length > 0 && (grantResults[0] + grantResults[1] + grantResults[2] + grantResults[3] + grantResults[4] + grantResults[5] + grantResults[6]) == PackageManager.PERMISSION_GRANTED)
                    permissionDialog.dismiss();


                else
                    permissionDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);

        // Ads and the permission check both run only when a network is available. Offline, the
        // screen shows only a toast and the permission dialog is not opened.
        if (NetworkUtil.isNetworkAvailable(this)) {
            adConfig = new AdPrefs(random_ChatRoomActivity.this);


            // An ad status of "1" turns on the fallback and interstitial ads and passes the
            // provider_view NativeAdView and the nativeAdContainer frame to
            // NativeAdLoader.showNativeAd.
            if (adConfig.getAdd_Status().equals("1")) {
                InterstitialAds.showFallbackAd(random_ChatRoomActivity.this);
                InterstitialAds.showInterstitial(this);


                NativeAdView nativeAd = findViewById(R.id.provider_view);

                FrameLayout frameLayout = findViewById(R.id.nativeAdContainer);

                NativeAdLoader.showNativeAd(this, frameLayout, nativeAd);


            }
            // Runtime permissions exist from Android 6.0 (API 23). Below that they are granted at
            // install, so no check is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissions();
            }
        } else {
            ToastUtil.showMessage(this, "" + getString(R.string.network_error));
        }


    }
}
