/*
 * Lists file attachments in a RecyclerView, with name search and highlighting, sorting, an
 * optional delete menu, and tap-to-open that downloads a file first when it has no local copy. It
 * keeps two lists: allAttachments is the full set and visibleAttachments is what the rows show.
 * They are the same list object until filterByName builds a filtered copy. onBindViewHolder
 * derives each row's name and icon from the local path, the file name or the URL, while the
 * holder's click listener opens files or forwards the tap. downloadingAttachments carries download
 * state across rebinds, and every filter or sort refreshes the rows and then calls
 * listener.onDataChanged.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.utils.callbacks.TextCallback;
import co.valmera.app.utils.AttachmentDownloader;
import co.valmera.app.utils.FileUtils;
import co.valmera.zenith.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class AttachmentDetailsAdapter extends RecyclerView.Adapter<AttachmentDetailsAdapter.ViewHolder> {
    /**
     * Read when a row is tapped. While false, taps only call listener.onItemClick and never open
     * or download files.
     */
    private boolean downloadEnabled = false;
    private boolean showOptions = false;
    /**
     * Last query given to filterByName. While it is non-null, onBindViewHolder highlights the
     * matching part of each name.
     */
    private String searchQuery = null;

    public interface AttachmentListener {
        void onDataChanged();
        void onItemClick();
        void onDeleteAttachment(Attachment attachment);
    }

    private Context context;
    private ArrayList<Attachment> allAttachments;
    private ArrayList<Attachment> visibleAttachments;
    private LayoutInflater inflater;
    private AttachmentListener listener;
    private String source;
    /**
     * Attachments with a download in flight. The set lives in the adapter rather than the holder
     * so that a recycled row shows the right progress state. Membership follows Attachment's
     * equals and hashCode.
     */
    private final Set<Attachment> downloadingAttachments = new HashSet<>();

    /**
     * The caller's list is kept by reference as both the full and the visible list, so an
     * unfiltered sort reorders the caller's list as well.
     */
    public AttachmentDetailsAdapter(Context context, ArrayList<Attachment> attachments,
                                    AttachmentListener listener, String source) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.allAttachments = attachments;
        this.visibleAttachments = attachments;
        this.source = source;
    }

    public void setDownloadEnabled(boolean downloadEnabled) {
        this.downloadEnabled = downloadEnabled;
    }

    public void setShowOptions(boolean showOptions) {
        this.showOptions = showOptions;
    }

    /**
     * Keeps names that start with the query, ignoring case. For example, "re" keeps "Report.pdf"
     * but not "Final report.pdf". A null file name counts as "". Each call filters allAttachments
     * afresh, so a new query replaces the old result instead of narrowing it. A null query
     * restores the full list.
     */
    public void filterByName(String query) {
        this.searchQuery = query;
        if (query != null) {
            ArrayList<Attachment> filteredFolders = new ArrayList<>();
            for (Attachment attachment : allAttachments) {
                if ((attachment.getFileName() == null ? "" : attachment.getFileName()).toLowerCase().startsWith(query.toLowerCase())) {
                    filteredFolders.add(attachment);

                }
            }
            visibleAttachments = filteredFolders;
        } else {
            visibleAttachments = allAttachments;
        }
        notifyDataSetChanged();
        if (listener != null) listener.onDataChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_attachment_detail_ui, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Attachment attachment = visibleAttachments.get(position);
        String fileName;
        // Display name order: last segment of the local path if one is set, else the file name,
        // else the last segment of the URL. For example, a local path "/files/a/notes.pdf" shows
        // "notes.pdf".
        if (!TextUtils.isEmpty(attachment.getLocalPath())) {
            fileName = getFileNameFromPath(attachment.getLocalPath());
        } else {
            fileName = TextUtils.isEmpty(attachment.getFileName()) ? getFileNameFromPath(attachment.getUrl()) : attachment.getFileName();
        }
        holder.tv_attachment_owner.setText(attachment.getCreatedByName());
        // Progress state comes from downloadingAttachments rather than the recycled view, so a
        // reused row never keeps another attachment's progress bar.
        holder.progressBar.setVisibility(downloadingAttachments.contains(attachment) ? View.VISIBLE : View.GONE);
        if (searchQuery != null) {
            // Finds the query anywhere in the name. For name "Notes.pdf" and query "no", start is
            // 0 and end is 2, so "No" is drawn bold in colorPrimary. endIndex is used only when a
            // match exists.
            int startIndex = fileName.toLowerCase(Locale.US).indexOf(searchQuery.toLowerCase(Locale.US));
            int endIndex = startIndex + searchQuery.length();
            if (startIndex != -1) {
                Spannable spannable = new SpannableString(fileName);
                // A single empty state set makes the colour apply in every view state.
                ColorStateList blueColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{context.getResources().getColor(R.color.colorPrimary)});
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, blueColor, null);
                spannable.setSpan(highlightSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_attachment_name.setText(spannable);
            } else {
                holder.tv_attachment_name.setText(fileName);
            }
        } else {
            holder.tv_attachment_name.setText(fileName);
        }

        if (showOptions) {
            holder.iv_options.setVisibility(View.VISIBLE);
            // The listener is set at bind time so it captures this row's attachment, not a
            // position that could later shift.
            holder.iv_options.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOptionsMenu(attachment, holder.iv_options);
                }
            });
        }
        String extension;

        // The icon comes from the local path's extension or else from the URL's extension. The
        // stored file name is not used for the icon.
        if (!TextUtils.isEmpty(attachment.getLocalPath())) {
            extension = getFileExtension(attachment.getLocalPath());
        } else {
            extension = getFileExtension(attachment.getUrl());
        }
        holder.iv_attachment_icon.setImageResource(FileUtils.getFileIcon(extension));
    }

    @Override
    public int getItemCount() {
        return visibleAttachments.size();
    }

    /**
     * Holds one row's views. Its click listener handles the tap: it forwards the tap, opens a
     * local or already downloaded file, or starts a download.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_attachment_name)
        TextView tv_attachment_name;
        @BindView(R.id.tv_attachment_owner)
        TextView tv_attachment_owner;
        @BindView(R.id.iv_options)
        ImageView iv_options;
        @BindView(R.id.iv_attachment_icon)
        ImageView iv_attachment_icon;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the row is being removed or re-laid out. Skipping
                    // the tap then avoids indexing the list with -1.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (!downloadEnabled) {
                            listener.onItemClick();
                        } else {
                            // A visible progress bar means this row's download is still running,
                            // so a repeat tap only shows a toast and does not start a second
                            // download.
                            if (progressBar.getVisibility() == View.VISIBLE) {
                                Toast.makeText(context, "Downloading please wait!!", Toast.LENGTH_SHORT).show();
                            } else {
                                Attachment attachment = visibleAttachments.get(getAdapterPosition());
                                if (attachment.getLocalPath() != null) {
                                    FileUtils.openFile(context, new File(attachment.getLocalPath()));
                                } else {
                                    // With no local path, a copy previously downloaded for this
                                    // source is opened before any new download is tried.
                                    if (AttachmentDownloader.isDownloaded(context, attachment, source)) {
                                        FileUtils.openFile(context, AttachmentDownloader.getAttachmentFile(context, attachment, source));
                                    } else {
                                        // The attachment is marked before the download starts so
                                        // that any rebind during the download keeps the bar
                                        // visible.
                                        downloadingAttachments.add(attachment);
                                        progressBar.setVisibility(View.VISIBLE);
                                        AttachmentDownloader.download(context, attachment, source, new TextCallback() {
                                            @Override
                                            public void onSuccess(String result) {
                                                // Both callbacks remove the captured attachment and
                                                // refresh every row. That hides the bar wherever the
                                                // row sits now, even if positions changed during the
                                                // download.
                                                FileUtils.openFile(context, new File(result));
                                                downloadingAttachments.remove(attachment);
                                                notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onError(String errorMsg) {
                                                Toast.makeText(context, "Download failed, try again", Toast.LENGTH_SHORT).show();
                                                downloadingAttachments.remove(attachment);
                                                notifyDataSetChanged();
                                            }
                                        });
                                        Toast.makeText(context, "Downloading..", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Inflates the single-option menu and relabels its item "Delete". The adapter does not remove
     * anything itself; the listener decides. Returning true marks the click handled.
     */
    private void showOptionsMenu(Attachment folder, View view) {
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_single_option, popup.getMenu());
        MenuItem deleteItem = popup.getMenu().findItem(R.id.option_1);
        deleteItem.setTitle("Delete");

        popup.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.option_1) {
                if (listener != null) {
                    listener.onDeleteAttachment(folder);
                }
            }
            return true;
        });
        popup.show();
    }

    /**
     * Returns the text from the last dot onward, dot included. For example,
     * "docs/report.final.pdf" gives ".pdf", and a name with no dot gives "".
     */
    public String getFileExtension(String fileName) {
        int lastIndexOf = fileName.lastIndexOf(".");
        if (lastIndexOf == -1) return "";
        return fileName.substring(lastIndexOf);
    }

    /**
     * Returns the text after the last "/", for example "a/b/c.png" gives "c.png". With no slash,
     * lastIndexOf gives -1, so the substring starts at 0 and the whole string is returned.
     */
    public String getFileNameFromPath(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Sorts only the visible list. With no filter active, that list is allAttachments, so later
     * filters keep the new order. A sort on a filtered copy is lost when the filter changes.
     * Unknown keys do nothing and send no notification.
     */
    public void sortAttachments(String sortBy) {
        switch (sortBy) {
            case "NAME":
                Collections.sort(visibleAttachments, new Comparator<Attachment>() {
                    @Override
                    public int compare(Attachment o1, Attachment o2) {

                        // Names are derived in the same order as in onBindViewHolder, so the sort
                        // order matches the names the rows show.
                        String fileName1;
                        String fileName2;

                        if (!TextUtils.isEmpty(o1.getLocalPath())) {
                            fileName1 = getFileNameFromPath(o1.getLocalPath());
                        } else {
                            fileName1 = TextUtils.isEmpty(o1.getFileName()) ? getFileNameFromPath(o1.getUrl()) : o1.getFileName();
                        }

                        if (!TextUtils.isEmpty(o2.getLocalPath())) {
                            fileName2 = getFileNameFromPath(o2.getLocalPath());
                        } else {
                            fileName2 = TextUtils.isEmpty(o2.getFileName()) ? getFileNameFromPath(o2.getUrl()) : o2.getFileName();
                        }

                        return fileName1.compareToIgnoreCase(fileName2);
                    }
                });

                notifyDataSetChanged();
                if (listener != null) listener.onDataChanged();
                break;
            // Still refreshes the rows and calls onDataChanged, so callers get the same
            // notifications as for NAME.
            case "RECENT":
                Collections.sort(visibleAttachments, new Comparator<Attachment>() {
                    @Override
                    public int compare(Attachment o1, Attachment o2) {
                        // Keeps the current order
                        return 0;
                    }
                });

                notifyDataSetChanged();
                if (listener != null) listener.onDataChanged();
                break;
        }
    }
}
