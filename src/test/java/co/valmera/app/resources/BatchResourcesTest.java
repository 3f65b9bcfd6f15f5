/*
 * Covers a tutor's batch videos against the backend store: formatting ISO-8601 durations, looking
 * a video up by id, adding it to a batch by link, making a subfolder, hiding the video from
 * students, and deleting it. The views are hand-written RecordingView subclasses that append to
 * the shared lists below. The base class's await pumps the main looper until those lists show the
 * expected entry. Each signIn switches the stored session to a new user, so the presenter calls
 * that follow run as that tutor or student.
 */
package co.valmera.app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel;
import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.data.model.resources.YoutubeItem;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsPresenter;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsPresenterImpl_Factory;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsView;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderPresenterImpl;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderView;
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourcePresenter;
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceView;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProviderImpl;
import co.valmera.backend.Store;

import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch's videos (job 17): a YouTube link looked up and added, a subfolder, hiding a video from
 * the students, deleting it; and the duration arithmetic the add screen rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchResourcesTest extends ResourcesTestBase {

    /**
     * Every video the lookup shows; its size counts successful lookups.
     */
    private final List<YoutubeItem> looked = new ArrayList<>();
    /**
     * One string per view callback of interest, which the test waits on with contains.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Records only what the assertions need; the inherited base class collects messages and
     * errors.
     */
    private class AddView extends RecordingView implements AddResourceView {
        @Override public void showYoutubeItem(YoutubeItem item) { looked.add(item); }
        @Override public void showTags(ArrayList<NameId> tags) { }
        @Override public void showNoVideoFound() { events.add("no video"); }
        @Override public void onResourceAdded() { events.add("added"); }
        @Override public AppCompatActivity getBaseActivity() { return null; }
    }

    /**
     * Each call builds a new presenter attached to a new AddView, and every view writes to the
     * same two lists.
     */
    private AddResourcePresenter<AddView> addPresenter() {
        AddResourcePresenter<AddView> presenter = new AddResourcePresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(new AddView());
        return presenter;
    }

    @Test
    public void durationsTurnIntoHoursMinutesAndSeconds() {
        AddResourcePresenter<AddView> presenter = addPresenter();
        // Each part present is zero-padded to two digits and missing parts become 00, so PT4M13S
        // gives 00:04:13 and PT2H gives 02:00:00.
        assertEquals("00:04:13", presenter.formatIsoDuration("PT4M13S"));
        assertEquals("01:02:03", presenter.formatIsoDuration("PT1H2M3S"));
        assertEquals("00:00:45", presenter.formatIsoDuration("PT45S"));
        assertEquals("02:00:00", presenter.formatIsoDuration("PT2H"));
    }

    @Test
    public void aLinkedVideoIsAddedToTheBatchHiddenFromStudentsAndDeleted() {
        // The batch code includes the tutor's id to stay unique in the store. Its owner is the
        // tutor's roleId, which isCurrentTutor is later checked against.
        Store.User tutor = signIn(AppConstants.UserType.TUTOR.getValue());
        Store.Batch storeBatch = new Store.Batch();
        storeBatch.code = "RES-" + tutor.id;
        storeBatch.ownerId = tutor.roleId;
        backend.store.batches.add(storeBatch);
        BatchBaseModel batch = new BatchBaseModel();
        batch.setBatchCode(storeBatch.code);
        // Registered under its id with an ISO duration that the lookup must turn into 01:02:03.
        Store.YoutubeVideo known = new Store.YoutubeVideo();
        known.id = "Kinematic01";
        known.title = "Kinematics";
        known.duration = "PT1H2M3S";
        backend.store.youtubeVideos.put(known.id, known);

        // The lookup goes to Google's address, which the setting turns to the backend replacement.
        AddResourcePresenter<AddView> add = addPresenter();
        // Batch, free-resource flag and tags are set before the lookup and before adding the link.
        add.setBatch(batch);
        add.setFreeResource(false);
        add.setSelectedTags(new ArrayList<>());
        // An id absent from the store leads to showNoVideoFound.
        add.fetchYoutubeVideo("unknown0000");
        await(() -> events.contains("no video"));
        add.fetchYoutubeVideo(known.id);
        await(() -> looked.size() == 1);
        assertEquals("Kinematics", looked.get(0).getSnippet().getTitle());
        assertEquals("01:02:03", looked.get(0).getContentDetails().getDuration());
        // Setting the link alone is followed by onResourceAdded, which the next wait relies on.
        add.setVideoLink("https://www.youtube.com/watch?v=" + known.id);
        await(() -> events.contains("added"));

        // Extends the study-material test's folder view, so it serves both the new-folder and
        // multilevel-folder presenters and records their results in the shared events list.
        class FolderView extends StudyMaterialTest.FolderView implements NewFolderView {
            final List<FreeResourceV2ApiModel> shown = new ArrayList<>();
            @Override public void showFolderDetails(FreeResourceV2ApiModel folder) { shown.add(folder); }
            @Override public void showSearchBar(boolean isActive) { events.add(isActive ? "active" : "inactive"); }
            @Override public void onVideoDeleted() { events.add("deleted"); }
            @Override public void showTags(ArrayList<NameId> tags) { }
            @Override public void onAddFolderSuccess(String name, ArrayList<NameId> tags, int parent) { }
            @Override public void onAddBatchFolderSuccess(String name, ArrayList<NameId> tags) { events.add("folder"); }
            @Override public void onEditBatchFolderSuccess(String name, ArrayList<NameId> tags) { }
            @Override public void onEditFreeFolderSuccess(String name, ArrayList<NameId> tags) { }
            @Override public void onEditFolderSuccess(String name, ArrayList<NameId> tags) { }
        }
        FolderView view = new FolderView();
        NewFolderPresenterImpl<FolderView> newFolder = new NewFolderPresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        newFolder.onAttach(view);
        // Creates Unit 1 at the top of this batch's folders, with no tags and -1 as the parent
        // argument.
        newFolder.createBatchSubfolder("Unit 1", new ArrayList<>(), -1, storeBatch.code);
        await(() -> events.contains("folder"));

        // Built through its Dagger factory, with providers returning this test's DataManager and
        // new schedulers and disposables.
        MultilevelFolderDetailsPresenter<MultilevelFolderDetailsView> folders = MultilevelFolderDetailsPresenterImpl_Factory.<MultilevelFolderDetailsView>create(
                MembersInjectors.noOp(), () -> dataManager, SchedulerProviderImpl::new, CompositeDisposable::new).get();
        folders.onAttach(view);
        assertTrue(folders.isCurrentTutor(storeBatch.ownerId));
        // Opening folder 0 as the owning tutor lists the new subfolder and the added video, which
        // is not yet hidden.
        folders.openBatchFolder("0", batch);
        await(() -> view.shown.size() == 1);
        FreeResourceV2ApiModel.FolderResourceDataModel top = view.shown.get(0).getData();
        assertEquals("Unit 1", top.getFolders().get(0).getName());
        ResourceItem video = top.getVideos().get(0);
        assertEquals("01:02:03", video.getDuration());
        assertEquals(0, video.getIsHidden());

        // Hiding the video ends in showSearchBar(false), which is recorded as inactive and serves
        // as the signal that the toggle finished.
        folders.onItemToggled(0, false, batch, video.getId());
        await(() -> events.contains("inactive"));
        // Now signed in as a new student, whose view of the batch folder counts no videos.
        signIn(AppConstants.UserType.STUDENT.getValue());
        folders.loadStudentBatchFolder(storeBatch.code, "0");
        await(() -> view.shown.size() == 2);
        assertEquals(0, view.shown.get(1).getData().getVideoCount());

        // Signs in as another new tutor before deleting, then reopens the folder: no videos remain
        // and the subfolder is still there.
        signIn(AppConstants.UserType.TUTOR.getValue());
        folders.deleteVideo(video.getId(), batch, 0);
        await(() -> events.contains("deleted"));
        folders.openBatchFolder("0", batch);
        await(() -> view.shown.size() == 3);
        assertEquals(0, view.shown.get(2).getData().getVideoCount());
        assertEquals(1, view.shown.get(2).getData().getFoldersCount());
    }
}
