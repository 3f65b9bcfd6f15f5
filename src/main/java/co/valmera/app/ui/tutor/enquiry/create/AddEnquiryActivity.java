/*
 * Hosts the enquiry details form for creating a new enquiry and submits what it returns. The form
 * fragment is placed in frame_layout of a reused layout, created with no enquiry and the flag
 * true, and reports the filled enquiry through onEnquirySubmitted. The activity picks the
 * caretaker id to send and passes both to the presenter, whose success path calls finishWithResult
 * to return RESULT_OK. Close, home and back finish without setting a result.
 */
package co.valmera.app.ui.tutor.enquiry.create;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.zenith.R;

import javax.inject.Inject;

public class AddEnquiryActivity extends BaseActivity implements AddEnquiryView, EnquiryDetailsFragment.EnquiryDetailsListener {

    @Inject
    AddEnquiryPresenter<AddEnquiryView> presenter;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_batch);
        setUpInjection();
        setUpFragment();
    }

    private void setUpInjection() {
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setUpFragment() {
        setUpToolbar();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, EnquiryDetailsFragment.newInstance(null, true), EnquiryDetailsFragment.TAG);
        transaction.commit();
    }

    private void setUpToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Enquiry");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public void onEnquirySubmitted(final Enquiry enquiry) {

        // -1 is sent when the stored id matches the presenter's tutor id
        int caretakerId = presenter.getEnquiryCaretakerTutorId() == presenter.getLoggedInTutorId() ? -1 : presenter.getEnquiryCaretakerTutorId();

        // Example: a stored id of 12 with logged-in tutor 12 sends -1, which the presenter turns
        // into no caretaker id, while stored 12 with logged-in 7 sends 12. A non-tutor user has a
        // logged-in id of -1, so a stored -1 also yields -1.
        presenter.addEnquiry(enquiry, caretakerId);
    }

    @Override
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Back skips the base handling and closes at once, leaving the default cancelled result.
        finish();
    }

    @Override
    public void logScreenEvent() {
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null)
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Enquiry Add");
        
        AppConstants.logEvent("Enquiry Add");
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
