/*
 * Collects one name and mobile number and passes them to the shared add-students presenter, either
 * as a new student of the batch or as a parent of an existing student. onCreate needs the batch
 * parcel and the add type in the launching intent; without them it shows an error and closes, and
 * only with them are the views bound, the presenter attached and the labels set. The click handler
 * checks the input, keeps the single entry in the contacts field and calls the presenter. The
 * presenter answers through the view methods, and finishWithAddedStudents turns that contacts
 * field into the result handed back to the caller.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsPresenter;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsView;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddContactManuallyActivity extends BaseActivity implements AddStudentContactsView{
    @Inject
    AddStudentContactsPresenter<AddStudentContactsView> presenter;
    /**
     * Filled only by a successful submit in onAddStudentClicked, and read by buildStudentList, so
     * a submit must come before finishWithAddedStudents.
     */
    ArrayList<ContactModel> contacts;

    @BindView(R.id.et_student_name)
    EditText et_student_name;
    @BindView(R.id.et_student_mobile)
    EditText et_student_mobile;
    @BindView(R.id.button_add)
    Button button_add;

    private BatchBaseModel batch;

    /**
     * Only 4 takes the student path in setupButton and onAddStudentClicked, while setupToolbar
     * keys on 5, so any other value gets the parent button but the student title.
     */
    private int addType;    // 4 for student , 5 for parent


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact_manually);

        // All three checks must pass, so batch is never null once setup runs; the default of 4
        // applies only if the stored extra is not an int.
        if(getIntent() != null && getIntent().getParcelableExtra("param_batch_details") != null && getIntent().hasExtra("param_add_type")) {
            batch = getIntent().getParcelableExtra("param_batch_details");
            addType = getIntent().getIntExtra("param_add_type",4);

            // Binding and injection happen only on this branch, so when the activity closes early
            // its views and presenter stay unset.
            initDependencies();
            setupButton();
        } else {
            showError("Error !!");
            finish();
        }


    }

    private void initDependencies() {
        setUnbinder(ButterKnife.bind(this));
        // Injection must come before attachView, because the presenter field is empty until the
        // component fills it.
        getActivityComponent().inject(this);

        presenter.attachView(this);
    }

    private void setupButton() {
        setupToolbar();
        if(addType == 4)
            button_add.setText("Add student");
        else
            button_add.setText("Add parent");
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so the titles
        // must be set after that call.
        if(addType == 5)
            getSupportActionBar().setTitle("Add Parent");
        else
            getSupportActionBar().setTitle("Add Student");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.button_add)
    public void onAddStudentClicked() {
        hideKeyboard();

        // isEmpty is true for null or zero length, so input made only of spaces still passes this
        // check.
        if(!android.text.TextUtils.isEmpty(et_student_name.getText()) && !android.text.TextUtils.isEmpty(et_student_mobile.getText())) {
            //add student
            if(et_student_mobile.getText().length() != 10) {
                // Counts characters, not digits: 9 characters stops here with this toast, and
                // nothing reaches the presenter.
                showToast("Mobile should be 10 digits !!");
            } else {
                // A fresh list on each submit means only the latest entry is sent and later
                // returned as the result.
                contacts = new ArrayList<>();
                ContactModel contactModel = new ContactModel();
                contactModel.setName(String.valueOf(et_student_name.getText()));
                contactModel.setMobile(String.valueOf(et_student_mobile.getText()));
                contacts.add(contactModel);

                // The student path sends the whole list, while the parent path sends the single
                // model together with the student id from the intent.
                if(addType == 4) {
                    presenter.addStudentsFromContacts(contacts);
                } else {
                    // An id of 0, which is also the result when the extra is absent, means no call
                    // is made and no message is shown.
                    if(getIntent().getIntExtra("param_student_id",0) !=0)
                        presenter.addContactAsParent(contactModel,getIntent().getIntExtra("param_student_id",0));
                }
            }
        } else {
            //show empty name and/or phone error
            showToast("Name & Mobile cannot be empty !!");
        }
    }

    @Override
    public BaseActivity getActivity3() {
        return this;
    }

    @Override
    public BatchBaseModel getBatch() {
        return batch;
    }

    @Override
    public void logAddStudentEvent() {
        // The instance is checked for null before pushing, so the CleverTap event is skipped
        // without it, while the AppConstants log below still runs.
        if(CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Student Add to Batch");
        }

        AppConstants.logEvent("Student Add to Batch");
    }

    @Override
    public void onParentAdded() {
        if(CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Parent Add");
        }

        AppConstants.logEvent("Parent Add");
    }

    @Override
    public void finishWithAddedStudents(ArrayList<StudentBaseModel> students) {
        // The students argument is not read; the result is rebuilt from the contacts entered here,
        // one StudentBaseModel per contact.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("param_added_students", buildStudentList());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private ArrayList<StudentBaseModel> buildStudentList(){
        ArrayList<StudentBaseModel> students = new ArrayList<>();

        for (ContactModel contact : contacts)
            students.add(new StudentBaseModel(contact));

        return students;
    }

    @Override
    public String getCountryCode() {
        // Supplies the device's calling code, which the presenter can read through the view.
        return CommonUtils.getCountryCallingCode(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the close icon set in setupToolbar; finishing without setResult returns
        // RESULT_CANCELED to the caller.
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
