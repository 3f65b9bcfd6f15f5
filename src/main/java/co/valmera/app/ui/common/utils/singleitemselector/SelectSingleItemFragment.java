/*
 * Shows a searchable single-choice list in a fragment and exposes the adapter's selection to its
 * host. newInstance packs the items and two flags into the arguments, and onCreateView reads them
 * back. setUp wires the search box, builds a SelectSingleItemAdapter over the items with previews
 * switched on by the test-selection flag, shows or hides the done bar, then fires the ready
 * callback. The fragment and adapter hold the same list object, so replaceItems and addItem edit
 * it in place and only notify the adapter. Typing filters through the adapter, an empty query
 * restores the full list, and pausing clears the search.
 */
package co.valmera.app.ui.common.utils.singleitemselector;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.callbacks.SimpleListener;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class SelectSingleItemFragment extends BaseFragment {

    public static final String TAG = SelectSingleItemFragment.class.getSimpleName();

    @BindView(R.id.search_view)
    SearchView search_view;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.tv_no_items)
    TextView tv_no_items;

    @BindView(R.id.ll_btn_done)
    LinearLayout ll_btn_done;

    private SelectSingleItemAdapter adapter;
    private ArrayList<Selectable> items;
    private boolean testSelection;
    private boolean showDoneButton;

    private SimpleListener readyCallback;
    private SimpleListener doneCallback;

    /**
     * The list must hold Selectable items, since onCreateView reads it back as
     * ArrayList<Selectable>; with isTestSelection true every item must also be a Topic.
     */
    public static SelectSingleItemFragment newInstance(ArrayList<? extends Parcelable> items, boolean isTestSelection, boolean showDoneButton) {
        SelectSingleItemFragment fragment = new SelectSingleItemFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("param_selectable_list", items);
        args.putBoolean("param_is_test_selection", isTestSelection);
        args.putBoolean("param_show_done_button", showDoneButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_item, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        items = getArguments().getParcelableArrayList("param_selectable_list");
        testSelection = getArguments().getBoolean("param_is_test_selection");
        showDoneButton = getArguments().getBoolean("param_show_done_button");
        return view;
    }

    public void setReadyCallback(SimpleListener readyCallback) {
        this.readyCallback = readyCallback;
    }

    /**
     * Requires setUp to have run. The adapter is null before that.
     */
    public void setSelectionListener(SelectSingleItemAdapter.OnSelectionListener listener) {
        adapter.setOnSelectionListener(listener);
    }

    /**
     * Like setSelectionListener, this needs setUp to have run.
     */
    public void setPreviewListener(SelectSingleItemAdapter.OnPreviewListener listener) {
        adapter.setOnPreviewListener(listener);
    }

    /**
     * Unlike the listener setters, this and setReadyCallback only store a field and may be called
     * before setUp.
     */
    public void setDoneCallback(SimpleListener callback) {
        this.doneCallback = callback;
    }

    public void replaceItems(ArrayList<? extends Selectable> items) {
        // Clears and refills the list object shared with the adapter's allItems instead of
        // replacing the reference, so the adapter sees the new contents.
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    public void addItem(Selectable selectable) {
        // Index 0 puts the new item at the top of the full list.
        items.add(0, selectable);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    private void updateEmptyState() {
        // Checks the full shared list, not the filtered rows, so the label stays hidden when only
        // a query matches nothing.
        if(items.size() == 0) {
            tv_no_items.setVisibility(View.VISIBLE);
        } else {
            tv_no_items.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setUp(View view) {
        setupSearch();
        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SelectSingleItemAdapter(getActivity(), items);
        // Must come before setAdapter, because each row holder reads showPreview when it is
        // created.
        adapter.setShowPreview(testSelection);
        rv_list.setAdapter(adapter);

        updateEmptyState();

        if(showDoneButton) {
            ll_btn_done.setVisibility(View.VISIBLE);
        } else {
            ll_btn_done.setVisibility(View.GONE);
        }

        // Fired last so the callback can call selectItem, getSelectedItem or the listener setters
        // with the adapter in place.
        if(readyCallback != null) {
            readyCallback.onEvent();
        }
    }

    public void selectItem(Selectable selectable) {
        // Calls before setUp are dropped, not queued.
        if(adapter != null) {
            adapter.selectItem(selectable);
        }
    }

    public void clearSelection() {
        // Same guard as selectItem: before setUp the call does nothing.
        if(adapter != null) {
            adapter.clearSelection();
        }
    }

    /**
     * Unlike selectItem, this has no guard and requires setUp to have run.
     */
    public Selectable getSelectedItem() {
        return adapter.getSelectedItem();
    }

    private void setupSearch() {
        search_view.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
        search_view.setOnSearchClickListener(v -> tv_search.setVisibility(View.GONE));
        search_view.setOnCloseListener(() -> {
            tv_search.setVisibility(View.VISIBLE);
            return false;
        });

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String queryText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String queryText) {

                // An empty query goes through showAllItems, pointing items back at the full list
                // instead of filtering with an empty string.
                if (TextUtils.isEmpty(queryText))
                    adapter.showAllItems();
                else
                    adapter.getFilter().filter(queryText);
                return true;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing on pause means the fragment returns with an unfiltered list and a collapsed
        // search box.
        clearSearch();
    }

    @OnClick({R.id.b_done,})
    public void onDoneClicked() {
        // Does nothing until setDoneCallback is called.
        if(doneCallback != null) {
            doneCallback.onEvent();
        }
    }

    private void clearSearch() {
        // setQuery fires onQueryTextChange with an empty string, which calls showAllItems; false
        // sends no submit.
        search_view.setQuery("", false);
        search_view.clearFocus();
        search_view.setIconified(true);
    }

    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        // Only expands a collapsed SearchView; tv_search hides while the query field is open and
        // comes back through the close listener.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }
}
