/*
 * Drives the announcement presenters against the backend through the app's DataManager. Each test
 * signs in a new user, makes a batch owned by that user and posts announcements directly. It then
 * calls presenter methods and reads what reached a recording fake view through
 * ContentFixture.await. History paging calls loadNotices repeatedly on one presenter, so that
 * presenter keeps its own position between calls, and clearNotices plus setSearchQuery start a
 * fresh, filtered listing. Token expiry is set on the store before the presenter makes its first
 * request.
 */
package co.valmera.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import co.valmera.app.TestBackend;
import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryView;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView;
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

/**
 * Announcements of a batch: paging and search in the history presenter, the retry after a token
 * refresh, sending to several batches, editing and deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {

    /**
     * Rebuilt before every test, so each test starts with an empty call list and a newly signed-in
     * user whose tokens replace the earlier ones on the DataManager.
     */
    private ContentFixture fixture;
    private Store.Batch batch;

    /**
     * Calls TestBackend.get once before any test so the backend exists before the first fixture is
     * made; the result is dropped here because ContentFixture fetches it itself.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        fixture = new ContentFixture();
        // The signed-in user owns the batch and no students are added, since nothing here reads
        // members.
        batch = fixture.batch(fixture.signIn(3, "Asha"));
    }

    /**
     * Posts one announcement through a synchronous Retrofit call and returns the id of the first
     * item in the response data.
     */
    private int announce(String code, String text) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("description", text);
        body.addProperty("sendSMS", 0);
        return fixture.dataManager.createAnnouncement(fixture.dataManager.getAccessToken(), code, body)
                .execute().body().getData().get(0).getId();
    }

    /**
     * Each call asks the presenter for its next page and waits until showHistory is recorded; the
     * unchecked cast relies on that method's first argument being the item list.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<NoticeHistoryItem> nextPage(AnnouncementHistoryPresenterImpl<AnnouncementHistoryView> presenter) {
        presenter.loadNotices(batch.code);
        return (ArrayList<NoticeHistoryItem>) fixture.await("showHistory")[0];
    }

    @Test
    public void historyPagesByTenAndSearches() throws IOException {
        // Twelve announcements, the fifth with distinct text, so paging by ten leaves a second
        // page of two and the search has exactly one match.
        for (int i = 1; i <= 12; i++) {
            announce(batch.code, i == 5 ? "Exam on Monday" : "Notice " + i);
        }
        AnnouncementHistoryPresenterImpl<AnnouncementHistoryView> presenter = new AnnouncementHistoryPresenterImpl<>(
                fixture.dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(fixture.view(AnnouncementHistoryView.class));

        assertEquals(10, nextPage(presenter).size());
        assertTrue(presenter.hasMore());
        // The second page holds the two oldest, and Notice 1 at index 1 means the expected order
        // is newest first: 12 down to 3 on page one, then 2 and 1.
        ArrayList<NoticeHistoryItem> last = nextPage(presenter);
        assertEquals(2, last.size());
        assertEquals("Notice 1", last.get(1).getDescription());
        assertFalse(presenter.hasMore());

        // Clearing restarts the listing from the first page; the query is lower case while the
        // stored text starts with a capital, so the match has to ignore case.
        presenter.clearNotices();
        presenter.setSearchQuery("exam");
        ArrayList<NoticeHistoryItem> found = nextPage(presenter);
        assertEquals(1, found.size());
        // The found item carries the poster's name, which is the name given to signIn in setUp.
        assertEquals("Asha", found.get(0).getTutorName());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheHistoryFetchedAgain() throws IOException {
        announce(batch.code, "Holiday tomorrow");
        // The current token is kept before expiring so the test can show that a different one was
        // stored after the presenter's request.
        String expired = fixture.dataManager.getAccessToken();
        fixture.store.expireAccessTokens();
        AnnouncementHistoryPresenterImpl<AnnouncementHistoryView> presenter = new AnnouncementHistoryPresenterImpl<>(
                fixture.dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(fixture.view(AnnouncementHistoryView.class));

        // One item back together with a changed token shows that the first request was refused, a
        // refresh was made and the fetch repeated.
        assertEquals(1, nextPage(presenter).size());
        assertNotEquals(expired, fixture.dataManager.getAccessToken());
    }

    @Test
    public void sendsToSeveralBatchesThenEditsAndDeletes() throws IOException {
        // A second batch for the same signed-in user, looked up in the store by the DataManager's
        // current user id.
        Store.Batch other = fixture.batch(fixture.store.findById(fixture.dataManager.getCurrentUserId()));
        JsonObject body = new JsonObject();
        body.addProperty("description", "Fees due");
        JsonArray codes = new JsonArray();
        codes.add(batch.code);
        codes.add(other.code);
        // One request carries both batch codes under batchCodeColl; a 200 only says it was
        // accepted, so the next check reads the other batch to confirm it got its copy.
        body.add("batchCodeColl", codes);
        assertEquals(200, fixture.dataManager.createMultipleAnnouncements(fixture.dataManager.getAccessToken(), body).execute().code());
        assertEquals(1, fixture.dataManager.getBatchAnnouncements(fixture.dataManager.getAccessToken(), other.code, 10, 0, null)
                .blockingFirst().getData().size());

        // Posted after the multi-batch notice, so it sits above that notice in this batch until it
        // is deleted.
        int id = announce(batch.code, "Class at 5");
        AnnouncementPreviewPresenterImpl<AnnouncementPreviewView> presenter = new AnnouncementPreviewPresenterImpl<>(
                fixture.dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(fixture.view(AnnouncementPreviewView.class));
        presenter.editAnnouncement(batch.code, id, "Class at 6");
        assertEquals("Class at 6", fixture.await("onAnnouncementEdited")[0]);
        presenter.deleteAnnouncement(batch.code, id);
        fixture.await("onAnnouncementDeleted");
        // A second delete of the same id fails, and the view gets the backend's message naming the
        // id.
        presenter.deleteAnnouncement(batch.code, id);
        assertEquals("No announcement " + id, fixture.await("showError")[0]);
        // With the edited announcement deleted, the newest one left in this batch is the notice
        // sent to both batches.
        assertEquals("Fees due", fixture.dataManager.getBatchAnnouncements(fixture.dataManager.getAccessToken(), batch.code, 10, 0, null)
                .blockingFirst().getData().get(0).getDescription());
    }
}
