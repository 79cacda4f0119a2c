package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flow layout that holds the MR / IW check boxes. */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {
    /** Three check boxes, added as the question screens add them, with the layout's own params. */
    private static ENG_PredicateLayoutUser flow() {
        // With null attributes the boxes get the layout's default params, and the expected
        // positions rely on those values.
        ENG_PredicateLayoutUser flow = new ENG_PredicateLayoutUser(RuntimeEnvironment.getApplication(), null);
        for (String word : new String[]{"table", "Maria", "dog"}) {
            CheckBox box = new CheckBox(RuntimeEnvironment.getApplication());
            box.setText(" " + word);
            box.setPadding(0, 8, 0, 8);
            box.setButtonDrawable(R.drawable.eng_transparentshape);
            flow.addView(box);
        }
        return flow;
    }

    private static int measure(ENG_PredicateLayoutUser flow, int width, int heightMode, int height) {
        flow.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, heightMode));
        return flow.getMeasuredHeight();
    }

    /** A width that holds the first two boxes and half the third, so the third wraps. */
    private static int twoAndAHalf(ENG_PredicateLayoutUser flow) {
        // A very wide row lets each box take its own width, with all three on one row.
        measure(flow, 10000, MeasureSpec.UNSPECIFIED, 0);
        // For example, widths 100, 120 and 80 give 260. The second box starts at 99 and ends at
        // 219, so the third, needing 80, goes to the next row.
        return flow.getChildAt(0).getMeasuredWidth() + flow.getChildAt(1).getMeasuredWidth()
                + flow.getChildAt(2).getMeasuredWidth() / 2;
    }

    @Test
    public void childrenGoLeftToRightAndWrapAtTheRightEdge() {
        ENG_PredicateLayoutUser flow = flow();
        int width = twoAndAHalf(flow);
        int height = measure(flow, width, MeasureSpec.UNSPECIFIED, 0);
        flow.layout(0, 0, width, height);
        View first = flow.getChildAt(0);
        // The default params' width (MATCH_PARENT, -1) is the gap after a box, and their height
        // (WRAP_CONTENT, -2) the extra height of a row.
        assertEquals(first.getMeasuredWidth() - 1, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(1).getTop());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(first.getMeasuredHeight() - 2, flow.getChildAt(2).getTop());
    }

    @Test
    public void measuredHeightFollowsTheMeasureMode() {
        ENG_PredicateLayoutUser flow = flow();
        int width = twoAndAHalf(flow);
        // Two rows, each the box height minus 2. For example, boxes 40 high give 76.
        int rows = 2 * (flow.getChildAt(0).getMeasuredHeight() - 2);
        assertEquals(rows, measure(flow, width, MeasureSpec.UNSPECIFIED, 0));
        // AT_MOST caps the height at its limit (71 when the content is 76). A larger limit gives
        // the content height, and EXACTLY gives the size asked for.
        assertEquals(rows - 5, measure(flow, width, MeasureSpec.AT_MOST, rows - 5));
        assertEquals(rows, measure(flow, width, MeasureSpec.AT_MOST, 500));
        assertEquals(200, measure(flow, width, MeasureSpec.EXACTLY, 200));
    }

    @Test
    public void aBoxKeepsToTheWidthAndEveryRowTakesTheTallestBox() {
        ENG_PredicateLayoutUser flow = flow();
        // The last box is taller than the others, and the width holds one box a row.
        flow.getChildAt(2).setPadding(0, 40, 0, 40);
        measure(flow, 10000, MeasureSpec.UNSPECIFIED, 0);
        int width = 0;
        // The widest box sets the width, so no two boxes share a row.
        for (int i = 0; i < 3; i++) {
            width = Math.max(width, flow.getChildAt(i).getMeasuredWidth());
        }
        int height = measure(flow, width, MeasureSpec.UNSPECIFIED, 0);
        flow.layout(0, 0, width, height);
        // Every row is as tall as the tallest box minus 2. For a box 120 high, the third box
        // starts at 236 and the layout is 354 high.
        int row = flow.getChildAt(2).getMeasuredHeight() - 2;
        assertEquals(2 * row, flow.getChildAt(2).getTop());
        assertEquals(3 * row, height);

        // A row narrower than a box: the box is measured within it.
        int narrow = flow.getChildAt(0).getMeasuredWidth() / 2;
        // At half its natural width, the first box is measured to exactly that width.
        measure(flow, narrow, MeasureSpec.UNSPECIFIED, 0);
        assertEquals(narrow, flow.getChildAt(0).getMeasuredWidth());
    }
}
