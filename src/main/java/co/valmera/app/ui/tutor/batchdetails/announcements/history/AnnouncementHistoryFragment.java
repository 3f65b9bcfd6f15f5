/*
 * Shows a batch's announcement history with search, paging and pull to refresh, acting as the view
 * for AnnouncementHistoryPresenter. Creation binds views, injects and attaches the presenter, then
 * setUp reads the batch and co-owner settings and builds the adapter; loadData starts the first
 * fetch. Pages arrive in showHistory, which merges them onto the fragment's own notices list and
 * copies that into the adapter. reload clears both lists and the presenter's notices before
 * fetching again. Downloads and scroll position go out to the host activity, which must implement
 * OnFragmentInteractionListener.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class AnnouncementHistoryFragment extends BaseFragment implements AnnouncementHistoryView {

    public static final String TAG = AnnouncementHistoryFragment.class.getSimpleName();
    /**
     * Created with the fragment, so search callbacks posted through it run on the thread that
     * built the fragment rather than on the timer's background thread.
     */
    private final Handler handler = new Handler();
    @Inject
    AnnouncementHistoryPresenter<AnnouncementHistoryView> presenter;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.search_view)
    SearchView search_view;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.recyclerviewNotices)
    RecyclerView recyclerViewNotices;
    @BindView(R.id.ll_no_announcements)
    View ll_no_announcements;
    @BindView(R.id.tv_empty_sub_msg)
    TextView tv_empty_sub_msg;
    @BindView(R.id.btn_make_announcement)
    Button btn_make_announcement;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    private AnnouncementHistoryAdapter adapter;
    private BatchBaseModel batch;
    private BatchCoownerSettings coownerSettings;
    private OnFragmentInteractionListener listener;
    /**
     * The full merged list, including day heading rows; adapter click indices map directly into
     * it. Null until the first page arrives.
     */
    private ArrayList<NoticeHistoryItem> notices;
    /**
     * Replaced on every keystroke that schedules a search, since a cancelled Timer cannot schedule
     * again.
     */
    private Timer searchTimer;

    /**
     * setUp reads back these same two keys, so they must stay in step.
     */
    public static AnnouncementHistoryFragment newInstance(BatchBaseModel batch, BatchCoownerSettings coownerSettings) {
        Bundle args = new Bundle();
        args.putParcelable("param_batch_details", batch);
        args.putParcelable("param_coowner_settings", coownerSettings);
        AnnouncementHistoryFragment fragment = new AnnouncementHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notices_history, container, false);
        init(view);
        return view;
    }

    /**
     * Views are bound, the presenter is injected and the view attached before setUp runs.
     */
    private void init(View view) {
        setUnbinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setUp((ViewGroup) view);
    }

    @Override
    protected void setUp(View view) {
        setupSearchView();
        // Arguments are read only here; setBatch and setCoownerSettings can replace the values
        // afterwards.
        batch = getArguments().getParcelable("param_batch_details");
        coownerSettings = getArguments().getParcelable("param_coowner_settings");
        // Only tutors see the make-announcement button and the extra empty-state message, and only
        // tutors get the adapter header row, since isTutor also supplies hasHeader below.
        if (presenter.isTutor()) {
            btn_make_announcement.setVisibility(View.VISIBLE);
            tv_empty_sub_msg.setVisibility(View.VISIBLE);
        } else {
            btn_make_announcement.setVisibility(View.GONE);
            tv_empty_sub_msg.setVisibility(View.GONE);
        }
        // The adapter gets its own empty list; data reaches it only through updateNotices.
        adapter = new AnnouncementHistoryAdapter(getBaseActivity(), presenter, new ArrayList<>(), presenter.isTutor());
        recyclerViewNotices.setHasFixedSize(true);
        recyclerViewNotices.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        recyclerViewNotices.setAdapter(adapter);
        // The index is already corrected for the header row, so it addresses notices directly.
        adapter.setItemClickListener((index) -> downloadNotice(index));
        adapter.setAddNoticeListener(this::onAddNoticeClicked);
        recyclerViewNotices.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Load the next page once the last item is visible
                if (layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount()) {
                    // The loading flag is set before the request so further scroll events during
                    // it start no duplicate load. Example: with 20 rows, when row 19 becomes
                    // visible, 19 + 1 equals 20 and the next page is requested.
                    if (!presenter.isLoading() && presenter.hasMore()) {
                        presenter.setLoading(true);
                        presenter.loadNotices(batch.getBatchCode());
                    }
                }

                // Tells the host whether the list has moved off its first row, e.g. true once row
                // 1 or later is the topmost visible.
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    listener.onScrolledFromTop(true);
                } else {
                    listener.onScrolledFromTop(false);
                }
            }
        });
        swipe_refresh_layout.setOnRefreshListener(() -> {
            if (!isNetworkConnected()) {
                reload();
            }
        });
        // A timer left from an earlier setUp is cancelled before a new one is made; the query
        // listener set above only touches searchTimer after the user types, by which time it
        // exists.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        searchTimer = new Timer();
    }

    @Override
    public void loadData() {
        // Fetches the first page for the batch; later pages come from the scroll listener.
        presenter.loadNotices(batch.getBatchCode());
        setDataLoaded(true);
    }

    private void downloadNotice(int index) {
        // Without storage permission the tap only requests it with request code 1; the download is
        // not retried, and onPermissionResult just reports a denial.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            listener.onNoticeDownload(notices.get(index));
        } else {
            requestPermissionsSafely(1, presenter.toRequests(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}));
        }
    }

    public void setBatch(BatchBaseModel batch) {
        this.batch = batch;
    }

    @OnClick(R.id.btn_make_announcement)
    public void onAddNoticeClicked() {
        // Two gates: the host must allow adding at all, then the user must be the batch owner or a
        // co-owner with announcement permission. When the host refuses, the tap is ignored without
        // a message.
        if (listener.isAddNoticeAllowed()) {
            if (canAddNotice()) {
                Intent intent = new Intent(getActivity(), CreateMessageActivity.class);
                // The batch travels under the same key this fragment uses for its own argument.
                intent.putExtra("param_batch_details", batch);
                intent.putExtra("param_message_type", "type_announcement");
                startActivityForResult(intent, 555);
            } else {
                showInfo("Ask batch owner for permission !!");
            }
        }
    }

    /**
     * Update, delete and refresh callbacks ignore the given notice and reload the whole list.
     */
    public void onNoticeUpdated(NoticeHistoryItem noticeHistoryItem) {
        reload();
    }

    public void onNoticeDeleted(NoticeHistoryItem noticeHistoryItem) {
        reload();
    }

    public void onNoticeRefreshed(NoticeHistoryItem noticeHistoryItem) {
        reload();
    }

    /**
     * Clearing the fragment list and pushing it to the adapter empties the screen before the
     * request. presenter.clearNotices runs before loadNotices, and the emptied list makes the next
     * showHistory take its first-page path.
     */
    private void reload() {
        hideKeyboard();
        if (notices != null) {
            notices.clear();
            adapter.updateNotices(notices);
        }
        presenter.clearNotices();
        presenter.loadNotices(batch.getBatchCode());
    }

    @Override
    public void showLoading() {
        swipe_refresh_layout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipe_refresh_layout.setRefreshing(false);
    }

    /**
     * Reports on the refresh spinner rather than connectivity: true only when the swipe layout
     * exists and is not currently refreshing.
     */
    @Override
    public boolean isNetworkConnected() {
        return swipe_refresh_layout != null && !swipe_refresh_layout.isRefreshing();
    }

    @Override
    public BaseActivity getActivity2() {
        return getBaseActivity();
    }


    @Override
    public void showHistory(ArrayList<NoticeHistoryItem> labelNotices) {
        // First page: merge with no previous item. Later pages: the last shown item is passed so
        // the merge can continue from it, and only the returned rows are appended. Example: with
        // 12 rows shown, notices[11] is passed and the result is added after it.
        if (notices == null || notices.size() == 0) {
            notices = presenter.mergeNotices(null, labelNotices);
        } else {
            NoticeHistoryItem lastItem = notices.get(notices.size() - 1);
            notices.addAll(presenter.mergeNotices(lastItem, labelNotices));
        }

        adapter.updateNotices(notices);
        // For tutors the adapter always holds the main header item
        if (presenter.isTutor()) {
            // Example: a tutor with no notices still has a count of 1 from the header row, so the
            // empty view shows.
            if (adapter.getItemCount() <= 1) {
                ll_no_announcements.setVisibility(View.VISIBLE);
                recyclerViewNotices.setVisibility(View.GONE);
            } else {
                ll_no_announcements.setVisibility(View.GONE);
                recyclerViewNotices.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-tutors have no header row, so only a count of zero means empty.
            if (adapter.getItemCount() <= 0) {
                ll_no_announcements.setVisibility(View.VISIBLE);
                recyclerViewNotices.setVisibility(View.GONE);
            } else {
                ll_no_announcements.setVisibility(View.GONE);
                recyclerViewNotices.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be the listener; attaching to any other context throws.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    private boolean canAddNotice() {
        // Owners pass regardless of settings; otherwise the co-owner announcement permission must
        // equal the value of YES.
        return presenter.isBatchOwner(batch.getOwnerId()) ||
                coownerSettings.getAnnouncementPermission() == AppConstants.YesNo.YES.getValue();
    }

    @Override
    public void onPermissionResult(int requestCode, boolean isGranted) {
        if (!isGranted) {
            showInfo("Storage permission required for viewing Announcements !!");
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        // Stops the search timer and removes queued search posts so reload cannot run after destroy.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        // Expanding the search hides the tv_search label; a tap while it is already expanded does
        // nothing.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    private void setupSearchView() {
        View llSearchPlate = search_view.findViewById(R.id.search_plate);
        // search_plate is the SearchView's own query area, given a white background here.
        llSearchPlate.setBackgroundColor(getResources().getColor(R.color.white));

        search_view.setOnSearchClickListener(v -> tv_search.setVisibility(View.GONE));
        search_view.setOnCloseListener(() -> {
            tv_search.setVisibility(View.VISIBLE);

            // Returning false keeps SearchView's default close behaviour after the label is shown
            // again.
            return false;
        });

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // Clearing the query cancels any pending search and queued posts; the query reset
                // and reload then run only when search_view has a nonzero width.
                if (TextUtils.isEmpty(query)) {
                    searchTimer.cancel();
                    handler.removeCallbacksAndMessages(null);
                    if (search_view.getWidth() > 0) {
                        presenter.setSearchQuery(null);
                        reload();
                    }
                } else {
                    // Debounce typing: search only after 500 ms without further input
                    searchTimer.cancel();
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the timer's thread, so the query update and
                            // reload are posted through handler to reach the fragment's thread.
                            handler.post(() -> {
                                presenter.setSearchQuery(query);
                                reload();
                            });
                        }
                    }, 500);
                }
                // Returning true marks the text change as handled here.
                return true;
            }
        });
    }

    public void setCoownerSettings(BatchCoownerSettings coownerSettings) {
        this.coownerSettings = coownerSettings;
    }

    /**
     * Implemented by the host activity: it receives scroll state and download requests and decides
     * whether adding notices is allowed.
     */
    public interface OnFragmentInteractionListener {

        void onScrolledFromTop(boolean val);

        void onNoticeDownload(NoticeHistoryItem item);

        boolean isAddNoticeAllowed();
    }
}
