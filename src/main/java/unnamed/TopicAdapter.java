package unnamed;

import android.content.Context;

/**
 * Rows of question-topic names; an item is its name.
 */
public class TopicAdapter extends TopicListAdapter {
    /**
     * Same rows as TopicListAdapter without counts: plain names, no check boxes.
     */
    public TopicAdapter(Context context, String[] ids, String[] names) {
        super(context, ids, names);
    }
}
