/*
 * Backs a single-choice, searchable RecyclerView list. It keeps two list references: allItems, the
 * full list, and items, what is shown. Both start as the same list; the filter swaps items for a
 * new filtered list, and showAllItems points it back at allItems. The selection is stored only as
 * selectedId, so it survives filtering, and bindItem paints the green marker on whichever shown
 * row has that id. Row taps set selectedId and notify the selection listener, and preview taps
 * also select the row before handing its Topic to the preview listener.
 */
package co.valmera.app.ui.common.utils.singleitemselector;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.tests.Topic;
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.List;

public class SelectSingleItemAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The rows currently shown: either allItems itself or a filtered list produced by the filter.
     */
    private ArrayList<Selectable> items;
    private ArrayList<Selectable> allItems;
    private Context context;
    private OnSelectionListener selectionListener;
    private OnPreviewListener previewListener;

    /**
     * Id of the chosen item, or null when nothing is chosen; rows are matched by equals, so two
     * items sharing an id both show as selected.
     */
    private String selectedId;
    /**
     * Read when each holder is created and each row is bound; when true every item must be a
     * Topic, since both places cast to it.
     */
    private boolean showPreview;
    private Filter filter;

    public SelectSingleItemAdapter(Context context, ArrayList<Selectable> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    /**
     * Undoes any filter by pointing back at the full list, once the searches still queued on the
     * filter are done.
     */
    public void showAllItems() {
        getFilter().filter(null, count -> {
            items = allItems;
            notifyDataSetChanged();
        });
    }

    class SelectItemViewHolder extends BaseViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.rl_selected)
        RelativeLayout rl_selected;

        @BindView(R.id.tv_preview)
        TextView tv_preview;

        SelectItemViewHolder(View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            // showPreview is read once per holder here; bindItem also sets the visibility on every
            // bind.
            if(!showPreview) {
                tv_preview.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            int index = getAdapterPosition();
            // getAdapterPosition is NO_POSITION while a change is pending, in which case the tap
            // is ignored.
            if(index != RecyclerView.NO_POSITION) {
                rl_selected.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_green));
                // The id comes from items, the shown list, so tapping row 0 of a filtered list
                // selects that filtered item, not the first item of allItems.
                selectedId = items.get(index).getItemId();
                // Repaints every row, which clears the marker on the previously chosen one.
                notifyDataSetChanged();
                if(selectionListener != null) {
                    selectionListener.onSelected(selectedId);
                }
            }
        }

        @OnClick(R.id.tv_preview)
        public void onPreviewClicked() {
            if(previewListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Only valid when items hold Topic objects, as they must whenever showPreview is
                // on.
                Topic topic = (Topic) items.get(getAdapterPosition());
                if(!TextUtils.isEmpty(topic.getPreviewUrl())) {
                    // Passing null selects this row through the same path as a row tap before the
                    // preview opens.
                    onClick(null);
                    previewListener.onPreview(topic);
                } else {
                    // An item without a preview URL shows a toast and stays unselected.
                    showToast("Test preview not available !!");
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public SelectItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Two row layouts, chosen by showPreview, so setShowPreview must be called before any row
        // is created.
        if(showPreview) {
            view = LayoutInflater.from(context).inflate(R.layout.item_select_single_topic, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_select_single, parent, false);
        }
        return new SelectItemViewHolder(view);
    }

    public void selectItem(Selectable selectable) {
        selectedId = selectable.getItemId();
        notifyDataSetChanged();
    }

    void clearSelection() {
        selectedId = null;
        notifyDataSetChanged();
    }

    public Selectable getSelectedItem() {
        Selectable selectedItem = null;
        // Searches allItems, not items, so the choice is found even when the current filter hides
        // it; a null selectedId matches nothing and gives null.
        for(Selectable selectable : allItems) {
            if(selectable.getItemId().equals(selectedId)) {
                selectedItem = selectable;
                break;
            }
        }
        return selectedItem;
    }

    public void setOnSelectionListener(OnSelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setOnPreviewListener(OnPreviewListener listener) {
        this.previewListener = listener;
    }

    public void setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        bindItem((SelectItemViewHolder) itemHolder, position);
    }

    public void bindItem(SelectItemViewHolder viewHolder, int position) {
        viewHolder.tv_name.setText(items.get(position).getItemName());

        // With selectedId equal to this row's id the marker is green, otherwise white with a gray
        // outline; a null selectedId paints every row white.
        if(selectedId != null && selectedId.equals(items.get(position).getItemId())) {
            viewHolder.rl_selected.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_green));
        } else {
            viewHolder.rl_selected.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_filled_white_gray_outline));
        }

        if(showPreview) {
            viewHolder.tv_preview.setVisibility(View.VISIBLE);
            // Link color marks Topics that have a preview URL, secondary-text gray marks those
            // without.
            if(!TextUtils.isEmpty(((Topic) items.get(position)).getPreviewUrl())) {
                viewHolder.tv_preview.setTextColor(ContextCompat.getColor(context, R.color.link));
            } else {
                viewHolder.tv_preview.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
            }
        } else {
            viewHolder.tv_preview.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so it drops to zero when a query matches nothing.
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // One Filter is created lazily and reused, so successive queries queue on the same filter
        // in order.
        if (filter == null) filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<Selectable> filteredList = new ArrayList<Selectable>();

                // performFiltering runs off the main thread; this fallback fills allItems only if
                // the constructor was given null.
                if(allItems == null) {
                    allItems = items;
                }

                // A null constraint leaves results.values null, which publishResults treats as
                // keep the current rows; showAllItems relies on this. With a query, names are
                // matched by CommonUtils.containsIgnoreCase, and an empty match list still
                // replaces items, so nothing is shown.
                if (constraint != null) {
                    if (allItems != null && allItems.size() > 0) {
                        for (final Selectable item : allItems) {
                            if (CommonUtils.containsIgnoreCase(item.getItemName(), String.valueOf(constraint)))
                                filteredList.add(item);
                        }
                    }
                    results.values = filteredList;
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread and only ever replaces items, never allItems.
                if (results.values != null) {
                    items = (ArrayList<Selectable>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
        return filter;
    }

    public interface OnPreviewListener {
        void onPreview(Topic topic);
    }

    public interface OnSelectionListener {
        void onSelected(String itemId);
    }
}
