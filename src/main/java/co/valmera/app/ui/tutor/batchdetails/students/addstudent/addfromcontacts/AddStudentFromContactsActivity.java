/*
 * Hosts the contact picker for adding students to a batch and hands the picked contacts to the
 * injected presenter. It reads the batch from the launching intent, injects and attaches the
 * presenter, and shows a contact selection fragment. The fragment calls back onContactsSelected,
 * which remembers the list and starts the upload. When the presenter reports back through
 * finishWithAddedStudents, the remembered contacts, minus any the server flagged by phone number,
 * become student models returned as the RESULT_OK data.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddStudentFromContactsActivity extends BaseActivity implements SelectContactsFragment.OnContactsSelectedListener, AddStudentContactsView {

    @Inject
    AddStudentContactsPresenter<AddStudentContactsView> presenter;

    private BatchBaseModel batch;

    /**
     * Set in onContactsSelected and read when finishing; removeExistingContacts removes flagged
     * entries from it in place.
     */
    private ArrayList<ContactModel> selectedContacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_batch);

        // Without a batch the activity finishes before injection, so the presenter stays null and
        // onDestroy must check for that.
        if (getIntent() != null && getIntent().getParcelableExtra("param_batch_details") != null) {
            batch = getIntent().getParcelableExtra("param_batch_details");
        } else {
            showMessage("Error !!");
            finish();
            return;
        }
        setupInjection();
        showContactsFragment();
    }

    private void setupInjection() {
        // The order matters: inject fills the presenter field, and attachView must follow so the
        // presenter has this view before any request.
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }


    private void showContactsFragment() {

        setupToolbar();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added to the back stack, but onBackPressed finishes the activity instead
        // of popping it.
        fragmentTransaction.add(R.id.frame_layout, SelectContactsFragment.newInstance(false), SelectContactsFragment.TAG).addToBackStack(SelectContactsFragment.TAG);
        fragmentTransaction.commit();
    }

    private void setupToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_close_cross);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Add Students");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public BatchBaseModel getBatch() {
        return batch;
    }

    @Override
    public BaseActivity getActivity3() {
        return this;
    }

    @Override
    public void onSelectionReady() {

    }

    @Override
    public void onContactsSelected(ArrayList<ContactModel> contacts) {
        // The list must be stored before the request, because finishWithAddedStudents builds its
        // result from this field.
        selectedContacts = contacts;
        presenter.addStudentsFromContacts(contacts);
    }


    // logs the student-added analytics event
    @Override
    public void logAddStudentEvent() {
        // The analytics instance may be null, so the push is guarded; the second log call runs
        // either way.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Student Add to Batch");
        }
        AppConstants.logEvent("Student Add to Batch");
    }

    @Override
    public void onParentAdded() {

    }

    @Override
    public void finishWithAddedStudents(ArrayList<StudentBaseModel> duplicates) {
        Intent intent = new Intent();
        // A null or empty list means nothing was rejected, so every selected contact is returned.
        if (duplicates != null && duplicates.size() > 0) {
            intent.putParcelableArrayListExtra("param_added_students", removeExistingContacts(duplicates));
        } else {
            intent.putParcelableArrayListExtra("param_added_students", buildAllContactStudents());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private ArrayList<StudentBaseModel> buildAllContactStudents() {
        ArrayList<StudentBaseModel> tempList = new ArrayList<>();
        for (ContactModel contactModel : selectedContacts) {
            tempList.add(new StudentBaseModel(contactModel));
        }
        return tempList;
    }

    /**
     * A contact is dropped when its number, with spaces and dashes removed and the country calling
     * code prefixed, equals a rejected student's mobile.
     */
    private ArrayList<StudentBaseModel> removeExistingContacts(ArrayList<StudentBaseModel> duplicates) {

        ArrayList<ContactModel> duplicateContactsList = new ArrayList<>();

        for (ContactModel contactModel : selectedContacts) {
            for (StudentBaseModel studentBaseModel : duplicates) {
                // Only spaces and dashes are stripped here, while the presenter keeps digits only;
                // for example "98765-43210" becomes "9876543210".
                String phone = contactModel.getMobile().replaceAll(" ", "").replaceAll("-", "").trim();
                if (phone.length() >= 10) {
                    if (CommonUtils.formatPhoneWithPrefix(phone, CommonUtils.getCountryCallingCode(this)).equals(studentBaseModel.getMobile())) {
                        duplicateContactsList.add(contactModel);
                    }
                } else {
                    // A number shorter than 10 characters is never compared, so the inner loop
                    // stops and the contact is kept.
                    break;
                }
            }
        }


        // This changes selectedContacts itself, so the rebuild below and any later reads see the
        // reduced list.
        selectedContacts.removeAll(duplicateContactsList);

        return buildAllContactStudents();
    }

    @Override
    public String getCountryCode() {
        // This is the same calling-code source the presenter uses when formatting student numbers.
        return CommonUtils.getCountryCallingCode(this);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            // The toolbar's close icon arrives as the home item and ends the screen without
            // setting a result.
            case android.R.id.home:
                finish();
                break;
            default:
                flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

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
