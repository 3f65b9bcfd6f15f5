/*
 * Lets a tutor pick one or more students from a paged, searchable list and returns the picks to
 * the caller as an activity result. On create it injects the presenter, binds the views, restores
 * any selections passed in through the intent and asks the presenter for the first page, which
 * comes back through showStudents. Scrolling to the end requests the next page. Typing in the
 * search view resets paging and reloads after a short pause. Selections live in a map keyed by
 * item id that the adapter updates through the selection callbacks, and the Done action sends the
 * selected entries back.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class StudentListActivity extends BaseActivity implements SelectMultiItemAdapter.SelectionListener, StudentListView {

    @Inject
    StudentListMvpPresenter<StudentListView> presenter;

    @BindView(R.id.search_view)
    SearchView search_view;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_no_items)
    TextView tv_no_items;

    /**
     * Holds every page shown for the current search, in arrival order; it is created on the first
     * result and emptied by reloadList so a new query starts from no rows.
     */
    private ArrayList<StudentBaseModel> students;
    private SelectMultiItemAdapter adapter;
    /**
     * Chosen items keyed by getItemId, so one student has at most one entry; the Done action also
     * checks isSelected on each entry before returning it.
     */
    private HashMap<String, Selectable> selectedItems;
    /**
     * Replaced on each non-empty keystroke, because a Timer cannot schedule new tasks once it has
     * been cancelled.
     */
    private Timer searchTimer;
    /**
     * Created with the activity, so runnables posted to it run on the thread that built the
     * activity rather than on the Timer's background thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        // Injection and view binding must finish first, because setUpList uses both the presenter
        // and the bound views.
        injectDependencies();
        setUpList();
    }

    private void injectDependencies() {
        getActivityComponent().inject(this);
        ButterKnife.bind(this);
        // Attached only after the bindings exist, so a response that arrives later finds the views
        // ready.
        presenter.attachView(this);
    }

    @SuppressLint("UseSparseArrays")
    private void setUpList() {
        setUpToolbar();

        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(new LinearLayoutManager(StudentListActivity.this));

        // Starts with no rows; rows arrive later through showStudents.
        adapter = new SelectMultiItemAdapter(this, new ArrayList<>());
        adapter.setListener(this);
        rv_list.setAdapter(adapter);

        selectedItems = new HashMap<>();
        // Items the caller had already chosen. Each goes through onItemSelected, so Done still
        // returns them even if their rows never load on this screen.
        ArrayList<Selectable> selectedItemList = getIntent().getParcelableArrayListExtra("param_selected_items");
        if (selectedItemList != null) {
            adapter.setSelectedItems(getIntent().getParcelableArrayListExtra("param_selected_items"));
            for (Selectable selectable : selectedItemList) {
                onItemSelected(selectable);
            }
        }

        setUpSearchView();

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Load the next page once the last item becomes visible
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires when the last adapter position is visible. The loading flag blocks
                // repeated scroll events from queuing duplicate page requests, and hasMore
                // turns false after a short page, which stops further paging.
                if ((layoutManager.findLastVisibleItemPosition() + 1) == layoutManager.getItemCount()) {
                    if ((!presenter.isLoading() && presenter.hasMore())) {
                        presenter.setLoading(true);
                        presenter.searchStudents(presenter.getStoredTutorId());
                    }
                }
            }
        });

        // Created before any typing, so the non-empty branch of onQueryTextChange can cancel it
        // without a null check.
        searchTimer = new Timer();
        // First page: offset 0 and no search query, because the presenter starts in that state.
        presenter.searchStudents(presenter.getStoredTutorId());
    }


    @Override
    public void showStudents(ArrayList<StudentBaseModel> students) {
        // Pages are appended, not replaced; reloadList clears the list first when a new search
        // should start over.
        if (this.students == null)
            this.students = new ArrayList<>();

        this.students.addAll(students);
        adapter.setItems(this.students);

        // The empty message follows the adapter's count, so it shows only when no page has
        // produced any rows.
        if (adapter.getItemCount() < 1) {
            tv_no_items.setVisibility(View.VISIBLE);
        } else {
            tv_no_items.setVisibility(View.GONE);
        }
    }


    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setUpSearchView() {
        // Gives the search field's inner plate a white background.
        search_view.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
        search_view.setOnSearchClickListener(v -> tv_search.setVisibility(View.GONE));
        // Returning false lets the SearchView carry out its normal close behaviour after the hint
        // label is shown again.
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
            public boolean onQueryTextChange(final String query) {
                // Clearing the text cancels any pending debounced search, so an older query cannot
                // run after the clear, then reloads the unfiltered list at once.
                if (TextUtils.isEmpty(query)) {
                    if (searchTimer != null) {
                        searchTimer.cancel();
                    }
                    presenter.setSearchQuery(null);
                    reloadList();
                } else {
                    // Debounce typing: search only after 500 ms without further changes
                    searchTimer.cancel();
                    // A fresh Timer is needed because the previous one was just cancelled. Each
                    // keystroke restarts the 500 ms wait, so typing "ann" quickly sends only
                    // "ann".
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The Timer task runs off the main thread, so the presenter call and
                            // the view update are handed to the handler.
                            handler.post(() -> {
                                presenter.setSearchQuery(query);
                                reloadList();
                            });
                        }
                    }, 500);
                }
                // Returning true marks each text change as handled by this listener.
                return true;
            }
        });
    }

    /**
     * Starts a new search from the top. For example, with 25 rows shown at offset 20, the rows are
     * cleared, the offset goes back to 0 and page one is requested with the current query.
     */
    private void reloadList() {
        if (students != null) {
            students.clear();
        }

        // Must come before the search, or the request would use the old offset and the old hasMore
        // value.
        presenter.resetPagination();
        presenter.searchStudents(presenter.getStoredTutorId());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        // Reuses a single-option menu and retitles its only item as the confirm action.
        menu.findItem(R.id.option_1).setTitle("Done");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.option_1) {
            // Gathers only the entries that still report isSelected.
            ArrayList<Selectable> selectedList = new ArrayList<>();
            for (Selectable selectable : selectedItems.values()) {
                if (selectable.isSelected()) {
                    selectedList.add(selectable);
                }
            }

            // With nothing chosen the screen stays open and shows a message instead of returning
            // an empty result.
            if (selectedList.size() > 0) {
                returnSelectedItems(selectedList);
            } else {
                showMessage("Select item(s) first !!");
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    private void returnSelectedItems(ArrayList<Selectable> selectedList) {
        Intent intent = new Intent();
        // Uses the same extra key that setUpList reads, so the caller can pass this list back in
        // to reopen the screen with these picks.
        intent.putParcelableArrayListExtra("param_selected_items", selectedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting an empty query goes through the text listener, which clears the stored search
        // and reloads the full list; the view is also collapsed.
        clearSearchView();
    }

    private void clearSearchView() {
        search_view.setQuery("", false);
        search_view.clearFocus();
        search_view.setIconified(true);
    }

    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        // Expands the search view only when it is collapsed; a tap while it is open does nothing.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching first makes the presenter's isAttached checks drop any response that is still
        // in flight.
        if (presenter != null)
            presenter.detachView();

        // Stops the search timer and drops debounced searches already posted but not yet run, so
        // they cannot reach the view after destroy.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onItemSelected(Selectable selectableItem) {
        // A repeated selection keeps the first stored instance for that id.
        if (!selectedItems.containsKey(selectableItem.getItemId())) {
            selectedItems.put(selectableItem.getItemId(), selectableItem);
        }
    }

    @Override
    public void onItemDeselected(Selectable selectableItem) {
        // Removal is by id, so it works even if a different instance with the same id is passed
        // in.
        if (selectedItems.containsKey(selectableItem.getItemId())) {
            selectedItems.remove(selectableItem.getItemId());
        }
    }

}
