/*
 * Lists the stored contacts so the user can pick one whose fake call will be set for a clock time,
 * and passes the chosen contact's details to ActivitySet_Schedule. Unlike the instant-call list,
 * it has no network check, so onCreate always opens ContactDatabase and wires the views; onResume
 * and onDestroy rely on that without null checks. The list is read once in onCreate and again on
 * every resume, and the click handler indexes whatever contacts holds at the moment of the tap.
 */
package com.weldatix.randomvideochat.random_FakeCall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldatix.randomvideochat.R;

import database.ContactDatabase;
import database.ContactItem;
import database.ContactStore;

import adapter.ContactListAdapter;

import ads.InterstitialAds;
import ads.NativeAdLoader;
import ads.remote.AdPrefs;

import java.util.ArrayList;
import java.util.List;

public class ActivityScheduleCall extends Activity {

    /**
     * Static, so the index of the last tapped row outlives this activity; ActivityInstantCall
     * keeps its own separate copy.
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
        setContentView(R.layout.activity_schedule_call);
        helper = new ContactStore(this);
        activity = this;
        context = this;
        appConfig = new AdPrefs(this);
        // Only the exact string "1" from AdPrefs runs the three ad calls.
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
                // The back icon finishes the activity directly instead of going through
                // onBackPressed; both end the screen.
                finish();

            }
        });

        // Read contact data and place the items into a list
        dbHelper = new ContactDatabase(this);
        // The writable handle is kept in database, while the rows are read through
        // dbHelper.getAllContacts.
        database = dbHelper.getWritableDatabase();
        contacts = new ArrayList<ContactItem>();
        List<ContactItem> contactList = dbHelper.getAllContacts();
        // The adapter shows this contacts list and the click handler indexes it, so both stay on
        // the same object until the next resume replaces it.
        for (ContactItem cn : contactList) {
            contacts.add(cn);
        }


        // With no rows, only the empty text is shown and no adapter is set until onResume.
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
                    // The tapped position is stored statically and also sent as the position
                    // extra, which ActivitySet_Schedule forwards to the alarm.
                    selectedPosition = position;
                    Intent intent;
                    intent = new Intent(ActivityScheduleCall.this, ActivitySet_Schedule.class);
                    // ActivitySet_Schedule reads these five extras under the same keys; there, the
                    // image path string is parsed as a URI.
                    intent.putExtra(ContactDatabase.KEY_NAME, contacts.get(position).getName());
                    intent.putExtra(ContactDatabase.KEY_NUMBER, contacts.get(position).getNumber());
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
    }

    /**
     * Reloads on every resume, so a contact deleted in ActivitySet_Schedule is gone on return, and
     * shows the list or the empty text accordingly.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Read contact data and place the items into a list
        contacts = new ArrayList<ContactItem>();
        contacts.clear();
        // This also runs right after onCreate, so the rows are read twice at start; each resume
        // replaces both contacts and the adapter.
        List<ContactItem> contactList = dbHelper.getAllContacts();
        for (ContactItem cn : contactList) {

            contacts.add(cn);
        }
        ContactListAdapter adapter = new ContactListAdapter(this, contacts);
        listView.setAdapter(adapter);
        noFoundText.setVisibility(contacts.size() == 0 ? View.VISIBLE : View.GONE);
        listView.setVisibility(contacts.size() == 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dbHelper is always created in onCreate here, because this screen has no offline branch.
        dbHelper.close();
    }
}
