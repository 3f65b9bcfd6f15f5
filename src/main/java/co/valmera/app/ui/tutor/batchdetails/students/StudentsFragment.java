/*
 * Shows a batch's students in a paged, searchable list that switches between current members and
 * join requests. It also lets the tutor accept or reject requests, add students or open a
 * student's details. The fragment holds the list type and the adapter, while the injected
 * presenter holds paging, search and loading state. A full reload goes through loadStudents(true,
 * ...), which clears the adapter and resets the presenter's offset before fetching; each page the
 * presenter returns arrives in showStudents and is appended. Search text is debounced with a Timer
 * and handed back to the UI thread through a Handler.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class StudentsFragment extends BaseFragment implements BatchStudentsAdapter.ItemClickListener, StudentsMvpView {

    public static final String TAG = StudentsFragment.class.getSimpleName();

    /**
     * Host activity, set in onAttach and cleared in onDestroy; isAddNoticeAllowed on it gates the
     * user actions in this fragment.
     */
    private OnFragmentInteractionListener listener;

    @Inject
    StudentsMvpPresenter<StudentsMvpView> presenter;


    /**
     * Bound to the looper of the thread that constructs the fragment; debounced searches are
     * posted through it because TimerTask bodies run on the Timer's own thread.
     */
    private final Handler handler = new Handler();

    /**
     * Debounce timer for search text. A cancelled Timer accepts no new tasks, so each new query
     * replaces it instead of rescheduling on it.
     */
    private Timer searchTimer;

    private BatchStudentsAdapter adapter;

    @BindView(R.id.layout_search)
    LinearLayout layout_search;

    @BindView(R.id.search_view)
    SearchView search_view;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.search_layout)
    View search_layout;

    @BindView(R.id.tv_students_type)
    TextView tv_students_type;

    @BindView(R.id.rv_students)
    RecyclerView rv_students;

    @BindView(R.id.button_add_students)
    Button button_add_students;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.ll_add_student)
    LinearLayout ll_add_student;

    @BindView(R.id.ll_no_students)
    LinearLayout ll_no_students;

    @BindView(R.id.ll_students_type)
    View ll_students_type;

    /**
     * The list being shown, either the CURRENT or the REQUESTED batch-status value. It picks the
     * adapter list type and the header label, and it is the type sent with each fetch.
     */
    private String studentsType = AppConstants.BatchStatus.CURRENT.getValue();
    private BatchBaseModel batch;
    private BatchCoownerSettings coownerSettings;

    /**
     * Batch and co-owner settings travel as parcelable arguments and are read back in setUp; the
     * same keys are reused as extras when opening student details.
     */
    public static StudentsFragment newInstance(BatchBaseModel batch, BatchCoownerSettings coownerSettings) {
        Bundle args = new Bundle();
        args.putParcelable("param_batch_details", batch);
        args.putParcelable("param_coowner_settings", coownerSettings);
        StudentsFragment fragment = new StudentsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_students, container, false);

        setupFragment(view);
        return view;
    }


    /**
     * Views are bound before injection and setUp, because setUp touches both the bound views and
     * the presenter.
     */
    private void setupFragment(View view) {
        setUnBinder(ButterKnife.bind(this, view));
        getComponent().inject(this);

        presenter.attachView(this);
        setUp((ViewGroup) view);
    }

    /**
     * Starts with a full reload of the current list type and marks the data as loaded.
     */
    @Override
    public void loadData() {
        loadStudents(true,studentsType);
        setDataLoaded(true);
    }

    @Override
    protected void setUp(View view) {

        // Reads back the values newInstance stored; setBatch and setCoownerSettings can replace
        // them later.
        batch = (BatchBaseModel) getArguments().getParcelable("param_batch_details");
        coownerSettings = (BatchCoownerSettings) getArguments().getParcelable("param_coowner_settings");

        setupSearch();

        rv_students.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupAdapter();

        // The pull indicator is cleared at once. The reload then calls showLoading through the
        // presenter, so the indicator follows the real request rather than the gesture.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            swipe_refresh_layout.setRefreshing(false);
            loadStudents(true,studentsType);
        });

        rv_students.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fetches the next page only when the last row is visible, no request is in
                // flight, and the presenter still reports more pages. hasMore returns the
                // hasMore flag.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with 20 rows loaded, last visible index 19 plus 1 equals the count of
                // 20, so the page at offset 20 is requested.
                if ((layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount()) &&
                        !presenter.getLoading() && presenter.hasMore()) {
                    loadStudents(false,studentsType);
                }
            }
        });

        // Replaces any earlier timer, so running setUp again leaves only one live Timer.
        if (searchTimer != null)
            searchTimer.cancel();
        searchTimer = new Timer();
    }

    /**
     * With showProgress true this is a full reload: rows are cleared, the offset returns to 0
     * (which also invalidates in-flight responses) and paging is re-enabled. With false it only
     * appends the next page at the presenter's current offset. The from argument is the list type
     * sent to the server.
     */
    public void loadStudents(boolean showProgress, String from) {
        if (showProgress) {
            adapter.clear();
            presenter.resetOffset();
            presenter.setHasMore(true);
        }
        presenter.loadStudents(batch.getBatchCode(),from);
    }

    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }

    @Override
    public void showStudents(StudentListModel.StudentList studentList) {
        updateStudentList(studentList);
    }

    /**
     * Called after a request is accepted or rejected, so the list reloads from the first page.
     */
    @Override
    public void onStudentsChanged() {
        loadStudents(true,studentsType);
    }

    @Override
    public void showRequestResult(boolean isAccepted) {
        if (isAccepted) {
            AppConstants.logFunnelEvent("Student request accept");
            AppConstants.logEvent(getContext(), "Student request accept");
        } else {
            AppConstants.logFunnelEvent("Student request denied");
            AppConstants.logEvent(getContext(), "Student request denied");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setupAdapter() {
        // The adapter gets list type 98 for the current list and 99 for requests; a later type
        // switch updates it through setListType with the same values.
        adapter=new BatchStudentsAdapter(getActivity(),new ArrayList<>(),
                studentsType.equals(AppConstants.BatchStatus.CURRENT.getValue()) ? 98 : 99);
        rv_students.setAdapter(adapter);
        adapter.setClickListener(this);

        // Accept and reject do nothing unless the host allows them. The batch code and student id
        // go to the presenter, which reloads the list on success.
        adapter.setActionListener(new BatchStudentsAdapter.ActionListener() {
            @Override
            public void onAccept(StudentBaseModel student) {
                if (listener.isAddNoticeAllowed()) {
                    presenter.updateStudentRequest(batch.getBatchCode(), student.getStudentId(), true);
                }
            }

            @Override
            public void onReject(StudentBaseModel student) {
                if (listener.isAddNoticeAllowed()) {
                    presenter.updateStudentRequest(batch.getBatchCode(), student.getStudentId(), false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1554 is the request code onItemClick uses for the details screen; a RESULT_OK return
        // reloads the list from the first page.
        if (requestCode == 1554 && resultCode == Activity.RESULT_OK) {
            loadStudents(true,studentsType);
        }
    }

    private void updateStudentList(StudentListModel.StudentList studentList) {
        adapter.setClickListener(this);
        // Rows are appended, because full reloads have already cleared the adapter. The header
        // count comes from getStudentsCount of the response, not from the number of rows loaded.
        adapter.addStudents(studentList.getStudents());

        tv_students_type.setText(String.format(Locale.ENGLISH, "%s (%d)", studentsType.equals(AppConstants.BatchStatus.CURRENT.getValue()) ? "Students" : "Asked to join",
                studentList.getStudentsCount()));

        // getItemCount covers every page loaded so far, so an empty later page does not bring up
        // the empty state.
        if (adapter.getItemCount() > 0) {
            ll_no_students.setVisibility(View.GONE);
            ll_add_student.setVisibility(View.VISIBLE);
            search_layout.setVisibility(View.VISIBLE);
        } else {
            ll_no_students.setVisibility(View.VISIBLE);
            ll_add_student.setVisibility(View.GONE);

            // With no students, the search bar stays visible while a query is set, so the user can
            // still clear a search that found nothing; with no query it is hidden.
            if (presenter.getSearchQuery() == null) {
                search_layout.setVisibility(View.GONE);
            } else {
                search_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both add buttons, the one in the list and the one in the empty state, land here. Nothing
     * happens unless the host allows it, and without permission a message is shown instead.
     */
    @OnClick({R.id.button_add_students, R.id.btn_empty_add_students})
    public void onAddStudentClicked() {
        if (listener.isAddNoticeAllowed()) {
            if (canAddStudent()) {
                listener.openAddStudent();
            } else {
                showInfo("Ask batch owner for permission !!");
            }
        }
    }

    /**
     * True when the current tutor owns the batch, or when the co-owner settings give a student
     * management permission equal to the YES value.
     */
    private boolean canAddStudent() {
        return presenter.isBatchOwner(batch.getOwnerId()) || coownerSettings.getStudentManagementPermission() == AppConstants.YesNo.YES.getValue();
    }

    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        // Tapping the search row expands an iconified SearchView and hides the placeholder label;
        // a view that is already open is left alone.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    @OnClick(R.id.ll_students_type)
    public void onStudentsTypeClicked() {
        showStudentTypeMenu(ll_students_type);
    }

    private void showStudentTypeMenu(View view) {
        assert getContext() != null;
        PopupMenu popup = new PopupMenu(getContext(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_batch_student_type, popup.getMenu());
        // Choosing the type already shown does nothing. A real switch sets studentsType first,
        // because the header text reads it when results arrive, then reloads and sets the
        // adapter's matching list type.
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.option_current) {
                if (studentsType.equals(AppConstants.BatchStatus.REQUESTED.getValue())) {
                    studentsType = AppConstants.BatchStatus.CURRENT.getValue();
                    loadStudents(true,studentsType);
                    adapter.setListType(98);
                }
            } else if (item.getItemId() == R.id.option_requested) {
                if (studentsType.equals(AppConstants.BatchStatus.CURRENT.getValue())) {
                    studentsType = AppConstants.BatchStatus.REQUESTED.getValue();
                    loadStudents(true,studentsType);
                    adapter.setListType(99);
                }
            }

            return true;
        });
        popup.show();
    }


    @Override
    public void showLoading() {
        // Loading is shown through the pull-to-refresh indicator rather than progressBar.
        swipe_refresh_layout.setRefreshing(true);
    }


    @Override
    public void hideLoading() {
        swipe_refresh_layout.setRefreshing(false);
    }

    private void setupSearch() {
        // Give the search plate a white background.
        search_view.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));

        // Set on click listener for magnify icon(On click on search hide textView).
        search_view.setOnSearchClickListener(v -> tv_search.setVisibility(View.GONE));

        // Set on close listener for cross icon(When closing search bar show textView).
        search_view.setOnCloseListener(() -> {
            tv_search.setVisibility(View.VISIBLE);
            return false;
        });

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // An empty query cancels any pending search. Clearing the query and reloading only
                // happen when the search view has a nonzero width, so an empty-text event while it
                // has no width changes nothing.
                if (TextUtils.isEmpty(query)) {
                    searchTimer.cancel();
                    if (search_view.getWidth() > 0) {
                        presenter.setSearchQuery(null);
                        loadStudents(true,studentsType);
                    }
                } else {
                    // Each keystroke cancels the pending search and starts a new 500 ms timer, so
                    // only the text left after a pause is searched. Typing a, an, ann within 500
                    // ms sends a single search for ann.
                    searchTimer.cancel();
                    searchTimer = new Timer();
                    searchTimer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // The query is set on the presenter before the full reload, so
                                    // the first page is already filtered.
                                    handler.post(() -> {
                                        presenter.setSearchQuery(query);
                                        loadStudents(true,studentsType);
                                    });
                                }
                            },
                            500
                    );
                }
                // Returning true marks the change as handled; submit returns false and triggers
                // nothing of its own.
                return true;
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement OnFragmentInteractionListener, otherwise attaching
        // fails with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener)
            listener = (OnFragmentInteractionListener) context;
        else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before setupFragment injected the presenter.
        if (presenter != null)
            presenter.detachView();

        listener = null;
        if (searchTimer != null)
            searchTimer.cancel();
        // Clearing queued handler work stops a debounced search from reaching the presenter or the
        // views after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void setCoownerSettings(BatchCoownerSettings coownerSettings) {
        this.coownerSettings = coownerSettings;
    }

    @Override
    public void onItemClick(StudentBaseModel student) {
        // Opens the details screen with the student, the co-owner settings and the batch, using
        // the keys newInstance also uses; request code 1554 ties the result back to
        // onActivityResult.
        if (listener.isAddNoticeAllowed()) {
            startActivityForResult(new Intent(getActivity(), StudentDetailsActivity.class)
                            .putExtra("PARAM_STUDENT", student)
                            .putExtra("param_coowner_settings", coownerSettings)
                            .putExtra("param_batch_details", batch),
                    1554);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {

        /**
         * Gates add, accept, reject and opening student details in this fragment.
         */
        boolean isAddNoticeAllowed();

        /**
         * Called only when the host allows it and canAddStudent is true.
         */
        void openAddStudent();
    }
}
