/*
 * Lets a user pick a profile picture and enter a name, checks that the picture shows a face, and
 * registers the user with the server. All setup in onCreate runs only when NetworkUtil reports a
 * connection. The chooser opened by selectImage returns to onActivityResult, which writes a
 * recompressed cache copy of the picture and decodes it into selectedBitmap. btn_live checks the
 * picture and the name, then calls detectFaceAndUpload, which uploads the cache copy only when a
 * face is found. After a successful upload the returned ids are saved, so a later launch goes
 * straight to random_Apptype.
 */
package com.weldatix.randomvideochat.random_chat;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.bundled.BundledEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.weldatix.randomvideochat.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ads.InterstitialAds;
import ads.NativeAdLoader;
import ads.remote.AdPrefs;

import app.api.ApiService;
import app.api.ApiServiceFactory;
import app.api.LoginResponse;

import helper.FileUtils;
import helper.LoadingDialogHelper;
import prefs.PrefsHelper;

import text.StringUtils;

import util.NetworkUtil;
import util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class random_c_login extends AppCompatActivity {

    /**
     * detectFaceAndUpload swaps these two: progressLayout is shown and contentLayout hidden during
     * detection, and both are switched back in each branch.
     */
    public LinearLayout contentLayout;public RelativeLayout progressLayout;
    public ImageView profileImageView;

    public ApiService apiService;
    public EditText usernameInput;

    public AdPrefs adConfig;

    /**
     * Empty until a picture is picked; btn_live treats the empty string as "no picture".
     */
    public String imagePath = "";
    /**
     * Cache copy written by onActivityResult; it is the file sent in the upload, and each new pick
     * overwrites the same file.
     */
    public File imageFile;
    public String fileName;
    /**
     * Decoded from imageFile, or null if that decode fails; btn_live refuses to continue while it
     * is null.
     */
    public Bitmap selectedBitmap;

    public CircleImageView selectImage;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Expects the name to be encoded already (btn_live does this) and expects selectedBitmap and
     * imageFile to be set. Face detection runs within this call. Any faces found are outlined on a
     * copy of the picture, and only then is the upload started.
     */
    public final void detectFaceAndUpload(String name) {

        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        // Red 6-pixel outline style for the face boxes drawn below.
        Paint myRectPaint = new Paint();
        myRectPaint.setStrokeWidth(6);
        myRectPaint.setColor(Color.RED);
        myRectPaint.setStyle(Paint.Style.STROKE);

        // A blank bitmap the size of the picture, in RGB_565. The picture is painted onto it so
        // the boxes go on the copy while selectedBitmap stays unmarked.
        Bitmap tempBitmap = Bitmap.createBitmap(selectedBitmap.getWidth(), selectedBitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas tempCanvas = new Canvas(tempBitmap);
        tempCanvas.drawBitmap(selectedBitmap, 0, 0, null);

        // Tracking is off because a single still frame is checked. The detector is released right
        // after detect, and only the returned faces are used after that.
        FaceDetector faceDetector = new FaceDetector.Builder(this)
                .setTrackingEnabled(false).build();
        Frame frame = new Frame.Builder().setBitmap(selectedBitmap).build();
        SparseArray<Face> sparseArray = faceDetector.detect(frame);
        faceDetector.release();
        for (int i = 0; i < sparseArray.size(); i++) {
            Face face = sparseArray.valueAt(i);

            // getPosition is the face's top-left corner in bitmap pixels. For example, position
            // (40, 60) with width 100 and height 120 gives the box 40, 60, 140, 180.
            float left = face.getPosition().x;
            float top = face.getPosition().y;
            float right = left + face.getWidth();
            float bottom = top + face.getHeight();

            RectF rectF = new RectF(left, top, right, bottom);
            // Corners are rounded with a radius of 2 pixels in x and y.
            tempCanvas.drawRoundRect(rectF, 2, 2, myRectPaint);

        }

        // With no face the method stops here: nothing is uploaded and the user must choose another
        // picture.
        if (sparseArray.size() == 0) {
            progressLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);

            Toast.makeText(getApplicationContext(), "FACE NOT FOUND" + "," + "PlEASE TRY AGAIN..", Toast.LENGTH_SHORT).show();
        } else {
            progressLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);


            // Stays open until one of the two callbacks below dismisses it.
            LoadingDialogHelper.show(random_c_login.this, "please Wait");

            // The upload sends imageFile, the recompressed copy of the picture, not the copy with
            // the face boxes.
            RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), imageFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData("user_profile", imageFile.getName(), requestBody);

            // The encoded name is sent as a plain text part next to the user_profile file part.
            RequestBody username = RequestBody.create(MediaType.parse("multipart/form-data"), name);

            // Runs in the background; Retrofit on Android delivers these callbacks on the main
            // thread, so they can touch views.
            apiService.LOGIN_RES_CALL(username, body).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    LoadingDialogHelper.dismiss();
                    // An error answer has no body.
                    if (response.body() == null) {
                        Snackbar.make(findViewById(android.R.id.content), "server error " + response.code(), Snackbar.LENGTH_SHORT).show();
                        return;
                    }

                    // A success value of 1 means the account was created; any other value shows
                    // the server's message.
                    if (response.body().getSuccess() == 1) {
                        // Appending an empty string turns a missing value into the text "null".
                        // onCreate reads USERID later to skip this screen.
                        PrefsHelper.putString(getApplicationContext(), "USERID", response.body().getResponse().getUserId() + "");
                        PrefsHelper.putString(getApplicationContext(), "USERNAME", response.body().getResponse().getUserName() + "");
                        // This screen is not finished, so it stays on the back stack under
                        // random_Apptype.
                        Intent intent = new Intent(random_c_login.this, random_Apptype.class);
                        startActivity(intent);

                    } else {
                        Snackbar.make(findViewById(android.R.id.content), response.body().getMessage() + "", Snackbar.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    LoadingDialogHelper.dismiss();
                    Log.d("onFailure", t.toString());
                    Snackbar.make(findViewById(android.R.id.content), "check network connection", Snackbar.LENGTH_SHORT).show();
                }
            });

            // These run right after enqueue, so "FACE FOUND" appears before the server has
            // answered.
            Log.d("sdfsfsdfsdfdsf", "===================>111111111111111111");
            Toast.makeText(getApplicationContext(), "FACE " + " FOUND", Toast.LENGTH_SHORT).show();

        }
        // Runs in both branches, so the preview always ends up as the boxed copy.
        profileImageView.setImageDrawable(new BitmapDrawable(getResources(), tempBitmap));
    }

    /**
     * Sets up bundled emoji data with replaceAll on; both callbacks only write to the log.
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

    public void btn_live(View view) {
        // The picture is checked before the name: a picture that could not be decoded counts as
        // none. Only an exactly empty name is rejected, so a name of spaces passes.
        if (imagePath.equalsIgnoreCase("") || selectedBitmap == null) {
            Snackbar.make(findViewById(android.R.id.content), "please Select Profile Image", Snackbar.LENGTH_SHORT).show();
        } else if (usernameInput.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(findViewById(android.R.id.content), "please Enter Username", Snackbar.LENGTH_SHORT).show();
        } else {
            // The name is encoded before it is sent; the encoded form is what detectFaceAndUpload
            // and the server get.
            String username = StringUtils.encode(usernameInput.getText().toString());
            Log.d("saasdasd", "=====>" + username);
            detectFaceAndUpload(username);
        }
    }



    /**
     * Handles only request code 1, the picture chooser started in onCreate; a cancelled pick
     * (result not RESULT_OK) changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Uri fileUri = data.getData();
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                if (fileUri.toString().contains(".jpg") || fileUri.toString().contains(".jpeg") || fileUri.toString().contains(".png")) {

                    viewIntent.setDataAndType(fileUri, "image/jpeg");
                }
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                // FileUtils turns the content uri into a file path, which the decode below reads.
                fileName = FileUtils.getFileName(fileUri);
                imagePath = FileUtils.getPath(this, fileUri);

                // The upload copy lives in the app's cache folder; the picked file stays as it is.
                imageFile = new File(getCacheDir(), "profile_upload.jpg");

                try {

                    // Writes the picture as JPEG at quality 4 out of 100 to imageFile. If the
                    // file cannot be decoded, decodeFile returns null, the exception lands in the
                    // catch, and imageFile holds no picture.
                    File sourceImage = new File(imagePath);
                    Bitmap sourceBitmap = BitmapFactory.decodeFile(sourceImage.getPath());
                    try (FileOutputStream out = new FileOutputStream(imageFile)) {
                        sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 4, out);
                    }
                } catch (Throwable t) {
                    Log.e("ERROR", "Error compressing file." + t.toString());
                    t.printStackTrace();
                }


                // Default options, so the picture is decoded at full size.
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoded from the upload copy, so the preview, the face check and the upload all
                // see the recompressed image (null when there is none).
                selectedBitmap = BitmapFactory.decodeFile(imageFile.getPath(), options);
                profileImageView.setImageBitmap(selectedBitmap);

            }

        }
    }

    /**
     * Emoji setup comes first, then the layout. Views are looked up before the network check, and
     * the rest only runs when a connection is found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initEmojiCompat();

        setContentView(R.layout.activity_chat_login);
        contentLayout = findViewById(R.id.ll_full);
        progressLayout = findViewById(R.id.rr_progressbar);


        apiService = ApiServiceFactory.getAPIService();

        selectImage = findViewById(R.id.select_image);
        profileImageView = findViewById(R.id.profile_image);
        usernameInput = findViewById(R.id.txt_name);
// Offline, only a toast is shown and the picture button gets no listener, so nothing can be
// picked.
if (NetworkUtil.isConnected(this)) {

    adConfig = new AdPrefs(this);
    // Ads are shown only when the stored ad status is exactly "1".
    if (adConfig.getAdd_Status().equals("1")) {
        InterstitialAds.showFallbackAd(this);
        InterstitialAds.showInterstitial(this);
        NativeAdLoader.showNativeAd(this, findViewById(R.id.nativeAdContainer), findViewById(R.id.provider_view));
    }

    // Both listener callbacks are empty, so the screen carries on the same way whatever the user
    // answers.
    Dexter.withContext(this).withPermissions(

            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET).withListener(new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

        }
    }).check();


    // A stored non-empty user id means the user has already registered, so random_Apptype opens at
    // once on top of this screen.
    if (!PrefsHelper.getString(getApplicationContext(), "USERID").equalsIgnoreCase("")) {
        Intent intent = new Intent(random_c_login.this, random_Apptype.class);
        startActivity(intent);
    }

    selectImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 1 is the one onActivityResult checks.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
        }
    });
}
else {
    ToastUtil.showMessage(this, getString(R.string.network_error));
}
    }

}
