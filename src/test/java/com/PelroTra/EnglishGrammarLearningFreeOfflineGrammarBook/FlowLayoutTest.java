package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flow layout (J12) that holds the MR / IW check boxes. */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {
    /** Three 100 x 30 children with a 10 px gap in a row 250 px wide: two fit, the third wraps. */
    private static ENG_PredicateLayoutUser flow() {
        ENG_PredicateLayoutUser flow = new ENG_PredicateLayoutUser(RuntimeEnvironment.getApplication(), null);
        for (int i = 0; i < 3; i++) {
            View child = new View(RuntimeEnvironment.getApplication());
            child.setMinimumWidth(100);
            child.setMinimumHeight(30);
            // The layout reads a child's width as the gap after it and its height as extra spacing.
            flow.addView(child, new ViewGroup.LayoutParams(10, 0));
        }
        return flow;
    }

    private static int measure(ENG_PredicateLayoutUser flow, int heightMode, int height) {
        flow.measure(MeasureSpec.makeMeasureSpec(250, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, heightMode));
        return flow.getMeasuredHeight();
    }

    @Test
    public void childrenGoLeftToRightAndWrapAtTheRightEdge() {
        ENG_PredicateLayoutUser flow = flow();
        measure(flow, MeasureSpec.UNSPECIFIED, 0);
        flow.layout(0, 0, 250, 60);
        assertEquals(0, flow.getChildAt(0).getLeft());
        assertEquals(110, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(1).getTop());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(30, flow.getChildAt(2).getTop());
    }

    @Test
    public void measuredHeightFollowsTheMeasureMode() {
        assertEquals(60, measure(flow(), MeasureSpec.UNSPECIFIED, 0));
        assertEquals(45, measure(flow(), MeasureSpec.AT_MOST, 45));
        assertEquals(60, measure(flow(), MeasureSpec.AT_MOST, 500));
        assertEquals(200, measure(flow(), MeasureSpec.EXACTLY, 200));
    }
}
