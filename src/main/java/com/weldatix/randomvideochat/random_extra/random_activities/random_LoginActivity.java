/*
 * Drives the sign-in screen: it fetches a remote configuration, sets up the chat backend from it,
 * then signs the user in through a chain of asynchronous calls. A tap on the next button calls
 * requestLogin, which registers the name with the app server. createOrLoginUser then creates the
 * chat user or signs it in, startCallService hands it to CallService, onActivityResult signs in
 * again, and loginExistingUser confirms with the server before SearchActivity opens. qbUser,
 * deviceId, selectedOption and the name field are shared across these steps. Every failure shows
 * the form again, hides the loading indicator and shows a dialog.
 */
package com.weldatix.randomvideochat.random_extra.random_activities;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import ads.InterstitialAds;
import ads.NativeAdLoader;
import ads.remote.AdPrefs;
import ads.remote.AdsApi;
import ads.remote.ConfigEnvelope;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.appodeal.ads.NativeAdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_NewAdsCode.random_pojo;
import com.weldatix.randomvideochat.random_extra.services.CallService;
import com.weldatix.randomvideochat.random_utils.random_Class;
import com.quickblox.users.model.QBUser;
import com.wang.avi.AVLoadingIndicatorView;

import zone.ServiceZone;

import errors.ApiError;

import tags.TagList;

import prefs.PrefsHelper;

import response.LoginResponse;

import api.ApiManager;
import api.LoginApi;

import config.QbConfig;

import settings.ChatSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import helper.KeyboardUtils;
import helper.PreferenceHelper;

import retrofit2.converter.gson.GsonConverterFactory;

import chat.ChatBaseManager;

import data.AppPrefs;

import callback.QbCallback;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class random_LoginActivity extends BaseActivity {
    /**
     * Request code for the pending result that CallService answers through; onActivityResult also
     * compares the result code against this value.
     */
    private static final int RC_CALL_SERVICE = 1002;

    public String tag = random_LoginActivity.class.getSimpleName();

    public LinearLayout userContainer;
    public ImageView nextButton;
    public EditText userNameField;

    public QBUser qbUser;
    /**
     * Sent to the server as the login option; the radio group sets it to 1 for its first child and
     * 0 for its second.
     */
    public int selectedOption = 1;
    public AVLoadingIndicatorView loadingIndicator;

    public QbConfig qbConfig;
    public String aid;
    public String aey;
    public String aet;
    public String ain;
    public String cin;
    public String aeyy;
    public String gid;
    public String deviceId;
    public AdPrefs adHelper;
    public ProgressDialog progressDialog;
    /**
     * Static, so the last values fetched by loadRemoteConfig stay readable after this activity is
     * gone.
     */
    public static String responseBase;
    public random_pojo pojo = new random_pojo();
    public static String responseBase1;
    /**
     * Stays null until loadRemoteConfig resolves it; the "server.config" system property, when
     * set, replaces the resolved value.
     */
    public String baseUrl = null;


    /**
     * Convenience launcher, so callers need no Intent of their own.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, random_LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Derives all credentials from one string: for "42" the login and full name become
     * "UserName42", the password "UserPass42", and the single tag "DemoChat". An empty or null
     * name gives null instead of a user.
     */
    public final QBUser buildUser(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return null;
        }

        TagList<String> userTags = new TagList<>();
        userTags.add("DemoChat");

        QBUser user = new QBUser();
        user.setFullName("UserName" + userName);
        user.setLogin("UserName" + userName);
        user.setPassword("UserPass" + userName);

        user.setTags(userTags);
        return user;
    }

    /**
     * Uses the server-issued id stored by requestLogin; with nothing stored the default 0 gives
     * "UserName0", so this never returns null.
     */
    public final QBUser buildDefaultUser() {
        return buildUser(String.valueOf(AppPrefs.getInt(AppPrefs.KEY_USER_ID,0,this)));
    }

    public final void hideKeyboard() {
        KeyboardUtils.hide(userNameField);
    }

    public String getQbConfigFileName() {
        return "qb_config.json";
    }

    /**
     * Does nothing until loadQbConfig has set qbConfig, so loadRemoteConfig must call loadQbConfig
     * first; it also relies on aid, aey, aet and aeyy being filled by that same response.
     */
    public void initQuickBlox()
    {
        if (qbConfig != null) {
            ChatSettings.getInstance().init(getApplicationContext(), aid, aey, aet);

            ChatSettings.getInstance().setAccountKey(aeyy);

            // Custom endpoints and the production zone are applied only when both ain and cin are
            // non-empty; otherwise the settings keep their defaults.
            if (!TextUtils.isEmpty(ain) && !TextUtils.isEmpty(cin)) {
                ChatSettings.getInstance().setEndpoints(ain, cin, ServiceZone.PRODUCTION);
                ChatSettings.getInstance().setZone(ServiceZone.PRODUCTION);
            }
        }
    }

    /**
     * Loads the settings file named by getQbConfigFileName into qbConfig, which gates
     * initQuickBlox.
     */
    public final void loadQbConfig() {
        String configName = getQbConfigFileName();
        Log.e(tag, "QB CONFIG FILE NAME: " + configName);
        qbConfig = ChatBaseManager.loadConfig(configName);
    }
    /**
     * Must run before any login path, because requestLogin, loginExistingUser and hideKeyboard all
     * read userNameField.
     */
    public final void setupUserNameField() {
        userNameField = findViewById(R.id.user_name);
        userNameField.addTextChangedListener(new ErrorClearingWatcher(userNameField));
    }

    /**
     * First server step: sends the device id, the typed name and selectedOption. On success it
     * stores the returned user id and the logged-in flag, then starts chat user creation.
     */
    public void requestLogin() {

        ApiManager.getInstance().create(LoginApi.class)
                .loginWithName(deviceId, userNameField.getText().toString(),selectedOption)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        try {

                            Log.e("hii", "sddddddddddddd");

                            // A null body or null data throws inside the try. The catch routes
                            // that to onFailure by hand, so the form is always restored.
                            if (response.body().isSuccess()) {
                                AppPrefs.putInt(AppPrefs.KEY_USER_ID, response.body().getData().getId(), random_LoginActivity.this);
                                AppPrefs.putBoolean(AppPrefs.KEY_LOGGED_IN, true, random_LoginActivity.this);
                                createOrLoginUser(buildDefaultUser());
                            } else {

                                userContainer.setVisibility(View.VISIBLE);
                                loadingIndicator.setVisibility(View.GONE);
                                random_Class.getInstance().showDialog(random_LoginActivity.this,"Something went wrong!","Please try again to get connected");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailure(call, e);
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        userContainer.setVisibility(View.VISIBLE);
                        loadingIndicator.setVisibility(View.GONE);
                        random_Class.getInstance().showDialog(random_LoginActivity.this,"Something went wrong!","Please try again to get connected");

                    }
                });
    }


    /**
     * Rebuilds the password from the stored id with the same rule as buildUser, so the user passed
     * on carries the credentials it was created with. It then keeps the user in qbUser for
     * onActivityResult.
     */
    public final void applyLoginUser(QBUser user) {

        Log.v("Userid:=====", "" + AppPrefs.getInt(AppPrefs.KEY_USER_ID,0,this));
        user.setPassword("UserPass" + AppPrefs.getInt(AppPrefs.KEY_USER_ID,0,this));
        qbUser = user;
        startCallService(user);
    }

    /**
     * Stores the user's first tag as the current room name, so the user is expected to have at
     * least one tag, then saves the whole user.
     */
    public final void saveCurrentRoom(QBUser user) {
        PreferenceHelper.getInstance().putString("current_room_name", user.getTags().get(0));
        PreferenceHelper.getInstance().saveUser(user);
    }

    /**
     * Signs the user in; createUser only picks what follows success, not whether an account is
     * created.
     */
    public final void loginUser(final QBUser user, final boolean createUser) {

        UserService.signIn(user, new QbCallback<QBUser>() {
            @Override
            public void onError(ApiError error) {
                userContainer.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.GONE);
                random_Class.getInstance().showDialog(random_LoginActivity.this,"Something went wrong!","Please try again to get connected");

            }

            @Override
            public void onSuccess(QBUser success, Bundle bundle) {
                // true comes from the 422 path and goes on to start the call service. false comes
                // from onActivityResult after the service reported success and goes on to the
                // final server confirmation.
                if (createUser) {
                    applyLoginUser(success);
                } else {
                    if (random_Class.getInstance().isNetworkConnected())
                    {
                        loginExistingUser(success.getId());

                    }
                    else
                    {
                        random_Class.getInstance().showDialog(random_LoginActivity.this,"Internet Requires!","Internet requires to get connected..");

                    }

                }
            }
        });
    }



    /**
     * CallService reports back through this pending result, which reaches onActivityResult instead
     * of a callback here.
     */
    public final void startCallService(final QBUser user) {
        PendingIntent pendingResult = createPendingResult(RC_CALL_SERVICE, new Intent(this, CallService.class), 0);
        CallService.start(this, user, pendingResult);
    }

    /**
     * Finishing removes the login screen from the back stack, so back from search does not return
     * here.
     */
    public final void openSearchActivity() {
        SearchActivity.startSearch(this, false);
        finish();
    }

    /**
     * The user is captured in newUser so the error callback can reuse the same credentials for
     * sign-in.
     */
    public final void createOrLoginUser(final QBUser user) {
        final QBUser newUser = user;
        UserService.createUser(user, new QbCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser result, Bundle params) {
                applyLoginUser(result);
            }

            @Override
            public void onError(ApiError error) {
                // On 422 sign in with this user instead of creating it
                if (error.code() == 422) {
                    loginUser(newUser, true);
                } else {
                    // Any error other than 422 ends the chain and shows the form again.
                    userContainer.setVisibility(View.VISIBLE);
                    loadingIndicator.setVisibility(View.GONE);
                    random_Class.getInstance().showDialog(random_LoginActivity.this,"Something went wrong!","Please try again to get connected");

                }
            }
        });
    }

    /**
     * Clears the field's error marker as soon as the user edits it, so a stale error does not stay
     * after correction.
     */
    public class ErrorClearingWatcher implements TextWatcher {

        public EditText editText;

        public ErrorClearingWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            editText.setError(null);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Last server step: confirms the chat user id with the server for this device and name, then
     * opens search. A null body is handled through onFailure as in requestLogin.
     */
    public void loginExistingUser(int id) {

        ApiManager.getInstance().create(LoginApi.class)
                .loginExisting(deviceId, id, userNameField.getText().toString())
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        try {
                            if (response.body().isSuccess()) {
                                openSearchActivity();
                            }
                            else
                            {
                                userContainer.setVisibility(View.VISIBLE);
                                loadingIndicator.setVisibility(View.GONE);
                                random_Class.getInstance().showDialog(random_LoginActivity.this,"Something went wrong!","Please try again to get connected");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailure(call, e);
                        }


                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        userContainer.setVisibility(View.VISIBLE);
                        loadingIndicator.setVisibility(View.GONE);
                        random_Class.getInstance().showDialog(random_LoginActivity.this,"Something went wrong!","Please try again to get connected");

                    }
                });
    }

    /**
     * Fetches the extra settings over its own Retrofit client rather than ApiManager. The client
     * uses lenient Gson parsing and 60-second connect and read timeouts.
     */
    public void loadRemoteConfig() {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .build();
        try {
            // If decrypt throws, baseUrl keeps its previous value and only the system property
            // below can supply one.
            baseUrl = new String(pojo.decrypt("28299F5CC94AA3740F79CF1E9E15B03655BC6F5D245F14813B5D5AC0CC2F4D3B075A0972EC47DA314E41DB56716AA98A"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The "server.config" system property, when present, replaces the resolved address;
        // otherwise the resolved value is kept.
        baseUrl = System.getProperty("server.config", baseUrl);
        new Retrofit.Builder()
                .baseUrl(baseUrl.trim())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(AdsApi.class)
                .getExtraData()
                .enqueue(new Callback<ConfigEnvelope>() {
                    @Override
                    public void onResponse(Call<ConfigEnvelope> call, Response<ConfigEnvelope> response) {
                        // Both the body and its inner object must be present; otherwise only a log
                        // line is written and the chat setup stays as it was.
                        if (response.body() != null && response.body().getResponce() != null) {
                            Log.e("verify_otp", "" + response.body().getResponce().getBase1());
                            try {

                                aid=response.body().getResponce().getAid();
                                aey=response.body().getResponce().getAey();
                                aet=response.body().getResponce().getAet();
                                aeyy=response.body().getResponce().getAeyy();
                                ain=response.body().getResponce().getAin();
                                cin=response.body().getResponce().getCin();
                                gid=response.body().getResponce().getGid();
                                responseBase=response.body().getResponce().getBase();
                                responseBase1=response.body().getResponce().getBase1();

                                // The "" + concatenation stores a null field as the text "null"
                                // rather than skipping it. Only these four values are saved; ain,
                                // cin and gid live only in fields.
                                PrefsHelper.save(getApplicationContext(), "aid", "" + response.body().getResponce().getAid());
                                PrefsHelper.save(getApplicationContext(), "aey", "" + response.body().getResponce().getAey());
                                PrefsHelper.save(getApplicationContext(), "aet", "" + response.body().getResponce().getAet());
                                PrefsHelper.save(getApplicationContext(), "aeyy", "" + response.body().getResponce().getAeyy());
                                // Order matters: initQuickBlox returns early while qbConfig is
                                // null, so the config must be loaded first.
                                loadQbConfig();
                                initQuickBlox();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.e("verify_otp", "emptty data");

                        }
                    }

                    @Override
                    public void onFailure(Call<ConfigEnvelope> call, Throwable t) {
                        Log.e("Login_response", "" + t);
                    }
                });
    }

    /**
     * Only a result whose code equals RC_CALL_SERVICE is handled; any other result passes through
     * to super alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result delivered by CallService through the pending result
        if (resultCode == RC_CALL_SERVICE) {
            boolean loginSuccess = data.getBooleanExtra("login_result", false);
            String loginErrorMessage = data.getStringExtra("login_error_message");
            // On success the room and user are saved before the second sign-in, which leads to
            // loginExistingUser through loginUser with false.
            if (loginSuccess) {
                saveCurrentRoom(qbUser);
                loginUser(qbUser, false);
            } else {
                userContainer.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.GONE);
                random_Class.getInstance().showDialog(random_LoginActivity.this,"Something went wrong!","Please try again to get connected");

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_login);
        // Starts the config fetch early. It completes asynchronously, so chat settings may not be
        // ready if the user taps next immediately.
        loadRemoteConfig();
        adHelper=new AdPrefs(this);
        // Interstitials are shown only when the stored ad status is exactly "1".
        if (adHelper.getAdd_Status().equals("1")) {

            InterstitialAds.showFallbackAd(this);
            InterstitialAds.showInterstitial(this);
            NativeAdLoader.load(
                    this,
                    (FrameLayout) findViewById(R.id.nativeAdContainer),
                    (NativeAdView) findViewById(R.id.provider_view)
            );

        }
        NativeAdLoader.load(
                this,
                (FrameLayout) findViewById(R.id.nativeAdContainer),
                (NativeAdView) findViewById(R.id.provider_view)
        );
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Showing..");
        progressDialog.setCancelable(false);
        // The platform ANDROID_ID identifies this device in both server login calls and is also
        // stored in AppPrefs.
        deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        AppPrefs.putString(AppPrefs.KEY_DEVICE_ID, deviceId, this);

        loadingIndicator = findViewById(R.id.stylishProgress);
        userContainer = findViewById(R.id.userContainer);
        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("sdddd", "sddddddddddddd");

                // Only an exactly empty name is rejected here; a name of spaces passes and reaches
                // the server.
                if (userNameField.getText().toString().equals(""))
                {
                    random_Class.getInstance().showDialog(random_LoginActivity.this,"Username Requires","Please enter username or nickname to meet the strangers.");

                }
                else
                {
                    // The form is hidden and the indicator shown before the request, and every
                    // failure path reverses this.
                    if (random_Class.getInstance().isNetworkConnected())
                    {
                        userContainer.setVisibility(View.GONE);
                        loadingIndicator.setVisibility(View.VISIBLE);
                        hideKeyboard();
                        requestLogin();
                    }
                    else
                    {
                        random_Class.getInstance().showDialog(random_LoginActivity.this,"Internet Requires!","Internet requires to get connected..");

                    }

                }

            }
        });
        RadioGroup radioGroup = findViewById(R.id.radioGroup1);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int indexRadio = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
                // Maps child position to option: position 0 gives 1, position 1 gives 0, and any
                // other position leaves selectedOption unchanged.
                switch (indexRadio) {
                    case 0:

                        selectedOption=1;

                        break;
                    case 1:

                        selectedOption=0;
                        break;

                }
            }
        });
        setupUserNameField();
    }

    /**
     * Releases whichever ad objects were assigned before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public InterstitialAd interstitialAd;
    public NativeBannerAd nativeBannerAd;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the app as visible on the shared random_Class instance each time this screen
        // resumes.
        random_Class.getInstance().inForeground = true;

    }
}
