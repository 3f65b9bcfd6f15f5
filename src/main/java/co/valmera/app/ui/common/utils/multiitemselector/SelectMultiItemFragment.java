/*
 * Shows a searchable, multi-select list of Selectable items inside a fragment. newInstance packs
 * the list, an optional done-button label and a done-button flag into the arguments, and
 * onCreateView reads the list and flag back. setUp then wires the search box, builds a
 * SelectMultiItemAdapter over the list, sets the empty-state label and done-bar visibility, and
 * fires the ready callback last. Methods that go through adapter, such as selectAll,
 * getSelectedItems or setOnPreviewListener, need setUp to have run, which the ready callback
 * signals. Typed queries filter the adapter, and pausing resets the search.
 */
package co.valmera.app.ui.common.utils.multiitemselector;

import android.os.Bundle;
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

import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.callbacks.SimpleListener;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class SelectMultiItemFragment extends BaseFragment {

    public static final String TAG = SelectMultiItemFragment.class.getSimpleName();

    @BindView(R.id.search_view)
    SearchView search_view;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.tv_no_items)
    TextView tv_no_items;

    @BindView(R.id.b_done)
    Button b_done;

    @BindView(R.id.ll_btn_done)
    LinearLayout ll_btn_done;

    private SelectMultiItemAdapter adapter;
    private ArrayList<Selectable> selectableList;
    private boolean showDoneButton;

    private SimpleListener readyCallback;
    private SimpleListener doneCallback;

    /**
     * The keys written here must match the ones read in onCreateView and setDoneText; a null or
     * empty label leaves the button with its layout text.
     */
    public static SelectMultiItemFragment newInstance(ArrayList<? extends Selectable> selectableList, String doneBtnLabel,
                                                      boolean showDoneButton) {
        SelectMultiItemFragment fragment = new SelectMultiItemFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("param_selectable_list", selectableList);
        args.putString("PARAM_DONE_TEXT", doneBtnLabel);
        args.putBoolean("param_show_done_button", showDoneButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_item, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        // setUp builds the adapter from this list and reads showDoneButton, so both must be
        // read here first.
        selectableList = getArguments().getParcelableArrayList("param_selectable_list");
        showDoneButton = getArguments().getBoolean("param_show_done_button");
        return view;
    }

    @Override
    protected void setUp(View view) {
        setupSearch();
        setDoneText();

        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SelectMultiItemAdapter(getActivity(), selectableList);
        rv_list.setAdapter(adapter);

        // Must follow setAdapter, because updateEmptyState reads the item count from adapter.
        updateEmptyState();

        if(showDoneButton) {
            ll_btn_done.setVisibility(View.VISIBLE);
        } else {
            ll_btn_done.setVisibility(View.GONE);
        }

        // Fired last, after adapter exists, so the callback may call adapter-backed methods such
        // as selectAll or setOnPreviewListener.
        if(readyCallback != null) {
            readyCallback.onEvent();
        }
    }

    private void setDoneText() {
        String doneBtnText = getArguments().getString("PARAM_DONE_TEXT");
        if(!TextUtils.isEmpty(doneBtnText)) {
            b_done.setText(doneBtnText);
        }
    }

    /**
     * The items of the adapter's getAllItems() that are selected. Throws NullPointerException if
     * called before setUp.
     */
    public ArrayList<Selectable> getSelectedItems() {
        ArrayList<Selectable> selected = new ArrayList<>();
        for (Selectable item : adapter.getAllItems()) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * Refills the fragment's list, hands the new items to the adapter and refreshes the empty
     * label; like the other adapter-backed methods it needs setUp to have run.
     */
    public void replaceItems(ArrayList<? extends Selectable> items) {
        selectableList.clear();
        selectableList.addAll(items);
        adapter.setItems(items);
        updateEmptyState();
    }

    public void addItem(Selectable selectable) {
        // Index 0 puts the new item at the top; the adapter is only told that its whole data set
        // changed.
        selectableList.add(0, selectable);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    public void selectAll() {
        adapter.selectAll();
    }

    public void deselectAll() {
        adapter.deselectAll();
    }

    /**
     * Requires setUp to have run, since adapter is null before that; callers can set it from the
     * ready callback.
     */
    public void setOnPreviewListener(SelectMultiItemAdapter.SelectionListener listener) {
        adapter.setListener(listener);
    }

    /**
     * Must be set before setUp runs, since setUp checks it once and never again.
     */
    public void setReadyCallback(SimpleListener readyCallback) {
        this.readyCallback = readyCallback;
    }

    public void setDoneCallback(SimpleListener doneCallback) {
        this.doneCallback = doneCallback;
    }

    private void updateEmptyState() {
        // Example: with zero adapter items the "no items" label shows; after addItem gives one
        // item it hides.
        if(adapter.getItemCount() < 1) {
            tv_no_items.setVisibility(View.VISIBLE);
        } else {
            tv_no_items.setVisibility(View.GONE);
        }
    }

    private void setupSearch() {
        search_view.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
        search_view.setOnSearchClickListener(v -> tv_search.setVisibility(View.GONE));
        // Returning false keeps the SearchView's own close handling, while the tv_search label
        // comes back.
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

                // A null or empty query filters with "", anything else filters with the typed
                // text; returning true marks the change handled.
                if (TextUtils.isEmpty(queryText))
                    adapter.getFilter().filter("");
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
        // Null until setDoneCallback is called, in which case taps on the done button do nothing.
        if(doneCallback != null) {
            doneCallback.onEvent();
        }
    }

    private void clearSearch() {
        // setQuery fires onQueryTextChange with an empty string, which resets the adapter's
        // filter; false sends no submit.
        search_view.setQuery("", false);
        search_view.clearFocus();
        search_view.setIconified(true);
    }

    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        // Only expands a collapsed SearchView, hiding the tv_search label while the query field is
        // open.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

}
