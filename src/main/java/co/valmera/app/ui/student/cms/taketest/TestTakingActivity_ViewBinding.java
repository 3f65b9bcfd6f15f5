/*
 * Connects a TestTakingActivity to the views in its layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches debounced click listeners. Taps on
 * the section, previous, next and submit views are forwarded to the activity's handler methods.
 * unbind later clears those fields and detaches the listeners, and it may run only once.
 */
package co.valmera.app.ui.student.cms.taketest;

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

public class TestTakingActivity_ViewBinding implements Unbinder {
  private TestTakingActivity target;

  /**
   * The four clickable views are kept here as well as in the activity, because unbind nulls the
   * activity's fields first and still needs these views to remove their listeners.
   */
  private View sectionView;

  private View prevView;

  private View nextView;

  private View submitView;

  public TestTakingActivity_ViewBinding(final TestTakingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent from source,
    // so a layout mismatch fails at bind time instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_timer = Utils.findRequiredView(source, R.id.ll_timer, "field 'll_timer'");
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_section, "field 'll_section' and method 'onSectionsClicked'");
    target.ll_section = view;
    sectionView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls onSectionsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSectionsClicked();
      }
    });
    target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
    target.rv_questions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rv_questions'", RecyclerView.class);
    target.frame_ques_container = Utils.findRequiredViewAsType(source, R.id.frame_ques_container, "field 'frame_ques_container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_prev, "field 'll_prev' and method 'onPrevClicked'");
    target.ll_prev = view;
    prevView = view;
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
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
    // The view is fetched untyped because the listener needs it as a View, then cast for the
    // TextView field; the cast throws if the view is another type.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onSubmitClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TestTakingActivity target = this.target;
    // Clearing target makes a second unbind call throw here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_timer = null;
    target.tv_timer = null;
    target.ll_section = null;
    target.tv_section = null;
    target.rv_questions = null;
    target.frame_ques_container = null;
    target.ll_prev = null;
    target.iv_prev = null;
    target.tv_prev = null;
    target.ll_next = null;
    target.tv_submit = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    sectionView.setOnClickListener(null);
    sectionView = null;
    prevView.setOnClickListener(null);
    prevView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
