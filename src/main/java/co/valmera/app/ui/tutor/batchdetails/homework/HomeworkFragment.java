/*
 * Hosts a batch's homework list, with search, pull-to-refresh, paging on scroll and buttons to add
 * or open homework. Views are bound and the presenter is injected and attached in setupView, then
 * setUp reads the batch and co-owner settings from the fragment arguments. The presenter loads
 * pages and hands them back through showHomeworks, which appends them to the adapter and toggles
 * the empty state. Search text is debounced on a Timer and posted back through a Handler before
 * the list is reloaded. The hosting activity must implement OnFragmentInteractionListener, which
 * gates clicks and scroll handling.
 */
package co.valmera.app.ui.tutor.batchdetails.homework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.homework.HomeworkItem;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class HomeworkFragment extends BaseFragment implements HomeworkView {

    public static final String TAG = HomeworkFragment.class.getSimpleName();

    /**
     * Set by the activity component during setupView; it is null before that.
     */
    @Inject
    HomeworkPresenter<HomeworkView> presenter;

    @BindView(R.id.rv_homework)
    RecyclerView rv_homework;

    @BindView(R.id.ll_homework_header)
    LinearLayout ll_homework_header;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.ll_no_homeworks)
    LinearLayout ll_no_homeworks;

    @BindView(R.id.tv_empty_sub_msg)
    TextView tv_empty_sub_msg;

    @BindView(R.id.btn_make_homework)
    Button btn_make_homework;

    @BindView(R.id.layout_search)
    LinearLayout layout_search;

    @BindView(R.id.search_view)
    SearchView search_view;

    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Debounce timer for search. It is replaced whenever it is cancelled, since a cancelled Timer
     * accepts no new tasks.
     */
    private Timer searchTimer;
    /**
     * Bound to the looper of the thread that constructs the fragment; Timer tasks post through it
     * so list updates run on that thread.
     */
    private final Handler handler = new Handler();

    private HomeworkAdapter adapter;
    private OnFragmentInteractionListener listener;

    /**
     * The argument keys used here must match the ones setUp reads back.
     */
    public static HomeworkFragment newInstance(BatchBaseModel batchBaseModel, BatchCoownerSettings
            batchCoownerSettings) {
        Bundle args = new Bundle();
        args.putParcelable("param_batch_details", batchBaseModel);
        args.putParcelable("param_coowner_settings", batchCoownerSettings);
        HomeworkFragment fragment = new HomeworkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework, container, false);
        setupView(view);
        return view;
    }

    /**
     * Order matters: views are bound before injection, and the presenter is attached before setUp,
     * because setUp uses both the views and the presenter.
     */
    private void setupView(View view) {
        setUnBinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setUp((ViewGroup) view);
    }

    @Override
    protected void setUp(View view) {
        setupSearch();

        // The batch and co-owner settings come from the arguments written by newInstance.
        presenter.setBatch(getArguments().getParcelable("param_batch_details"));
        presenter.setCoownerSettings(getArguments().getParcelable("param_coowner_settings"));

        if (presenter.isTutor()) {
            ll_homework_header.setVisibility(View.VISIBLE);
        } else {
            ll_homework_header.setVisibility(View.GONE);
        }

        // The adapter starts empty; rows arrive only through showHomeworks.
        adapter = new HomeworkAdapter(getBaseActivity(), presenter, new ArrayList<>());
        rv_homework.setHasFixedSize(true);
        rv_homework.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rv_homework.setAdapter(adapter);

        // The list scrolls as part of the NestedScrollView, so the end-of-list check below uses
        // the outer view's scroll position.
        ViewCompat.setNestedScrollingEnabled(rv_homework, false);

        // Clicks do nothing unless the host allows it. Tutors with edit rights open the tutor
        // detail screen for a result (3771), other tutors get a message, and students open the
        // student detail screen.
        adapter.setListener(item -> {
            if (listener.isAddNoticeAllowed()) {
                if (presenter.isTutor()) {
                    if (hasEditPermission()) {
                        Intent intent = new Intent(getActivity(), HomeworkDetailActivity.class);
                        intent.putExtra("PARAM_BATCH_CODE", presenter.getBatch().getBatchCode());
                        intent.putExtra("PARAM_HOMEWORK_ID", item.getId());
                        startActivityForResult(intent, 3771);
                    } else {
                        showInfo("Ask batch owner for permission !!");
                    }
                } else {
                    Intent intent = new Intent(getActivity(), StudentHomeworkDetailActivity.class);
                    intent.putExtra("PARAM_BATCH_CODE", presenter.getBatch().getBatchCode());
                    intent.putExtra("PARAM_HOMEWORK_ID", item.getId());
                    startActivity(intent);
                }
            }
        });

        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (listener.isHeaderScrollable()) {
                // load the next page once the list is scrolled to its end
                if (nestedScrollView.findViewById(R.id.rv_homework).getBottom() - (nestedScrollView
                        .getHeight() + nestedScrollView.getScrollY()) == 0 && !presenter.isLoading() &&
                        presenter.hasMore()) {
                    // The loading-more flag is set before the request so the presenter knows this
                    // load is a next page, not a first load.
                    presenter.setLoadingMore(true);
                    presenter.loadHomeworks();
                }
                // The host is told whether the header strip has scrolled out of view, passing true
                // once it is no longer visible.
                Rect scrollBounds = new Rect();
                nestedScrollView.getHitRect(scrollBounds);
                if (ll_homework_header.getLocalVisibleRect(scrollBounds)) {
                    listener.onScrolledFromTop(false);
                } else {
                    listener.onScrolledFromTop(true);
                }
            }
        });

        swipe_refresh_layout.setOnRefreshListener(() -> {
            // isNetworkConnected here only reports whether the layout is not refreshing, so
            // refreshList runs when the swipe gesture has left the layout in its refreshing state.
            if (!isNetworkConnected()) {
                refreshList();
            }
        });

        // Any earlier timer is cancelled before a fresh one is made, so a repeated setUp leaves no
        // pending search task.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        searchTimer = new Timer();
    }

    @Override
    public void loadData() {
        // The data-loaded flag is set right after the request starts, not when results arrive.
        presenter.loadHomeworks();
        setDataLoaded(true);
    }

    /**
     * Clearing the adapter first makes the next showHomeworks merge from a null last item, and
     * resetHomeworks resets the presenter's paging before the first page is reloaded.
     */
    public void refreshList() {
        hideKeyboard();
        adapter.clearItems();
        presenter.resetHomeworks();
        presenter.loadHomeworks();
    }

    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    @Override
    public void showHomeworks(ArrayList<HomeworkItem> items) {
        // mergePage gets the last shown item, or null when the list is empty, so a page can be
        // joined onto what is already shown before it is appended.
        if (adapter.getItemCount() == 0) {
            adapter.addItems(presenter.mergePage(null, items));
        } else {
            adapter.addItems(presenter.mergePage(adapter.getLastItem(), items));
        }

        // The empty state appears only when nothing is shown after the merge; its create button
        // and sub-message are for tutors only.
        if (adapter.getItemCount() == 0) {
            ll_no_homeworks.setVisibility(View.VISIBLE);
            ll_homework_header.setVisibility(View.GONE);

            if (presenter.isTutor()) {
                btn_make_homework.setVisibility(View.VISIBLE);
                tv_empty_sub_msg.setVisibility(View.VISIBLE);
            } else {
                btn_make_homework.setVisibility(View.GONE);
                tv_empty_sub_msg.setVisibility(View.GONE);
            }
        } else {
            ll_no_homeworks.setVisibility(View.GONE);

            if (presenter.isTutor()) {
                ll_homework_header.setVisibility(View.VISIBLE);
            } else {
                ll_homework_header.setVisibility(View.GONE);
            }
        }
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
        // Returns false when the layout is unbound or currently refreshing, and true otherwise.
        return swipe_refresh_layout != null && !swipe_refresh_layout.isRefreshing();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the homework detail screen (3771) and the add screen (90) trigger a full reload,
        // but only on RESULT_OK.
        if (requestCode == 3771) {
            if (resultCode == Activity.RESULT_OK) {
                refreshList();
            }
        } else if (requestCode == 90) {
            if (resultCode == Activity.RESULT_OK) {
                refreshList();
            }
        }
    }

    @OnClick({R.id.btn_make_homework, R.id.button_add_homework_header})
    public void onAddHomeworkClicked() {
        // Same gate as row clicks: the host must allow it, and then the user needs owner or
        // co-owner homework rights.
        if (listener.isAddNoticeAllowed()) {
            if (hasEditPermission()) {
                Intent intent = new Intent(getActivity(), AddHomeworkActivity.class);
                intent.putExtra("param_batch_details", presenter.getBatch());
                startActivityForResult(intent, 90);
            } else {
                showInfo("Ask batch owner for permission !!");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is required; every use of listener assumes this check passed.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached, the timer cancelled and queued handler posts dropped, so no
        // pending search can reload a destroyed view.
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setupSearch() {
        // search_plate is the SearchView's internal query field container; its background is set
        // to white.
        search_view.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));

        search_view.setOnSearchClickListener(v -> tv_search.setVisibility(View.GONE));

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
            public boolean onQueryTextChange(String newText) {
                // Clearing the text cancels any pending search. The reset and reload run only once
                // the view has a width, which skips the change events fired before layout.
                if (TextUtils.isEmpty(newText)) {
                    searchTimer.cancel();
                    handler.removeCallbacksAndMessages(null);
                    if (search_view.getWidth() > 0) {
                        presenter.setSearchText(null);
                        refreshList();
                    }
                } else {
                    // debounce typing before searching
                    searchTimer.cancel();
                    // A cancelled Timer can't schedule, so each keystroke makes a new one. Typing
                    // "ab" within 500 ms cancels the task for "a", and only "ab" is searched.
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Timer tasks run on the timer's own thread; posting to the handler
                            // moves the presenter and list calls onto the handler's thread.
                            handler.post(() -> {
                                presenter.setSearchText(newText);
                                refreshList();
                            });
                        }
                    }, 500);
                }
                return true;
            }
        });
    }

    /**
     * Edit rights come from isBatchOwner on the batch owner id, or from the co-owner homework
     * management permission being YES.
     */
    private boolean hasEditPermission() {
        // If the user is not the owner, getCoownerSettings must be non-null, since its permission
        // is read directly.
        return presenter.isBatchOwner(presenter.getBatch().getOwnerId()) ||
                presenter.getCoownerSettings().getHomeworkManagementPermission() == AppConstants.YesNo.YES.getValue();
    }

    /**
     * Later checks in hasEditPermission use these settings, so changes made by the host apply to
     * the next click.
     */
    public void updateCoownerSettings(BatchCoownerSettings coownerSettings) {
        presenter.setCoownerSettings(coownerSettings);
    }

    /**
     * Implemented by the host activity. onScrolledFromTop gets true once the header strip is out
     * of view, and the other two methods gate clicks and scroll handling.
     */
    public interface OnFragmentInteractionListener {
        void onScrolledFromTop(boolean visible);

        boolean isAddNoticeAllowed();

        boolean isHeaderScrollable();
    }
}
