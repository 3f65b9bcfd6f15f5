/*
 * Shows the signed-in student's batches in a swipe-to-refresh list, with a live count, an empty
 * state, a search filter, a sort menu and a dialog for entering a batch code to join. The
 * presenter is injected and attached during view creation and later delivers results through
 * showBatches, which refreshes the count and empty state, reapplies the chosen sort, and then
 * posts config to open the batch named in the arguments. The host activity must implement
 * OnStudyMaterialListener and extend BaseHomeActivity, because setUp calls into both.
 */
package co.valmera.app.ui.student.home.batcheslist;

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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.student.StudentBatchList;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.utils.callbacks.TextListener;
import co.valmera.app.ui.common.utils.dialogs.CommonInputDialog;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.student.freematerial.AfterSignupFragment;
import co.valmera.app.utils.Logger;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class BatchesFragment extends BaseFragment implements StudentBatchesView {

    @Inject
    StudentBatchesPresenter<StudentBatchesView> presenter;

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

    @BindView(R.id.rl_or_view)
    RelativeLayout rl_or_view;

    @BindView(R.id.b_view_study_material)
    Button b_view_study_material;

    @BindView(R.id.tv_no_batch_text)
    TextView tv_no_batch_text;

    /**
     * Set in onAttach and cleared in onDestroy; setUp calls it without a null check, which relies
     * on onAttach having run first.
     */
    private OnStudyMaterialListener listener;
    private PopupMenu sortMenu;
    private BatchListAdapter batchListAdapter;
    private CommonInputDialog batchCodeDialog;
    /**
     * Read from the arguments in setUp; config clears both once it has matched or failed, so the
     * batch is opened automatically at most once. Until then, pendingOpenTab is also passed along
     * when the user taps any batch.
     */
    private String pendingBatchCode, pendingOpenTab;
    /**
     * Guards the after-signup dialog so it is shown at most once per fragment instance, even if
     * several empty results arrive.
     */
    private boolean afterSignupShown;

    public BatchesFragment() {
        // Required empty public constructor
    }

    /**
     * These argument keys must match the ones setUp reads; the empty constructor alone leaves the
     * arguments null, and setUp would then throw.
     */
    public static BatchesFragment newInstance(String batchCode, String openTab) {
        Bundle args = new Bundle();
        args.putString("param_batch_code", batchCode);
        args.putString("param_open_tab", openTab);
        BatchesFragment fragment = new BatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batch_list, container, false);
        initViews(view);

        return view;
    }

    /**
     * Order matters: views are bound and the presenter is injected and attached before setUp,
     * which uses both.
     */
    private void initViews(View view) {
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        setUp((ViewGroup) view);
    }

    @Override
    protected void setUp(View view) {
        pendingBatchCode = getArguments().getString("param_batch_code");
        pendingOpenTab = getArguments().getString("param_open_tab");
        tv_no_batch_text.setText("Request your first batch");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        batchListAdapter = new BatchListAdapter(getActivity(), presenter, new ArrayList<StudentBatchList>());
        // Keeps the count header equal to the rows left after each search filter, not the full
        // list size.
        batchListAdapter.setFilterListener(() -> {
            updateBatchCount(batchListAdapter.getItemCount());
        });
        batchListAdapter.setBatchClickListener(new BatchListAdapter.BatchClickListener() {
            @Override
            public void onBatchSelected(StudentBatchList batch) {
                openBatchDetails(batch, pendingOpenTab);
            }
        });

        recyclerView.setAdapter(batchListAdapter);
        swipe_refresh_layout.setOnRefreshListener(() -> {
            if (!isNetworkConnected())
                presenter.loadBatches();
        });

        registerSearchListener();

        setupSortMenu();
        // Fragments are attached before their view is created, so listener is already set when
        // this line runs.
        listener.openFreeResources();
        setupBatchCodeDialog();
        b_view_study_material.setVisibility(View.VISIBLE);
        rl_or_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData() {
        // Before onCreateView injects the presenter, this call does nothing, so no request is sent
        // and the spinner is not shown.
        if (presenter != null) {
            presenter.loadBatches();
            swipe_refresh_layout.setRefreshing(true);
        }
    }

    public void registerSearchListener() {
        ((BaseHomeActivity) getActivity()).setFilterListener((tabTitle, text) -> {
            // The host sends search text for every tab; only text sent while the batches tab is
            // active filters this list.
            if (tabTitle.equals(getString(R.string.view_pager_home_batches)))
                batchListAdapter.getFilter().filter(text);
        });
    }

    public void clearFilter() {
        if (batchListAdapter != null) {
            // Does nothing until setUp has created the adapter.
            batchListAdapter.getFilter().filter("");
        }
    }

    private void openBatchDetails(StudentBatchList batch, String openTab) {
        Intent intent = new Intent(getActivity(), StudentBatchDetailsActivity.class);
        intent.putExtra("param_batch_details", new BatchBaseModel(batch));
        intent.putParcelableArrayListExtra("param_timings", batch.getTimings());
        // A null or empty tab leaves the extra out, so the details screen opens in its own default
        // tab.
        if (!TextUtils.isEmpty(openTab))
            intent.putExtra("param_open_tab", openTab);

        startActivity(intent);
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
        return swipe_refresh_layout != null && !swipe_refresh_layout.isRefreshing();
    }

    private void setupSortMenu() {
        sortMenu = new PopupMenu(getActivity(), ll_sort_type);
        sortMenu.getMenuInflater().inflate(R.menu.menu_batches_sort, sortMenu.getMenu());
        // The label set here is the only record of the chosen order; applySortOrder reads it back
        // after each reload.
        sortMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.sort_option_batch_name:
                    tv_sort_type.setText(R.string.sort_by_batch_name);
                    batchListAdapter.sortByName();
                    break;

                case R.id.sort_option_course_name:
                    tv_sort_type.setText(R.string.sort_by_course_name);
                    batchListAdapter.sortByCourseName();
                    break;

                default:
                    // Returning false marks any other menu item as not handled by this listener.
                    return false;
            }

            return true;
        });
    }

    @OnClick(R.id.ll_sort_type)
    public void onSortBatchListClicked() {
        sortMenu.show();
    }

    @OnClick(R.id.b_view_study_material)
    public void openFreeStudyMaterial() {
        startActivity(new Intent(getActivity(), FreeResourcesActivity.class));
    }

    @Override
    public void showBatches(ArrayList<StudentBatchList> batches) {
        // When the result is empty, the count falls back to the rows the adapter already holds.
        // For example, an empty reload while 3 rows are shown keeps "3 BATCHES" and keeps the rows
        // on screen. Only an empty result with an empty adapter shows the no-batches view and the
        // after-signup dialog.
        updateBatchCount(batches.size() > 0 ? batches.size() : batchListAdapter.getItemCount());
        if (batches.size() > 0) {
            batchListAdapter.updateBatches(batches);
            ll_no_batches.setVisibility(View.GONE);
        } else if (batchListAdapter.getItemCount() < 1) {
            ll_no_batches.setVisibility(View.VISIBLE);
            if (!afterSignupShown) {
                new AfterSignupFragment().show(getChildFragmentManager(), AfterSignupFragment.TAG);
                afterSignupShown = true;
            }
        } else
            ll_no_batches.setVisibility(View.GONE);

        // Fresh data arrives in the presenter's order, so the sort shown in the label is applied
        // again.
        applySortOrder();

        // Posted so the rows are laid out before config looks up their view holders.
        recyclerView.post(() -> config());
    }

    // Opens the batch whose code was passed in the arguments, once its row is laid out
    private void config() {
        try {
            ArrayList<StudentBatchList> visibleBatches = batchListAdapter.getVisibleBatches();
            if (pendingBatchCode != null) {
                for (int i=0; i<visibleBatches.size(); i++) {
                    if (visibleBatches.get(i).getBatchCode().equals(pendingBatchCode)) {
                        // The holder is null when the matching row has not been laid out. The
                        // pending values are still cleared below, so the batch is not opened and
                        // later reloads do not retry.
                        if (recyclerView.findViewHolderForAdapterPosition(i) != null && recyclerView.findViewHolderForAdapterPosition(i).itemView != null) {
                            recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.card_view).performClick();
                        }
                        pendingBatchCode = null;
                        pendingOpenTab = null;
                        return;
                    }
                }

            }
        } catch (Exception e) {
            // Any failure during matching also clears the pending values, so the same auto-open is
            // not attempted again.
            Logger.log("Handle notification ERROR : ");
            pendingBatchCode = null;
            pendingOpenTab = null;
            e.printStackTrace();
        }
    }

    private void applySortOrder() {
        // On the first load the label matches neither option, so it is set to batch name and the
        // list is sorted by name.
        if (tv_sort_type.getText().equals(getString(R.string.sort_by_batch_name)))
            batchListAdapter.sortByName();
        else if (tv_sort_type.getText().equals(getString(R.string.sort_by_course_name)))
            batchListAdapter.sortByCourseName();
        else {
            tv_sort_type.setText(getString(R.string.sort_by_batch_name));
            batchListAdapter.sortByName();
        }
    }

    private void updateBatchCount(int size) {
        // For example, 1 gives "1 BATCH", while 0 or 3 give "0 BATCHES" and "3 BATCHES". A fixed
        // locale keeps the digits Western.
        if (size == 1)
            tv_batch_count.setText(String.format(Locale.ENGLISH, "%d BATCH", size));
        else
            tv_batch_count.setText(String.format(Locale.ENGLISH, "%d BATCHES", size));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails here, at attach time, rather than
        // later in setUp.
        if (context instanceof OnStudyMaterialListener) {
            listener = (OnStudyMaterialListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Valid only after setUp has created the dialog.
     */
    public void showBatchCodeDialog() {
        // Throws a NullPointerException if called before setUp has run.
        batchCodeDialog.show(getChildFragmentManager(), CommonInputDialog.TAG);
    }

    @Override
    public void onDestroy() {
        // Detaching stops the presenter from calling back into this fragment after it is
        // destroyed.
        if (presenter != null)
            presenter.detachView();
        listener = null;
        super.onDestroy();
    }

    private void setupBatchCodeDialog() {
        // Created once per view setup and reused each time showBatchCodeDialog is called.
        batchCodeDialog = CommonInputDialog.newInstance("Enter batch code", "Cancel", "OK", "Batch Code", false, null);
        batchCodeDialog.setListener(new TextListener() {
            @Override
            public void onTextSelected(String value) {
                // This path only clears the prefilled text and closes the dialog; no join request
                // is sent.
                batchCodeDialog.setPreFillMessage("");
                batchCodeDialog.dismiss();
            }

            @Override
            public void onTextCleared(String supportTicket) {
                // Empty input leaves the dialog open and sends nothing. Otherwise the code is
                // lowercased, so "AB12" is sent as "ab12".
                if (!TextUtils.isEmpty(supportTicket)) {
                    batchCodeDialog.setPreFillMessage("");
                    hideKeyboard();
                    presenter.requestBatchJoin(supportTicket.toLowerCase());
                    batchCodeDialog.dismiss();
                }
            }
        });
    }

    public interface OnStudyMaterialListener {
        void openFreeResources();
    }
}
