/*
 * Shows the splash layout and, when RootBeer does not report the device as rooted, initializes the
 * ad SDKs, starts random_service, fills in default ad settings and opens the start screen after
 * 2.5 seconds. The three static send methods each build a Retrofit client for the ad server and
 * post click and impression counts to one endpoint per ad format. They share the static baseUrl,
 * which every call overwrites. initAdDefaults runs before the start screen opens, so the later
 * screens that test Add_Status read a stored value.
 */
package com.weldatix.randomvideochat.random_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_NewAdsCode.random_pojo;
import com.weldatix.randomvideochat.random_NewAdsCode.random_service;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import ads.InterstitialAds;
import ads.remote.AdPrefs;
import ads.remote.AdsApi;
import ads.remote.ApiResponse;

public class random_Activity_Splash extends AppCompatActivity {
    public String logTag = "MyTag";
    public AdPrefs adSettings;
    /**
     * Shared helper whose decrypt output becomes the ad server base URL in the send methods.
     */
    public static random_pojo pojoHelper = new random_pojo();
    /**
     * Static and overwritten by each send call; when decryption throws it keeps the value from an
     * earlier call, or null if none succeeded.
     */
    public static String baseUrl = null;

    public static class AudienceNetworkInitializer implements AudienceNetworkAds.InitListener {

        /**
         * Initializes the Audience Network SDK if not already initialized.
         *
         * @param context The context given to the initialize method.
         */
        public static void initAudienceNetwork(Context context) {
            // Initializes only once per process. The SDK debugger is turned on only when VolleyLog.DEBUG
            // is true.
            if (!AudienceNetworkAds.isInitialized(context)) {
                if (com.android.volley.VolleyLog.DEBUG) {
                    AdSettings.turnOnSDKDebugger(context);
                }
                AudienceNetworkAds
                        .buildInitSettings(context)
                        .withInitListener(new AudienceNetworkInitializer())
                        .initialize();
            }
        }

        @Override
        public void onInitialized(AudienceNetworkAds.InitResult result) {
            Log.d("FBAudienceNetwork", result.getMessage());
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__splash);


        com.scottyab.rootbeer.RootBeer rootBeer = new com.scottyab.rootbeer.RootBeer(this);

        // When isRooted() is true, no navigation is scheduled and no SDK or service is started, so the
        // splash screen stays open.
        if (rootBeer.isRooted())
            Toast.makeText(random_Activity_Splash.this, "ROOT DEVICE FOUND", Toast.LENGTH_SHORT).show();
        else {
            // The delay is counted from here, but the SDK setup below runs synchronously on the
            // main thread first; finish() in the runnable means back from the start screen does
            // not return to the splash.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(random_Activity_Splash.this, random_StartActivity.class));
                    finish();
                }
            }, 2500);
            // Game ID, app IDs and test mode come from static fields of InterstitialAds.
            UnityAds.initialize(this, InterstitialAds.unityGameId, InterstitialAds.unityTestMode);

            MobileAds.initialize(this.getApplicationContext());
            AudienceNetworkInitializer.initAudienceNetwork(this.getApplicationContext());

            StartAppSDK.init(this, InterstitialAds.startAppId, false);
            StartAppAd.disableAutoInterstitial();
            StartAppAd.disableSplash();

            startService(new Intent(random_Activity_Splash.this, random_service.class));

            // Runs well before the start screen opens 2.5 seconds later, so the screens that check
            // getAdd_Status see a stored value.
            initAdDefaults();

            Map<String, String> additionalParams = new HashMap<>();
            additionalParams.put("native_banner", "true");
            additionalParams.put("native", "true");
            additionalParams.put("interstitial", "true");
            // The mediation provider is set before initializeSdk, and the completion listener does
            // nothing with the returned configuration.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                }
            });

            adSettings = new AdPrefs(random_Activity_Splash.this);

        }

    }



    /**
     * Reports banner click and impression counts for InterstitialAds.appId. A new lenient Gson and
     * an OkHttp client with 60-second connect and read timeouts are built on every call. The other
     * two send methods repeat the same steps against another endpoint.
     */
    public static void sendBannerRequest(String clicks, String impressions) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        com.google.gson.Gson gson = gsonBuilder.setLenient().create();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient client = builder
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        try {
            // A decryption failure is only printed, and the request still goes ahead with whatever
            // baseUrl already holds.
            baseUrl = new String(pojoHelper.decrypt("928DF7A6C42B6A8E6AD556F24CFCA7BDD8C1C1D37687372DC2F3CDFC948F1675D554E7E2E09A9A8C6BCEE9CE1A1D2C3D"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A JVM system property named server.ads replaces the decrypted address when it is set;
        // otherwise the decrypted value is kept.
        baseUrl = System.getProperty("server.ads", baseUrl);

        // Retrofit's builder throws unless the trimmed base URL is a valid HTTP URL ending in a
        // slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.trim())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        AdsApi callingApi = retrofit.create(AdsApi.class);

        // enqueue sends the call asynchronously, so this method returns before the server answers
        // and the caller gets no result.
        callingApi.stack_bann(InterstitialAds.appId,clicks,impressions).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Only status 1 is logged; any other status, or an error answer without a body,
                // is ignored.
                if(response.body() != null && response.body().getStatus() == 1) {
                    Log.e("verify_otp", "Bnne data");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Network and parsing failures are only logged.
                Log.e("Login_response", "" + t);
            }
        });
    }

    /**
     * Same flow as sendBannerRequest, sent to the interstitial endpoint stack_int.
     */
    public static void sendInterstitialRequest(String clicks, String impressions) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        com.google.gson.Gson gson = gsonBuilder.setLenient().create();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient client = builder
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        try {
            baseUrl = new String(pojoHelper.decrypt("928DF7A6C42B6A8E6AD556F24CFCA7BDD8C1C1D37687372DC2F3CDFC948F1675D554E7E2E09A9A8C6BCEE9CE1A1D2C3D"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        baseUrl = System.getProperty("server.ads", baseUrl);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.trim())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        AdsApi callingApi = retrofit.create(AdsApi.class);

        callingApi.stack_int(InterstitialAds.appId,clicks,impressions).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if(response.body() != null && response.body().getStatus() == 1) {
                    Log.e("verify_otp", "INIT data");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Log.e("Login_response", "" + t);
            }
        });
    }
    /**
     * Same flow again for native ads through stack_nati; only the log text differs.
     */
    public static void sendNativeRequest(String clicks, String impressions) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        com.google.gson.Gson gson = gsonBuilder.setLenient().create();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient client = builder
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        try {
            baseUrl = new String(pojoHelper.decrypt("928DF7A6C42B6A8E6AD556F24CFCA7BDD8C1C1D37687372DC2F3CDFC948F1675D554E7E2E09A9A8C6BCEE9CE1A1D2C3D"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        baseUrl = System.getProperty("server.ads", baseUrl);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.trim())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        AdsApi callingApi = retrofit.create(AdsApi.class);

        callingApi.stack_nati(InterstitialAds.appId,clicks,impressions).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() != null && response.body().getStatus() == 1) {
                    Log.e("verify_otp", "native data");

                }
            }
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Log.e("Login_response", "" + t);
            }
        });


    }


    /**
     * Fills each ad setting that is still unset with its InterstitialAds default and leaves stored
     * values alone. The first six IDs count as unset when they equal a single space, the rest when
     * they are empty. Add_Status, Qstatus, Screen_status and Live_button default to "1".
     */
    public void initAdDefaults() {

        adSettings = new AdPrefs(this);
        if (adSettings.getFB_Inter().equals(" ")) adSettings.setFB_Inter(InterstitialAds.facebookInterstitialId);
        if (adSettings.getFB_Native_Banner().equals(" ")) adSettings.setFB_Native_Banner(InterstitialAds.facebookNativeBannerId);
        if (adSettings.getFB_Native().equals(" ")) adSettings.setFB_Native(InterstitialAds.facebookNativeId);
        if (adSettings.getAM_Inter().equals(" ")) adSettings.setAM_Inter(InterstitialAds.adMobInterstitialId);
        if (adSettings.getAM_App_Open().equals(" ")) adSettings.setAM_App_Open(InterstitialAds.adMobAppOpenId);
        if (adSettings.getAM_Native().equals(" ")) adSettings.setAM_Native(InterstitialAds.adMobNativeId);

        if (adSettings.getMo_Inter_Id().equals("")) adSettings.setMo_Inter_Id(String.valueOf(InterstitialAds.maxInterstitialId));
        // The banner ID slot takes InterstitialAds.appodealAppKey, not a field named for banners.
        if (adSettings.getMo_Banner_Id().equals("")) adSettings.setMo_Banner_Id(String.valueOf(InterstitialAds.appodealAppKey));
        if (adSettings.getMo_Native_Id().equals("")) adSettings.setMo_Native_Id(String.valueOf(InterstitialAds.maxNativeId));
        if (adSettings.getExtra_Id().equals("")) adSettings.setExtra_Id(String.valueOf(InterstitialAds.extraId));
        if (adSettings.getAd_Sequence().equals("")) adSettings.setAd_Sequence(String.valueOf(InterstitialAds.adSequence));
        if (adSettings.getAdd_Status().equals("")) adSettings.setAdd_Status("1");

        if (adSettings.getQstatus().equals("")) adSettings.setQstatus("1");
        if (adSettings.getScreen_status().equals("")) adSettings.setScreen_status("1");
        if (adSettings.getLive_button().equals("")) adSettings.setLive_button("1");
    }

}
