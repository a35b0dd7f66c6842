/*
 * Reads a JSON asset as UTF-8 text and maps it with Gson into a QbConfig.
 */
package chat;

import android.util.Log;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;

import config.QbConfig;
import core.BaseApp;

/** Loads the chat SDK config from the app's assets. */
public class ChatBaseManager {

    /** The config in assets/fileName, or null when the file cannot be read. */
    public static QbConfig loadConfig(String fileName) {
        try (Reader reader = new InputStreamReader(BaseApp.getApp().getAssets().open(fileName), "UTF-8")) {
            return new Gson().fromJson(reader, QbConfig.class);
        } catch (Exception e) {
            Log.e("ChatBaseManager", "config " + fileName + " not loaded: " + e);
            return null;
        }
    }
}
