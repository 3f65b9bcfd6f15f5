/*
 * Drives two flows end to end through real screens under Robolectric, against the shared
 * in-process backend. The first creates a study material folder with a new tag and a document,
 * adds a second file, renames the folder and deletes it. The second adds a YouTube link to a
 * batch, plays it and deletes it. Each screen is built by hand from the Intent its caller
 * recorded, and results go back through answer, so the chain of activities runs as Android would
 * run it. settle waits for asynchronous loads and uploads before each assertion. Backend state is
 * read straight from backend().store.
 */
package co.valmera.app.jobs.resources;

import static co.valmera.app.jobs.JobSupport.backend;
import static co.valmera.app.jobs.JobSupport.dataManager;
import static co.valmera.app.jobs.JobSupport.settle;
import static co.valmera.app.jobs.JobSupport.signIn;
import static co.valmera.app.jobs.JobSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;

import co.valmera.app.ui.common.attachment.AttachmentUploadService;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.backend.Store;
import co.valmera.zenith.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Jobs 16 and 17: study material folders and a batch's videos, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesJobsTest {

    @BeforeClass
    public static void startBackend() {
        // Calls backend() once before any test in the class, so each test starts with the shared
        // backend already reached.
        backend();
    }

    /** The screens ask for camera and storage before they pick or open anything. */
    @Before
    public void grantPermissions() {
        // Grants the permissions on the application's shadow, so checks made from any activity of
        // the app pass; runs again before every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A tap as a user makes it: after the previous one has been handled (ButterKnife drops taps in one frame). */
    private static void tap(View view) {
        // Draining the main looper first lets the handling of the previous tap, and anything it
        // posted, finish before this click arrives.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // its views and its first loads exist on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** What the activity started last. */
    private static Intent startedBy(Activity activity) {
        // Consumes the recorded intent: a second call returns the one started before it, or null
        // when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The callee's result, handed back to the caller as Android does. */
    private static void answer(Activity caller, Intent request, Activity callee) {
        // Delivers to the caller's onActivityResult under the request's own request code. The
        // callee must already have called setResult, or the shadow reports its defaults.
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** A picked document of 4 KB under the name given. */
    private static Intent picked(Activity activity, String name) throws Exception {
        // Writes 4096 zero bytes into the activity's cache directory, so the screens see a real
        // file of that size at that path.
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), new byte[4096]);
        // The one path goes in a string array list under SELECTED_DOCS, the shape in which the
        // screens read a picker's result.
        return new Intent().putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(Collections.singletonList(file.getPath())));
    }

    private static Store.Folder folderNamed(String name) {
        // Locks the store because the backend changes the folder list on its own threads. Returns
        // null when no folder has the name, and the delete step waits for exactly that.
        synchronized (backend().store) {
            return backend().store.folders.stream().filter(f -> f.name.equals(name)).findFirst().orElse(null);
        }
    }

    /** Picks the item of the support library's popup menu, shown in a window of its own. */
    private static void choose(Activity activity, String title) {
        // Idling first lets the popup's window be attached before the window list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The popup has a window of its own, so the last view the window manager holds is taken to
        // be the popup's content.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        ListView items = find(windows.get(windows.size() - 1), ListView.class);
        for (int i = 0; i < items.getCount(); i++) {
            // Titles are compared as strings because MenuItem.getTitle returns a CharSequence.
            if (title.equals(String.valueOf(((MenuItem) items.getItemAtPosition(i)).getTitle()))) {
                // Clicks through the list itself with a null view, passing the row's position and
                // id as a real tap would.
                items.performItemClick(null, i, items.getItemIdAtPosition(i));
                return;
            }
        }
        // Fails with the missing title, so a renamed or absent item gives a clear error rather
        // than doing nothing.
        throw new AssertionError("No " + title + " in the menu");
    }

    /**
     * Depth-first, pre-order search that returns the view itself when it matches, else the first
     * match in child order, else null. Any view that is not a ViewGroup ends the loop at once.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A view of the dialog or bottom sheet on screen. */
    private static View inDialog(int id) {
        // Idling lets a dialog that was requested actually show. An id missing from the latest
        // dialog yields null, which fails at the caller.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void studyMaterialFolders() throws Exception {
        signIn(3, "Kiran Rao");
        FreeResourcesActivity resources = open(FreeResourcesActivity.class, new Intent());
        ((ViewPager) resources.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle(() -> resources.findViewById(R.id.ll_no_study_material).isShown());

        // A new folder with a new tag and a document; the upload service creates it.
        // Started for a result: taken from that record too (it is the process's, last in first out),
        // so the wait for the tag selector below sees only what the new-folder screen starts.
        tap(resources.findViewById(R.id.btn_add_study_material));
        Intent toNew = shadowOf(resources).getNextStartedActivityForResult().intent;
        NewFolderActivity newFolder = open(NewFolderActivity.class, toNew);
        ((EditText) newFolder.findViewById(R.id.et_folder_name)).setText("Algebra notes");
        tap(newFolder.findViewById(R.id.ll_select_category));
        // The tag selector starts only once the new-folder screen has handled the tap, so the test
        // waits for it rather than reading the record at once.
        settle(() -> shadowOf(newFolder).peekNextStartedActivityForResult() != null);
        Intent toTags = shadowOf(newFolder).getNextStartedActivityForResult().intent;
        SelectTagsActivity tags = open(SelectTagsActivity.class, toTags);
        // Adds a tag through the selector's menu item, which opens an input dialog; the right
        // button below confirms it.
        shadowOf(tags).clickMenuItem(R.id.option_add_new);
        ((EditText) inDialog(R.id.et_input)).setText("Algebra");
        inDialog(R.id.b_option_right).performClick();
        settle(() -> texts(tags).contains("Algebra"));
        ((RecyclerView) tags.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        tap(tags.findViewById(R.id.b_done));
        // Done has already set the selector's result, so handing it back fills the new-folder
        // screen's category with the chosen tag.
        answer(newFolder, toTags, tags);
        assertTrue(texts(newFolder).contains("Algebra"));

        tap(newFolder.findViewById(R.id.cv_add_attachments));
        // The document option of the attachment sheet starts a picker for a result; the test feeds
        // that result back itself, with the file made by picked.
        inDialog(R.id.tv_attach_doc).performClick();
        Intent pick = shadowOf(newFolder).getNextStartedActivityForResult().intent;
        shadowOf(newFolder).receiveResult(pick, Activity.RESULT_OK, picked(newFolder, "formulae.pdf"));
        // The save item does not create the folder here; it starts the upload service, which the
        // next lines check and run.
        shadowOf(newFolder).clickMenuItem(R.id.option_1);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AttachmentUploadService.class.getName(), upload.getComponent().getClassName());
        // The session has expired: the folder is created once the token is refreshed.
        backend().store.expireAccessTokens();
        // The service is built and given one start command, with flags 0 and start id 1, since
        // Robolectric does not run started services by itself.
        Robolectric.buildService(AttachmentUploadService.class, upload).create().startCommand(0, 1);
        settle(() -> texts(resources).contains("Algebra notes"));
        Store.Folder folder = folderNamed("Algebra notes");
        // Exactly one tag, the one created above, and the document under its picked name.
        assertEquals(1, folder.tagIds.size());
        assertEquals("formulae.pdf", folder.files.get(0).fileName);
        assertTrue(texts(resources).contains("Algebra"));

        // Opened from the list, it shows its file.
        RecyclerView list = resources.findViewById(R.id.rv_study_material);
        // The list holds only this folder, so row 0 is the one just created.
        list.getChildAt(0).performClick();
        MultilevelFolderDetailsActivity details = open(MultilevelFolderDetailsActivity.class, startedBy(resources));
        settle(() -> texts(details).contains("formulae.pdf"));
        assertTrue(texts(details).contains("formulae.pdf"));

        // The folder screen adds a second file.
        FolderDetailActivity detail = open(FolderDetailActivity.class, new Intent()
                .putExtra("PARAM_ID", folder.id).putExtra("PARAM_FOLDER_NAME", folder.name)
                .putParcelableArrayListExtra("PARAM_FOLDER_TAGS", new ArrayList<>()));
        tap(detail.findViewById(R.id.cv_add_attachments));
        inDialog(R.id.tv_attach_doc).performClick();
        Intent pickMore = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(pickMore, Activity.RESULT_OK, picked(detail, "worksheet.pdf"));
        settle(() -> texts(detail).contains("worksheet.pdf"));
        // folder is the store's own object, so its files list already shows the upload: the first
        // document plus this one makes 2.
        assertEquals(2, folder.files.size());

        // Renamed from the list's options.
        list.getChildAt(0).findViewById(R.id.iv_options).performClick();
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with option_1, the item that leads to the edit
        // screen.
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.option_1));
        Intent toEdit = startedBy(resources);
        NewFolderActivity edit = open(NewFolderActivity.class, toEdit);
        ((EditText) edit.findViewById(R.id.et_folder_name)).setText("Algebra I");
        shadowOf(edit).clickMenuItem(R.id.option_1);
        // Saving finishes the edit screen; only after that does it hold the result that answer
        // passes to the list.
        settle(edit::isFinishing);
        answer(resources, toEdit, edit);
        settle(() -> texts(resources).contains("Algebra I"));
        // The rename changes the same stored object in place, so the old reference sees the new
        // name.
        assertEquals("Algebra I", folder.name);

        // Deleted after the confirmation.
        list.getChildAt(0).findViewById(R.id.iv_options).performClick();
        PopupMenu again = ShadowPopupMenu.getLatestPopupMenu();
        // option_2 asks for confirmation; the dialog's right button confirms the delete.
        shadowOf(again).getOnMenuItemClickListener().onMenuItemClick(again.getMenu().findItem(R.id.option_2));
        inDialog(R.id.b_option_right).performClick();
        // Waits until the store no longer has the folder and the list is back to its empty view.
        settle(() -> folderNamed("Algebra I") == null && resources.findViewById(R.id.ll_no_study_material).isShown());
        assertNull(folderNamed("Algebra I"));
    }

    @Test
    public void batchResources() {
        Store.User tutor = signIn(3, "Ritu Das");
        // Puts the premium fields on the signed-in user's extra data before any screen reads them.
        tutor.extra.put("premiumStatus", 1);
        tutor.extra.put("premiumExpiry", "2031-03-31T00:00:00.000Z");
        Store.Batch batch = new Store.Batch();
        // Code and name carry the store's next id, so they stay unique across tests that share the
        // backend.
        batch.id = backend().store.nextId();
        batch.code = "res" + batch.id;
        batch.name = "Physics XII " + batch.id;
        batch.ownerId = tutor.id;
        backend().store.batches.add(batch);
        // A video the backend's lookup can answer for when the pasted link carries this id.
        Store.YoutubeVideo known = new Store.YoutubeVideo();
        known.id = "RayOptics01";
        known.title = "Ray optics basics";
        // The duration is in ISO 8601 form: PT1H5S is 1 hour, 0 minutes and 5 seconds, which the
        // add screen shows as 01:00:05.
        known.duration = "PT1H5S";
        backend().store.youtubeVideos.put(known.id, known);

        // The batch, opened from the tutor's home, on its resources tab.
        HomeActivity home = open(HomeActivity.class, new Intent());
        settle(() -> texts(home).contains(batch.name));
        // Row 0 is taken to be the only batch of this user; its card opens the batch screen for a
        // result.
        tap(((RecyclerView) home.findViewById(R.id.rv_batches)).getChildAt(0).findViewById(R.id.card_view));
        Intent toBatch = shadowOf(home).getNextStartedActivityForResult().intent;
        BatchDetailsActivity details = open(BatchDetailsActivity.class, toBatch);
        // The resources tab is the pager's last page, so its index is the adapter's count minus 1.
        details.viewPager.setCurrentItem(details.viewPager.getAdapter().getCount() - 1);
        settle(() -> details.findViewById(R.id.ll_no_resources).isShown());

        // A YouTube link, looked up and added.
        tap(details.findViewById(R.id.btn_make_resource));
        // The second option of the sheet is the one that leads to adding a link.
        inDialog(R.id.tv_option_2).performClick();
        Intent toAdd = startedBy(details);
        AddResourceActivity add = open(AddResourceActivity.class, toAdd);
        ((EditText) add.findViewById(R.id.et_enter_link)).setText("https://www.youtube.com/watch?v=" + known.id);
        // The first Done only looks the link up and shows its metadata; the second Done, below,
        // adds the video.
        tap(add.findViewById(R.id.b_done));
        settle(() -> add.findViewById(R.id.ll_video_metadata).isShown());
        assertTrue(texts(add).contains("Ray optics basics"));
        assertTrue(texts(add).contains("01:00:05"));
        tap(add.findViewById(R.id.b_done));
        settle(add::isFinishing);
        answer(details, toAdd, add);
        settle(() -> texts(details).contains("Ray optics basics"));
        // Throws if no video was saved for the batch, which would fail the test here.
        Store.Video video = backend().store.videos.stream().filter(v -> batch.code.equals(v.batchCode)).findFirst().get();
        assertEquals(known.id, video.key);
        // The thumbnail must come from the backend's own address; on failure the message is the
        // URL actually stored.
        assertTrue(video.thumbnailUrl, video.thumbnailUrl.startsWith(backend().url()));
        // The tab's retry (after a token refresh) reads the batch's videos a page at a time.
        assertEquals("Ray optics basics", dataManager().getBatchResources(dataManager().getAccessToken(), batch.code, null, 20, 0,
                "createdAt", null).blockingFirst().getResourceData().getResourceItems().get(0).getTitle());

        // Played from the list.
        RecyclerView videos = details.findViewById(R.id.recycler_view);
        tap(videos.getChildAt(0).findViewById(R.id.card_view));
        Intent toPlay = startedBy(details);
        // The video key reaches the player through the param_video_id extra.
        assertEquals(known.id, toPlay.getStringExtra("param_video_id"));
        // The controller is kept so the lifecycle can be driven later, for the pause and resume
        // below.
        ActivityController<PlayVideoActivity> playing = Robolectric.buildActivity(PlayVideoActivity.class, toPlay).setup();
        PlayVideoActivity play = playing.get();
        // The WebView is located by type in the decor view; the wait ends once it has loaded any
        // URL.
        settle(() -> shadowOf(find(play.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl() != null);
        assertTrue(shadowOf(find(play.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl().contains("/embed/" + known.id));
        // Leaving the screen pauses the video; back on it, the button offers play.
        playing.pause().resume();
        assertEquals(R.drawable.ic_video_play,
                shadowOf(((ImageView) play.findViewById(R.id.iv_play_pause)).getDrawable()).getCreatedFromResId());

        // Deleted after the confirmation.
        tap(videos.getChildAt(0).findViewById(R.id.iv_video_options));
        // The options button opens the support library's popup menu in a window of its own, so the
        // item is picked by its title through choose.
        choose(details, "Delete");
        inDialog(R.id.b_option_right).performClick();
        // Waits until the store has no video for the batch and the tab shows its empty view again.
        settle(() -> backend().store.videos.stream().noneMatch(v -> batch.code.equals(v.batchCode))
                && details.findViewById(R.id.ll_no_resources).isShown());
        assertTrue(details.findViewById(R.id.ll_no_resources).isShown());
    }
}
