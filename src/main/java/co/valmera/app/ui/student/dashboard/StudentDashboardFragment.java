/*
 * Shows a student's dashboard: the total test count, a batch picker, and a chart and list of the
 * chosen batch's tests, split into offline and online. The presenter delivers the dashboard to
 * showDashboard, which refills the batch list; updateSelectedBatch then requests tests for the
 * chosen batch, and showBatchTests sorts them into offlineTests and onlineTests. The text of
 * tv_sort_type holds the current sort choice, and updateChart and updateTestList read it to pick a
 * list. Views must be bound and setUp must run before any presenter callback, since the callbacks
 * use the lists and adapter created there.
 */
package co.valmera.app.ui.student.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.student.dashboard.StudentBatchTest;
import co.valmera.app.data.model.student.dashboard.StudentDashboard;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.common.chart.StudentTestChart;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

import javax.inject.Inject;

public class StudentDashboardFragment extends BaseFragment implements StudentDashboardView {

    @Inject
    StudentDashboardPresenter<StudentDashboardView> presenter;

    @BindView(R.id.tv_num_tests)
    TextView tv_num_tests;

    @BindView(R.id.tv_selected_batch)
    TextView tv_selected_batch;

    @BindView(R.id.lc_performance)
    LineChart lc_performance;

    @BindView(R.id.rv_tests)
    RecyclerView rv_tests;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.ll_dashboard_header)
    View ll_dashboard_header;

    @BindView(R.id.ll_select_batch)
    View ll_select_batch;

    @BindView(R.id.ll_test_performance)
    LinearLayout ll_test_performance;

    @BindView(R.id.tv_sort_type)
    TextView tv_sort_type;

    @BindView(R.id.ll_sort_type)
    LinearLayout ll_sort_type;

    /**
     * Batches from the latest dashboard, handed to the picker screen; created in onCreateView,
     * then emptied and refilled on each showDashboard.
     */
    private ArrayList<BatchBaseModel> batchList;

    /**
     * Batch whose tests are shown; null until the first dashboard arrives or the picker returns,
     * then kept across reloads.
     */
    private BatchBaseModel selectedBatch;

    private TestsHistoryAdapter testsHistoryAdapter;

    /**
     * Popup anchored on ll_sort_type with the offline and online options; built in setupSortMenu
     * and shown on tap.
     */
    private PopupMenu sortMenu;
    /**
     * Built by the first updateChart call and reused for every later chart update.
     */
    private StudentTestChart chartHelper;

    /**
     * Both lists are created in setupSortMenu and afterwards only cleared and refilled.
     * showBatchTests depends on them being non-null, so setUp must run before any results
     * arrive.
     */
    ArrayList<StudentBatchTest> offlineTests;
    ArrayList<StudentBatchTest> onlineTests;

    public static StudentDashboardFragment newInstance() {
        Bundle args = new Bundle();
        StudentDashboardFragment fragment = new StudentDashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_dashboard, container, false);

        setupView(view);

        initBatchList();

        return view;
    }

    /**
     * Views are bound and the fragment injected before setUp, because the adapter built there
     * takes the presenter.
     */
    private void setupView(View view) {
        setUnBinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setUp((ViewGroup) view);
    }

    @Override
    protected void setUp(View view) {
        ViewCompat.setNestedScrollingEnabled(rv_tests, false);
        ViewCompat.setNestedScrollingEnabled(ll_dashboard_header, false);
        ViewCompat.setNestedScrollingEnabled(ll_test_performance, false);
        ViewCompat.setNestedScrollingEnabled(ll_select_batch, false);
        ViewCompat.setNestedScrollingEnabled(lc_performance, false);
        // The adapter starts empty; showBatchTests later passes it the offline or online list.
        testsHistoryAdapter = new TestsHistoryAdapter(new ArrayList<StudentBatchTest>(), getActivity(), presenter);
        rv_tests.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_tests.setAdapter(testsHistoryAdapter);

        // When a pull starts, the layout is already refreshing, so isNetworkConnected returns
        // false and the dashboard is reloaded.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            if (!isNetworkConnected())
                presenter.loadDashboard();
        });

        setupSortMenu();
    }

    private void setupSortMenu() {
        // These guards keep the existing lists if setUp runs again, so each list is created only
        // once.
        if (offlineTests == null) {
            offlineTests = new ArrayList<>();
        }

        if (onlineTests == null) {
            onlineTests = new ArrayList<>();
        }

        // Offline is the starting sort, and this label text is the only record of the current
        // choice.
        tv_sort_type.setText(R.string.sort_by_offline);

        sortMenu = new PopupMenu(getActivity(), ll_sort_type);
        sortMenu.getMenuInflater().inflate(R.menu.menu_test_sort, sortMenu.getMenu());
        sortMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.sort_option_offline:
                        // Picking the option that is already shown does nothing, which skips a
                        // redundant chart and list redraw.
                        if (!tv_sort_type.getText().equals(getString(R.string.sort_by_offline))) {
                            tv_sort_type.setText(R.string.sort_by_offline);
                            updateChart();
                            updateTestList();
                        }
                        return true;
                    case R.id.sort_option_online:
                        if (!tv_sort_type.getText().equals(getString(R.string.sort_by_online))) {
                            tv_sort_type.setText(R.string.sort_by_online);
                            updateChart();
                            updateTestList();
                        }
                        return true;
                    default:
                        // Returning false leaves any other menu item unhandled.
                        return false;
                }
            }
        });
    }

    @OnClick(R.id.ll_sort_type)
    public void onSortBatchListClicked() {
        sortMenu.show();
    }

    private void initBatchList() {
        batchList = new ArrayList<>();
    }

    @Override
    public void loadData() {
        // Data is marked as loaded as soon as the request is made, not when the dashboard arrives.
        presenter.loadDashboard();
        setDataLoaded(true);
    }

    @OnClick(R.id.ll_select_batch)
    public void onSelectBatchClicked() {
        // With no batches yet the tap is ignored, so the picker never opens with an empty list.
        if (batchList.size() > 0) {
            Intent intent = new Intent(getActivity(), SelectSingleItemActivity.class);
            intent.putParcelableArrayListExtra("param_selectable_list", batchList);
            if (selectedBatch != null) {
                intent.putExtra("param_selected_item", selectedBatch);
            }
            // Request code 123 must match the check in onActivityResult.
            startActivityForResult(intent, 123);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // Reads the picked batch back under the same key used to preselect it, then loads that
            // batch's tests.
            selectedBatch = data.getParcelableExtra("param_selected_item");
            tv_selected_batch.setText(selectedBatch.getName());
            presenter.loadBatchTests(selectedBatch.getBatchCode());
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is injected in onCreateView, so it is still null if the view was never
        // created.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public void registerHomeListener() {
        ((BaseHomeActivity) getActivity()).setFilterListener((message, value) -> {
            if (message.equals(getString(R.string.view_pager_home_dashboard))) {
            }
        });
    }

    @Override
    public void showDashboard(StudentDashboard dashboard) {
        tv_num_tests.setText(CommonUtils.humanReadableCount(dashboard.getTotalTests()));

        batchList.clear();
        // The list is refilled in place, so the same instance keeps backing the picker.
        batchList.addAll(dashboard.getBatchList());
        updateSelectedBatch();
    }

    @Override
    public void showBatchTests(ArrayList<StudentBatchTest> tests) {
        // Both lists are cleared first, so tests from the previously shown batch never mix with
        // the new ones.
        offlineTests.clear();
        onlineTests.clear();

        if (tests.size() > 0) {
            splitTestsByType(tests);

            updateChart();
            updateTestList();
        } else {
            // With no tests, the chart and list are emptied directly, whatever the sort choice.
            lc_performance.clear();
            testsHistoryAdapter.updateTests(new ArrayList<StudentBatchTest>());
        }
    }

    private void splitTestsByType(ArrayList<StudentBatchTest> tests) {
        for (StudentBatchTest test : tests) {
            // Any type other than offline counts as online; for example, types offline, online and
            // a third value give one offline test and two online tests.
            if (test.getTestType() == AppConstants.TestType.Offline.getValue()) {
                offlineTests.add(test);
            } else {
                onlineTests.add(test);
            }
        }
    }

    private void updateChart() {
        if (chartHelper == null) {
            chartHelper = new StudentTestChart(getActivity(), lc_performance);
        }

        // An empty list for the chosen sort clears the chart; if the label matches neither sort
        // string, the chart is left unchanged.
        if (tv_sort_type.getText().equals(getString(R.string.sort_by_online))) {
            if (onlineTests != null && onlineTests.size() > 0) {
                chartHelper.setTests(onlineTests);
            } else {
                chartHelper.clearChart();
            }
        } else if (tv_sort_type.getText().equals(getString(R.string.sort_by_offline))) {
            if (offlineTests != null && offlineTests.size() > 0) {
                chartHelper.setTests(offlineTests);
            } else {
                chartHelper.clearChart();
            }
        }
    }

    private void updateTestList() {
        // Gives the adapter the list for the current sort; the same two ArrayList instances are
        // passed every time.
        if (tv_sort_type.getText().equals(getString(R.string.sort_by_online))) {
            testsHistoryAdapter.updateTests(onlineTests);
        } else if (tv_sort_type.getText().equals(getString(R.string.sort_by_offline))) {
            testsHistoryAdapter.updateTests(offlineTests);
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

    @Override
    public void showLoading() {
        // Loading shows both the progress dialog and the swipe indicator; hideLoading clears both.
        showProgressDialog();
        swipe_refresh_layout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public boolean isNetworkConnected() {
        // Returns true only when the refresh layout is bound and not currently refreshing.
        return swipe_refresh_layout != null && !swipe_refresh_layout.isRefreshing();
    }

    private void updateSelectedBatch() {
        // A batch chosen earlier is kept across dashboard reloads, and the first batch becomes the
        // default only when none is chosen; for example, batches A and B with none selected picks
        // A.
        if (selectedBatch == null) {
            if (batchList == null || batchList.size() <= 0)
                return;
            selectedBatch = batchList.get(0);
        }
        tv_selected_batch.setText(selectedBatch.getName());
        presenter.loadBatchTests(selectedBatch.getBatchCode());
    }
}
