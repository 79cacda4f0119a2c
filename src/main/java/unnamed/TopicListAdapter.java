/*
 * Supplies list rows from parallel arrays of names and, optionally, question counts. Without
 * counts each row is a text row showing the name; with counts each row is a check box plus its
 * count, and ticking one updates the shared tick array and the random-test screen's static total,
 * seek bar maximum and "selected/total" text. The static tick array is shared by every instance,
 * and the counted constructor replaces it. The listener writes straight to the random-test
 * screen's static seek bar and text, so those must be set before any box is ticked.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.ENG_random_topic;
import com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R;

/**
 * Rows of topic names; an item is its name. With question counts, each row is a check box for
 * the random test: ticking a topic adds its count to the questions the test can draw from.
 */
public class TopicListAdapter extends BaseAdapter {
    /** The ticks of the random-test rows, by position. */
    public static boolean[] checkedItems = new boolean[0];
    public final Context context;
    public final String[] ids;
    public final String[] names;
    /**
     * Question counts as decimal text, parallel to names; null selects plain text rows.
     */
    public final String[] counts;

    public TopicListAdapter(Context context, String[] ids, String[] names) {
        // With no counts the shared ticks are left as they are, so building a plain list does not
        // clear a random-test selection.
        this(context, ids, names, null);
    }

    public TopicListAdapter(Context context, String[] ids, String[] names, String[] counts) {
        this.context = context;
        this.ids = ids;
        this.names = names;
        this.counts = counts;
        // Only the counted form resets the ticks, sized to the rows, so earlier ticks are dropped.
        if (counts != null) {
            checkedItems = new boolean[names.length];
        }
    }

    @Override
    public int getCount() {
        // The row count comes from names alone, so counts must be at least as long when given.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (counts == null) {
            // One adapter uses one row layout throughout, so a recycled view always has the views
            // looked up below.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.eng_topic_row, parent, false);
            ((TextView) row.findViewById(R.id.txttopic)).setText(names[position]);
            return row;
        }
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.eng_random_row, parent, false);
        CheckBox check = row.findViewById(R.id.chktopic);
        // Cleared first so that restoring a recycled row's tick does not fire the previous row's
        // listener and change the total.
        check.setOnCheckedChangeListener(null);
        check.setText(names[position]);
        // The tick comes from the shared array by position, so it survives scrolling and view
        // reuse.
        check.setChecked(checkedItems[position]);
        ((TextView) row.findViewById(R.id.txtcount)).setText(counts[position]);
        check.setOnCheckedChangeListener((button, isChecked) -> {
            checkedItems[position] = isChecked;
            // Parsed on each change; text that is not a whole number throws NumberFormatException.
            int count = Integer.parseInt(counts[position]);
            // Ticking rows counting 5 and 3 gives a total of 8; unticking the 5 leaves 3.
            ENG_random_topic.totalQuestionCount += isChecked ? count : -count;
            ENG_random_topic.questionSeekBar.setMax(ENG_random_topic.totalQuestionCount);
            // Only the total changes here; the selected count shown before the slash is kept.
            ENG_random_topic.selectQuestionText.setText(ENG_random_topic.selectedQuestionCount + "/"
                    + ENG_random_topic.totalQuestionCount);
        });
        return row;
    }
}
