/*
 * Shows a paged, searchable, sortable list of folders, filtered by tags that the host activity
 * supplies, and shows the add, edit and delete options only to tutors. Every load goes through
 * loadFolders, which passes the selected tag ids, the debounced search query and the sort key to
 * the presenter. The presenter answers through showFolders, which appends the page and switches
 * between the list, the empty state and the no-results text. A full reload resets the presenter's
 * offset and clears the adapter first, while reaching the bottom of the scroll view fetches the
 * next page. Swipe refresh, a sort change, search text, an OK result from the folder screens, the
 * registered local broadcast and a finished delete each trigger a full reload.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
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

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.data.model.freeresources.GetFoldersModel;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Acts both as the adapter's folder listener, which receives row clicks and edit and delete
 * requests, and as the presenter's view.
 */
public class StudyMaterialFragment extends BaseFragment implements StudyMaterialAdapter.FolderListener, StudyMaterialView {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.layout_search)
    LinearLayout layout_search;

    @BindView(R.id.search_view)
    SearchView search_view;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.tv_heading)
    TextView tv_heading;

    @BindView(R.id.tv_no_results)
    TextView tv_no_results;

    @BindView(R.id.layout_header)
    View layout_header;

    @BindView(R.id.btn_add_folder)
    Button btn_add_folder;

    @BindView(R.id.ll_sort_type)
    View ll_sort_type;

    @BindView(R.id.tv_sort_type)
    TextView tv_sort_type;

    @BindView(R.id.rv_study_material)
    RecyclerView rv_study_material;

    @BindView(R.id.ll_study_material)
    View ll_study_material;

    @BindView(R.id.ll_no_study_material)
    View ll_no_study_material;

    @BindView(R.id.tv_empty_sub_msg)
    TextView tv_empty_sub_msg;

    @BindView(R.id.btn_add_study_material)
    Button btn_add_study_material;

    @Inject
    StudyMaterialPresenter<StudyMaterialView> mPresenter;

    /**
     * Host activity, set in onAttach and cleared in onDestroy; it supplies the selected tags for
     * every load and is asked to refresh its filters in setUp.
     */
    private FilterHost listener;

    private StudyMaterialAdapter adapter;

    /**
     * Popup anchored on the sort row; it is created in setUp and shown by onSortClicked, which
     * does nothing while it is still null.
     */
    private PopupMenu sortMenu;

    /**
     * setUp sets sortBy to the created-at value before any load. searchQuery stays null until a
     * non-empty query has waited out the debounce.
     */
    private String sortBy = null;
    private String searchQuery = null;

    /**
     * Debounce timer for search typing; a cancelled Timer cannot schedule again, so each new
     * keystroke replaces it.
     */
    private Timer searchTimer;
    /**
     * Created in setUp on the UI thread, so tasks posted from the timer's background thread run
     * there and may touch views.
     */
    private Handler handler;

    /**
     * Creates a new instance of {@link StudyMaterialFragment}
     *
     * @return : {@link StudyMaterialFragment} this fragment
     */
    public static StudyMaterialFragment newInstance() {
        Bundle bundle = new Bundle();
        StudyMaterialFragment fragment = new StudyMaterialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates the layout and runs the whole setup at once, so every bound field is usable once
     * this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_material, container, false);
        initComponents(view);
        return view;
    }

    /**
     * Views are bound and the presenter is injected and attached before setUp, so the
     * fields and mPresenter are set before any load can start.
     */
    private void initComponents(View v) {
        setUnbinder(ButterKnife.bind(this, v));
        getComponent().inject(this);
        mPresenter.attachView(this);
        setUp((ViewGroup) v);
    }

    @Override
    protected void setUp(View view) {
        // The sort menu and search listeners are wired before the adapter exists; neither starts a
        // load until the user acts.
        setupSortMenu();
        setupSearchView();

        // The add-folder header is shown only to tutors, and the adapter shows its per-row options
        // under the same condition.
        if (mPresenter.isTutor())
            layout_header.setVisibility(View.VISIBLE);
        else layout_header.setVisibility(View.GONE);

        adapter = new StudyMaterialAdapter(getContext(), new ArrayList<>(), this);
        rv_study_material.setAdapter(adapter);
        adapter.setShowOptions(mPresenter.isTutor());
        rv_study_material.setLayoutManager(new LinearLayoutManager(getContext()));

        // Load the next page once the bottom of the list is reached
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            View recycler = nestedScrollView.findViewById(R.id.rv_study_material);
            // Example: with the list's bottom at 2400 px, a scroll view 1800 px tall and scrolled
            // to 600 px gives diff 0, so the next page is requested; any other position leaves
            // diff non-zero.
            int diff = recycler.getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY());
            // The isLoading check stops a second request while one is running. hasMore turns
            // false once a short page has arrived.
            if (diff == 0 && !mPresenter.isLoading() && mPresenter.hasMore()) {
                loadFolders(false);
            }
        });

        // Nested scrolling is off so the list scrolls as part of the outer NestedScrollView, whose
        // scroll position the listener above measures.
        ViewCompat.setNestedScrollingEnabled(rv_study_material, false);
        swipe_refresh_layout.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once, and the reload below restarts from the first
            // page.
            swipe_refresh_layout.setRefreshing(false);
            refreshFolders();
        });

        // The default sort is created-at with the label Recent, matching the menu's first option,
        // so the first loadData uses it.
        sortBy = AppConstants.SortOption.CREATED_AT.getValue();
        tv_heading.setText("Folders");

        ll_sort_type.setVisibility(View.VISIBLE);
        tv_sort_type.setText("Recent");

        // Cancelling any earlier timer before replacing it leaves no pending search from an
        // earlier setUp.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        searchTimer = new Timer();
        handler = new Handler();

        if (listener != null) listener.refreshFilters();

        assert getContext() != null;
        // Any local broadcast with this action reloads from the first page; the receiver is
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(folderCreatedReceiver, new IntentFilter("API_CREATE_FREE_RES_FOLDER"));
    }

    public void setupSortMenu() {
        assert getContext() != null;
        sortMenu = new PopupMenu(getContext(), ll_sort_type);
        sortMenu.inflate(R.menu.menu_sort);
        // Each option stores its sort key and label, then reloads from the first page so pages in
        // the old and new orders never mix; other items return false as unhandled.
        sortMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.sort_option_recently_added) {
                sortBy = AppConstants.SortOption.CREATED_AT.getValue();
                tv_sort_type.setText("Recent");
                loadFolders(true);
                return true;
            } else if (item.getItemId() == R.id.sort_option_name) {
                sortBy = AppConstants.SortOption.NAME.getValue();
                tv_sort_type.setText("Name");
                loadFolders(true);
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public void loadData() {
        // Loads the first page, then records through the base fragment that data has been loaded.
        loadFolders(true);
        setDataLoaded(true);
    }

    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        // Expands the search box only while it is collapsed, hiding the placeholder label that
        // sits over it.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    @OnClick({R.id.btn_add_folder, R.id.btn_add_study_material})
    public void onAddFolderClicked() {
        // Camera and storage permissions are both required before the create form opens. Otherwise
        // they are requested with code 1, and onPermissionResult only reports a denial, so the
        // user taps again after granting.
        if (hasPermission(Manifest.permission.CAMERA) &&
                hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            launchFolderForm(1, null);
        } else {
            requestPermissionsSafely(1, mPresenter.toRequests(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA));
        }
    }

    @OnClick(R.id.ll_sort_type)
    public void onSortClicked() {
        if (sortMenu != null) {
            sortMenu.show();
        }
    }

    private void loadFolders(boolean clear) {
        if (clear) {
            // A full reload resets paging and empties the adapter so the fetched page replaces the
            // list; without clear, the fetch continues from the presenter's current offset and
            // showFolders appends.
            mPresenter.resetOffset();
            adapter.clearFolders();
        }
        mPresenter.fetchFolders(getSelectedTagIds(), searchQuery, sortBy);
    }

    private String getSelectedTagIds() {
        // Returns null when there is no host or the host gives no tags, so the request carries no
        // tag filter. Only tags marked selected are joined: ids 3 (selected), 7 (not) and 9
        // (selected) give "3,9".
        if (listener == null) return null;
        ArrayList<NameId> tags = listener.getSelectedFolders();
        if (tags == null || tags.size() <= 0) return null;
        StringBuilder tagIds = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            NameId tag = tags.get(i);
            if (tag.isSelected()) {
                if (tagIds.length() == 0)
                    tagIds.append(tag.getId());
                else
                    tagIds.append(",").append(tag.getId());
            }
        }
        return tagIds.toString();
    }

    public void refreshFolders() {
        loadFolders(true);
    }

    private void setupSearchView() {
        // Gives the search field's inner plate a white background.
        search_view.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
        search_view.setOnSearchClickListener(v -> tv_search.setVisibility(View.GONE));

        // The placeholder label hides while the search box is open and returns when it closes;
        // returning false keeps the SearchView's own close behaviour.
        search_view.setOnCloseListener(() -> {
            tv_search.setVisibility(View.VISIBLE);
            return false;
        });

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra; searching follows text changes only.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                if (TextUtils.isEmpty(newText)) {
                    // Clearing the text cancels any pending debounced search and anything it
                    // already posted, so an older query cannot load after the reset.
                    searchTimer.cancel();
                    handler.removeCallbacksAndMessages(null);
                    // The reload runs only when the search view has a measured width, so an
                    // empty-text callback while the view is not laid out starts no load.
                    if (search_view.getWidth() > 0) {
                        searchQuery = null;
                        loadFolders(true);
                    }
                } else {
                    // Debounce typing: search only after 500 ms without changes
                    searchTimer.cancel();
                    // A fresh Timer is needed because the cancelled one rejects new tasks.
                    // Example: typing "alg" and then "alge" within 500 ms cancels the first task,
                    // so only "alge" is searched.
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The task runs on the timer's thread; posting to the handler moves
                            // the query update and the reload to the UI thread.
                            handler.post(() -> {
                                searchQuery = newText;
                                loadFolders(true);
                            });
                        }
                    }, 500);
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FilterHost; any other host makes attaching fail with a
        // RuntimeException.
        if (context instanceof FilterHost) {
            listener = (FilterHost) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        // Teardown detaches the presenter so late responses are ignored, stops the broadcast
        // receiver, and cancels the timer and posted tasks so no search load runs after
        // destruction.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        assert getContext() != null;
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(folderCreatedReceiver);
        searchTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        listener = null;
        super.onDestroy();
    }

    @Override
    public void showFolders(GetFoldersModel.FoldersData data) {
        // The page is appended, then the total count across pages decides what shows. With no
        // items the heading stays plain, and either the empty state (no search) or the no-results
        // text (search active) appears; otherwise the heading carries the server's total, e.g.
        // "Folders (42)", and the no-results text hides.
        adapter.addFolders(data.getFoldersList(), searchQuery);
        if (adapter.getItemCount() < 1) {
            tv_heading.setText("Folders");
            if (searchQuery == null)
                ll_no_study_material.setVisibility(View.VISIBLE);
            else updateEmptyView();
            ll_study_material.setVisibility(View.GONE);
        } else {
            tv_heading.setText(String.format(Locale.ENGLISH, "Folders (%d)", data.getTotalCount()));
            ll_no_study_material.setVisibility(View.GONE);
            ll_study_material.setVisibility(View.VISIBLE);
            updateEmptyView();
        }
        btn_add_study_material.setText("ADD");
        // The add button and its hint in the empty state are shown to tutors only.
        if (mPresenter.isTutor()) {
            btn_add_study_material.setVisibility(View.VISIBLE);
            tv_empty_sub_msg.setVisibility(View.VISIBLE);
        } else {
            btn_add_study_material.setVisibility(View.GONE);
            tv_empty_sub_msg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFolderDeleted() {
        // Called by the presenter after a successful delete; reloading from the first page drops
        // the removed folder.
        refreshFolders();
    }

    @Override
    public void onFolderClick(FolderModel folder) {
        // Opening a folder needs the same two permissions as adding one; when both are held, the
        // details screen starts with request code 456 in mode 0, carrying the folder's name, id
        // and tags.
        if (hasPermission(Manifest.permission.CAMERA) &&
                hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startActivityForResult(new Intent(getContext(), MultilevelFolderDetailsActivity.class)
                    .putExtra("PARAM_FOLDER_NAME", folder.getName())
                    .putExtra("PARAM_ID", folder.getId())
                    .putExtra("PARAM_MODE_TYPE", 0)
                    .putParcelableArrayListExtra("PARAM_FOLDER_TAGS", folder.getTags()), 456);
            getActivity().overridePendingTransition(R.anim.anim_enter_from_right, R.anim.anim_exit_to_left);
        } else {
            requestPermissionsSafely(1, mPresenter.toRequests(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA));
        }
    }

    @Override
    public void onFolderDelete(FolderModel folderModel) {
        // Deletion waits for confirmation in a dialog.
        showDeleteConfirmation(folderModel);
    }

    @Override
    public void onFolderEdit(FolderModel folderModel) {
        // Opens the folder form in edit mode, type 4, prefilled from this folder.
        launchFolderForm(4, folderModel);
    }

    @Override
    public void onDataChanged() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 456 comes back from the folder details screen and 123 from the create or edit form;
        // either one returning RESULT_OK reloads from the first page, and a cancelled result
        // leaves the list as it is.
        if (requestCode == 456 &&
                resultCode == Activity.RESULT_OK) {
            loadFolders(true);
        } else if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            loadFolders(true);
        }
    }

    @Override
    public void onPermissionResult(int requestCode, boolean allGranted) {
        // A denial only shows a message; a grant does not open anything by itself.
        if (!allGranted) {
            showMessage("Camera and Storage permission required for viewing/adding resources!!");
        }
    }


    private void launchFolderForm(int requestType, FolderModel resource) {
        // Type 1 opens an empty create form and type 4 an edit form, both at the top level (parent
        // -1) with request code 123; type 4 needs a non-null folder, and any other type does
        // nothing.
        switch (requestType) {
            case 1:
                startActivityForResult(new Intent(getActivity(), NewFolderActivity.class)
                        .putExtra("PARAM_TYPE", 1)
                        .putExtra("PARAM_PARENT_FOLDER", -1), 123);
                break;
            case 4:
                startActivityForResult(new Intent(getActivity(), NewFolderActivity.class)
                        .putExtra("PARAM_TYPE", 4)
                        .putExtra("PARAM_PARENT_FOLDER", -1)
                        .putExtra("PARAM_ID", resource.getId())
                        .putExtra("PARAM_NAME", resource.getName())
                        .putParcelableArrayListExtra("PARAM_TAGS", resource.getTags()), 123);
                break;
        }
    }

    private void showDeleteConfirmation(FolderModel folder) {
        // The first button, Cancel, only closes the dialog; the second, Delete, starts the delete.
        CommonMessageDialog dialog = CommonMessageDialog.newInstance("Cancel", "Delete", "Delete the folder ?", null);
        dialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                dialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                // deleteFolder sends the delete request for this folder id. On success,
                // onFolderDeleted reloads the list.
                mPresenter.deleteFolder(folder.getId());
                dialog.dismiss();
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), CommonMessageDialog.TAG);
    }

    /**
     * Reloads from the first page whenever the action registered in setUp arrives.
     */
    private BroadcastReceiver folderCreatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadFolders(true);
        }
    };

    private boolean hasItems() {
        // False both before the adapter exists and when it holds no rows.
        return adapter != null && adapter.getItemCount() > 0;
    }

    private void updateEmptyView() {
        // The no-results text shows only when the list is empty.
        if (hasItems()) {
            tv_no_results.setVisibility(View.GONE);
        } else {
            tv_no_results.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Contract the host activity must meet: it supplies the tag list whose selected entries filter
     * loads, and it can be asked to refresh its filters.
     */
    public interface FilterHost {
        ArrayList<NameId> getSelectedFolders();

        void refreshFilters();
    }
}
