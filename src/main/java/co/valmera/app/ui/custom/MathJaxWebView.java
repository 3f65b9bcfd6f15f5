package co.valmera.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that shows a question's text, which may be HTML with LaTeX in it. setText loads the
 * text as a local HTML page; nothing is fetched from the network.
 */
public class MathJaxWebView extends WebView {

    public MathJaxWebView(Context context) {
        super(context);
    }

    public MathJaxWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        loadDataWithBaseURL(null, "<html><body>" + (text == null ? "" : text) + "</body></html>",
                "text/html", "utf-8", null);
    }
}
