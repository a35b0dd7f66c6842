/*
 * Plays a video while the camera preview runs in a SurfaceView drawn on top, giving the look of a
 * video call. onCreate reads the video path from the intent, wakes and unlocks the screen and
 * registers the activity as the SurfaceHolder callback. The camera is opened only in
 * surfaceCreated, once the preview surface exists, and released in surfaceDestroyed. openCamera
 * releases any held camera, opens the requested one, sets orientation and focus through
 * configureCamera and starts the preview. Playback starts from the prepared listener, and the end
 * button finishes the activity.
 */
package com.weldatix.randomvideochat.random_FakeCall;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.weldatix.randomvideochat.R;

import database.ContactDatabase;

import java.io.IOException;
import java.util.List;

public class ActivityCamera extends Activity implements SurfaceHolder.Callback {
    /**
     * Index passed to Camera.open and Camera.getCameraInfo; onCreate and surfaceCreated both set
     * it to 1.
     */
    public int cameraId;
    public Camera camera;
    public String callerName;
    public MediaController mediaController;
    public int position;
    /**
     * Briefly holds the display rotation constant, then the computed preview and capture rotation
     * in degrees.
     */
    public int rotation;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    public String videoPath;
    public VideoView videoView;

    class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
        VideoPreparedListener() {
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            try {
                ActivityCamera.this.videoView.start();
            } catch (Exception e) {
                Log.d("db", "onPrepared: " + e.getMessage());
            }
        }
    }

    class EndClickListener implements View.OnClickListener {
        EndClickListener() {
        }

        @Override
        public void onClick(View v) {
            ActivityCamera.this.finish();
        }
    }

    class CameraErrorCallback implements Camera.ErrorCallback {
        CameraErrorCallback() {
        }

        /**
         * Empty, so camera errors get no reaction here.
         */
        @Override
        public void onError(int error, Camera camera) {
        }
    }

    public final boolean openCamera(int chooseCamera) {
        // cameraId is set before opening because configureCamera reads it for getCameraInfo.
        cameraId = chooseCamera;
        releaseCamera();
        try {
            // Camera.open throws when the id does not exist or the camera is in use; the catch
            // leaves camera null, so the check below returns false.
            this.camera = Camera.open(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.camera == null) {
            return false;
        }
        try {
            configureCamera(this.camera);
            this.camera.setErrorCallback(new CameraErrorCallback());
            // setPreviewDisplay has to come before startPreview; if it throws IOException the
            // freshly opened camera is released.
            this.camera.setPreviewDisplay(this.surfaceHolder);
            this.camera.startPreview();
            return true;
        } catch (IOException e2) {
            e2.printStackTrace();
            releaseCamera();
            return false;
        }
    }

    public final void releaseCamera() {
        try {
            if (this.camera != null) {
                // Callbacks are cleared before release so none arrive for a released camera.
                this.camera.setPreviewCallback(null);
                this.camera.setErrorCallback(null);
                this.camera.stopPreview();
                this.camera.release();
                this.camera = null;
            }
        } catch (Exception e) {
            // Even on failure the reference is dropped, so the next openCamera starts from a null
            // camera.
            e.printStackTrace();
            Log.d("error", e.toString());
            this.camera = null;
        }
    }

    public final void configureCamera(Camera camera) {
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, camInfo);
        int degrees = 0;
        this.rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (this.rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // The front camera image is mirrored, so the display angle is added and the sum inverted.
        // Front sensor 270 with display 90: (270+90)%360=0, then (360-0)%360=0. Back sensor 90
        // with display 0: (90-0+360)%360=90.
        if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            camInfo.orientation += degrees;
            camInfo.orientation %= 360;
            this.rotation = (360 - camInfo.orientation) % 360;
        } else {
            camInfo.orientation -= degrees;
            this.rotation = (camInfo.orientation + 360) % 360;
        }
        camera.setDisplayOrientation(this.rotation);
        Camera.Parameters params = camera.getParameters();
        // getSupportedFocusModes can return null, so it is checked before contains.
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // setRotation sets the rotation applied to captured pictures, here the same angle as the
        // display.
        params.setRotation(this.rotation);
        camera.setParameters(params);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not close the screen; it only stops playback, and the
        // end button finishes.
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.videoView.stopPlayback();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera2);
        // These flags turn the screen on, show the activity over the lock screen and keep the
        // display lit during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        this.callerName = getIntent().getStringExtra(ContactDatabase.KEY_NAME);
        this.position = getIntent().getIntExtra("position", 0);
        this.videoPath = getIntent().getStringExtra("videoPath");
        Log.d("Error====", "fdsfdfd" + this.videoPath);
        cameraId = 1;
        this.surfaceView = findViewById(R.id.surfaceView1);
        this.surfaceHolder = this.surfaceView.getHolder();
        this.surfaceHolder.addCallback(this);
        this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Puts the preview surface above the window, including the VideoView's surface.
        this.surfaceView.setZOrderOnTop(true);
        this.videoView = findViewById(R.id.video);
        ImageView end = findViewById(R.id.end);
        this.mediaController = null;
        try {
            // A null controller means no playback controls appear over the video.
            this.videoView.setMediaController(null);
            this.videoView.setVideoPath(this.videoPath);
        } catch (Exception e) {
            Log.d("db", e.getMessage() + this.videoPath);
            e.printStackTrace();
        }
        this.videoView.requestFocus();
        this.videoView.setOnPreparedListener(new VideoPreparedListener());
        end.setOnClickListener(new EndClickListener());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The boolean from openCamera is ignored, so a failed open just shows no preview.
        openCamera(1);
    }

    /** The surface goes when the screen ends or leaves the foreground; surfaceCreated opens the camera again. */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }
}
