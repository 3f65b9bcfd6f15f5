/*
 * Shows a list of resource items as cards in a RecyclerView and passes play, delete and
 * active-toggle actions to a ResourceActionListener. setResourceItems replaces the adapter's own
 * list and redraws every row. onBindViewHolder fills each row from its item, using the presenter
 * to format tags and duration, and the constructor flags decide whether the options strip and the
 * active toggle appear. Clicks look up the item by adapter position. The options click opens a
 * popup menu whose choices are forwarded to the listener.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class ResourcesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Decides whether each row's ll_video_options strip is shown.
     */
    private boolean showOptions;
    private boolean selectable;
    /**
     * When true, the menu has no active/inactive entry and tv_inactive is left untouched during
     * binding.
     */
    private boolean readOnly;

    /**
     * The adapter owns this list: it is never replaced, only cleared and refilled from the
     * caller's list.
     */
    private ArrayList<ResourceItem> resourceItems;
    private Context context;
    private ResourceActionListener listener;
    /**
     * Used only for formatTags and formatDuration while binding a row.
     */
    private ResourcesMvpPresenter<ResourcesView> formatter;

    private int sortOrder;

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Each constant's number gives both the label shown to the user and the sort key sent to the
     * API. NAME (4) gives "Name" and "title"; RECENTLY_ADDED (5) gives "Recently Added" and
     * "createdAt". Any value other than 4 falls to the second branch.
     */
    public enum SortOrder {
        NAME(4),
        RECENTLY_ADDED(5);

        private int value;
        SortOrder(int value) { this.value =value; }

        public int getValue() { return value; }

        @Override
        public String toString() {
            return value==4 ? "Name" : "Recently Added";
        }

        public String getApiKeyValue() {
            return value==4 ? "title" : "createdAt";
        }

    }

    public ResourcesAdapter(Context context, boolean showOptions, boolean selectable, boolean readOnly, ResourcesMvpPresenter<ResourcesView> formatter, ResourceActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.formatter = formatter;
        this.showOptions = showOptions;
        this.selectable = selectable;
        this.readOnly = readOnly;
        resourceItems = new ArrayList<>();
    }

    /**
     * Copying keeps later changes to the caller's list out of the adapter. A null list throws in
     * addAll after clear has run, so the adapter is left empty.
     */
    void setResourceItems(ArrayList<ResourceItem> list) {
        resourceItems.clear();
        resourceItems.addAll(list);
        notifyDataSetChanged();
    }

    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public int getItemCount() {
        return resourceItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies the parent's layout params but leaves attaching to the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_resources, parent, false);
        return new ResourceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ResourceItemViewHolder resourceItemViewHolder = (ResourceItemViewHolder) holder;

        // Rows map one to one onto the list, as in onPlayResourceVideoClicked and
        // onResourceOptionsClicked. Otherwise a click opens a different item from the one shown.
        final ResourceItem item = resourceItems.get(position);

        // A black placeholder shows while the thumbnail loads or when there is no URL.
        ImageLoaderUtils.loadImage(resourceItemViewHolder.iv_video_thumbnail, item.getThumbnailUrl(),new ColorDrawable(ContextCompat.getColor(context, R.color.black)));

        resourceItemViewHolder.tv_video_title.setText(item.getTitle());

        // TextUtils.isEmpty treats null and "" the same, so a row with no creator name hides the
        // "by" line.
        if(TextUtils.isEmpty(item.getCreatedByName())) {
            resourceItemViewHolder.tv_video_by.setVisibility(View.GONE);
        }
        else {
            resourceItemViewHolder.tv_video_by.setVisibility(View.VISIBLE);
            resourceItemViewHolder.tv_video_by.setText("by "+item.getCreatedByName());
        }

        String tags = formatter.formatTags(item.getTags());

        // An empty result from formatTags shows the fixed text "No tags added" instead of a blank
        // line.
        if(android.text.TextUtils.isEmpty(tags)){
            resourceItemViewHolder.tv_tags.setText("No tags added");
        }
        else {
            resourceItemViewHolder.tv_tags.setText(tags);
        }

        // Holders are recycled, so each branch sets both badges. A live item shows only the live
        // label. Any other item shows a formatted duration when one is present and hides the live
        // label.
        if(item.getIsLive()==AppConstants.YesNo.YES.getValue()){
            resourceItemViewHolder.tv_video_live.setVisibility(View.VISIBLE);
            resourceItemViewHolder.tv_video_duration.setVisibility(View.GONE);
        }
        else {
            if(TextUtils.isEmpty(item.getDuration())) {
                resourceItemViewHolder.tv_video_duration.setVisibility(View.GONE);
            }
            else {
                resourceItemViewHolder.tv_video_duration.setText(formatter.formatDuration(item.getDuration()));
                resourceItemViewHolder.tv_video_duration.setVisibility(View.VISIBLE);
            }

            resourceItemViewHolder.tv_video_live.setVisibility(View.GONE);
        }

        if(!readOnly) {
            if (item.getIsHidden() == AppConstants.YesNo.YES.getValue()) {
                resourceItemViewHolder.tv_inactive.setVisibility(View.VISIBLE);
            } else {
                resourceItemViewHolder.tv_inactive.setVisibility(View.GONE);
            }
        }

        if(showOptions) {
            resourceItemViewHolder.ll_video_options.setVisibility(View.VISIBLE);
        }
        else {
            resourceItemViewHolder.ll_video_options.setVisibility(View.GONE);
        }

        // The footer appears only under the last row: with three items, position 2 shows it and
        // positions 0 and 1 hide it.
        if(position==resourceItems.size()-1)
            resourceItemViewHolder.common_layout_footer.setVisibility(View.VISIBLE);
        else
            resourceItemViewHolder.common_layout_footer.setVisibility(View.GONE);

    }

    /**
     * Builds a popup anchored at the options icon. The active/inactive entry comes first (unless
     * readOnly), then a single-option menu resource whose item is retitled "Delete".
     */
    private void showOptionsMenu(final ResourceItem resourceItem, View view) {

        PopupMenu popup = new PopupMenu(context,view);

        // 141 is the id of the active/inactive toggle item
        if(!readOnly) {
            // Only the NO value counts as visible, so any other isHidden value offers "Make
            // Active".
            if (resourceItem.getIsHidden() == AppConstants.YesNo.NO.getValue())
                popup.getMenu().add(Menu.NONE,141, Menu.NONE,"Make InActive");
            else
                popup.getMenu().add(Menu.NONE,141, Menu.NONE,"Make Active");
        }

        popup.getMenuInflater().inflate(R.menu.menu_single_option,popup.getMenu());
        popup.getMenu().findItem(R.id.option_1).setTitle("Delete");

        // Returning true marks every click as handled; with no listener set, the menu simply
        // closes.
        popup.setOnMenuItemClickListener(item -> {

            if(item.getItemId() == R.id.option_1) {
                if(listener!=null) {
                    listener.onDeleteClicked(resourceItem);
                }
            }
            else if(item.getItemId() == 141) {
                if(listener!=null) {
                    listener.onToggleActiveClicked(resourceItem);
                }
            }

            return true;
        });

        popup.show();
    }


    /**
     * Inner class so it can reach listener, resourceItems and context. Its fields are filled in
     * the constructor and must exist before onBindViewHolder uses them.
     */
    class ResourceItemViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_video_thumbnail)
        ImageView iv_video_thumbnail;

        @BindView(R.id.tv_video_duration)
        TextView tv_video_duration;

        @BindView(R.id.tv_inactive)
        TextView tv_inactive;

        @BindView(R.id.tv_video_live)
        TextView tv_video_live;

        @BindView(R.id.tv_video_title)
        TextView tv_video_title;

        @BindView(R.id.tv_video_by)
        TextView tv_video_by;

        @BindView(R.id.iv_tag)
        ImageView iv_tag;

        @BindView(R.id.tv_tags)
        TextView tv_tags;

        @BindView(R.id.iv_video_options)
        ImageView iv_video_options;

        @BindView(R.id.ll_video_options)
        LinearLayout ll_video_options;

        @BindView(R.id.common_layout_footer)
        View common_layout_footer;


        ResourceItemViewHolder(View itemView) {
            super(context,itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.iv_video_thumbnail, R.id.card_view})
        public void onPlayResourceVideoClicked() {
            // -1 is RecyclerView.NO_POSITION, returned while the row is removed or its position is
            // pending. Such clicks are dropped instead of indexing the list with -1.
            if(listener!=null && getAdapterPosition()!=-1) {
                listener.onPlayClicked(resourceItems.get(getAdapterPosition()));
            }
        }


        @OnClick(R.id.iv_video_options)
        public void onResourceOptionsClicked() {
            if(listener!=null && getAdapterPosition()!=-1) {
                // Same guard and position as the play click, so the menu acts on the bound item.
                showOptionsMenu(resourceItems.get(getAdapterPosition()), iv_video_options);
            }
        }

    }


    /**
     * Each callback receives the item from the list; the adapter itself never changes an item or
     * the list in response.
     */
    public interface ResourceActionListener {

        void onPlayClicked(ResourceItem resourceItem);

        void onDeleteClicked(ResourceItem resourceItem);

        void onToggleActiveClicked(ResourceItem resourceItem);
    }


}
