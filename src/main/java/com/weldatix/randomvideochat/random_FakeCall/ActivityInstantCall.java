/*
 * Lists the stored contacts so the user can pick one for an immediate fake call, and passes the
 * chosen contact's name, number, image path and video path to ActivitySeconds as intent extras.
 * All setup happens in onCreate, and only when NetworkUtil reports a connection. Offline, the
 * screen only shows a network error toast, and the view fields and dbHelper stay null. onResume
 * rebuilds the list from ContactDatabase each time the screen comes back, and onDestroy closes the
 * database helper if one was opened.
 */
package com.weldatix.randomvideochat.random_FakeCall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatix.randomvideochat.R;

import database.ContactDatabase;
import database.ContactItem;
import database.ContactStore;

import adapter.ContactListAdapter;

import ads.InterstitialAds;
import ads.NativeAdLoader;
import ads.remote.AdPrefs;

import util.NetworkUtil;
import util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityInstantCall extends AppCompatActivity {

    /**
     * Static, so the index of the last tapped row outlives this activity instance; it is set on
     * each item click.
     */
    public static int selectedPosition;
    public ContactStore helper;
    public Context context;
    public ImageView backButton;
    public Activity activity;
    public TextView noFoundText;
    public EditText nameEdit, phoneEdit;
    public ArrayList<ContactItem> contacts;
    public SQLiteDatabase database;
    public ContactDatabase dbHelper;
    public ListView listView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public AdPrefs appConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_call);
        if (NetworkUtil.isNetworkAvailable(this)) {
            helper = new ContactStore(this);
            activity = this;
            context = this;
            appConfig = new AdPrefs(this);
            // Only the exact string "1" turns ads on; any other value skips the fallback,
            // interstitial and native ad calls.
            if (appConfig.getAdd_Status().equals("1")) {
                InterstitialAds.showFallbackAd(this);
                InterstitialAds.showInterstitial(this);
                NativeAdLoader.loadNativeAdInto(this, (FrameLayout) this.findViewById(R.id.nativeAdContainer2));

            }
            listView = findViewById(R.id.listView1);
            nameEdit = findViewById(R.id.nameEdit);
            phoneEdit = findViewById(R.id.phoneEdit);
            backButton = findViewById(R.id.back);
            noFoundText = findViewById(R.id.txtNoFound);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through this class's onBackPressed, which only defers to the default
                    // back handling, so the screen closes.
                    onBackPressed();

                }
            });

            // Read contact data and place the items into a list
            dbHelper = new ContactDatabase(this);
            // The writable handle is kept in the database field; the rows themselves are read
            // through dbHelper.getAllContacts.
            database = dbHelper.getWritableDatabase();
            contacts = new ArrayList<ContactItem>();
            List<ContactItem> contactList = dbHelper.getAllContacts();
            for (ContactItem cn : contactList) {
                // Builds one log line per contact with all four stored values and writes it under
                // two tags.
                String log = " Name: " + cn.getName() + ",Image: "
                        + cn.getImagePath() + ",Number: "
                        + cn.getNumber() + " ,Video: "
                        + cn.getVideoPath();
                Log.d("dsdsdsdd", "wwwwwwwwwwwwww" + log);
                // Writing Contacts to log
                Log.d("Result: ", log);
                // contacts, not contactList, backs both the adapter and the click handler, so list
                // positions index into this list.
                contacts.add(cn);
            }

            // With no contacts, the list view is hidden and no adapter is set here; onResume,
            // which runs right after onCreate, sets one anyway.
            if (contacts.size() == 0) {
                noFoundText.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                noFoundText.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                ContactListAdapter adapter = new ContactListAdapter(this, contacts);
                listView.setAdapter(adapter);
            }

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    try {
                        Intent intent;
                        // The position is stored statically before the row is read, so it is set
                        // even if building the intent throws.
                        selectedPosition = position;
                        intent = new Intent(ActivityInstantCall.this, ActivitySeconds.class);
                        // Name and number use ContactDatabase's key constants, and path, videoPath
                        // and position use plain string keys; ActivitySeconds reads all five back
                        // under the same keys.
                        intent.putExtra(ContactDatabase.KEY_NAME, contacts.get(position).getName());
                        intent.putExtra(ContactDatabase.KEY_NUMBER, contacts.get(position).getNumber());
                        Log.d("sk111", "onItemClick: " + contacts.get(position).getImagePath());
                        intent.putExtra("path", contacts.get(position).getImagePath());
                        intent.putExtra("videoPath", contacts.get(position).getVideoPath());
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Please Select Medium Size Video and Image...", Toast.LENGTH_LONG).show();
                    }

                }
            });

        } else {
            // Offline, nothing else is set up, so no listeners are attached and dbHelper stays
            // null, which onResume and onDestroy both check for.
            ToastUtil.show(this, "" + getString(R.string.network_error));
        }

    }

    /**
     * Reloads from the database on every resume, so a contact deleted in ActivitySeconds is gone
     * when the user returns, and shows the list or the empty text accordingly.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Offline, onCreate opened no database, so there is nothing to reload.
        if (dbHelper == null) {
            return;
        }
        // Read contact data and place the items into a list
        contacts = new ArrayList<ContactItem>();
        contacts.clear();
        // The list is rebuilt on every resume, including the first one right after onCreate, and
        // the click handler reads the contacts field, so it always indexes the current rows.
        List<ContactItem> contactList = dbHelper.getAllContacts();
        for (ContactItem cn : contactList) {
            contacts.add(cn);
        }
        // A new adapter is set even for an empty list, and the two visibility lines choose the
        // empty text or the list from the same size check.
        ContactListAdapter adapter = new ContactListAdapter(this, contacts);
        listView.setAdapter(adapter);
        noFoundText.setVisibility(contacts.size() == 0 ? View.VISIBLE : View.GONE);
        listView.setVisibility(contacts.size() == 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the offline path, where onCreate never created dbHelper.
        if (dbHelper != null) {
            dbHelper.close();
        }
    }
}
