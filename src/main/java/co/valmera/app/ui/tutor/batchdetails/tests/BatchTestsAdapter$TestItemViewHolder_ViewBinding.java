/*
 * Binds the seven views of one test row to the fields of BatchTestsAdapter.TestItemViewHolder and
 * clears them again. The constructor looks up each required id in the row's view and assigns it
 * with a type check, except common_layout_footer, which stays a plain View. unbind nulls the same
 * fields and may run only once.
 */
package co.valmera.app.ui.tutor.batchdetails.tests;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

/**
 * Binder for {@link BatchTestsAdapter.TestItemViewHolder}
 */
public class BatchTestsAdapter$TestItemViewHolder_ViewBinding implements Unbinder{

    /**
     * Null after unbind, which is how a repeated unbind call is detected and rejected with an
     * exception.
     */
    private BatchTestsAdapter.TestItemViewHolder target;

    public BatchTestsAdapter$TestItemViewHolder_ViewBinding(BatchTestsAdapter.TestItemViewHolder target, View source){
        this.target = target;
        // Each lookup throws at construction if the row layout lacks the id, so these ids must
        // match the item_batch_test layout the adapter inflates.
        target.tv_test_name = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tv_test_name'", TextView.class);
        target.tv_assignee_name = Utils.findRequiredViewAsType(source, R.id.tv_assignee_name, "field 'tv_assignee_name'", TextView.class);
        target.tv_test_time = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tv_test_time'", TextView.class);
        target.tv_test_date = Utils.findRequiredViewAsType(source, R.id.tv_test_date, "field 'tv_test_date'", TextView.class);
        target.ll_online_label = Utils.findRequiredViewAsType(source, R.id.ll_online_label, "field 'll_online_label'", LinearLayout.class);
        target.ll_offline_label = Utils.findRequiredViewAsType(source, R.id.ll_offline_label, "field 'll_offline_label'", LinearLayout.class);
        target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
    }


    @Override
    public void unbind() {
        BatchTestsAdapter.TestItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_test_name = null;
        target.tv_assignee_name = null;
        target.tv_test_time = null;
        target.tv_test_date = null;
        target.ll_online_label = null;
        target.ll_offline_label = null;
        target.common_layout_footer = null;
    }
}
