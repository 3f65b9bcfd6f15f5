/*
 * Shows a topic's preview page in a WebView with JavaScript enabled, and shows a progress bar
 * while each page loads. With no topic or no preview URL it shows a toast and closes. The
 * toolbar's back arrow closes without setting a result, so the caller gets Android's default
 * RESULT_CANCELED. Select returns RESULT_OK with no data.
 */
package co.valmera.app.ui.tutor.createtest.selecttopic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import co.valmera.app.data.model.tests.Topic;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.zenith.R;

/**
 * Shows the preview page of the topic's test passed as "param_test". Choosing Select returns
 * RESULT_OK, which the topic screen takes as choosing that topic.
 */
public class PreviewTestActivity extends BaseActivity {

    Toolbar toolbar;
    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_test);
        setUnBinder(ButterKnife.bind(this));
        Topic topic = getIntent().getParcelableExtra("param_test");
        // Runs before any view setup. The return stops onCreate after finish().
        if (topic == null || topic.getPreviewUrl() == null) {
            showToast("Preview not available !!");
            finish();
            return;
        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(topic.getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs for every page load in the WebView, including redirects and links followed
                // inside it.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(topic.getPreviewUrl());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        // Retitles the only item in the single-option menu.
        menu.findItem(R.id.option_1).setTitle("Select");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // No result is set, so the caller sees the topic as not chosen.
            finish();
        } else if (item.getItemId() == R.id.option_1) {
            setResult(RESULT_OK);
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Both handled items consume the click.
        return true;
    }
}
