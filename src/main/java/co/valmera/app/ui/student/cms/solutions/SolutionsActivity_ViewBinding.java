/*
 * Attaches the solutions screen's views to a SolutionsActivity and sends taps on the previous and
 * next containers to onPrevClicked and onNextClicked. The constructor finds every view by id
 * inside source and writes it to the activity. unbind nulls those fields and detaches both
 * listeners, and it works only once because it clears the target first.
 */
package co.valmera.app.ui.student.cms.solutions;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class SolutionsActivity_ViewBinding implements Unbinder {
  private SolutionsActivity target;

  /**
   * Both clickable containers are held here as well as on the activity, so unbind can still remove
   * their listeners after it has cleared the activity's fields.
   */
  private View llPrevView;
  private View llNextView;

  public SolutionsActivity_ViewBinding(
      SolutionsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_questions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rv_questions'", RecyclerView.class);
    target.frame_ques_container = Utils.findRequiredViewAsType(source, R.id.frame_ques_container, "field 'frame_ques_container'", FrameLayout.class);
    View view;
    // The same view fills the activity's ll_prev field and also gets the click listener, so its
    // error text names both a field and a method.
    view = Utils.findRequiredView(source, R.id.ll_prev, "field 'll_prev' and method 'onPrevClicked'");
    target.ll_prev = view;
    llPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrevClicked();
      }
    });
    target.iv_prev = Utils.findRequiredViewAsType(source, R.id.iv_prev, "field 'iv_prev'", ImageView.class);
    target.tv_prev = Utils.findRequiredViewAsType(source, R.id.tv_prev, "field 'tv_prev'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'll_next' and method 'onNextClicked'");
    target.ll_next = view;
    llNextView = view;
    // Debounced like the previous control, so taps in quick succession reach onNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    SolutionsActivity target = this.target;
    // A null target shows the bindings were already cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_questions = null;
    target.frame_ques_container = null;
    target.ll_prev = null;
    target.iv_prev = null;
    target.tv_prev = null;
    target.ll_next = null;
    target.iv_next = null;
    target.tv_next = null;

    llPrevView.setOnClickListener(null);
    llPrevView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
  }
}
