/*
 * A linear layout manager whose smooth scrolls stop with the target item centred in the
 * RecyclerView, not just brought to an edge. smoothScrollToPosition builds a CenterSmoothScroller
 * for each request. That scroller's distance rule replaces the default edge alignment.
 */
package co.valmera.app.ui.custom;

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

        // Offset that moves the view's centre onto the centre of the box
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // snapPreference is ignored. Example: a box spanning 0..1000 has its centre at 500 and
            // a view spanning 100..300 has its centre at 200, so the result is 300, which shifts
            // the view 300 pixels toward the box end.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
