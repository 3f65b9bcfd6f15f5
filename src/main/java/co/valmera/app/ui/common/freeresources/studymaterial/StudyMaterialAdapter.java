/*
 * Shows study-material folders with their tags and owner, and supports name search with
 * highlighting, tag filtering, sorting by name or creation time, and an edit/delete menu.
 * allFolders and displayedFolders start as the same caller list. filterByName and applyTagFilter
 * point displayedFolders at a new filtered list or back at allFolders. The name and tag filters do
 * not combine, since each rebuilds from allFolders and replaces the other's result. Every change
 * method refreshes the rows and then calls listener.onDataChanged, while row taps and menu choices
 * pass the folder itself to FolderListener.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class StudyMaterialAdapter extends RecyclerView.Adapter<StudyMaterialAdapter.ViewHolder> {
    /**
     * Read while binding, so it affects only rows bound after it is set.
     */
    private boolean showOptions;

    public interface FolderListener {
        void onDataChanged();
        void onFolderClick(FolderModel folder);
        void onFolderDelete(FolderModel folder);
        void onFolderEdit(FolderModel folder);
    }

    private Context context;
    private ArrayList<FolderModel> allFolders;
    private ArrayList<FolderModel> displayedFolders;
    private LayoutInflater inflater;
    private FolderListener listener;
    /**
     * Set by filterByName and addFolders. While it is non-null, matching parts of folder names are
     * highlighted.
     */
    private String searchQuery = null;

    /**
     * The caller's list is kept by reference as both lists, so adding, clearing or sorting with no
     * filter active also changes the caller's list.
     */
    public StudyMaterialAdapter(Context context, ArrayList<FolderModel> folders, FolderListener listener) {
        this.displayedFolders = folders;
        this.allFolders = folders;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_study_material, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FolderModel folderModel = displayedFolders.get(position);
        // CommonUtils.joinNames turns the folder's tag list into the single line shown under the
        // name.
        holder.tv_tags.setText(CommonUtils.joinNames(folderModel.getTags()));
        holder.tv_folder_owner.setText(folderModel.getCreatedByName());
        if (searchQuery != null) {
            // For name "Physics Notes" and query "notes", start is 8 and end is 13, so "Notes" is
            // drawn bold in colorPrimary.
            int startIndex = folderModel.getName().toLowerCase(Locale.US).indexOf(searchQuery.toLowerCase(Locale.US));
            int endIndex = startIndex + searchQuery.length();

            if (startIndex != -1) {
                Spannable spannable = new SpannableString(folderModel.getName());
                ColorStateList blueColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{context.getResources().getColor(R.color.colorPrimary)});
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, blueColor, null);
                spannable.setSpan(highlightSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_folder_name.setText(spannable);
            } else {
                holder.tv_folder_name.setText(folderModel.getName());
            }
        } else {
            holder.tv_folder_name.setText(folderModel.getName());
        }

        if (showOptions) {
            holder.iv_options.setVisibility(View.VISIBLE);
            // The listener is set at bind time so the menu acts on this row's folder.
            holder.iv_options.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOptionsMenu(folderModel, holder.iv_options);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return displayedFolders.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_folder_name)
        TextView tv_folder_name;
        @BindView(R.id.tv_tags)
        TextView tv_tags;
        @BindView(R.id.tv_folder_owner)
        TextView tv_folder_owner;
        @BindView(R.id.iv_options)
        ImageView iv_options;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the row is being removed or re-laid out. Skipping
                    // the tap then avoids indexing with -1.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (listener != null)
                            listener.onFolderClick(displayedFolders.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * Appends to whichever list is displayed. With no filter active, that list is allFolders, so
     * the new folders also take part in later filters. The query is stored only for highlighting
     * and is not used to filter the added folders.
     */
    void addFolders(ArrayList<FolderModel> folders, String searchQuery) {
        this.searchQuery = searchQuery;
        displayedFolders.addAll(folders);
        notifyDataSetChanged();
        if (listener != null) listener.onDataChanged();
    }

    /**
     * Empties the displayed list in place. With no filter active, that list is allFolders, so the
     * full list and the caller's list are emptied too.
     */
    void clearFolders() {
        displayedFolders.clear();
        notifyDataSetChanged();
        if (listener != null) listener.onDataChanged();
    }

    /**
     * An empty tag list restores all folders. Otherwise filterByTags decides, and it also returns
     * allFolders when no tag is selected.
     */
    public void applyTagFilter(ArrayList<NameId> tags) {
        if (tags.size() > 0) {
            displayedFolders = filterByTags(tags);
        } else {
            displayedFolders = allFolders;
        }
        notifyDataSetChanged();
        if (listener != null) listener.onDataChanged();
    }

    /**
     * Sorts only the displayed list and does nothing for unknown keys. NAME compares names
     * ignoring case.
     */
    public void sortFolders(String sortBy) {
        switch (sortBy) {
            case "NAME":
                Collections.sort(displayedFolders, new Comparator<FolderModel>() {
                    @Override
                    public int compare(FolderModel o1, FolderModel o2) {
                        return o1.getName().compareToIgnoreCase(o2.getName());
                    }
                });
                notifyDataSetChanged();
                if (listener != null) listener.onDataChanged();
                break;
            case "RECENT":
                Collections.sort(displayedFolders, new Comparator<FolderModel>() {
                    @Override
                    public int compare(FolderModel o1, FolderModel o2) {
                        // Sorts descending by getCreatedAt(), so the latest created folder comes
                        // first.
                        return o2.getCreatedAt().compareTo(o1.getCreatedAt());
                    }
                });
                notifyDataSetChanged();
                if (listener != null) listener.onDataChanged();
                break;
        }
    }

    /**
     * Inflates the two-option menu and relabels its items "Edit" and "Delete". Each choice passes
     * the folder to the listener, and returning true marks the click handled.
     */
    private void showOptionsMenu(FolderModel folder, View view) {
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_two_options, popup.getMenu());
        MenuItem editItem = popup.getMenu().findItem(R.id.option_1);
        MenuItem deleteItem = popup.getMenu().findItem(R.id.option_2);
        editItem.setTitle("Edit");
        deleteItem.setTitle("Delete");

        popup.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.option_1) {
                if (listener != null) listener.onFolderEdit(folder);
            } else if (id == R.id.option_2) {
                if (listener != null) listener.onFolderDelete(folder);
            }
            return true;
        });

        popup.show();
    }

    public void setShowOptions(boolean showOptions) {
        this.showOptions = showOptions;
    }

    /**
     * Keeps folders whose name starts with the query, ignoring case. For example, "ph" keeps
     * "Physics Notes" but not "Graph Theory". Each call starts again from allFolders, and a null
     * query restores the full list.
     */
    public void filterByName(String query) {
        this.searchQuery = query;
        if (query != null) {
            ArrayList<FolderModel> filteredFolders = new ArrayList<>();
            for (FolderModel folder : allFolders) {
                if (folder.getName().toLowerCase().startsWith(query.toLowerCase())) {
                    filteredFolders.add(folder);
                }
            }
            displayedFolders = filteredFolders;
        } else {
            displayedFolders = allFolders;
        }
        notifyDataSetChanged();
        if (listener != null) listener.onDataChanged();
    }

    // Falls back to all folders when no tag is selected
    private ArrayList<FolderModel> filterByTags(ArrayList<NameId> tags) {
        // Set once any tag in the list is seen selected. If it stays false, the method returns the
        // unfiltered list.
        boolean anySelected = false;
        ArrayList<FolderModel> filteredFolders = new ArrayList<>();
        // A folder is kept when any of its tags has the id of a selected tag. For example, with
        // Math (id 3, selected) and Art (id 5, not selected), a folder tagged only Art is dropped.
        // The labelled continue moves to the next folder after the first match, so each folder is
        // added at most once.
        folders:
        for (int i = 0; i < allFolders.size(); i++) {
            for (int index = 0; index < tags.size(); index++) {
                if (tags.get(index).isSelected()) anySelected = true;
                for (int j = 0; j < allFolders.get(i).getTags().size(); j++) {
                    if (allFolders.get(i).getTags().get(j).getId() == tags.get(index).getId() && tags.get(index).isSelected()) {
                        filteredFolders.add(allFolders.get(i));
                        continue folders;
                    }
                }
            }
        }
        // Returns allFolders itself, not a copy, so displayedFolders points at the full list
        // again.
        if (!anySelected) return allFolders;
        return filteredFolders;
    }
}
