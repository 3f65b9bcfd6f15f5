/*
 * Shows a test's details and lets a tutor set the maximum marks and enter each student's marks,
 * then confirm them in a bottom sheet and hand them to the hosting activity. newInstance packs the
 * test, max marks, marks list and first-upload flag into arguments. onCreateView binds the views,
 * injects and attaches the presenter, and setUp copies the arguments into the presenter, which
 * then holds that state for the adapter and the click handlers. The screen switches between a mode
 * for editing max marks and a mode that shows the student list, and the main button does a
 * different job in each. Submission goes through the OnMarksActionListener that the host context
 * must implement.
 */
package co.valmera.app.ui.tutor.testdetails.editmarks;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.data.model.tests.student.StudentTestStats;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.tutor.testdetails.StudentMarkAdapter;
import co.valmera.app.utils.AppConstants.OnlineTestType;
import co.valmera.app.utils.AppConstants.TestType;
import co.valmera.zenith.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class EditTestMarksFragment extends BaseFragment implements EditTestMarksView {

    public final static String TAG = EditTestMarksFragment.class.getSimpleName();

    /**
     * Keys used by newInstance to store arguments; setUp reads them back with the same keys.
     */
    private static final String PARAM_MAX_MARKS = "param_max_marks";
    private static final String PARAM_TEST = "param_test";
    private static final String PARAM_STUDENT_MARKS_LIST = "param_student_marks";
    private static final String PARAM_IS_FIRST_UPLOAD = "param_is_first_upload";

    /**
     * Filled by getActivityComponent().inject in setupView and null until then, which is why
     * onDestroy checks it before detaching.
     */
    @Inject
    EditTestMarksMvpPresenter<EditTestMarksView> mPresenter;

    @BindView(R.id.tv_test_name)
    TextView tv_test_name;

    @BindView(R.id.tv_assignee_name)
    TextView tv_assignee_name;

    @BindView(R.id.tv_test_time)
    TextView tv_test_time;

    @BindView(R.id.tv_test_date)
    TextView tv_test_date;

    @BindView(R.id.ll_online_label)
    LinearLayout ll_online_label;

    @BindView(R.id.ll_offline_label)
    LinearLayout ll_offline_label;

    @BindView(R.id.common_layout_footer)
    View common_layout_footer;

    /**
     * Holds the max marks as text. It is editable only while the student list is hidden, and it is
     * parsed as an int when Done is tapped.
     */
    @BindView(R.id.et_total_marks)
    EditText et_total_marks;

    @BindView(R.id.rv_students_marks)
    RecyclerView rv_students_marks;

    /**
     * Its visibility is the only record of the current mode: GONE means max-marks editing, as read
     * by isStudentListHidden.
     */
    @BindView(R.id.ll_student_list)
    LinearLayout ll_student_list;

    @BindView(R.id.tv_edit_max_marks)
    TextView tv_edit_max_marks;

    @BindView(R.id.b_upload_marks)
    Button b_upload_marks;

    /**
     * Set from the host context in onAttach and cleared in onDetach. The click handlers
     * dereference it without a check, so they rely on the fragment being attached.
     */
    private OnMarksActionListener listener;
    /**
     * Created in setupRecyclerView over the presenter's marks list. Validation and upload read the
     * entered marks back through its getMarksList.
     */
    private StudentMarkAdapter adapter;

    /**
     * Host callback contract. isEditAllowed gates both buttons. onMarksSubmitted receives the max
     * marks (or -1 when they were not changed), the marks list, the first-upload flag and the
     * state of the SMS checkbox.
     */
    public interface OnMarksActionListener {
        void onMarksSubmitted(int max_marks, ArrayList<StudentMarks> student_marks, boolean is_first_upload, boolean send_sms);

        boolean isEditAllowed();
    }

    /**
     * Use this instead of the constructor, because setUp reads all four arguments and getArguments
     * returns null on a fragment created without them.
     */
    public static EditTestMarksFragment newInstance(TestBaseModel test, int max_marks, ArrayList<StudentMarks> student_marks, boolean is_first_upload) {
        EditTestMarksFragment fragment = new EditTestMarksFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_TEST, test);
        args.putInt(PARAM_MAX_MARKS, max_marks);
        args.putParcelableArrayList(PARAM_STUDENT_MARKS_LIST, student_marks);
        args.putBoolean(PARAM_IS_FIRST_UPLOAD, is_first_upload);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_test_edit_marks, container, false);
        setupView(rootView);
        return rootView;
    }

    /**
     * Order matters: views must be bound before setUp touches them, and the presenter must be
     * injected and attached before setUp calls it.
     */
    private void setupView(View view) {
        setUnBinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp((ViewGroup) view);
    }

    @Override
    protected void setUp(View rootView) {
        // Set first, because bindTestDetails reads the test back through getTestModel.
        TestBaseModel test = getArguments().getParcelable(PARAM_TEST);
        mPresenter.setTestModel(test);

        // GATHERING ALL ARGUMENTS
        int max_marks = getArguments().getInt(PARAM_MAX_MARKS);
        // Both values start equal, and afterwards only setMaxMarks is called, so any later
        // difference means the tutor edited max marks. E.g. opened with 50 and edited to 40: total
        // stays 50 and max becomes 40.
        mPresenter.setMaxMarks(max_marks);
        mPresenter.setTotalMarks(max_marks);


        ArrayList<StudentMarks> student_marks_list = getArguments().getParcelableArrayList(PARAM_STUDENT_MARKS_LIST);
        mPresenter.setStudentMarks(student_marks_list);

        boolean is_first_upload = getArguments().getBoolean(PARAM_IS_FIRST_UPLOAD);
        mPresenter.setFirstUpload(is_first_upload);


        // SETTING UP RECYCLER VIEW
        ViewCompat.setNestedScrollingEnabled(rv_students_marks, false);
        // Must run after setStudentMarks, because the adapter is built from the presenter's list.
        setupRecyclerView();

        // BINDING TEST DETAILS
        bindTestDetails();

        // SETTING UP MAX MARKS
        setupTotalMarks();


        // A first upload opens in max-marks editing mode, with the list hidden and the button
        // labelled Done. Otherwise the student list shows and the button reads Upload Marks.
        if (is_first_upload) {
            setUploadMode(false);
        } else {
            setUploadMode(true);
        }
    }

    private void setupRecyclerView() {
        // The adapter receives the presenter's list and the presenter itself.
        adapter = new StudentMarkAdapter(getActivity(), mPresenter.getStudentMarks(), mPresenter, true);

        rv_students_marks.setHasFixedSize(true);
        rv_students_marks.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_students_marks.setAdapter(adapter);
    }

    private void bindTestDetails() {

        tv_test_name.setText(mPresenter.getTestModel().getTestName());
        tv_assignee_name.setText("by " + mPresenter.getTestModel().getTutorName());
        tv_test_date.setVisibility(View.GONE);

        // CLP_CMS online tests show start and end as a range via formatDateTime. Other online
        // tests show only the end via formatTime, and offline tests show only the start. Exactly
        // one of the online and offline labels is left visible.
        if (mPresenter.getTestModel().getTestType() == TestType.Online.getValue()) {
            if (mPresenter.getTestModel().getOnlineTestType() == OnlineTestType.CLP_CMS.getValue()) {
                tv_test_time.setText(String.format(Locale.ENGLISH, "%s - %s",
                        mPresenter.formatDateTime(mPresenter.getTestModel().getStartTime()),
                        mPresenter.formatDateTime(mPresenter.getTestModel().getEndTime())));
            } else {
                tv_test_time.setText(String.format(Locale.ENGLISH, "Ends at %s",
                        mPresenter.formatTime(mPresenter.getTestModel().getEndTime())));
            }
            ll_online_label.setVisibility(View.VISIBLE);
            ll_offline_label.setVisibility(View.GONE);
        } else {
            tv_test_time.setText(String.format(Locale.ENGLISH, "Starts at %s", mPresenter.formatTime(mPresenter.getTestModel().getStartTime())));
            ll_offline_label.setVisibility(View.VISIBLE);
            ll_online_label.setVisibility(View.GONE);
        }

        common_layout_footer.setVisibility(View.GONE);
    }

    private void setupTotalMarks() {
        et_total_marks.setText(String.valueOf(mPresenter.getMaxMarks()));
    }

    /**
     * Passing true shows the student list, locks the max-marks field, shows the edit link and
     * labels the button Upload Marks. Passing false reverses each of these and labels the button
     * Done. Callers pass false to enter max-marks editing.
     */
    private void setUploadMode(boolean hide_student_list) {
        if (hide_student_list) {
            et_total_marks.setEnabled(false);
            ll_student_list.setVisibility(View.VISIBLE);
            rv_students_marks.setVisibility(View.VISIBLE);
            tv_edit_max_marks.setVisibility(View.VISIBLE);
            b_upload_marks.setText("Upload Marks");
        } else {
            et_total_marks.setEnabled(true);
            ll_student_list.setVisibility(View.GONE);
            rv_students_marks.setVisibility(View.GONE);
            tv_edit_max_marks.setVisibility(View.GONE);
            b_upload_marks.setText("Done");
        }
    }

    /**
     * Because this visibility is the mode flag, setUploadMode must stay the one place that changes
     * ll_student_list.
     */
    private boolean isStudentListHidden() {
        return (ll_student_list.getVisibility() == View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnMarksActionListener. Any other context fails at attach time
        // with a RuntimeException.
        if (context instanceof OnMarksActionListener) {
            listener = (OnMarksActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Switches to max-marks editing only when the host allows edits; otherwise the tap does
     * nothing.
     */
    @OnClick(R.id.tv_edit_max_marks)
    public void onEditMarksOptionClicked() {
        if (listener.isEditAllowed()) {
            setUploadMode(false);
        }
    }

    @OnClick(R.id.b_upload_marks)
    public void onEditMarksDoneClicked() {
        if (listener.isEditAllowed()) {
            if (isStudentListHidden()) {
                // An empty field shows an error and keeps editing mode. Non-empty text goes
                // through Integer.parseInt, which throws NumberFormatException for text that is
                // not an int, such as a value above 2147483647.
                if (TextUtils.isEmpty(et_total_marks.getText())) {
                    showError("Max marks cannot be empty !!");
                } else {
                    mPresenter.setMaxMarks(Integer.parseInt(String.valueOf(et_total_marks.getText())));
                    // Redraws the rows after the presenter's max marks change, then shows the list
                    // again.
                    adapter.notifyDataSetChanged();
                    setUploadMode(true);
                }
            } else {
                // When max marks were changed or this is a first upload, every entered mark must
                // pass allMarksValid and the whole list is uploaded. E.g. opened at 50 and edited
                // to 40: 50 != 40, so one negative mark blocks the sheet. Otherwise at least one
                // row must pass hasAnyMarks, and the sheet later drops the invalid entries.
                if (mPresenter.getTotalMarks() != mPresenter.getMaxMarks() || mPresenter.isFirstUpload()) {
                    if (mPresenter.allMarksValid(adapter.getMarksList())) {
                        showUploadSheet(true);
                    } else {
                        showMessage("Enter all students marks(greater than zero) !!");
                    }
                } else {
                    if (mPresenter.hasAnyMarks(adapter.getMarksList())) {
                        showUploadSheet(false);
                    } else {
                        showMessage("Enter at least one student's marks !!");
                    }
                }
            }
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

    @Override
    public void onDestroy() {
        // Null when onCreateView never ran, since injection happens in setupView.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroy();
    }

    @Override
    public void onStudentStatsLoaded(StudentTestStats stats) {

    }

    /**
     * Reuses the attendance overview layout, relabelled for homework. Present counts rows with a
     * non-null mark and absent counts rows with a null mark, so 12 rows with 3 nulls show 9
     * present and 3 absent. hasMaxMarksChanged decides what Upload Marks sends.
     */
    private void showUploadSheet(final boolean hasMaxMarksChanged) {
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View sheetView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_attendance_overview, null);
        TextView tv_bottom_sheet_date = sheetView.findViewById(R.id.tv_bottom_sheet_date);
        TextView tv_overview_title = sheetView.findViewById(R.id.tv_overview_title);
        CheckBox cb_send_sms = sheetView.findViewById(R.id.cb_send_sms);
        TextView tv_num_present = sheetView.findViewById(R.id.tv_num_present);
        TextView tv_num_absent = sheetView.findViewById(R.id.tv_num_absent);
        TextView tv_subtitle_label1 = sheetView.findViewById(R.id.tv_subtitle_label1);
        TextView tv_subtitle_label2 = sheetView.findViewById(R.id.tv_subtitle_label2);

        tv_overview_title.setText("Homework Overview");
        tv_subtitle_label1.setText("Students Present");
        tv_subtitle_label2.setText("Students Absent");
        TextView tv_subtitle = sheetView.findViewById(R.id.tv_bottom_sheet_topic);
        tv_subtitle.setVisibility(View.GONE);
        int students_marked = 0;
        int students_unmarked = 0;
        ArrayList<StudentMarks> studentMarks = adapter.getMarksList();
        for (StudentMarks studentMarksData : studentMarks) {
            if (studentMarksData.getMarks() == null) {
                students_unmarked++;
            } else {
                students_marked++;
            }
        }
        Button save_details = sheetView.findViewById(R.id.btn_bottom_sheet_save);
        // Shows the current date in the date_format_month_full pattern, with English month names.
        tv_bottom_sheet_date.setText(new SimpleDateFormat(getString(R.string.date_format_month_full), Locale.ENGLISH).format(Calendar.getInstance().getTime()));
        tv_num_present.setText(String.valueOf(students_marked));
        tv_num_absent.setText(String.valueOf(students_unmarked));
        save_details.setText("Upload Marks");
        save_details.setOnClickListener(view -> {
            // SAVE MARKS
            if (hasMaxMarksChanged) {
                listener.onMarksSubmitted(mPresenter.getMaxMarks(), adapter.getMarksList(), mPresenter.isFirstUpload(), cb_send_sms.isChecked());
            } else {
                listener.onMarksSubmitted(-1, mPresenter.removeInvalidMarks(adapter.getMarksList()), mPresenter.isFirstUpload(), cb_send_sms.isChecked());
            }
            dialog.dismiss();
        });
        dialog.setContentView(sheetView);
        dialog.show();
    }
}
