/*
 * Name-entry screen: btn_next moves on to random_loginscreen2 only once a name is typed, and
 * closes this screen. When online, it reads the ad settings, shows ads if the status is "1", and
 * tracks the chosen gender from a radio group.
 */
package com.weldatix.randomvideochat.random_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.NativeAdView;
import com.weldatix.randomvideochat.R;

import ads.InterstitialAds;
import ads.NativeAdLoader;

import ads.remote.AdPrefs;

import util.NetworkUtil;
import util.ToastUtil;

public class random_Loginscreen extends AppCompatActivity {
    /**
     * 1 for the first radio button, 0 for the second. It stays 1 until the user picks one, and
     * also when offline, because no listener is set then.
     */
    public int gender = 1;
    public EditText nameInput;
    public AdPrefs adConfig, adConfigSecondary;

    public void btn_next(View view) {

        // Comparing with "" while ignoring case is only an empty check, so a name made of spaces
        // passes.
        if (nameInput.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please enter name", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(random_Loginscreen.this, random_loginscreen2.class));
            // finish removes this screen, so back from random_loginscreen2 does not return to it.
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginscreen);
        // Looked up on both paths, since btn_next reads it.
        nameInput = findViewById(R.id.user_name);

        if (NetworkUtil.isNetworkAvailable(this)) {
            adConfigSecondary = new AdPrefs(this);

            adConfig = new AdPrefs(random_Loginscreen.this);

            RadioGroup radioGroup = findViewById(R.id.radioGroup1);

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup2, int i) {
                    // Maps the checked button id to its position in the group. Position 0 gives 1
                    // and position 1 gives 0. Any other position, such as -1 when the check is
                    // cleared and findViewById returns null, leaves gender as it was.
                    int indexOfChild = radioGroup.indexOfChild(radioGroup.findViewById(i));
                    if (indexOfChild != 0) {
                        if (indexOfChild != 1) {
                            return;
                        }
                        gender = 0;
                        return;
                    }
                    gender = 1;
                }
            });

            if (adConfig.getAdd_Status().equals("1")) {
                InterstitialAds.showFallbackAd(random_Loginscreen.this);
                InterstitialAds.showInterstitial(this);


                NativeAdView nativeAd = findViewById(R.id.provider_view);

                FrameLayout frameLayout = findViewById(R.id.nativeAdContainer);

                NativeAdLoader.showNativeAd(this, frameLayout, nativeAd);


            }

        } else {
            ToastUtil.showMessage(this, "" + getString(R.string.network_error));
        }
    }

}
