/*
 * Backs a list view with a List of ContactItem: getCount and getItem read the list directly, and
 * getView fills one contact_list_item row with a contact's name, number and picture, reusing a
 * recycled row when the view hands one in.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldatix.randomvideochat.R;

import java.util.List;

import database.ContactItem;

/** One row per saved contact: its picture, name and number. */
public class ContactListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is held as given, so changes to it show once the adapter is told its data
     * changed.
     */
    private final List<ContactItem> contacts;

    public ContactListAdapter(Context context, List<ContactItem> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public ContactItem getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself; position 3 gives id 3.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.contact_list_item, parent, false);
        ContactItem contact = contacts.get(position);
        ((TextView) row.findViewById(R.id.contactName)).setText(contact.getName());
        ((TextView) row.findViewById(R.id.contactNumber)).setText(contact.getNumber());
        // Glide loads the image path asynchronously into the row's image view; on a reused row
        // this replaces the request left by the row's previous contact.
        Glide.with(context).load(contact.getImagePath()).into((ImageView) row.findViewById(R.id.contactImage));
        return row;
    }
}
