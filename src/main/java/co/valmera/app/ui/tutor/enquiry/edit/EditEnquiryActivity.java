/*
 * Hosts an EnquiryDetailsFragment so the user can edit an enquiry passed in the intent under
 * "param_enquiry". The fragment reports the filled form through onEnquirySubmitted. The activity
 * copies the original id onto it and passes it to the presenter with a caretaker id. The edited
 * enquiry comes back through onEnquiryEdited, which returns it to the caller with RESULT_OK and
 * finishes. The presenter is attached after injection and detached in onDestroy.
 */
package co.valmera.app.ui.tutor.enquiry.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;
import co.valmera.zenith.R;

import javax.inject.Inject;

public class EditEnquiryActivity extends BaseActivity implements EditEnquiryView, EnquiryDetailsFragment.EnquiryDetailsListener {

    @Inject
    EditEnquiryPresenter<EditEnquiryView> presenter;

    private Enquiry enquiry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_batch);
        // Without the extra the activity finishes before injectDependencies runs, so presenter
        // stays null; that is why onDestroy checks it before detaching.
        if (getIntent() == null || getIntent().getParcelableExtra("param_enquiry") == null) {
            showMessage("Error in editing Enquiry !!");
            finish();
            return;
        }

        enquiry = getIntent().getParcelableExtra("param_enquiry");
        injectDependencies();
        setupFragment();
    }

    private void injectDependencies() {
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupFragment() {
        setupToolbar();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Passing false hides the follow-up type, date and status views, so only name, phone,
        // subject, source and notes are edited here.
        transaction.replace(R.id.frame_layout, EnquiryDetailsFragment.newInstance(enquiry, false),
                EnquiryDetailsFragment.TAG);
        transaction.commit();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Edit Enquiry");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onEnquirySubmitted(Enquiry enquiry) {
        // The fragment builds a fresh Enquiry with no id, so the original's id is copied across to
        // address the same record.
        enquiry.setId(this.enquiry.getId());
        // When the stored caretaker tutor id equals the value of getLoggedInTutorId, -1 is passed, and the
        // presenter sends that as no caretaker id.
        presenter.updateEnquiry(enquiry, (presenter.getEnquiryCaretakerTutorId() == presenter.getLoggedInTutorId() ? -1 : presenter.getEnquiryCaretakerTutorId()));
    }

    @Override
    public void onEnquiryEdited(Enquiry enquiry) {
        Intent intent = new Intent();
        intent.putExtra("param_enquiry", enquiry);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back and the toolbar close icon both finish without calling setResult, so the caller
     * receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
