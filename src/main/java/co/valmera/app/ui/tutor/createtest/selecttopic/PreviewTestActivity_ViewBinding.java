/*
 * Wires the preview screen's toolbar, web view and progress bar into the PreviewTestActivity
 * fields by resource id, and clears them again on unbind.
 */
package co.valmera.app.ui.tutor.createtest.selecttopic;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class PreviewTestActivity_ViewBinding implements Unbinder {
  private PreviewTestActivity target;

  public PreviewTestActivity_ViewBinding(PreviewTestActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here rather than leaving
    // a field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PreviewTestActivity target = this.target;
    // A binding can be cleared only once: the first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.progressBar = null;
  }
}
