/*
 * Lays out visible children left to right in rows and wraps to a new row when the next child would
 * pass the right edge. onMeasure measures each child, finds one common row height and stores it in
 * rowHeight. onLayout reads rowHeight, so it depends on a measure pass having run first. Each
 * child's layout params width is added as a gap after it, and its params height is added to its
 * measured height when rows are sized.
 */
package com.PelroTra.EnglishGrammarLearningFreeOfflineGrammarBook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ENG_PredicateLayoutUser extends ViewGroup {

    /**
     * The tallest child's height plus its params height, as found in the last onMeasure; every row
     * is this tall.
     */
    public int rowHeight;

    public ENG_PredicateLayoutUser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Children given these defaults carry width MATCH_PARENT and height WRAP_CONTENT, which
        // the row logic then reads as the gap and the extra height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        // Any non-null params pass, since every params object here is a ViewGroup.LayoutParams.
        return p instanceof LayoutParams;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b){
        int count = getChildCount();
        int measuredWidth = r -l;
        int left = getPaddingLeft();
        int top = getPaddingTop();

        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if( childView.getVisibility() != GONE) {
                int childW = childView.getMeasuredWidth();
                int childH = childView.getMeasuredHeight();
                LayoutParams childViewLayoutParams = childView.getLayoutParams();

                // In this pass the limit is the full width r - l, padding included.
                if (left + childW > measuredWidth) {
                    left = getPaddingLeft();
                    top = top + rowHeight;
                }

                childView.layout(left, top, left + childW, top + childH);
                left = left + childW + childViewLayoutParams.width;

            }

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int count = getChildCount();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int h = 0;
        int rows = 0;


        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != GONE) {

                ViewGroup.LayoutParams childViewLayoutParams = childView.getLayoutParams();

                // Each child keeps its own size within the room the parent gives: measured as
                // WRAP_CONTENT, not with its MATCH_PARENT params, so that boxes share a row.
                childView.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.WRAP_CONTENT), getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), LayoutParams.WRAP_CONTENT));
                int w = childView.getMeasuredWidth();

                h = Math.max(h, childView.getMeasuredHeight() + childViewLayoutParams.height);

                // Worked example: with width 300, no padding, and three children 120 wide with
                // params width 10, left goes 0, 130, 260. The third child would end at 380, so
                // rows becomes 1 and left restarts at 0.
                if (left + w > measuredWidth) {
                    left = getPaddingLeft();
                    rows++;
                }
                left = left + w + childViewLayoutParams.width;

            }

        }
        // onLayout advances every row by the final h, so the rows are counted and measured by it.
        top = top + rows * h;
        rowHeight = h;

        int height = measuredHeight;
        // For an unbounded height the total is paddingTop, plus rows times h, plus one more h for
        // the last row; bottom padding is not added.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
            height = top + h;
        else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            int sumHeight = top + h;
            // AT_MOST caps the same total at the available height; EXACTLY keeps measuredHeight,
            // which already has the padding taken off.
            height = sumHeight < measuredHeight ? sumHeight : measuredHeight;
        }
        setMeasuredDimension(measuredWidth, height);
    }
}
