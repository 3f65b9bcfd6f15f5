package co.valmera.app.resources;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.data.model.freeresources.GetFoldersModel;
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsPresenter;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsPresenterImpl_Factory;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsView;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsPresenterImpl;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsView;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialPresenterImpl;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialView;
import co.valmera.app.ui.common.utils.callbacks.AttachmentCallback;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CloudinaryUploadTask;
import co.valmera.app.utils.scheduler.SchedulerProviderImpl;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Study material (job 16): paging and filters of the folder list, tags made through the retry
 * after a refreshed token, and files uploaded through the Cloudinary client into a folder.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest extends ResourcesTestBase {

    private static final int TUTOR = AppConstants.UserType.TUTOR.getValue();

    private int newTag(String name) {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        return dataManager.addTags(dataManager.getAccessToken(), body).blockingFirst().getTag().getNameId().getId();
    }

    private void newFolder(String name, int tagId, int parentId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        if (parentId > 0) body.addProperty("parentFolderId", parentId);
        JsonArray tags = new JsonArray();
        tags.add(tagId);
        body.add("tagsIdColl", tags);
        body.add("attachments", new JsonArray());
        assertTrue(dataManager.createFolder(dataManager.getAccessToken(), body).execute().isSuccessful());
    }

    @Test
    public void foldersComeInPagesOfTwentyAndFilterByTagAndName() throws Exception {
        signIn(TUTOR);
        int tag = newTag("Optics");
        for (int i = 0; i < 25; i++) newFolder("Notes " + i, tag, 0);

        List<GetFoldersModel.FoldersData> pages = new ArrayList<>();
        class View extends RecordingView implements StudyMaterialView {
            @Override public void showFolders(GetFoldersModel.FoldersData data) { pages.add(data); }
            @Override public void onFolderDeleted() { }
        }
        StudyMaterialPresenterImpl<View> presenter = new StudyMaterialPresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(new View());
        presenter.fetchFolders(String.valueOf(tag), null, AppConstants.SortOption.NAME.getValue());
        await(() -> pages.size() == 1);
        assertEquals(20, pages.get(0).getFoldersList().size());
        assertEquals(25, pages.get(0).getTotalCount());
        assertTrue(presenter.hasMore());
        presenter.fetchFolders(String.valueOf(tag), null, AppConstants.SortOption.NAME.getValue());
        await(() -> pages.size() == 2);
        assertEquals(5, pages.get(1).getFoldersList().size());
        assertFalse(presenter.hasMore());

        List<FolderModel> found = dataManager.getFolders(dataManager.getAccessToken(), String.valueOf(tag), "notes 1",
                AppConstants.SortOption.NAME.getValue(), 20, 0).blockingFirst().getFoldersData().getFoldersList();
        assertEquals(11, found.size());
        assertEquals("Notes 1", found.get(0).getName());
        assertEquals("Optics", found.get(0).getTags().get(0).getName());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheTagMadeOnRetryWhileAStudentIsTurnedDown() {
        signIn(TUTOR);
        String oldToken = dataManager.getAccessToken();
        List<NameId> added = new ArrayList<>();
        class View extends RecordingView implements SelectTagsView {
            @Override public void addNewTag(NameId tag) { added.add(tag); }
        }
        View view = new View();
        SelectTagsPresenterImpl<View> presenter = new SelectTagsPresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.onAttach(view);
        backend.store.expireAccessTokens();
        presenter.addTag("Thermodynamics");
        await(() -> added.size() == 1);
        assertEquals("Thermodynamics", added.get(0).getName());
        assertNotEquals(oldToken, dataManager.getAccessToken());

        signIn(AppConstants.UserType.STUDENT.getValue());
        presenter.addTag("Acoustics");
        await(() -> view.errors.size() == 1);
        assertEquals("Only tutors can change resources", view.errors.get(0));
    }

    @Test
    public void anUploadedFileIsAddedToTheFolderAndServedBack() throws Exception {
        signIn(TUTOR);
        int tag = newTag("Waves");
        newFolder("Wave notes", tag, 0);
        int folderId = dataManager.getFolders(dataManager.getAccessToken(), String.valueOf(tag), null, null, 20, 0)
                .blockingFirst().getFoldersData().getFoldersList().get(0).getId();
        newFolder("Sound", tag, folderId);

        File file = File.createTempFile("waves", ".pdf");
        byte[] content = "%PDF-1.4 waves\n\u0000\u00ff".getBytes("ISO-8859-1");
        Files.write(file.toPath(), content);
        List<Attachment> uploaded = new ArrayList<>();
        CloudinaryUploadTask task = new CloudinaryUploadTask(file, "preset");
        task.setCallback(new AttachmentCallback() {
            @Override public void onAttachment(Attachment attachment) { uploaded.add(attachment); }
            @Override public void onFailure(Exception e) { throw new AssertionError(e); }
        });
        task.execute();
        await(() -> uploaded.size() == 1);
        assertEquals("pdf", uploaded.get(0).getFormat());

        List<MultilevelFolderResponse> shown = new ArrayList<>();
        int[] refreshed = {0};
        FolderView view = new FolderView() {
            @Override public void showFolderDetails(MultilevelFolderResponse folder) { shown.add(folder); }
            @Override public void refreshFolders() { refreshed[0]++; }
        };
        MultilevelFolderDetailsPresenter<MultilevelFolderDetailsView> presenter = MultilevelFolderDetailsPresenterImpl_Factory.<MultilevelFolderDetailsView>create(
                MembersInjectors.noOp(), () -> dataManager, SchedulerProviderImpl::new, CompositeDisposable::new).get();
        presenter.onAttach(view);
        presenter.addAttachment(folderId, uploaded.get(0));
        await(() -> refreshed[0] == 1);
        presenter.loadStudyMaterialFolder(String.valueOf(folderId));
        await(() -> shown.size() == 1);
        MultilevelFolderResponse.MultilevelFolder folder = shown.get(0).getMultilevelFolder();
        assertEquals(1, folder.getFoldersCount());
        assertEquals("Sound", folder.getFolders().get(0).getName());
        Attachment attachment = folder.getAttachments().get(0);
        assertEquals(file.getName(), attachment.getFileName());
        try (InputStream in = new URL(attachment.getUrl()).openStream()) {
            assertArrayEquals(content, in.readAllBytes());
        }
    }

    /** A folder page that ignores what a test does not look at. */
    static class FolderView extends RecordingView implements MultilevelFolderDetailsView {
        @Override public void showFolderDetails(MultilevelFolderResponse folder) { }
        @Override public void showFolderDetails(FreeResourceV2ApiModel folder) { }
        @Override public void refreshFolders() { }
        @Override public void showNoResults() { }
        @Override public void onVideoDeleted() { }
        @Override public void onFolderDeleted() { }
        @Override public void onAttachmentDeleted() { }
        @Override public void showSearchBar(boolean isActive) { }
        @Override public Context getActivityContext() { return RuntimeEnvironment.getApplication(); }
    }
}
