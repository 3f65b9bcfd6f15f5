/*
 * Presenter behind the tutor chat list. fetchConversations loads conversations over the network on
 * the io scheduler. Back on the ui scheduler it removes the current user from conversations with
 * two or more participants, pushes the list to the view, and saves it twice: as a JSON string
 * through the DataManager and as database conversation and participant rows. getConversations
 * reads that JSON back, while getConversation and getParticipant read the database rows. The
 * methods share the conversations field, and those that touch the view need one attached.
 */
package co.valmera.app.ui.tutor.home.chatslist;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.chat.Conversation;
import co.valmera.app.data.model.chat.DbConversation;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.chat.Message;
import co.valmera.app.data.model.chat.Participant;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

public class ChatsListPresenterImpl<V extends ChatsListView> extends BasePresenter<V> implements ChatsListPresenter<V> {

    private static final String TAG = ChatsListPresenterImpl.class.getSimpleName();

    /**
     * Last list fetched or read back; null until a fetch succeeds or getConversations runs, and
     * each of those replaces it with a new list rather than merging.
     */
    private ArrayList<Conversation> conversations;


    @Inject
    public ChatsListPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchConversations() {
        // The spinner is shown before subscribing; the success path (through updateView) and the
        // error path both hide it again, but only while a view is still attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getAllConversations(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(conversationModelResponse -> {
                    // A result that arrives after the view detached is dropped entirely, so
                    // nothing is cached or saved for it.
                    if (isAttached()) {
                        conversations = new ArrayList<>();
                        conversations.addAll(conversationModelResponse.getConversations());
                        // updateView runs before both saves and removes the current user from the
                        // list in place, so the stored JSON and database rows already lack that
                        // user in conversations of two or more people.
                        updateView();
                        getDataManager().setConversationsList(new Gson().toJson(conversations));
                        saveConversations(conversations);
                    }
                }, throwable -> {
                    if (isAttached()) {
                        // Only a RetrofitException is passed on to the API error handler.
                        if (throwable instanceof RetrofitException)
                            handleApiError((RetrofitException) throwable, null, null);
                        // Errors of any other type only hide the spinner.
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * Hides the spinner, sets the empty state from the list size and then passes the list to the
     * view in both cases, so an empty list is still sent.
     */
    private void updateView() {
        getMvpView().hideLoading();
        // Participant removal only runs on a non-empty list; with zero items the empty state is
        // shown instead.
        if (conversations.size() > 0) {
            removeCurrentUserParticipant();
            getMvpView().showEmptyState(false);
        } else {
            getMvpView().showEmptyState(true);
        }
        getMvpView().showConversations(conversations);
    }

    /**
     * Changes the shared list in place. Conversations whose participant list is null or has a
     * single entry are left alone, so a one-person conversation never becomes empty. For the rest,
     * the first participant whose id equals the current user id is removed and the inner loop
     * stops, so a second entry for that user would remain. Example: participants with ids 7 and
     * 12, current user 7, leave only 12.
     */
    private void removeCurrentUserParticipant() {
        int currentUserId = getDataManager().getCurrentUserId();
        Conversation conversation;
        for (int i = 0; i < conversations.size(); i++) {
            conversation = conversations.get(i);
            if (conversation.getParticipants() != null && conversation.getParticipants().size() > 1) {
                for (int j = 0; j < conversation.getParticipants().size(); j++) {
                    Participant participant = conversation.getParticipants().get(j);
                    if (participant.getId() == currentUserId) {
                        // Breaking right after the removal keeps the loop from walking indexes
                        // that just shifted.
                        conversation.getParticipants().remove(participant);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public DbConversation getConversation(String name) {
        return getDataManager().getConversation(name);
    }

    @Override
    public DbParticipant getParticipant(int id) {
        return getDataManager().getParticipant(id);
    }

    /**
     * Rebuilds the list from the JSON saved by fetchConversations and stores it in the
     * conversations field; a null or empty stored string gives a new empty list. The returned list
     * is that field itself, so the caller shares it with this presenter.
     */
    @Override
    public ArrayList<Conversation> getConversations() {
        String json = getDataManager().getConversationsList();
        if (json != null && !json.equals("")) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Conversation objects rather than generic maps.
            Type type = new TypeToken<ArrayList<Conversation>>() {
            }.getType();
            conversations = new Gson().fromJson(json, type);
        } else
            conversations = new ArrayList<>();
        return conversations;
    }

    /**
     * Turns a message timestamp into a chat list label. Today's date is formatted with the
     * valmera_date_format pattern and re-rendered as "MMM dd, yy". The message text is parsed with
     * the date_format_Z_gmt pattern by CommonUtils.convertToIst into that same shape. Equal
     * strings give "Today", consecutive days give "Yesterday", and anything else returns the
     * formatted month, day and two-digit year.
     */
    @Override
    public String formatMessageDate(String text) {
        String today = CommonUtils.reformatDate(CommonUtils.formatCurrentDate(getMvpView().getBaseActivity().getString(R.string.valmera_date_format)), getMvpView().getBaseActivity().getString(R.string.valmera_date_format), "MMM dd, yy");

        String date = CommonUtils.convertToIst(text, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), "MMM dd, yy");

        // The comparison is on formatted strings, ignoring case, so both sides rely on the shared
        // "MMM dd, yy" pattern to match.
        if (today.equalsIgnoreCase(date))
            date = "Today";
        else if (CommonUtils.isConsecutiveDay("MMM dd, yy", today, date))
            date = "Yesterday";

        return date;
    }

    /**
     * Builds the one-line preview of a message. A message from someone else gets the first
     * space-separated word of the sender name as prefix, so sender "A B" sending "hi\nthere" gives
     * "A: hi there". The current user's own messages get "YOU: ". An empty or null body becomes
     * "Attachment(s)".
     */
    @Override
    public String getLastMessageText(Message message) {
        String messageText;
        if (message.getSenderId() != getDataManager().getCurrentUserId()) {
            if (!TextUtils.isEmpty(message.getMessage()))
                messageText = message.getSenderName().split(" ")[0].concat(": ").concat(message.getMessage().replace("\n", " "));
            else
                messageText = message.getSenderName().split(" ")[0].concat(": ").concat("Attachment(s)");
        } else {
            if (!TextUtils.isEmpty(message.getMessage()))
                messageText = "YOU: ".concat(message.getMessage().replace("\n", " "));
            else
                messageText = "YOU: ".concat("Attachment(s)");
        }
        return messageText;
    }

    /**
     * Replaces the stored database copy: all conversation rows are deleted and the new ones
     * inserted, then the same for participants. Only the first participant of each conversation is
     * stored, keyed by conversation id. After removeCurrentUserParticipant, that first participant
     * is another member in conversations of two or more. Conversations with a null or empty
     * participant list get no participant row.
     */
    private void saveConversations(ArrayList<Conversation> conversations1) {
        ArrayList<DbConversation> conversationList = new ArrayList<>();
        for (Conversation conversation : conversations1)
            conversationList.add(new DbConversation(conversation));

        getDataManager().deleteAllConversations();
        getDataManager().insertConversations(conversationList);


        ArrayList<DbParticipant> participants = new ArrayList<>();
        // This loop reads the conversations field; when called from fetchConversations, that is
        // the same list passed in as conversations1.
        for (Conversation conversation : conversations) {
            if (conversation.getParticipants() != null && !conversation.getParticipants().isEmpty())
                participants.add(new DbParticipant(conversation.getParticipants().get(0), conversation.getId()));
        }

        getDataManager().deleteAllParticipants();
        getDataManager().insertParticipants(participants);

    }

    /**
     * Only the "Conversations_API" identifier triggers a refetch and other identifiers are
     * ignored; identifier must be non-null because equals is called on it.
     */
    @Override
    public void retryRequest(Bundle b, String identifier) {
        if (identifier.equals("Conversations_API"))
            fetchConversations();
    }

    /**
     * True when the stored user type equals the value of the TUTOR constant.
     */
    @Override
    public boolean isAddOptionsRequired() {
        return (getDataManager().getCurrentUserType() == AppConstants.UserType.TUTOR.getValue());
    }

    @Override
    public boolean isContactsSynced() {
        return getDataManager().isContactsUploadDone();
    }
}
