/*
 * Collects a batch's name, code, category, course, subject and start date, then hands the
 * assembled BatchBaseModel to the host activity through BatchSubmitListener. The presenter holds
 * the shared state: the batch being edited, the update flag, the category, course and subject
 * lists and choices, and the start date. The fragment reads and writes that state as the user
 * moves from category to course to subject, and each step clears the ones after it. The batch code
 * is checked half a second after typing stops, and updateBatchCodeState sets the validity flag
 * that onSubmitClicked requires. setUp depends on the views bound and the presenter attached in
 * onCreateView.
 */
package co.valmera.app.ui.tutor.createbatch.batchinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.utils.callbacks.TripleIntListener;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * The fragment is its own TextWatcher for the batch name field and its own listener for the
 * category spinner, so those callbacks below belong to different widgets.
 */
public class BatchInfoFragment extends BaseFragment implements TextWatcher, AdapterView.OnItemSelectedListener, BatchInfoMvpView {

    public static final String TAG = BatchInfoFragment.class.getSimpleName();

    @BindView(R.id.et_batch_name) EditText et_batch_name;
    @BindView(R.id.et_batch_code) EditText et_batch_code;
    @BindView(R.id.spinner_categories) Spinner spinner_categories;
    @BindView(R.id.tv_select_course) TextView tv_select_course;
    @BindView(R.id.tv_select_subject) TextView tv_select_subject;
    @BindView(R.id.tv_batch_create_date) TextView tv_batch_create_date;
    @BindView(R.id.b_done) Button b_done;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.rl_progress_bar) RelativeLayout rl_progress_bar_batch_code;

    /**
     * Filled by getActivityComponent().inject in initialize, so it is null until onCreateView has
     * run.
     */
    @Inject BatchInfoPresenter<BatchInfoMvpView> presenter;

    /**
     * Host activity, set in onAttach and dropped in onDestroy; onSubmitClicked delivers the
     * finished model to it.
     */
    private BatchSubmitListener listener;
    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment, and the
     * batch code timer posts back through it so views are touched on that thread rather than on
     * the Timer's background thread.
     */
    private final Handler handler = new Handler();
    /**
     * Stays false until the first onItemSelected call, which is swallowed so the selection made
     * while setting up does not wipe course and subject.
     */
    private boolean isFirstSelection = false;
    /**
     * Only updateBatchCodeState sets this true, and every edit of the code field resets it to
     * false until the delayed check finishes.
     */
    private boolean isBatchCodeValid;
    /**
     * Guards the one-time removal of the name-to-code auto-fill when the code field first gains
     * focus.
     */
    private boolean isFocusCleared = false;
    /**
     * Latest timer created by the code watcher, kept so onDestroyView can cancel a check that is
     * still pending.
     */
    private Timer batchCodeTimer;

    /**
     * Keys stored here are read back in setUp; isUpdate true means an existing batch is being
     * edited rather than created.
     */
    public static BatchInfoFragment newInstance(BatchBaseModel batchBaseModel, boolean isUpdate) {
        BatchInfoFragment fragment = new BatchInfoFragment();

        Bundle args = new Bundle();
        args.putParcelable("param_batch", batchBaseModel);
        args.putBoolean("param_is_update", isUpdate);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_batch_info, container, false);
        initialize(rootView);
        return rootView;
    }

    /**
     * Views are bound before injection and attachView, so the presenter never sees this view with
     * unbound fields.
     */
    private void initialize(View rootView) {
        setUnBinder(ButterKnife.bind(this,rootView));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void setUp(View rootView) {
        presenter.setBatchModel((BatchBaseModel) getArguments().getParcelable("param_batch"));
        presenter.setUpdate(getArguments().getBoolean("param_is_update"));
        presenter.setCategories(AppConstants.getCategories());
        // Inserts a placeholder at index 0 of the presenter's list, so spinner position 0 means
        // "no category", and getSelectedCategory and findCategoryPosition both treat index 0 as
        // that case.
        presenter.getCategories().add(0, new NameId("Select Category", 0));
        ArrayAdapter<NameId> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, presenter.getCategories());
        spinner_categories.setAdapter(arrayAdapter);
        spinner_categories.setOnItemSelectedListener(this);
        // Watchers are attached before fillExistingData, so filling the code of an existing batch
        // runs the delayed check, which finds the code unchanged in update mode and marks it
        // valid. The spinner selection made there is the first event that onItemSelected ignores.
        setupTextWatchers();
        fillExistingData();
    }

    private void setupTextWatchers() {
        // In create mode only, typing a name auto-fills the code with its initials until the code
        // field first gains focus, after which the name watcher is removed for good.
        if (!presenter.isUpdate()) {
            et_batch_name.addTextChangedListener(this);
            et_batch_code.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus && !isFocusCleared) {
                    isFocusCleared = true;
                    et_batch_name.removeTextChangedListener(this);
                }
            });
        }

        // Debounces batch code validation: each edit restarts a 500 ms countdown, so only the text
        // left after typing pauses is checked.
        et_batch_code.addTextChangedListener(new TextWatcher() {
            private Timer timer=new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(final Editable editable) {
                isBatchCodeValid = false;
                // A cancelled java.util.Timer cannot schedule again, so a fresh Timer replaces it
                // on every edit, and its reference is also stored for onDestroyView.
                timer.cancel();
                timer = new Timer();
                batchCodeTimer = timer;
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask.run executes on the Timer's own thread, so all view
                                // work is posted to the handler.
                                handler.post(() -> {
                                    // Spaces are stripped. For example, "ab c1" becomes "abc1",
                                    // and the setText below fires this watcher again, restarting
                                    // the delay so the next pass checks the cleaned text.
                                    String code = String.valueOf(editable).replace(" ", "");
                                    if (!String.valueOf(editable).equals(code)) {
                                        et_batch_code.setText(code);
                                        // Keeps the cursor at the end after the text is replaced.
                                        et_batch_code.setSelection(et_batch_code.getText().length());
                                    } else if (!CommonUtils.isAlphanumeric(code)) {
                                        showInfo("Batch Code only alpha-numeric !!");
                                        updateBatchCodeState(false, true);
                                    } else if (presenter.getBatchModel() != null && presenter.getBatchModel().getBatchCode() != null
                                            && presenter.getBatchModel().getBatchCode().toLowerCase().equals(code.toLowerCase())
                                            && presenter.isUpdate()) {
                                        // unchanged code of the batch being updated
                                        updateBatchCodeState(false, false);
                                    } else if (code.length() > 3) {
                                        presenter.checkBatchCode(code);
                                    } else {
                                        // One to three characters, for example "abc", are marked
                                        // invalid without any remote check.
                                        updateBatchCodeState(false,true);
                                    }
                                });
                            }
                        },
                        DELAY
                );
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every change to the batch name overwrites the code with CommonUtils.initials of the name,
     * and that setText in turn triggers the code's delayed check.
     */
    @Override
    public void afterTextChanged(Editable s) {
        et_batch_code.setText(CommonUtils.initials(s.toString()));
    }

    /**
     * Copies only non-empty fields of the model into the form and presenter. Category, course and
     * subject are restored only when their ids are non-zero, and with no model the placeholder
     * category is selected. The start date is shown at the end in either case.
     */
    private void fillExistingData() {
        if (presenter.getBatchModel() != null) {
            BatchBaseModel model = presenter.getBatchModel();
            if (model.getName() != null && !TextUtils.isEmpty(model.getName())) {
                et_batch_name.setText(model.getName());
            }

            if (model.getBatchCode() != null && !TextUtils.isEmpty(model.getBatchCode())) {
                et_batch_code.setText(model.getBatchCode());
            }

            // An id missing from the category list maps to position 0, the placeholder.
            if (model.getCategoryName() != null && model.getCategoryId() != 0) {
                spinner_categories.setSelection(findCategoryPosition(model.getCategoryId()));
            }

            if (model.getCourseName() != null && model.getCourseId() != 0) {
                presenter.setCourse(new NameId(model.getCourseName(), model.getCourseId()));
                tv_select_course.setText(presenter.getCourse().getName());
            }

            if (model.getSubjectName() != null && model.getSubjectId() != 0) {
                presenter.setSubject(new NameId(model.getSubjectName(), model.getSubjectId()));
                tv_select_subject.setText(presenter.getSubject().getName());
            }

            if (!TextUtils.isEmpty(model.getCreatedDate())) {
                // Parses with the same GMT pattern that onSubmitClicked formats with, so the date
                // round-trips between the model and the form.
                Calendar calendar = CommonUtils.parseCalendar(model.getCreatedDate(), getString(R.string.date_format_Z_gmt));
                presenter.setCreateDate(calendar);
            }
        } else {
            spinner_categories.setSelection(0);
        }
        showCreateDate();
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. The name is trimmed before
     * its length check, so "  abcd " counts as 4 characters and is rejected. A visible code
     * progress row blocks submission even after the code was marked valid.
     */
    @OnClick(R.id.b_done)
    public void onSubmitClicked() {
        if (TextUtils.isEmpty(String.valueOf(et_batch_name.getText()).trim())){
            showInfo("Enter batch name !!");
        } else if (String.valueOf(et_batch_name.getText()).trim().length() < 5) {
            showInfo("Batch name min 5 characters !!");
        } else if (rl_progress_bar_batch_code.getVisibility() == View.VISIBLE) {
            showInfo("Checking batch code !!");
        } else if (!isBatchCodeValid) {
            showInfo("Batch code not available !!");
        } else if (TextUtils.isEmpty(tv_batch_create_date.getText())){
            showInfo("Select batch start date !!");
        } else if (presenter.getSubject() == null) {
            showInfo("Select subject !!");
        } else {
            BatchBaseModel model = new BatchBaseModel();

            model.setName(String.valueOf(et_batch_name.getText()).trim());
            // The code is sent lowercased, matching the case-insensitive comparison used in update
            // mode.
            model.setBatchCode(String.valueOf(et_batch_code.getText()).toLowerCase());
            model.setSubjectName(presenter.getSubject().getName());
            model.setSubjectId(presenter.getSubject().getId());
            model.setCategoryName(getSelectedCategory().getName());
            model.setCategoryId(getSelectedCategory().getId());
            model.setCourseName(presenter.getCourse().getName());
            model.setCourseId(presenter.getCourse().getId());
            // The presenter's Calendar is formatted with the GMT pattern that fillExistingData
            // parses.
            model.setCreatedDate(CommonUtils.formatMillis(presenter.getCreateDate().getTimeInMillis(), getString(R.string.date_format_Z_gmt)));

            listener.onBatchSubmit(model);
        }
    }

    /**
     * The only place isBatchCodeValid becomes true. showProgress controls the progress row that
     * onSubmitClicked treats as "still checking", and isError picks both the flag and the red or
     * green text colour.
     */
    @Override
    public void updateBatchCodeState(boolean showProgress, boolean isError) {
        if (showProgress) {
            rl_progress_bar_batch_code.setVisibility(View.VISIBLE);
        } else {
            rl_progress_bar_batch_code.setVisibility(View.GONE);
        }
        if (isError) {
            isBatchCodeValid = false;
            et_batch_code.setTextColor(ContextCompat.getColor(getActivity(), R.color.red3));
        } else {
            isBatchCodeValid = true;
            et_batch_code.setTextColor(ContextCompat.getColor(getActivity(), R.color.ForestGreen));
        }
    }

    /**
     * After the ignored first event, any category change clears focus and keyboard, then drops the
     * course and subject lists and choices. A real category (i != 0) preloads its courses without
     * opening the list, while the placeholder clears the course list. The labels are reset to
     * "Select Course" and "Select Subject", the texts that onSelectSubjectClicked checks.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        //skip first event on item selected
        if (!isFirstSelection) {
            isFirstSelection = true;
        } else {
            et_batch_code.clearFocus();
            et_batch_name.clearFocus();
            hideKeyboard();
            if (i != 0) {
                presenter.loadCourses(getSelectedCategory(), false);
            } else {
                presenter.setCourses((ArrayList<NameId>) null);
            }
            presenter.setSubjects((ArrayList<NameId>) null);
            presenter.setCourse((NameId) null);
            tv_select_course.setText("Select Course");
            presenter.setSubject((NameId) null);
            tv_select_subject.setText("Select Subject");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    @Override
    public void showCoursesError() {
        // Reverts to the placeholder. When the position actually changes, this fires
        // onItemSelected with 0, which clears the course and subject state.
        spinner_categories.setSelection(0);
    }

    /**
     * A failed subject load clears the chosen course as well as the subject, so the user must pick
     * the course again.
     */
    @Override
    public void showSubjectsError() {
        presenter.setSubjects((ArrayList<NameId>) null);
        presenter.setCourse((NameId) null);
        tv_select_course.setText("Select Course");
        presenter.setSubject((NameId) null);
        tv_select_subject.setText("Select Subject");
    }

    /**
     * Requires a real category. It reuses cached courses when present; otherwise it asks the
     * presenter to load them with the open-list flag set.
     */
    @OnClick(R.id.tv_select_course)
    public void onSelectCourseClicked() {
        if (spinner_categories.getSelectedItemPosition() == 0) {
            showInfo("Select category first !!");
        } else {
            et_batch_code.clearFocus();
            et_batch_name.clearFocus();
            if (presenter.getCourses() != null) {
                openSelectActivity(presenter.getCourses(), AppConstants.SelectOptionType.Course);
            } else {
                presenter.loadCourses(getSelectedCategory(), true);
            }
        }
    }

    @Override
    public void showCourseList() {
        openSelectActivity(presenter.getCourses(), AppConstants.SelectOptionType.Course);
    }

    @OnClick(R.id.tv_batch_name)
    public void onEnterBatchNameClicked() {
        showKeyboard();
        et_batch_name.requestFocus();
    }

    @OnClick(R.id.tv_batch_code)
    public void onEnterBatchCodeClicked() {
        showKeyboard();
        et_batch_code.requestFocus();
    }

    @OnClick(R.id.tv_select_subject)
    public void onSelectSubjectClicked() {
        // The label text is the "no course" marker: every reset path writes exactly "Select
        // Course", so comparing against it tells whether a course was chosen.
        if (tv_select_course.getText().equals("Select Course")) {
            showInfo("Select course first");
        } else {
            et_batch_code.clearFocus();
            et_batch_name.clearFocus();
            if (presenter.getSubjects() != null) {
                openSelectActivity(presenter.getSubjects(), AppConstants.SelectOptionType.Subject);
            } else {
                presenter.loadSubjects(presenter.getCourse(), true);
            }
        }
    }

    /**
     * Seeds the picker with the presenter's date and limits choices to the range from epoch 0 to
     * now. The chosen year, month and day are written into that same Calendar in place, so its
     * time-of-day fields are kept.
     */
    @OnClick(R.id.tv_batch_create_date)
    public void onSelectBatchCreationClicked() {
        hideKeyboard();
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setDate(presenter.getCreateDate().get(Calendar.YEAR), presenter.getCreateDate().get(Calendar.MONTH), presenter.getCreateDate().get(Calendar.DAY_OF_MONTH));
        fragment.setMinDate(0);
        fragment.setMaxDate(System.currentTimeMillis());
        fragment.setListener(new TripleIntListener() {
            @Override
            public void onTripleInt(int year, int month, int day) {
                presenter.getCreateDate().set(Calendar.YEAR, year);
                presenter.getCreateDate().set(Calendar.MONTH, month);
                presenter.getCreateDate().set(Calendar.DAY_OF_MONTH, day);
                showCreateDate();
            }
        });
        fragment.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    private void showCreateDate() {
        tv_batch_create_date.setText(CommonUtils.formatDate(presenter.getCreateDate().getTime(), "dd MMM yyyy"));
    }

    @Override
    public void showSubjectList() {
        openSelectActivity(presenter.getSubjects(), AppConstants.SelectOptionType.Subject);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Sends the list, the current choice, the option type and the parent id (the category id for
     * courses, the course id for subjects). The last three are added only when that parent exists.
     * Request code 1234 is matched in onActivityResult.
     */
    private void openSelectActivity(ArrayList<NameId> selectables, AppConstants.SelectOptionType selectOptionType) {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.putParcelableArrayListExtra("param_selectable_list", selectables);
        if (selectOptionType == AppConstants.SelectOptionType.Course) {
            if (getSelectedCategory() != null) {
                intent.putExtra("param_selected_item", presenter.getCourse());
                intent.putExtra("param_add_option_type", selectOptionType);
                intent.putExtra("param_add_option_id", getSelectedCategory().getId());
            }
            startActivityForResult(intent, 1234);
        } else if (selectOptionType == AppConstants.SelectOptionType.Subject){
            if (presenter.getCourse() != null) {
                intent.putExtra("param_selected_item", presenter.getSubject());
                intent.putExtra("param_add_option_type", selectOptionType);
                intent.putExtra("param_add_option_id", presenter.getCourse().getId());
            }
            startActivityForResult(intent, 1234);
        }
    }

    /**
     * Returns null for the placeholder at position 0; otherwise it returns the presenter's entry
     * at the same index, which holds because the adapter shows that very list.
     */
    private NameId getSelectedCategory() {
        int position = spinner_categories.getSelectedItemPosition();
        return (position != 0) ? presenter.getCategories().get(position) : null;
    }

    /**
     * Linear search returning the first matching index, or 0 (the placeholder) when no id matches.
     */
    private int findCategoryPosition(int categoryId) {
        ArrayList<NameId> nameIds = presenter.getCategories();
        for (int i = 0; i < nameIds.size(); i++) {
            if (nameIds.get(i).getId() == categoryId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The option type is read from the returned intent. With RESULT_OK, a course choice replaces
     * the course, clears the subject and preloads subjects without opening them, while a subject
     * choice just stores it. With RESULT_CANCELED, only the possibly changed list is kept and the
     * current selection stays.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1234) {
            AppConstants.SelectOptionType selectOptionType = (AppConstants.SelectOptionType) data.getSerializableExtra("param_add_option_type");
            if (resultCode == Activity.RESULT_OK) {
                if (selectOptionType == AppConstants.SelectOptionType.Course) {
                    presenter.setCourses(data.getParcelableArrayListExtra("param_selectable_list"));
                    presenter.setCourse((NameId) data.getParcelableExtra("param_selected_item"));
                    tv_select_course.setText(presenter.getCourse().getName());
                    tv_select_subject.setText("Select Subject");
                    presenter.setSubjects((ArrayList<NameId>) null);
                    presenter.setSubject((NameId) null);
                    presenter.loadSubjects(presenter.getCourse(), false);
                } else if (selectOptionType == AppConstants.SelectOptionType.Subject){
                    presenter.setSubjects(data.getParcelableArrayListExtra("param_selectable_list"));
                    presenter.setSubject((NameId) data.getParcelableExtra("param_selected_item"));
                    tv_select_subject.setText(presenter.getSubject().getName());
                }
            } else if (resultCode == Activity.RESULT_CANCELED){
                if (selectOptionType == AppConstants.SelectOptionType.Course) {
                    presenter.setCourses(data.getParcelableArrayListExtra("param_selectable_list"));
                } else if (selectOptionType == AppConstants.SelectOptionType.Subject){
                    presenter.setSubjects(data.getParcelableArrayListExtra("param_selectable_list"));
                }
            }
        }
    }

    /**
     * The host activity must implement BatchSubmitListener; any other host fails here with a
     * RuntimeException before views are created.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BatchSubmitListener) {
            listener = (BatchSubmitListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Cancels the pending code check and drops posted runnables, so no delayed callback reaches
     * views after they are unbound.
     */
    @Override
    public void onDestroyView() {
        if (batchCodeTimer != null) {
            batchCodeTimer.cancel();
            batchCodeTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Detaches the presenter so it stops calling back into this view, and releases the host
     * listener.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        super.onDestroy();
    }

    /**
     * Receives the model built in onSubmitClicked once every check has passed.
     */
    public interface BatchSubmitListener {
        public void onBatchSubmit(BatchBaseModel model);
    }
}
