/*
 * Shows ResourceItem rows in a RecyclerView, narrows them by tag selection or title prefix, and
 * reorders them by name or creation value. allItems is the list given to the constructor, and
 * displayedItems is what the adapter shows. Both filters rebuild displayedItems from allItems,
 * while sortBy reorders displayedItems in place. Row labels and option visibility come from the
 * ResourcesMvpPresenter or, when that is null, the folder presenter, so one of the two setters
 * must run before rows bind. Taps and popup choices go to an OnResourceActionListener, except Copy
 * link, which copies the item's URL.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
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

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsPresenter;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsView;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class VideoResourceAdapter extends RecyclerView.Adapter<VideoResourceAdapter.ViewHolder> {

    /**
     * onListUpdated follows every filter and every recognised sort; onResultsChanged is sent only
     * by filterByTags; the two request methods come from the popup menu.
     */
    public interface OnResourceActionListener {
        void onListUpdated();

        void onResourceClicked(ResourceItem item);

        void onResultsChanged(boolean hasResults);

        void onDeleteRequested(ResourceItem resourceItem);

        void onToggleActiveRequested(ResourceItem resourceItem);
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * Read by getItemCount, onBindViewHolder and the click handlers; when no filter has built a
     * new list, it is the same object as allItems.
     */
    private ArrayList<ResourceItem> displayedItems;
    /**
     * Source for both filters; never reassigned after construction, but sortBy reorders it in
     * place when displayedItems is the same object.
     */
    private ArrayList<ResourceItem> allItems;
    /**
     * Last query given to filterByTitle; while it is non-null, onBindViewHolder highlights the
     * query inside each title.
     */
    private String searchQuery = null;
    private ResourcesMvpPresenter<ResourcesView> presenter;
    private MultilevelFolderDetailsPresenter<MultilevelFolderDetailsView> folderPresenter;
    private OnResourceActionListener listener;
    private boolean filtered;
    /**
     * When true, binding leaves the inactive label untouched and the popup omits the active
     * toggle.
     */
    private boolean manageMode;

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
    }

    public void setPresenter(ResourcesMvpPresenter<ResourcesView> presenter) {
        this.presenter = presenter;
    }

    public void setFolderPresenter(MultilevelFolderDetailsPresenter<MultilevelFolderDetailsView> folderPresenter) {
        this.folderPresenter = folderPresenter;
    }


    /**
     * Example: tags [A selected, B not selected] with items X tagged A and Y tagged B give
     * displayedItems [X] and onResultsChanged(true). With no tag selected, matchTags returns
     * allItems, so everything shows and the result is true whenever allItems is non-empty. An
     * empty tag list restores allItems but reports false.
     */
    public void filterByTags(ArrayList<NameId> tags) {
        if (tags.size() > 0) {
            displayedItems = matchTags(tags);
            if (displayedItems.size() > 0) {
                if (listener != null) {
                    listener.onResultsChanged(true);
                }
            } else {
                if (listener != null) {
                    listener.onResultsChanged(false);
                }
            }
        } else {
            if (listener != null) {
                listener.onResultsChanged(false);
            }
            displayedItems = allItems;
        }
        // After this call getAdapterPosition gives NO_POSITION until the next layout, which the
        // click handlers check for.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onListUpdated();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_resources, parent, false));
    }

    /**
     * Holders are reused across positions, so each handler reads getAdapterPosition at click time
     * and looks the item up in the current displayedItems.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Whole-row tap; it is skipped when the position is unknown, such as right after a
            // data change.
            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION && listener != null) {
                    listener.onResourceClicked(displayedItems.get(getAdapterPosition()));
                }
            });
        }

        @OnClick({R.id.iv_video_thumbnail, R.id.card_view})
        public void onPlayResourceVideoClicked() {
            if (listener == null) return;
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                int pos = getAdapterPosition();
                listener.onResourceClicked(displayedItems.get(pos));
            }
        }

        @OnClick(R.id.iv_video_options)
        public void onResourceOptionsClicked() {
            if (listener == null) return;
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                int pos = getAdapterPosition();
                showOptionsMenu(displayedItems.get(pos), iv_video_options);
            }

        }
    }

    /**
     * Both fields share the given list without a copy, so a NAME or RECENT sort with no filter
     * active also reorders the caller's list.
     */
    public VideoResourceAdapter(Context context, ArrayList<ResourceItem> items) {
        this.displayedItems = items;
        this.allItems = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResourceItem item = displayedItems.get(position);

        ImageLoaderUtils.loadImage(holder.iv_video_thumbnail, item.getThumbnailUrl(), new ColorDrawable(ContextCompat.getColor(context, R.color.black)));
        holder.tv_video_title.setText(item.getTitle());
        // Highlight example: title "Algebra Basics" with query "alg" gives startPos 0 and endPos
        // 3, so "Alg" turns bold in colorPrimary. The search uses indexOf with Locale.US
        // lowercasing, so a match anywhere in the title is highlighted, and a title without the
        // query is shown plain.
        if (searchQuery != null) {
            int startPos = item.getTitle().toLowerCase(Locale.US).indexOf(searchQuery.toLowerCase(Locale.US));
            int endPos = startPos + searchQuery.length();
            if (startPos != -1) {
                Spannable spannable = new SpannableString(item.getTitle());
                // A single empty state set matches every view state, so the colour always applies.
                ColorStateList blueColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{context.getResources().getColor(R.color.colorPrimary)});
                // A null family and link colour and a size of -1 leave those as the TextView has
                // them; only the style and colour change.
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, blueColor, null);
                spannable.setSpan(highlightSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_video_title.setText(spannable);
            } else {
                holder.tv_video_title.setText(item.getTitle());
            }
        } else {
            holder.tv_video_title.setText(item.getTitle());
        }

        // An empty or null creator name hides the line instead of showing "by " alone.
        if (TextUtils.isEmpty(item.getCreatedByName())) {
            holder.tv_video_by.setVisibility(View.GONE);
        } else {
            holder.tv_video_by.setVisibility(View.VISIBLE);
            holder.tv_video_by.setText("by " + item.getCreatedByName());
        }

        // When presenter is null, folderPresenter must be set or this line throws; an empty or
        // null tag string shows the fallback text.
        String value = presenter == null ? folderPresenter.getTagNames(item.getTags()) : presenter.formatTags(item.getTags());
        if (TextUtils.isEmpty(value)) {
            holder.tv_tags.setText("No tags added");
        } else {
            holder.tv_tags.setText(value);
        }

        // Live items show the live label and hide the duration; other items show a formatted
        // duration only when the raw duration is non-empty.
        if (item.getIsLive() == AppConstants.YesNo.YES.getValue()) {
            holder.tv_video_live.setVisibility(View.VISIBLE);
            holder.tv_video_duration.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(item.getDuration())) {
                holder.tv_video_duration.setVisibility(View.GONE);
            } else {
                if (presenter != null)
                    holder.tv_video_duration.setText(presenter.formatDuration(item.getDuration()));
                else
                    holder.tv_video_duration.setText(folderPresenter.formatDuration(item.getDuration()));
                holder.tv_video_duration.setVisibility(View.VISIBLE);
            }
            holder.tv_video_live.setVisibility(View.GONE);
        }

        // In manage mode, the inactive label keeps whatever visibility the layout or an earlier
        // bind of this recycled holder gave it.
        if (!manageMode) {
            if (item.getIsHidden() == AppConstants.YesNo.YES.getValue()) {
                holder.tv_inactive.setVisibility(View.VISIBLE);
            } else {
                holder.tv_inactive.setVisibility(View.GONE);
            }
        }

        // The options area is shown only when the active presenter reports a tutor.
        if (presenter != null) {
            if (presenter.isTutor()) {
                holder.ll_video_options.setVisibility(View.VISIBLE);
            } else {
                holder.ll_video_options.setVisibility(View.GONE);
            }
        } else {
            if (folderPresenter.isTutor()) {
                holder.ll_video_options.setVisibility(View.VISIBLE);
            } else {
                holder.ll_video_options.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    /**
     * Keeps items whose lowercased title starts with the lowercased query, using the default
     * locale rather than Locale.US. For example, "al" keeps "Algebra" and "algorithms" but drops
     * "Basic Algebra". The filter runs over allItems, so any tag filter is dropped, and it never
     * calls onResultsChanged. A null query restores allItems and turns off highlighting.
     */
    public void filterByTitle(String query) {
        searchQuery = query;
        if (query != null) {
            ArrayList<ResourceItem> filteredList = new ArrayList<>();
            for (ResourceItem item : allItems) {
                if (item.getTitle().toLowerCase().startsWith(query.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            displayedItems = filteredList;
        } else {
            displayedItems = allItems;
        }
        notifyDataSetChanged();

        if (listener != null) {
            listener.onListUpdated();
        }
    }

    /**
     * Sorts displayedItems in place. A mode other than NAME or RECENT leaves the order alone and
     * sends no update, and a null mode throws from the switch. When a filter has built its own
     * list, only that list is reordered, so clearing the filter restores allItems' order.
     */
    public void sortBy(String mode) {
        switch (mode) {
            case "NAME":
                Collections.sort(displayedItems, new Comparator<ResourceItem>() {
                    @Override
                    public int compare(ResourceItem o1, ResourceItem o2) {
                        return compareByName(o1,o2);
                    }

                    public int compareByName(ResourceItem left, ResourceItem right) {
                        // Ascending by title, ignoring case; a null title on either side throws.
                        return left.getTitle().compareToIgnoreCase(right.getTitle());
                    }
                });
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onListUpdated();
                }
                break;

            case "RECENT":

                // Descending by getCreatedAt() compareTo, so the largest value comes first. A null
                // creation value on either side throws.
                Collections.sort(displayedItems, new Comparator<ResourceItem>() {
                    @Override
                    public int compare(ResourceItem o1, ResourceItem o2) {
                        return compareByDate(o1,o2);
                    }
                    public int compareByDate(ResourceItem left, ResourceItem right) {
                        return right.getCreatedAt().compareTo(left.getCreatedAt());
                    }


                });
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onListUpdated();
                }
                break;
        }
    }

    /**
     * Every callback is null-checked, so the adapter runs without a listener, but row taps then do
     * nothing and the options popup is never shown.
     */
    public void setListener(OnResourceActionListener listener) {
        this.listener = listener;
    }

    /**
     * Menu order is the active toggle (skipped in manage mode), then Copy link, then the item
     * inflated from menu_single_option and retitled Delete; the ids 141 and 151 added here must
     * match the checks in the click handler.
     */
    private void showOptionsMenu(ResourceItem item, View iv_view_all) {
        PopupMenu popup = new PopupMenu(context, iv_view_all);
        if (!manageMode) {
            // A hidden value of NO offers to make the item inactive; any other value offers to
            // make it active.
            if (item.getIsHidden() == AppConstants.YesNo.NO.getValue()) {
                popup.getMenu().add(Menu.NONE, 141, Menu.NONE, "Make InActive");
            } else {
                popup.getMenu().add(Menu.NONE, 141, Menu.NONE, "Make Active");
            }
        }
        popup.getMenu().add(Menu.NONE, 151, Menu.NONE, "Copy link");
        popup.getMenuInflater().inflate(R.menu.menu_single_option, popup.getMenu());
        popup.getMenu().findItem(R.id.option_1).setTitle("Delete");
        popup.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.option_1) {
                // make call to delete
                if (listener != null) {
                    listener.onDeleteRequested(item);
                }
            } else if (menuItem.getItemId() == 141) {
                if (listener != null) {
                    listener.onToggleActiveRequested(item);
                }
            } else if (menuItem.getItemId() == 151) {
                AppConstants.logMessage("Video link copied");
                AppConstants.showToast(context, "Video link copied");
                CommonUtils.copyToClipboard(context, item.getUrl());
            }
            return true;
        });
        popup.show();
    }

    /**
     * Returns every item that has at least one selected tag's id, in allItems order, or allItems
     * itself when no tag is selected. Example: tags [A id 1 selected, B id 2 not selected] with
     * items X {1}, Y {2} and Z {} give [X]; if A is also unselected, the result is allItems. An
     * empty allItems returns allItems.
     */
    private ArrayList<ResourceItem> matchTags(ArrayList<NameId> tags) {
        ArrayList<ResourceItem> requiredItems = new ArrayList<>();
        boolean selectionFound = false;

        // For loop to check each video
        itemLoop:
        for (int j = 0; j < allItems.size(); j++) {
            // For loop to check selected tags of each video
            for (int k = 0; k < tags.size(); k++) {
                // To ensure if selection is to be applied only when user has selected tags
                if (tags.get(k).isSelected()) {
                    selectionFound = true;
                }

                // Once an item is added, the search moves on to the next item, so it is added
                // only once.
                for (int m = 0; m < allItems.get(j).getTags().size(); m++) {
                    // Ids are compared with ==, and a matching tag only counts while it is
                    // selected, so matching an unselected tag adds nothing.
                    if (allItems.get(j).getTags().get(m).getId() == tags.get(k).getId()) {
                        if (tags.get(k).isSelected()) {
                            requiredItems.add(allItems.get(j));
                            filtered = true;
                            continue itemLoop;
                        }
                    }
                }

            }
        }

        // If user has applied the tag apply the changes else show all items
        if (selectionFound) {
            return requiredItems;
        } else {
            return allItems;
        }
    }

}
