/*
 * Robolectric tests against the application's real DataManager, run after the shared test backend
 * has started. Each test builds DbMessage rows with the message helper, inserts them under
 * conversation ids, and checks page order, the latest message, delivered counts, the rewrite of
 * pending statuses and the three states of a conversation's flags.
 */
package co.valmera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.chat.DbMessage;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat store (greenDAO over SQLite) as the application's DataManager offers it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatStoreTest {

    private DataManager dataManager;

    /**
     * Runs once per class, before any test creates the Application.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        // Read afresh for each test from the Application that Robolectric creates for it.
        dataManager = ((ValmeraApplication) RuntimeEnvironment.getApplication()).getDataManager();
    }

    /**
     * The type is always text, and the status is stored as its getName string, the same form the
     * test later reads back.
     */
    private static DbMessage message(int messageId, String text, String createdAt, DbMessage.STATUS status) {
        DbMessage message = new DbMessage();
        message.setMessageId(messageId);
        message.setMessageText(text);
        message.setMessageType("text");
        message.setMessageCreatedAt(createdAt);
        message.setMessageStatus(status.getName());
        return message;
    }

    @Test
    public void keepsAndPagesTheMessagesOfAConversation() {
        // Creation times rise with i, so "hello 5" is the newest row of conv-a.
        for (int i = 1; i <= 5; i++) {
            dataManager.insertMessage(message(i, "hello " + i, "2026-12-0" + i + "T10:00:00.000Z",
                    DbMessage.STATUS.DELIVERED), "conv-a");
        }
        // Newer than every conv-a row, so a query that ignored the conversation id would put it
        // first.
        dataManager.insertMessage(message(9, "elsewhere", "2026-12-09T10:00:00.000Z",
                DbMessage.STATUS.DELIVERED), "conv-b");

        // Newest first; the offset skips the newest rows.
        ArrayList<DbMessage> page = dataManager.getMessages("conv-a", 2, 1);
        // Limit 2 and offset 1 over the rows newest first (5, 4, 3, 2, 1) skip 5 and return 4,
        // then 3.
        assertEquals(2, page.size());
        assertEquals("hello 4", page.get(0).getMessageText());
        assertEquals("hello 3", page.get(1).getMessageText());
        // A limit above the row count returns all five rows of conv-a and none of conv-b.
        assertEquals(5, dataManager.getMessages("conv-a", 20, 0).size());
        assertEquals(5, dataManager.getLatestMessage("conv-a").getMessageId());
        // The count comes back boxed, hence the cast to int.
        assertEquals(5, (int) dataManager.countDeliveredMessages("conv-a"));
    }

    @Test
    public void sendingMessagesBecomeUndeliveredAndFlagsFollowTheirConversation() {
        dataManager.insertMessage(message(0, "pending", "2026-12-10T10:00:00.000Z",
                DbMessage.STATUS.SENDING), "conv-c");
        // Rewrites SENDING rows to NOT_DELIVERED; limit 1, offset 0 reads back the conversation's
        // only message.
        dataManager.markSendingMessagesUndelivered();
        assertEquals(DbMessage.STATUS.NOT_DELIVERED.getName(),
                dataManager.getMessages("conv-c", 1, 0).get(0).getMessageStatus());

        // Three states in turn: null before the conversation has flags, false after
        // insertConversationFlags, then true once setInsertStarted has returned true.
        assertNull(dataManager.isInsertStarted("conv-c"));
        dataManager.insertConversationFlags("conv-c");
        assertFalse(dataManager.isInsertStarted("conv-c"));
        assertTrue(dataManager.setInsertStarted("conv-c", true));
        assertTrue(dataManager.isInsertStarted("conv-c"));
    }
}
