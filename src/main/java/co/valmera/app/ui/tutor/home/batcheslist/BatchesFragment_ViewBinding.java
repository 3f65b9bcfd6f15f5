/*
 * Binds the batch list screen's views to the fragment's fields and routes clicks on the sort row
 * to onSortBatchListClicked; unbind reverses this once. The sort row is looked up once because it
 * serves as both a field and a click source.
 */
package co.valmera.app.ui.tutor.home.batcheslist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class BatchesFragment_ViewBinding implements Unbinder {
    private BatchesFragment target;

    private View viewSortType;

    public BatchesFragment_ViewBinding(final BatchesFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type in the layout throws here, when the views are bound.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_batches, "field 'recyclerView'", RecyclerView.class);
        target.tv_batch_count = Utils.findRequiredViewAsType(source, R.id.tv_batch_count, "field 'tv_batch_count'", TextView.class);
        target.tv_sort_type = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tv_sort_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sort_type, "field 'll_sort_type' and method 'onSortBatchListClicked'");
        target.ll_sort_type = Utils.castView(view, R.id.ll_sort_type, "field 'll_sort_type'", LinearLayout.class);
        viewSortType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortBatchListClicked();
            }
        });
        target.ll_no_batches = Utils.findRequiredView(source, R.id.ll_no_batches, "field 'll_no_batches'");
        target.swipe_refresh_layout = Utils
                .findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.tv_no_batch_text = Utils.findRequiredViewAsType(source, R.id.tv_no_batch_text, "field 'tv_no_batch_text'", TextView.class);
    }

    /**
     * Nulls the fragment's view fields and removes the sort-row listener. A second call throws,
     * because the target has already been cleared.
     */
    @Override
    public void unbind() {
        BatchesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_batch_count = null;
        target.tv_sort_type = null;
        target.ll_sort_type = null;
        target.ll_no_batches = null;
        target.swipe_refresh_layout = null;
        target.tv_no_batch_text = null;

        viewSortType.setOnClickListener(null);
        viewSortType = null;
    }
}
