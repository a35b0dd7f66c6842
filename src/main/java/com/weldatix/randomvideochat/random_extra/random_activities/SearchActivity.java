package com.weldatix.randomvideochat.random_extra.random_activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.appodeal.ads.NativeAdView;
import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_extra.service.WatchService;
import com.weldatix.randomvideochat.random_extra.services.CallService;
import com.weldatix.randomvideochat.random_utils.random_Class;
import com.quickblox.messages.services.SubscribeService;
import com.quickblox.users.model.QBUser;
import com.quickblox.videochat.webrtc.QBRTCClient;
import com.quickblox.videochat.webrtc.QBRTCTypes;

import ads.InterstitialAds;
import ads.NativeAdLoader;
import ads.remote.AdPrefs;

import analytics.AnalyticsTracker;

import app.call.AppRuntime;

import callback.QbCallback;

import errors.ApiError;

import events.ActionReceiver;

import java.util.ArrayList;

import model.ApiResponse;

import api.ApiClient;
import api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import helper.Alerts;

import data.AppPrefs;

import calls.CallHistory;
import calls.CallState;
import calls.CallStateHelper;
import calls.SessionManager;
import calls.SessionUtils;

/**
 * Screen that asks the server for a random stranger and starts a call once one is matched.
 * KEY_SEARCH_STOPPED gates every step: false while searching, true once a call is started or the
 * user leaves.
 */
public class SearchActivity extends BaseSessionActivity implements ActionReceiver {

    public TextView findStrangerText;
    public TextView searchText, termsText;
    public LottieAnimationView loadingAnimation;
    public QBUser currentUser;
    public SessionManager sessionManager;
    public CallStateHelper callStateHelper;
    public boolean runForCall;
    public static boolean isActivityVisible;
    public AdPrefs adConfig;

    /**
     * NEW_TASK lets a non-activity context start this screen. REORDER_TO_FRONT brings an existing
     * instance forward, so the extra arrives through onNewIntent rather than onCreate.
     */
    public static void startSearch(Context context, boolean isRunForCall) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("isRunForCall", isRunForCall);
        context.startActivity(intent);
    }



    public void onSearchStateChange(boolean searchStarted) {
        // Intentionally empty.
    }

    public static void resumeCall(SearchActivity activity) {
        activity.restoreCallSession();
    }

    /**
     * A missing KEY_SEARCH_STOPPED reads as true, so nothing is requested until onCreate has
     * stored false. findUser calls this again on every unsuccessful answer, so the search repeats
     * until a match, until the flag turns true, or until canSearch refuses.
     */
    public void resumeSearch() {
        if (!AppPrefs.getBoolean(AppPrefs.KEY_SEARCH_STOPPED, true, this)) {
            if (random_Class.getInstance().canSearch()) {
                findUser();
            }
        }
    }

    /**
     * Needs preferenceHelper, which the base onCreate sets. Without the extra, runForCall keeps
     * its current value, false on a new instance.
     */
    public final void initState() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            runForCall = bundle.getBoolean("isRunForCall");
        }
        currentUser = preferenceHelper.getCurrentUser();
        sessionManager = SessionManager.getInstance(getApplicationContext());
    }

    public final void setupViews() {
        findStrangerText = findViewById(R.id.tvFindStranger);
        searchText = findViewById(R.id.tvSearch);


        // termsText and loadingAnimation are looked up later in onCreate. This is fine because a
        // click can only arrive after onCreate returns.
        findStrangerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At a count of 5 and at 0 the click only updates the counter; other clicks start a search.
                if (AppPrefs.getInt(AppPrefs.KEY_SEARCH_COUNT, 10, SearchActivity.this) == 5) {
                    // Starting from the default 10, clicks at 10, 9, 8, 7 and 6 search, the click
                    // at 5 only drops to 4, clicks at 4 down to 1 search, and the click at 0
                    // resets to 10. That makes 11 clicks per cycle, 9 of them searches.
                    AppPrefs.putInt(AppPrefs.KEY_SEARCH_COUNT, AppPrefs.getInt(AppPrefs.KEY_SEARCH_COUNT, 10, SearchActivity.this) - 1, SearchActivity.this);
                } else if (AppPrefs.getInt(AppPrefs.KEY_SEARCH_COUNT, 10, SearchActivity.this) == 0) {
                    AppPrefs.putInt(AppPrefs.KEY_SEARCH_COUNT, 10, SearchActivity.this);
                } else {
                    // The count is stored before the search starts, so a slow or failed request
                    // still uses up the click.
                    AppPrefs.putInt(AppPrefs.KEY_SEARCH_COUNT, AppPrefs.getInt(AppPrefs.KEY_SEARCH_COUNT, 10, SearchActivity.this) - 1, SearchActivity.this);


                    searchText.setVisibility(View.VISIBLE);
                    loadingAnimation.setVisibility(View.VISIBLE);
                    findStrangerText.setVisibility(View.INVISIBLE);
                    termsText.setVisibility(View.INVISIBLE);
                    resumeSearch();
                }
            }


        });
    }


    /**
     * Has side effects on failure: shows an error and tries to restore the saved call session.
     * Callers must not start a call when this returns false.
     */
    public boolean checkSignal() {
        if (AppRuntime.getInstance().isSignalReady()) {
            return true;
        } else {
            Alerts.showError(R.string.dlg_signal_error);
            restoreCallSession();
            return false;
        }
    }

    /**
     * Order matters. Push is unsubscribed and the saved session is cleared before the server user
     * is deleted, and this screen closes last.
     */
    public final void leaveSession() {
        unsubscribePush();

        stopCallService();
        deleteQbUser();
        goToLogin();
    }


    /**
     * Fire-and-forget. Both outcomes are dropped, and a missing user id is sent as an empty
     * string.
     */
    public void sendLeaveRequest() {
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        Call<ApiResponse> responseCall = apiService.leaveRoom(AppPrefs.getString(AppPrefs.KEY_USER_ID, "", this));
        responseCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The result is ignored.
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Failures are ignored.
            }
        });
    }

    /**
     * The local session is cleared before the deletion request, even if deletion later fails;
     * failure is only logged. currentUser must be non-null here, or getId throws
     * NullPointerException.
     */
    public final void deleteQbUser() {
        SessionUtils.clear(getApplicationContext());
        connectionManager.deleteUser(currentUser.getId(), new QbCallback<Void>() {
            @Override
            public void onSuccess(Void v, Bundle bundle) {
                Log.d("SearchActivity", "Current user was deleted from QB");
            }

            @Override
            public void onError(ApiError error) {
                Log.e("SearchActivity", "Current user wasn't deleted from QB " + error);
            }
        });
    }


    /**
     * The first callback receives the server answer and the second a transport failure.
     */
    public void findUser() {
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        Call<ApiResponse> responseCall = apiService.findStranger(AppPrefs.getString(AppPrefs.KEY_USER_ID, "", this));
        responseCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {


                    // isSuccess is a Boolean that can be null, so it is tested before unboxing. A
                    // null body or an unusable user id throws and lands in the catch below.
                    if (response.body().isSuccess() != null && response.body().isSuccess()) {
                        // checkSignal runs first, so a missing signal shows its error even when
                        // the search was already stopped. The stopped flag blocks a late answer
                        // arriving after a back press.
                        if (checkSignal() && !AppPrefs.getBoolean(AppPrefs.KEY_SEARCH_STOPPED, true, SearchActivity.this)) {
                            Log.d("search", "finduser");
                            // The flag is set before the call starts, so resumeSearch and any
                            // further answers cannot start a second call.
                            AppPrefs.putBoolean(AppPrefs.KEY_SEARCH_STOPPED, true, SearchActivity.this);
                            startCall(true, response.body().getUser().getId());
                        }

                        if (callStateHelper.isState(CallState.ACTIVE)) {
                            onSearchStateChange(false);

                        }
                    } else {
                        // Retries straight away with no delay. resumeSearch stops the loop once
                        // the flag is true.
                        Log.d("searchfail", "falsecondoi   else");
                        resumeCall(SearchActivity.this);
                        resumeSearch();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("searchfail", "falsecondoi   else" + e);
                    // No call was started: the search ends as on a transport failure, and a new
                    // click may search again unless the user has left.
                    AppPrefs.putBoolean(AppPrefs.KEY_SEARCH_STOPPED, isFinishing(), SearchActivity.this);
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Log.d("searchfail", "finduser");
                // On a transport failure the start button and terms come back, so the user can
                // search again by hand.
                searchText.setVisibility(View.INVISIBLE);
                loadingAnimation.setVisibility(View.INVISIBLE);
                findStrangerText.setVisibility(View.VISIBLE);
                termsText.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * otherUserId must be a decimal integer string, or Integer.valueOf throws
     * NumberFormatException. For example, "1234" gives the list [1234]. true selects a video
     * conference and false an audio one.
     */
    public void startCall(boolean isVideoCall, String otherUserId) {
        Log.d("SearchActivity", "startCall()");

        ArrayList<Integer> idUsersList = new ArrayList<>();
        idUsersList.add(Integer.valueOf(otherUserId));

        QBRTCTypes.QBConferenceType conferenceType = isVideoCall ?
                QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_VIDEO : QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_AUDIO;
        // The new session is stored in SessionManager before CallActivity is started.
        SessionManager.getInstance(this).setCurrentSession(QBRTCClient.getInstance(getApplicationContext()).createNewSessionWithOpponents(idUsersList, conferenceType));

        CallHistory.record(idUsersList, currentUser.getFullName());
        CallActivity.startCall(this, false);

        Log.d("SearchActivity", "conferenceType = " + conferenceType);
    }


    public final void goToLogin() {
        random_LoginActivity.start(this);
        finish();
    }

    public final void stopCallService() {
        CallService.logout(this);
    }

    /**
     * Both branches log the same tag; only the first restores anything.
     */
    public final void restoreCallSession() {
        if (preferenceHelper.hasCurrentUser()) {
            CallService.restoreCall(this, preferenceHelper.getCurrentUser());
            Log.d("yeshasqbuser", "yeshasqbuser");
        } else {
            Log.d("yeshasqbuser", "yeshasqbuser");
        }
    }

    public final void unsubscribePush() {
        SubscribeService.unSubscribeFromPushes(this);
    }

    /**
     * The stopped flag is set first, so any findUser answer still in flight will not start a call.
     * The shared reference is cleared so other code stops reaching this screen.
     */
    @Override
    public void onBackPressed() {
        AppPrefs.putBoolean(AppPrefs.KEY_SEARCH_STOPPED, true, this);
        random_Class.getInstance().searchActivity = null;
        // Runs before leaveSession, while the stored user id is still read from AppPrefs.
        sendLeaveRequest();
        leaveSession();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the display on while the user waits for a match.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_searching);
        adConfig=new AdPrefs(this);
        // Ads are shown only when the remote ad status is exactly "1".
        if (adConfig.getAdd_Status().equals("1")) {
            InterstitialAds.showFallbackAd(this);
            InterstitialAds.showInterstitial(this);
            FrameLayout frameLayout = findViewById(R.id.nativeAdContainer);
            NativeAdView nativeAdView = findViewById(R.id.provider_view);
            NativeAdLoader.load(this, frameLayout, nativeAdView);
        }



        isActivityVisible = true;




        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Registers this instance as the shared search screen; onBackPressed clears it.
        random_Class.getInstance().searchActivity = this;

        // Order matters. initState needs the helpers from super.onCreate, and setupViews must run
        // before any click can use the views assigned below.
        initState();
        loadCurrentRoom();
        setupViews();

        // When launched for an existing call, that call is reopened instead of waiting for a
        // search.
        if (runForCall && sessionManager.getCurrentSession() != null) {
            CallActivity.startCall(this, true);
        }

        // Created before any findUser answer can arrive, since the response handler reads it.
        callStateHelper = new CallStateHelper(getApplicationContext());

        startService(new Intent(this, WatchService.class));

        AnalyticsTracker.track(this);

        // Cleared here so the first click can start a search.
        AppPrefs.putBoolean(AppPrefs.KEY_SEARCH_STOPPED, false, this);

        termsText = findViewById(R.id.tvTermsCondition);
        termsText.setText(Html.fromHtml("<p>By using our app you agree with our&nbsp;<span style=\"text-decoration: underline; color: #ff0000;\">policy</span>.Policy violators will be banned. keep your face visible in camera frame.</p>"));

        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                random_Class.getInstance().showDialog(SearchActivity.this, "Policy violators will be banned", String.valueOf(Html.fromHtml("<p><b>Harassment</b>&nbsp;</p>\n" +
                    "<p>Don't publish or send messages, videos or photos with damaging, threatening, misleading, defamatory, rancorous, aggressive, racist, vulgar, denigrating, indecent, insulting, violent, obscene or pornographic content.</p>\n" +
                    "\n" +
                    "<p><b>Spam</b>&nbsp;</p>\n" +
                    "<p>Don't spam, don't try to recruit votes, don't send unsolicited commercials or chain letters and don't flood or write excessively long texts.</p>\n" +
                    "\n" +
                    "<p><b>Illegal activities</b>&nbsp;</p>\n" +
                    "<ul>\n" +
                    "    <li>Don't share content for which you don't hold the necessary ownership rights. You are solely responsible for the content you publish and share. This app cannot be held liable if you share content for which you don't hold the rights.</li>\n" +
                    "    <li>Don't post racist, sexist or hateful remarks, videos or photos. We feel bad for you if you feel the need to do this in your life and this app is definitely not the place to do it.</li>\n" +
                    "    <li>Don't try to hack someone else's account. By committing such offences, you risk a prison sentence and/or monetary fine.</li>\n" +
                    "    <li>Don't offer prostitution or escort services.</li>\n" +
                    "    <li>Do not engage in child pornography. Don’t do this anywhere else either.</li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p>Failure to follow these guidelines will result either in a warning or blocking from the platform. Please be aware that we are not obliged to warn you before we do this. In case of serious breaches or if we notice you're under the age of 18, we will immediately block you from the site without leaving you an option to get your account back.</p>\n" +
                    "<p>These guidelines are meant to keep this platform safe place for everyone. If you don't agree with them, please join another platform. And maybe do some soul-searching.</p>\n" +
                    "\n" +
                    "<p><b>1. Please respect other users. While using our app, It is forbidden to:</b>&nbsp;</p>\n" +
                    "<ul>\n" +
                    "    <li>Use profanity of any kind, behave in an anappropriate manner, and offend other users through either actions or words;</li>\n" +
                    "    <li>Threaten other users in any way</li>\n" +
                    "    <li>No flirting</li>\n" +
                    "    <li>No pushing to send pics or contact details</li>\n" +
                    "    <li>No racism, bullying or violence</li>\n" +
                    "    <li>No sexual/abusive behaviour</li>\n" +
                    "    <li>No spam</li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p><b>2. Vulgar or adult behaviour in chat is unacceptable.</b></p>\n" +
                    "<ul>\n" +
                    "    <li>Users may not Display themselves in chat while naked or wearing underwear only;</li>\n" +
                    "    <li>Users may not Show their naked torso without also displaying their face;</li>\n" +
                    "    <li>Users may not Move their webcam below their chest area;</li>\n" +
                    "    <li>Users may not Display or flash their genitals or other intimate parts of their body;</li>\n" +
                    "    <li>Users may not Touch their genitals in sexual manner, even through their clothes</li>\n" +
                    "    <li>Users may not Suggest or ask other users for virtual- or cyber-sex;</li>\n" +
                    "    <li>Users may not Use words or phrases that may have obscene, vulgar, or sexual context;</li>\n" +
                    "    <li>Users may not Make gestures or take any actions that might be considered obscene.</li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p><b>3. Users of this app would like to see who they are talking to. Using irrelevant images or pre-recorded videos instead of showing yourself is forbidden:</b></p>\n" +
                    "<ul>\n" +
                    "    <li>Do not turn your webcam to face the screen of your computer, mobile phone, tablet, or television;</li>\n" +
                    "    <li>Do not face your webcam towards still pictures or any irrelevant images;</li>\n" +
                    "    <li>Do not face your webcam towards any text messages, books, or other forms of written text;</li>\n" +
                    "    <li>Do not use any webcam emulator or othe software which helps you to broadcast irrelevant images and/or video instead of yourself.</li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p><b>4. All forms of spam are forbidden from the chat. You may not, at any time:</b></p>\n" +
                    "<ul>\n" +
                    "    <li>Broadcast or display advertising images or messages;</li>\n" +
                    "    <li>Request other users to take part in perform any actions on app out side Video Chat app.</li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p><b>5. Should another user violate the Chat Rules in your presence, you may:</b></p>\n" +
                    "<ul>\n" +
                    "    <li>Complain about the ations of another user along with an image and message. Based on the evidence, our moderators will make a decision on whether or not to ban the offender. Moderators are available to consider and react to complaints 24 hours a day,\n" +
                    "        7 days a week, including weekends and holidays;</li>\n" +
                    "    <li>Should a user receive numerous complaints about the violations of Chat Ruls, system bans are in place to automatically ban offenders. System bans take into account numerous factors to avoids unfair bans or banning users by mistake;</li>\n" +
                    "    <li>It isessential that if another user violates the Chat Rules or offends you any way the issue is reolved by official complaint only. Do not attempt to resolve the issue by offending the other user in response or violating the Chat Rules your self.\n" +
                    "        If you do, you become violator also and are eligible to get banned.</li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "\n" +
                    "<p>Please Note: We are continually working hard and putting a high focus on preventing any violation of our Chat Rules and punish users who continue to breach them. However, we cannot be held responsible for the actions of all users and cannot guarantee\n" +
                    "    that all violators will be banned. When you complain and report against violators, you are helping us make this app safer chat environment and helping us to find and remove all violators.</p>\n" +
                    "<p>By using our chat service, you accept and agree to the Chat Rules mentioned above. We reserve the right to change or amend these rules from time to time. We will attempt to notify users of such changes, howewer, it is the responsibility of all users on\n" +
                    "    This App to track these changes themselves.</p>\n")));
            }
        });
        loadingAnimation = findViewById(R.id.exomedia_controls_video_loading);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * getIntent is not replaced, so only runForCall is refreshed, and only when the new intent has
     * extras.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            runForCall = intent.getExtras().getBoolean("isRunForCall");
            if (runForCall && sessionManager.getCurrentSession() != null) {
                CallActivity.startCall(this, true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * onStart follows onRestart and requests the ads again, whatever the ad status.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (adConfig.getAdd_Status().equals("1")) {
            InterstitialAds.showFallbackAd(this);
            InterstitialAds.showInterstitial(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests ads on every start, without checking the ad status.
     */
    @Override
    public void onStart() {
        super.onStart();
        InterstitialAds.showFallbackAd(this);
        InterstitialAds.showInterstitial(this);
    }

    // Forwards the received broadcast as a click on the ad manager's button.
    @Override
    public void onReceive(Context context, Intent intent) {
        // Does nothing while no ad manager is registered.
        if (random_Class.getInstance().adManager != null) {
            random_Class.getInstance().adManager.actionButton.performClick();
        }
    }
}
