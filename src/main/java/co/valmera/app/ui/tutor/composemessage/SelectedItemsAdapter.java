/*
 * Shows Selectable items as capsules in a RecyclerView, each with a remove icon.
 * onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and bindItem. Tapping a
 * row's icon removes that item, tells the optional listener and redraws every row. The
 * constructor's list is held by reference, so replaceItems and removals change it for the caller
 * too.
 */
package co.valmera.app.ui.tutor.composemessage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.app.ui.base.Selectable;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class SelectedItemsAdapter extends RecyclerView.Adapter {

    private ArrayList<Selectable> items;
    private Context context;
    private OnItemRemovedListener onItemRemovedListener;
    private boolean canRemove;

    public SelectedItemsAdapter(Context context, ArrayList<Selectable> items, boolean canRemove) {
        this.context = context;
        this.items = items;
        this.canRemove = canRemove;
    }

    /**
     * Keeps the same list object and copies the new contents into it; notifyDataSetChanged then
     * rebinds every row.
     */
    public void replaceItems(ArrayList<Selectable> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemRemovedListener(OnItemRemovedListener onItemRemovedListener) {
        this.onItemRemovedListener = onItemRemovedListener;
    }

    public SelectedItemsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedItemsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_capsule_click_to_remove, parent, false));
    }

    /**
     * With canRemove true, the icon hides only when one item remains, so the last item cannot be
     * removed. For example, with 3 items every row shows it; after two removals the single row
     * hides it. With canRemove false, it is always hidden.
     */
    public void bindItem(SelectedItemsViewHolder holder, int i) {
        holder.tv_name.setText(items.get(i).getItemName());
        if(canRemove){
            if (items.size() == 1) {
                holder.iv_remove.setVisibility(View.GONE);
            } else {
                holder.iv_remove.setVisibility(View.VISIBLE);
            }
        }else{
            holder.iv_remove.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns SelectedItemsViewHolder.
        this.bindItem((SelectedItemsViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    /**
     * An inner class, so it can reach the adapter's context, items and listener.
     */
    class SelectedItemsViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_remove)
        ImageView iv_remove;

        @BindView(R.id.tv_name)
        TextView tv_name;

        SelectedItemsViewHolder(View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_remove)
        public void onRemoveItemClicked() {

            int position = getAdapterPosition();

            // getAdapterPosition gives NO_POSITION while the row is detached from current adapter
            // data; such taps are ignored.
            if (position != RecyclerView.NO_POSITION) {

                Selectable selectedItemRemoved = items.remove(position);

                if (onItemRemovedListener != null)
                    onItemRemovedListener.onItemRemoved(selectedItemRemoved);

                // A full refresh rebinds the remaining rows too, so their icons hide as soon as a
                // single item is left.
                notifyDataSetChanged();
            }
        }
    }

    public interface OnItemRemovedListener {

        void onItemRemoved(Selectable selectable);
    }
}
