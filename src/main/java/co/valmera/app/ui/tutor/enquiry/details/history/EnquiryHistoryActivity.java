/*
 * Displays the history entries of one enquiry, which arrives in the intent under "param_enquiry",
 * as a scrolling list of rows, and opens a bottom sheet with the message of a row. onCreate binds
 * the views, injects and attaches the presenter, builds an empty list and then asks the presenter
 * for the history. Results come back through showEnquiryHistory, which appends them to the
 * adapter. Scrolling to the end sends the same request again, but only while the presenter is not
 * loading and reports a logged-in user. A tap on a row's view button comes back here through the
 * adapter listener and opens the message dialog.
 */
package co.valmera.app.ui.tutor.enquiry.details.history;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.data.model.enquiry.EnquiryHistory;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class EnquiryHistoryActivity extends BaseActivity implements EnquiryHistoryAdapter.OnViewEnquiryListener, EnquiryHistoryView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_enquiry_history)
    RecyclerView rv_enquiry_history;

    @Inject
    EnquiryHistoryPresenter<EnquiryHistoryView> presenter;

    private Enquiry enquiry;
    private EnquiryHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_history);

        // Without the enquiry nothing is injected, so presenter stays null on this path, which is
        // why onDestroy checks it.
        if (getIntent() != null && getIntent().getParcelableExtra("param_enquiry") != null) {
            enquiry = getIntent().getParcelableExtra("param_enquiry");

            // Must run before setupRecyclerView, which uses the bound toolbar and list and hands
            // the injected presenter to the adapter.
            injectDependencies();
            setupRecyclerView();
            // When the stored caretaker tutor id equals getCaretakerId, -1 is passed, and the presenter
            // sends that as no caretaker filter.
            presenter.loadEnquiryHistory(enquiry.getId(), presenter.getEnquiryCaretakerTutorId() == presenter.getCaretakerId() ? -1 : presenter.getEnquiryCaretakerTutorId());
        } else {
            showToast("Error in displaying enquiry history !!");
            finish();
        }
    }

    private void injectDependencies() {
        // Views are bound before the presenter is attached, so any view call the presenter makes
        // finds them in place.
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupRecyclerView() {
        setupToolbar();

        // Starts empty; showEnquiryHistory grows this list.
        adapter = new EnquiryHistoryAdapter(new ArrayList<>(), this, presenter, this);
        rv_enquiry_history.setAdapter(adapter);
        rv_enquiry_history.setLayoutManager(new LinearLayoutManager(this));
        rv_enquiry_history.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With 10 rows, when position 9 is visible the check below sees 9 + 1 == 10 and a
                // request is made.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Load the next page once the last item is visible
                if (layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount()) {
                    // The isLoading check keeps repeated scroll events from sending the request
                    // again while one is pending.
                    if (!presenter.isLoading() && presenter.isLoggedIn()) {
                        presenter.loadEnquiryHistory(enquiry.getId(), presenter.getEnquiryCaretakerTutorId() == presenter.getCaretakerId() ? -1 : presenter.getEnquiryCaretakerTutorId());
                    }
                }
            }
        });
    }

    private void showRemarksDialog(String message) {
        BottomSheetDialog remarksDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_bottomsheet_fee_remarks, null);
        ((TextView) view.findViewById(R.id.tv_notes_label)).setText("Message");
        ((TextView) view.findViewById(R.id.tv_remarks)).setText(message);
        // Nested scrolling lets a long message scroll inside the sheet.
        ViewCompat.setNestedScrollingEnabled(((NestedScrollView) view.findViewById(R.id.nested_scroll_view)), true);
        remarksDialog.setContentView(view);
        remarksDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow in the toolbar behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // Must come first, because getSupportActionBar returns null until an action bar has been
        // set.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate finished early because the enquiry was missing.
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showEnquiryHistory(ArrayList<EnquiryHistory> histories) {
        // Clears the loading flag before appending, so the next scroll to the end may request
        // again.
        presenter.setLoading(false);
        adapter.addHistories(histories);
    }

    @Override
    public void onViewEnquiryClicked(EnquiryHistory history) {
        // Only reachable for rows with non-null message text, since the adapter hides the button
        // otherwise; trim drops surrounding whitespace.
        showRemarksDialog(history.getMessageText().trim());
    }
}
