/*
 * Runs the chat of one room chosen in random_group. When online, onCreate reads the room extras,
 * fills the header, loads the full history with loadMessages and starts a poll that every 3
 * seconds asks loadNewMessages for messages after lastMessageId. sendMessage posts the typed text
 * and appends the server's copy. All three requests append to or replace the shared messages list
 * behind MessageAdapter, and all three move lastMessageId forward, so the poll only fetches what
 * is not yet shown. The header's online counter is a local count driven by handler and restarted
 * in onResume; onDestroy clears both handlers.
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
import com.weldatix.randomvideochat.random_activity.random_ActivityMain;

import de.hdodenhof.circleimageview.CircleImageView;

import ads.InterstitialAds;
import ads.NativeAdLoader;
import ads.remote.AdPrefs;

import app.api.ApiService;
import app.api.ApiServiceFactory;
import app.api.ChatInfo;
import app.api.ChatInfoResponse;
import app.api.NewMessageResponse;

import prefs.PrefsHelper;
import text.StringUtils;
import util.NetworkUtil;
import util.ToastUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class random_main extends AppCompatActivity {

    public RecyclerView messageList;

    public String roomId;
    public String roomImage;
    public String onlineNumber;
    public String roomName;
    /**
     * Holds the last value returned by getItemViewType: 0 for the user's own message, 1 for any
     * other.
     */
    public Integer viewType;
    public LinearLayoutManager layoutManager;
    public ProgressBar progressBar;
    public ApiService apiService;
    /**
     * The list MessageAdapter shows; addMessage appends to it and setMessages replaces its
     * contents.
     */
    public ArrayList<ChatInfo> messages = new ArrayList<ChatInfo>();
    /**
     * History gathered by loadMessages, then copied into messages.
     */
    public ArrayList<ChatInfo> allMessages = new ArrayList<ChatInfo>();
    public EditText inputText;
    public ImageView sendButton;
    public String userId;
    public CircleImageView profileImage;
    public TextView usernameText;
    public MessageAdapter messageAdapter;
    public TextView lastSeenText;
    /**
     * Polling cursor: the chat id of the newest message known here. It is null until the history,
     * a send or a poll sets it.
     */
    public String lastMessageId;
    public LinearLayout profileLayout;
    public MaterialRippleLayout rippleButton;
    /**
     * Created only on the online path of onCreate, so it is null otherwise; onDestroy checks for
     * that.
     */
    public Handler pollHandler;
    public boolean hasLoaded = false;
    public boolean isLoading = false;
    public Dialog noticeDialog;
    public AdPrefs config;
    public int pollInterval = 10000;
    public int pageIndex = 1;
    /**
     * Built while the activity is constructed on the main thread, so posts run there; it drives
     * only the online counter.
     */
    public Handler handler = new Handler();


    /**
     * Next number the counter shows; randomDelay is the bound it stops before. With a count of
     * 5000 and a bound of 5003, the texts are 5000, 5001 and 5002, five seconds apart.
     */
    public int onlineCount = 0;
    public long randomDelay = 0;


    // Shows the current count, then counts up every 5 seconds until it reaches randomDelay
    public Runnable onlineCountUpdater = new Runnable() {
        @Override
        public void run() {
            int count = onlineCount;
            // A string of digits holds no format specifiers, so String.format returns it
            // unchanged.
            String countText = String.format(count + "");
            lastSeenText.setText(countText + " Online Users");

            onlineCount++;

            // The chain ends once the count reaches randomDelay, also when the target is below
            // the start or several chains count together.
            if (onlineCount < randomDelay) {
                handler.postDelayed(this, 5000);
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs before setContentView so EmojiCompat is configured before the layout's views are
        // created.
        initEmojiCompat();
        setContentView(R.layout.activity_chat_activity);
        if (NetworkUtil.isConnected(this)) {
            noticeDialog = new Dialog(this, R.style.Transparent);
            noticeDialog.setContentView(R.layout.notice_lay);
            View accept = noticeDialog.findViewById(R.id.accept);
            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noticeDialog.dismiss();
                }
            });
            // A dialog must not be shown for an activity that is already finishing.
            if (!isFinishing()) {
                noticeDialog.show();
            }
            config = new AdPrefs(this);
            if (config.getAdd_Status().equals("1")) {
                InterstitialAds.showFallbackAd(this);
                InterstitialAds.showInterstitial(this);
                FrameLayout container = findViewById(R.id.nativeAdContainer2);
                NativeAdLoader.load(this, container);
            }
            Intent intent = getIntent();
            // Missing extras leave the room fields null.
            if (intent != null) {
                roomId = intent.getStringExtra("RoomID");
                roomImage = intent.getStringExtra("Roomimage");
                onlineNumber = intent.getStringExtra("Roomonlinenumber");
                roomName = intent.getStringExtra("Roomname");


            }
            // The stored user id is sent with history and send requests and marks which messages
            // are the user's own.
            userId = PrefsHelper.getValue(getApplicationContext(), "USERID");
            ImageView backBtn = findViewById(R.id.back_btn);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            apiService = ApiServiceFactory.getAPIService();

            rippleButton = findViewById(R.id.metr_btn);
            profileImage = findViewById(R.id.profile);
            usernameText = findViewById(R.id.username);
            lastSeenText = findViewById(R.id.lastseen);
            progressBar = findViewById(R.id.progress);
            inputText = findViewById(R.id.txtInput);
            sendButton = findViewById(R.id.send_btn);
            profileLayout = findViewById(R.id.rr_profile);
            Glide.with(getApplicationContext()).load(roomImage).centerCrop().placeholder(R.drawable.place_holder).into(profileImage);

            String name=roomName;
            String names = StringUtils.format(name);
            usernameText.setText(names);

            String number=onlineNumber;
            // This text only shows until the counter's first run replaces it.
            String numbers = StringUtils.format(number+"  Online User ");
            lastSeenText.setText(numbers);
            // Even with no delay, the runnable waits until the main thread finishes its current
            // message, then overwrites the text set above with whatever onlineCount holds then.
            handler.postDelayed(onlineCountUpdater, 0);
            // All three callbacks show the ripple button only while the input is non-empty;
            // beforeTextChanged sees the old text, so the state after each edit comes from the
            // other two.
            inputText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (inputText.getText().toString().equalsIgnoreCase("")) {
                        rippleButton.setVisibility(View.GONE);

                    } else {
                        rippleButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (inputText.getText().toString().equalsIgnoreCase("")) {

                        rippleButton.setVisibility(View.GONE);
                    } else {

                        rippleButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (inputText.getText().toString().equalsIgnoreCase("")) {

                        rippleButton.setVisibility(View.GONE);
                    } else {

                        rippleButton.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Created empty, since messages has no entries yet; loadMessages fills it later.
            messageAdapter = new MessageAdapter();


            layoutManager = new LinearLayoutManager(getApplicationContext(),
                    LinearLayoutManager.VERTICAL,
                    false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Stacking from the end keeps a short chat at the bottom of the list, next to the
            // input.
            layoutManager.setStackFromEnd(true);

            layoutManager.setSmoothScrollbarEnabled(true);

            messageList = findViewById(R.id.list_msg);
            messageList.setLayoutManager(layoutManager);
            messageList.setItemAnimator(new DefaultItemAnimator());
            messageList.setAdapter(messageAdapter);
            messageList.setHasFixedSize(true);
            // This animator replaces the one set above; adds and removes fade over one second.
            RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
            animator.setAddDuration(1000);
            animator.setRemoveDuration(1000);
            messageList.setItemAnimator(animator);

            // Must follow the adapter and progress bar setup, because its callback uses both.
            loadMessages();
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is escaped before sending, and the field is cleared at once without
                    // waiting for the answer.
                    String newMessage = StringUtils.escape(inputText.getText().toString());
                    sendMessage(newMessage);
                    inputText.setText("");
                }
            });
            pollHandler = new Handler();

            // Polls for new messages every 3 seconds
            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pollHandler.postDelayed(this,3000);

                    loadNewMessages(lastMessageId);
                    Log.d("MSGID", "" + lastMessageId);
                }
            }, 3000);


        } else {
            ToastUtil.show(this, "" + getString(R.string.network_error));
        }

    }

    /**
     * Appends each message the answer holds in order, moving the cursor and scrolling after each
     * one. For an answer with ids 41 and 42, both are added and the cursor ends at 42.
     */
    public void loadNewMessages(String afterMessageId) {


        apiService.CHAT_RES_CALL_NEW(afterMessageId, roomId).enqueue(new Callback<ChatInfoResponse>() {
            @Override
            public void onResponse(Call<ChatInfoResponse> call, Response<ChatInfoResponse> response) {
                // An error answer has no body, and an answer may lack the success field.
                if (response.body() == null || response.body().getSuccess() == null) {
                    return;
                }
                if (response.body().getSuccess() == 1) {
                    for (int a = 0; a < response.body().getChatResponce().size(); a++) {
                        messageAdapter.addMessage(response.body().getChatResponce().get(a));
                        lastMessageId = response.body().getChatResponce().get(a).getChat_id();

                        scrollToBottom();
                    }

                }
                // A failure answer is only logged; nothing is shown to the user.
                if (response.body().getSuccess() == 0) {
                    Log.i("Login_response", "" + response.body().toString());
                }

            }


            @Override
            public void onFailure(Call<ChatInfoResponse> call, Throwable t) {

                Log.d("Login_response", "" + t);

            }
        });
    }

    /**
     * On success the server's copy of the message is appended and becomes the cursor, so the next
     * poll asks only for later messages.
     */
    public void sendMessage(String message) {

        apiService.NEW_MEASSGE_RES_CALL(userId, roomId, message).enqueue(new Callback<NewMessageResponse>() {
            @Override
            public void onResponse(Call<NewMessageResponse> call, Response<NewMessageResponse> response) {
                // An error answer has no body; like a failure, it is only logged.
                if (response.body() == null) {
                    Log.d("Login_response", "" + response.code());
                    return;
                }
                if (response.body().getSuccess() == 1) {


                    // A poll that already brought this message makes addMessage skip it, because
                    // isShown finds its id.
                    messageAdapter.addMessage(response.body().getResponse());
                    lastMessageId = response.body().getResponse().getChat_id();
                    Log.d("MSGID", "" + lastMessageId);
                    scrollToBottom();

                }
                if (response.body().getSuccess() == 0) {
                    Log.i("Login_response", "" + response.body().toString());
                    Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<NewMessageResponse> call, Throwable t) {

                Log.d("Login_response", "" + t);

            }
        });
    }

    /**
     * Requests the room's whole history with an empty third argument and shows the progress bar
     * until an answer arrives.
     */
    public void loadMessages() {
        isLoading = true;
        progressBar.setVisibility(View.VISIBLE);


        String chat = "";
        apiService.CHAT_RES_CALL(userId, roomId, chat).enqueue(new Callback<ChatInfoResponse>() {
            @Override
            public void onResponse(Call<ChatInfoResponse> call, final Response<ChatInfoResponse> response) {
                try {
                    if (response.body().getSuccess() == 1) {
                        Log.d("Post", "" + response.body().getMessage());
                        for (int a = 0; a < response.body().getChatResponce().size(); a++) {

                            allMessages.add(response.body().getChatResponce().get(a));
                        }
                        Log.d("postsize", "" + allMessages.size());
                        // Replaces whatever the adapter showed with the history; messages a poll
                        // added earlier are dropped unless the history contains them.
                        messageAdapter.setMessages(allMessages);
                        // An empty history leaves the polling cursor unset.
                        if (!allMessages.isEmpty()) {
                            lastMessageId = allMessages.get(allMessages.size() - 1).getChat_id();
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                    // On a failure answer the server's message is shown in a snackbar and the list
                    // stays as it was.
                    if (response.body().getSuccess() == 0) {
                        Log.i("Post", "" + response.body().getMessage());
                        Snackbar snackbar = Snackbar
                                .make(findViewById(android.R.id.content), "" + response.body()
                                        .getMessage(), Snackbar.LENGTH_SHORT);
                        snackbar.show();
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


            }


            @Override
            public void onFailure(Call<ChatInfoResponse> call, Throwable t) {
                // In the shown code only this failure path resets isLoading.
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                Log.d("Post", "" + t);

            }
        });
    }

    /**
     * Backed by the activity's messages list and userId, so it needs no data of its own.
     */
    public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds messages.size() when the adapter was built, which is 0 for the one built in
         * onCreate.
         */
        public int initialCount = messages.size();

        public MessageAdapter() {

        }

        /**
         * A null message is not added, nor one already shown (overlapping polls and sends can
         * bring the same message), but the list is still notified.
         */
        public void addMessage(ChatInfo message) {
            if (message != null && !isShown(message.getChat_id())) {
                messages.add(message);
            }
            notifyDataSetChanged();
        }

        /**
         * Linear scan over every shown message; a null id never matches, so messages without an id
         * are always added.
         */
        public boolean isShown(String chatId) {
            for (ChatInfo shown : messages) {
                if (chatId != null && chatId.equals(shown.getChat_id())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Clears messages before copying, so it must not be given the messages list itself, which
         * would then be emptied first. Later changes to the argument list do not reach the
         * adapter.
         */
        public void setMessages(ArrayList<ChatInfo> newMessages) {
            messages.clear();
            if (newMessages != null) {
                messages.addAll(newMessages);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        // Own messages use view type 0, everyone else's 1
        @Override
        public int getItemViewType(int position) {
            // Case-insensitive match against the stored user id.
            if (messages.get(position).getUserId().equalsIgnoreCase(userId)) {
                viewType = 0;
                return viewType;
            } else {
                viewType = 1;
                return viewType;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType returns only 0 or 1, so one of the first two cases always applies.
            switch (viewType) {
                case 0:
                    View view1 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_chat_right, parent, false);
                    return new RightViewHolder(view1);
                case 1:
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_chat_left, parent, false);
                    return new LeftViewHolder(view);
                default:
                    return null;
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String userName;
            // Own messages bind to the right-hand layout without a report control; others bind to
            // the left-hand one with it.
            switch (holder.getItemViewType()) {

                case 0:
                    final RightViewHolder viewHolder = (RightViewHolder) holder;
                    String chatName = messages.get(position).getChatName();
                    String messageText = StringUtils.format(chatName);
                    userName = messages.get(position).getUserName();
                    String displayName = StringUtils.format(userName);
                    viewHolder.nameText.setText(displayName);
                    viewHolder.messageText.setText(messageText);

                    // Loading with the activity ties the image request to this screen's lifecycle.
                    Glide.with(random_main.this).asBitmap().load(messages.get(position).getUserProfile()).into(viewHolder.avatar);

                    break;
                case 1:
                    final LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
                    String leftChatName = messages.get(position).getChatName();
                    String leftMessageText = StringUtils.format(leftChatName);
                    userName = messages.get(position).getUserName();
                    String leftDisplayName = StringUtils.format(userName);
                    leftViewHolder.messageText.setText(leftMessageText);
                    leftViewHolder.nameText.setText(leftDisplayName);
                    Glide.with(random_main.this).asBitmap().load(messages.get(position).getUserProfile()).into(leftViewHolder.avatar);
                    // Both report choices only close the dialog, hide this row's report control
                    // and show a toast; no request is made here.
                    leftViewHolder.reportLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogPlus.newDialog(random_main.this)
                                    .setContentHolder(new ViewHolder(R.layout.alert_dialog_report))
                                    .setGravity(Gravity.CENTER)
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(DialogPlus dialog, View view) {
                                            // Taps on any other view of the dialog do nothing.
                                            int id = view.getId();
                                            if (id == R.id.tvBehaviour) {
                                                dialog.dismiss();
                                                leftViewHolder.reportLayout.setVisibility(View.GONE);
                                                Toast.makeText(random_main.this, "We Will take Action Soon", Toast.LENGTH_SHORT).show();
                                            } else if (id == R.id.tvIncorrectGender) {
                                                dialog.dismiss();
                                                leftViewHolder.reportLayout.setVisibility(View.GONE);
                                                Toast.makeText(random_main.this, "We Will take Action Soon", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    }).create().show();
                        }
                    });
                    break;
            }

        }


        public class RightViewHolder extends RecyclerView.ViewHolder {
            public TextView messageText, nameText;
            public CircleImageView avatar;


            public RightViewHolder(View view) {
                super(view);
                messageText = view.findViewById(R.id.textView);
                nameText = view.findViewById(R.id.username);
                avatar = view.findViewById(R.id.profile_image);
            }
        }

        public class LeftViewHolder extends RecyclerView.ViewHolder {
            public TextView messageText, nameText;
            public CircleImageView avatar;
            public LinearLayout reportLayout;


            public LeftViewHolder(View view) {
                super(view);
                messageText = view.findViewById(R.id.textView);
                nameText = view.findViewById(R.id.username);
                avatar = view.findViewById(R.id.profile_image);
                reportLayout = view.findViewById(R.id.layout1);
            }
        }


    }


    public final void initEmojiCompat() {
        EmojiCompat.Config config = new BundledEmojiCompatConfig(getApplicationContext());

        // Replace-all makes EmojiCompat draw every emoji with the bundled font, not just those the
        // system cannot show; the callbacks only log the result.
        config.setReplaceAll(true).registerInitCallback(new EmojiCompat.InitCallback() {
            @Override
            public void onFailed(Throwable throwable) {
                Log.d("Emojis", "EmojiCompat initialization failed", throwable);
            }

            @Override
            public void onInitialized() {
                Log.i("Emojis", "EmojiCompat initialized");
            }
        });

        EmojiCompat.init(config);
    }


    /**
     * The 200 ms delay lets the list lay out the newly added item first; with ten messages the
     * target is position 9.
     */
    public final void scrollToBottom() {
        messageList.postDelayed(new Runnable() {
            @Override
            public void run() {
                messageList.scrollToPosition(messageList.getAdapter().getItemCount() - 1);
            }
        }, 200);
    }

    /**
     * Restarts the count at 5000 with a new bound, first showing after 5 seconds. If the bound is
     * at or below 5000, 5000 is shown once and the chain ends.
     */
    public final void startOnlineCounter() {
        onlineCount = 5000;
        randomDelay = random_ActivityMain.randomInRange(3000, 10000);

        handler.postDelayed(onlineCountUpdater, 5000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline, onCreate set up no views, so there is no counter to show.
        if (lastSeenText != null) {
            startOnlineCounter();
        }
    }

    /** The counter and the poll stop with the screen. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending post on the handler, so no counter run outlives the
        // screen.
        handler.removeCallbacksAndMessages(null);
        if (pollHandler != null) {
            pollHandler.removeCallbacksAndMessages(null);
        }
    }

}
