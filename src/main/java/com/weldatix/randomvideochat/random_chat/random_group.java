/*
 * Lists chat rooms in a two-column grid and opens the chosen room's chat screen. When the device
 * is online, onCreate may show ads, wires the views and calls loadRooms, which fetches the room
 * list with a blocking progress dialog and builds a RoomAdapter from the answer. Tapping a card
 * starts random_main with the room's id, online number, image and name as extras. Offline, only a
 * toast is shown, so no list is loaded and the back button is not wired.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_activity.random_Select_App_type;

import ads.InterstitialAds;
import ads.NativeAdLoader;
import ads.remote.AdPrefs;

import app.api.ApiService;
import app.api.ApiServiceFactory;
import app.api.Room;
import app.api.RoomListResponse;

import prefs.PrefsHelper;
import text.StringUtils;
import util.NetworkUtil;
import util.ToastUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class random_group extends AppCompatActivity {
    public ApiService apiService;
    public RecyclerView roomList;
    public ImageView backButton;
    /**
     * Rebuilt on each successful loadRooms answer, so it holds only the latest list.
     */
    public RoomAdapter adapter;
    public AdPrefs config;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roomlist_activity);
        if (NetworkUtil.isConnected(this)) {
            config = new AdPrefs(this);
            // Ads run only when the stored status is exactly "1".
            if (config.getAdd_Status().equals("1")) {
                InterstitialAds.showFallbackAd(this);
                InterstitialAds.showInterstitial(this);
                FrameLayout container = findViewById(R.id.nativeAdContainer2);
                NativeAdLoader.load(this, container);
            }
            apiService = ApiServiceFactory.getAPIService();
            Log.d("sdadasdasd", "USerID" + PrefsHelper.getValue(getApplicationContext(), "USERID"));
            roomList = this.findViewById(R.id.list_teg);
            backButton = findViewById(R.id.back_btn);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });


            // A span count of 2 lays the room cards out in two columns.
            GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
            roomList.setLayoutManager(manager);

            // Must follow the setup above, because the callback uses roomList and the request uses
            // apiService.
            loadRooms();
        } else {
            ToastUtil.show(this, "" + getString(R.string.network_error));
        }

    }

    /**
     * The dialog cannot be cancelled, so it blocks the screen until one of the two callbacks
     * dismisses it. Retrofit delivers enqueue callbacks on the Android main thread, which is why
     * they may touch views directly.
     */
    public final void loadRooms() {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please Wait..");
        pd.setCancelable(false);
        pd.show();
        apiService.ROOM_RES_CALL().enqueue(new Callback<RoomListResponse>() {
            @Override
            public void onResponse(Call<RoomListResponse> call, Response<RoomListResponse> response) {
                pd.dismiss();
                // An error answer has no body; like a failure, it is only logged.
                if (response.body() == null) {
                    Log.d("Login_response", "" + response.code());
                    return;
                }
                // Copies each room from the answer in order, so an answer with three rooms gives
                // an adapter with three cards.
                ArrayList<Room> rooms = new ArrayList<>();
                for (int a = 0; a < response.body().getResponce().size(); a++) {
                    rooms.add(response.body().getResponce().get(a));
                }
                if (!rooms.isEmpty()) {
                    Log.i("size", "" + rooms.get(0).getRoomName());
                }
                adapter = new RoomAdapter(getApplicationContext(), rooms);
                roomList.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<RoomListResponse> call, Throwable t) {
                pd.dismiss();
                Log.d("Login_response", "" + t);

            }
        });

    }



    /**
     * Inner so that click handling can call the activity's startActivity and
     * getApplicationContext; the context argument is not kept.
     */
    public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.RoomViewHolder> {

        public ArrayList<Room> rooms;

        public RoomAdapter(Context context, ArrayList<Room> rooms) {
            this.rooms = rooms;
        }

        @Override
        public void onBindViewHolder(RoomViewHolder holder, int position) {
            // Name and online count both pass through StringUtils.format before display.
            String name = rooms.get(position).getRoomName();
            String roomName = StringUtils.format(name);
            holder.nameText.setText(roomName);

            String online = rooms.get(position).getOnlineNumber();
            String onlineCount = StringUtils.format(online);
            holder.onlineText.setText(onlineCount);
            // The listener reads the room at the position captured when this holder was bound.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These extra keys must match the ones random_main reads in its onCreate.
                    Intent i = new Intent(getApplicationContext(), random_main.class);
                    i.putExtra("RoomID", rooms.get(position).getRoomId());
                    i.putExtra("Roomonlinenumber", rooms.get(position).getOnlineNumber());
                    i.putExtra("Roomimage", rooms.get(position).getRoom_image());
                    i.putExtra("Roomname",rooms.get(position).getRoomName());
                    startActivity(i);

                }
            });

            // Each bind starts a new Glide load into the same ImageView, replacing any earlier
            // load on a recycled holder. With no image URL an empty string is loaded, so the
            // placeholder stays shown.
            if (rooms.get(position).getRoom_image() != null) {

                Glide.with(getApplicationContext()).load(rooms.get(position).getRoom_image())
                        .centerCrop().placeholder(R.drawable.place_holder).into(holder.roomImage);
            } else {

                Glide.with(getApplicationContext()).load("")
                        .centerCrop().placeholder(R.drawable.place_holder).into(holder.roomImage);
            }


        }

        @Override
        public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view is not attached here; RecyclerView adds it to the parent itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_roomlist, parent, false);
            return new RoomViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return rooms.size();
        }

        public class RoomViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText, onlineText;

            public RelativeLayout itemLayout;
            public ImageView roomImage;


            public RoomViewHolder(View view) {
                super(view);

                nameText = view.findViewById(R.id.roomname);
                onlineText = view.findViewById(R.id.tvonline);
                itemLayout = view.findViewById(R.id.ll_full);
                roomImage = view.findViewById(R.id.user_image);

            }
        }
    }

    /**
     * Back opens random_Select_App_type in place of the default back handling; the on-screen back
     * button routes here too.
     */
    @Override
    public void onBackPressed() {

        Intent i=new Intent(getApplicationContext(), random_Select_App_type.class);

        startActivity(i);
    }
}
