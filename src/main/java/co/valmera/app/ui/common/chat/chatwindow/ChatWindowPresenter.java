/*
 * Drives one chat screen: it starts or reopens a conversation with a participant, pages its
 * messages from the local database and then from the server, reacts to live channel events, and
 * builds outgoing messages. Paging shares one offset, loadedCount, with the flags hasMore,
 * loadingMore and localExhausted, and local reads, server pages, incoming events and sends all
 * move that offset. setMessages must supply the list before any load, because results are appended
 * to it or inserted into it in place. Network results are subscribed on the io scheduler and
 * handled on the ui scheduler, and failed requests carry tags so that retryRequest can repeat
 * them.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.chat.Conversation;
import co.valmera.app.data.model.chat.DbConversation;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.chat.Message;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.common.utils.callbacks.TextCallback;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.AttachmentDownloader;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.FileUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import com.google.gson.Gson;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import org.json.JSONObject;

public class ChatWindowPresenter<V extends ChatWindowView> extends BasePresenter<V> implements ChatWindowMvpPresenter<V> {

    private Conversation conversation;
    private DbParticipant participant;
    private ArrayList<DbMessage> messages;
    /**
     * Static, so the highest received id is shared by every presenter instance and outlives a
     * single chat; only messageListener reads or raises it.
     */
    private static int lastMessageId = -1;
    /**
     * loadedCount is the offset for the next local or server page of pageSize rows; resetPaging
     * sets it to 0, and it is overwritten by the delivered count before server paging.
     */
    private int pageSize = 15, loadedCount = 0;
    /**
     * localExhausted becomes true once a local page comes back short and is never set false again
     * here; after that, loadMore goes to the server when online.
     */
    private boolean hasMore = true, loadingMore = false, localExhausted = false;

    @Inject
    public ChatWindowPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public int getCurrentUserId() {
        return getDataManager().getCurrentUserId();
    }

    @Override
    public Conversation getConversation() {
        return conversation;
    }

    @Override
    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public DbParticipant getParticipant() {
        return participant;
    }

    @Override
    public void setParticipant(DbParticipant participant) {
        this.participant = participant;

    }

    @Override
    public ArrayList<DbMessage> getMessages() {
        return messages;
    }

    @Override
    public void setMessages(ArrayList<DbMessage> messages) {
        this.messages = messages;
    }

    @Override
    public boolean hasMoreMessages() {
        return hasMore;
    }

    @Override
    public boolean isLoadingMore() {
        return loadingMore;
    }

    private PrivateChannelEventListener messageListener = new PrivateChannelEventListener() {
        @Override
        public void onEvent(String s, String s1, String s2) {
            // The third event argument is the JSON payload, parsed as one DbMessage.
            DbMessage receivedMessage = new Gson().fromJson(s2, DbMessage.class);

            // Deduplication - skip if from self or already saved
            if (receivedMessage.getSenderUserId() != getDataManager().getCurrentUserId()
                    && receivedMessage.getMessageId() > lastMessageId) {

                // Ids must rise: after id 42, a later event carrying id 40 fails the check above
                // and is dropped. loadedCount is raised so that the offset covers the row inserted
                // below.
                lastMessageId = receivedMessage.getMessageId();
                loadedCount++;

                // The row is stored even when no view is attached; only the on-screen update needs
                // the view.
                getDataManager().insertMessage(receivedMessage, conversation.getId());
                if (isAttached()) {
                    getMvpView().addMessage(receivedMessage);
                    getMvpView().notifyDataChanged();
                    getMvpView().scrollToLatest();
                }
            }
        }

        @Override
        public void onSubscriptionSucceeded(String s) {
            s.length();
        }

        @Override
        public void onAuthenticationFailure(String s, Exception e) {
            e.printStackTrace();
        }
    };

    private PrivateChannelEventListener replyStatusListener = new PrivateChannelEventListener() {
        @Override
        public void onEvent(String s, String s1, String s2) {
            // Only non-tutor users act on reply-status events, and only for the open conversation;
            // a malformed payload or a missing replyStatus key ends in the catch.
            if (!isTutor3()) {
                try {
                    JSONObject jsonObject = new JSONObject(s2);
                    if (jsonObject.has("conversationId")) {
                        String conversationId = jsonObject.getString("conversationId");
                        if (conversationId.equals(conversation.getId())) {
                            int replyStatus = jsonObject.getInt("replyStatus"); // 1 means replies are enabled
                            getDataManager().setReplyStatus(conversationId, replyStatus == 1);
                            getMvpView().refreshReplyStatus();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSubscriptionSucceeded(String s) {
        }

        @Override
        public void onAuthenticationFailure(String s, Exception e) {
            e.printStackTrace();
        }
    };

    private PrivateChannelEventListener typingListener = new PrivateChannelEventListener() {
        @Override
        public void onEvent(String s, String s1, String s2) {
            try {
                // An isGroup of true shows the payload's typingText when it is non-empty, false
                // shows the fixed text "typing...", and a payload without an isGroup key shows
                // nothing.
                JSONObject jsonObject = new JSONObject(s2);
                if (jsonObject.has("isGroup")) {
                    if (jsonObject.getBoolean("isGroup")) {
                        if (jsonObject.has("typingText")) {
                            String typingText = jsonObject.getString("typingText");
                            if (!TextUtils.isEmpty(typingText))
                                getMvpView().showTypingStatus(typingText, true);
                        }
                    } else {
                        getMvpView().showTypingStatus("typing...", true);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @Override
        public void onSubscriptionSucceeded(String s) {

        }

        @Override
        public void onAuthenticationFailure(String s, Exception e) {
            e.printStackTrace();
        }
    };

    @Override
    public PrivateChannelEventListener getMessageListener() {
        return messageListener;
    }

    @Override
    public PrivateChannelEventListener getTypingListener() {
        return typingListener;
    }

    @Override
    public PrivateChannelEventListener getReplyStatusListener() {
        return replyStatusListener;
    }

    @Override
    public void startConversation() {
        // Without a network connection, no request is made; the list is refreshed and a
        // connection error is shown.
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().setLoading(false);
            getMvpView().notifyDataChanged();
            getMvpView().showInfo("Internet Connection Error !!");
            return;
        }

        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager().getChannelName(getDataManager().getAccessToken(), participant.getUserId())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            getMvpView().hideLoading();
                            getMvpView().logScreenEvent();

                            // The fresh Conversation carries the server's conversation id. Only
                            // when no local row has that id are type 1 and reply status 1 set and
                            // the conversation and participant stored; otherwise only the id is
                            // set on this object.
                            conversation = new Conversation();
                            conversation.setId(response.getChannelName().getConversationId());
                            if (getDataManager().getConversation(conversation.getId()) == null) {
                                conversation.setType(1);
                                conversation.setReplyStatus(1);
                                participant.setConversationId(response.getChannelName().getConversationId());
                                createConversation();
                            }
                            // Records the open conversation id in a static application field
                            // before the view is told and recent messages load.
                            ValmeraApplication.openConversationId = conversation.getId();
                            getMvpView().onConversationStarted();
                            loadRecentMessages();
                        }, throwable -> {
                            getMvpView().hideLoading();
                            getMvpView().showConversationError();
                            // The tag must match a case in retryRequest for a retry to call this
                            // method again.
                            handleApiError((RetrofitException) throwable, null, "Start_Conversation_API");
                        }));
    }

    /**
     * Stores the current conversation and participant, each as a one-element list;
     * startConversation calls it only for a conversation not yet in the database.
     */
    private void createConversation() {
        ArrayList<DbConversation> dbConversations = new ArrayList<>();
        dbConversations.add(new DbConversation(conversation));
        getDataManager().insertConversations(dbConversations);

        ArrayList<DbParticipant> dbParticipants = new ArrayList<>();
        dbParticipants.add(participant);
        getDataManager().insertParticipants(dbParticipants);
    }

    // Load messages after the local latest message
    @Override
    public void loadRecentMessages() {
        // Every path ends in loadInitialMessages, so the local page is read whether the fetch of
        // newer messages succeeds, fails or is skipped; a conversation with no local message skips
        // the fetch.
        DbMessage latestMessage = getDataManager().getLatestMessage(conversation.getId());
        if (latestMessage == null) {
            loadInitialMessages();
            return;
        }

        if (!getMvpView().isNetworkConnected()) {
            getMvpView().setLoading(false);
            loadInitialMessages();
            return;
        }

        getCompositeDisposable().add(
                getDataManager().getConversationMessagesAfter(getDataManager().getAccessToken(),
                                conversation.getId(), latestMessage.getMessageId())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            ArrayList<DbMessage> fetchedMessages = DbMessage.parseMessages(response.getMessages(), conversation.getId());
                            if (fetchedMessages.size() > 0) {
                                // Example: with the latest local message id at 120 and three newer
                                // messages returned, loadedCount goes from 0 to 3. The three are
                                // reversed, saved and placed at index 0, and the local page read
                                // next starts three rows further on.
                                loadedCount += fetchedMessages.size();
                                Collections.reverse(fetchedMessages);
                                saveMessages(fetchedMessages);
                                messages.addAll(0, fetchedMessages);
                                getMvpView().notifyDataChanged();
                            }

                            loadInitialMessages();
                        }, throwable -> {
                            loadInitialMessages();
                            handleApiError((RetrofitException) throwable, null, "Get_Recent_Messages_API");
                        }));
    }

    /**
     * Requests the next server page at offset loadedCount. loadingMore is set while the request
     * runs and cleared on every outcome, so that loadMore can run again.
     */
    public void fetchPreviousMessages() {
        if (!getMvpView().isNetworkConnected()) {
            getMvpView().setLoading(false);
            getMvpView().notifyDataChanged();
            loadingMore = false;
            return;
        }

        getMvpView().showLoading();
        loadingMore = true;
        getCompositeDisposable().add(
                getDataManager().getConversationMessages(getDataManager().getAccessToken(), conversation.getId(), pageSize, loadedCount)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> {
                            getMvpView().hideLoading();
                            loadingMore = false;

                            ArrayList<DbMessage> fetchedMessages = DbMessage.parseMessages(response.getMessages(), conversation.getId());
                            // A short page ends paging. With pageSize 15 and offset 30, 15 rows
                            // move the offset to 45, while 7 rows clear hasMore, mark the
                            // conversation fully fetched and leave the offset at 30.
                            if (fetchedMessages.size() < pageSize) {
                                hasMore = false;
                                getDataManager().setAllMessagesFetched(conversation.getId(), true);
                            } else {
                                loadedCount += fetchedMessages.size();
                            }
                            // Older pages are appended at the end of the list and then saved,
                            // which also sets the insert-started flag that loadMessages checks.
                            messages.addAll(fetchedMessages);
                            getMvpView().notifyDataChanged();
                            saveMessages(fetchedMessages);
                        }, throwable -> {
                            getMvpView().hideLoading();
                            loadingMore = false;
                            getMvpView().notifyDataChanged();
                            handleApiError((RetrofitException) throwable, null, "Get_Previous_Messages_API");
                        }));
    }

    @Override
    public void loadMore() {
        // mark loading in progress
        loadingMore = true;

        if (localExhausted && getMvpView().isNetworkConnected()) {
            // local messages are exhausted, continue paging from the server
            loadedCount = getDataManager().countDeliveredMessages(conversation.getId());
            fetchPreviousMessages();
        } else {
            // Otherwise the next local page is read after 500 ms on a Handler bound to the calling
            // thread's Looper; this path is also taken when local rows are exhausted but there is
            // no network.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadInitialMessages();
                }
            }, 500L);
        }
    }

    // used for load more
    public void loadInitialMessages() {
        // Ensures a flag row exists for the conversation before setAllMessagesFetched may set a
        // flag below.
        if (!getDataManager().hasConversationFlags(conversation.getId()))
            getDataManager().insertConversationFlags(conversation.getId());

        ArrayList<DbMessage> dbMessages = getDataManager().getMessages(conversation.getId(), pageSize, loadedCount);
        // Example with pageSize 15: 15 local rows at offset 0 move the offset to 15 and clear
        // loadingMore, while 9 rows switch to the server. loadingMore then stays set until
        // fetchPreviousMessages clears it.
        if (dbMessages.size() < pageSize) {
            // reset to fetch data from server
            resetPaging();
            localExhausted = true;
            getDataManager().setAllMessagesFetched(conversation.getId(), true);
            // apply current messages
            messages.addAll(dbMessages);
            getMvpView().notifyDataChanged();

            // The 0 left by resetPaging is replaced before the request, so the server offset
            // equals the number of delivered messages stored locally.
            loadedCount = getDataManager().countDeliveredMessages(conversation.getId());
            // fetch from API
            fetchPreviousMessages();
        } else {
            loadedCount += dbMessages.size();
            messages.addAll(dbMessages);
            getMvpView().notifyDataChanged();
            loadingMore = false;
        }
        // hideLoading runs on both branches, including right after a server page request has been
        // started.
        getMvpView().hideLoading();
    }

    @Override
    public void loadMessages() {
        // The insert-started flag, set by saveMessages, means messages were stored before, so only
        // newer ones are fetched and local paging follows. Without the flag, the server is paged
        // from the delivered count.
        if (getDataManager().isInsertStarted(conversation.getId())) {
            loadRecentMessages();
            return;
        }

        // local db is new or emptied...need to fetch from server
        loadedCount = getDataManager().countDeliveredMessages(conversation.getId());
        fetchPreviousMessages();
    }

    /**
     * Marks the conversation as having started inserts even for an empty list, then stores any
     * rows; a failure in either step is caught and printed, not passed on.
     */
    public void saveMessages(ArrayList<DbMessage> fetchedMessages) {
        try {
            getDataManager().setInsertStarted(conversation.getId(), true);
            if (fetchedMessages.size() > 0) {
                getDataManager().insertMessages(fetchedMessages, conversation.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetPaging() {
        // Clears the offset and reopens hasMore; loadingMore and localExhausted are left as they
        // are.
        loadedCount = 0;
        hasMore = true;
    }

    @Override
    public String formatDate(String createdAt) {
        // Reformats a timestamp from the app's GMT date pattern resource to day, month and year,
        // each separated by two spaces.
        return CommonUtils.convertToIst(createdAt, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), "dd  MMM  yyyy");
    }

    @Override
    public String formatChatDate(String dateFrom) {
        // Same conversion as formatDate, but to the chat_date_format resource pattern.
        return CommonUtils.convertToIst(dateFrom, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt),
                getMvpView().getBaseActivity().getString(R.string.chat_date_format));
    }

    @Override
    public boolean isGroupChat() {
        // False while no conversation is set.
        return conversation != null && conversation.getType() == AppConstants.ConversationType.GROUP.getValue();
    }

    @Override
    public boolean isAttachmentDownloaded(DbMessage message) {
        String localUrl = message.getLocalAttachmentUrl();
        // True only for a non-empty local path whose file exists at the time of the call.
        return localUrl != null && !TextUtils.isEmpty(String.valueOf(localUrl)) && new File(localUrl).exists();
    }

    @Override
    public String getAttachmentExtension(DbMessage message) {
        String attachmentUrl = message.getAttachmentUrl();
        // Includes the dot: "a/report.pdf" gives ".pdf", and a URL without a dot gives "".
        // Requires a non-null URL.
        int dot = attachmentUrl.lastIndexOf(".");
        return dot < 0 ? "" : attachmentUrl.substring(dot);
    }

    @Override
    public String getLocalAttachmentExtension(DbMessage message) {
        // Requires a non-null local path; like getAttachmentExtension it uses the last dot, so
        // "photo.v2.jpg" gives ".jpg".
        String localUrl = message.getLocalAttachmentUrl();
        int dot = localUrl.lastIndexOf(".");
        return dot < 0 ? "" : localUrl.substring(dot);
    }

    @Override
    public boolean hasAttachment(DbMessage message) {
        // Looks only at the remote URL, so a message with only a local path counts as having no
        // attachment.
        String attachmentUrl = message.getAttachmentUrl();
        return attachmentUrl != null && !TextUtils.isEmpty(String.valueOf(attachmentUrl));
    }

    @Override
    public String trimText(String s) {
        // Throws on null.
        return s.trim();
    }

    @Override
    public String getThumbnailUrl(String imageUrl) {
        String effects = "w_300,h_300,e_blur:500/";
        // The index points just past the first "upload/": for "h/a/upload/v1/p.jpg" it is 11,
        // where the effects string is passed for insertion. Without "upload/", indexOf gives -1
        // and the index passed is 6.
        int index = imageUrl.indexOf("upload/") + "upload/".length();
        return CommonUtils.insertAt(imageUrl, effects, index);
    }

    @Override
    public void copyToClipboard(String text) {
        CommonUtils.copyToClipboard(getMvpView().getBaseActivity(), text);
    }

    @Override
    public void openDoodle(String imagePath) {
        getMvpView().openDoodle(imagePath);
    }

    @Override
    public boolean isTutor3() {
        // True when the stored user type equals the TUTOR constant; the reply-status listener
        // ignores events for such users.
        return getDataManager().getCurrentUserType() == AppConstants.UserType.TUTOR.getValue();
    }

    @Override
    public String getAuthToken() {
        return getDataManager().getAccessToken();
    }

    @Override
    public void retryRequest(Bundle bundle, String tag) {
        // Maps the tags given to handleApiError back to the request that failed, so a retried
        // previous-page fetch uses the current loadedCount. The bundle is not read, and any other
        // tag does nothing.
        switch (tag) {
            case "Start_Conversation_API":
                startConversation();
                break;
            case "Get_Previous_Messages_API":
                fetchPreviousMessages();
                break;
            case "Get_Recent_Messages_API":
                loadRecentMessages();
                break;
        }
    }

    @Override
    public void openAttachment(DbMessage message) {
        // A non-empty local path is opened directly. Otherwise the file is the one getDoodlingFile
        // resolves for the remote URL, the same lookup that downloadAttachment uses for its
        // destination.
        if (message.getLocalAttachmentUrl() != null && !TextUtils.isEmpty(String.valueOf(message.getLocalAttachmentUrl()))) {
            // attachment is already downloaded
            String localUrl = message.getLocalAttachmentUrl();
            File fileDown = new File(localUrl);
            FileUtils.openFile(getMvpView().getBaseActivity(), fileDown);
        } else {
            // resolve the local file for the remote attachment
            String attachmentUrl = message.getAttachmentUrl();
            Attachment attachment = new Attachment();
            attachment.setUrl(attachmentUrl);
            File fileDown = AttachmentDownloader.getDoodlingFile(getMvpView().getBaseActivity(), attachment);
            FileUtils.openFile(getMvpView().getBaseActivity(), fileDown);
        }
    }

    @Override
    public void downloadAttachment(String url, TextCallback callback) {
        Attachment attachment = new Attachment();
        attachment.setUrl(url);
        // The destination comes from getDoodlingFile for a bare Attachment that holds only the
        // URL.
        File fileDown = AttachmentDownloader.getDoodlingFile(getMvpView().getBaseActivity(), attachment);

        // On completion the callback gets the destination's absolute path, and on failure it gets
        // the failure message; progress is ignored. The request is queued on the download manager
        // held by the AttachmentDownloader instance.
        DownloadRequest downloadRequest = new DownloadRequest(Uri.parse(url))
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(Uri.parse(fileDown.getAbsolutePath()))
                .setDownloadListener(new DownloadStatusListener() {

                    @Override
                    public void onDownloadComplete(int i) {
                        callback.onSuccess(fileDown.getAbsolutePath());
                    }

                    @Override
                    public void onDownloadFailed(int i, int i1, String s) {
                        callback.onError(s);
                    }

                    @Override
                    public void onProgress(int i, long l, long l1, int i1) {
                    }
                });
        AttachmentDownloader.getInstance().getDownloadManager().add(downloadRequest);
    }

    @Override
    public Boolean isReplyEnabled() {
        // Requires a conversation to be set.
        return getDataManager().canReply(conversation.getId());
    }

    @Override
    public String getFirstName() {
        // Returns the first space-separated word of the trimmed name: "Ada  Lovelace" gives "Ada",
        // a name without spaces is returned whole, and a null name throws.
        return getDataManager().getCurrentUserName().trim().split(" ")[0];
    }

    @Override
    public void sendMessage(File attachmentFile, int type, String message) {
        // Builds a message in SENDING status, stores it and hands it to the view; no network call
        // is made here.
        DbMessage msg = new DbMessage();

        DbMessage lastMessage = getDataManager().getLastMessage();
        // getLastMessage takes no conversation id; if the last stored id is 57 the new message
        // gets 58, and with no stored message it gets 1.
        int nextId = lastMessage != null ? (int) (lastMessage.getId() + 1) : 1;

        msg.setSenderUserId(getDataManager().getCurrentUserId());
        msg.setMessageText(message);
        msg.setMessageCreatedAt(CommonUtils.formatUtcNow(getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt)));
        msg.setConversationId(conversation.getId());
        msg.setMessageStatus(DbMessage.STATUS.SENDING.getName());
        msg.setId((long) nextId);

        // With a file, the message becomes MULTIMEDIA with the file's absolute path as its local
        // attachment, and type 4321 also replaces the text with the file name. Without a file, it
        // is TEXT with no local path.
        if (attachmentFile != null) {
            if (type == 4321) {
                // file attachment
                msg.setMessageText(attachmentFile.getName());
            }

            msg.setLocalAttachmentUrl(attachmentFile.getAbsolutePath());
            msg.setMessageType(Message.MESSAGE_TYPE.MULTIMEDIA.getName());
        } else {
            msg.setLocalAttachmentUrl(null);
            msg.setMessageType(Message.MESSAGE_TYPE.TEXT.getName());
        }
        // loadedCount rises with the stored row so that the paging offset still matches the
        // database.
        loadedCount++;
        getDataManager().insertMessage(msg, conversation.getId());

        // Type 4321 passes false to addPendingMessage; every other type, including text with no
        // file, passes true.
        if (type == 4321) {
            getMvpView().addPendingMessage(msg, false);
        } else {
            getMvpView().addPendingMessage(msg, true);
        }
    }
}
