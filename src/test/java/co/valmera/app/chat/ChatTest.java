/*
 * Exercises chat end to end. Each test gets a fresh tutor and student in the shared backend store,
 * joined by a batch, then drives the chat presenters through the app's DataManager, the backend's
 * HTTP endpoints and its Pusher server. logIn writes a user's tokens and identity straight into
 * the DataManager, so the last logIn decides whose session the presenters use, while send takes an
 * explicit token. Fake views append every call to one shared list that assertions search, and
 * asynchronous Pusher events are awaited by polling that list or the chat store.
 */
package co.valmera.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import co.valmera.app.TestBackend;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.chat.ChatContact;
import co.valmera.app.data.model.chat.Conversation;
import co.valmera.app.data.model.chat.DbConversation;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.common.chat.PusherManager;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowView;
import co.valmera.app.ui.common.chat.contacts.ChatContactsPresenterImpl;
import co.valmera.app.ui.common.chat.contacts.ChatContactsView;
import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoPresenterImpl;
import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoView;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenterImpl;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListView;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.backend.Backend;
import co.valmera.backend.Store;

import com.google.gson.JsonObject;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.util.HttpAuthorizer;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Chat through the presenters, AppDataManager, the backend replacement and its Pusher replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Trampoline for both io and ui, so presenter chains complete before the presenter call
     * returns.
     */
    private static final SchedulerProvider NOW = new SchedulerProvider() {
        @Override
        public Scheduler io() {
            return Schedulers.trampoline();
        }

        @Override
        public Scheduler ui() {
            return Schedulers.trampoline();
        }
    };

    /**
     * The shared test backend, fetched once for the class.
     */
    private static Backend backend;
    private DataManager dataManager;
    /**
     * New users each test, with mobile numbers made distinct by a time-based suffix.
     */
    private Store.User tutor;
    private Store.User student;
    /** Calls the fake views heard: "method arg0 arg1...", and each method's last arguments. */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Thread-safe collections, since Pusher events can reach the views on the client's own threads
     * while the test thread polls them.
     */
    private final Map<String, Object[]> lastArgs = new ConcurrentHashMap<>();

    @BeforeClass
    public static void startBackend() {
        backend = TestBackend.get();
    }

    @Before
    public void setUp() {
        dataManager = ((ValmeraApplication) RuntimeEnvironment.getApplication()).getDataManager();
        // The last eight digits of nanoTime, prefixed 7 for the tutor and 8 for the student, give
        // each test's users fresh numbers.
        long n = System.nanoTime() % 100_000_000L;
        tutor = backend.store.addUser(3, "Asha Rao", "7" + n);
        student = backend.store.addUser(1, "Ravi Kumar", "8" + n);
        Store.Batch batch = new Store.Batch();
        // The store's next id also makes the batch code unique across tests.
        batch.id = backend.store.nextId();
        batch.code = "chat" + batch.id;
        batch.name = "Physics " + n;
        batch.ownerId = tutor.id;
        Store.Membership membership = new Store.Membership();
        membership.studentUserId = student.id;
        membership.status = "current";
        // The current membership is what later makes the tutor show up among the student's chat
        // contacts, with this batch's name as batch data.
        batch.students.add(membership);
        backend.store.batches.add(batch);
    }

    /** The app's stored user and tokens become the given user's. */
    private String logIn(Store.User user) {
        // Tokens come straight from the store, skipping the OTP flow; the access token is returned
        // so a test can still send as this user after another has logged in.
        String token = backend.store.newAccessToken(user);
        dataManager.setAccessToken(token);
        dataManager.setRefreshToken(backend.store.newRefreshToken(user));
        dataManager.setCurrentUserId(user.id);
        dataManager.setCurrentUserType(user.type);
        dataManager.setCurrentUserName(user.name);
        return token;
    }

    @SuppressWarnings("unchecked")
    private <T> T view(Class<T> type) {
        // Each call is logged as the method name followed by each argument's toString,
        // space-separated, for example "showReplyStatus false". Boolean methods answer true, int
        // methods 0 and all others null, and a call with no arguments records an empty array.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                call.append(' ').append(arg);
            }
            calls.add(call.toString());
            lastArgs.put(method.getName(), args == null ? new Object[0] : args);
            return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
        });
    }

    /**
     * Polls up to 500 times at 10 ms intervals, about five seconds, then asserts, so a condition
     * that is never met fails the test instead of hanging.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private String send(String token, String conversationId, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("messageType", "text");
        body.addProperty("messageText", text);
        // Sends as whoever owns the token, independent of the DataManager's session, and returns
        // the text of the delivered message.
        return dataManager.sendMessage(token, conversationId, body).blockingFirst().getDeliveredMessage().getMessage();
    }

    @Test
    public void historyPagesFromTheServerAndLiveEventsArriveThroughPusher() throws Exception {
        String tutorToken = logIn(tutor);
        String studentToken = logIn(student);
        // Both sides asking for a channel with each other get the same conversation id, carrying
        // the private- prefix that Pusher private channels use.
        String id = dataManager.getChannelName(studentToken, tutor.id).blockingFirst().getChannelName().getConversationId();
        assertTrue(id.startsWith("private-"));
        assertEquals(id, dataManager.getChannelName(tutorToken, student.id).blockingFirst().getChannelName().getConversationId());
        for (int i = 1; i <= 20; i++) {
            send(tutorToken, id, "m" + i);
        }

        ChatWindowPresenter<ChatWindowView> presenter = new ChatWindowPresenter<>(dataManager, NOW, new CompositeDisposable());
        Conversation conversation = new Conversation();
        conversation.setId(id);
        presenter.setConversation(conversation);
        presenter.setParticipant(new DbParticipant(null, tutor.id, tutor.name, null, id));
        presenter.setMessages(new ArrayList<>());
        // The tutor is the participant shown, and the message list starts empty, so the first load
        // has to come from the server.
        presenter.attachView(view(ChatWindowView.class));

        // Nothing stored yet: the first page (15, newest first) comes from the server.
        presenter.loadRecentMessages();
        assertEquals(15, presenter.getMessages().size());
        assertEquals("m20", presenter.getMessages().get(0).getMessageText());
        assertTrue(presenter.hasMoreMessages());
        // A short page ends the paging.
        presenter.loadMore();
        assertEquals(20, presenter.getMessages().size());
        assertEquals("m1", presenter.getMessages().get(19).getMessageText());
        assertFalse(presenter.hasMoreMessages());
        // Both pages were also stored locally, 15 + 5 = 20 messages.
        assertEquals(20, (int) dataManager.countDeliveredMessages(id));

        // The student's app subscribes with the backend's signature; the tutor's client too.
        Pusher pusher = PusherManager.getInstance().getPusher(RuntimeEnvironment.getApplication(), studentToken);
        // The student's client is the app's PusherManager singleton, connected with an empty
        // callback.
        PusherManager.getInstance().connect(RuntimeEnvironment.getApplication(), () -> { }, studentToken);
        PrivateChannel channel = pusher.subscribePrivate(id);
        // The window's own listeners receive new messages and typing events from this channel.
        channel.bind("new-message", presenter.getMessageListener());
        channel.bind("client-typing", presenter.getTypingListener());
        // A separate client for the tutor, authorized through the backend's pusher/auth endpoint
        // with the tutor's token and pointed at the local Pusher server over unencrypted ws.
        HttpAuthorizer authorizer = new HttpAuthorizer(backend.url() + "pusher/auth");
        authorizer.setHeaders(Collections.singletonMap("x-access-token", tutorToken));
        Pusher tutorPusher = new Pusher("PUSHER_APP_KEY", new PusherOptions().setHost("127.0.0.1")
                .setWsPort(backend.pusher.getPort()).setEncrypted(false).setAuthorizer(authorizer));
        tutorPusher.connect();
        PrivateChannel tutorChannel = tutorPusher.subscribePrivate(id);
        // Events sent before both subscriptions finish could be missed, so the test waits for
        // both.
        await(() -> channel.isSubscribed() && tutorChannel.isSubscribed());

        send(tutorToken, id, "live");
        // The live message reaches the student's listener and is stored, becoming the
        // conversation's latest message.
        await(() -> "live".equals(dataManager.getLatestMessage(id).getMessageText()));
        // A client event sent by the tutor's client reaches the student's typing listener, which
        // the view records with the typing text and true.
        tutorChannel.trigger("client-typing", "{\"isGroup\":false,\"typingText\":\"typing...\"}");
        await(() -> calls.contains("showTypingStatus typing... true"));
        // Both live connections are released before the test ends.
        tutorPusher.disconnect();
        pusher.unsubscribe(id);
    }

    /** While a server page is on its way, the window asks for no other one at the same offset. */
    @Test
    public void aServerPageOnItsWayHoldsBackLoadMore() {
        String tutorToken = logIn(tutor);
        String id = dataManager.getChannelName(tutorToken, student.id).blockingFirst().getChannelName().getConversationId();
        for (int i = 1; i <= 20; i++) {
            send(tutorToken, id, "m" + i);
        }
        // Results are delivered on a TestScheduler, so they stay queued until triggerActions runs
        // them.
        TestScheduler screen = new TestScheduler();
        SchedulerProvider later = new SchedulerProvider() {
            @Override
            public Scheduler io() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler ui() {
                return screen;
            }
        };
        ChatWindowPresenter<ChatWindowView> presenter = new ChatWindowPresenter<>(dataManager, later, new CompositeDisposable());
        Conversation conversation = new Conversation();
        conversation.setId(id);
        presenter.setConversation(conversation);
        presenter.setParticipant(new DbParticipant(null, student.id, student.name, null, id));
        presenter.setMessages(new ArrayList<>());
        presenter.attachView(view(ChatWindowView.class));

        presenter.loadRecentMessages();
        // The page has been fetched but not yet delivered, so the presenter still marks itself as
        // loading, the state that holds back loadMore.
        assertTrue(presenter.isLoadingMore());
        // Delivering the queued result clears the flag and adds the first page of 15 messages.
        screen.triggerActions();
        assertFalse(presenter.isLoadingMore());
        assertEquals(15, presenter.getMessages().size());
    }

    @Test
    public void repliesTurnOffForTheStudentAndAnExpiredTokenIsRefreshedBeforeARetry() {
        String studentToken = logIn(student);
        String id = dataManager.getChannelName(studentToken, tutor.id).blockingFirst().getChannelName().getConversationId();
        // One message, so the conversation has a last message for the chats list.
        send(studentToken, id, "hello");

        // The student's contacts, after a refused token: refreshed, then asked again.
        backend.store.expireAccessTokens();
        // The contacts request first meets the expired token; a shown list means the data layer
        // refreshed the token and asked again.
        ChatContactsPresenterImpl<ChatContactsView> contacts = new ChatContactsPresenterImpl<>(dataManager, NOW, new CompositeDisposable());
        contacts.attachView(view(ChatContactsView.class));
        contacts.loadContacts();
        // The first argument of the latest showContacts call, cast to the contact list.
        @SuppressWarnings("unchecked")
        List<ChatContact> shown = (List<ChatContact>) lastArgs.get("showContacts")[0];
        assertEquals(1, shown.size());
        assertEquals(tutor.name, shown.get(0).getName());
        // The batch data starts with the batch name given in setUp.
        assertTrue(shown.get(0).getBatchData().startsWith("Physics"));

        // The tutor's chats list: the other participant only, kept for the conversation id.
        logIn(tutor);
        // The session now belongs to the tutor.
        ChatsListPresenterImpl<ChatsListView> list = new ChatsListPresenterImpl<>(dataManager, NOW, new CompositeDisposable());
        list.attachView(view(ChatsListView.class));
        list.fetchConversations();
        Conversation listed = list.getConversations().get(0);
        assertEquals(id, listed.getId());
        // The participant list leaves out the tutor, the user whose session is current.
        assertEquals(1, listed.getParticipants().size());
        assertEquals(student.name, listed.getParticipants().get(0).getName());
        // The last-message line is prefixed with the sender's first name.
        assertEquals("Ravi: hello", list.getLastMessageText(listed.getLastMessage()));
        assertTrue(dataManager.canReply(id));

        // The tutor turns replies off: the server and the chat store agree, the student is refused.
        ConversationInfoPresenterImpl<ConversationInfoView> info = new ConversationInfoPresenterImpl<>(dataManager, NOW, new CompositeDisposable());
        // Each toggleReplies call flips the reply setting on the server and in the local chat
        // store, so two calls restore it.
        info.attachView(view(ConversationInfoView.class));
        info.setConversation(listed);
        info.toggleReplies();
        assertFalse(dataManager.canReply(id));
        assertTrue(calls.contains("showReplyStatus false"));
        try {
            // A freshly issued student token rules out an expired token as the cause; the send
            // must throw a RetrofitException with code 403.
            send(backend.store.newAccessToken(student), id, "again");
            fail("a reply went through while replies were off");
        } catch (RetrofitException e) {
            assertEquals(403, e.getCode());
        }
        // Turning replies back on restores canReply and the stored CAN_REPLY status.
        info.toggleReplies();
        assertTrue(dataManager.canReply(id));
        assertEquals(DbConversation.REPLY_STATUS.CAN_REPLY.getName(), dataManager.getConversation(id).getReplyStatus());
    }
}
