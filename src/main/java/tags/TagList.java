package tags;

import com.quickblox.core.helper.StringifyArrayList;

/** A user's tags, sent to the chat service as one comma-joined value. */
public class TagList<T> extends StringifyArrayList<T> {
}
