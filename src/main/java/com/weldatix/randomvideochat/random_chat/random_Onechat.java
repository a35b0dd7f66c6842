/*
 * Lists other users fetched from the server for one-to-one chat. Online, onCreate shows ads when
 * the ad status is "1", builds the API service, and wires up the list and back button. It then
 * calls loadUsers, which sends the stored USERID and fills the list through UserAdapter. Tapping a
 * row opens the live chat screen with that user's id, image and name. Offline, only a toast
 * appears and no request is made. Back always opens the type-selection screen.
 */
package com.weldatix.randomvideochat.random_chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_activity.random_Select_App_type;

import de.hdodenhof.circleimageview.CircleImageView;

import ads.InterstitialAds;
import ads.NativeAdLoader;

import app.api.ApiService;
import app.api.ApiServiceFactory;
import app.api.UserDisplayResponse;
import app.api.UserItem;

import java.util.ArrayList;

import ads.remote.AdPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.NetworkUtil;
import util.ToastUtil;

import prefs.PrefsHelper;

import text.StringUtils;

public class random_Onechat extends AppCompatActivity {
    public AdPrefs adConfig;
    public RecyclerView userList;
    public UserAdapter userAdapter;
    public ImageView backButton;
    /**
     * Assigned only on the online path; loadUsers dereferences it, so loadUsers must run after
     * that assignment.
     */
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneto_onelist);

        if (NetworkUtil.isConnected(this)) {
            adConfig = new AdPrefs(this);
            if (adConfig.getAdd_Status().equals("1")) {
                InterstitialAds.showFallbackAd(this);
                InterstitialAds.showInterstitial(this);
                FrameLayout native_ad_container2 = findViewById(R.id.nativeAdContainer2);
                NativeAdLoader.loadSecondary(this, native_ad_container2);
            }

            apiService = ApiServiceFactory.getAPIService();
            Log.d("sdadasdasd", "USerID" + PrefsHelper.get(getApplicationContext(), "USERID"));


            userList = findViewById(R.id.list_teg);


            backButton = findViewById(R.id.back_btn);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            // A grid with a span count of 1 lays the rows out as a single vertical column.
            GridLayoutManager mGroupLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
            userList.setLayoutManager(mGroupLayoutManager);
            loadUsers();
        } else {
            ToastUtil.show(random_Onechat.this, "" + getString(R.string.network_error));
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), random_Select_App_type.class));

    }

    /**
     * Blocks the screen with a non-cancelable progress dialog. Both callbacks dismiss it first, so
     * it closes on success, on an error answer and on failure alike. The request runs
     * asynchronously, and Retrofit delivers callbacks on the Android main thread, which lets
     * onResponse touch the list directly.
     */
    public final void loadUsers() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The user id is read from stored preferences under "USERID" and sent with the request;
        // the response carries the users to display.
        Call<UserDisplayResponse> loginRes = apiService.DISPLAY_RES_CALL(PrefsHelper.get(getApplicationContext(), "USERID"));
        loginRes.enqueue(new Callback<UserDisplayResponse>() {
            @Override
            public void onResponse(Call<UserDisplayResponse> call, Response<UserDisplayResponse> response) {
                progressDialog.dismiss();
                // An error answer has no body; like a failure, it is only logged.
                if (response.body() == null) {
                    Log.d("Login_response", "" + response.code());
                    return;
                }
                // Copies the returned users one by one into a fresh list; an empty result leaves
                // the screen with no rows.
                ArrayList<UserItem> userDisplay = new ArrayList<UserItem>();
                for (int i = 0; i < response.body().getUserdisplay().size(); i++) {
                    userDisplay.add(response.body().getUserdisplay().get(i));
                }

                // A new adapter is built for each response, replacing any earlier one on the list.
                userAdapter = new UserAdapter(getApplicationContext(), userDisplay);
                userList.setAdapter(userAdapter);
            }

            @Override
            public void onFailure(Call<UserDisplayResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.d("Login_response", "" + t);
            }
        });
    }

    /**
     * Binds each UserItem to a row with a name, an avatar and a tap target. It holds the list it
     * is given and reads it by position on each bind and each tap.
     */
    public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {
        public ArrayList<UserItem> users;

        public UserAdapter(Context context, ArrayList<UserItem> users) {
            this.users = users;

        }

        @Override
        public void onBindViewHolder(UserViewHolder holder, int position) {
            holder.username.setText(StringUtils.toDisplayText(users.get(position).getUsername()));

            // The listener captures the position from this bind and uses it to look up the user's
            // id, image and name when tapped.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(getApplicationContext(), random_chatlive.class);
                    i.putExtra("RANDOMEUSERID", users.get(position).getUserid());
                    i.putExtra("RANDOMEUSERimage", users.get(position).getProfileimage());
                    i.putExtra("RANDOMEUSERname", users.get(position).getUsername());
                    startActivity(i);
                }
            });
            // A null image URL still goes through Glide with an empty string, so the placeholder
            // replaces any stale image left in a recycled row.
            if (users.get(position).getProfileimage() != null) {
                Glide.with(getApplicationContext()).load(users.get(position).getProfileimage()).centerCrop()
                        .placeholder(R.drawable.place_holder)
                        .into(holder.avatar);
            } else {
                Glide.with(getApplicationContext()).load("").centerCrop()
                        .placeholder(R.drawable.place_holder)
                        .into(holder.avatar);
            }


        }

        @Override
        public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
            View itemView = inflater.inflate(R.layout.item_random_user, parent, false);
            return new UserViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return this.users.size();
        }

        /**
         * Looks up the three row views once per inflated row, so rebinding a recycled row needs no
         * further findViewById calls.
         */
        public class UserViewHolder extends RecyclerView.ViewHolder {
            public TextView username;
            public LinearLayout itemLayout;
            public CircleImageView avatar;

            public UserViewHolder(View itemView) {
                super(itemView);
                this.username = itemView.findViewById(R.id.tv_username);
                this.itemLayout = itemView.findViewById(R.id.ll_full1);
                this.avatar = itemView.findViewById(R.id.room_image);
            }
        }
    }
}
