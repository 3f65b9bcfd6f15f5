/*
 * Tutor home screen that lists batches, with search, sorting, an empty state and a
 * pull-to-refresh. The presenter loads batches and calls back showBatchList, which fills the
 * adapter, reapplies the chosen sort and, after layout, opens the batch named by the batch-code
 * argument. Search text comes from the host activity's filter listener and is passed to the
 * adapter's Filter. Row taps open BatchDetailsActivity for a result; a matching result, or a
 * finished batch creation, makes the fragment reload the list and call the host's openFaqs.
 */
package co.valmera.app.ui.tutor.home.batcheslist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;
import co.valmera.app.utils.Logger;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class BatchesFragment extends BaseFragment implements BatchListView {

    /**
     * Interface the host context must implement; onAttach casts the context to it.
     */
    public interface BatchesFragmentListener {
        void openFreeResources();
        void openFaqs();
    }

    @Inject
    BatchesMvpPresenter<BatchListView> presenter;

    @BindView(R.id.rv_batches)
    RecyclerView recyclerView;
    @BindView(R.id.tv_batch_count)
    TextView tv_batch_count;
    @BindView(R.id.tv_sort_type)
    TextView tv_sort_type;
    @BindView(R.id.ll_sort_type)
    LinearLayout ll_sort_type;
    @BindView(R.id.ll_no_batches)
    View ll_no_batches;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.tv_no_batch_text)
    TextView tv_no_batch_text;

    private BatchListAdapter adapter;
    private BatchesFragmentListener listener;
    private PopupMenu sortMenu;
    /**
     * Batch code from the arguments. highlightBatchByCode clears it after it finds the matching
     * batch or catches an error.
     */
    private String batchCode;
    /**
     * Tab to open in batch details for card taps. It is cleared together with batchCode.
     */
    private String openTab;

    public BatchesFragment() {
    }

    /**
     * Both values travel in the arguments Bundle, so setUp can read them again when the fragment
     * is recreated.
     */
    public static BatchesFragment newInstance(String code, String openTab) {
        Bundle args = new Bundle();
        args.putString("param_batch_code", code);
        args.putString("param_open_tab", openTab);
        BatchesFragment fragment = new BatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_batch_list, container, false);
        initialize(v);
        return v;
    }

    /**
     * Order matters: views are bound and the presenter is injected and attached before setUp uses
     * them.
     */
    private void initialize(View v) {
        setUnBinder(ButterKnife.bind(this, v));

        getActivityComponent().inject(this);
        presenter.attachView(this);
        setUp((ViewGroup) v);
    }

    @Override
    protected void setUp(View view) {

        // getArguments() is called without a null check, so the fragment depends on being created
        // through newInstance.
        batchCode = getArguments().getString("param_batch_code");
        openTab = getArguments().getString("param_open_tab");

        tv_no_batch_text.setText("Add your first batch");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter starts with an empty list that showBatchList later fills in place.
        adapter = new BatchListAdapter(getActivity(), new ArrayList<>());
        // After each search the batch count shows the number of matching rows, not the total.
        adapter.setFilterListener(() -> updateBatchCount(adapter.getItemCount()));
        // The add-student and asked-to-join labels open the students tab; card taps open openTab,
        // which may be null.
        adapter.setBatchClickListener((batchList, isAddStudent) -> {
            if (isAddStudent) {
                openBatchDetails(batchList, StudentsFragment.TAG);
            } else {
                openBatchDetails(batchList, openTab);
            }
        });
        recyclerView.setAdapter(adapter);

        swipe_refresh_layout.setOnRefreshListener(() -> {
            if (!isNetworkConnected()) {
                presenter.loadBatches();
            }
        });

        setupSearchListener();
        setupSortMenu();

        // Calls the host through the listener set in onAttach, which runs before onCreateView, so
        // the listener is not null here.
        listener.openFreeResources();
    }

    /**
     * Marks the data as loaded only when a presenter exists to load it.
     */
    @Override
    public void loadData() {
        if (presenter != null) {
            presenter.loadBatches();
            setDataLoaded(true);
        }
    }

    /**
     * The host activity sends every search to each registered listener, so this one filters only
     * when the tab title equals the batches title string.
     */
    public void setupSearchListener() {
        ((BaseHomeActivity) getActivity()).setFilterListener((tabTitle, searchString) -> {
            String batches = getString(R.string.view_pager_home_batches);

            if (tabTitle.equals(batches)) {
                adapter.getFilter().filter(searchString);
            }
        });
    }

    /**
     * Runs the filter with an empty constraint, so the rows show whatever containsIgnoreCase
     * reports as matching "".
     */
    public void clearSearch() {
        if (adapter != null) {
            adapter.getFilter().filter("");
        }
    }

    /**
     * Passes the batch's students, a BatchBaseModel built from it, and its co-owner settings. The
     * tab extra is added only when openTab is not empty.
     */
    private void openBatchDetails(BatchList model, String openTab) {
        Intent intent = new Intent(getActivity(), BatchDetailsActivity.class);
        intent.putParcelableArrayListExtra("param_students", model.getStudents());
        intent.putExtra("param_batch_details", new BatchBaseModel(model));
        intent.putExtra("param_coowner_settings", model.getBatchCoownerSettings());
        if (!TextUtils.isEmpty(openTab)) {
            intent.putExtra("param_open_tab", openTab);
        }
        startActivityForResult(intent, 1011);
    }

    @Override
    public void showLoading() {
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
        return null != swipe_refresh_layout && !swipe_refresh_layout.isRefreshing();
    }

    /**
     * The popup is anchored to the sort row. Choosing an option updates the label text, and
     * applySortType later reads that text to decide which sort to reapply.
     */
    private void setupSortMenu() {
        sortMenu = new PopupMenu(getActivity(), ll_sort_type);
        sortMenu.getMenuInflater().inflate(R.menu.menu_batches_sort, sortMenu.getMenu());
        sortMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.sort_option_batch_name:
                    tv_sort_type.setText(R.string.sort_by_batch_name);
                    adapter.sortByBatchName();
                    return true;

                case R.id.sort_option_course_name:
                    tv_sort_type.setText(R.string.sort_by_course_name);
                    adapter.sortByCourseName();
                    return true;

                default:
                    return false;
            }
        });
    }

    @OnClick(R.id.ll_sort_type)
    public void onSortBatchListClicked() {
        sortMenu.show();
    }

    /**
     * Order: count, rows, empty state, sort, then the highlight. The highlight is posted so that
     * it runs after the RecyclerView has laid out the new rows and their view holders exist.
     */
    @Override
    public void showBatchList(ArrayList<BatchList> batchListArrayList) {
        updateBatchCount(batchListArrayList.size());
        // The rows follow the response, so an empty one clears them and the empty state shows.
        adapter.updateBatches(batchListArrayList);
        if (batchListArrayList.size() > 0) {
            ll_no_batches.setVisibility(View.GONE);
        } else {
            ll_no_batches.setVisibility(View.VISIBLE);
        }

        // New data arrives in response order, so the current sort is applied again.
        applySortType();

        recyclerView.post(()->highlightBatchByCode());
    }

    // Opens the batch whose code was passed in the arguments, then forgets the code
    private void highlightBatchByCode() {
        try {
            ArrayList<BatchList> batchList = adapter.getBatches();
            if (batchCode != null) {
                for (int i = 0; i < batchList.size(); i++) {
                    if (batchList.get(i).getBatchCode().equals(batchCode)) {
                        if (recyclerView.findViewHolderForAdapterPosition(i)!= null
                                && recyclerView.findViewHolderForAdapterPosition(i).itemView != null)
                        {
                            recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.card_view).performClick();
                        }
                        batchCode=null;
                        openTab = null;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("Handle notification ERROR : ");
            batchCode = null;
            openTab = null;
            e.printStackTrace();
        }
    }

    /**
     * Reads the sort choice back from the label text. Any other label, such as the initial one, is
     * replaced with the batch-name sort, which is then applied.
     */
    private void applySortType() {
        if (tv_sort_type.getText().equals(getString(R.string.sort_by_batch_name))) {
            adapter.sortByBatchName();
        } else if (tv_sort_type.getText().equals(getString(R.string.sort_by_course_name))) {
            adapter.sortByCourseName();
        } else {
            tv_sort_type.setText(getString(R.string.sort_by_batch_name));
            adapter.sortByBatchName();
        }
    }

    /**
     * Examples: 1 gives "1 BATCH", while 0 and 5 give "0 BATCHES" and "5 BATCHES".
     */
    private void updateBatchCount(int batchCount) {
        if (batchCount == 1) {
            tv_batch_count.setText(String.format(Locale.ENGLISH, "%d BATCH", batchCount));
        } else {
            tv_batch_count.setText(String.format(Locale.ENGLISH, "%d BATCHES", batchCount));
        }
    }

    /**
     * Verified accounts open batch creation with request code 1231; other accounts see the upgrade
     * dialog instead.
     */
    public void onAddBatchClicked() {
        //create new batch
        if (presenter != null) {
            if (presenter.isAccountVerified()) {
                startActivityForResult(new Intent(getActivity(), CreateBatchActivity.class), 1231);
            } else {
                UpgradeProTutorFragment upgradeProTutorFragment = new UpgradeProTutorFragment();
                upgradeProTutorFragment.show(getChildFragmentManager(), UpgradeProTutorFragment.TAG);
            }
        }
    }

    /**
     * Reloads batches after a creation that returns RESULT_OK, or after batch details (1011)
     * returns 12322; other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1231) {
            if (resultCode == Activity.RESULT_OK) {
                listener.openFaqs();
                presenter.loadBatches();
            }
        } else if (requestCode == 1011 && resultCode == 12322) {
            listener.openFaqs();
            presenter.loadBatches();
        }
    }

    /**
     * Throws at attach time if the host context does not implement BatchesFragmentListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BatchesFragmentListener) {
            listener = (BatchesFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Detaches the presenter so its callbacks, which check isAttached, stop reaching the view.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;

        super.onDestroy();
    }
}
