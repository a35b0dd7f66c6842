/*
 * Builds a contact entry from a typed name and number, a picked image and a picked video, and
 * saves it through ContactDatabase. onCreate sets up views, the database helper and click
 * listeners only when the network check passes. The image pick (request 77) stores a file path
 * read from MediaStore. The video pick (request 7) copies the chosen file into a "Fake Video Call"
 * folder on external storage under a timestamped name. The fields imagePath and videoSource carry
 * those results from onActivityResult to DoneClickListener, which checks all four inputs and
 * writes a ContactItem holding the image path and the copy's path.
 */
package com.weldatix.randomvideochat.random_FakeCall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appodeal.ads.NativeAdView;
import com.weldatix.randomvideochat.R;

import database.ContactDatabase;
import database.ContactItem;
import database.ContactStore;

import ads.InterstitialAds;
import ads.NativeAdLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ads.remote.AdPrefs;

import util.NetworkUtil;
import util.ToastUtil;

public class ActivityAdd_Person extends Activity {
    public Activity activity;
    public ImageView backButton;
    public Bitmap bitmap;
    public EditText contactNameEdit;
    public EditText contactNumberEdit;
    public Context context;
    public SQLiteDatabase db;
    public ContactDatabase dbHelper;
    public TextView doneButton;
    /**
     * Set by the image result; stays null until a picked image yields a readable path, and Done
     * refuses to save while it is null.
     */
    public String imagePath;
    public ContactStore prefs;
    public boolean selectEnabled = true;
    public Uri uri;
    public LinearLayout userPic;
    public LinearLayout videoImageView;
    /**
     * Path of the copy made in the app folder, not of the picked original; null until a copy
     * succeeds.
     */
    public File videoSource;
    public AdPrefs settings;

    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        @Override
        public void onClick(View v) {
            ActivityAdd_Person.this.onBackPressed();
        }
    }

    class DoneClickListener implements View.OnClickListener {
        DoneClickListener() {
        }

        @Override
        public void onClick(View view) {
            String name = ActivityAdd_Person.this.contactNameEdit.getText().toString();
            String number = ActivityAdd_Person.this.contactNumberEdit.getText().toString();
            // Checks run in this order, so only the first missing input is reported: with an empty
            // name and no video, only "Please Add Name!" shows. equalsIgnoreCase("") is just an
            // emptiness test, so a name made of spaces passes.
            if (name.equalsIgnoreCase("")) {
                Toast.makeText(ActivityAdd_Person.this, "Please Add Name!", Toast.LENGTH_SHORT).show();
            } else if (number.equalsIgnoreCase("")) {
                Toast.makeText(ActivityAdd_Person.this, "Please Add Number!", Toast.LENGTH_SHORT).show();
            } else if (ActivityAdd_Person.this.videoSource == null) {
                Toast.makeText(ActivityAdd_Person.this, "Please Add Video!", Toast.LENGTH_SHORT).show();
            } else if (ActivityAdd_Person.this.imagePath == null) {
                Toast.makeText(ActivityAdd_Person.this, "Please Add Image!", Toast.LENGTH_SHORT).show();
            } else {
                // The text is read from the fields again, and the video is stored as the copy's
                // path string. The screen stays open with the same inputs, so another tap calls
                // addContact again.
                ActivityAdd_Person.this.dbHelper.addContact(new ContactItem(ActivityAdd_Person.this.contactNameEdit.getText().toString(), ActivityAdd_Person.this.contactNumberEdit.getText().toString(), ActivityAdd_Person.this.imagePath, ActivityAdd_Person.this.videoSource.toString()));
                Toast.makeText(ActivityAdd_Person.this.activity, "Saved", Toast.LENGTH_SHORT).show();
            }
        }
    }

    class UserPicClickListener implements View.OnClickListener {
        UserPicClickListener() {
        }

        @Override
        public void onClick(View v) {
            ActivityAdd_Person.this.pickImage();
        }
    }

    /**
     * Copies in 1024-byte chunks and stops when read returns -1 at end of stream, or 0. The
     * destination's parent folder must already exist, because FileOutputStream does not create it.
     * onActivityResult makes it first.
     */
    public static void copyFile(File source, File destination) throws IOException {
        // try-with-resources closes both streams even when a read or write throws.
        try (FileInputStream in = new FileInputStream(source);
             FileOutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = in.read(buffer);
                if (read <= 0) {
                    break;
                }
                out.write(buffer, 0, read);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__person);
        // Without a network nothing below runs: no listeners are set and dbHelper stays null, so
        // the screen only shows the toast.
        if (NetworkUtil.isNetworkAvailable(this)) {
            settings = new AdPrefs(this);
            // Ads load only when the stored status string is exactly "1".
            if (settings.getAdd_Status().equals("1")) {
                InterstitialAds.showFallbackAd(this);
                InterstitialAds.loadAd(this);
                NativeAdLoader.load(this, (FrameLayout) findViewById(R.id.nativeAdContainer), (NativeAdView) findViewById(R.id.provider_view));
            }
            this.prefs = new ContactStore(this);
            this.activity = this;
            this.context = this;
            this.userPic = findViewById(R.id.userPic);
            this.videoImageView = findViewById(R.id.videoImageView);
            this.backButton = findViewById(R.id.img_back);
            this.doneButton = findViewById(R.id.done);
            this.contactNameEdit = findViewById(R.id.nameEdit);
            this.contactNumberEdit = findViewById(R.id.phoneEdit);
            this.dbHelper = new ContactDatabase(this);
            // The writable database is opened once and kept in db; saving goes through dbHelper.
            this.db = this.dbHelper.getWritableDatabase();
            this.videoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent chooseVideoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    chooseVideoIntent.setType("video/*");
                    ActivityAdd_Person.this.startActivityForResult(chooseVideoIntent, 7);
                }
            });
            this.backButton.setOnClickListener(new BackClickListener());
            this.doneButton.setOnClickListener(new DoneClickListener());
            this.userPic.setOnClickListener(new UserPicClickListener());
        } else {
            ToastUtil.show(this, "" + getString(R.string.network_error));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void pickImage() {
        // Request code 77 sends the result to the image branch of onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 77);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This branch does not check resultCode; when the picker is cancelled and data is null,
        // data.getData() throws and the outer catch swallows it.
        if (requestCode == 77 && this.selectEnabled) {
            try {
                this.uri = data.getData();
                if (this.uri != null) {
                    try {
                        this.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), this.uri);
                        Bitmap.createScaledBitmap(this.bitmap, 200, 200, false);
                        Toast.makeText(this.activity, "Image Uploaded Successfully", Toast.LENGTH_SHORT).show();
                        Log.d("TAG", "onActivityResult: " + getPathFromUri(this.uri));
                        // getPathFromUri can return null here even after the success toast, which
                        // leaves Done still asking for an image.
                        this.imagePath = getPathFromUri(this.uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Choose Image", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // The video is handled only on RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 7) {
            Uri uri = data.getData();
            // A provider without a file path for the video gives nothing to copy.
            String sourcePath = getPathFromUri(uri);
            if (sourcePath == null) {
                Toast.makeText(this, "Please Choose Video", Toast.LENGTH_SHORT).show();
                return;
            }
            File source = new File(sourcePath);
            // The name comes from the current time to the second, so a pick at 14:05:09 gives
            // VID_<yyyyMMdd>_140509.mp4 and two picks in the same second target the same file.
            this.videoSource = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Fake Video Call/" + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date().getTime()) + ".mp4");
            try {
                // mkdirs returns false when the folder already exists; its result is ignored and
                // copyFile reports a real failure.
                this.videoSource.getParentFile().mkdirs();
                copyFile(source, this.videoSource);
                Toast.makeText(this, "New Video Added..", Toast.LENGTH_SHORT).show();
            } catch (IOException e3) {
                e3.printStackTrace();
                // No copy was made, so no video is set and Done keeps asking for one.
                this.videoSource = null;
            }
        }
    }

    /**
     * Reads the _data column of the first row. It returns null for a null uri, and also when the
     * query gives no cursor, no row, no such column or no value.
     */
    public final String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        // The query asks only for the _data column, which is all the method reads.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        String imgPath = null;
        try {
            int column_index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            cursor.moveToFirst();
            imgPath = cursor.getString(column_index).toString();
        } catch (RuntimeException e) {
        } finally {
            // The null check is needed because query can return null, which is also what sends
            // control into the empty catch.
            if (cursor != null) {
                cursor.close();
            }
        }
        return imgPath;
    }

    @Override
    public void onBackPressed() {
        // Back only does the default finish; nothing entered is saved.
        super.onBackPressed();
    }
}
