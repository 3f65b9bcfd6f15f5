/*
 * Opens a URL from the starting intent in an embedded WebView, with back navigation in the toolbar
 * and an optional share action. onCreate reads the URL before binding any views and leaves at once
 * without one. The same url field feeds both loadUrl and the share intent. A back press walks the
 * WebView's own history before it leaves the screen.
 */
package co.valmera.app.ui.common.aboutus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.zenith.R;

/**
 * Shows the page at "PARAM_URL" inside the app. With "PARAM_SHOW_SHARE" the toolbar offers to share
 * its address.
 */
public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    WebView web_view;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        url = getIntent().getStringExtra("PARAM_URL");
        // Leaving here happens before ButterKnife.bind, so the views stay unbound on this path.
        if (url == null) {
            finish();
            return;
        }
        setUnBinder(ButterKnife.bind(this));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        web_view.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps loading inside this WebView instead of handing
        // them to another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The extra defaults to false when absent; returning true still shows the menu when
        // nothing was inflated.
        if (getIntent().getBooleanExtra("PARAM_SHOW_SHARE", false)) {
            getMenuInflater().inflate(R.menu.menu_share, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // This is the address the screen was opened with, not the page reached after in-page
            // navigation.
            share.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(share, getString(R.string.share_via)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The null check covers the case where the views were never bound.
        if (web_view != null && web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
