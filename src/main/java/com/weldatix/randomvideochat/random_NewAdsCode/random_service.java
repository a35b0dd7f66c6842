/*
 * Fetches remote configuration when the service is created and stores it in AdPrefs. onCreate
 * creates the preferences object, then runs loadAdConfig followed by loadServers. Each method
 * decrypts an embedded base URL through random_pojo, lets a system property replace it, builds a
 * Retrofit client with 60-second timeouts and enqueues one call. The callbacks copy fields from
 * the first ad-config record and from the server envelope into AdPrefs, and they leave stored
 * values unchanged on a failure or an empty answer. Both methods write the shared baseUrl field,
 * but each builds its Retrofit instance before returning, so the later write does not affect the
 * earlier request.
 */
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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class random_service extends Service {

    /**
     * One decryptor, created with the service, serves both URL lookups.
     */
    public random_pojo decryptor = new random_pojo();
    public String baseUrl = null;
    public AdPrefs settings;

    /**
     * Returns null, so binding yields no interface and the service works only as a started
     * service.
     */
    @Override
    public IBinder onBind( Intent intent ) {
        Log.e("Service", "Bind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Service", "Created");
        // settings must exist before either load starts, because both callbacks write to it.
        settings = new AdPrefs(this);
        loadAdConfig();
        loadServers();
    }

    public void loadServers() {

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names.
        Gson gson = gsonBuilder.setLenient().create();

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .build();

        try {
            // If decryption throws, the exception is only printed and baseUrl keeps its current
            // value. Here that value is the URL set by loadAdConfig, since onCreate calls that
            // method first.
            baseUrl = new String(decryptor.decrypt("28299F5CC94AA3740F79CF1E9E15B03655BC6F5D245F14813B5D5AC0CC2F4D3B075A0972EC47DA314E41DB56716AA98A"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A "server.config" system property replaces the decrypted URL when it is set. Retrofit
        // rejects a base URL whose path does not end in '/'.
        baseUrl = System.getProperty("server.config", baseUrl);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.trim())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        // enqueue runs the request asynchronously. Retrofit on Android delivers the callback on
        // the main thread, after onCreate has returned.
        Call<ConfigEnvelope> call = retrofit.create(AdsApi.class).getExtraData();

        call.enqueue(new Callback<ConfigEnvelope>() {

            @Override
            public void onResponse( Call<ConfigEnvelope> call, Response<ConfigEnvelope> response ) {


                // Stored servers change only when the answer has a body with a non-null
                // getResponce(). Otherwise a log line is written and earlier values stay.
                if (response.body() != null && response.body().getResponce() != null) {
                    Log.e("verify_otp", "" + response.body().getResponce().getBase1());

                    try {

                        // Setters run in the order two, three, four, one. If one throws, the
                        // earlier ones stay stored and the rest are skipped.
                        settings.setServer_twonew(response.body().getResponce().getServer2());
                        settings.setServer_threenew(response.body().getResponce().getServer3());
                        settings.setServer_fournew(response.body().getResponce().getServer4());
                        settings.setServer_onenew(response.body().getResponce().getServer1());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    Log.e("verify_otp", "emptty data");
                }
            }

            @Override
            public void onFailure( Call<ConfigEnvelope> call, Throwable t ) {
                // Network and parse failures are only logged. Nothing is retried, and the stored
                // servers stay as they were.
                Log.e("Login_response", "" + t);
            }


        });


    }

    public void loadAdConfig() {


        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.setLenient().create();

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .build();

        try {
            baseUrl = new String(decryptor.decrypt("928DF7A6C42B6A8E6AD556F24CFCA7BDD8C1C1D37687372DC2F3CDFC948F1675D554E7E2E09A9A8C6BCEE9CE1A1D2C3D"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same override rule as loadServers, but with the "server.ads" property.
        baseUrl = System.getProperty("server.ads", baseUrl);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.trim())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        // InterstitialAds.appId must hold a decimal integer. A non-numeric value throws
        // here, outside any try, during onCreate.
        Call<ApiResponse> call = retrofit.create(AdsApi.class).getAppConfigs(Integer.parseInt(InterstitialAds.appId));

        call.enqueue(new Callback<ApiResponse>() {

            @Override
            public void onResponse( Call<ApiResponse> call, Response<ApiResponse> response ) {


                // Settings are written only when the answer has a body with status 1 and a
                // non-empty list. Only the first element is read.
                if (response.body() != null && response.body().getStatus() == 1) {

                    if (response.body().getResponse().size() == 0) {
                        Log.e("verify_otp", "emptty data");
                    } else {

                        Log.e("verify_otp", "" + response.body().getResponse().get(0).getAppName());

                        try {

                            // As in loadServers, a setter that throws stops the remaining ones
                            // while earlier writes stay. The server slots and ad identifiers are
                            // written after the app and status fields.
                            settings.setApp_Name(response.body().getResponse().get(0).getAppName());
                            settings.setAdd_Status(response.body().getResponse().get(0).getAvStatus());
                            settings.setExtra_Id(response.body().getResponse().get(0).getExtraId());
                            settings.setAd_Sequence(response.body().getResponse().get(0).getAdSequence());
                            settings.setUrl(response.body().getResponse().get(0).getUrl());
                            settings.setIs_Count_Native(response.body().getResponse().get(0).getIs_count_native());
                            settings.setQstatus(response.body().getResponse().get(0).getQstatus());
                            settings.setScreen_status(response.body().getResponse().get(0).getScreenStatus());
                            settings.setLive_button(response.body().getResponse().get(0).getLiveButton());

                            settings.setServer_two(response.body().getResponse().get(0).getServerTwo());
                            settings.setServer_three(response.body().getResponse().get(0).getServerThree());
                            settings.setServer_four(response.body().getResponse().get(0).getServerFour());


                            settings.setAM_App_Open(response.body().getResponse().get(0).getAmAppId());
                            settings.setAM_Inter(response.body().getResponse().get(0).getAmInterstialAdd());
                            settings.setAM_Native(response.body().getResponse().get(0).getAmNativeAdd());
                            settings.setFB_Inter(response.body().getResponse().get(0).getFbInterstialAdd());
                            settings.setFB_Native_Banner(response.body().getResponse().get(0).getFbNativeBanner());
                            settings.setFB_Native(response.body().getResponse().get(0).getFbNativeAdd());
                            settings.setMo_Inter_Id(response.body().getResponse().get(0).getMoInterstialId());
                            settings.setMo_Native_Id(response.body().getResponse().get(0).getMoNativeId());
                            settings.setMo_Banner_Id(response.body().getResponse().get(0).getMoBannerId());


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure( Call<ApiResponse> call, Throwable t ) {
                // Failures are only logged, and settings keep their prior values until the service
                // runs again.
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
