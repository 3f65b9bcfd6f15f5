/*
 * Binds the CMS web view activity's WebView and ProgressBar fields from its layout on
 * construction, and sets both back to null on unbind.
 */
package co.valmera.app.ui.student.cms.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class CMSWebviewActivity_ViewBinding implements Unbinder {
  private CMSWebviewActivity target;

  public CMSWebviewActivity_ViewBinding(CMSWebviewActivity target, View source) {
    this.target = target;

    target.cmsWebView = Utils.findRequiredViewAsType(source, R.id.wv_cms, "field 'cmsWebView'", WebView.class);
    target.pb_cms = Utils.findRequiredViewAsType(source, R.id.pb_cms, "field 'pb_cms'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CMSWebviewActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmsWebView = null;
    target.pb_cms = null;
  }
}
