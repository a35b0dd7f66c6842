package com.weldatix.randomvideochat.random_extra.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import api.ApiClient;
import api.ApiService;
import data.AppPrefs;
import model.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs while the search screen is open; when the app's task is removed (swiped away) it takes the user out of the
 * match queue, as leaving the screen with back does.
 */
public class WatchService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        ApiClient.getInstance().create(ApiService.class)
                .leaveRoom(AppPrefs.getString(AppPrefs.KEY_USER_ID, "", this))
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
