/*
 * Screens implement onReceive to take a forwarded broadcast along with its context and intent.
 */
package events;

import android.content.Context;
import android.content.Intent;

/** A screen that handles an app broadcast. */
public interface ActionReceiver {
    void onReceive(Context context, Intent intent);
}
