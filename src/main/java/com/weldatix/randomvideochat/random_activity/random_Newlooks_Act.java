/*
 * Lists other apps fetched from a server and checks the Play Store for a flexible in-app update.
 * When online, onCreate starts a Volley GET whose JSON array "sdk_responce" fills items; a
 * RecyclerView adapter then shows one row per item and opens its app_link on tap. Alongside this,
 * AppUpdateManager reports whether an update exists. A flexible update is started, and when its
 * download finishes installStateListener shows a snackbar whose action installs it. onStart and
 * onStop register and unregister that listener, and the skip button moves on to
 * random_StartActivity.
 */
package com.weldatix.randomvideochat.random_activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_FakeCall.Receiver.JsonData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import util.NetworkUtil;
import util.ToastUtil;

public class random_Newlooks_Act extends AppCompatActivity {

    /**
     * Holds the JSONObject entries of each response, which AppAdapter reads by position. A second
     * response would be appended after the first.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public JSONArray sdkResponse;
    public JsonObjectRequest jsonRequest;
    public RequestQueue requestQueue;
    public ProgressDialog progressDialog;
    public RecyclerView appList;
    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener;

    /**
     * The URL comes from JsonData.decrypt of a fixed string. A failure there is only printed,
     * leaving url null before the property lookup.
     */
    public final void fetchAppList() {

        JsonData dh = new JsonData();

        String url = null;
        try {
            url = new String(dh.decrypt("28299F5CC94AA3740F79CF1E9E15B03655BC6F5D245F14813B5D5AC0CC2F4D3BD193397CAA649345142329BFA96C06A3F7385239D83B4EF7346864439D09D31F7AE878EA9A2FE2360ED5C84E42C2BAB215FDB57FC335FA4BFDE3C3CF81F983D9"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // System.getProperty returns the given default when server.apps is unset, so the property
        // replaces the decrypted URL only when it is set.
        url = System.getProperty("server.apps", url);
        Uri.Builder buildUpon = null;
        try {
            buildUpon = Uri.parse(url.trim()).buildUpon();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // method 0 is GET
        jsonRequest = new JsonObjectRequest(0, buildUpon.toString(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // Each array element is added to items in order, then a new adapter replaces
                    // any earlier one. A missing key or non-object element throws and is printed;
                    // rows added before it stay in items, but no new adapter is set.
                    sdkResponse = response.getJSONArray("sdk_responce");
                    for (int i = 0; i < sdkResponse.length(); i++) {
                        items.add(sdkResponse.getJSONObject(i));
                    }
                    appList.setAdapter(new AppAdapter());
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Runs after the try, so the progress dialog closes on success and on parse
                // failure alike.
                progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Closes the dialog first, whatever kind of error arrived.
                progressDialog.dismiss();

                NetworkResponse response = volleyError.networkResponse;
                // Only ServerError errors that carry a response have their body read.
                if (volleyError instanceof ServerError && response != null) {
                    try {
                        // The body is decoded with the charset named in the response headers and
                        // then parsed as JSON. A decode or parse failure is only printed.
                        String body = new String(volleyError.networkResponse.data, HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));

                        JSONObject result = new JSONObject(body);

                    } catch (UnsupportedEncodingException e1) {
                        // Couldn't properly decode data to string
                        e1.printStackTrace();
                    } catch (JSONException e2) {
                        // returned data is not JSONObject?
                        e2.printStackTrace();
                    }
                }

                if (volleyError instanceof NetworkError) {

                } else if (volleyError instanceof ClientError) {

                } else if (volleyError instanceof ServerError)

                {

                } else if (volleyError instanceof AuthFailureError) {

                }
                else if (volleyError instanceof ParseError) {

                } else if (volleyError instanceof NoConnectionError)

                {

                }
                else if (volleyError instanceof TimeoutError) {

                }

            }

        });
        // Each attempt times out after 30000 ms, with one retry. Volley adds timeout times the
        // multiplier of 1, so the retry waits up to 60000 ms.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1f));
        // The tag lets requestQueue.cancelAll("MY_TAG") cancel this request.
        jsonRequest.setTag("MY_TAG");
        requestQueue.add(jsonRequest);


    }

    /**
     * Shown once an update has finished downloading. LENGTH_INDEFINITE keeps the bar until the
     * user acts or it is dismissed, and Install calls completeUpdate to install the downloaded
     * update.
     */
    public final void showInstallSnackbar() {
        Snackbar snackbar =
                Snackbar.make(findViewById(android.R.id.text1), "New app is ready!",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                }
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * Finishes this screen so back from random_StartActivity does not come here.
     */
    public void onclick_btn_skip(View view) {
        startActivity(new Intent(random_Newlooks_Act.this, random_StartActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapp_demo);

        // Offline, none of the list, the progress dialog or the update manager is set up.
        // appUpdateManager then stays null, and onStart and onStop skip it.
        if (NetworkUtil.isNetworkAvailable(this)) {

            requestQueue = Volley.newRequestQueue(random_Newlooks_Act.this);
            // Runs before progressDialog and appList are assigned below. This works because Volley
            // delivers responses on the main thread, which stays busy in onCreate until those
            // assignments are done.
            fetchAppList();

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("please wait...");
            progressDialog.show();

            appList = findViewById(R.id.price_list);

            appList.setLayoutManager(new GridLayoutManager(this, 1));

            // Create AppUpdateManager
            appUpdateManager = AppUpdateManagerFactory.create(this);

            // DOWNLOADED shows the install bar. INSTALLED hands this listener to unregisterListener,
            // the same call onStop makes. Any other state is only logged.
            installStateListener = new InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState installState) {
                    if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                        showInstallSnackbar();
                    } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                        if (appUpdateManager != null)
                            appUpdateManager.unregisterListener(installStateListener);
                    } else {
                        Log.i("update", "InstallStateUpdatedListener: state: " + installState.installStatus());
                    }
                }
            };
            appUpdateManager.registerListener(installStateListener);


            // The update info arrives asynchronously and only success is handled, so a failed
            // lookup leaves the screen as it is.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    // When an update is available and FLEXIBLE is allowed, the update flow starts and the installStatus() check is skipped.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, random_Newlooks_Act.this, 11);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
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

    /** onStop unregisters the install listener, so it is registered again when the screen returns. */
    @Override
    public void onStart() {
        super.onStart();
        if (appUpdateManager != null)
            appUpdateManager.registerListener(installStateListener);
    }

    /**
     * Unregisters so no install state updates reach this screen while it is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener(installStateListener);
    }

    /** One row per app of the list, with its name; a tap opens the app's link. */
    public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_app, parent, false));
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            // items receives only JSONObjects from the response, so the cast holds. optString
            // gives an empty string for a missing name or link.
            JSONObject app = (JSONObject) items.get(position);
            holder.nameText.setText(app.optString("app_name"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // ACTION_VIEW lets any app that handles the link open it. When none can,
                        // startActivity throws ActivityNotFoundException and a toast is shown
                        // instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.optString("app_link"))));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(random_Newlooks_Act.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Follows items, so rows appear only after the adapter is set from the response.
            return items.size();
        }

        public class AppViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;

            public AppViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.app_name);
            }
        }
    }
}
