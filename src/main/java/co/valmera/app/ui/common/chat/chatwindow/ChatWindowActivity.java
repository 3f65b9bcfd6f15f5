/*
 * Runs a single chat conversation screen. It reads the conversation and participant from the
 * launching intent, keeps the message list and chat state in the injected presenter, and shows
 * that list newest-first in a reversed RecyclerView. Once a conversation exists, it connects
 * through PusherManager and subscribes to a private channel named by the conversation id. On that
 * channel it binds the presenter's listeners for new messages, typing and reply toggles, and it
 * sends its own typing events. Outgoing messages are marked SENDING and handed to
 * SendChatMessageService, whose ResultReceiver either swaps in the returned message or marks the
 * local one NOT_DELIVERED so a tap can resend it. A connectivity receiver, one shared Handler and
 * ValmeraApplication.openConversationId tie the screen's lifecycle to network changes and to which
 * conversation is currently open.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.chat.PusherManager;
import co.valmera.app.ui.common.chat.SendChatMessageService;
import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoActivity;
import co.valmera.app.ui.common.utils.callbacks.SimpleListener;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.FileUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.Pusher;
import com.xprep.library.doodling.DoodleActivity;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Implements ChatWindowView so the presenter can call back into the screen. Several of these
 * callbacks wrap their view changes in runOnUiThread, so callers need not be on the main thread.
 */
public class ChatWindowActivity extends BaseActivity implements ChatWindowView {

    public static final String TAG = ChatWindowActivity.class.getSimpleName();

    /**
     * Set during initDependencies, before any other presenter call in onCreate. Every later method
     * assumes it is non-null.
     */
    @Inject
    ChatWindowMvpPresenter<ChatWindowView> presenter;

    @BindView(R.id.layoutBackImage)
    public LinearLayout layoutBackImage;

    @BindView(R.id.imageViewProfile)
    public CircularImageView imageViewProfile;

    @BindView(R.id.textViewChatsTitle)
    public TextView textViewChatsTitle;

    @BindView(R.id.textViewTyping)
    public TextView textViewTyping;

    @BindView(R.id.dividerView)
    View dividerView;

    @BindView(R.id.imageViewInfo)
    public ImageView imageViewInfo;

    @BindView(R.id.recyclerViewMessagesChat)
    public RecyclerView recyclerViewMessagesChat;

    @BindView(R.id.textViewNoMessages)
    public TextView textViewNoMessages;

    @BindView(R.id.progressBarChat)
    public ProgressBar progressBar;

    @BindView(R.id.textViewInternetBanner)
    public TextView textViewInternetBanner;

    @BindView(R.id.editTextChatWindow)
    public EditText editTextChatWindow;

    @BindView(R.id.layoutSendChatMessage)
    public LinearLayout layoutSendChatMessage;

    @BindView(R.id.layoutRepliesToggler)
    public LinearLayout layoutRepliesToggler;

    @BindView(R.id.ll_message_editor)
    LinearLayout ll_message_editor;

    /**
     * Built in setupViews from presenter.getMessages(). The tap listener indexes
     * presenter.getMessages() by adapter position, so the adapter and the presenter list must stay
     * in the same order.
     */
    private ChatWindowAdapter adapter;

    /**
     * Created on the main thread, so every runnable posted to it (typing hide, banner hide,
     * delayed connectivity banners) runs there. onDestroy drops all of its pending callbacks.
     */
    private Handler handler = new Handler();
    /**
     * Registered only when a participant is present. onDestroy unregisters only when this is
     * non-null, which covers the early-finish path in onCreate.
     */
    private ConnectivityReceiver connectivityReceiver;
    /**
     * Fetched lazily in onConversationStarted and reused afterwards. onDestroy uses it to
     * unsubscribe from the conversation channel.
     */
    private Pusher pusher;
    /**
     * Null until subscribeToChannel succeeds. The typing watcher sends nothing while it is null.
     */
    private PrivateChannel channel;
    /**
     * Created once and reused, so removeCallbacks can cancel the previously scheduled hide by
     * identity.
     */
    private Runnable hideTypingRunnable;
    private BottomSheetDialog attachDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_window);

        initDependencies();

        // The conversation is optional. Without it, the presenter is asked below to start a new
        // one.
        if (getIntent().getParcelableExtra("Conversation_Parcel") != null) {
            presenter.setConversation(getIntent().getParcelableExtra("Conversation_Parcel"));
        }

        // The participant is required. A null participant finishes the screen before any receiver
        // or view setup, so onDestroy later finds connectivityReceiver null.
        presenter.setParticipant(getIntent().getParcelableExtra("Participant_Parcel"));

        if (presenter.getParticipant() == null) {
            showToast("Error\nTry Again");
            finish();
        } else {
            // The list must exist before setupViews, because the adapter is constructed from
            // presenter.getMessages().
            presenter.setMessages(new ArrayList<>());

            registerConnectivityReceiver();
            setupViews();

            // Subscribing needs the conversation id. An existing conversation is subscribed to and
            // loaded at once; otherwise startConversation is asked to create one first.
            if (presenter.getConversation() == null) {
                presenter.startConversation();
            } else {
                onConversationStarted();
                presenter.loadRecentMessages();
            }
        }
    }

    /**
     * Order matters: injection sets presenter, ButterKnife then fills the view fields, and only
     * after that is the view attached so presenter callbacks find bound views.
     */
    private void initDependencies() {
        getComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    private void setupViews() {

        // Set action bar
        setSupportActionBar(findViewById(R.id.toolbar));

        // Set recycler view adapter
        recyclerViewMessagesChat.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // With reverse layout, adapter position 0 sits at the bottom. That is why scrollToLatest
        // scrolls to position 0 to reach the newest message.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(false);
        recyclerViewMessagesChat.setLayoutManager(linearLayoutManager);
        adapter = new ChatWindowAdapter(this, presenter.getMessages(), presenter.isGroupChat() ? AppConstants.ConversationType.GROUP : AppConstants.ConversationType.ONE_2_ONE, presenter);
        setupAdapterCallbacks();
        recyclerViewMessagesChat.setAdapter(adapter);

        recyclerViewMessagesChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Because the layout is reversed, the last adapter position is the oldest message
                // at the top. Reaching it starts paging: for example, with 20 items and last
                // visible position 19, 19 + 1 == 20 triggers loadMore. The isLoadingMore check
                // stops repeated scroll callbacks from starting a second load while one is
                // running.
                if ((layoutManager.findLastVisibleItemPosition() + 1) == layoutManager.getItemCount()) {
                    if (!presenter.isLoadingMore() && presenter.hasMoreMessages()) {
                        showLoading();
                        presenter.loadMore();
                    }
                }
            }
        });

        // Set profile image & title
        bindParticipantHeader();

        // Set info icon visibility
        updateInfoVisibility();

        // Init showTypingStatus
        showTypingStatus("", false);

        editTextChatWindow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit fires this, including the clear after sending via setText("").
                // Nothing is sent until a channel is subscribed.
                if (channel != null) {
                    try {
                        JSONObject notifyJobj = new JSONObject();
                        notifyJobj.put("isGroup", presenter.isGroupChat());
                        // Group chats name the typist when a first name is known, so a first name
                        // X gives "X is typing...". One-to-one chats, or a group with an empty
                        // name, send plain "typing...".
                        notifyJobj.put("typingText", (presenter.isGroupChat() && !TextUtils.isEmpty(presenter.getFirstName())) ? presenter.getFirstName() + " is typing..." : "typing...");
                        // Pusher only accepts client-sent events named with the client- prefix on
                        // private channels. Any failure is only logged, so typing never interrupts
                        // input.
                        channel.trigger("client-typing", notifyJobj.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        setupAttachDialog();
    }

    private void setupAttachDialog() {
        // The sheet is built once and reused by onAttachClicked. Each option dismisses the sheet
        // before opening its picker.
        attachDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_attach, null);
        TextView tvAttachDoc = sheetView.findViewById(R.id.tv_attach_doc);
        TextView tvAttachImage = sheetView.findViewById(R.id.tv_attach_image);
        TextView tvCancel = sheetView.findViewById(R.id.tv_cancel);

        tvAttachDoc.setOnClickListener(v -> {
            attachDialog.dismiss();
            openDocumentPicker();
        });

        tvAttachImage.setOnClickListener(v -> {
            attachDialog.dismiss();
            openImagePicker();
        });

        tvCancel.setOnClickListener(v -> attachDialog.dismiss());

        attachDialog.setContentView(sheetView);
    }

    /**
     * Tapping a message resends it only when its sender id equals presenter.getCurrentUserId() and its
     * status is NOT_DELIVERED. Any other tap does nothing.
     */
    private void setupAdapterCallbacks() {
        adapter.setChatListener(i -> {
            // i is the adapter position, used directly as an index into the presenter's list.
            DbMessage message = presenter.getMessages().get(i);
            if (message.getSenderUserId() == presenter.getCurrentUserId()) {
                if (message.getMessageStatus().equals(DbMessage.STATUS.NOT_DELIVERED.getName())) {
                    // Resending reuses the same message object; sendMessage sets it back to
                    // SENDING before starting the service again.
                    sendMessage(message);
                }
            }
        });
    }

    private void bindParticipantHeader() {
        DbParticipant participant = presenter.getParticipant();

        // Group chats show a fixed group drawable instead of a participant image. One-to-one chats
        // pass the participant's image URL and name to the loader.
        if (presenter.isGroupChat()) {
            ImageLoaderUtils.loadCircularImage(imageViewProfile, null, ContextCompat.getDrawable(this, R.drawable.shape_circle_group_chat));
        } else {
            ImageLoaderUtils.loadCircularImage(imageViewProfile, participant.getImageUrl(), participant.getName());
        }
        textViewChatsTitle.setText(participant.getName());
    }

    private void updateInfoVisibility() {
        // Only isTutor3 users get the info icon, which opens ConversationInfoActivity.
        if (presenter.isTutor3())
            imageViewInfo.setVisibility(View.VISIBLE);
        else
            imageViewInfo.setVisibility(View.GONE);
    }

    @Override
    public void showTypingStatus(String text, boolean canShow) {
        // View changes are posted to the main thread. The auto-hide scheduling below runs on the
        // caller's thread, but through the main-thread handler.
        runOnUiThread(() -> {
            if (canShow) {
                dividerView.setVisibility(View.VISIBLE);
                textViewTyping.setVisibility(View.VISIBLE);
                textViewTyping.setText(text);
            } else {
                dividerView.setVisibility(View.GONE);
                textViewTyping.setVisibility(View.GONE);
            }
        });

        // Each visible update restarts a one-second timer. Removing the pending hide first means
        // the indicator disappears 1000 ms after the last update, not the first: updates at 0 ms
        // and 800 ms hide it at 1800 ms.
        if (canShow) {
            if (hideTypingRunnable == null) {
                hideTypingRunnable = () -> {
                    dividerView.setVisibility(View.GONE);
                    textViewTyping.setVisibility(View.GONE);
                };
            }
            handler.removeCallbacks(hideTypingRunnable);
            handler.postDelayed(hideTypingRunnable, 1000);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reply state and the open-conversation id are applied only once a conversation exists. A
        // conversation started during this visit is marked open by the presenter when it starts.
        if (presenter.getConversation() != null) {
            refreshReplyStatus();
            // Cleared again in onPause and onDestroy, so the id is set only while this screen is
            // in the foreground.
            ValmeraApplication.openConversationId = presenter.getConversation().getId();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ValmeraApplication.openConversationId = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending typing, banner and connectivity runnables so none of them touches views
        // after destruction.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (presenter != null) presenter.detachView();
        if (connectivityReceiver != null) unregisterReceiver(connectivityReceiver);
        ValmeraApplication.openConversationId = null;
        // Any failure here is only logged. This includes a null conversation when the screen
        // finished before one was started.
        try {
            if (pusher != null) {
                pusher.unsubscribe(presenter.getConversation().getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshReplyStatus() {
        runOnUiThread(() -> {
            // Enabled replies hide the toggler and show the editor. Disabled replies show the
            // toggler, and the editor stays only for isTutor3 users: disabled and not isTutor3
            // gives toggler VISIBLE, editor GONE.
            boolean isEnabled = presenter.isReplyEnabled();
            if (isEnabled) {
                layoutRepliesToggler.setVisibility(View.GONE);
            } else {
                layoutRepliesToggler.setVisibility(View.VISIBLE);
            }
            if (isEnabled) {
                ll_message_editor.setVisibility(View.VISIBLE);
            } else {
                if (presenter.isTutor3()) {
                    ll_message_editor.setVisibility(View.VISIBLE);
                } else {
                    ll_message_editor.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onConversationStarted() {
        // Kept across calls, so a later onConversationStarted reuses the same client.
        if (pusher == null)
            pusher = PusherManager.getInstance().getPusher(this, presenter.getAuthToken());

        // Subscribing needs a live connection. When not connected, the subscription is deferred to
        // the connect callback.
        if (pusher.getConnection().getState() == com.pusher.client.connection.ConnectionState.CONNECTED) {
            subscribeToChannel();
        } else {
            PusherManager.getInstance().connect(this, new SimpleListener() {
                @Override
                public void onEvent() {
                    subscribeToChannel();
                }
            }, presenter.getAuthToken());
        }
    }

    private void subscribeToChannel() {
        try {
            // Reset first, so a failure below leaves channel null and the typing watcher sends
            // nothing.
            channel = null;
            channel = pusher.getPrivateChannel(presenter.getConversation().getId());
            // If the client already holds a subscribed channel for this id, only the listeners are
            // bound; otherwise a new private subscription is made. reply-toggle is bound only for
            // non-isTutor3 users, matching refreshReplyStatus, where isTutor3 keeps the editor
            // visible whatever the reply state.
            if (channel != null
                    && channel.isSubscribed()) {
                channel.bind("new-message", presenter.getMessageListener());
                channel.bind("client-typing", presenter.getTypingListener());
                if (!presenter.isTutor3()) {
                    channel.bind("reply-toggle", presenter.getReplyStatusListener());
                }
            } else {
                channel = pusher.subscribePrivate(presenter.getConversation().getId());
                channel.bind("new-message", presenter.getMessageListener());
                channel.bind("client-typing", presenter.getTypingListener());
                if (!presenter.isTutor3()) {
                    channel.bind("reply-toggle", presenter.getReplyStatusListener());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyDataChanged() {
        runOnUiThread(() -> {
            // Full refresh, then the empty-state text is shown only when the presenter list has no
            // messages.
            adapter.notifyDataSetChanged();
            if (presenter.getMessages().size() > 0) {
                textViewNoMessages.setVisibility(View.GONE);
            } else {
                textViewNoMessages.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void addPendingMessage(DbMessage message, boolean clearInput) {
        // Adds the message, refreshes, scrolls to position 0 and then starts sending. The input is
        // cleared only when clearInput is true.
        adapter.addMessage(message);
        notifyDataChanged();
        scrollToLatest();

        sendMessage(message);

        if (clearInput) editTextChatWindow.setText("");
    }

    private void sendMessage(DbMessage message) {

        // Result code 5 replaces the local pending copy with the message parcel the service
        // returns. Code 7 without data marks the message NOT_DELIVERED so a tap can resend it.
        // Code 7 with data shows the missing-attachment toast and drops the message. Any other
        // code is ignored.
        ResultReceiver receiver = new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                try {
                    if (resultCode == 5) {

                        adapter.removeMessage(message);

                        DbMessage update = resultData.getParcelable("param_message");

                        adapter.addMessage(update);
                        scrollToLatest();
                    } else if (resultCode == 7) {
                        if (resultData == null) {
                            message.setMessageStatus(DbMessage.STATUS.NOT_DELIVERED.getName());
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast("Attachment File not found !!");
                            adapter.removeMessage(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        // Set before the service starts, so the list shows SENDING immediately.
        message.setMessageStatus(DbMessage.STATUS.SENDING.getName());
        adapter.notifyDataSetChanged();

        Intent intent = new Intent(this, SendChatMessageService.class);
        Bundle bundle = new Bundle();
        // The receiver and the message travel together in one nested bundle under param_bundle.
        bundle.putParcelable("param_result_receiver", receiver);
        bundle.putParcelable("param_message", message);
        intent.putExtra("param_bundle", bundle);
        startService(intent);
    }

    @Override
    public void addMessage(DbMessage message) {
        runOnUiThread(() -> {
            adapter.addMessage(message);
        });
    }

    @Override
    public void scrollToLatest() {
        // Posted so the scroll runs after the pending layout pass has placed the new item.
        // Position 0 is the newest message at the bottom of the reversed list.
        recyclerViewMessagesChat.post(() -> recyclerViewMessagesChat.getLayoutManager().scrollToPosition(0));
    }

    private void registerConnectivityReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, intentFilter);
    }

    public void showConnectedBanner(boolean autoHide) {
        textViewInternetBanner.setText("Connected");
        textViewInternetBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.ForestGreen));
        textViewInternetBanner.setVisibility(View.VISIBLE);

        // With autoHide, the green banner disappears 3000 ms later. Without it, the banner stays
        // until another call changes it.
        if (autoHide) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textViewInternetBanner.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    @Override
    public void setLoading(boolean autoHide) {
        // Shows the orange "No Internet" banner. ConnectivityReceiver passes false, so it stays
        // until showConnectedBanner replaces its text and color.
        textViewInternetBanner.setText("No Internet");
        textViewInternetBanner.setBackgroundColor(ContextCompat.getColor(this, R.color.orange1));
        textViewInternetBanner.setVisibility(View.VISIBLE);

        if (autoHide) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textViewInternetBanner.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void showConversationError() {
        showToast("Error setting up chat !!\nTry again...");
        finish();
    }

    @Override
    public void openDoodle(String imagePath) {
        Intent i = new Intent(this, DoodleActivity.class);
        i.putExtra("image_path", imagePath);
        startActivityForResult(i, 12342);
    }

    @OnClick(R.id.layoutBackImage)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.imageViewInfo)
    public void onChatInfoClicked() {
        Intent intent = new Intent(this, ConversationInfoActivity.class);

        intent.putExtra("Participant_Parcel", presenter.getParticipant());
        intent.putExtra("Conversation_Parcel", presenter.getConversation());

        startActivity(intent);
    }

    @OnClick(R.id.layoutSendChatMessage)
    public void onSendMessageClicked() {
        // Whitespace-only input counts as empty. The trimmed text is what gets sent, with no file
        // attached.
        if (String.valueOf(editTextChatWindow.getText()).trim().isEmpty()) {
            showToast("Message cannot be Empty");
        } else {
            hideKeyboard();
            presenter.sendMessage(null, 0, String.valueOf(editTextChatWindow.getText()).trim());
        }
    }

    @OnClick(R.id.layoutAttachment)
    public void onAttachClicked() {
        if (attachDialog != null) attachDialog.show();
    }

    private void openImagePicker() {
        // Both pickers need CAMERA and WRITE_EXTERNAL_STORAGE. Missing either triggers one request
        // for both under request code 1; after granting, the user must tap attach again.
        if (hasPermission(Manifest.permission.CAMERA) &&
                hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            droidninja.filepicker.FilePickerBuilder.getInstance().setMaxCount(1).setActivityTheme(R.style.FilePickerTheme).pickPhoto(this);
        } else {
            requestPermissionsSafely(1, presenter.toRequests(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA));
        }
    }

    private void openDocumentPicker() {
        if (hasPermission(Manifest.permission.CAMERA) &&
                hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            droidninja.filepicker.FilePickerBuilder.getInstance().setMaxCount(1).setActivityTheme(R.style.FilePickerTheme).pickFile(this);
        } else {
            requestPermissionsSafely(1, presenter.toRequests(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branches are told apart by the extras they read: SELECTED_PHOTOS, SELECTED_DOCS, and
        // edited_image_path from openDoodle.
        switch (requestCode) {
            case 233:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> photoPaths = new ArrayList<>();
                    photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    if (photoPaths.size() < 1) {
                        return;
                    }

                    // Only the first path is used, matching setMaxCount(1). Photos go through
                    // DoodleActivity and are sent only from the 12342 branch.
                    File file = new File(photoPaths.get(0));
                    openDoodle(file.getAbsolutePath());
                }
                break;

            case 234:

                if (resultCode == Activity.RESULT_OK && data != null) {

                    ArrayList<String> picturePaths;
                    picturePaths = new ArrayList<>();
                    picturePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                    if (picturePaths.size() < 1) {
                        showToast("No Document(s) selected.");
                        return;
                    }
                    File file = new File(picturePaths.get(0));
                    // Documents are sent uncompressed after the size check. The current input text
                    // goes along as the message text and is not cleared here.
                    if (!FileUtils.isFileSizeAllowed(file)) {
                        showToast("File should be 1KB - 10MB");
                        return;
                    }

                    presenter.sendMessage(file, 4321, String.valueOf(editTextChatWindow.getText()).trim());
                }
                break;
            case 12342:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    File file = new File(data.getStringExtra("edited_image_path"));

                    //images are compressed before attachments are sent
                    File compressedImageFile = CommonUtils.compressFile(ChatWindowActivity.this, file);
                    // The size check runs on the compressed file, so an image over the allowed
                    // range before compression is accepted if compression brings it within range.
                    if (!FileUtils.isFileSizeAllowed(compressedImageFile)) {
                        showToast("File should be 1KB - 10MB");
                        return;
                    }

                    presenter.sendMessage(compressedImageFile, 1234, String.valueOf(editTextChatWindow.getText()).trim());

                }
                break;
        }

    }

    @Override
    public void onPermissionResult(int requestCode, boolean allPermissionsGranted) {
        // Only denial is reported. On grant, nothing reopens the picker.
        if (!allPermissionsGranted) {
            showToast("Camera and Storage permission required for sending media files!!");
        }
    }

    @Override
    public void logScreenEvent() {
        // The event goes to CleverTap only when an instance exists, but AppConstants.logEvent runs
        // either way.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Chat Initiate");
        }
        AppConstants.logEvent("Chat Initiate");
    }

    private class ConnectivityReceiver extends BroadcastReceiver {

        /**
         * Skips the first broadcast, because CONNECTIVITY_ACTION is sticky and is delivered right
         * after registering with the current state rather than a change.
         */
        private boolean firstReceive = true;

        @Override
        public void onReceive(Context context, Intent intent) {

            if (firstReceive) {
                firstReceive = false;
            } else {
                // On reconnect, messages reload immediately and the green banner appears after
                // 1000 ms. On loss, the orange banner appears after 1000 ms and stays.
                if (isNetworkConnected()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showConnectedBanner(true);
                        }
                    }, 1000);

                    presenter.loadMessages();
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setLoading(false);
                        }
                    }, 1000);
                }
            }
        }
    }
}
