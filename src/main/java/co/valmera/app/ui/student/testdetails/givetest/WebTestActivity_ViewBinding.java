/*
 * Connects WebTestActivity's toolbar, WebView and progress bar fields to the views with those ids
 * under the source view, and clears the fields on unbind.
 */
package co.valmera.app.ui.student.testdetails.givetest;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class WebTestActivity_ViewBinding implements Unbinder {

    private WebTestActivity target;

    public WebTestActivity_ViewBinding(WebTestActivity target, View source)
    {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebTestActivity target = this.target;
        // A second unbind throws because target was already cleared; the three view fields are
        // nulled only on the first call.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.webView = null;
            target.progressBar = null;
        }
    }
}
