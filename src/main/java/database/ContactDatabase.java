/*
 * Owns the single contacts table in the contactsManager database. addContact inserts a
 * ContactItem's four fields, getAllContacts reads them back ordered by the autoincrement id, and
 * deleteContact removes rows matched by number and name. Each call opens the database through the
 * helper and keeps no connection of its own.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite table of the fake-call contacts. KEY_NAME and KEY_NUMBER are also the intent extra keys the screens pass
 * a contact on with.
 */
public class ContactDatabase extends SQLiteOpenHelper {
    public static final String KEY_NAME = "name";
    public static final String KEY_NUMBER = "number";
    /**
     * The id column serves only for ordering. ContactItem does not carry it, so rows are told
     * apart by number and name.
     */
    private static final String TABLE = "contacts", KEY_IMAGE = "image", KEY_VIDEO = "video";

    public ContactDatabase(Context context) {
        // Version 1. Raising it runs onUpgrade, which drops and recreates the table and so deletes
        // every stored contact.
        super(context, "contactsManager", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_NAME + " TEXT, "
                + KEY_NUMBER + " TEXT, " + KEY_IMAGE + " TEXT, " + KEY_VIDEO + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void addContact(ContactItem contact) {
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, contact.getName());
        values.put(KEY_NUMBER, contact.getNumber());
        values.put(KEY_IMAGE, contact.getImagePath());
        values.put(KEY_VIDEO, contact.getVideoPath());
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** Every contact, in the order they were added. */
    public List<ContactItem> getAllContacts() {
        List<ContactItem> contacts = new ArrayList<>();
        // The indices 0 to 3 in the loop below follow this projection's order, not the table's;
        // change one and you must change the other.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{KEY_NAME, KEY_NUMBER, KEY_IMAGE, KEY_VIDEO},
                null, null, null, null, "id");
        while (cursor.moveToNext()) {
            contacts.add(new ContactItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return contacts;
    }

    /** Removes the contacts with this number and name. */
    public void deleteContact(String number, String name) {
        // The values are bound as arguments, so quotes in them need no escaping. Two contacts with
        // the same number and name are both removed.
        getWritableDatabase().delete(TABLE, KEY_NUMBER + " = ? AND " + KEY_NAME + " = ?", new String[]{number, name});
    }
}
