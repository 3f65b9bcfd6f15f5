/*
 * Shows the user's coin balance and a paged coin history, loading pages through an injected
 * presenter that reports back through showCreditHistory. onCreate sets the layout, binds views,
 * injects and attaches the presenter, builds the list and asks for the first page. Later pages are
 * requested when the list reaches its last row, while the presenter reports it is not loading and
 * has more. A collapsing app bar switches its text between the history heading and the total, and
 * the redeem button opens a support chat chosen by the presenter's tutor flag.
 */
package co.valmera.app.ui.common.creditmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.credit.CreditsHistory;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoActivity;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import com.freshchat.consumer.sdk.ConversationOptions;
import com.freshchat.consumer.sdk.Freshchat;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CreditManagementActivity extends BaseActivity implements CreditManagementView {

    private static final String TAG = CreditManagementActivity.class.getSimpleName();

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.txt_credits)
    TextView txtCredits;

    @BindView(R.id.txt_num_credits)
    TextView txtNumCredits;

    @BindView(R.id.recycler_credits)
    RecyclerView recyclerCredits;

    @BindView(R.id.layout_credits_header)
    View layoutCreditsHeader;

    @Inject
    CreditManagementPresenter<CreditManagementView> presenter;

    @BindView(R.id.layout_no_credits)
    View layoutNoCredits;

    private CreditHistoryAdapter adapter;
    /**
     * The last total received in showCreditHistory, which the app bar listener reads for the
     * collapsed title; it stays 0 until a non-empty page arrives.
     */
    private int totalCredits;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_management);
        // Must run after setContentView, because view binding searches the layout just set, and
        // before setupViews, which hands the presenter to the adapter.
        injectDependencies();
        setupViews();
        presenter.loadCreditHistory();
    }

    private void injectDependencies() {
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    private void setupViews() {
        setupToolbar();
        adapter = new CreditHistoryAdapter(new ArrayList<>(), this, presenter);
        recyclerCredits.setAdapter(adapter);
        recyclerCredits.setLayoutManager(new LinearLayoutManager(this));
        recyclerCredits.setNestedScrollingEnabled(true);

        // When the toolbar is collapsed, the title shows the total coins
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the bar is fully expanded and grows negative as it
            // collapses. With a 300 px toolbar, a 56 px minimum height and an offset of -250, 50 ≤
            // 56, so the total is shown.
            if (collapsingToolbarLayout.getHeight() + verticalOffset <= ViewCompat.getMinimumHeight(collapsingToolbarLayout)) {
                String formattedTotalCredits = CommonUtils.getNumberFormat().format(totalCredits);
                txtCredits.setText("Total Coins : ".concat(formattedTotalCredits));
            } else {
                txtCredits.setText(getString(R.string.credit_history));
            }
        });

        recyclerCredits.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleRow = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = linearLayoutManager.getItemCount();

                // With 20 rows loaded, the next page is requested once row 19 is visible. No
                // request is made while the presenter reports a load in progress or no further
                // pages.
                if ((lastVisibleRow + 1 == totalItemCount) && !presenter.isLoading() && presenter.hasMore()) {
                    presenter.loadCreditHistory();
                }
            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Coins");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        MenuItem menuItem = menu.findItem(R.id.option_1);
        menuItem.setIcon(R.drawable.ic_info);
        menuItem.setTitle("");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home navigates back and the single option opens the credit info screen, and both return
        // true as handled. Any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.option_1) {
            Intent intent = new Intent(this, CreditInfoActivity.class);
            startActivity(intent);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void showCreditHistory(String totalCredits, ArrayList<CreditsHistory> creditsHistoryList) {
        // Loading is cleared even for an empty page, which leaves the list, the header and the
        // empty-state view as they were.
        presenter.setLoading(false);
        if (creditsHistoryList.size() > 0) {
            layoutNoCredits.setVisibility(View.GONE);
            layoutCreditsHeader.setVisibility(View.VISIBLE);
            txtCredits.setVisibility(View.VISIBLE);
            // totalCredits must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException. The value is stored for the collapsed title and shown with
            // the shared number format.
            this.totalCredits = Integer.parseInt(totalCredits);
            txtNumCredits.setText(CommonUtils.getNumberFormat().format(Integer.parseInt(totalCredits)));
            adapter.addItems(creditsHistoryList);
        }
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @OnClick({R.id.txt_redeem})
    public void onRedeemClicked() {
        // Tutors get the Intercom messenger; everyone else gets Freshchat conversations filtered
        // to the "support" tag under the app name.
        if (presenter.isTutor()) {
            Intercom.client().displayMessenger();
        } else {
            List<String> tags = new ArrayList<>();
            tags.add("support");
            Freshchat.showConversations(this,
                    new ConversationOptions().filterByTags(tags, getString(R.string.app_name)));
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before injection set the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
