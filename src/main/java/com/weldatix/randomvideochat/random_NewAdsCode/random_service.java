package com.weldatix.randomvideochat.random_NewAdsCode;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import ads.InterstitialAds;

import ads.remote.AdPrefs;
import ads.remote.AdsApi;
import ads.remote.ApiResponse;
import ads.remote.ConfigEnvelope;

import b8.f_2;
import b8.g_2;

import java.util.concurrent.TimeUnit;

import rf.b_2;
import rf.d_2;
import rf.u_2;
import rf.v_2;

import we.b0_2;

/**
 * Started service that, when created, requests ad settings and server values and writes them into
 * AdPrefs. onBind returns null, so binding is not supported.
 */
public class random_service extends Service {

    public random_pojo decryptor = new random_pojo();
    public String baseUrl = null;
    public AdPrefs settings;

    @Override
    public IBinder onBind( Intent intent ) {
        Log.e("Service", "Bind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Service", "Created");
        settings = new AdPrefs(this);
        // Both methods overwrite baseUrl, but each reads it while building its own client before
        // the asynchronous call. This order only decides which request is sent first.
        loadAdConfig();
        loadServers();
    }

    public void loadServers() {

        g_2 dialogs = new g_2();
        f_2 cacheConfig = dialogs.f().b();

        b0_2 client = new b0_2.a_2()
                .K(60L, TimeUnit.SECONDS)
                .d(60L, TimeUnit.SECONDS)
                .b();

        try {
            // The decrypted bytes become the base URL, and trim() later removes whitespace at
            // either end.
            baseUrl = new String(decryptor.decrypt("28299F5CC94AA3740F79CF1E9E15B03655BC6F5D245F14813B5D5AC0CC2F4D3B075A0972EC47DA314E41DB56716AA98A"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        v_2 retrofit = new v_2.b_2()
                .b(baseUrl.trim())
                .a(sf.a_2.f(cacheConfig))
                .f(client)
                .d();

        b_2<ConfigEnvelope> call = retrofit.b(AdsApi.class).TEGRES_EX_CALL();

        call.l0(new d_2<ConfigEnvelope>() {

            @Override
            public void a( b_2<ConfigEnvelope> call, u_2<ConfigEnvelope> response ) {


                // Stored servers change only when getResponce() is non-null. Otherwise a log line
                // is written and earlier values stay.
                if (response.a().getResponce() != null) {
                    Log.e("verify_otp", "" + response.a().getResponce().getBase1());

                    try {

                        // A setter that throws is caught, but the setters before it have already
                        // saved their values.
                        settings.setServer_twonew(response.a().getResponce().getServer2());
                        settings.setServer_threenew(response.a().getResponce().getServer3());
                        settings.setServer_fournew(response.a().getResponce().getServer4());
                        settings.setServer_onenew(response.a().getResponce().getServer1());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    Log.e("verify_otp", "emptty data");
                }
            }

            @Override
            public void b( b_2<ConfigEnvelope> call, Throwable t ) {
                // A failed request is only logged, and AdPrefs keeps whatever it held before.
                Log.e("Login_response", "" + t);
            }


        });


    }

    public void loadAdConfig() {


        g_2 dialogs = new g_2();
        f_2 cacheConfig = dialogs.f().b();

        b0_2 client = new b0_2.a_2()
                .K(60L, TimeUnit.SECONDS)
                .d(60L, TimeUnit.SECONDS)
                .b();

        try {
            baseUrl = new String(decryptor.decrypt("928DF7A6C42B6A8E6AD556F24CFCA7BDD8C1C1D37687372DC2F3CDFC948F1675D554E7E2E09A9A8C6BCEE9CE1A1D2C3D"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        v_2 retrofit = new v_2.b_2()
                .b(baseUrl.trim())
                .a(sf.a_2.f(cacheConfig))
                .f(client)
                .d();
        // InterstitialAds.timeoutSeconds must hold a decimal integer. A non-numeric value throws
        // here, outside any try, during onCreate.
        b_2<ApiResponse> call = retrofit.b(AdsApi.class).TEGRES_CALL(Integer.parseInt(InterstitialAds.timeoutSeconds));

        call.l0(new d_2<ApiResponse>() {

            @Override
            public void a( b_2<ApiResponse> call, u_2<ApiResponse> response ) {


                // Settings are written only when status is 1 and the list is non-empty. Only the
                // first element is read.
                if (response.a().getStatus() == 1) {

                    if (response.a().getResponse().size() == 0) {
                        Log.e("verify_otp", "emptty data");
                    } else {

                        Log.e("verify_otp", "" + response.a().getResponse().get(0).getAppName());

                        try {

                            settings.setApp_Name(response.a().getResponse().get(0).getAppName());
                            settings.setAdd_Status(response.a().getResponse().get(0).getAvStatus());
                            settings.setExtra_Id(response.a().getResponse().get(0).getExtraId());
                            settings.setAd_Sequence(response.a().getResponse().get(0).getAdSequence());
                            settings.setUrl(response.a().getResponse().get(0).getUrl());
                            settings.setIs_Count_Native(response.a().getResponse().get(0).getIs_count_native());
                            settings.setQstatus(response.a().getResponse().get(0).getQstatus());
                            settings.setScreen_status(response.a().getResponse().get(0).getScreenStatus());
                            settings.setLive_button(response.a().getResponse().get(0).getLiveButton());

                            // These setters are separate from the setServer_*new ones used by
                            // loadServers, so the two responses never overwrite each other's
                            // server values.
                            settings.setServer_two(response.a().getResponse().get(0).getServerTwo());
                            settings.setServer_three(response.a().getResponse().get(0).getServerThree());
                            settings.setServer_four(response.a().getResponse().get(0).getServerFour());


                            settings.setAM_App_Open(response.a().getResponse().get(0).getAmAppId());
                            settings.setAM_Inter(response.a().getResponse().get(0).getAmInterstialAdd());
                            settings.setAM_Native(response.a().getResponse().get(0).getAmNativeAdd());
                            settings.setFB_Inter(response.a().getResponse().get(0).getFbInterstialAdd());
                            settings.setFB_Native_Banner(response.a().getResponse().get(0).getFbNativeBanner());
                            settings.setFB_Native(response.a().getResponse().get(0).getFbNativeAdd());
                            settings.setMo_Inter_Id(response.a().getResponse().get(0).getMoInterstialId());
                            settings.setMo_Native_Id(response.a().getResponse().get(0).getMoNativeId());
                            settings.setMo_Banner_Id(response.a().getResponse().get(0).getMoBannerId());


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void b( b_2<ApiResponse> call, Throwable t ) {
                Log.e("Login_response", "" + t);
            }


        });


    }


    @Override
    public void onDestroy() {
        Log.e("Service", "Destroyed");
        super.onDestroy();
        stopSelf();
    }
}
