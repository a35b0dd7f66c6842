package com.weldatix.randomvideochat.random_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c7.c_2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_FakeCall.Receiver.JsonData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v2.d_2;
import v2.e_2;
import v2.j_2;
import v2.l_2;
import v2.m_2;
import v2.o_2;
import v2.p_2;
import v2.s_2;
import v2.t_2;
import v2.u_2;

import w2.g_2;
import w2.k_2;
import w2.n_2;

import util.NetworkUtil;
import util.ToastUtil;

public class random_Newlooks_Act extends AppCompatActivity {

    public ArrayList<Object> items = new ArrayList<>();
    public JSONArray sdkResponse;
    public k_2 jsonRequest;
    public o_2 requestQueue;
    public ProgressDialog progressDialog;
    public RecyclerView appList;
    public c7.b_2 appUpdateManager;
    public g7.b_2 installStateListener;

    /**
     * Builds the request from a decrypted URL and queues it on requestQueue, which onCreate must
     * set first.
     */
    public final void fetchAppList() {

        JsonData dh = new JsonData();

        String url = null;
        try {
            url = new String(dh.decrypt("28299F5CC94AA3740F79CF1E9E15B03655BC6F5D245F14813B5D5AC0CC2F4D3BD193397CAA649345142329BFA96C06A3F7385239D83B4EF7346864439D09D31F7AE878EA9A2FE2360ED5C84E42C2BAB215FDB57FC335FA4BFDE3C3CF81F983D9"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri.Builder buildUpon = null;
        try {
            buildUpon = Uri.parse(url.trim()).buildUpon();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // method 0 is GET
        jsonRequest = new k_2(0, buildUpon.toString(), null, new p_2.b_2<JSONObject>() {
            @Override
            public void a(JSONObject response) {

                try {
                    // The key is read exactly as "sdk_responce". If it is missing, sdkResponse
                    // keeps its old value and the exception is only logged.
                    sdkResponse = response.getJSONArray("sdk_responce");
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }, new p_2.a_2() {
            @Override
            public void a(u_2 volleyError) {

                v2.k_2 response = volleyError.a;
                // Only s_2 errors that carry a response have their body read.
                if (volleyError instanceof s_2 && response != null) {
                    try {
                        // Decode and parse failures are only logged, and the parsed object is not
                        // kept.
                        String resulr = new String(volleyError.a.b, g_2.d(volleyError.a.c));

                        JSONObject result = new JSONObject(resulr);

                    } catch (UnsupportedEncodingException e1) {
                        // Couldn't properly decode data to string
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        // returned data is not JSONObject?
                        e2.printStackTrace();
                    }
                }

                if (volleyError instanceof j_2) {

                } else if (volleyError instanceof d_2) {

                } else if (volleyError instanceof s_2)

                {

                } else if (volleyError instanceof v2.a_2) {

                }
                else if (volleyError instanceof m_2) {

                } else if (volleyError instanceof l_2)

                {

                }
                else if (volleyError instanceof t_2) {

                }

            }

        });
        jsonRequest.J(new e_2(
                30000,
                1,
                1f));
        jsonRequest.L("MY_TAG");
        requestQueue.a(jsonRequest);


    }

    /**
     * LENGTH_INDEFINITE keeps the bar up until it is acted on or dismissed. The action does
     * nothing when appUpdateManager is null.
     */
    public final void showInstallSnackbar() {
        Snackbar snackbar =
                Snackbar.make(findViewById(android.R.id.text1), "New app is ready!",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (appUpdateManager != null) {
                    appUpdateManager.c();
                }
            }
        });
        snackbar.a0(getResources().getColor(R.color.colorPrimary));
        snackbar.O();
    }

    public void onclick_btn_skip(View view) {
        startActivity(new Intent(random_Newlooks_Act.this, random_StartActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapp_demo);

        if (NetworkUtil.isNetworkAvailable(this)) {

            // The queue must exist before fetchAppList runs, because that method adds its request
            // to it.
            requestQueue = n_2.a(random_Newlooks_Act.this);
            fetchAppList();

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("please wait...");
            progressDialog.show();

            appList = findViewById(R.id.price_list);

            appList.setLayoutManager(new GridLayoutManager(this, 1));

            // Create AppUpdateManager
            appUpdateManager = c_2.a(this);

            // State 11 shows the install bar. State 4 hands this listener to appUpdateManager.b,
            // the same call onStop makes. Any other state is only logged.
            installStateListener = new g7.b_2() {
                @Override
                public void a(InstallState installState) {
                    if (installState.d() == 11) {
                        showInstallSnackbar();
                    } else if (installState.d() == 4) {
                        if (appUpdateManager != null)
                            appUpdateManager.b(installStateListener);
                    } else {
                        Log.i("update", "InstallStateUpdatedListener: state: " + installState.d());
                    }
                }
            };
            appUpdateManager.a(installStateListener);


            appUpdateManager.d().c(new m7.b_2<c7.a_2>() {
                @Override
                public void onSuccess(c7.a_2 appUpdateInfo) {
                    // When r() is 2 and n(0) holds, e is called and the m() check is skipped.
                    if (appUpdateInfo.r() == 2 && appUpdateInfo.n(0)) {
                        try {
                            appUpdateManager.e(appUpdateInfo, 0, random_Newlooks_Act.this, 11);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else if (appUpdateInfo.m() == 11) {
                        showInstallSnackbar();
                    } else {
                        Log.e("update", "checkForAppUpdateAvailability: something else");
                    }
                }
            });

        } else {
            ToastUtil.showMessage(this, "" + getString(R.string.network_error));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // appUpdateManager stays null when onCreate ran without a network, so this check is
        // needed.
        if (appUpdateManager != null)
            appUpdateManager.b(installStateListener);
    }
}
