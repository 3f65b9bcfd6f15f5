/*
 * Shows a paged, searchable list of users and lets them be deleted one at a time through each
 * row's delete icon, or in bulk after the toolbar option switches on selection mode. onCreate
 * binds views and attaches the presenter, and setupViews then loads the first page. Scrolling to
 * the last row asks the presenter for the next page, and typing in the search view re-queries
 * after a half-second pause. The presenter answers through onUsersLoaded, onUsersDeleted and
 * trackDeleteEvent. selectionMode and the selectedUsers id set are shared by the toolbar, the
 * menu, back handling and the adapter's callbacks.
 */
package co.valmera.app.ui.tutor.deleteuser;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.user.DeleteUserApiModel;
import co.valmera.app.data.model.user.DeleteUserModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class DeleteUserActivity extends BaseActivity implements DeleteUserAdapter.UserActionListener, DeleteUserView {

    @Inject
    DeleteUserMvpPresenter<DeleteUserView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.search_view)
    SearchView search_view;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rv_users)
    RecyclerView rv_users;
    @BindView(R.id.tv_no_users)
    TextView tv_no_users;
    private DeleteUserAdapter adapter;
    /**
     * False shows a delete icon on each row; true shows checkboxes, the close icon and the delete
     * menu icon. The menu option turns it on and onBackPressed turns it off.
     */
    private boolean selectionMode = false;

    /**
     * Holds the pending debounced search. Each non-empty keystroke gets a fresh Timer because a
     * cancelled java.util.Timer cannot schedule again.
     */
    private Timer searchTimer;
    /**
     * Created on the main thread in onCreate, so work posted to it from the timer's background
     * thread runs back on the UI thread.
     */
    private Handler handler;

    /**
     * Ids of the checked users, used as a set (every stored value is true). It survives page loads
     * so new rows take their checkbox state from it, and its keys are what bulk delete sends.
     */
    private Map<Integer, Boolean> selectedUsers;

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_user);
        // Views must be bound and the presenter injected before setupViews, which touches views
        // and starts the first fetch.
        initDependencies();
        setupViews();
        searchTimer = new Timer();
        handler = new Handler();
        selectedUsers = new HashMap<>();
    }

    private void initDependencies() {
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        // Injection must come before attachView because presenter stays null until the injector
        // assigns it.
        presenter.attachView(this);
    }

    /**
     * Picks the navigation icon from selectionMode, then installs the toolbar as the action bar
     * with a fixed title; its up button arrives in onOptionsItemSelected as android.R.id.home.
     */
    private void updateToolbar() {
        if (selectionMode) {
            toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.registered_users);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupViews() {
        updateToolbar();
        setupSearchView();
        // The adapter keeps and fills this empty list through addUsers. It starts out of select
        // mode because selectionMode is false here.
        adapter = new DeleteUserAdapter(this, new ArrayList<>(), this, selectionMode);
        rv_users.setLayoutManager(new LinearLayoutManager(this));
        rv_users.setAdapter(adapter);

        rv_users.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Infinite scroll: once the last row is visible (e.g. position 19 of 20 items, so
                // 19 + 1 == 20) the next page is requested. This is skipped while a fetch is in
                // flight or after the last page came back short.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount()) {
                    if (!presenter.isLoading() && presenter.hasMoreData()) {
                        reloadUsers(false);
                    }
                }
            }
        });
        // First load, starting from offset 0.
        reloadUsers(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        MenuItem editItem = menu.findItem(R.id.option_1);
        // The single option doubles as the mode switch: it reads "Select" outside selection mode
        // and shows a delete icon with no title inside it.
        if (selectionMode) {
            editItem.setTitle("");
            editItem.setIcon(R.drawable.ic_delete);
        } else {
            editItem.setTitle("Select");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.option_1:
                // In selection mode this asks to confirm a bulk delete and refuses when nothing is
                // checked; otherwise it enters selection mode and the rows switch to checkboxes.
                if (selectionMode) {
                    if (selectedUsers.isEmpty()) {
                        showToast("Select at least 1 user...");
                    } else {
                        showDeleteConfirmation(false, null);
                    }
                } else {
                    selectionMode = true;
                    adapter.setSelectMode(true);
                    updateToolbar();
                }
                break;

            default:
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        // Expands a collapsed search view and hides the placeholder label; an already expanded
        // view is left alone.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    // Clearing first restarts the list from the first page; otherwise the next page is appended
    private void reloadUsers(boolean clearFirst) {
        if (clearFirst) {
            adapter.clearUsers();
            // The offset reset must come before fetchUsers, which reads the offset when it builds
            // the request.
            presenter.resetOffset();
        }
        presenter.fetchUsers();
    }

    private void setupSearchView() {
        search_view.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
        // The label is hidden whenever the search view opens and shown again when it closes.
        // Returning false from the close listener lets the SearchView run its own close behaviour.
        search_view.setOnSearchClickListener(v -> tv_search.setVisibility(View.GONE));
        search_view.setOnCloseListener(() -> {
            tv_search.setVisibility(View.VISIBLE);
            return false;
        });
        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit is left to default handling; searches run only from text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (TextUtils.isEmpty(query)) {
                    searchTimer.cancel();
                    // Clearing the text drops any pending search and reloads the full list, but
                    // only once the search view has a laid-out, nonzero width.
                    if (search_view.getWidth() > 0) {
                        presenter.setSearchQuery(null);
                        reloadUsers(true);
                    }
                } else {
                    // Debounce typing before running the search
                    searchTimer.cancel();
                    // Each keystroke restarts the 500 ms countdown, so typing "a" then "b" quickly
                    // runs one search for "ab".
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the Timer's own thread; posting to handler
                            // moves the presenter and adapter calls onto the main thread.
                            handler.post(() -> {
                                presenter.setSearchQuery(query);
                                reloadUsers(true);
                            });
                        }
                    }, 500);
                }
                return true;
            }
        });
    }

    /**
     * single chooses the wording and whether only userId or every key of selectedUsers is sent, so
     * bulk callers pass null for userId. The first dialog action only dismisses; the second starts
     * the delete.
     */
    private void showDeleteConfirmation(boolean single, Integer userId) {
        CommonMessageDialog dialog = CommonMessageDialog.newInstance("Cancel", "Delete", single ? "Delete user?" : "Delete selected users?", single ? "This cannot be un-done." : "All users will be permanently deleted.");
        dialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                dialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                if (single) {
                    ArrayList<Integer> userIds = new ArrayList<>();
                    userIds.add(userId);
                    presenter.deleteUsers(userIds);
                } else {
                    // Copying the keys into a new list means the later clear of selectedUsers in
                    // onUsersDeleted does not change the list the presenter keeps for a retry.
                    presenter.deleteUsers(new ArrayList<>(selectedUsers.keySet()));
                }
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
    }

    @Override
    public void onBackPressed() {
        // Back, from the hardware key or the toolbar up button, first leaves selection mode: it
        // unchecks everything, restores the back arrow and row delete icons, and reloads from the
        // first page. The screen closes only when not in selection mode.
        if (selectionMode) {
            selectionMode = false;
            selectedUsers.clear();
            updateToolbar();
            adapter.setSelectMode(false);
            reloadUsers(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the presenter, cancelling the search timer and clearing posted handler work
        // stop delayed search reloads from running after the activity is gone.
        if (presenter != null) {
            presenter.detachView();
        }
        searchTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDeleteClicked(DeleteUserModel model) {
        // A row's delete icon confirms deletion of that one user by id.
        showDeleteConfirmation(true, model.getId());
    }

    @Override
    public void onUserSelectionChanged(DeleteUserModel model, boolean isSelected) {
        // Keeps selectedUsers in step with the checkboxes; unchecking an id that was never
        // recorded changes nothing.
        if (isSelected) {
            selectedUsers.put(model.getId(), true);
        } else {
            if (selectedUsers.containsKey(model.getId())) {
                selectedUsers.remove(model.getId());
            }
        }
    }

    @Override
    public void onUsersLoaded(DeleteUserApiModel.DeleteUsersData deleteUsersData) {
        // Before a page is appended, each user's selected flag is restored from selectedUsers, so
        // a box ticked before a search or page load stays ticked.
        for (DeleteUserModel element : deleteUsersData.getUsers()) {
            element.setSelected(selectedUsers.containsKey(element.getId()));
        }
        adapter.addUsers(deleteUsersData.getUsers());
        // The empty label shows only when the adapter holds no rows after the append, e.g. a
        // search whose first page has no matches.
        if (adapter.getItemCount() < 1) {
            tv_no_users.setVisibility(View.VISIBLE);
        } else {
            tv_no_users.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUsersDeleted() {
        // Restarts from the first page so deleted users disappear. selectedUsers is cleared
        // here.
        selectedUsers.clear();
        reloadUsers(true);
    }

    @Override
    public void trackDeleteEvent(boolean isSingleDelete) {
        // Reports one of two event names, chosen by whether exactly one id was deleted, to both
        // logEvent and trackEvent.
        if (isSingleDelete) {
            AppConstants.logEvent("Single user delete");
            AppConstants.trackEvent(this, "Single user delete");
        } else {
            AppConstants.logEvent("Multiple users delete");
            AppConstants.trackEvent(this, "Multiple users delete");
        }
    }
}
