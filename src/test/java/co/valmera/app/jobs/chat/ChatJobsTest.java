/*
 * Drives the tutor's chat screens under Robolectric. Each test signs in a tutor and seeds
 * backend().store with a student and a batch that ties the two together. It then walks the UI from
 * the home screen's chats tab, or from a chat window built directly with a participant. Each
 * screen or service is built from the intent that the shadow recorded for the previous click, so
 * every step has to follow the click that started it. The student's side acts through
 * dataManager() with a token minted for the student, and results are checked both in the on-screen
 * texts and in the store.
 */
package co.valmera.app.jobs.chat;

import static co.valmera.app.jobs.JobSupport.backend;
import static co.valmera.app.jobs.JobSupport.dataManager;
import static co.valmera.app.jobs.JobSupport.settle;
import static co.valmera.app.jobs.JobSupport.signIn;
import static co.valmera.app.jobs.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;

import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.ui.common.chat.PusherManager;
import co.valmera.app.ui.common.chat.SendChatMessageService;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;
import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.backend.Store;
import co.valmera.zenith.R;

import com.google.gson.JsonObject;
import com.pusher.client.Pusher;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 13 to 15: chat, from the tutor's home, against the backend and Pusher replacements. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Counter shared by every test in the class. studentOf increments it before formatting, so the
     * first student gets 9430000001 and each later one a different number.
     */
    private static int students;

    /**
     * backend() is called once before any test, and the tests reach the same backend through later
     * calls.
     */
    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /** A student of a new batch of the tutor's, with a 943 number of its own. */
    private static Store.User studentOf(Store.User tutor, String name) {
        // The phone number comes from the shared counter, so students made in one run never share
        // a number.
        Store.User student = backend().store.addUser(1, name, String.format("94300%05d", ++students));
        // The batch takes a fresh id from nextId(), and its code and name embed that id; for
        // example, id 7 gives code "chat7" and name "Chemistry 7".
        Store.Batch batch = new Store.Batch();
        batch.id = backend().store.nextId();
        batch.code = "chat" + batch.id;
        batch.name = "Chemistry " + batch.id;
        batch.ownerId = tutor.id;
        // The student joins as a membership with status "current" in a batch the tutor owns; this
        // is the only link the test makes between the two users.
        Store.Membership membership = new Store.Membership();
        membership.studentUserId = student.id;
        membership.status = "current";
        batch.students.add(membership);
        backend().store.batches.add(batch);
        return student;
    }

    /** Chat asks for camera and storage; the chats tab for contacts. */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
    }

    /**
     * Builds the home screen through setup() and moves the pager to the page whose title is the
     * chats string, looking it up by title rather than by a fixed index. It then idles the main
     * looper so that the tab's fragment and its views exist before the caller searches them.
     */
    private static HomeActivity homeOnChatsTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.viewPager.setCurrentItem(home.pagerAdapter.indexOfTitle(home.getString(R.string.view_pager_home_chats)));
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * The floating button's dialog leads to the contacts screen, and the first contact opens a
     * chat window. After that, the backend must hold a conversation whose user ids include both
     * the tutor and the student.
     */
    @Test
    public void chatContactsAndStartingAConversation() {
        Store.User tutor = signIn(3, "Meera Joshi");
        Store.User student = studentOf(tutor, "Kabir Sen");
        HomeActivity home = homeOnChatsTab();

        home.findViewById(R.id.fab_home).performClick();
        // getLatestDialog returns the dialog that the floating button has just shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_conversation).performClick();
        Intent toContacts = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatContactsActivity.class.getName(), toContacts.getComponent().getClassName());
        ChatContactsActivity contacts = Robolectric.buildActivity(ChatContactsActivity.class, toContacts).setup().get();
        // The contact list is waited for before the batch check. The batch name is "Chemistry "
        // plus its id, so contains("Chemistry") matches whatever id the batch got.
        settle(() -> texts(contacts).contains("Kabir Sen"));
        assertTrue(texts(contacts).contains("Chemistry"));

        RecyclerView list = contacts.findViewById(R.id.rv_chat_contacts);
        // Row 0 is taken to be the single student this tutor has.
        list.getChildAt(0).performClick();
        Intent toChat = shadowOf(contacts).getNextStartedActivity();
        ChatWindowActivity chat = Robolectric.buildActivity(ChatWindowActivity.class, toChat).setup().get();
        // The conversation is created in the background after the window opens, so the store is
        // waited on before the same condition is asserted.
        settle(() -> backend().store.conversations.stream()
                .anyMatch(c -> c.userIds.contains(tutor.id) && c.userIds.contains(student.id)));
        assertTrue(backend().store.conversations.stream()
                .anyMatch(c -> c.userIds.contains(tutor.id) && c.userIds.contains(student.id)));
        assertTrue(texts(chat).contains("Kabir Sen"));
    }

    /** The student's side of the conversation: their own token, through the same routes. */
    private static String conversationOf(Store.User student, Store.User tutor) {
        // Uses a fresh token for the student to ask for the channel with the tutor. It blocks on
        // the first emission and returns the conversation id inside it, which the callers then use
        // to address both the store and dataManager().
        return dataManager().getChannelName(backend().store.newAccessToken(student), tutor.id)
                .blockingFirst().getChannelName().getConversationId();
    }

    /**
     * The body carries messageType "text" and messageText. Because of blockingFirst, the message
     * is already stored when this returns, so the caller's waits cover only the app's side.
     */
    private static void sendAs(Store.User user, String conversationId, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("messageType", "text");
        body.addProperty("messageText", text);
        dataManager().sendMessage(backend().store.newAccessToken(user), conversationId, body).blockingFirst();
    }

    /**
     * get() throws when no conversation has the id, which fails the test at that point.
     */
    private static Store.Conversation stored(String id) {
        return backend().store.conversations.stream().filter(c -> c.id.equals(id)).findFirst().get();
    }

    /** Runs the send service the chat window started, as Android would. */
    private static void runSendService() {
        // Takes the next service start recorded on the application, and checks its class so that
        // no other queued start is run by mistake.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SendChatMessageService.class.getName(), send.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is created and
        // handed the recorded intent with startCommand.
        Robolectric.buildService(SendChatMessageService.class, send).create().startCommand(0, 1);
    }

    /**
     * One conversation is exercised three ways: history loaded on open, a text and a document sent
     * through the send service, and a reply arriving over Pusher. The student's opening question
     * is message 0, so the two sends bring the count to 2 and then 3.
     */
    @Test
    public void conversationWindowHistorySendAndLiveMessages() throws Exception {
        Store.User tutor = signIn(3, "Farah Khan");
        Store.User student = studentOf(tutor, "Dev Patel");
        String id = conversationOf(student, tutor);
        sendAs(student, id, "Is the test on Friday?");

        // The window is opened directly with a participant parcel under "Participant_Parcel",
        // naming the student by name and user id.
        DbParticipant participant = new DbParticipant();
        participant.setName(student.name);
        participant.setUserId(student.id);
        ChatWindowActivity chat = Robolectric.buildActivity(ChatWindowActivity.class,
                new Intent().putExtra("Participant_Parcel", participant)).setup().get();
        settle(() -> texts(chat).contains("Is the test on Friday?"));
        assertTrue(texts(chat).contains("Is the test on Friday?"));

        // Text goes out through SendChatMessageService.
        chat.editTextChatWindow.setText("Yes, at 5 pm");
        chat.findViewById(R.id.layoutSendChatMessage).performClick();
        runSendService();
        // The tutor's reply is message 1 once the count reaches 2.
        settle(() -> stored(id).messages.size() == 2);
        assertEquals("Yes, at 5 pm", stored(id).messages.get(1).messageText);

        // A document: picked, uploaded to the Cloudinary address, sent with its URL.
        chat.findViewById(R.id.layoutAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_attach_doc).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        File doc = new File(chat.getCacheDir(), "syllabus.pdf");
        // 4096 zero bytes are written so that the picker result names a real file in the cache.
        Files.write(doc.toPath(), new byte[4096]);
        // The result carries a one-element SELECTED_DOCS list, which makes the window start the
        // send service a second time.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(Collections.singletonList(doc.getPath()))));
        runSendService();
        settle(() -> stored(id).messages.size() == 3);
        // The document message's text is the file name, and the asserted attachment URL ends with
        // that name.
        Store.Message sent = stored(id).messages.get(2);
        assertEquals("syllabus.pdf", sent.messageText);
        assertTrue(sent.attachmentUrl.endsWith("syllabus.pdf"));

        // The student's reply arrives live through Pusher and is kept in the chat store.
        Pusher pusher = PusherManager.getInstance().getPusher(chat, dataManager().getAccessToken());
        settle(() -> pusher.getPrivateChannel(id) != null && pusher.getPrivateChannel(id).isSubscribed());
        sendAs(student, id, "Thank you!");
        settle(() -> texts(chat).contains("Thank you!"));
        assertTrue(texts(chat).contains("Thank you!"));
        // getLatestMessage reads the local chat store, so this check shows that the live message
        // was saved and not only displayed.
        assertEquals("Thank you!", dataManager().getLatestMessage(id).getMessageText());
    }

    /**
     * The student opens the conversation with a message. The test then finds that message on the
     * chats tab, opens the chat and its info screen, and turns replies off.
     */
    @Test
    public void conversationInfoAndTheChatsListTab() {
        Store.User tutor = signIn(3, "Lata Iyer");
        Store.User student = studentOf(tutor, "Omar Sheikh");
        String id = conversationOf(student, tutor);
        sendAs(student, id, "Can I get the notes?");

        HomeActivity home = homeOnChatsTab();
        // The list row shows the sender's first name, a colon and the message, while the full name
        // appears elsewhere on the screen.
        settle(() -> texts(home).contains("Omar: Can I get the notes?"));
        assertTrue(texts(home).contains("Omar Sheikh"));

        ((RecyclerView) home.findViewById(R.id.rv_Conversations)).getChildAt(0).findViewById(R.id.mainLayoutClick).performClick();
        Intent toChat = shadowOf(home).getNextStartedActivity();
        ChatWindowActivity chat = Robolectric.buildActivity(ChatWindowActivity.class, toChat).setup().get();
        chat.findViewById(R.id.imageViewInfo).performClick();
        Intent toInfo = shadowOf(chat).getNextStartedActivity();
        assertEquals(ConversationInfoActivity.class.getName(), toInfo.getComponent().getClassName());
        ConversationInfoActivity info = Robolectric.buildActivity(ConversationInfoActivity.class, toInfo).setup().get();
        assertTrue(texts(info).contains("Omar Sheikh"));
        SwitchCompat replies = info.findViewById(R.id.switchReplies);
        // Replies start switched on. One click turns them off, and the wait needs both the
        // backend's replyStatus of 0 and a false canReply before the asserts run.
        assertTrue(replies.isChecked());

        replies.performClick();
        settle(() -> stored(id).replyStatus == 0 && !dataManager().canReply(id));
        assertEquals(0, stored(id).replyStatus);
        assertFalse(dataManager().canReply(id));
        assertFalse(replies.isChecked());
    }
}
