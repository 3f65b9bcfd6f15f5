/*
 * The activity binds its views only once a URL is present, turns on JavaScript and DOM storage,
 * installs a WebViewClient, and then loads the page. Together, the client's start and finish
 * callbacks control the progress bar for every page loaded in the WebView.
 */
package co.valmera.app.ui.student.cms.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.zenith.R;

/**
 * Opens a CMS page (a web test or its solutions) from "PARAM_CMS_URL" inside the app; without the
 * URL the screen closes.
 */
public class CMSWebviewActivity extends BaseActivity {

    @BindView(R.id.wv_cms)
    WebView cmsWebView;

    @BindView(R.id.pb_cms)
    ProgressBar pb_cms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms_webview);
        String url = getIntent().getStringExtra("PARAM_CMS_URL");
        // The URL is checked before ButterKnife.bind, and the return keeps the rest of onCreate
        // from touching the fields, which stay unbound in that case.
        if (url == null) {
            showToast("Error opening test !!\nTry again");
            finish();
            return;
        }
        // Both bound views are null until this call, so it must come before any use of them.
        setUnbinder(ButterKnife.bind(this));
        cmsWebView.getSettings().setJavaScriptEnabled(true);
        cmsWebView.getSettings().setDomStorageEnabled(true);
        cmsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // This fires again for each new navigation in the WebView, so the bar reappears on
                // every page.
                pb_cms.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pb_cms.setVisibility(View.GONE);
            }
        });
        // The page loads only after the client is installed, so the first page's start and finish
        // events also reach it.
        cmsWebView.loadUrl(url);
    }
}
