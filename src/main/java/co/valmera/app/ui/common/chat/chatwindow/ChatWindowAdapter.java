/*
 * Backs a RecyclerView of chat messages held in a caller-supplied list. It picks a row type from
 * each message's type string and binds the row either as the current user's bubble on the right or
 * as another sender's bubble on the left. Binding reads message data and asks the presenter for
 * date strings, attachment state, thumbnails and downloads, while row taps go back to the
 * presenter or to an IntListener with the row index. Text rows look for a web link and fetch its
 * metadata into a shared MemoryCache, rebinding all rows when it arrives. Attachment rows keep
 * their download state in view visibility: a visible download icon means not fetched, a visible
 * progress bar means busy.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.utils.callbacks.IntListener;
import co.valmera.app.ui.common.utils.callbacks.TextCallback;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.AttachmentDownloader;
import co.valmera.app.utils.FileUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.app.utils.MemoryCache;
import co.valmera.app.utils.linkpreview.UrlMetaCallback;
import co.valmera.app.utils.linkpreview.UrlMetaData;
import co.valmera.app.utils.linkpreview.UrlMetaLoader;
import co.valmera.zenith.R;

import java.io.File;
import java.util.ArrayList;

class ChatWindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and read back in onCreateViewHolder and
     * onBindViewHolder; the three values only need to differ from one another.
     */
    private final int VIEW_TYPE_MESSAGE_TEXT_LEFT_RIGHT = 1011;
    private final int VIEW_TYPE_MESSAGE_MULTIMEDIA_LEFT_RIGHT = 1022;
    private final int VIEW_TYPE_MESSAGE_META_INFO = 1033;

    private Context context;
    /**
     * The same list object the caller passed in, not a copy. addMessage inserts at index 0, so a
     * higher index holds an earlier-added message, and the date header logic compares each item
     * with the one at the next index.
     */
    private ArrayList<DbMessage> messages;
    private UrlMetaLoader urlMetaLoader;

    /**
     * Receives a row index on a right-side text tap or a resend tap; while null, those taps do
     * nothing.
     */
    private IntListener chatListener;
    private AppConstants.ConversationType chatType;
    private ChatWindowMvpPresenter<ChatWindowView> chatActions;
    /**
     * Read once in the constructor; a message whose sender id equals it is drawn on the right.
     */
    private int currentUserId;

    /**
     * The presenter must be non-null, since its current user id is read here; each adapter creates
     * its own UrlMetaLoader.
     */
    public ChatWindowAdapter(Context context, ArrayList<DbMessage> messages, AppConstants.ConversationType chatType, ChatWindowMvpPresenter<ChatWindowView> chatMvpPresenter) {
        this.context = context;
        this.messages = messages;
        urlMetaLoader = new UrlMetaLoader();
        this.chatType = chatType;
        this.chatActions = chatMvpPresenter;
        this.currentUserId = chatMvpPresenter.getCurrentUserId();
    }

    public void setChatListener(IntListener chatListener) {
        this.chatListener = chatListener;
    }

    /**
     * Inserts at the top and notifies only that position, so existing rows shift down by one
     * without a full rebind.
     */
    public void addMessage(DbMessage dbMessage) {
        messages.add(0, dbMessage);
        notifyItemInserted(0);

    }

    /**
     * Removes the first element equal to the given one. The full refresh also rebinds neighbours,
     * whose date headers depend on the item that was removed.
     */
    public void removeMessage(DbMessage dbMessage) {
        messages.remove(dbMessage);
        notifyDataSetChanged();
    }


    /*Overrides related to view holder*/

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Text and info rows inflate the same layout, but the info holder binds only its date
        // view. Any type other than these two falls to the multimedia layout.
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_TYPE_MESSAGE_TEXT_LEFT_RIGHT) {
            View v = inflater.inflate(R.layout.layout_chat_message_item, parent, false);
            vh = new ViewHolderText(v);
        } else if (viewType == VIEW_TYPE_MESSAGE_META_INFO) {
            View v = inflater.inflate(R.layout.layout_chat_message_item, parent, false);
            vh = new ViewHolderInfo(v);
        } else {
            View v = inflater.inflate(R.layout.layout_chat_message_multimedia_item, parent, false);
            vh = new ViewHolderMultimedia(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own type, which is the type onCreateViewHolder built it for,
        // so each bind method's cast matches the holder.
        if (holder.getItemViewType() == VIEW_TYPE_MESSAGE_TEXT_LEFT_RIGHT) {
            bindTextMessage(holder, position);
        } else if (holder.getItemViewType() == VIEW_TYPE_MESSAGE_META_INFO) {
            bindInfoMessage(holder, position);
        } else {
            bindMultimediaMessage(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The message type must be non-null. "text" gives a text row, "info" an info row, and any
        // other value, unknown ones included, a multimedia row.
        return messages.get(position).getMessageType().equals("text")?
                VIEW_TYPE_MESSAGE_TEXT_LEFT_RIGHT :
                messages.get(position).getMessageType().equals("info")?
                        VIEW_TYPE_MESSAGE_META_INFO
                        : VIEW_TYPE_MESSAGE_MULTIMEDIA_LEFT_RIGHT;
    }

    /**
     * One row holding both a left and a right bubble; bindTextMessage shows one side and hides the
     * other.
     */
    public class ViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.message_layout_left)
        public RelativeLayout message_layout_left;
        @BindView(R.id.sender_left)
        public TextView sender_left;
        @BindView(R.id.message_left)
        public TextView message_left;
        @BindView(R.id.time_left)
        public TextView time_left;

        @BindView(R.id.rl_meta_layout_left)
        RelativeLayout rl_meta_layout_left;
        @BindView(R.id.iv_meta_left)
        ImageView iv_meta_left;
        @BindView(R.id.ll_meta_text_left)
        LinearLayout ll_meta_text_left;
        @BindView(R.id.tv_meta_title_left)
        TextView tv_meta_title_left;
        @BindView(R.id.tv_meta_description_left)
        TextView tv_meta_description_left;
        @BindView(R.id.tv_meta_url_left)
        TextView tv_meta_url_left;

        @BindView(R.id.message_layout_right)
        public RelativeLayout message_layout_right;
        @BindView(R.id.message_right)
        public TextView message_right;
        @BindView(R.id.time_right)
        public TextView time_right;
        @BindView(R.id.imageSentStatus_right)
        public ImageView imageSentStatus_right;
        @BindView(R.id.textViewTapToResend)
        public TextView textViewTapToResend;
        @BindView(R.id.message_container_right)
        public LinearLayout message_container_right;

        @BindView(R.id.rl_meta_layout_right)
        RelativeLayout rl_meta_layout_right;
        @BindView(R.id.iv_meta_right)
        ImageView iv_meta_right;
        @BindView(R.id.ll_meta_text_right)
        LinearLayout ll_meta_text_right;
        @BindView(R.id.tv_meta_title_right)
        TextView tv_meta_title_right;
        @BindView(R.id.tv_meta_description_right)
        TextView tv_meta_description_right;
        @BindView(R.id.tv_meta_url_right)
        TextView tv_meta_url_right;
        @BindView(R.id.date)
        public TextView date;

        ViewHolderText(View itemView) {
            super(itemView);

            // Fills the @BindView fields and attaches the handlers below; this has to happen
            // before any bind touches a field.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.message_container_right)
        public void onMessageClicked() {
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the row is being
            // removed or not yet laid out, and such taps are ignored.
            if (chatListener != null && getAdapterPosition() != -1)
                chatListener.onIndexSelected(getAdapterPosition());
        }

        /**
         * Returning true consumes the long press, so no ordinary click follows. The copied value
         * is the visible text, which after binding is the trimmed message.
         */
        @OnLongClick(R.id.message_left)
        public boolean onLeftMessageClicked() {
            chatActions.copyToClipboard(String.valueOf(message_left.getText()));
            return true;
        }

        @OnLongClick(R.id.message_right)
        public boolean onRightMessageClicked() {
            chatActions.copyToClipboard(String.valueOf(message_right.getText()));
            return true;
        }
    }

    /**
     * Row for messages typed "info"; it exposes only the date view.
     */
    public class ViewHolderInfo extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        public TextView date;

        ViewHolderInfo(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Attachment row with left and right bubbles. Its click handlers read the visibility of the
     * download icon and the progress bar that bindMultimediaMessage set.
     */
    public class ViewHolderMultimedia extends RecyclerView.ViewHolder {
        @BindView(R.id.message_layout_left)
        public RelativeLayout message_layout_left;
        @BindView(R.id.message_width_change_layout_left_outer)
        public LinearLayout message_width_change_layout_left_outer;
        @BindView(R.id.message_width_change_layout_left_inner)
        public RelativeLayout message_width_change_layout_left_inner;
        @BindView(R.id.imageView_message_left)
        public ImageView imageView_message_left;
        @BindView(R.id.progress_bar_left)
        public ProgressBar progress_bar_left;
        @BindView(R.id.imageView_download_left)
        public ImageView imageView_download_left;
        @BindView(R.id.sender_left)
        public TextView sender_left;
        @BindView(R.id.message_left)
        public TextView message_left;
        @BindView(R.id.time_left)
        public TextView time_left;
        @BindView(R.id.fabDoodleLeft)
        public FloatingActionButton fab_doodle_left;
        @BindView(R.id.message_layout_right)
        public RelativeLayout message_layout_right;
        @BindView(R.id.message_width_change_layout_right_outer)
        public LinearLayout message_width_change_layout_right_outer;
        @BindView(R.id.message_width_change_layout_right_inner)
        public RelativeLayout message_width_change_layout_right_inner;
        @BindView(R.id.imageView_message_right)
        public ImageView imageView_message_right;
        @BindView(R.id.progress_bar_right)
        public ProgressBar progress_bar_right;
        @BindView(R.id.imageView_download_right)
        public ImageView imageView_download_right;
        @BindView(R.id.message_right)
        public TextView message_right;
        @BindView(R.id.time_right)
        public TextView time_right;
        @BindView(R.id.imageSentStatus_right)
        public ImageView imageSentStatus_right;
        @BindView(R.id.textViewTapToResend)
        public TextView textViewTapToResend;
        @BindView(R.id.message_layout_resend_click_right)
        public LinearLayout message_layout_resend_click_right;
        @BindView(R.id.fabDoodleRight)
        public FloatingActionButton fab_doodle_right;
        @BindView(R.id.date)
        public TextView date;

        ViewHolderMultimedia(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Three-way choice by view state: a visible download icon starts a download, a visible
         * progress bar only shows a toast, and otherwise the presenter opens the attachment.
         */
        @OnClick({R.id.message_width_change_layout_left_inner, R.id.imageView_download_left})
        public void onImageDownloadLeftClicked() {
            final int position = getAdapterPosition();
            if (position != -1) {
                if (imageView_download_left.getVisibility() == View.VISIBLE) {
                    // The message is captured here. Both callbacks look up its current index and
                    // touch this holder's views only while the holder still shows it.
                    final DbMessage dbMessage = messages.get(position);
                    String attchmentUrl = dbMessage.getAttachmentUrl();
                    chatActions.downloadAttachment(attchmentUrl, new TextCallback() {

                        @Override
                        public void onSuccess(String attachmentUri) {
                            int current = messages.indexOf(dbMessage);
                            if (current != -1 && current == getAdapterPosition()) {
                                // Only images are loaded into the bubble; other files keep the
                                // icon they were bound with.
                                if (FileUtils.isImage(chatActions.getAttachmentExtension(dbMessage)))
                                    ImageLoaderUtils.loadFileImage(imageView_message_left, attachmentUri);
                                progress_bar_left.setVisibility(View.GONE);
                            }
                            // Rebinding the item lets bindMultimediaMessage redraw it from its new
                            // state, even when this holder has since been recycled onto another
                            // row.
                            if (current != -1)
                                notifyItemChanged(current);
                        }

                        @Override
                        public void onError(String message) {
                            // On failure the download icon comes back, so the next tap retries.
                            int current = messages.indexOf(dbMessage);
                            if (current != -1 && current == getAdapterPosition()) {
                                progress_bar_left.setVisibility(View.GONE);
                                imageView_download_left.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // From here a tap on this row reads the visible progress bar and shows the
                    // toast instead of starting a second download.
                    progress_bar_left.setVisibility(View.VISIBLE);
                    imageView_download_left.setVisibility(View.GONE);
                } else {
                    if (progress_bar_left.getVisibility() == View.VISIBLE) {
                        Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show();
                    } else {
                        // Neither the download icon nor the progress bar is visible, so the tap
                        // opens the attachment through the presenter.
                        chatActions.openAttachment(messages.get(position));
                    }
                }
            }
        }

        @OnClick({R.id.message_width_change_layout_right_inner, R.id.imageView_download_right})
        public void onImageDownloadRightClicked() {
            // Same flow as the left handler, using the right-side icon, progress bar and image.
            final int position = getAdapterPosition();
            if (position != -1) {
                if (imageView_download_right.getVisibility() == View.VISIBLE) {
                    final DbMessage dbMessage = messages.get(position);
                    String attchmentUrl = dbMessage.getAttachmentUrl();
                    chatActions.downloadAttachment(attchmentUrl, new TextCallback() {

                        @Override
                        public void onSuccess(String attachmentUri) {
                            int current = messages.indexOf(dbMessage);
                            if (current != -1 && current == getAdapterPosition()) {
                                if (FileUtils.isImage(chatActions.getAttachmentExtension(dbMessage)))
                                    ImageLoaderUtils.loadFileImage(imageView_message_right, attachmentUri);
                                progress_bar_right.setVisibility(View.GONE);
                            }
                            if (current != -1)
                                notifyItemChanged(current);
                        }

                        @Override
                        public void onError(String message) {
                            int current = messages.indexOf(dbMessage);
                            if (current != -1 && current == getAdapterPosition()) {
                                progress_bar_right.setVisibility(View.GONE);
                                imageView_download_right.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    progress_bar_right.setVisibility(View.VISIBLE);
                    imageView_download_right.setVisibility(View.GONE);
                } else {
                    if (progress_bar_right.getVisibility() == View.VISIBLE) {
                        Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show();
                    } else {
                        chatActions.openAttachment(messages.get(position));
                    }
                }
            }
        }

        /**
         * Same copy-on-long-press as in the text row.
         */
        @OnLongClick(R.id.message_left)
        public boolean onLeftMessageClicked() {
            chatActions.copyToClipboard(String.valueOf(message_left.getText()));
            return true;
        }

        @OnLongClick(R.id.message_right)
        public boolean onRightMessageClicked() {
            chatActions.copyToClipboard(String.valueOf(message_right.getText()));
            return true;
        }

        /**
         * Reports the row index to chatListener, the same callback a right-side text tap uses; the
         * tap is ignored with no listener or no position.
         */
        @OnClick(R.id.message_layout_resend_click_right)
        public void onResendClicked() {
            final int position = getAdapterPosition();
            if (chatListener != null && position != -1) {
                chatListener.onIndexSelected(position);
            }
        }

        @OnClick({R.id.fabDoodleLeft, R.id.fabDoodleRight})
        public void onDoodleOptionClicked() {
            final int position = getAdapterPosition();
            if (position != -1) {
                if (progress_bar_left.getVisibility() == View.VISIBLE
                        || progress_bar_right.getVisibility() == View.VISIBLE) {
                    Toast.makeText(context, "In progress...", Toast.LENGTH_SHORT).show();
                } else {
                    String attachmentUrl = messages.get(position).getAttachmentUrl();
                    String localAttachmentUrl = messages.get(position).getLocalAttachmentUrl();
                    // The File check skips a stored local path that has no file on disk.
                    if (localAttachmentUrl != null
                            && !TextUtils.isEmpty(localAttachmentUrl)
                            && new File(localAttachmentUrl).exists()) {
                        chatActions.openDoodle(localAttachmentUrl);
                    } else if (attachmentUrl != null && !TextUtils.isEmpty(attachmentUrl)) {
                        Attachment attachment = new Attachment();
                        attachment.setUrl(attachmentUrl);
                        File file = AttachmentDownloader.getDoodlingFile(context, attachment);
                        chatActions.openDoodle(file.getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * Hides the preview first so a recycled holder never shows another message's card, then takes
     * the first URLSpan on the bound text that fully matches Patterns.WEB_URL. A cached entry is
     * shown at once. A miss starts a fetch, and its result triggers a rebind that then hits the
     * cache.
     */
    private void bindLinkPreview(final ViewHolderText holder, final boolean isRight) {
        String url = null;
        if (isRight) {
            holder.rl_meta_layout_right.setVisibility(View.GONE);
            // getUrls returns only the spans already on the TextView's text; with none, url stays
            // null and no preview appears.
            if (holder.message_right.getUrls().length > 0) {
                for (final URLSpan span : holder.message_right.getUrls()) {
                    // matches() requires the whole span URL to fit the pattern, not just part of
                    // it.
                    if (Patterns.WEB_URL.matcher(span.getURL()).matches()) {
                        url = span.getURL();
                        break;
                    }
                }
            }
            if (url != null) {
                // Until a result is cached, each bind of a row with this URL starts another fetch.
                if (MemoryCache.getInstance().get(url) == null) {
                    fetchUrlMeta(url);
                } else {
                    showLinkPreview(holder, MemoryCache.getInstance().get(url), isRight);
                }
            }
        } else {
            // The left side follows the same steps against the left text and preview views.
            holder.rl_meta_layout_left.setVisibility(View.GONE);
            if (holder.message_left.getUrls().length > 0) {
                for (final URLSpan span : holder.message_left.getUrls()) {
                    if (Patterns.WEB_URL.matcher(span.getURL()).matches()) {
                        url = span.getURL();
                        break;
                    }
                }
            }
            if (url != null) {
                if (MemoryCache.getInstance().get(url) == null) {
                    fetchUrlMeta(url);
                } else {
                    showLinkPreview(holder, MemoryCache.getInstance().get(url), isRight);
                }
            }
        }
    }

    /**
     * Caches the result under the URL whether or not the loader marked it empty, then rebinds
     * every row, so each row with this URL finds the entry and shows it.
     */
    private void fetchUrlMeta(final String url) {
        urlMetaLoader.fetch(new UrlMetaCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(UrlMetaData urlMetaData, boolean empty) {
                MemoryCache.getInstance().put(url, urlMetaData);
                notifyDataSetChanged();
            }
        }, url);
    }

    /**
     * Fills title, description and url on the chosen side. Only the first image is loaded, and the
     * image view is hidden when the list is empty. The image is cast to String, so the list has to
     * hold strings.
     */
    private void showLinkPreview(final ViewHolderText holder, final UrlMetaData dataMeta, final boolean isRight) {
        if (isRight) {
            holder.rl_meta_layout_right.setVisibility(View.VISIBLE);
            holder.tv_meta_title_right.setText(dataMeta.getTitle());
            holder.tv_meta_description_right.setText(dataMeta.getDescription());
            holder.tv_meta_url_right.setText(dataMeta.getUrl());
            if (dataMeta.getImages().size() > 0) {
                holder.iv_meta_right.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(holder.iv_meta_right, (String) dataMeta.getImages().get(0), null);
            } else {
                holder.iv_meta_right.setVisibility(View.GONE);
            }
        } else {
            holder.rl_meta_layout_left.setVisibility(View.VISIBLE);
            holder.tv_meta_title_left.setText(dataMeta.getTitle());
            holder.tv_meta_description_left.setText(dataMeta.getDescription());
            holder.tv_meta_url_left.setText(dataMeta.getUrl());
            if (dataMeta.getImages().size() > 0) {
                holder.iv_meta_left.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(holder.iv_meta_left, (String) dataMeta.getImages().get(0), null);
            } else {
                holder.iv_meta_left.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the side by comparing the sender id with currentUserId, hides the other side, then
     * sets the date header. The message text must be non-null, since it is trimmed.
     */
    private void bindTextMessage(RecyclerView.ViewHolder viewHolder, int position) {

        ViewHolderText holder = (ViewHolderText) viewHolder;
        DbMessage dbMessage = messages.get(position);

        if (dbMessage.getSenderUserId() == currentUserId) {
            holder.message_layout_left.setVisibility(View.GONE);

            // The text is set before bindLinkPreview because that method reads the URL spans from
            // this TextView.
            holder.message_right.setText(dbMessage.getMessageText().trim());
            bindLinkPreview(holder, true);
            holder.time_right.setText(chatActions.formatChatDate(dbMessage.getMessageCreatedAt()));
            // The status must be non-null. DELIVERED shows a tick, SENDING shows a clock, and any
            // other value shows the error icon plus the resend hint.
            if (dbMessage.getMessageStatus().equals(DbMessage.STATUS.DELIVERED.getName())) {
                holder.textViewTapToResend.setVisibility(View.GONE);
                holder.imageSentStatus_right.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_done_tick));
            } else if (dbMessage.getMessageStatus().equals(DbMessage.STATUS.SENDING.getName())) {
                holder.textViewTapToResend.setVisibility(View.GONE);
                holder.imageSentStatus_right.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_clock_time));
            } else {
                holder.textViewTapToResend.setVisibility(View.VISIBLE);
                holder.imageSentStatus_right.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_error_outline));
            }
            holder.message_layout_right.setVisibility(View.VISIBLE);
        } else {
            holder.message_layout_right.setVisibility(View.GONE);
            holder.sender_left.setText(chatActions.trimText(dbMessage.getSenderName()));
            // The sender name is always set but shown only in group chats.
            if (chatType == AppConstants.ConversationType.GROUP) {
                holder.sender_left.setVisibility(View.VISIBLE);
            } else {
                holder.sender_left.setVisibility(View.GONE);
            }
            holder.message_left.setText(dbMessage.getMessageText().trim());
            bindLinkPreview(holder, false);
            holder.time_left.setText(chatActions.formatChatDate(dbMessage.getMessageCreatedAt()));
            holder.message_layout_left.setVisibility(View.VISIBLE);
        }

        // The header text is always set; whether it shows depends on the message at position + 1.
        holder.date.setText(chatActions.formatDate(dbMessage.getMessageCreatedAt()));

        // The header shows when this message's formatted date differs from the one at the next
        // index, or at the last index. With dates Mon, Mon, Sun at 0, 1, 2: index 0 hides it (same
        // as 1), index 1 shows it (differs from 2), and index 2 shows it as the last item.
        if (position != messages.size() - 1) {
            DbMessage prevDbMessage = messages.get(position + 1);

            if (chatActions.formatDate(dbMessage.getMessageCreatedAt())
                    .equals(chatActions.formatDate(prevDbMessage.getMessageCreatedAt()))) {
                holder.date.setVisibility(View.GONE);
            } else {
                holder.date.setVisibility(View.VISIBLE);
            }
        } else {
            holder.date.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The right side checks a local copy through isAttachmentDownloaded before a remote
     * attachment, while the left side checks only the remote one. Images get a 250 by 250 dp area
     * with center crop, and other files a 250 by 100 dp area with an icon. In the remote branches,
     * the download icon appears when no file exists at the path
     * AttachmentDownloader.getDoodlingFile gives for the URL.
     */
    private void bindMultimediaMessage(RecyclerView.ViewHolder viewHolder, int position) {

        ViewHolderMultimedia holder = (ViewHolderMultimedia) viewHolder;
        DbMessage dbMessage = messages.get(position);
        if (dbMessage.getSenderUserId() == currentUserId) {
            holder.message_layout_left.setVisibility(View.GONE);

            // The progress bar stays visible while the send is pending, so the click handlers
            // treat the row as busy.
            if (dbMessage.getMessageStatus().equals(DbMessage.STATUS.SENDING.getName())) {
                holder.progress_bar_right.setVisibility(View.VISIBLE);
            } else {
                holder.progress_bar_right.setVisibility(View.GONE);
            }

            // Hidden by default so a recycled holder does not keep a doodle button; only image
            // branches that have a file turn it back on.
            holder.fab_doodle_right.setVisibility(View.GONE);

            // A local copy wins, and the download icon is hidden because nothing needs fetching.
            if (chatActions.isAttachmentDownloaded(dbMessage)) {
                String attachmentUrl = dbMessage.getLocalAttachmentUrl();
                String extension = chatActions.getLocalAttachmentExtension(dbMessage);

                if (FileUtils.isImage(extension)) {
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ImageLoaderUtils.dpToPx(250.0F), ImageLoaderUtils.dpToPx(250.0F));
                    holder.message_width_change_layout_right_inner.setLayoutParams(layoutParams1);
                    holder.imageView_message_right.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaderUtils.loadFileImage(holder.imageView_message_right, new File(attachmentUrl).getAbsolutePath());
                    holder.fab_doodle_right.setVisibility(View.VISIBLE);
                } else {
                    if (FileUtils.isDocument(extension)) {
                        holder.message_width_change_layout_right_inner.setLayoutParams(
                                new LinearLayout.LayoutParams(ImageLoaderUtils.dpToPx(250.0F), ImageLoaderUtils.dpToPx(100.0F)));
                        holder.imageView_message_right.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        holder.imageView_message_right.setImageResource(FileUtils.getFileIcon(extension));
                    } else {
                        holder.message_width_change_layout_right_inner.setLayoutParams(
                                new LinearLayout.LayoutParams(ImageLoaderUtils.dpToPx(250.0F), ImageLoaderUtils.dpToPx(100.0F)));
                        holder.imageView_message_right.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        holder.imageView_message_right.setImageResource(R.drawable.ic_unknown_file);
                    }
                }

                holder.message_width_change_layout_right_inner.setVisibility(View.VISIBLE);
                holder.imageView_download_right.setVisibility(View.GONE);
            } else if (chatActions.hasAttachment(dbMessage)) {
                String attachmentUrl = dbMessage.getAttachmentUrl();
                String extension = chatActions.getAttachmentExtension(dbMessage);

                Attachment att = new Attachment();
                att.setUrl(attachmentUrl);
                File file = AttachmentDownloader.getDoodlingFile(context, att);

                if (FileUtils.isImage(extension)) {
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ImageLoaderUtils.dpToPx(250.0F), ImageLoaderUtils.dpToPx(250.0F));
                    holder.message_width_change_layout_right_inner.setLayoutParams(layoutParams1);
                    holder.imageView_message_right.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (file.exists()) {
                        //if already downloaded
                        ImageLoaderUtils.loadFileImage(holder.imageView_message_right, file.getAbsolutePath());
                        holder.imageView_download_right.setVisibility(View.GONE);
                        holder.fab_doodle_right.setVisibility(View.VISIBLE);
                    } else {
                        // Until the file exists, only the thumbnail URL from the presenter is
                        // loaded.
                        String thumbnailUrl = chatActions.getThumbnailUrl(attachmentUrl);
                        ImageLoaderUtils.loadImage(holder.imageView_message_right, thumbnailUrl, null);
                        holder.imageView_download_right.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (FileUtils.isDocument(extension)) {
                        holder.message_width_change_layout_right_inner.setLayoutParams(
                                new LinearLayout.LayoutParams(ImageLoaderUtils.dpToPx(250.0F), ImageLoaderUtils.dpToPx(100.0F)));
                        holder.imageView_message_right.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        holder.imageView_message_right.setImageResource(FileUtils.getFileIcon(extension));
                        if (file.exists()) {
                            holder.imageView_download_right.setVisibility(View.GONE);
                        } else {
                            holder.imageView_download_right.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.message_width_change_layout_right_inner.setLayoutParams(
                                new LinearLayout.LayoutParams(ImageLoaderUtils.dpToPx(250.0F), ImageLoaderUtils.dpToPx(100.0F)));
                        holder.imageView_message_right.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        holder.imageView_message_right.setImageResource(R.drawable.ic_unknown_file);
                        if (file.exists()) {
                            holder.imageView_download_right.setVisibility(View.GONE);
                        } else {
                            holder.imageView_download_right.setVisibility(View.VISIBLE);
                        }
                    }
                }

                holder.message_width_change_layout_right_inner.setVisibility(View.VISIBLE);
            } else {
                // No attachment at all, so the attachment area is hidden.
                holder.message_width_change_layout_right_inner.setVisibility(View.GONE);
            }

            // The caption is optional; null or empty text hides the view instead of leaving stale
            // text from a recycled holder.
            if (dbMessage.getMessageText() == null || TextUtils.isEmpty(String.valueOf(dbMessage.getMessageText()))) {
                holder.message_right.setVisibility(View.GONE);
            } else {
                holder.message_right.setText(dbMessage.getMessageText().trim());
                holder.message_right.setVisibility(View.VISIBLE);
            }

            holder.time_right.setText(chatActions.formatChatDate(dbMessage.getMessageCreatedAt()));

            // Same status mapping as in text rows.
            if (dbMessage.getMessageStatus().equals(DbMessage.STATUS.DELIVERED.getName())) {
                holder.textViewTapToResend.setVisibility(View.GONE);
                holder.imageSentStatus_right.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_done_tick));
            } else if (dbMessage.getMessageStatus().equals(DbMessage.STATUS.SENDING.getName())) {
                holder.textViewTapToResend.setVisibility(View.GONE);
                holder.imageSentStatus_right.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_clock_time));
            } else {
                holder.textViewTapToResend.setVisibility(View.VISIBLE);
                holder.imageSentStatus_right.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_error_outline));
            }
            holder.message_layout_right.setVisibility(View.VISIBLE);
        } else {
            holder.message_layout_right.setVisibility(View.GONE);
            // Hides the right progress bar even though the right side is gone, because
            // onDoodleOptionClicked checks both bars and a recycled holder may still show one.
            holder.progress_bar_right.setVisibility(View.GONE);
            holder.fab_doodle_left.setVisibility(View.GONE);

            if (chatActions.hasAttachment(dbMessage)) {
                String attachmentUrl = dbMessage.getAttachmentUrl();
                String extension = chatActions.getAttachmentExtension(dbMessage);

                Attachment att = new Attachment();
                att.setUrl(attachmentUrl);
                File file = AttachmentDownloader.getDoodlingFile(context, att);

                if (FileUtils.isImage(extension)) {
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ImageLoaderUtils.dpToPx(250.0F), ImageLoaderUtils.dpToPx(250.0F));
                    holder.message_width_change_layout_left_inner.setLayoutParams(layoutParams1);
                    holder.imageView_message_left.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The left bubble has no send state, so its progress bar is reset on each bind
                    // and shown only by a download the click handler starts.
                    holder.progress_bar_left.setVisibility(View.GONE);
                    if (file.exists()) {
                        //if already downloaded
                        ImageLoaderUtils.loadFileImage(holder.imageView_message_left, file.getAbsolutePath());
                        holder.imageView_download_left.setVisibility(View.GONE);
                        holder.fab_doodle_left.setVisibility(View.VISIBLE);
                    } else {
                        String thumbnailUrl = chatActions.getThumbnailUrl(attachmentUrl);
                        ImageLoaderUtils.loadImage(holder.imageView_message_left, thumbnailUrl, null);
                        holder.imageView_download_left.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (FileUtils.isDocument(extension)) {
                        holder.message_width_change_layout_left_inner.setLayoutParams(
                                new LinearLayout.LayoutParams(ImageLoaderUtils.dpToPx(250.0F), ImageLoaderUtils.dpToPx(100.0F)));
                        holder.imageView_message_left.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        holder.progress_bar_left.setVisibility(View.GONE);
                        holder.imageView_message_left.setImageResource(FileUtils.getFileIcon(extension));
                        if (file.exists()) {
                            holder.imageView_download_left.setVisibility(View.GONE);
                        } else {
                            holder.imageView_download_left.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.message_width_change_layout_left_inner.setLayoutParams(
                                new LinearLayout.LayoutParams(ImageLoaderUtils.dpToPx(250.0F), ImageLoaderUtils.dpToPx(100.0F)));
                        holder.imageView_message_left.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        holder.progress_bar_left.setVisibility(View.GONE);
                        holder.imageView_message_left.setImageResource(R.drawable.ic_unknown_file);
                        if (file.exists()) {
                            holder.imageView_download_left.setVisibility(View.GONE);
                        } else {
                            holder.imageView_download_left.setVisibility(View.VISIBLE);
                        }
                    }
                }

                holder.message_width_change_layout_left_inner.setVisibility(View.VISIBLE);
            } else {
                holder.message_width_change_layout_left_inner.setVisibility(View.GONE);
            }

            holder.sender_left.setText(chatActions.trimText(dbMessage.getSenderName()));
            if (chatType == AppConstants.ConversationType.GROUP) {
                holder.sender_left.setVisibility(View.VISIBLE);
            } else {
                holder.sender_left.setVisibility(View.GONE);
            }
            // Same optional-caption rule as on the right.
            if (dbMessage.getMessageText() == null || TextUtils.isEmpty(String.valueOf(dbMessage.getMessageText()))) {
                holder.message_left.setVisibility(View.GONE);
            } else {
                holder.message_left.setText(dbMessage.getMessageText().trim());
                holder.message_left.setVisibility(View.VISIBLE);
            }
            holder.time_left.setText(chatActions.formatChatDate(dbMessage.getMessageCreatedAt()));
            holder.message_layout_left.setVisibility(View.VISIBLE);
        }

        // Same date-header rule as in bindTextMessage.
        holder.date.setText(chatActions.formatDate(dbMessage.getMessageCreatedAt()));
        if (position != messages.size() - 1) {
            DbMessage prevDbMessage = messages.get(position + 1);

            if (chatActions.formatDate(dbMessage.getMessageCreatedAt())
                    .equals(chatActions.formatDate(prevDbMessage.getMessageCreatedAt()))) {
                holder.date.setVisibility(View.GONE);
            } else {
                holder.date.setVisibility(View.VISIBLE);
            }
        } else {
            holder.date.setVisibility(View.VISIBLE);
        }
    }

    private void bindInfoMessage(RecyclerView.ViewHolder viewHolder, int position) {

    }
}
