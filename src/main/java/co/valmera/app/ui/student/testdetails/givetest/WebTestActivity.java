/*
 * Runs an online test page inside a WebView. onCreate reads the URL and test extras, binds the
 * views, configures the WebView and loads the URL. WebTestViewClient keeps every navigation in
 * this WebView, toggles the progress bar, and sets testCompleted when the report page is reached.
 * Back and up then either return RESULT_OK or show the quit dialog. The lifecycle methods pause
 * and resume the WebView, and onDestroy releases it.
 */
package co.valmera.app.ui.student.testdetails.givetest;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.zenith.R;

public class WebTestActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private String url;
    private TestBaseModel test;
    /**
     * False until the report URL is seen, and never reset. It decides whether back closes the
     * screen with RESULT_OK or asks first.
     */
    private boolean testCompleted;
    private CommonMessageDialog quitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording while the test is open
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_web_test);

        // Without both extras the activity finishes from onCreate, which goes straight to
        // onDestroy. webView is still null there, so releaseWebView returns early.
        if (getIntent() != null && getIntent().getStringExtra("PARAM_URL") != null && getIntent().getParcelableExtra("PARAM_TEST") != null) {
            url = getIntent().getStringExtra("PARAM_URL");
            test = getIntent().getParcelableExtra("PARAM_TEST");

            bindViews();
            setupWebView();
        } else {
            showToast("Error opening test !!\nTry again");
            finish();
        }
    }

    private void bindViews() {
        Unbinder unbinder = ButterKnife.bind(this);
        setUnbinder(unbinder);
    }

    private void setupWebView()
    {
        setupActionBar();
        // The dialog is built before the page loads, so it exists by the time onBackPressed can
        // use it.
        setupQuitDialog();

        webView.setWebViewClient(new WebTestViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // setMixedContentMode exists only from API 21, where mixed content is refused outright.
        if(android.os.Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);

        trackTestOpen();
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(test.getTestName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupQuitDialog() {

        quitDialog = CommonMessageDialog.newInstance("Cancel", "Quit", "Test Incomplete", "Do you want to quit the test?");

        // Action one only closes the dialog. Action two finishes without setResult, so the caller
        // gets the default canceled result.
        quitDialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                quitDialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it follows the same completed-or-quit rule as the
            // back key.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        if (testCompleted) {
            // RESULT_OK with an empty intent is returned only after the report page was reached.
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            quitDialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
        }
    }

    private class WebTestViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Every navigation loads in this WebView, and returning true keeps the system from
            // handing the URL to another app.
            webView.loadUrl(s);

            // Reaching the quiz report page marks the test as submitted
            if (s.contains("https://www.proprofs.com/quiz-school/quizreport.php?"))
            {
                // The check runs on each navigation, so each matching URL pushes another "Test
                // Given" event.
                testCompleted = true;
                trackTestGiven();
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, null, null);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        webView.onPause();
        // pauseTimers pauses timers for all WebViews in the process; onResume undoes it in reverse
        // order.
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    private void trackTestOpen() {
        // The event is pushed only when CleverTapManager returns an instance; otherwise nothing is
        // recorded.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Test Open");
        }
    }

    private void trackTestGiven() {
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Test Given");
        }
    }

    private void releaseWebView()
    {
        if (webView == null) {
            return;
        }
        webView.clearHistory();
        webView.clearCache(false);
        // The page is replaced with about:blank and paused before destroy, which stops its
        // scripts. The field is then nulled so a repeat call returns early.
        webView.loadUrl("about:blank");
        webView.onPause();
        webView.removeAllViews();
        webView.destroyDrawingCache();
        webView.destroy();
        webView = null;
    }
}
