/*
 * Shows a contact picker and, once contacts are chosen, asks the injected presenter to add the
 * first one as a parent of the student whose id came in the launching intent. The batch from the
 * same intent reaches the presenter through getBatch. The presenter reports back through
 * onParentAdded, which logs analytics, and through finishWithAddedStudents, which closes the
 * screen with RESULT_OK.
 */
package co.valmera.app.ui.tutor.studentDetails.addparent;

import android.app.Activity;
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
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsPresenter;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsView;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddParentFromContactsActivity extends BaseActivity implements SelectContactsFragment.OnContactsSelectedListener, AddStudentContactsView {

    @Inject
    AddStudentContactsPresenter<AddStudentContactsView> presenter;
    private BatchBaseModel batch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout has to contain the toolbar and frame_layout ids that setupToolbar and
        // setupFragment look up.
        setContentView(R.layout.activity_create_batch);

        // Without a batch the screen closes before the presenter is injected, so presenter stays
        // null in that case, which is why onDestroy checks it.
        if(getIntent() == null || getIntent().getParcelableExtra("param_batch_details") == null){
            showMessage("Error !!");
            finish();
            return;
        }
        batch = getIntent().getParcelableExtra("param_batch_details");
        initPresenter();
        setupFragment();
    }

    private void initPresenter() {
        // Views are bound and the component injects the presenter before attachView, since the
        // field is null until injection.
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupFragment() {
        setupToolbar();
        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
        fr.add(R.id.frame_layout, SelectContactsFragment.newInstance(true), SelectContactsFragment.TAG)
                .addToBackStack(SelectContactsFragment.TAG);
        fr.commit();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Parent");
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
    public void onContactsSelected(ArrayList<ContactModel> contactModels) {
        // A missing student id reads as 0 and nothing is sent; otherwise only the first selected
        // contact goes to the presenter.
        if(getIntent().getIntExtra("param_student_id",0) != 0 )
        presenter.addContactAsParent(contactModels.get(0), getIntent().getIntExtra("param_student_id",0));
    }


    @Override
    public void onParentAdded() {
        // The CleverTap push is skipped when no instance is available, while the AppConstants log
        // below always runs.
        if(CleverTapManager.getInstance().getCleverTapInstance(this) != null){
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Parent Add");
        }

        AppConstants.logEvent("Parent Add");
    }

    @Override
    public void logAddStudentEvent() {

    }

    @Override
    public void finishWithAddedStudents(ArrayList<StudentBaseModel> addedStudents) {
        // The added students list is ignored; the caller gets only RESULT_OK with an empty intent.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public String getCountryCode() {
        return CommonUtils.getCountryCallingCode(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishing directly keeps the default back handling from popping the contact fragment off
        // the back stack and leaving an empty frame.
        finish();
    }

    @Override
    protected void onDestroy() {
        if(presenter != null)
            presenter.detachView();
        super.onDestroy();
    }
}
