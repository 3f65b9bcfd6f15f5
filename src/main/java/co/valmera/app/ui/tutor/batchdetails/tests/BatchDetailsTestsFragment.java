/*
 * Shows a batch's tests in two lists, ongoing and completed, with search, pull-to-refresh and
 * actions that depend on the user's role. newInstance stores the batch and co-owner settings as
 * arguments; onCreateView binds the views, injects and attaches the presenter, then setUp reads
 * the arguments and wires the adapters, click routing, scroll and refresh listeners. loadData,
 * reloadTests and refresh ask the presenter to load by batch code, and the presenter answers
 * through showBatchTests, or through showTestLink when a student opens an online test. The host
 * activity must implement TestsInteractionListener, which decides whether tutors may act and
 * receives scroll updates.
 */
package co.valmera.app.ui.tutor.batchdetails.tests;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity;
import co.valmera.app.ui.tutor.createtest.CreateTestActivity;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class BatchDetailsTestsFragment extends BaseFragment implements BatchDetailsTestsView {

    public static final String TAG = BatchDetailsTestsFragment.class.getSimpleName();

    @Inject
    BatchDetailsTestsPresenter<BatchDetailsTestsView> presenter;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;
    @BindView(R.id.rl_tests_present)
    RelativeLayout rl_tests_present;
    @BindView(R.id.rv_tests_ongoing)
    RecyclerView rv_tests_ongoing;
    @BindView(R.id.rv_tests_past)
    RecyclerView rv_tests_past;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ll_no_tests)
    View ll_no_tests;
    @BindView(R.id.tv_empty_sub_msg)
    TextView tv_empty_sub_msg;
    @BindView(R.id.btn_add_test)
    Button btn_add_test;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.ll_item_batch_test_header)
    LinearLayout ll_item_batch_test_header;
    @BindView(R.id.tv_test_ongoing_count)
    TextView tv_test_ongoing_count;
    @BindView(R.id.ll_tests_ongoing)
    LinearLayout ll_tests_ongoing;
    @BindView(R.id.tv_test_past_count)
    TextView tv_test_past_count;
    @BindView(R.id.ll_tests_past)
    LinearLayout ll_tests_past;
    @BindView(R.id.search_view)
    SearchView search_view;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Each list has its own adapter, but setupSearch sends every query to both, so the two
     * sections always filter together.
     */
    private BatchTestsAdapter ongoingAdapter;
    private BatchTestsAdapter pastAdapter;
    private BatchBaseModel batch;
    private BatchCoownerSettings coownerSettings;
    /**
     * Set in onAttach and cleared in onDestroy; the click handlers, add buttons and scroll
     * listener all call it without a null check.
     */
    private TestsInteractionListener listener;

    /**
     * Both values go into the arguments so they survive fragment re-creation. setUp reads
     * them back under the same keys.
     */
    public static BatchDetailsTestsFragment newInstance(BatchBaseModel batch, BatchCoownerSettings coownerSettings) {
        Bundle args = new Bundle();
        args.putParcelable("param_batch_details", batch);
        args.putParcelable("param_coowner_settings", coownerSettings);
        BatchDetailsTestsFragment fragment = new BatchDetailsTestsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tests, container, false);

        setupView(view);

        return view;
    }

    private void setupView(View view) {
        // The order matters: setUp reads bound views and calls presenter.isTutor, so binding,
        // injection and attachView must come first.
        setUnbinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setUp((ViewGroup) view);
    }

    @Override
    protected void setUp(View view) {
        //setup all views
        batch = getArguments().getParcelable("param_batch_details");
        // May be null if null was passed to newInstance; hasTestPermission reads it only when the
        // user is not the batch owner.
        coownerSettings = getArguments().getParcelable("param_coowner_settings");
        // Non-tutors lose the list header, the add button and the empty-state hint, so they cannot
        // start creating a test from here.
        if (!presenter.isTutor()) {
            ll_item_batch_test_header.setVisibility(View.GONE);
            btn_add_test.setVisibility(View.GONE);
            tv_empty_sub_msg.setVisibility(View.GONE);
        } else {
            ll_item_batch_test_header.setVisibility(View.VISIBLE);
            btn_add_test.setVisibility(View.VISIBLE);
            tv_empty_sub_msg.setVisibility(View.VISIBLE);
        }

        //setup the ongoing and past header
        ViewCompat.setNestedScrollingEnabled(ll_item_batch_test_header, false);
        // Nested scrolling is turned off on the header, counts and lists so scrolling goes to the
        // outer NestedScrollView and not to the inner lists.
        ViewCompat.setNestedScrollingEnabled(tv_test_ongoing_count, false);
        ViewCompat.setNestedScrollingEnabled(rv_tests_ongoing, false);
        ViewCompat.setNestedScrollingEnabled(tv_test_past_count, false);
        ViewCompat.setNestedScrollingEnabled(rv_tests_past, false);

        //recyclerView for ongoing tests
        ongoingAdapter = new BatchTestsAdapter(getActivity(), presenter, new ArrayList<TestBaseModel>());
        rv_tests_ongoing.setHasFixedSize(true);
        rv_tests_ongoing.setLayoutManager(new LinearLayoutManager(getActivity()));

        rv_tests_ongoing.setAdapter(ongoingAdapter);
        // Tutors pass two gates: the host's isAddNoticeAllowed, which fails silently, and
        // hasTestPermission, which shows a message. Others can act only on online tests, and of
        // those only students get the link.
        ongoingAdapter.setItemClickListener(new BatchTestsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(TestBaseModel testBaseModel) {
                if (presenter.isTutor()) {
                    if (listener.isAddNoticeAllowed()) {
                        if(hasTestPermission())
                            openTestPerformance(testBaseModel, true);
                        else
                            showMessage("Ask batch owner for permission !!");
                    }
                } else {
                    if (testBaseModel.getTestType() == AppConstants.TestType.Online.getValue()) {
                        if (presenter.isStudent()) {
                            presenter.openTestLink(testBaseModel);
                        } else {
                            showMessage("Only Students can give a test !!");
                        }
                    }
                }
            }
        });
        // Runs after a search filter finishes, e.g. 3 matches shows "ongoing (3)", while 0 matches
        // hides the whole ongoing section.
        ongoingAdapter.setFilterListener(() -> {
            if(ongoingAdapter.getItemCount() > 0) {
                ll_tests_ongoing.setVisibility(View.VISIBLE);
                tv_test_ongoing_count.setText("ongoing ("+ongoingAdapter.getItemCount()+")");
            } else
                ll_tests_ongoing.setVisibility(View.GONE);
        });

        //recyclerView for past tests
        pastAdapter = new BatchTestsAdapter(getActivity(), presenter, new ArrayList<TestBaseModel>());
        rv_tests_past.setHasFixedSize(true);
        rv_tests_past.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_tests_past.setAdapter(pastAdapter);
        // Tutors use the same gates as for ongoing tests, with isOngoing false; every other user
        // opens the student performance screen for any test type.
        pastAdapter.setItemClickListener(new BatchTestsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(TestBaseModel testBaseModel) {
                if (presenter.isTutor()) {
                    if (listener.isAddNoticeAllowed()) {
                        if(hasTestPermission())
                            openTestPerformance(testBaseModel, false);
                        else
                            showMessage("Ask batch owner for permission !!");
                    }
                } else {
                    openStudentTestPerformance(testBaseModel);
                }
            }
        });
        // Works like the ongoing filter listener, so a search with no completed matches hides the
        // completed section.
        pastAdapter.setFilterListener(() -> {
            if(pastAdapter.getItemCount() > 0) {
                ll_tests_past.setVisibility(View.VISIBLE);
                tv_test_past_count.setText("completed ("+pastAdapter.getItemCount()+")");
            } else
                ll_tests_past.setVisibility(View.GONE);
        });


        //set the nested Scroller
        nested_scroll_view.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // getLocalVisibleRect is true while any part of the header lies inside the scroll
            // view's bounds; once it scrolls fully out, the host is told true so it can show
            // elevation.
            Rect scrollBounds = new Rect();
            nested_scroll_view.getHitRect(scrollBounds);
            if (ll_item_batch_test_header.getLocalVisibleRect(scrollBounds)) {
                //showing this section
                listener.onScrolledFromTop(false);
            } else {
                //left this section
                listener.onScrolledFromTop(true);
            }
        });

        setupSearch();

        // The search is cleared first so the reloaded lists are not shown filtered by an old
        // query.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            //reset the search filter
            clearSearch();
            // isNetworkConnected here is true only when not refreshing; during a pull the layout
            // is refreshing, so the negation holds and the load runs.
            if (!isNetworkConnected()) presenter.loadBatchTests(batch.getBatchCode());
        });

    }

    @Override
    public void loadData() {
        // Needs batch from setUp; the flag records for the base fragment that the first load was
        // requested.
        presenter.loadBatchTests(batch.getBatchCode());
        setDataLoaded(true);
    }

    private void openTestPerformance(TestBaseModel testBaseModel, boolean isOngoing) {
        Intent intent = new Intent(getActivity(), TestPerformanceActivity.class);
        intent.putExtra("param_test", testBaseModel);
        intent.putExtra("param_batch_details", batch);
        intent.putExtra("param_coowner_settings", coownerSettings);
        intent.putExtra("param_is_ongoing", isOngoing);
        // 777 is matched in onActivityResult, and a return there with result code 4544 reloads the
        // lists.
        startActivityForResult(intent, 777);
    }

    private void openStudentTestPerformance(TestBaseModel testBaseModel) {
        Intent intent = new Intent(getActivity(), StudentTestPerformanceActivity.class);
        intent.putExtra("param_test", testBaseModel);
        intent.putExtra("param_batch_details", batch);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The test performance screen (777) triggers a reload only on 4544, while create test
        // (434) and the web test (1324) reload on RESULT_OK.
        if (requestCode == 777) {
            //returned from test performance activity
            if (resultCode == 4544) {
                reloadTests();
            }
        } else if (requestCode == 434) {
            //returned from create test activity
            if (resultCode == Activity.RESULT_OK) {
                TestBaseModel testBaseModel = data.getParcelableExtra("param_test");
                reloadTests();
            }
        } else if (requestCode == 1324){
            if (resultCode == Activity.RESULT_OK) {
                reloadTests();
            }
        }
    }

    @Override
    public void showBatchTests(ArrayList<TestBaseModel> ongoingTests, ArrayList<TestBaseModel> pastTests) {
        // The ongoing footer shows only when there are no completed tests, e.g. 2 ongoing and 0
        // completed shows it; the completed list always has its footer.
        if (pastTests.size() > 0) {
            ongoingAdapter.setShowFooter(false);
        } else {
            ongoingAdapter.setShowFooter(true);
        }
        ongoingAdapter.updateTests(ongoingTests);

        pastAdapter.setShowFooter(true);
        pastAdapter.updateTests(pastTests);

        // The counts are read from the adapters after the update, so they match what the lists now
        // hold.
        tv_test_ongoing_count.setText("ongoing ("+ongoingAdapter.getItemCount()+")");
        tv_test_past_count.setText("completed ("+pastAdapter.getItemCount()+")");

        updateEmptyState();
    }

    @Override
    public void showTestLink(TestLinkModel.TestLink link, TestBaseModel testBaseModel) {
        // ProProfs tests open WebTestActivity for result 1324 so a finished attempt reloads the
        // lists; other tests open the native instructions when isNative is null or YES, and
        // otherwise open the CMS web view at the link URL.
        if(link.getOnlineTestType() == AppConstants.OnlineTestType.PRO_PROFS.getValue()) {
            startActivityForResult(
                    new Intent(getActivity(), WebTestActivity.class)
                    .putExtra("PARAM_TEST", testBaseModel)
                    .putExtra("PARAM_URL",link.getUrl()),1324);
        } else {
            if(link.getIsNative() == null || link.getIsNative() == AppConstants.YesNo.YES.getValue()) {
                startActivity(
                        new Intent(getActivity(), InstructionsActivity.class)
                                .putExtra("PARAM_TEST_ID",link.getTestId())
                                .putExtra("PARAM_CMS_ACT",link.getCmsAccessToken())
                );
            } else {
                startActivity(
                        new Intent(getActivity(), CMSWebviewActivity.class)
                                .putExtra("PARAM_CMS_URL",link.getUrl())
                );
            }
        }
    }


    /**
     * update empty tests state
     */
    private void updateEmptyState() {
        // Both empty shows the no-tests panel alone; otherwise each section shows or hides by its
        // own count, e.g. 0 ongoing and 4 completed shows only the completed section.
        if (ongoingAdapter.getItemCount() <= 0 && pastAdapter.getItemCount() <= 0) {
            //no tests
            ll_tests_ongoing.setVisibility(View.GONE);
            ll_tests_past.setVisibility(View.GONE);
            ll_no_tests.setVisibility(View.VISIBLE);
            rl_tests_present.setVisibility(View.GONE);
        } else {

            //tests are present

            if (ongoingAdapter.getItemCount() > 0){
                ll_tests_ongoing.setVisibility(View.VISIBLE);
            } else {
                ll_tests_ongoing.setVisibility(View.GONE);
            }

            if(pastAdapter.getItemCount() > 0) {
                ll_tests_past.setVisibility(View.VISIBLE);
            } else {
                ll_tests_past.setVisibility(View.GONE);
            }

            rl_tests_present.setVisibility(View.VISIBLE);
            ll_no_tests.setVisibility(View.GONE);
        }
    }


    /**
     * setup the search and the various listeners
     */
    private void setupSearch() {
        //setup searchview
        search_view.findViewById(R.id.search_plate)
                .setBackgroundColor(getResources().getColor(R.color.white));

        // Opening the search field hides the placeholder label, and the close listener below shows
        // it again.
        search_view.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_search.setVisibility(View.GONE);
            }
        });

        search_view.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                tv_search.setVisibility(View.VISIBLE);
                // Returning false lets SearchView do its usual close, collapsing back to the icon.
                return false;
            }
        });
        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query clears both filters so the full lists return; any other text
                // filters both at once.
                if (TextUtils.isEmpty(newText)) {
                    ongoingAdapter.getFilter().filter("");
                    pastAdapter.getFilter().filter("");
                } else {
                    ongoingAdapter.getFilter().filter(newText);
                    pastAdapter.getFilter().filter(newText);
                }
                return true;
            }
        });
    }

    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        // Only a collapsed search view is expanded; taps while it is open do nothing.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    private void clearSearch() {
        // Clearing the text without submitting fires onQueryTextChange with an empty query, which
        // resets both adapters' filters.
        search_view.setQuery("", false);
        search_view.clearFocus();
        search_view.setIconified(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing on pause means the fragment comes back with full, unfiltered lists.
        clearSearch();
    }

    /**
     * Changes the batch used by later loads and permission checks, but not the arguments, so a
     * re-created fragment reads the batch first given.
     */
    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }

    /**
     * Both add buttons share this handler and its gates; the result comes back under 434 and
     * reloads the lists.
     */
    @OnClick({R.id.btn_add_test, R.id.button_add_test_header})
    public void onAddTestClicked() {
        if (listener.isAddNoticeAllowed()) {
            if(hasTestPermission()) {
                Intent intent = new Intent(getActivity(), CreateTestActivity.class);
                intent.putExtra("param_batch_details", batch);
                startActivityForResult(intent, 434);
            }else
                showMessage("Ask batch owner for permission !!");
        }
    }

    public void reloadTests() {
        // Needs batch to be set; the results arrive later through showBatchTests.
        presenter.loadBatchTests(batch.getBatchCode());
    }

    public void setCoownerSettings(BatchCoownerSettings coownerSettings) {
        this.coownerSettings = coownerSettings;
    }

    @Override
    public void showLoading() {
        swipe_refresh_layout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public boolean isNetworkConnected() {
        // Reports true only when the refresh layout exists and is not refreshing; the refresh
        // listener relies on this value.
        return swipe_refresh_layout != null && !swipe_refresh_layout.isRefreshing();
    }

    /**
     * Interface for test tab to interact with the parent activity
     */
    public interface TestsInteractionListener {
        void onScrolledFromTop(boolean showElevation);

        boolean isAddNoticeAllowed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //listeners
        if (context instanceof TestsInteractionListener) {
            // Failing at attach ensures listener is set for as long as the fragment lives, until
            // onDestroy clears it.
            listener = (TestsInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        // presenter is injected only in onCreateView, so it is still null if the view was never
        // created.
        if (presenter != null) presenter.detachView();
        listener = null;
        super.onDestroy();
    }

    private boolean hasTestPermission(){
        // Owners pass at once through short-circuit; anyone else needs coownerSettings to be
        // non-null and its test permission set to YES.
        return presenter.isBatchOwner(batch.getOwnerId()) ||
                coownerSettings.getTestPermission() == AppConstants.YesNo.YES.getValue();
    }

    @Override
    public BaseActivity getActivity4() {
        // Gives the presenter the hosting BaseActivity, which it can use for screen-level work.
        return getBaseActivity();
    }
}
