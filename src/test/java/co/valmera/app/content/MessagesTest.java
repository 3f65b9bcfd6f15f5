/*
 * Checks the compose-message presenter in one test. Batches load first, then the batches with
 * their students, and a student model taken from that second list becomes the recipient of a
 * broadcast that is read back from the store. The same presenter and message are reused for a
 * refused broadcast and for an enquiry message. Each step awaits its own view call before the next
 * one starts.
 */
package co.valmera.app.content;

import static org.junit.Assert.assertEquals;

import co.valmera.app.TestBackend;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.GetBatchesModel;
import co.valmera.app.data.model.chat.Message;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.tutor.composemessage.CreateMessagePresenterImpl;
import co.valmera.app.ui.tutor.composemessage.CreateMessageView;
import co.valmera.app.utils.scheduler.SchedulerProviderImpl;
import co.valmera.backend.Store;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The compose screen: the tutor's batches with their students to pick from, a broadcast to the
 * picked students (an unknown one refused), and a message to an enquiry.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.get();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void broadcastsToStudentsPickedFromTheBatches() {
        ContentFixture fixture = new ContentFixture();
        Store.User tutor = fixture.signIn(3, "Nila");
        Store.User asha = fixture.student("Asha");
        Store.Batch batch = fixture.batch(tutor, asha);
        CreateMessagePresenterImpl<CreateMessageView> presenter = new CreateMessagePresenterImpl<>(
                fixture.dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(fixture.view(CreateMessageView.class));

        presenter.loadBatches();
        // showBatches gets the wrapping model; the new batch is expected first in the list, which
        // holds because the tutor owns only this one.
        GetBatchesModel batches = (GetBatchesModel) fixture.await("showBatches")[0];
        assertEquals(batch.code, batches.getBatchesModel().getBatchesList().get(0).getBatchCode());
        presenter.loadBatchList();
        ArrayList<BatchList> withStudents = (ArrayList<BatchList>) fixture.await("showBatchList")[0];
        // The picked recipient carries the student's role id while the stored broadcast is checked
        // against the user id, so the backend maps one to the other.
        StudentBaseModel picked = withStudents.get(0).getStudents().get(0);
        assertEquals(asha.roleId, picked.getStudentId());

        Message message = new Message();
        message.setMessage("Practice tonight");
        message.setMessageType(Message.MESSAGE_TYPE.TEXT.getName());
        ArrayList<Selectable> recipients = new ArrayList<>();
        recipients.add(picked);
        presenter.sendBroadcast(recipients, message);
        fixture.await("onBroadcastSuccess");
        Store.Broadcast sent = fixture.store.broadcasts.get(fixture.store.broadcasts.size() - 1);
        assertEquals(asha.id, (int) sent.recipientUserIds.get(0));
        assertEquals("Practice tonight", sent.messageText);

        // A model with id -5 and no student id matches no user, and the refusal reaches showError
        // with that id in the message.
        StudentBaseModel stranger = new StudentBaseModel();
        stranger.setId(-5);
        recipients.set(0, stranger);
        presenter.sendBroadcast(recipients, message);
        assertEquals("Unknown recipient -5", fixture.await("showError")[0]);

        // The last stored enquiry message must carry this mobile number; the 41 and -1 arguments
        // aren't checked.
        presenter.sendEnquirySms("Visit us on Monday", "9000012345", 41, -1);
        fixture.await("onEnquirySuccess");
        assertEquals("9000012345", fixture.store.enquiryMessages.get(fixture.store.enquiryMessages.size() - 1).mobile);
    }
}
