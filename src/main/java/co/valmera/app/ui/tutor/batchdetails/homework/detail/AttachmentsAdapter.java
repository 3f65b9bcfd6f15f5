/*
 * Shows homework attachments in a RecyclerView. Each row is named from its local file, its file
 * name or the end of its URL, and gets an icon chosen by extension. The list is held by reference
 * and changed in place by clearAttachments, addAttachments and the remove button. With
 * downloadable off, tapping view only notifies the listener. With it on, the tap opens a local or
 * already downloaded copy or starts AttachmentDownloader, and the downloading set tracks in-flight
 * files so rebinding keeps each row's progress bar correct.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import java.util.HashSet;
import java.util.Set;

public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the caller's own list, not a copy, so edits made here also change the caller's list.
     */
    private ArrayList<Attachment> attachments;
    private AttachmentActionListener listener;
    /**
     * Read at bind time only, so rows already on screen change only after they are rebound.
     */
    private boolean removable;
    private boolean downloadable = false;
    private String downloadTag;
    /**
     * Holds attachments whose download has started but not yet reported back. Progress bars are
     * drawn from this set rather than kept in the views, so the state survives view recycling.
     */
    private final Set<Attachment> downloading = new HashSet<>();

    /**
     * Rows start with no remove icon and with downloading off until the setters change that.
     */
    public AttachmentsAdapter(Context context, ArrayList<Attachment> attachments, String downloadTag, AttachmentActionListener listener) {
        this.context = context;
        this.downloadTag = downloadTag;
        this.attachments = attachments;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        removable = false;
    }

    public void setListener(AttachmentActionListener listener) {
        this.listener = listener;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void clearAttachments() {
        this.attachments.clear();
        notifyDataSetChanged();
    }

    public void addAttachments(ArrayList<Attachment> attachments) {
        this.attachments.addAll(attachments);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_attachement_homework, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Attachment attachment = attachments.get(position);
        // A local path wins, then the stored file name, then the URL tail. For example, with no
        // local path or file name and a URL ending in /files/report.pdf, the name is report.pdf.
        if (TextUtils.isEmpty(attachment.getLocalPath())) {
            if (TextUtils.isEmpty(attachment.getFileName())) {
                holder.tv_attachment_name.setText(getFileNameFromPath(attachment.getUrl()));
            } else {
                holder.tv_attachment_name.setText(attachment.getFileName());
            }
        } else {
            holder.tv_attachment_name.setText(getFileNameFromPath(attachment.getLocalPath()));
        }
        // The extension always comes from the local path or the URL, never from the file name.
        String ext;
        if (TextUtils.isEmpty(attachment.getLocalPath()))
            ext = getFileExtension(attachment.getUrl());
        else
            ext = getFileExtension(attachment.getLocalPath());
        holder.iv_attachment_icon.setImageResource(FileUtils.getFileIcon(ext));
        if (removable) holder.iv_remove.setVisibility(View.VISIBLE);
        else holder.iv_remove.setVisibility(View.GONE);
        // Set on every bind, so a recycled view never keeps another row's spinner.
        holder.progressBar.setVisibility(downloading.contains(attachment) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Returns everything after the last slash. With no slash, lastIndexOf gives -1 and
     * substring(0) returns the whole string; a null path throws.
     */
    public String getFileNameFromPath(String path) {
        int lastIndex = path.lastIndexOf("/");
        return path.substring(lastIndex + 1);
    }

    /**
     * The dot is kept, so "notes.docx" gives ".docx", and a path with no dot gives "".
     */
    public String getFileExtension(String path) {
        int index = path.lastIndexOf(".");
        return index < 0 ? "" : path.substring(index);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_attachment_icon)
        ImageView iv_attachment_icon;
        @BindView(R.id.iv_remove)
        ImageView iv_remove;
        @BindView(R.id.tv_view_attachment)
        TextView tv_view_attachment;
        @BindView(R.id.tv_attachment_name)
        TextView tv_attachment_name;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tv_view_attachment.setOnClickListener(v -> {
                // -1 is RecyclerView.NO_POSITION, returned while the row is not bound to an item,
                // and the tap is ignored then.
                if (getAdapterPosition() == -1) return;
                // In this mode the listener is told only that a tap happened, not which attachment
                // was tapped. A null listener throws here.
                if (!downloadable) {
                    listener.onAttachmentClicked();
                } else {
                    // A visible bar means this row's attachment is already in the downloading set,
                    // so no second download starts.
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        Toast.makeText(context, "Downloading please wait!!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Attachment attachment = attachments.get(getAdapterPosition());
                    // Checks run in order: a local file is opened directly, then a copy already
                    // downloaded under downloadTag, and only then does a new download begin.
                    if (attachment.getLocalPath() != null) {
                        FileUtils.openFile(context, new File(attachment.getLocalPath()));
                    } else if (AttachmentDownloader.isDownloaded(context, attachment, downloadTag)) {
                        FileUtils.openFile(context, AttachmentDownloader.getAttachmentFile(context, attachment, downloadTag));
                    } else {
                        // The attachment is marked and the bar shown before the download finishes,
                        // so both the guard above and later binds treat it as in flight.
                        downloading.add(attachment);
                        progressBar.setVisibility(View.VISIBLE);
                        AttachmentDownloader.download(context, attachment, downloadTag, new TextCallback() {
                            @Override
                            public void onSuccess(String filePath) {
                                // Both callbacks remove the attachment from the set and redraw
                                // every row, because the holder that started the download may now
                                // show a different item.
                                FileUtils.openFile(context, new File(filePath));
                                downloading.remove(attachment);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onError(String error) {
                                Toast.makeText(context, "Download failed, try again", Toast.LENGTH_SHORT).show();
                                downloading.remove(attachment);
                                notifyDataSetChanged();
                            }
                        });
                        Toast.makeText(context, "Downloading..", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            iv_remove.setOnClickListener(v -> {
                if (getAdapterPosition() == -1) return;
                if (listener != null) {
                    // The listener is told before the item leaves the list, so it still receives
                    // the attachment object.
                    listener.onAttachmentRemoved(attachments.get(getAdapterPosition()));
                }
                attachments.remove(getAdapterPosition());
                notifyItemRemoved(getAdapterPosition());
            });
        }
    }

    /**
     * Row callbacks. A removal passes the removed attachment, and a view tap in non-downloadable
     * mode passes nothing.
     */
    public interface AttachmentActionListener {

        void onAttachmentRemoved(Attachment attachment);

        void onAttachmentClicked();
    }
}
