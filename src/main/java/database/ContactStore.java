/*
 * The constructor takes a Context but keeps nothing; the object has no state or behaviour.
 */
package database;

import android.content.Context;

/** The fake-call screens create one; they keep their contacts in ContactDatabase and read nothing from it. */
public class ContactStore {
    public ContactStore(Context context) {
    }
}
