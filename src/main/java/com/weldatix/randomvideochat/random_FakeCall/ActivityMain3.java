/*
 * Acts as the hub of the fake-call feature. Three tappable layouts open ActivityInstantCall,
 * ActivityScheduleCall and ActivityAdd_Person, and a back icon leaves. Everything runs only when a
 * network is available; offline, the user sees a network error toast and no click listeners are
 * attached. Before wiring the views, it asks for permission to write to external storage on
 * Android 6.0 and later, and it shows interstitial and native ads when AdPrefs reports "1".
 */
package com.weldatix.randomvideochat.random_FakeCall;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.NativeAdView;
import com.weldatix.randomvideochat.R;

import database.ContactStore;

import ads.InterstitialAds;
import ads.NativeAdLoader;
import ads.remote.AdPrefs;

import util.NetworkUtil;
import util.ToastUtil;

public class ActivityMain3 extends AppCompatActivity {
    public LinearLayout callListLayout;

    public ContactStore contactStore;
    public Context context;
    public Activity activity;
    public LinearLayout addContactLayout;
    /**
     * On API 23 and above, asks for WRITE_EXTERNAL_STORAGE with request code 1 when the permission
     * is not granted yet; below that, permissions are granted at install time and nothing is
     * asked.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only request code 1, the one requestStoragePermission uses, is handled. An empty result
        // array (a cancelled request) or a first result other than PERMISSION_GRANTED (0) shows
        // the toast, and nothing else changes.
        if (i == 1) {
            if (iArr.length <= 0 || iArr[0] != 0) {
                Toast.makeText(this, "No Permissions ", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public AdPrefs appConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        if (NetworkUtil.isNetworkAvailable(this)) {
            requestStoragePermission();
            appConfig = new AdPrefs(ActivityMain3.this);
            if (appConfig.getAdd_Status().equals("1")) {

                InterstitialAds.showFallbackAd(ActivityMain3.this);
                InterstitialAds.showInterstitial(ActivityMain3.this);
                // Unlike the other screens, this passes both nativeAdContainer and the layout's
                // provider_view NativeAdView to the loader.
                NativeAdLoader.loadNativeAd(this,
                        (FrameLayout) this.findViewById(R.id.nativeAdContainer),
                        (NativeAdView) findViewById(R.id.provider_view));

            }

            contactStore = new ContactStore(this);
            activity = this;
            context = this;
            addContactLayout = ( LinearLayout ) findViewById( R.id.add_contact );
            callListLayout = findViewById(R.id.call_list);
            // Each tile opens its screen on top of this one without finishing it, so back from
            // there returns here.
            callListLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    intent = new Intent(ActivityMain3.this, ActivityInstantCall.class);
                    startActivity(intent);
                }
            });
            findViewById(R.id.schedulecall).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;

                    intent = new Intent(ActivityMain3.this, ActivityScheduleCall.class);
                    startActivity(intent);
                }
            });

            addContactLayout.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v )
                {
                    Intent intent;
                    intent= new Intent(ActivityMain3.this, ActivityAdd_Person.class);
                    startActivity(intent);
                }
            } );

            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();

                }
            });
        } else {
            // Offline, only a toast is shown; the layout is still set, but no tile responds to
            // taps.
            ToastUtil.show(this, "" + getString(R.string.network_error));
        }

    }
}
