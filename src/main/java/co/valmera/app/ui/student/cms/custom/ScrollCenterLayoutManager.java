/*
 * Makes smoothScrollToPosition scroll the target item to the middle of the RecyclerView rather
 * than just into view. Each call builds a new CenterSmoothScroller from the RecyclerView's context
 * and hands it to startSmoothScroll. That scroller changes only the distance calculation, so the
 * scroll speed stays the LinearSmoothScroller default.
 */
package co.valmera.app.ui.student.cms.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ScrollCenterLayoutManager extends LinearLayoutManager {

    public ScrollCenterLayoutManager(Context context) {
        super(context);
    }

    public ScrollCenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ScrollCenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        // Distance that moves the view's center onto the center of the box.
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: with a box of 0..1000 and a view spanning 800..1000, the result is 500 -
            // 900 = -400. Integer division truncates odd widths. snapPreference is ignored, so
            // start or end snapping never applies.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
