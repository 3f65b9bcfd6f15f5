/*
 * Shows a message's attachments as RecyclerView rows, each with a name, a type icon, an optional
 * image preview, and remove and download buttons. Binding uses the local path if there is one,
 * else the URL, to pick the name, the extension and the expected file on disk. It shows the
 * download button whenever that file is missing. Downloads run through AttachmentDownloader, and
 * the attachments being fetched are tracked in a shared set so recycled rows still show progress.
 * Tapping a row opens the file, starts a download, or reports one in progress. Removal is passed
 * to a RemoveListener set through setListener.
 */
package co.valmera.app.ui.tutor.composemessage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.AppPresenter;
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.app.ui.base.MvpView;
import co.valmera.app.ui.common.utils.callbacks.TextCallback;
import co.valmera.app.utils.AttachmentDownloader;
import co.valmera.app.utils.FileUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.AttachmentViewHolder> {

    private Context context;
    /**
     * Held by reference, so any change made outside the adapter needs a matching notify call.
     */
    private ArrayList<Attachment> attachments;
    private RemoveListener listener;
    /**
     * Supplies file names, extensions, image URLs and the download directory used throughout
     * binding and clicks.
     */
    private AppPresenter<? extends MvpView> presenterHolder;
    private boolean showDownload;
    /**
     * Applied once per holder in its constructor; onBindViewHolder later sets the download button
     * from the file's presence.
     */
    private boolean showRemove;
    // Attachments whose download is still running, so any row bound to them shows progress.
    private final Set<Attachment> downloading = new HashSet<>();

    public AttachmentsAdapter(Context context, ArrayList<Attachment> attachments, AppPresenter<? extends MvpView> presenterHolder, boolean showDownload, boolean showRemove) {
        this.context = context;
        this.attachments = attachments;
        this.presenterHolder = presenterHolder;
        this.showDownload = showDownload;
        this.showRemove = showRemove;
    }

    public void setListener(RemoveListener listener) {
        this.listener = listener;
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View attachmentView = LayoutInflater.from(context).inflate(R.layout.row_attachments, parent, false);
        return new AttachmentViewHolder(attachmentView);
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int i) {
        Attachment attachment = attachments.get(i);
        // Name precedence: the name from localPath, otherwise getFileName, otherwise a name
        // derived from the URL.
        if (TextUtils.isEmpty(attachment.getLocalPath())) {
            if (TextUtils.isEmpty(attachment.getFileName()))
                holder.tv_attachment.setText(presenterHolder.getFileName(attachment.getUrl()));
            else
                holder.tv_attachment.setText(attachment.getFileName());
        } else
            holder.tv_attachment.setText(presenterHolder.getFileName(attachment.getLocalPath()));
        // Despite its name, this holds the file extension, which drives both the icon and the
        // image check.
        final String filePath = TextUtils.isEmpty(attachment.getLocalPath()) ? presenterHolder.getFileExtension(attachment.getUrl()) : presenterHolder.getFileExtension(attachment.getLocalPath());
        holder.iv_attachment_type.setImageResource(FileUtils.getFileTypeIcon(filePath));
        // Either the local file itself or the place a download would be saved. Its existence
        // decides whether the download button shows.
        final File file = TextUtils.isEmpty(attachment.getLocalPath()) ?
                AttachmentDownloader.getAttachmentFile(context, attachment, presenterHolder.getDownloadLocation()) : new File(attachment.getLocalPath());

        // Images load from disk when the file exists, otherwise from the remote URL, with the
        // download button offered.
        if (FileUtils.isImage(filePath)) {
            holder.iv_attachment.setVisibility(View.VISIBLE);
            if (file.exists()) {
                ImageLoaderUtils.loadFileImage(holder.iv_attachment, file.getAbsolutePath());
                holder.iv_download_attachment.setVisibility(View.GONE);
            } else {
                ImageLoaderUtils.loadImage(holder.iv_attachment, presenterHolder.getImageUrl(attachment.getUrl()), null);
                holder.iv_download_attachment.setVisibility(View.VISIBLE);
            }
        } else {
            holder.iv_attachment.setVisibility(View.GONE);
            if (file.exists())
                holder.iv_download_attachment.setVisibility(View.GONE);
            else
                holder.iv_download_attachment.setVisibility(View.VISIBLE);
        }
        // A running download overrides the rest: progress shows and the download button hides.
        // This restores the state when a recycled holder is rebound to an attachment still
        // downloading.
        boolean isDownloading = downloading.contains(attachment);
        holder.pb_downloading.setVisibility(isDownloading ? View.VISIBLE : View.GONE);
        if (isDownloading)
            holder.iv_download_attachment.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Inner (non-static) class, so it reads the adapter's context, list, flags and downloading set
     * directly.
     */
    class AttachmentViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_attachment)
        ImageView iv_attachment;
        @BindView(R.id.iv_attachment_type)
        ImageView iv_attachment_type;
        @BindView(R.id.tv_attachment)
        TextView tv_attachment;
        @BindView(R.id.iv_remove_attachment)
        ImageView iv_remove_attachment;
        @BindView(R.id.iv_download_attachment)
        ImageView iv_download_attachment;
        @BindView(R.id.pb_downloading)
        ProgressBar pb_downloading;

        AttachmentViewHolder(View v) {
            super(context, v);
            ButterKnife.bind(this, v);
            // Progress starts hidden; onBindViewHolder turns it on when needed.
            pb_downloading.setVisibility(View.GONE);
            if (showRemove)
                iv_remove_attachment.setVisibility(View.VISIBLE);
            else
                iv_remove_attachment.setVisibility(View.GONE);
            if (showDownload)
                iv_download_attachment.setVisibility(View.VISIBLE);
            else
                iv_download_attachment.setVisibility(View.GONE);
        }

        @OnClick({R.id.iv_attachment, R.id.ll_options})
        void onAttachmentImageClicked() {
            // The same tap starts a download, warns about one in progress, or opens the file,
            // depending on which indicator is visible.
            if (iv_download_attachment.getVisibility() == View.VISIBLE)
                onAttachmentDownloadClicked();
            else {
                if (pb_downloading.getVisibility() == View.VISIBLE)
                    showMessage("Downloading attachment, Wait !!");
                else {
                    // NO_POSITION means the holder is not bound to a current item, for example
                    // during removal, so nothing is opened.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Attachment attachment = attachments.get(position);
                        File file = TextUtils.isEmpty(attachment.getLocalPath()) ?
                                AttachmentDownloader.getAttachmentFile(context, attachment, presenterHolder.getDownloadLocation()) : new File(attachment.getLocalPath());
                        FileUtils.openFile(context, file);
                    }
                }
            }
        }

        @OnClick(R.id.iv_remove_attachment)
        public void onRemoveAttachmentClicked() {
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                listener.onAttachmentRemove(attachments.get(getAdapterPosition()));
        }

        @OnClick(R.id.iv_download_attachment)
        void onAttachmentDownloadClicked() {
            final int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                final Attachment attachment = attachments.get(position);
                // Recorded before the request starts, so any rebind during the download shows the
                // progress bar.
                downloading.add(attachment);
                iv_download_attachment.setVisibility(View.GONE);
                pb_downloading.setVisibility(View.VISIBLE);

                AttachmentDownloader.downloadAttachment(context, attachment, presenterHolder.getDownloadLocation(), new TextCallback() {
                    @Override
                    public void onSuccess(String path) {
                        // The callback may fire after the list changed or this holder was
                        // recycled. The index is looked up again, and the views are touched only
                        // if the holder still shows this attachment.
                        showMessage("Downloaded successfully !! !!");
                        downloading.remove(attachment);
                        // Example: a download started at position 2, then item 0 was removed.
                        // indexOf now gives 1, and the views update only if getAdapterPosition()
                        // is also 1.
                        int current = attachments.indexOf(attachment);
                        if (current >= 0 && current == getAdapterPosition()) {
                            // The extension comes from the URL here, not from the local path as in
                            // binding.
                            if (FileUtils.isImage(presenterHolder.getFileExtension(attachment.getUrl())))
                                ImageLoaderUtils.loadFileImage(iv_attachment, path);
                            pb_downloading.setVisibility(View.GONE);
                        }
                        // Rebinding re-reads the now existing file, so the download button hides
                        // even when another holder shows the row.
                        if (current >= 0)
                            notifyItemChanged(current);
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the attachment leaves the set, and the download button comes
                        // back either directly or through a rebind.
                        showMessage("Error downloading file !!\n" + message);
                        downloading.remove(attachment);
                        int current = attachments.indexOf(attachment);
                        if (current >= 0 && current == getAdapterPosition()) {
                            pb_downloading.setVisibility(View.GONE);
                            iv_download_attachment.setVisibility(View.VISIBLE);
                        } else if (current >= 0)
                            notifyItemChanged(current);
                    }
                });
            }
        }
    }

    /**
     * Called with the tapped attachment; the adapter does not remove it from its own list.
     */
    public interface RemoveListener {
        void onAttachmentRemove(Attachment attachment);
    }
}
