/*
 * Runs the homework presenters against the backend through the app's DataManager. setUp signs in a
 * user, makes two students and a batch holding both, and assign posts homework directly and reads
 * its id back from the store. The list test loads two pages on one presenter and passes each page
 * through mergePage, the step that inserts month headers. It carries the first page's last item
 * into the second merge so that no repeated header appears. The detail tests change completion and
 * delete through HomeworkDetailPresenter, then check what a refetch returns, including from a
 * student's token.
 */
package co.valmera.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.valmera.app.TestBackend;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.homework.HomeworkDetail;
import co.valmera.app.data.model.homework.HomeworkItem;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkView;
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenter;
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailView;
import co.valmera.app.utils.scheduler.SchedulerProviderImpl;
import co.valmera.backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Homework of a batch: the list's paging and month headers, marking students complete, what a
 * student sees, the topic rule and deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    private ContentFixture fixture;
    private Store.User asha;
    private Store.User ravi;
    private Store.Batch batch;

    @BeforeClass
    public static void startBackend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        fixture = new ContentFixture();
        Store.User tutor = fixture.signIn(3, "Meera");
        asha = fixture.student("Asha");
        ravi = fixture.student("Ravi");
        batch = fixture.batch(tutor, asha, ravi);
    }

    /**
     * Creates homework for the given students, listed by role id, and returns the id of the last
     * homework in the store; that assumes the create succeeded and nothing else was added in
     * between.
     */
    private int assign(String topic, long due, Store.User... students) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("batchCode", batch.code);
        body.addProperty("topic", topic);
        body.addProperty("notes", "");
        body.addProperty("submissionDate", due);
        body.addProperty("sendSMS", 0);
        JsonArray ids = new JsonArray();
        for (Store.User student : students) {
            ids.add(student.roleId);
        }
        body.add("students", ids);
        body.add("attachments", new JsonArray());
        fixture.dataManager.createHomework(fixture.dataManager.getAccessToken(), body).execute();
        return fixture.store.homeworks.get(fixture.store.homeworks.size() - 1).id;
    }

    /**
     * Fixed time of day on the given month and day of a fixed year, in the default time zone;
     * month is a zero-based Calendar constant.
     */
    private static long day(int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2030, month, day, 10, 0);
        return calendar.getTimeInMillis();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void listPagesByTenWithAHeaderPerMonth() throws IOException {
        // Chapters 1 to 6 fall due in March on days 1 to 6 and chapters 7 to 11 in April on days 7
        // to 11, so the eleven items span two months.
        for (int i = 1; i <= 11; i++) {
            assign("Chapter " + i, day(i <= 6 ? Calendar.MARCH : Calendar.APRIL, i), asha);
        }
        HomeworkPresenterImpl<HomeworkView> presenter = new HomeworkPresenterImpl<>(
                fixture.dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(fixture.view(HomeworkView.class));
        BatchBaseModel model = new BatchBaseModel();
        model.setBatchCode(batch.code);
        presenter.setBatch(model);

        presenter.loadHomeworks();
        ArrayList<HomeworkItem> first = (ArrayList<HomeworkItem>) fixture.await("showHomeworks")[0];
        assertEquals(10, first.size());
        assertTrue(presenter.hasMore());
        // April's five, then March's: one header for each month.
        ArrayList<HomeworkItem> rows = presenter.mergePage(null, first);
        // Ten items plus two headers: index 0 heads the April items at 1 to 5 and index 6 heads
        // the March items at 7 to 11, so the first page is ordered by latest due date first,
        // Chapter 11 down to Chapter 2.
        assertEquals(12, rows.size());
        assertTrue(rows.get(0).isOnlyHeader());
        assertTrue(rows.get(6).isOnlyHeader());

        presenter.loadHomeworks();
        ArrayList<HomeworkItem> second = (ArrayList<HomeworkItem>) fixture.await("showHomeworks")[0];
        // The second page holds only Chapter 1, which is in March like Chapter 2, the previous
        // page's last item, so merging against first.get(9) adds no header and returns the single
        // row.
        assertEquals("Chapter 1", second.get(0).getTopic());
        assertFalse(presenter.hasMore());
        assertEquals(1, presenter.mergePage(first.get(9), second).size());
    }

    @Test
    public void markingCompleteShowsInTheDetailAndForTheStudent() throws IOException {
        int id = assign("Algebra", day(Calendar.MAY, 2), asha, ravi);
        assign("Geometry", day(Calendar.MAY, 3), ravi);
        HomeworkDetailPresenter<HomeworkDetailView> presenter = new HomeworkDetailPresenter<>(
                fixture.dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(fixture.view(HomeworkDetailView.class));

        // Only the first student is marked complete; the first argument of showSendSmsStatus must
        // match the true passed here, and showStatusUpdated must follow.
        presenter.changeStudentStatus(new ArrayList<>(Arrays.asList(asha.roleId)), id, true);
        assertEquals(true, fixture.await("showSendSmsStatus")[0]);
        fixture.await("showStatusUpdated");
        presenter.fetchHomeworkDetail(id, batch.code);
        HomeworkDetail detail = (HomeworkDetail) fixture.await("showHomeworkDetail")[0];
        // Both assigned students are listed, the marked one first with isCompleted 1 and the other
        // with 0.
        assertEquals(2, detail.getStudentsList().size());
        assertEquals(1, detail.getStudentsList().get(0).getIsCompleted());
        assertEquals(0, detail.getStudentsList().get(1).getIsCompleted());

        // With the student's token, the same list request answers from the student's side: only
        // the homework assigned to them, and their completion reported as isSubmitted 1.
        fixture.dataManager.setAccessToken(fixture.store.newAccessToken(asha));
        ArrayList<HomeworkItem> own = fixture.dataManager.getHomeworks(fixture.dataManager.getAccessToken(),
                batch.code, null, 10, 0, null, null).blockingFirst().getHomeWorksModel().getHomeworks();
        assertEquals(1, own.size());
        assertEquals(Integer.valueOf(1), own.get(0).getIsSubmitted());
    }

    @Test
    public void aShortTopicIsRefusedAndDeletingEndsTheDetail() throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("batchCode", batch.code);
        body.addProperty("topic", "ab");
        // A body with a two-letter topic and no other fields is refused with 400.
        assertEquals(400, fixture.dataManager.createHomework(fixture.dataManager.getAccessToken(), body).execute().code());

        int id = assign("Trigonometry", day(Calendar.JUNE, 1), asha);
        HomeworkDetailPresenter<HomeworkDetailView> presenter = new HomeworkDetailPresenter<>(
                fixture.dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(fixture.view(HomeworkDetailView.class));
        // Deletion must produce both showDeleteSuccess and refreshHomeworkList; a later fetch of
        // the same id then reaches showError with the backend's message.
        presenter.deleteHomework(id);
        fixture.await("showDeleteSuccess");
        fixture.await("refreshHomeworkList");
        presenter.fetchHomeworkDetail(id, batch.code);
        assertEquals("No homework " + id, fixture.await("showError")[0]);
    }
}
