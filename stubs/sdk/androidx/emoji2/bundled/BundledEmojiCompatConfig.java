/*
 * Stand-in for androidx.emoji2:emoji2-bundled's BundledEmojiCompatConfig (not served here). The real
 * one loads the emoji font shipped in its assets; this one ships no font and loads an empty emoji
 * table, so EmojiCompat initializes and leaves text as it is.
 */
package androidx.emoji2.bundled;

import android.content.Context;
import android.graphics.Typeface;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    public BundledEmojiCompatConfig(Context context) {
        // Finishes loading at once on the calling thread, while the library's bundled loader reads
        // its font on a background thread.
        super(callback -> callback.onLoaded(MetadataRepo.create(Typeface.DEFAULT)));
    }
}
