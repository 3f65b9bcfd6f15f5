/*
 * Shows a paged, searchable list of app sign-ups and lets the tutor act on each row. onCreate
 * reads the mode and batch code, binds views, injects and attaches the presenter, then asks for
 * the first page; the presenter answers through showSignUps, showBatches and the other view
 * callbacks. The scroll listener and the search box both feed fetchSignUps and share searchQuery,
 * so later pages keep the current filter, while the presenter's loading and has-more flags decide
 * whether another page is asked for. Adding one student to batches takes two steps: onAddToBatch
 * keeps the row in studentToAdd, and showBatches uses it once the batches arrive.
 */
package co.valmera.app.ui.tutor.signups;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.data.model.signups.SignUpsModel;
import co.valmera.app.data.model.signups.SignUpsStudentModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The students who signed up in the app. With "PARAM_VIEW_TYPE" 69 each row can be added to
 * batches, called or messaged; with 70 the rows are ticked and Done adds them to the batch of
 * "PARAM_BATCH_CODE", closing with RESULT_OK.
 */
public class SignUpsActivity extends BaseActivity implements SignUpsView, SignUpsAdapter.SignUpActionListener {

    @Inject
    SignUpsMvpPresenter<SignUpsView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_view)
    SearchView search_view;
    @BindView(R.id.rv_sign_ups)
    RecyclerView rv_sign_ups;
    @BindView(R.id.tv_no_items)
    TextView tv_no_items;
    @BindView(R.id.b_done)
    Button b_done;

    private final ArrayList<SignUpsStudentModel> students = new ArrayList<>();
    private SignUpsAdapter adapter;
    private boolean selectionMode;
    private String batchCode;
    private String searchQuery;
    private SignUpsStudentModel studentToAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_ups);
        // Any value other than 70, including a missing extra that falls back to 69, gives the
        // normal list mode.
        selectionMode = getIntent().getIntExtra("PARAM_VIEW_TYPE", 69) == 70;
        batchCode = getIntent().getStringExtra("PARAM_BATCH_CODE");
        // Views are bound and the presenter injected before attachView and setupViews, which both
        // rely on them.
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setupViews();
        // true clears the list first, and null means no search filter.
        presenter.fetchSignUps(true, null);
    }

    private void setupViews() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("App downloads");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Done is shown only in selection mode, where rows are ticked.
        b_done.setVisibility(selectionMode ? View.VISIBLE : View.GONE);

        adapter = new SignUpsAdapter(this, students, this, presenter, selectionMode);
        rv_sign_ups.setLayoutManager(new LinearLayoutManager(this));
        rv_sign_ups.setAdapter(adapter);
        rv_sign_ups.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The next page is asked for at the last row, unless one is on its way or the last
                // page was short.
                if (layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount()
                        && !presenter.isLoading() && presenter.hasMore()) {
                    presenter.fetchSignUps(false, searchQuery);
                }
            }
        });

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to SearchView itself; results already follow
                // each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty box is stored as null so paging after clearing the search matches the
                // unfiltered first load.
                searchQuery = TextUtils.isEmpty(newText) ? null : newText;
                // Each change restarts from the first page, replacing the rows shown.
                presenter.fetchSignUps(true, searchQuery);
                return true;
            }
        });
    }

    @Override
    public void showSignUps(boolean toClear, SignUpsModel signUpsResponse) {
        // Clearing the loading flag here is what lets the scroll listener request the next page.
        presenter.setLoading(false);
        if (toClear) {
            adapter.clearStudents();
        }
        adapter.addStudents(signUpsResponse.getSignUps().getUsersList());
        // The empty message counts all rows shown, so an empty appended page does not show it
        // while earlier rows remain.
        tv_no_items.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAddToBatch(SignUpsStudentModel student) {
        // Kept until the batches arrive, since showBatches receives no student.
        studentToAdd = student;
        presenter.loadBatches();
    }

    @Override
    public void showBatches(ArrayList<BatchBaseModel> batches) {
        String[] names = new String[batches.size()];
        // All boxes start unticked; the lambdas below share this array, so the Add handler reads
        // what the user ticked.
        boolean[] checked = new boolean[batches.size()];
        for (int i = 0; i < batches.size(); i++) {
            names[i] = batches.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle("Add to batches")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Add", (dialog, which) -> {
                    ArrayList<BatchBaseModel> selected = new ArrayList<>();
                    for (int i = 0; i < batches.size(); i++) {
                        if (checked[i]) {
                            selected.add(batches.get(i));
                        }
                    }
                    // With nothing ticked only a toast is shown; the dialog still closes, so the
                    // user starts again from the row.
                    if (selected.isEmpty()) {
                        showToast("Select at least 1 batch...");
                    } else {
                        // Example: ticking the first and third of three batches sends those two,
                        // in list order.
                        presenter.addStudent(studentToAdd.getName(), studentToAdd.getMobile(), selected);
                    }
                })
                .show();
    }

    @Override
    public void onAddStudentSuccess() {
        showMessage("Student added successfully !!");
        presenter.fetchSignUps(true, searchQuery);
    }

    @Override
    public void showInvalidMobileError() {
        showError("Invalid mobile number !!");
    }

    @OnClick(R.id.b_done)
    public void onDoneClicked() {
        ArrayList<ContactModel> contacts = new ArrayList<>();
        // Only rows whose model is marked selected become contacts, carrying just name and mobile.
        for (SignUpsStudentModel student : students) {
            if (student.isSelected()) {
                ContactModel contact = new ContactModel();
                contact.setName(student.getName());
                contact.setMobile(student.getMobile());
                contacts.add(contact);
            }
        }
        if (contacts.isEmpty()) {
            showToast("Select at least 1 student...");
        } else {
            // The ticked contacts go to the batch code read from the intent in onCreate.
            presenter.addStudentsFromContacts(contacts, batchCode);
        }
    }

    @Override
    public void onAddStudentsFinished() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onSelectionChanged(SignUpsStudentModel student, boolean isSelected) {
        // The adapter has already stored the choice on the row's model.
    }

    @Override
    public void onCall(SignUpsStudentModel student) {
        // The presenter formats the stored mobile before it is dialled.
        CommonUtils.dialPhone(this, presenter.formatMobileNumber(student.getMobile()));
    }

    @Override
    public void onMessage(SignUpsStudentModel student) {
        DbParticipant participant = new DbParticipant();
        participant.setName(student.getName());
        // The sign-up's id is used as the chat user id.
        participant.setUserId(student.getId());
        participant.setImageUrl(student.getImageUrl());
        startActivity(new Intent(this, ChatWindowActivity.class).putExtra("Participant_Parcel", participant));
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Detaching stops the presenter from calling back into this finished activity.
            presenter.detachView();
        }
        super.onDestroy();
    }
}
