/*
 * Lets the user tick enquiry statuses and follow-ups, then hands the ticked lists back to the
 * calling screen. onCreate reads both lists from the launching intent, or falls back to the
 * default lists from the model classes. It then binds the views and builds one
 * EnquiryFilterAdapter per list. Each adapter flips the selected flag on those same list objects.
 * Done packs both lists and an any-selected flag into the result, while Clear resets every flag in
 * place and leaves the screen open.
 */
package co.valmera.app.ui.tutor.enquiry.list.filter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class EnquiryFilterActivity extends BaseActivity {

    @BindView(R.id.rv_status)
    RecyclerView rv_status;
    @BindView(R.id.rv_followup)
    RecyclerView rv_followup;
    @BindView(R.id.ll_btn_done)
    LinearLayout ll_btn_done;
    /**
     * Set once in onCreate and handed to the adapters, which change the selected flags of these
     * items in place as boxes are ticked.
     */
    private ArrayList<EnquiryStatus> statuses;
    private ArrayList<EnquiryFollowup> followups;
    private EnquiryFilterAdapter statusAdapter;
    private EnquiryFilterAdapter followupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_filter);
        // A missing extra and an empty one both fall back to the full default list, so the screen
        // always has something to pick; for example, an empty list under param_statuses is
        // replaced by getEnquiryStatuses().
        if (getIntent() != null &&
                getIntent().getParcelableArrayListExtra("param_statuses") != null &&
                getIntent().getParcelableArrayListExtra("param_statuses").size() > 0) {
            statuses = getIntent().getParcelableArrayListExtra("param_statuses");
        } else {
            statuses = EnquiryStatus.getEnquiryStatuses();
        }
        if (getIntent() != null &&
                getIntent().getParcelableArrayListExtra("param_followups") != null &&
                getIntent().getParcelableArrayListExtra("param_followups").size() > 0) {
            followups = getIntent().getParcelableArrayListExtra("param_followups");
        } else {
            followups = EnquiryFollowup.getEnquiryFollowups();
        }
        // Binding must come before setupLists, because the RecyclerView and LinearLayout fields
        // stay null until ButterKnife fills them.
        bindViews();
        setupLists();
    }

    private void bindViews() {
        setUnBinder(ButterKnife.bind(this));
    }

    private void setupLists() {
        setupToolbar();
        // Turns off nested scroll dispatch for both lists and the button row, so their scrolls are
        // not passed on to an enclosing nested scrolling parent.
        ViewCompat.setNestedScrollingEnabled(rv_followup, false);
        ViewCompat.setNestedScrollingEnabled(rv_status, false);
        ViewCompat.setNestedScrollingEnabled(ll_btn_done, false);

        // 15 marks the status list, 12 the follow-up list
        rv_status.setHasFixedSize(true);
        rv_status.setLayoutManager(new LinearLayoutManager(this));
        statusAdapter = new EnquiryFilterAdapter(this, statuses, 15);
        rv_status.setAdapter(statusAdapter);

        rv_followup.setHasFixedSize(true);
        rv_followup.setLayoutManager(new LinearLayoutManager(this));
        followupAdapter = new EnquiryFilterAdapter(this, followups, 12);
        rv_followup.setAdapter(followupAdapter);
    }

    private void setupToolbar() {
        // The toolbar is looked up directly rather than through a bound field; the up arrow it
        // shows arrives in onOptionsItemSelected as android.R.id.home.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Filters");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.b_done)
    public void onDoneClicked() {
        Intent intent = new Intent();
        // The adapters return the same list objects they were given, so the result holds each
        // item's current selected flag under the keys the screen was launched with, and the caller
        // can pass the lists back to restore the ticks.
        intent.putParcelableArrayListExtra("param_statuses", statusAdapter.getItems());
        intent.putParcelableArrayListExtra("param_followups", followupAdapter.getItems());
        intent.putExtra("param_is_any_set", hasAnySelection());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns true at the first selected item in either list, checking statuses before follow-ups;
     * with nothing ticked, or with both lists empty, it returns false.
     */
    private boolean hasAnySelection() {
        for (Selectable element : statusAdapter.getItems()) {
            if (element.isSelected()) {
                return true;
            }
        }
        for (Selectable element : followupAdapter.getItems()) {
            if (element.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        MenuItem item = menu.findItem(R.id.option_1);
        item.setTitle("Clear");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed = true;
        // Up goes through onBackPressed, which finishes without setResult, so the caller gets
        // RESULT_CANCELED and no lists.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.option_1) {
            // Clear only resets the flags and redraws the rows; a result is sent only when Done is
            // pressed.
            statusAdapter.clearSelections();
            followupAdapter.clearSelections();
        } else {
            processed = super.onOptionsItemSelected(item);
        }
        return processed;
    }
}
