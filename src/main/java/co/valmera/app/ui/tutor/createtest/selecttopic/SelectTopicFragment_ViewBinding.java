/*
 * Binds the topic screen's progress bar, tab layout and view pager into SelectTopicFragment fields
 * by id, and routes taps on the done button to onDoneClicked. Unbind nulls those fields and
 * removes the click listener, keeping a reference to the button only for that purpose.
 */
package co.valmera.app.ui.tutor.createtest.selecttopic;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class SelectTopicFragment_ViewBinding implements Unbinder {
  private SelectTopicFragment target;

  private View doneView;

  public SelectTopicFragment_ViewBinding(final SelectTopicFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // The button is looked up as a plain View since only a click listener is attached; the
    // description names the target method for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.b_done, "method 'onDoneClicked'");
    doneView = view;
    // Clicks go through ButterKnife's debouncing listener, so a burst of rapid taps reaches
    // onDoneClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectTopicFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tab_layout = null;
    target.view_pager = null;

    // The listener is removed as well as the reference, so the button no longer calls into the
    // fragment.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
