/*
 * Connects PostFeedbackFragment's three view fields to the inflated layout and routes done-button
 * clicks to onSubmitClicked. unbind reverses both and can run only once.
 */
package co.valmera.app.ui.student.attendance.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class PostFeedbackFragment_ViewBinding implements Unbinder {
  private PostFeedbackFragment target;

  private View source;

  public PostFeedbackFragment_ViewBinding(final PostFeedbackFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws, and the message names the field.
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.b_done, "field 'b_done' and method 'onSubmitClicked'");
    target.b_done = Utils.castView(view, R.id.b_done, "field 'b_done'", Button.class);
    // The button is kept only so unbind can detach its click listener.
    this.source = view;
    // The debouncing listener drops a repeat click that arrives too soon after the first, so a
    // quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PostFeedbackFragment target = this.target;
    // A second unbind throws here, so the fragment must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_feedback = null;
    target.rating_bar = null;
    target.b_done = null;

    source.setOnClickListener(null);
    source = null;
  }
}
