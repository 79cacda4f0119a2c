package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook.R;

/**
 * Rows of question-topic names; an item is its name.
 */
public class TopicAdapter extends BaseAdapter {
    public final Context context;
    public final String[] ids;
    public final String[] names;

    public TopicAdapter(Context context, String[] ids, String[] names) {
        this.context = context;
        this.ids = ids;
        this.names = names;
    }

    @Override
    public int getCount() {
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
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.eng_topic_row, parent, false);
        ((TextView) row.findViewById(R.id.txttopic)).setText(names[position]);
        return row;
    }
}
