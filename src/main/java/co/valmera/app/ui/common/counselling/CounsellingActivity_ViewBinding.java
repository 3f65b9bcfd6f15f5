/*
 * Looks up the activity's toolbar, heading, list, refresh layout and scroll view by id in the
 * given root view and stores them in its fields. Each lookup fails if the view is missing or has a
 * different type. unbind sets those fields back to null and forgets the activity, so the binding
 * can be released only once.
 */
package co.valmera.app.ui.common.counselling;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class CounsellingActivity_ViewBinding implements Unbinder {
    private CounsellingActivity target;

    public CounsellingActivity_ViewBinding(CounsellingActivity target, View source) {
        this.target = target;

        // The quoted field description is used only to build the error message when the lookup
        // fails.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_heading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tv_heading'", TextView.class);
        target.rv_videos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rv_videos'", RecyclerView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        CounsellingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so a second unbind finds it null
        // and throws IllegalStateException instead of touching the activity again.
        this.target = null;

        target.toolbar = null;
        target.tv_heading = null;
        target.rv_videos = null;
        target.swipe_refresh_layout = null;
        target.nestedScrollView = null;
    }
}
