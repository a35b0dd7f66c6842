package database;

import android.content.Context;
import android.content.SharedPreferences;

/** The fake-call screens' handle on the contact store's preferences file; the screens only create it. */
public class ContactStore {
    public final SharedPreferences prefs;

    public ContactStore(Context context) {
        prefs = context.getSharedPreferences("contacts", Context.MODE_PRIVATE);
    }
}
