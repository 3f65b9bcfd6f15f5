/*
 * Shows the tutor's chat conversations and opens one when tapped. onCreateView binds the views and
 * attaches the presenter. setUp then builds the adapter from the presenter's cached conversations.
 * loadData, resume and pull-to-refresh call fetchConversations, and showConversations replaces the
 * adapter's rows. Opening a chat, from a tap or from a message passed in the arguments, goes
 * through onConversationClicked, which needs camera and storage permission and requests them
 * otherwise. The host activity must implement OnFragmentInteractionListener.
 */
package co.valmera.app.ui.tutor.home.chatslist;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.chat.Conversation;
import co.valmera.app.data.model.chat.DbConversation;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.chat.Participant;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;
import co.valmera.app.ui.common.upload.DataUploadService;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChatsListFragment extends BaseFragment implements ChatConversationListAdapter.ConversationClickListener, ChatsListView {

    public static final String TAG = ChatsListFragment.class.getSimpleName();
    private static final String PARAM_MESSAGE = "param_message";
    @BindView(R.id.rv_Conversations) RecyclerView recyclerViewConversations;
    @BindView(R.id.ll_no_chat) View ll_no_chat;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipe_refresh_layout;
    @Inject ChatsListPresenter<ChatsListView> chatsListPresenter;
    private ChatConversationListAdapter chatAdapter;
    private BottomSheetDialog bottomSheetDialog;
    private DbMessage selectedMessage;
    /**
     * Set in onAttach from the host activity and read in onResume.
     */
    private OnFragmentInteractionListener listener;

    /**
     * Asked in onResume whether the conversations should be fetched again.
     */
    public interface OnFragmentInteractionListener {
        boolean openEnquiries();
    }

    /**
     * The message may be null; when it is set, setUp opens that message's conversation straight
     * away.
     */
    public static ChatsListFragment newInstance(DbMessage message) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_MESSAGE, message);
        ChatsListFragment chatsListFragment = new ChatsListFragment();
        chatsListFragment.setArguments(bundle);
        return chatsListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.bindViews(inflater.inflate(R.layout.fragment_chats_list, container, false));
    }

    @Override
    protected void setUp(View view) {
        // getArguments is read without a check, which holds when the fragment was made through
        // newInstance.
        selectedMessage = getArguments().getParcelable(PARAM_MESSAGE);
        recyclerViewConversations.setHasFixedSize(true);
        recyclerViewConversations.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty list, which the adapter keeps and refills in place. It then loads
        // whatever the presenter already holds, before any fetch.
        chatAdapter = new ChatConversationListAdapter(getActivity(), chatsListPresenter, new ArrayList<>());
        chatAdapter.setConversationClickListener(this);
        recyclerViewConversations.setAdapter(chatAdapter);
        chatAdapter.updateList(chatsListPresenter.getConversations());
        setupBottomSheet();
        swipe_refresh_layout.setOnRefreshListener(() -> {
            // super.isNetworkConnected is the base class check. The unqualified call reaches this
            // class's override, which is true only when the refresh spinner is not showing.
            if (super.isNetworkConnected() && !isNetworkConnected())
                chatsListPresenter.fetchConversations();
        });

        showConversationFromMessage();
    }


    /**
     * Rebuilds a Conversation from the stored conversation and sender records, with only the
     * sender as participant and no last message, and opens it as if it were tapped. Nothing opens
     * when either lookup returns null. Any exception along the way becomes a toast instead of
     * escaping setUp.
     */
    private void showConversationFromMessage() {
        try {
            if (selectedMessage != null) {
                DbConversation conversation = chatsListPresenter.getConversation(selectedMessage.getConversationId());
                if (conversation != null) {
                    DbParticipant senderParticipant = chatsListPresenter.getParticipant(selectedMessage.getSenderUserId());
                    if (senderParticipant != null) {
                        Conversation conversationToShow = new Conversation();
                        conversationToShow.setId(conversation.getConversationId());
                        conversationToShow.setImageUrl(conversation.getConversationImgUrl());
                        conversationToShow.setLastMessage(null);
                        conversationToShow.setName(conversation.getConversationName());
                        ArrayList<Participant> list = new ArrayList<>();
                        list.add(new Participant(senderParticipant.getUserId(), senderParticipant.getName(), senderParticipant.getImageUrl()));
                        conversationToShow.setParticipants(list);
                        conversationToShow.setReplyStatus(conversation.getReplyStatus());
                        conversationToShow.setType(conversation.getConversationType());
                        onConversationClicked(conversationToShow);
                    }
                }
            }
        } catch (Exception e) {
            showToast("Error showing chat !!\nTry again..");
        }
    }

    /**
     * Order matters: views are bound first, then injection supplies chatsListPresenter, which must
     * exist before attachView is called on it.
     */
    private View bindViews(View view) {
        setUnBinder(ButterKnife.bind(this, view));
        this.getActivityComponent().inject(this);
        chatsListPresenter.attachView(this);
        return view;
    }

    /**
     * The host activity must be a BaseHomeActivity. Queries apply only when the screen name equals
     * the chats tab title, so searches on other tabs leave this list alone.
     */
    public void initSearchListener() {
        ((BaseHomeActivity) getActivity()).setFilterListener((screen, query) -> {
            if (screen.equals(getString(R.string.view_pager_home_chats)))
                chatAdapter.getFilter().filter(query);
        });
    }

    /**
     * An empty query runs a filter pass that publishes a new result list. The null check covers
     * calls made before setUp has built the adapter.
     */
    public void resetFilter() {
        if(chatAdapter!= null) {
            chatAdapter.getFilter().filter("");
        }
    }

    @Override
    public void showConversations(ArrayList<Conversation> conversations) {
        chatAdapter.updateList(conversations);
    }

    @Override
    public void loadData() {
        // When contacts are not yet synced and the permission is held, the upload service starts.
        // Otherwise request code 2 is sent, and onPermissionResult starts the upload if it is
        // granted. Conversations are fetched either way.
        if(!chatsListPresenter.isContactsSynced()) {
            if (hasPermission(Manifest.permission.READ_CONTACTS)) {
                getActivity().startService(new Intent(getActivity(), DataUploadService.class));
            } else {
                requestPermissionsSafely(2, chatsListPresenter.toRequests(Manifest.permission.READ_CONTACTS));
            }
        }

        chatsListPresenter.fetchConversations();
        setDataLoaded(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches again on resume only when the base network check passes and the host asks for
        // it.
        if(super.isNetworkConnected() && listener.openEnquiries()) {
            chatsListPresenter.fetchConversations();
        }
    }

    @Override
    public void onConversationClicked(Conversation conversation) {
        // Both permissions are needed before the chat window opens. Otherwise code 1 is requested
        // and the tap has no further effect, so the user must tap again after granting.
        if(hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.CAMERA)) {
            Intent intent = new Intent(getBaseActivity(), ChatWindowActivity.class);
            intent.putExtra("Conversation_Parcel", conversation);

            DbParticipant participant;
            // Group chats pass a participant that carries only the group name. Other types build
            // it from the first participant and the conversation id, so they need at least one
            // participant.
            if(conversation.getType() == AppConstants.ConversationType.GROUP.getValue()) {
                participant = new DbParticipant();
                participant.setName(conversation.getName());
            } else {
                participant = new DbParticipant(conversation.getParticipants().get(0), conversation.getId());
            }
            intent.putExtra("Participant_Parcel", participant);
            startActivity(intent);
        }
        else {
            requestPermissionsSafely(1, chatsListPresenter.toRequests(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        if (isEmpty)
            ll_no_chat.setVisibility(View.VISIBLE);
        else
            ll_no_chat.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        swipe_refresh_layout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public boolean isNetworkConnected() {
        // True only while the refresh layout is bound and not refreshing, so it reflects the
        // spinner state rather than connectivity.
        return swipe_refresh_layout!= null && !swipe_refresh_layout.isRefreshing();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

    @Override
    public void onPermissionResult(int requestCode, boolean isGranted) {
        // Codes 1 and 2 match the requestPermissionsSafely calls in onConversationClicked and
        // loadData.
        if (requestCode == 1) {
            if (!isGranted) {
                showToast("Camera and Storage permission required for Chat functionality !!");
            }
        }
        else if (requestCode == 2) {
            // Granting contacts access starts the same upload that loadData would have started.
            if (!isGranted) {
                showToast("Contacts permission required for Chat functionality !!");
            }
            else {
                getActivity().startService(new Intent(getActivity(), DataUploadService.class));
            }
        }
    }

    public void onAddClicked() {
        // Without add options, the bottom sheet is skipped and the contacts picker opens directly.
        if(chatsListPresenter.isAddOptionsRequired())
            bottomSheetDialog.show();
        else
            openContacts();
    }

    private void setupBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        // Inflated with no parent because the dialog provides the container through
        // setContentView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_bottomsheet_chats, null);

        TextView tvConversation = (TextView) view.findViewById(R.id.tv_conversation);
        TextView tvBroadcast = (TextView) view.findViewById(R.id.tv_broadcast);
        TextView tvMultibatch = (TextView) view.findViewById(R.id.tv_multi_batch_announcement);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        tvConversation.setOnClickListener(view1 -> {
            bottomSheetDialog.dismiss();
            openContacts();
        });

        tvBroadcast.setOnClickListener(view12 -> {
            bottomSheetDialog.dismiss();
            openBroadcast();
        });

        tvMultibatch.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            openMultiBatchAnnouncement();
            bottomSheetDialog.dismiss();
        });

        tvCancel.setOnClickListener(view13 -> bottomSheetDialog.dismiss());

        bottomSheetDialog.setContentView(view);
    }

    private void openContacts() {
        Intent intent = new Intent(getActivity(), ChatContactsActivity.class);
        startActivity(intent);
    }

    /**
     * The broadcast and multi-batch screens both use request code 555 and differ only in the
     * message type extra.
     */
    private void openBroadcast() {
        Intent intent = new Intent(getActivity(), CreateMessageActivity.class);
        intent.putExtra("param_message_type", "type_broadcast");
        startActivityForResult(intent, 555);
    }

    private void openMultiBatchAnnouncement() {
        Intent intent = new Intent(getActivity(), CreateMessageActivity.class)
                .putExtra("param_message_type", "TYPE_MULTI_ANNOUNCEMENT");
        startActivityForResult(intent, 555);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here ensures listener is set before onResume uses it.
        if (context instanceof OnFragmentInteractionListener) {
            this.listener = (OnFragmentInteractionListener)context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        // The presenter can still be null here if the view was never created, since injection
        // happens in bindViews.
        if(chatsListPresenter != null) {
            chatsListPresenter.detachView();
        }
        super.onDestroy();
    }
}
