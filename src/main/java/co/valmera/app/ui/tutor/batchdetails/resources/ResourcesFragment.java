/*
 * Shows the folders and videos of one batch, or of a library when no batch is set, and lets tutors
 * add, edit, hide, delete and reorder them. setUp passes the fragment arguments to the presenter.
 * showEmptyState then clears local items, resets paging and calls loadData, which asks the
 * presenter to fetch. showResourceDetails is the view callback that rebuilds both adapters from
 * the fetched model; search text, tag selection and sorting then filter those adapters in place.
 * Child screens are started for a result, and onActivityResult reloads or refilters according to
 * the request code.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel;
import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialAdapter;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts as the view of the resources presenter and as the folder adapter's listener, so folder
 * taps, edits and deletes come back through the FolderListener methods below.
 */
public class ResourcesFragment extends BaseFragment implements StudyMaterialAdapter.FolderListener, ResourcesView {

    public static final String TAG = ResourcesFragment.class.getSimpleName();

    @Inject
    ResourcesMvpPresenter<ResourcesView> presenter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.btn_make_resource)
    Button btn_make_resource;

    @BindView(R.id.rv_folders_list)
    RecyclerView rv_folders_list;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.ll_no_resources)
    View ll_no_resources;

    @BindView(R.id.tv_empty_sub_msg)
    TextView tv_empty_sub_msg;

    @BindView(R.id.layout_header)
    LinearLayout layout_header;

    @BindView(R.id.tv_header_text)
    TextView tv_header_text;

    @BindView(R.id.button_add_resource)
    Button button_add_resource;

    @BindView(R.id.layout_search)
    LinearLayout layout_search;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.search_view)
    SearchView search_view;

    @BindView(R.id.tv_heading)
    TextView tv_heading;
    @BindView(R.id.layout_section)
    View layout_section;

    @BindView(R.id.ll_recycler_parent)
    LinearLayout ll_recycler_parent;

    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.tv_filter)
    TextView tv_filter;

    @BindView(R.id.ll_sort_type)
    LinearLayout ll_sort_type;
    @BindView(R.id.tv_sort_type)
    TextView tv_sort_type;

    @BindView(R.id.tv_no_results)
    TextView tv_no_results;

    /**
     * Host activity, checked in onAttach and cleared in onDestroy; its isAddNoticeAllowed gates
     * every video add, delete and toggle action.
     */
    private FragmentInteractionListener fragmentListener;

    private ResourcesAdapter resourcesAdapter;
    /**
     * Both adapters stay null until the first showResourceDetails, so every method that uses them
     * outside that callback checks for null first.
     */
    private StudyMaterialAdapter folderAdapter;
    private VideoResourceAdapter videoAdapter;

    /**
     * Grows across showResourceList calls until showEmptyState clears it, so items from successive
     * pages accumulate.
     */
    private ArrayList<ResourceItem> resourceItems;
    /**
     * Holds the full tag list last built by mergeSelectedTags or returned by the tag picker, with
     * each tag's selected flag; it is sent to and replaced from SelectTagsActivity.
     */
    private ArrayList<NameId> selectedTags = new ArrayList<>();

    /**
     * Running total of folders plus videos received; shown code only ever adds to it, so it stays
     * non-zero after any non-empty load and lets updateNoResultsState tell "filtered to nothing"
     * apart from "nothing loaded".
     */
    private int itemCount = 0;

    /**
     * Set from the arguments in setUp or later through setCoownerSettings; canManageResources
     * reads it only after its first two checks fail.
     */
    private BatchCoownerSettings coownerSettings;

    /**
     * These argument keys must match the ones read in setUp. isLibrary is passed on to
     * presenter.setSearchVisible.
     */
    public static ResourcesFragment newInstance(BatchBaseModel batch, BatchCoownerSettings coownerSettings, boolean isLibrary) {
        Bundle args = new Bundle();

        args.putParcelable("param_batch_details", batch);
        args.putParcelable("param_coowner_settings", coownerSettings);
        args.putBoolean("PARAM_FREE_RESOURCE", isLibrary);

        ResourcesFragment fragment = new ResourcesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resources, container, false);
        attachAndBind(view);
        return view;
    }

    /**
     * The order matters. Views are bound before injection, and the presenter is attached before
     * setUp, which reads bound views and calls the presenter.
     */
    private void attachAndBind(View view) {
        setUnbinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setUp((ViewGroup) view);
    }

    @Override
    protected void setUp(View view) {

        // The batch must be set first, because isTutor, loadData and the folder screens all
        // read it through the presenter.
        presenter.setBatch(getArguments().getParcelable("param_batch_details"));
        // The library flag from newInstance goes to setSearchVisible; the many isSearchActive
        // branches below then choose library behaviour (local sorting, hiding rather than the
        // batch calls, different new-folder types).
        presenter.setSearchVisible(getArguments().getBoolean("PARAM_FREE_RESOURCE"));

        this.coownerSettings = getArguments().getParcelable("param_coowner_settings");

        // Setup search
        setupSearch();

        // Only tutors see the make-resource button and the empty-state hint; students get the bare
        // empty view.
        if (presenter.isTutor()) {
            btn_make_resource.setVisibility(View.VISIBLE);
            tv_empty_sub_msg.setVisibility(View.VISIBLE);
        } else {
            btn_make_resource.setVisibility(View.GONE);
            tv_empty_sub_msg.setVisibility(View.GONE);
        }

        // Nested scrolling is turned off on both lists so that they scroll together inside the
        // enclosing layout rather than each on its own.
        ViewCompat.setNestedScrollingEnabled(rv_folders_list, false);
        ViewCompat.setNestedScrollingEnabled(recycler_view, false);

        // isNetworkConnected here checks the refresh layout's own refreshing state, not
        // connectivity; the reload through showEmptyState runs only when that check returns false.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            if (!isNetworkConnected()) {
                showEmptyState();
            }
        });

    }

    /**
     * Offers two sort keys. The chosen key string goes to applySort, which sorts locally in
     * library mode and otherwise asks the presenter to refresh; other menu ids return false and do
     * nothing.
     */
    private void showSortMenu(View view) {

        PopupMenu popup = new PopupMenu(getActivity(), view);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_sort, popup.getMenu());

        popup.setOnMenuItemClickListener(item -> {
            boolean status = false;
            switch (item.getItemId()) {
                case R.id.sort_option_recently_added:
                    applySort("RECENT");
                    status = true;
                    break;
                case R.id.sort_option_name:
                    applySort("NAME");
                    status = true;
                    break;
            }
            return status;
        });
        popup.show();
    }

    /**
     * Action one only dismisses; action two deletes by resource id through the presenter. The
     * dialog is shown on the child fragment manager, so it is tied to this fragment.
     */
    private void confirmDeleteVideo(ResourceItem resourceItem) {

        CommonMessageDialog dialog = CommonMessageDialog.newInstance(
                "Cancel", "Delete Video",
                "Delete Video?", "Are you sure want to delete the video ?"
        );

        dialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                dialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                presenter.deleteResource(resourceItem.getId());
                dialog.dismiss();
            }
        });

        dialog.show(getChildFragmentManager(), CommonMessageDialog.TAG);


    }

    private void confirmToggleVideo(ResourceItem resourceItem) {

        // A video counts as active when its hidden flag equals the NO value. The dialog wording
        // and the requested new state are both derived from this flag, and the request always asks
        // for the opposite state.
        boolean isVideoActive = resourceItem.getIsHidden() == AppConstants.YesNo.NO.getValue();

        CommonMessageDialog dialog = CommonMessageDialog.newInstance(
                "Cancel", isVideoActive ? "Make InActive" : "Make Active",
                isVideoActive ? "Make Video Inactive?" : "Make Video Active?",
                isVideoActive ? "Video won't be visible to any student in the batch" : "Video will be visible to all students in the batch?"
        );

        dialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                dialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                // Passes the inverted state. For example, an active video (hidden == NO) is sent
                // with active=false, which makes it inactive.
                presenter.setResourceActive(resourceItem.getId(),!isVideoActive);
                dialog.dismiss();
            }
        });

        dialog.show(getChildFragmentManager(), CommonMessageDialog.TAG);


    }

    /**
     * Full reload: the accumulated list is emptied and paging reset before fetching, so that pages
     * from an earlier load are not mixed with new ones.
     */
    @Override
    public void showEmptyState() {
        if (resourceItems != null)
            resourceItems.clear();

        presenter.resetPaging();

        loadData();
    }

    @Override
    public void loadData() {
        // With no batch the presenter's clearSearch is called. Tutors and students both get a call
        // keyed by the batch code and the root parent id "0", through different presenter methods.
        if(presenter.getBatch()==null){
            presenter.clearSearch();
        }
        else if (presenter.isTutor()) {

            int parentId = 0;
            String batchCode = presenter.getBatch().getBatchCode();

            presenter.createFolder(batchCode, String.valueOf(parentId));
        } else {
            presenter.updateFolderName(presenter.getBatch().getBatchCode(), "0");
        }

        // Marked loaded right after the requests are issued, not when their results arrive.
        setDataLoaded(true);
    }

    /**
     * Appends the new page to resourceItems, hands the whole list and the sort order to the
     * adapter, then switches between the empty view and the list.
     */
    @Override
    public void showResourceList(ArrayList<ResourceItem> resourceList, int sortType) {

        if (resourceItems == null) {
            resourceItems = new ArrayList<ResourceItem>();
        }

        resourceItems.addAll(resourceList);

        resourcesAdapter.setSortOrder(sortType);
        resourcesAdapter.setResourceItems(resourceItems);

        // Toggle the no-resources view
        if (presenter.isTutor()) {
            // The tutor threshold is 3 adapter items and the student threshold is 2, presumably
            // counting non-resource rows in the adapter. For example, a tutor adapter with 2 items
            // and no selection mode shows the no-resources view; with 3 items it shows the list.
            if (resourcesAdapter.getItemCount() < 3 && !resourcesAdapter.isSelectable()) {
                ll_no_resources.setVisibility(View.VISIBLE);
                ll_recycler_parent.setVisibility(View.GONE);
            } else {
                ll_no_resources.setVisibility(View.GONE);
                ll_recycler_parent.setVisibility(View.VISIBLE);
            }

        } else {
            if (resourcesAdapter.getItemCount() < 2 && !resourcesAdapter.isSelectable()) {
                ll_no_resources.setVisibility(View.VISIBLE);
                ll_recycler_parent.setVisibility(View.GONE);
            } else {
                ll_no_resources.setVisibility(View.GONE);
                ll_recycler_parent.setVisibility(View.VISIBLE);
            }

        }
    }

    @OnClick(R.id.btn_make_resource)
    public void onAddResourceClicked() {
            showAddOptions();
    }

    private void logVideoAdded() {
        AppConstants.logEvent("Batch video added");
        AppConstants.logEvent(getContext(), "Batch video added");
    }


    /**
     * 4400 comes from AddResourceActivity, 1234 from the tag picker and 123 from
     * NewFolderActivity; 456, used for folder details, is not handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A video-added event is logged only outside library mode, and the list reloads only on
        // RESULT_OK.
        if (requestCode == 4400) {
            if (resultCode == Activity.RESULT_OK) {
                if (!presenter.isSearchActive())
                    logVideoAdded();
                showEmptyState();
            }
        } else if (requestCode == 1234) {
            // On OK, the picker's returned list replaces selectedTags and is applied as a filter
            // to both adapters.
            if (resultCode == Activity.RESULT_OK) {
                selectedTags = data.getParcelableArrayListExtra("PARAM_ITEMS");
                updateTags(selectedTags);
            }
        } else if (requestCode == 123) {
            // The folder screen reloads the list whatever result code it returns, including a
            // cancel.
            showEmptyState();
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

    /**
     * Returns true only when the refresh layout is bound and not spinning; before binding, or
     * during a refresh, it reports false.
     */
    @Override
    public boolean isNetworkConnected() {
        return swipe_refresh_layout != null && !swipe_refresh_layout.isRefreshing();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }


    /**
     * The host must implement FragmentInteractionListener; any other host fails at attach time
     * with a RuntimeException rather than later at the first click.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            fragmentListener = (FragmentInteractionListener) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    /**
     * Permission to change videos is granted in library mode, when the presenter reports the batch
     * owner id as selected, or when the co-owner settings grant resource management.
     * Short-circuiting means coownerSettings is read only if the first two checks fail.
     */
    private boolean canManageResources() {
        return presenter.isSearchActive() || presenter.isItemSelected(presenter.getBatch().getOwnerId()) || coownerSettings.getResourceManagementPermission() == AppConstants.YesNo.YES.getValue();
    }

    /**
     * Tapping the placeholder text expands the SearchView only if it is collapsed, and hides the
     * placeholder so that the two do not overlap.
     */
    @OnClick(R.id.tv_search)
    public void onSearchClicked() {
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    private void setupSearch() {
        // The search plate is looked up by its framework id and painted white to match the header.
        search_view.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
        search_view.setOnSearchClickListener(v -> tv_search.setVisibility(View.GONE));
        // Returning false from the close listener lets the SearchView carry out its default
        // collapse after the placeholder is shown again.
        search_view.setOnCloseListener(() -> {
            tv_search.setVisibility(View.VISIBLE);
            return false;
        });
        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An empty query passes null to both adapters, which clears the name filter
                // instead of filtering for an empty string; either adapter may not exist yet and
                // is then skipped.
                if (TextUtils.isEmpty(s)) {
                    if (folderAdapter != null) {
                        folderAdapter.filterByName(null);
                    }
                    if (videoAdapter != null) {
                        videoAdapter.filterByTitle((String) null);
                    }
                } else {
                    if (folderAdapter != null) {
                        folderAdapter.filterByName(s);
                    }
                    if (videoAdapter != null) {
                        videoAdapter.filterByTitle(s);
                    }
                }
                // Returning true marks the change as handled; filtering happens on every
                // keystroke, while submit returns false and is left to the default behaviour.
                return true;
            }
        });
    }

    @Override
    public void onPermissionResult(int requestCode, boolean isGranted) {
        if (!isGranted) {
            showInfo("Storage permission required for viewing Announcements !!");
        }
    }

    /**
     * Tags from the presenter are merged with the earlier selections before the picker opens, so
     * choices survive a reload of the tag list.
     */
    @Override
    public void showTags(ArrayList<NameId> items) {
        mergeSelectedTags(items);
        openTagSelector();
    }

    /**
     * The flag means the video's new active state: true shows and logs the active message, false
     * the inactive one, and the list then reloads either way.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        showInfo(isRefreshing ? "Successfully made Active" : "Successfully made Inactive");
        if (isRefreshing) {
            AppConstants.logEvent("Batch video active");
            AppConstants.logEvent(getContext(), "Batch video active");
        } else {
            AppConstants.logEvent("Batch video inactive");
            AppConstants.logEvent(getContext(), "Batch video inactive");
        }
        showEmptyState();
    }

    /**
     * Missing response parts fall back to empty lists, so a null model or null data renders the
     * empty state rather than failing.
     */
    @Override
    public void showResourceDetails(FreeResourceV2ApiModel freeResources) {
        ArrayList<FolderModel> folderList = new ArrayList<>();
        ArrayList<ResourceItem> videosList = new ArrayList<>();
        if (freeResources != null && freeResources.getData() != null && freeResources.getData().getFolders() != null)
            folderList = freeResources.getData().getFolders();
        if (freeResources != null && freeResources.getData() != null && freeResources.getData().getVideos() != null)
            videosList = freeResources.getData().getVideos();

        // folders
        folderAdapter = new StudyMaterialAdapter(getActivity(), folderList, this);
        // New adapters are created on every call, which drops any filters or sort applied to the
        // old ones; only tutors get folder options.
        folderAdapter.setShowOptions(presenter.isTutor());
        rv_folders_list.setHasFixedSize(true);
        rv_folders_list.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rv_folders_list.setAdapter(folderAdapter);

        // videos
        videoAdapter = new VideoResourceAdapter(getBaseActivity(), videosList);
        // Manage mode is on only when there is no batch, meaning the library case.
        videoAdapter.setManageMode(presenter.getBatch() == null);
        videoAdapter.setPresenter(presenter);
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        recycler_view.setAdapter(videoAdapter);
        // Delete and toggle both go first through the host's isAddNoticeAllowed, which silently
        // ignores the tap when false, and then through canManageResources, which shows a
        // permission message when false.
        videoAdapter.setListener(new VideoResourceAdapter.OnResourceActionListener() {
            @Override
            public void onResourceClicked(ResourceItem resourceItem) {
                Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                intent.putExtra("param_video_id", resourceItem.getKey());
                startActivity(intent);
            }

            @Override
            public void onDeleteRequested(ResourceItem resourceItem) {
                if (fragmentListener.isAddNoticeAllowed()) {
                    if (canManageResources()) {
                        confirmDeleteVideo(resourceItem);
                    } else {
                        showInfo("Ask batch owner for permission !!");
                    }
                }
            }

            @Override
            public void onToggleActiveRequested(ResourceItem resourceItem) {
                if (fragmentListener.isAddNoticeAllowed()) {
                    if (canManageResources()) {
                        confirmToggleVideo(resourceItem);
                    } else {
                        showInfo("Ask batch owner for permission !!");
                    }
                }
            }

            @Override
            public void onResultsChanged(boolean hasResults) {
                // The hasResults flag is not read; the no-results state is refreshed only when
                // both adapters are empty after filtering.
                if (folderAdapter.getItemCount() == 0 && videoAdapter.getItemCount() == 0) {
                    updateNoResultsState();
                    tv_empty_sub_msg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onListUpdated() {
                updateNoResultsState();
            }
        });

        // Example: 2 folders and 3 videos give a heading of "Total (5)", hide the empty view and
        // add 5 to itemCount.
        if (folderList.size() == 0 && videosList.size() == 0) {
            updateSectionVisibility(false, 0);
            ll_no_resources.setVisibility(View.VISIBLE);

        } else {
            updateSectionVisibility(true, folderList.size() + videosList.size());
            ll_no_resources.setVisibility(View.GONE);
            itemCount += folderList.size() + videosList.size();
        }
    }

    @Override
    public void refreshList() {
        showEmptyState();
    }

    /**
     * The analytics event is pushed only when the analytics instance exists; the app-level log
     * call always runs.
     */
    @Override
    public void logScreenEvent() {
        if (CleverTapManager.getInstance().getCleverTapInstance(getBaseActivity()) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(getBaseActivity()).event.push("Resource Delete");
        }
        AppConstants.logEvent("Resource Delete");
    }

    /**
     * Implemented by the host activity and cast in onAttach.
     */
    public interface FragmentInteractionListener {
        boolean isAddNoticeAllowed();
    }

    /**
     * Detaching the presenter here stops it from calling back into a destroyed view; the host
     * reference is dropped as well.
     */
    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        fragmentListener = null;
        super.onDestroy();
    }

    /**
     * Applies the selected tags to whichever adapters exist; called from the tag picker result.
     */
    public void updateTags(ArrayList<NameId> selectedItems) {
        if (folderAdapter != null) {
            folderAdapter.applyTagFilter(selectedItems);
        }
        if (videoAdapter != null) {
            videoAdapter.filterByTags(selectedItems);
        }
        Log.d("Text", "test");
    }

    /**
     * Builds the tag list from the presenter's tags, keyed by id in a SparseArray. A later tag
     * with a duplicate id replaces an earlier one.
     */
    private void mergeSelectedTags(ArrayList<NameId> listFromApi) {
        SparseArray<NameId> fullTags = new SparseArray<>();

        for (NameId item : listFromApi) {
            fullTags.put(item.getId(), item);
        }

        // Now update selected from old list
        for (NameId item : selectedTags) {
            // Only tags that were selected before and still exist in the new list are marked
            // selected again; earlier tags missing from the new list are dropped.
            if (item.isSelected()) {
                NameId bn = fullTags.get(item.getId(), null);
                if (bn != null) {
                    bn.setSelected(true);
                }
            }
        }

        // SparseArray keeps its keys sorted, so the result is ordered by ascending tag id whatever
        // the order from the server. For example, ids 7, 2, 5 come out as 2, 5, 7.
        ArrayList<NameId> finalSelectableItems = new ArrayList<>();

        for (int i = 0; i < fullTags.size(); i++)
            finalSelectableItems.add(fullTags.valueAt(i));

        selectedTags = finalSelectableItems;
    }

    /**
     * The picker receives the merged list with its add option turned off, and its result arrives
     * under request code 1234.
     */
    private void openTagSelector() {
        startActivityForResult(
                new Intent(getActivity(), SelectTagsActivity.class)
                        .putParcelableArrayListExtra("param_selectable_list", selectedTags)
                        .putExtra("PARAM_SHOW_ADD_OPTION", false)
                , 1234);
    }


    /**
     * Lets the host replace the co-owner settings after creation; later permission checks use the
     * new value.
     */
    public void setCoownerSettings(BatchCoownerSettings coownerSettings) {
        this.coownerSettings = coownerSettings;
    }


    /**
     * Opens the folder in mode 1 with the batch, co-owner settings and folder tags. The slide
     * transition is set right after the start call so that it applies to this launch.
     */
    @Override
    public void onFolderClick(FolderModel model) {
        startActivityForResult(new Intent(getActivity(), MultilevelFolderDetailsActivity.class)
                .putExtra("PARAM_FOLDER_NAME", model.getName())
                .putExtra("PARAM_ID", model.getId())
                .putExtra("param_batch_details", presenter.getBatch())
                .putExtra("param_coowner_settings", coownerSettings)
                .putExtra("PARAM_MODE_TYPE", 1)
                .putParcelableArrayListExtra("PARAM_FOLDER_TAGS", model.getTags())
                , 456);
        getActivity().overridePendingTransition(R.anim.anim_enter_from_right, R.anim
                .anim_exit_to_left);
    }

    @Override
    public void onFolderDelete(FolderModel model) {
        confirmDeleteFolder(model);
    }

    /**
     * Library mode edits with type 5, which sends no batch code; batch mode uses type 6, which
     * adds the batch code.
     */
    @Override
    public void onFolderEdit(FolderModel model) {
        if(presenter.isSearchActive()){
            openNewFolderScreen(5, model);}
        else {
            openNewFolderScreen(6, model);
        }
    }

    @Override
    public void onDataChanged() {
        updateNoResultsState();
    }

    /**
     * Shows a two-option bottom sheet. "New Folder" opens the new-folder screen with type 2 in
     * library mode or type 3 with the batch code otherwise.
     */
    private void showAddOptions() {

        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_2options, null);

        TextView tv_option1 = view.findViewById(R.id.tv_option_1);
        TextView tv_option2 = view.findViewById(R.id.tv_option_2);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_heading = view.findViewById(R.id.tv_heading);

        tv_heading.setText("Add");
        tv_option1.setText("New Folder");
        tv_option2.setText("New Video");

        tv_option1.setOnClickListener(v -> {
            dialog.dismiss();
            if(presenter.isSearchActive()){
                openNewFolderScreen(2, null);
            }else {
                openNewFolderScreen(3, null);
            }
        });

        // "New Video" is gated like delete and toggle, then opens AddResourceActivity with the
        // library flag; its result returns under 4400.
        tv_option2.setOnClickListener(v -> {
            dialog.dismiss();
            if (fragmentListener.isAddNoticeAllowed()) {
                if (canManageResources()) {
                    Intent intent = new Intent(getActivity(), AddResourceActivity.class);
                    intent.putExtra("param_batch_details", presenter.getBatch());
                    intent.putExtra("PARAM_FREE_RESOURCE", presenter.isSearchActive());
                    startActivityForResult(intent, 4400);
                } else {
                    showInfo("Ask batch owner for permission !!");
                }
            }
        });

        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Types 2 and 3 create a folder and types 5 and 6 edit one, so model must be non-null for 5
     * and 6. Types 3 and 6 read the batch code and need a batch. Other values do nothing. Every
     * launch uses request code 123, which triggers a reload on return.
     */
    private void openNewFolderScreen(int type, FolderModel model) {
        Intent intent = new Intent(getActivity(), NewFolderActivity.class);

        switch (type) {
            case 2:
                intent.putExtra("PARAM_TYPE", 2)
                        .putExtra("PARAM_PARENT_FOLDER", -1);
                startActivityForResult(intent, 123);
                break;
            case 3:
                intent.putExtra("PARAM_TYPE", 3)
                        .putExtra("PARAM_PARENT_FOLDER", -1)
                        .putExtra("PARAM_BATCH_RESOURCE", presenter.getBatch().getBatchCode());
                startActivityForResult(intent, 123);
                break;

            case 5:
                intent.putExtra("PARAM_TYPE", 5)
                        .putExtra("PARAM_ID", model.getId())
                        .putExtra("PARAM_NAME", model.getName())
                        .putExtra("PARAM_PARENT_FOLDER", -1)
                        .putParcelableArrayListExtra("PARAM_TAGS", model.getTags());
                startActivityForResult(intent, 123);
                break;
            case 6:
                intent.putExtra("PARAM_TYPE", 6)
                        .putExtra("PARAM_ID", model.getId())
                        .putExtra("PARAM_NAME", model.getName())
                        .putExtra("PARAM_PARENT_FOLDER", -1)
                        .putExtra("PARAM_BATCH_RESOURCE", presenter.getBatch().getBatchCode())
                        .putParcelableArrayListExtra("PARAM_TAGS", model.getTags());
                startActivityForResult(intent, 123);
                break;
            default:
                break;
        }
    }

    /**
     * Only tutors get the header text and the ADD button; the wording depends on whether a batch
     * is set.
     */
    private void setupAddButton() {
        if (presenter.isTutor()) {
            if (presenter.getBatch() != null) {
                tv_header_text.setText("Videos will be visible to all the students in a batch");
            } else {
                tv_header_text.setText("Videos will be visible to all the students in a app");
            }
            // The header is shown when either adapter has items and hidden only when nothing has
            // ever been loaded; in the filtered-to-empty case it keeps its earlier visibility.
            if (hasItems()) {
                if (presenter.isTutor()) {
                    layout_header.setVisibility(View.VISIBLE);
                }
            } else if (itemCount == 0) {
                layout_header.setVisibility(View.GONE);
            }
            button_add_resource.setText("ADD");
            button_add_resource.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showAddOptions();
                }
            });

        }
    }

    /**
     * The itemCount parameter hides the field of the same name. It updates the heading only when
     * above zero, so the zero passed by updateNoResultsState keeps the last total.
     */
    private void updateSectionVisibility(boolean hasItems, int itemCount) {

        // Library mode shows the sort selector; batch mode shows the filter control instead.
        if (presenter.isSearchActive()) {

            if (hasItems) {

                // "RECENT" is the default label until a sort is picked, so a blank label is never
                // shown.
                String sortType = tv_sort_type.getText().toString().trim();
                if (sortType.isEmpty()) {
                    tv_sort_type.setText("RECENT");
                }

                layout_section.setVisibility(View.VISIBLE);
                ll_sort_type.setVisibility(View.VISIBLE);
                ll_sort_type.setOnClickListener(v -> showSortMenu(tv_sort_type));


                tv_heading.setVisibility(View.VISIBLE);
                if (itemCount > 0) {
                    tv_heading.setText("Total (" + itemCount + ")");
                }
            } else {
                ll_sort_type.setVisibility(View.GONE);
                layout_section.setVisibility(View.GONE);
            }
        } else {
            if (hasItems) {
                layout_section.setVisibility(View.VISIBLE);
                ll_filter.setVisibility(View.VISIBLE);
                tv_filter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                if (itemCount > 0) {
                    tv_heading.setText("Total (" + itemCount + ")");
                }

                // In batch mode the filter control does not open a local filter; it asks the
                // presenter to refresh the data.
                ll_filter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.refreshData();
                    }
                });
            } else {
                layout_section.setVisibility(View.GONE);
                ll_filter.setVisibility(View.GONE);
            }
        }
        setupAddButton();
    }

    /**
     * In library mode the sort happens in place on the loaded adapters, and empty adapters are
     * skipped. In batch mode the key is not stored and the presenter refreshes instead.
     */
    private void applySort(String sort) {

        if (presenter.isSearchActive()) {
            tv_sort_type.setText(sort);

            if (folderAdapter != null && folderAdapter.getItemCount() > 0) {
                folderAdapter.sortFolders(sort);
            }

            if (videoAdapter != null && videoAdapter.getItemCount() > 0) {
                videoAdapter.sortBy(sort);
            }
        } else {
            presenter.refreshData();
        }
    }


    /**
     * Confirming deletes differently by mode: library folders are hidden by id, while batch
     * folders go through renameResource with the batch code. The dialog uses the activity's
     * fragment manager, unlike the video dialogs.
     */
    private void confirmDeleteFolder(FolderModel folder) {
        CommonMessageDialog dialog = CommonMessageDialog.newInstance(
                "Cancel", "Delete",
                "Delete the folder ?", null);

        dialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                dialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                if (presenter.isSearchActive()) {
                    presenter.setResourceHidden(folder.getId(), true);
                } else {
                    presenter.renameResource(folder.getId(), presenter.getBatch().getBatchCode());
                }
                dialog.dismiss();
            }
        });

        dialog.show(getActivity().getSupportFragmentManager(), CommonMessageDialog.TAG);
    }

    /**
     * True when either adapter exists and holds at least one visible row, so it reflects the
     * current filters.
     */
    private boolean hasItems() {
        return (videoAdapter != null && videoAdapter.getItemCount() > 0) || (folderAdapter != null && folderAdapter.getItemCount() > 0);
    }

    /**
     * Called when filtering or data changes. With rows left, the sections stay and the no-results
     * text hides; with none, the no-results text appears.
     */
    private void updateNoResultsState() {
        if (hasItems()) {
            tv_no_results.setVisibility(View.GONE);
            updateSectionVisibility(true, 0);
        } else {

            // Sections are hidden only when nothing was ever loaded; if items were loaded but
            // filtered away, the section row stays so the user can change the filter.
            if (itemCount == 0) {
                updateSectionVisibility(false, 0);
            }

            tv_no_results.setVisibility(View.VISIBLE);
        }
    }
}
