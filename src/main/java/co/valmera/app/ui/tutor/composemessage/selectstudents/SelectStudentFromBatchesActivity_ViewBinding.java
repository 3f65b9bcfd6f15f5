/*
 * Connects the student picker's views to its fields. The constructor looks up the toolbar,
 * recipients container, recipients list and batch-name label by id. A tap on the batch-name row
 * calls onSelectBatchClicked through a debouncing listener. unbind clears those fields and the
 * listener, and it works only once.
 */
package co.valmera.app.ui.tutor.composemessage.selectstudents;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class SelectStudentFromBatchesActivity_ViewBinding implements Unbinder {
  private SelectStudentFromBatchesActivity target;

  private View batchNameView;

  /**
   * The quoted descriptions label the error raised when a required view is missing from the layout
   * or has another type.
   */
  public SelectStudentFromBatchesActivity_ViewBinding(final SelectStudentFromBatchesActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_recipients = Utils.findRequiredViewAsType(source, R.id.ll_recipients, "field 'll_recipients'", LinearLayout.class);
    target.rv_recipients = Utils.findRequiredViewAsType(source, R.id.rv_recipients, "field 'rv_recipients'", RecyclerView.class);
    target.tv_batch_name = Utils.findRequiredViewAsType(source, R.id.tv_batch_name, "field 'tv_batch_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_batch_name, "method 'onSelectBatchClicked'");
    // Kept so that unbind can remove the listener set here.
    batchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectBatchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectStudentFromBatchesActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_recipients = null;
    target.rv_recipients = null;
    target.tv_batch_name = null;

    batchNameView.setOnClickListener(null);
    batchNameView = null;
  }
}
