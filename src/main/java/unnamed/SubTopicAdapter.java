package unnamed;

import android.content.Context;

/**
 * Rows of subtopic names; an item is its name.
 */
public class SubTopicAdapter extends TopicListAdapter {
    /**
     * Same rows as TopicListAdapter without counts: plain names, no check boxes.
     */
    public SubTopicAdapter(Context context, String[] ids, String[] names) {
        super(context, ids, names);
    }
}
