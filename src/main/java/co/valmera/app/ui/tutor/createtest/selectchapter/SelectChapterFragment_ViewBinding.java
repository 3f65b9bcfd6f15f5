/*
 * Looks up progress_bar in the given view when constructed and assigns it to the fragment, then
 * nulls both references on unbind.
 */
package co.valmera.app.ui.tutor.createtest.selectchapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import co.valmera.zenith.R;

public class SelectChapterFragment_ViewBinding implements Unbinder {
  private SelectChapterFragment target;

  public SelectChapterFragment_ViewBinding(SelectChapterFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SelectChapterFragment target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
