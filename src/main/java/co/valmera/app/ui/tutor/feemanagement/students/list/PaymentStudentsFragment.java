/*
 * Shows a paged, searchable list of the tutor's students, and opening a row shows that student's
 * payment details. All fetching goes through the injected presenter, which keeps the pagination
 * state, the search query and the loading flag. The fragment decides when to start over and when
 * to ask for the next page, and the presenter answers through showStudents. Typed search text is
 * debounced on a Timer and handed back through a Handler before the query is stored and a fresh
 * load starts. The host context must implement OnFragmentInteractionListener, or attaching throws.
 */
package co.valmera.app.ui.tutor.feemanagement.students.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsAdapter;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListMvpPresenter;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListView;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class PaymentStudentsFragment extends BaseFragment implements StudentListView {

    public static final String TAG = PaymentStudentsFragment.class.getSimpleName();

    @Inject
    StudentListMvpPresenter<StudentListView> presenter;

    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.search_view)
    SearchView search_view;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rv_students)
    RecyclerView rv_students;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ll_no_students)
    LinearLayout ll_no_students;
    @BindView(R.id.ll_students_present)
    LinearLayout ll_students_present;

    /**
     * Host callback, captured in onAttach and cleared in onDestroy.
     */
    private OnFragmentInteractionListener listener;
    private BatchStudentsAdapter adapter;
    /**
     * Replaced on every non-empty query so that only the latest scheduled search can fire. It is
     * first created in setUp so that onQueryTextChange always has a timer to cancel.
     */
    private Timer searchTimer;
    /**
     * Bound to the looper of the thread that constructs the fragment. Timer tasks post through it
     * so the search runs there rather than on the Timer's own background thread.
     */
    private final Handler handler = new Handler();

    public interface OnFragmentInteractionListener {
        void onStudentsCleared();
    }

    public static PaymentStudentsFragment newInstance() {
        return new PaymentStudentsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payments_students, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // Views must be bound before injection and setup, because setUp and the presenter
        // work with the bound fields.
        setUnBinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.onAttach(this);
        setUp((ViewGroup) view);
    }

    @Override
    protected void setUp(View view) {
        setupSearchView();
        rv_students.setHasFixedSize(true);
        rv_students.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; rows arrive only through showStudents, which appends them.
        adapter = new BatchStudentsAdapter(getActivity(), new ArrayList<>(), 98);
        // A tapped row passes its student under PARAM_STUDENT, the key
        // StudentPaymentDetailsActivity requires or it closes at once.
        adapter.setClickListener(model -> {
            Intent intent = new Intent(getActivity(), StudentPaymentDetailsActivity.class);
            intent.putExtra("PARAM_STUDENT", model);
            startActivity(intent);
        });
        rv_students.setAdapter(adapter);
        rv_students.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Load the next page once the last item becomes visible
                if (linearLayoutManager.findLastVisibleItemPosition() + 1 == linearLayoutManager.getItemCount()) {
                    // Example: with 20 rows and row 19 visible, 19 + 1 == 20 matches. The
                    // isLoading check stops repeated scroll callbacks from requesting the same
                    // page twice, and hasMore stops requests after the last page.
                    if (!presenter.isLoading() && presenter.hasMore()) {
                        fetchStudents(false);
                    }
                }
            }
        });
        // Any earlier timer is cancelled before it is replaced, so running setUp again leaves no
        // stray timer thread.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        searchTimer = new Timer();
    }

    @Override
    public void loadData() {
        fetchStudents(true);
        setDataLoaded(true);
    }

    /**
     * true means start over: the rows are cleared and pagination is reset before fetching. false
     * keeps the rows and asks for the next page. Both use the query the presenter has stored.
     */
    private void fetchStudents(boolean showLoading) {
        if (showLoading) {
            adapter.clear();
            presenter.resetPagination();
        }
        presenter.searchStudents(presenter.getStoredTutorId());
    }

    @Override
    public void showStudents(ArrayList<StudentBaseModel> students) {
        adapter.addStudents(students);
        if (adapter.getItemCount() < 1) {
            ll_no_students.setVisibility(View.VISIBLE);
            ll_students_present.setVisibility(View.GONE);
        } else {
            ll_no_students.setVisibility(View.GONE);
            ll_students_present.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    private void setupSearchView() {
        search_view.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
        search_view.setOnSearchClickListener(view -> tv_search.setVisibility(View.GONE));
        // Returning false lets SearchView carry out its default close after the label is restored.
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
            public boolean onQueryTextChange(String query) {
                // Clearing the text cancels any pending search. The reload without a query runs
                // only when the search view has non-zero width, so a clear while it is not laid
                // out triggers no fetch.
                if (TextUtils.isEmpty(query)) {
                    searchTimer.cancel();
                    handler.removeCallbacksAndMessages(null);
                    if (search_view.getWidth() > 0) {
                        presenter.setSearchQuery(null);
                        fetchStudents(true);
                    }
                } else {
                    // Debounce typing: search only after 500 ms without further input
                    searchTimer.cancel();
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Each task captures the text it was scheduled with and posts the work
                            // to the handler's thread, because the TimerTask itself runs off the
                            // main thread.
                            handler.post(() -> {
                                presenter.setSearchQuery(query);
                                fetchStudents(true);
                            });
                        }
                    }, 500);
                }
                return true;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDetach();
        }
        listener = null;
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
