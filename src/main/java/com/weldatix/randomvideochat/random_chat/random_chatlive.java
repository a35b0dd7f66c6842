/*
 * Provides a one-to-one chat screen with a randomly matched user, showing the conversation as left
 * and right bubbles. It gets the user's own id from preferences (saved by the login screen) and
 * the partner's id, name and image from intent extras. onCreate loads the history through
 * loadRandomChatList, which replaces the shared messages list. It then starts a one-second poll
 * that calls fetchChats with lastChatId. Sent messages and polled messages are appended through
 * ChatAdapter.addMessage, which skips ids already shown, and each append moves lastChatId forward.
 * onDestroy removes the pending poll.
 */
package com.weldatix.randomvideochat.random_chat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.bundled.BundledEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.weldatix.randomvideochat.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ads.InterstitialAds;
import ads.NativeAdLoader;
import ads.remote.AdPrefs;

import app.api.ApiService;
import app.api.ApiServiceFactory;
import app.api.ChatUser;
import app.api.ChatUserResponse;
import app.api.OneToOneChatResponse;
import app.api.RandomChatListResponse;

import helper.LoadingDialogHelper;
import prefs.PrefsHelper;

import text.StringUtils;

import util.NetworkUtil;
import util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class random_chatlive extends AppCompatActivity {

    /**
     * sendButton sends the input; sendRipple, its wrapper, is hidden while the input is empty.
     */
    public ImageView sendButton;
    public EditText messageInput;
    public RecyclerView chatRecycler;
    public CircleImageView profileImage;
    public ApiService apiService;
    public TextView usernameView, lastSeenView;

    public ProgressBar progressBar;

    public LinearLayoutManager layoutManager;

    /**
     * Taken from the RANDOMEUSERID, RANDOMEUSERname and RANDOMEUSERimage extras; the name is
     * encoded and is decoded before display.
     */
    public String randomUserId, randomUserName, randomUserImage;
    /**
     * This user's own id, read from the USERID preference; getItemViewType compares each message
     * against it.
     */
    public String userId;

    public boolean loading = false;

    /**
     * Holds the type most recently returned by getItemViewType.
     */
    public Integer viewType;

    /**
     * The list ChatAdapter displays. setMessages replaces its contents and addMessage appends to
     * it.
     */
    public ArrayList<ChatUser> messages = new ArrayList<>();
    /**
     * Id of the newest message known here; it stays null until the history, a sent message or a
     * poll sets it, and each poll passes it to the server.
     */
    public String lastChatId;

    public MaterialRippleLayout sendRipple;

    /**
     * Created only when online, which is why onDestroy checks it for null.
     */
    public Handler pollHandler;
    /**
     * Collects the history rows; setMessages copies them into messages, so the two lists are
     * separate objects.
     */
    public ArrayList<ChatUser> loadedMessages = new ArrayList<>();

    public LinearLayout profileLayout;
    public AdPrefs adConfig;

    public ChatAdapter chatAdapter;

    public Dialog noticeDialog;


    /**
     * Static helper that only forwards to scrollToBottomDelayed on the given screen.
     */
    public static void scrollToBottom(random_chatlive activity) {
        activity.scrollToBottomDelayed();
    }

    /**
     * Sends the ids of both users and fetchId, which is null until a first message id is known.
     * Each returned message goes through addMessage, so ones already on screen are skipped.
     * lastChatId is set to each returned id in turn and ends on the last one in the list.
     */
    public void fetchChats(String fetchId) {
        apiService.CHATADisplayResCall(userId, randomUserId, fetchId).enqueue(new Callback<ChatUserResponse>() {
            @Override
            public void onResponse(Call<ChatUserResponse> call, Response<ChatUserResponse> response) {
                // An error answer has no body, and an answer may lack the success field.
                if (response.body() == null || response.body().getSuccess() == null) {
                    return;
                }
                if (response.body().getSuccess() == 1) {

                    for (int i = 0; i < response.body().getChatResponce().size(); i++) {
                        chatAdapter.addMessage(response.body().getChatResponce().get(i));
                        lastChatId = response.body().getChatResponce().get(i).getOnchatid();
                        // A delayed scroll is posted for every message in the batch; each one goes
                        // to whatever the last row is when it runs.
                        scrollToBottom(random_chatlive.this);
                    }
                }
                // A success value of 0 is only logged; the poll tries again a second later.
                if (response.body().getSuccess() == 0) {
                    Log.i("Login_response", "" + response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<ChatUserResponse> call, Throwable t) {

                Log.d("Login_response", "" + t);
            }
        });
    }

    /**
     * Expects text already encoded by the send button. The message appears in the list only after
     * the server returns it, not when the button is pressed.
     */
    public void sendMessage(String message) {
        apiService.CHATADD_RES_CALL(userId, randomUserId, message).enqueue(new Callback<OneToOneChatResponse>() {
            @Override
            public void onResponse(Call<OneToOneChatResponse> call, Response<OneToOneChatResponse> response) {
                // An error answer has no body: handled as a failure.
                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                if (response.body().getSuccess() == 1) {
                    chatAdapter.addMessage(response.body().getResponse());
                    // Advancing lastChatId to the sent message means the next poll asks from this
                    // message on.
                    lastChatId = response.body().getResponse().getOnchatid();
                    Log.d("MSGID", "" + lastChatId);
                    scrollToBottom(random_chatlive.this);

                }
                if (response.body().getSuccess() == 0) {
                    Log.i("Login_response", "" + response.body().toString());
                    Toast.makeText(getApplicationContext(), response.body().getMessage() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OneToOneChatResponse> call, Throwable t) {
                Log.d("Login_response", "" + t);
                // The message was not sent: it goes back into the input.
                messageInput.setText(StringUtils.decode(message));
            }
        });
    }

    /**
     * Loads the full history for this pair of users once. It also closes the loading dialog that
     * onCreate opened, both on an answer and on failure.
     */
    public void loadRandomChatList() {
        loading = true;
        progressBar.setVisibility(View.VISIBLE);

        apiService.RANDOME_CHATLIST_RES_CALL(userId, randomUserId).enqueue(new Callback<RandomChatListResponse>() {
            @Override
            public void onResponse(Call<RandomChatListResponse> call, Response<RandomChatListResponse> response) {
                LoadingDialogHelper.dismiss();
                // Any exception while handling the answer is caught here and printed.
                try {
                    if (response.body().getSuccess() == 1) {
                        Log.d("Post", "" + response.body().getMessage());

                        for (int i = 0; i < response.body().getChatResponce().size(); i++) {
                            loadedMessages.add(response.body().getChatResponce().get(i));
                        }
                        Log.d("postsize", "" + loadedMessages.size());

                        // The last-seen text arrives encoded and is decoded for display.
                        lastSeenView.setText(StringUtils.decode(response.body().getLastseen()));

                        // Replaces the whole contents of messages with the history.
                        chatAdapter.setMessages(loadedMessages);
                        // Takes the id of the last history entry so polling continues from it. An
                        // empty history leaves lastChatId as it was.
                        if (!loadedMessages.isEmpty()) {
                            lastChatId = loadedMessages.get(loadedMessages.size()-1).getOnchatid();
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                    if (response.body().getSuccess() == 0) {
                        Log.i("Post", "" + response.body().getMessage());
                        Snackbar.make(findViewById(android.R.id.content), "" + response.body().getMessage(), Snackbar.LENGTH_SHORT).show();

                        progressBar.setVisibility(View.GONE);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RandomChatListResponse> call, Throwable t) {
                LoadingDialogHelper.dismiss();
                loading = false;
                progressBar.setVisibility(View.GONE);
                Log.d("Post", "" + t);
            }
        });
    }

    /**
     * Inner adapter that reads the screen's messages list and userId directly, so every change to
     * the list goes through addMessage or setMessages.
     */
    public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public int startCount = messages.size();

        /**
         * A null message is dropped, and so is one already shown (overlapping polls can bring the
         * same message), but the list is still refreshed.
         */
        public void addMessage(ChatUser message) {
            if (message != null && !isShown(message.getOnchatid())) {
                messages.add(message);
            }

            notifyDataSetChanged();
        }

        /**
         * Scans every shown message for the id. A null id never matches, so messages without an id
         * are always added.
         */
        public boolean isShown(String chatId) {
            for (ChatUser shown : messages) {
                if (chatId != null && chatId.equals(shown.getOnchatid())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The parameter hides the field of the same name, so the screen's list is reached through
         * random_chatlive.this. A null argument leaves the list empty.
         */
        public void setMessages(ArrayList<ChatUser> messages) {
            random_chatlive.this.messages.clear();
            if (messages != null) {
                random_chatlive.this.messages.addAll(messages);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        /**
         * Messages from this user (userid equal to userId, ignoring case) get type 0 and the
         * right-hand layout; all others get type 1 and the left-hand layout.
         */
        @Override
        public int getItemViewType(int position) {

            if (messages.get(position).getUserid().equalsIgnoreCase(userId))
                return viewType = 0;

            else
                return viewType = 1;
        }


        /**
         * The types match getItemViewType; since that method returns only 0 or 1, the default
         * branch is not reached through it.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            switch (viewType) {
                case 0:
                    return new RightViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right, parent, false));
                case 1:
                    return new LeftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left, parent, false));

                default:
                    return null;
            }
        }

        /**
         * Row for the other user's messages; unlike the right-hand row it has a report area
         * (layout1).
         */
        public class LeftViewHolder extends RecyclerView.ViewHolder {
            public TextView messageText, usernameText;
            public CircleImageView profileImage;
            public LinearLayout reportLayout;

            public LeftViewHolder(View itemView) {
                super(itemView);
                messageText = itemView.findViewById(R.id.textView);
                usernameText = itemView.findViewById(R.id.username);
                profileImage = itemView.findViewById(R.id.profile_image);
                reportLayout = itemView.findViewById(R.id.layout1);
            }
        }

        public class RightViewHolder extends RecyclerView.ViewHolder {
            public TextView messageText, usernameText;
            public CircleImageView profileImage;

            public RightViewHolder(View itemView) {
                super(itemView);
                messageText = itemView.findViewById(R.id.textView);
                usernameText = itemView.findViewById(R.id.username);
                profileImage = itemView.findViewById(R.id.profile_image);
            }
        }


        /**
         * Text fields arrive encoded and are decoded before display; Glide loads the sender's
         * profile picture into the row.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            switch (holder.getItemViewType()) {
                // 0 = own message, 1 = other user's message

                case 0:

                    RightViewHolder rightViewHolder = (RightViewHolder) holder;
                    String myMessage = StringUtils.decode(messages.get(position).getChatName());
                    String myUsername = StringUtils.decode(messages.get(position).getUserName());

                    rightViewHolder.usernameText.setText(myUsername);
                    rightViewHolder.messageText.setText(myMessage);

                    Glide.with(random_chatlive.this).asBitmap().load(messages.get(position).getUserProfile()).into(rightViewHolder.profileImage);

                    break;

                case 1:

                    LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
                    String message = StringUtils.decode(messages.get(position).getChatName());
                    String clientUsername = StringUtils.decode(messages.get(position).getUserName());
                    leftViewHolder.messageText.setText(message);
                    leftViewHolder.usernameText.setText(clientUsername);

                    Glide.with(random_chatlive.this).asBitmap().load(messages.get(position).getUserProfile()).into(leftViewHolder.profileImage);
                    // Both report choices do the same thing: close the dialog, hide this row's
                    // report area and show a toast.
                    leftViewHolder.reportLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogPlus.newDialog(random_chatlive.this)
                                    .setContentHolder(new ViewHolder(R.layout.alert_dialog_report)).setGravity(Gravity.CENTER).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(DialogPlus dialog, View view) {
                                    switch (view.getId()) {
                                        case R.id.tvIncorrectGender:

                                            dialog.dismiss();
                                            leftViewHolder.reportLayout.setVisibility(View.GONE);

                                            Toast.makeText(random_chatlive.this, "We Will take Action Soon", Toast.LENGTH_SHORT).show();
                                            break;
                                        case R.id.tvBehaviour:

                                            dialog.dismiss();
                                            leftViewHolder.reportLayout.setVisibility(View.GONE);

                                            Toast.makeText(random_chatlive.this, "We Will take Action Soon", Toast.LENGTH_SHORT).show();
                                            break;

                                    }
                                }
                            })
                                    .create()
                                    .show();
                        }
                    });

                    break;

            }
        }


    }


    /**
     * Same emoji setup as on the login screen: bundled data with replaceAll on, and callbacks that
     * only log.
     */
    public final void initEmojiCompat() {
        EmojiCompat.Config config = new BundledEmojiCompatConfig(getApplicationContext());

        config.setReplaceAll(true).registerInitCallback(new EmojiCompat.InitCallback() {
            @Override
            public void onInitialized() {
                Log.i("Emojis", "EmojiCompat initialized");
            }

            @Override
            public void onFailed(Throwable throwable) {
                Log.d("Emojis", "EmojiCompat initialization failed", throwable);
            }
        });
        EmojiCompat.init(config);
    }

    /**
     * The 200 ms delay gives the adapter's refresh time to take effect before scrolling. With 12
     * items it scrolls to position 11.
     */
    public final void scrollToBottomDelayed() {
        chatRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                chatRecycler.scrollToPosition(chatRecycler.getAdapter().getItemCount() - 1);
            }
        }, 200);
    }

    /**
     * When online: notice dialog, loading dialog, ads, ids, views, list setup, history load, send
     * button, then the poll. Offline, only a toast is shown and no polling starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initEmojiCompat();

        setContentView(R.layout.activity_random_chat);
        if (NetworkUtil.isConnected(this)) {
            noticeDialog = new Dialog(this, R.style.Transparent);

            noticeDialog.setContentView(R.layout.notice_lay);
            noticeDialog.findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeDialog.dismiss();
                }
            });
            // The notice is shown only if the screen is not already closing.
            if (!isFinishing()) {
                noticeDialog.show();
            }
            // Closed by loadRandomChatList's callbacks.
            LoadingDialogHelper.show(random_chatlive.this, "please Wait");

            adConfig = new AdPrefs(this);
            // Ads run only when the stored ad status is exactly "1".
            if (adConfig.getAdd_Status().equals("1")) {
                InterstitialAds.showFallbackAd(this);

                InterstitialAds.showInterstitial(this);
                FrameLayout nativeAdContainer = findViewById(R.id.nativeAdContainer2);

                NativeAdLoader.showNativeAdInContainer(this, nativeAdContainer);

            }
            userId = PrefsHelper.getString(getApplicationContext(), "USERID");

            findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }

            });

            apiService = ApiServiceFactory.getAPIService();
            sendRipple = findViewById(R.id.metr_btn);

            profileImage = findViewById(R.id.profile);
            usernameView = findViewById(R.id.username);
            lastSeenView = findViewById(R.id.lastseen);
            progressBar = findViewById(R.id.progress);
            messageInput = findViewById(R.id.txtInput);
            sendButton = findViewById(R.id.send_btn);
            profileLayout = findViewById(R.id.rr_profile);

            Intent intent = getIntent();
            if (intent != null) {
                randomUserId = intent.getStringExtra("RANDOMEUSERID");
                randomUserName = intent.getStringExtra("RANDOMEUSERname");
                randomUserImage = intent.getStringExtra("RANDOMEUSERimage");

                Glide.with(getApplicationContext()).load(randomUserImage).centerCrop().placeholder(R.drawable.place_holder).into(profileImage);
                usernameView.setText(StringUtils.decode(randomUserName));


            }
            // All three callbacks run the same check, so the send wrapper is shown exactly when
            // the input holds text.
            messageInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (messageInput.getText().toString().equalsIgnoreCase("")) {

                        sendRipple.setVisibility(View.GONE);
                    } else {

                        sendRipple.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (messageInput.getText().toString().equalsIgnoreCase("")) {

                        sendRipple.setVisibility(View.GONE);
                    } else {

                        sendRipple.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (messageInput.getText().toString().equalsIgnoreCase("")) {

                        sendRipple.setVisibility(View.GONE);
                    } else {

                        sendRipple.setVisibility(View.VISIBLE);
                    }

                }
            });


            chatAdapter = new ChatAdapter();

            // stackFromEnd makes a short conversation sit at the bottom of the list, next to the
            // input.
            layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setStackFromEnd(true);
            layoutManager.setSmoothScrollbarEnabled(true);

            chatRecycler = findViewById(R.id.list_msg);
            chatRecycler.setLayoutManager(layoutManager);

            chatRecycler.setItemAnimator(new DefaultItemAnimator());

            chatRecycler.setAdapter(chatAdapter);
            chatRecycler.setHasFixedSize(true);

            // This animator, with 1000 ms add and remove times, replaces the default one set
            // above.
            RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
            animator.setAddDuration(1000);
            animator.setRemoveDuration(1000);

            chatRecycler.setItemAnimator(animator);


            // The history request goes out before the first poll, which fires one second later.
            loadRandomChatList();
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The input is cleared at once; if sending fails, sendMessage puts the text
                    // back.
                    String message = StringUtils.encode(messageInput.getText().toString());
                    sendMessage(message);
                    messageInput.setText("");


                }
            });

            // Poll the server for new messages every second
            pollHandler = new Handler();
            // The first run is after 1 s. Each run schedules the next before fetching, so polls go
            // out every second whether or not earlier ones have answered. Overlapping answers are
            // why addMessage skips ids it already shows.
            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pollHandler.postDelayed(this, 1000);
                    fetchChats(lastChatId);
                    Log.d("MSGID", "" + lastChatId);
                }
            }, 1000);

        } else {
            ToastUtil.showMessage(this, getString(R.string.network_error));
        }
    }

    /** Polling stops with the screen. */
    @Override
    public void onDestroy() {
        // Removing all callbacks on pollHandler (a null token matches everything) drops the
        // pending poll, so fetchChats stops after the screen closes.
        super.onDestroy();
        if (pollHandler != null) {
            pollHandler.removeCallbacksAndMessages(null);
        }
    }
}
