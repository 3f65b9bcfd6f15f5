/*
 * Shows a heading and a paged list of counselling videos. onCreate binds the views, injects the
 * presenter and attaches itself to it, wires the list, scroll and refresh listeners, and then
 * requests the first page with the list cleared. The presenter answers through
 * showCounsellingData, which sets the heading from HTML and appends that page's videos. Scrolling
 * to the bottom of the list asks for the next page, a swipe-to-refresh restarts from the first
 * page, and onDestroy detaches the view.
 */
package co.valmera.app.ui.common.counselling;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.counselling.CounsellingModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class CounsellingActivity extends BaseActivity implements CounsellingView {

    @Inject
    CounsellingPresenter<CounsellingView> presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_heading)
    TextView tv_heading;
    @BindView(R.id.rv_videos)
    RecyclerView rv_videos;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    private CounsellingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselling);
        // setUp has to run before setupViews and loadVideos, because both use the bound view
        // fields and the injected presenter, which are null until then.
        setUp();
        setupViews();
        loadVideos(true);
    }


    private void setUp() {
        // The returned Unbinder is handed to the base activity, which keeps it.
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }


    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    private void setupViews() {
        setupToolbar();
        // Turns off the RecyclerView's own nested scrolling so the enclosing NestedScrollView
        // scrolls the heading and the list together; the bottom check below depends on that scroll
        // position.
        ViewCompat.setNestedScrollingEnabled(rv_videos, false);
        adapter = new CounsellingAdapter(new ArrayList<>(), this);
        rv_videos.setLayoutManager(new LinearLayoutManager(this));
        rv_videos.setAdapter(adapter);
        // loads the next page once the list is scrolled to its bottom
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Fires on every scroll change, and the difference is zero only when the visible
            // bottom edge meets the list's bottom. For example, a list bottom of 2400 with a
            // height of 1600 and a scrollY of 800 gives 2400 - 2400 = 0, so the next page loads;
            // only an exact match triggers.
            if (((nestedScrollView.findViewById(R.id.rv_videos).getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY())) == 0)) {
                // Skips the request while one is still in flight or when the presenter reports
                // that no pages remain, so repeated scroll events don't load the same page twice.
                if (!presenter.isLoading() && presenter.canLoadMore()) {
                    loadVideos(false);
                }
            }
        });
        swipe_refresh_layout.setOnRefreshListener(() -> {
            // Hides the refresh spinner at once instead of waiting for the reload to finish.
            swipe_refresh_layout.setRefreshing(false);
            loadVideos(true);
        });
    }

    /**
     * When clearList is true, it empties the adapter and resets the presenter's page before
     * loading, so the first page replaces the list. When it is false, the next page is appended.
     */
    private void loadVideos(boolean clearList) {
        if (clearList) {
            adapter.clearVideos();
            presenter.resetPage();
        }
        presenter.loadCounsellingVideos();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so any menu selection counts as handled; only the home
        // button finishes the activity.
        return true;
    }

    @Override
    protected void onDestroy() {
        // The field is set only by injection in setUp, so it is checked before detaching.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showCounsellingData(CounsellingModel counsellingData) {
        // The two-argument Html.fromHtml exists only from API 24 (N); older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_heading.setText(Html.fromHtml(counsellingData.getCounsellingData().getHeading(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_heading.setText(Html.fromHtml(counsellingData.getCounsellingData().getHeading()));
        }

        // Appends to the list rather than replacing it; the list is cleared beforehand only by
        // loadVideos(true).
        adapter.addVideos(counsellingData.getCounsellingData().getVideosList());
    }

}
