/*
 * Helpers the chat tests call between steps: starting the local server for the config fetch,
 * spinning the Robolectric main looper until a condition or a server request count is met,
 * flattening a view tree's visible texts, building a one-colour PNG and signing a user up over the
 * app's API. The looper helpers belong after an action that sends a request, because an answer
 * only reaches the app once the main looper runs the callbacks posted for it.
 */
package com.weldatix.randomvideochat.random_chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import app.api.ApiServiceFactory;
import app.api.LoginUser;
import localserver.LocalServer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Shared steps of the chat tests: waiting for server replies, reading a screen's texts, pictures. */
final class ChatTestSupport {
    /**
     * Only static helpers live here, so no instance is ever made.
     */
    private ChatTestSupport() {
    }

    /** The app fetches its remote config as it is created, before a test's own server starts. */
    static void configServer() throws Exception {
        // A server starts only when no config address is set as a system property, so a test that
        // already points the config somewhere keeps its own; the server started here is not kept
        // or stopped.
        if (System.getProperty("server.config") == null) LocalServer.start();
    }

    /** Runs the main looper (without moving its clock) until the condition holds; fails after 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Idling before checking lets callbacks already posted on the looper settle the condition
        // in the first round, and the sleep gives background network threads time between rounds.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        // The last check runs once more so that a timeout fails with this message instead of
        // returning quietly.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Waits until the server got this many requests for the path, then lets their answers arrive. */
    static void answered(LocalServer server, String path, int count) throws InterruptedException {
        // The path is passed without its leading slash, because the server counts requests by full
        // path: "login" is counted as "/login".
        waitFor(() -> server.requests("/" + path) >= count);
        // A counted request may not be answered yet; the pause lets the reply reach the client,
        // and the idle then runs whatever it posted to the main thread.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every shown text under the view, one per line. */
    static String texts(View view) {
        // An INVISIBLE or GONE view adds nothing, its children included, so hidden forms and
        // dialogs don't leak into the text.
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        // Buttons and EditTexts are TextViews and are listed as well; a TextView is not a
        // ViewGroup, so the recursion stops there.
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            // Children are visited depth first in index order, so the lines come out in the order
            // of the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The shown texts of a list's row, after laying the list out on a tall screen. */
    static String row(RecyclerView list, int position) {
        // Without a measure and layout the RecyclerView has bound no rows and
        // findViewHolderForAdapterPosition gives null; exact 480 by 4000 pixel specs make room for
        // many rows, but a position that still falls outside gives null and the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A PNG of one colour. */
    static byte[] picture(int color) {
        // The bitmap is 120 by 120 ARGB_8888 with every pixel set to the colour; PNG is lossless,
        // so the quality argument of 100 does not change the bytes.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Signs a user up through the app's own API, as another phone would. */
    static LoginUser signUp(String name) throws Exception {
        // The picture part is just two bytes labelled image/jpeg under a .png file name; the call
        // runs synchronously, and because an error answer has no body, body() is then null and the
        // chain throws instead of returning.
        RequestBody picture = RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{(byte) 0xFF, (byte) 0xD8});
        return ApiServiceFactory.getAPIService().LOGIN_RES_CALL(RequestBody.create(MediaType.parse("text/plain"), name),
                MultipartBody.Part.createFormData("user_profile", "face.png", picture)).execute().body().getResponse();
    }
}
