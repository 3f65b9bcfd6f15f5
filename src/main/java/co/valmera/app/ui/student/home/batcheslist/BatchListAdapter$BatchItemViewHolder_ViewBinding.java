/*
 * Wires a BatchItemViewHolder to its row layout. The constructor looks up each view by id, stores
 * it in the holder's fields, and routes card_view clicks to onMainClicked through a debounced
 * listener. unbind reverses this by nulling the holder fields and detaching the click listener,
 * and it may run only once per binding.
 */
package co.valmera.app.ui.student.home.batcheslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class BatchListAdapter$BatchItemViewHolder_ViewBinding implements Unbinder {
  private BatchListAdapter.BatchItemViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the card view.
   */
  private View cardView;

  @UiThread
  public BatchListAdapter$BatchItemViewHolder_ViewBinding(final BatchListAdapter.BatchItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted text names the field in that error.
    target.iv_tutor = Utils.findRequiredViewAsType(source, R.id.iv_tutor, "field 'iv_tutor'", CircularImageView.class);
    target.tv_batch_name = Utils.findRequiredViewAsType(source, R.id.tv_batch_name, "field 'tv_batch_name'", TextView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_timings = Utils.findRequiredViewAsType(source, R.id.tv_timings, "field 'tv_timings'", TextView.class);
    target.tv_tutor_name = Utils.findRequiredViewAsType(source, R.id.tv_tutor_name, "field 'tv_tutor_name'", TextView.class);
    target.common_layout_footer = Utils
        .findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onMainClicked'");
    cardView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onMainClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMainClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchListAdapter.BatchItemViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tutor = null;
    target.tv_batch_name = null;
    target.tv_course_name = null;
    target.tv_subject_name = null;
    target.tv_timings = null;
    target.tv_tutor_name = null;
    target.common_layout_footer = null;

    // Removing the listener drops the anonymous listener's reference to target along with the
    // view.
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
