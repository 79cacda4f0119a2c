package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class TouchInterceptLayout extends FrameLayout {
    public final TouchRecorder touchListener;

    public TouchInterceptLayout(Context context, View child, TouchRecorder touchListener) {
        super(context);
        // -1 is MATCH_PARENT for both width and height, so the wrapper fills its parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        setLayoutParams(params);
        addView(child);
        this.touchListener = touchListener;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        TouchRecorder touchListener = this.touchListener;
        touchListener.record(event);

        // Returning false only observes the touch and lets it continue to the children.
        return false;
    }

    @Override
    public final void removeAllViews() {
        // Destroyable children are collected before removal because the child list is empty
        // afterwards; destroy runs only once they are detached.
        List<DestroyableView> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != null && view instanceof DestroyableView) {
                list.add((DestroyableView) view);
            }
        }
        super.removeAllViews();
        for (DestroyableView v : list) {
            v.destroy();
        }
    }
}
