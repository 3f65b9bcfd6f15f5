/*
 * Backs a RecyclerView list of Selectable items that the user switches on and off, with filtering
 * by name. items is the list on display and allItems is the unfiltered set. selectedItems maps
 * item id to item, and bindItem copies it onto each item's selected flag whenever the map is
 * non-empty. Taps, selectAll and deselectAll change the item flag and the map together, report
 * each change to the SelectionListener and rebind the whole list. Filtering snapshots allItems on
 * the Filter's worker thread under the adapter's lock, which setItems also holds.
 */
package co.valmera.app.ui.common.utils.multiitemselector;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.ui.base.Selectable;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.List;

public class SelectMultiItemAdapter extends RecyclerView.Adapter implements Filterable {

    private Context context;
    private SelectionListener listener;
    private ArrayList<Selectable> items;
    /**
     * Starts as the same list object as items, and as the caller's own list rather than a copy;
     * the two separate only after a filter result replaces items.
     */
    private ArrayList<Selectable> allItems;
    private Selectable lockedItem;
    /**
     * Keyed by getItemId, so two items with the same id share one entry.
     */
    private ArrayMap<String, Selectable> selectedItems;
    private Filter filter;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((SelectItemViewHolder) viewHolder, position);
    }

    public SelectMultiItemAdapter(Context context, ArrayList<Selectable> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        selectedItems = new ArrayMap<>();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Synchronized with the filter's snapshot of allItems so the filter never copies a
     * half-rewritten list; while items and allItems are still one list, the second clear and
     * addAll simply rebuild it with the same contents.
     */
    public synchronized void setItems(ArrayList<? extends Selectable> items) {
        this.items.clear();
        this.items.addAll(items);
        if (allItems != null) {
            allItems.clear();
            allItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Acts only on the visible, possibly filtered items and fires the listener once for each item
     * that changes; with three visible items of which one is already selected, two onItemSelected
     * calls follow.
     */
    public void selectAll() {
        for (Selectable item : items) {
            if (!item.isSelected()) {
                item.setSelected(true);
                if (!selectedItems.containsKey(item.getItemId())) {
                    selectedItems.put(item.getItemId(), item);
                }
                if (listener != null)
                    listener.onItemSelected(item);
            }
        }
        notifyDataSetChanged();
    }

    public void deselectAll() {
        for (Selectable item : items) {
            if (item.isSelected()) {
                item.setSelected(false);
                if (selectedItems.containsKey(item.getItemId())) {
                    selectedItems.remove(item.getItemId());
                }
                if (listener != null)
                    listener.onItemDeselected(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * An empty input leaves the current map in place, so this call cannot clear a selection.
     */
    public void setSelectedItems(ArrayList<Selectable> _selectedItems) {
        final ArrayMap<String, Selectable> newSelectedItems = new ArrayMap<>();
        for (Selectable selectable : _selectedItems) {
            newSelectedItems.put(selectable.getItemId(), selectable);
        }
        if (newSelectedItems.size() > 0)
            this.selectedItems = newSelectedItems;
    }

    public ArrayList<Selectable> getAllItems() {
        return allItems;
    }

    public SelectItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_single, parent, false);
        return new SelectItemViewHolder(view);
    }

    public void bindItem(SelectItemViewHolder viewHolder, int position) {
        Selectable item = items.get(position);
        viewHolder.tv_name.setText(item.getItemName());

        // A non-empty map overrides the item's own flag; with an empty map the item keeps its
        // flag, so items that arrive pre-selected still show as selected.
        if (selectedItems != null && selectedItems.size() > 0)
            item.setSelected(selectedItems.containsKey(item.getItemId()));

        if (lockedItem != null && item.getItemId().equals(lockedItem.getItemId())) {
            viewHolder.rl_selected.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_green));
            viewHolder.rl_selected.setEnabled(false);
        } else {
            if (items.get(position).isSelected()) {
                viewHolder.rl_selected.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_green));
            } else {
                viewHolder.rl_selected.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_white_gray_outline));
            }
            viewHolder.rl_selected.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<Selectable> cvpairs = new ArrayList<>();
                ArrayList<Selectable> source;
                synchronized (SelectMultiItemAdapter.this) {
                    // allItems is copied under the lock, so a setItems call running at the same
                    // time cannot change the list being scanned.
                    if (allItems == null)
                        allItems = items;
                    source = new ArrayList<>(allItems);
                }

                // A null constraint leaves results.values null, which publishResults treats as
                // keeping the current list.
                if (constraint != null) {
                    if (source.size() > 0) {
                        for (final Selectable pair : source) {
                            if (CommonUtils.containsIgnoreCase(pair.getItemName(), String.valueOf(constraint)))
                                cvpairs.add(pair);
                        }
                    }
                    results.values = cvpairs;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    // The matches replace items while allItems stays whole, so the next query
                    // filters the full set again.
                    items = (ArrayList<Selectable>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
        return filter;
    }

    class SelectItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rl_selected)
        RelativeLayout rl_selected;

        SelectItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to a list position, for example
            // during an update, so the tap is ignored.
            if (pos != RecyclerView.NO_POSITION) {
                Selectable selectable = items.get(pos);
                if ((lockedItem == null) ||
                        !selectable.getItemId().equals(lockedItem.getItemId())) {
                    // The background changes at once as feedback, and notifyDataSetChanged then
                    // rebinds every row from the updated map.
                    boolean selected = selectable.isSelected();
                    selectable.setSelected(!selected);
                    if (selected) {
                        rl_selected.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_white_gray_outline));

                        if (listener != null)
                            listener.onItemDeselected(selectable);
                        if (selectedItems.containsKey(selectable.getItemId()))
                            selectedItems.remove(selectable.getItemId());
                    } else {
                        rl_selected.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_green));
                        if (listener != null)
                            listener.onItemSelected(selectable);
                        if (!selectedItems.containsKey(selectable.getItemId()))
                            selectedItems.put(selectable.getItemId(), selectable);
                    }
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Called once for each actual change, whether from a tap or from selectAll or deselectAll.
     */
    public interface SelectionListener {
        void onItemSelected(Selectable selectable);
        void onItemDeselected(Selectable selectable);
    }

}
