/*
 * Binds BatchTimingFragment's RecyclerView and Done button from the inflated layout, and routes
 * Done clicks to onDoneClicked through ButterKnife's debouncing listener, which drops clicks that
 * come in quick succession. unbind clears the fields and the listener, and throws if it is called
 * a second time.
 */
package co.valmera.app.ui.tutor.createbatch.batchtiming;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class BatchTimingFragment_ViewBinding implements Unbinder {
  private BatchTimingFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewDone;

  public BatchTimingFragment_ViewBinding(BatchTimingFragment target, View source) {
    this.target = target;

    target.rv_days = Utils.findRequiredViewAsType(source, R.id.rv_days, "field 'rv_days'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.b_done, "field 'b_done' and method 'onDoneClicked'");
    target.b_done = Utils.castView(view, R.id.b_done, "field 'b_done'", Button.class);
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BatchTimingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind throw.
    this.target = null;

    target.rv_days = null;
    target.b_done = null;

    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
