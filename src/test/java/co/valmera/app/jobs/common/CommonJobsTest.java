/*
 * Runs the shared screens and background services under Robolectric against backend().store:
 * coins, drawer-driven screens such as counselling videos and web pages, contact picking,
 * refer-and-earn, the premium prompt, uploads and push messages. Tests mostly seed the store
 * inside synchronized blocks on it, then sign in a tutor. Screens are reached by clicking a drawer
 * row on the home screen and building the activity from the next started intent, which open checks
 * by class name. Services are built and fed their start intent directly. The row and textsOf
 * helpers find list rows by the text they show, and the drawerOption field holds the entry a test
 * adds until the after-hook removes it.
 */
package co.valmera.app.jobs.common;

import static co.valmera.app.jobs.JobSupport.backend;
import static co.valmera.app.jobs.JobSupport.dataManager;
import static co.valmera.app.jobs.JobSupport.settle;
import static co.valmera.app.jobs.JobSupport.signIn;
import static co.valmera.app.jobs.JobSupport.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import co.valmera.app.cloudmessaging.handle.FcmMessagingService;
import co.valmera.app.cloudmessaging.refreshtoken.FcmInstanceIDService;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity;
import co.valmera.app.ui.common.attachment.AttachmentUploadService;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.counselling.CounsellingActivity;
import co.valmera.app.ui.common.creditmanagement.CreditManagementActivity;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoActivity;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.valmera.app.ui.common.pickcontact.PickContactActivity;
import co.valmera.app.ui.common.upload.DataUploadService;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity;
import co.valmera.app.ui.tutor.signups.SignUpsActivity;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;
import co.valmera.backend.Store;
import co.valmera.zenith.R;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The common screens of jobs 7 to 12, run from the home screen, or for a service from the intent
 * or message that Android hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    /** An entry the organisation puts in the drawer, for the test that adds it. */
    private Store.DrawerOption drawerOption;

    @BeforeClass
    public static void startBackend() {
        backend();
    }


    /**
     * Runs after every test, under the same lock that was held when the option was added, so an
     * entry from one test does not appear in the next. Tests that never add an option pass null to
     * remove.
     */
    @After
    public void dropDrawerOption() {
        synchronized (backend().store) {
            backend().store.drawerOptions.remove(drawerOption);
        }
    }

    /** Scrolls the list to the row showing the text. */
    private static View row(RecyclerView list, String text) {
        // Off-screen rows have no view holder, so each position is scrolled to before
        // findViewHolderForAdapterPosition is asked for it. The first row whose collected texts
        // contain the text is returned, and passing the adapter's count fails with the text named.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // settle is called with an always-true condition, so it is used for the work it lets
            // run, not to wait on a state.
            settle(() -> true);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && textsOf(row.itemView).contains(text)) {
                return row.itemView;
            }
        }
        throw new AssertionError("No row shows " + text);
    }

    /**
     * Walks the views depth-first and appends each TextView's text followed by a newline. A view
     * that is neither a TextView nor a group adds nothing.
     */
    private static String textsOf(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(textsOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Checks the class the intent targets before building it, so reaching the wrong screen fails
     * on the class name.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Builds a credit row with a fixed createdAt. A negative amount is a debit, as the credits
     * test shows.
     */
    private static Store.Credit credit(Store.User user, int amount, String action) {
        Store.Credit credit = new Store.Credit();
        credit.userId = user.id;
        credit.amount = amount;
        credit.action = action;
        credit.createdAt = "2024-03-05T10:00:00.000Z";
        return credit;
    }

    /**
     * Credits of 150 and -50 give a balance of 100. The coins screen shows it as the total and the
     * info screen in its opening sentence, and each entry is listed with its absolute amount and
     * the word Credited or Debited.
     */
    @Test
    public void credits() {
        Store.User tutor = signIn(3, "Asha Rao");
        synchronized (backend().store) {
            backend().store.credits.add(credit(tutor, 150, "Referral joined"));
            backend().store.credits.add(credit(tutor, -50, "Premium feature"));
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(() -> true);
        row(home.findViewById(R.id.rv_drawer_options), home.getString(R.string.drawer_option_coins)).performClick();

        CreditManagementActivity coins = open(CreditManagementActivity.class, shadowOf(home).getNextStartedActivity());
        // The total is filled in after loading, so the check waits for it to read "100" before the
        // list is examined.
        settle(() -> ((TextView) coins.findViewById(R.id.txt_num_credits)).getText().toString().equals("100"));
        String shown = texts(coins);
        assertTrue(shown, shown.contains("Referral joined") && shown.contains("150 Coins Credited")
                && shown.contains("50 Coins Debited"));

        // Menu item option_1 of the coins screen opens the credit info screen.
        shadowOf(coins).clickMenuItem(R.id.option_1);
        CreditInfoActivity info = open(CreditInfoActivity.class, shadowOf(coins).getNextStartedActivity());
        TextView about = info.findViewById(R.id.tv_credit_info);
        settle(() -> about.getText().toString().startsWith("You have"));
        assertTrue(about.getText().toString().startsWith("You have 100 credits"));
    }

    /** A tutor's home, the organisation's drawer holding the option, which is then tapped. */
    private HomeActivity homeWithDrawerOption(String name, String action, String value) {
        // The option is kept in the field for the after-hook. It is stored before signIn and
        // before the home screen is built, so it is present when the drawer loads; the click on
        // its row is left for the caller to follow.
        drawerOption = new Store.DrawerOption();
        drawerOption.name = name;
        drawerOption.action = action;
        drawerOption.value = value;
        synchronized (backend().store) {
            backend().store.drawerOptions.add(drawerOption);
        }
        signIn(3, "Kiran Das");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(() -> true);
        row(home.findViewById(R.id.rv_drawer_options), name).performClick();
        return home;
    }

    /**
     * Seeds one video and reaches counselling through a drawer option with action COUNSELLING and
     * no value. The screen shows the option's name along with the video's text. Tapping the
     * thumbnail starts PlayVideoActivity with the id taken from the URL's v parameter.
     */
    @Test
    public void counselling() {
        Store.CounsellingVideo video = new Store.CounsellingVideo();
        video.name = "How I teach algebra";
        video.description = "Ten years of classes";
        video.url = "https://www.youtube.com/watch?v=dQw4w9WgXcQ";
        video.duration = "4:13";
        synchronized (backend().store) {
            backend().store.counsellingVideos.add(video);
        }
        HomeActivity home = homeWithDrawerOption("Learn from champions", "COUNSELLING", null);

        CounsellingActivity counselling = open(CounsellingActivity.class, shadowOf(home).getNextStartedActivity());
        settle(() -> texts(counselling).contains(video.name));
        String shown = texts(counselling);
        assertTrue(shown, shown.contains("Learn from champions") && shown.contains("Ten years of classes"));

        row(counselling.findViewById(R.id.rv_videos), video.name).findViewById(R.id.iv_thumbnail).performClick();
        Intent play = shadowOf(counselling).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", play.getStringExtra("param_video_id"));
    }

    /** The phone book, as the contacts provider answers for phone numbers. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Two people whose numbers are written in two different layouts, so the consumers'
         * handling of punctuation and spaces can be checked.
         */
        static final String[][] PEOPLE = {{"Meera Iyer", "(942) 100-0001"}, {"Dev Khanna", "942 100 0002"}};

        /**
         * Ignores uri, selection, args and order, and returns both people for any query. A column
         * gets the number when it is Phone.NUMBER and the name otherwise, so any other requested
         * column also holds the name. A null projection falls back to name and number.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection != null ? projection
                    : new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String[] person : PEOPLE) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                for (String column : columns) {
                    row.add(column.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? person[1] : person[0]);
                }
            }
            return cursor;
        }

        /**
         * onCreate returns true so the provider counts as started; the write methods change
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Registers PhoneBook under the contacts authority and grants READ_CONTACTS, so both the
     * picker and the upload service can query it.
     */
    private static void givePhoneBook() {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @Test
    public void pickContact() {
        signIn(3, "Ravi Menon");
        givePhoneBook();
        // As the enquiry form opens it, for one contact.
        PickContactActivity picker = Robolectric.buildActivity(PickContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PickContactActivity.class)).setup().get();
        settle(() -> texts(picker).contains("Meera Iyer"));
        RecyclerView list = picker.findViewById(R.id.rv_contacts);
        // The second person is tapped, then the first. Only the first comes back, so in this
        // single-contact mode a later tap replaces an earlier pick.
        row(list, "Dev Khanna").performClick();
        row(list, "Meera Iyer").performClick();
        settle(() -> true);
        picker.findViewById(R.id.fab_done).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result list holds one contact, and its mobile number is the digits of "(942)
        // 100-0001" with the brackets, space and dash removed.
        ArrayList<ContactModel> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("param_selected_contacts");
        assertEquals(1, picked.size());
        assertEquals("Meera Iyer", picked.get(0).getName());
        assertEquals("9421000001", picked.get(0).getMobile());
    }

    /**
     * Three drawer actions from one home screen. An OPEN_WEBVIEW option loads its value in the web
     * view, and refer-and-earn shares a text ending in the store path for this package. The study
     * material entry shows the upgrade fragment instead of starting an activity.
     */
    @Test
    public void webPagesReferAndEarnAndUpgradePrompt() {
        String page = "https://www.example.org/help/timetable";
        HomeActivity home = homeWithDrawerOption("Timetable help", "OPEN_WEBVIEW", page);
        CommonWebViewActivity web = open(CommonWebViewActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        row(home.findViewById(R.id.rv_drawer_options), home.getString(R.string.drawer_option_refer_earn)).performClick();
        ReferEarnActivity refer = open(ReferEarnActivity.class, shadowOf(home).getNextStartedActivity());
        refer.findViewById(R.id.b_refer).performClick();
        // The started intent wraps the send intent under EXTRA_INTENT, so the share is read from
        // that extra.
        Intent share = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("store/apps/details?id=" + refer.getPackageName()));

        // Free resources are for premium tutors: this one is offered the upgrade instead.
        settle(() -> true);
        row(home.findViewById(R.id.rv_drawer_options), home.getString(R.string.drawer_option_study_material)).performClick();
        settle(() -> true);
        UpgradeProTutorFragment prompt = (UpgradeProTutorFragment) home.getSupportFragmentManager()
                .findFragmentByTag(UpgradeProTutorFragment.TAG);
        // Earlier starts have already been taken off the queue, so null here shows that study
        // material started no activity.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        // Contact sales removes the prompt, and the composer request is checked through a log
        // entry under the shown tag that carries the premium text.
        prompt.getView().findViewById(R.id.b_contact_sales).performClick();
        settle(() -> true);
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag(UpgradeProTutorFragment.TAG));
        assertTrue(ShadowLog.getLogsForTag("Intercom").stream()
                .anyMatch(log -> log.msg.equals("composer: " + home.getString(R.string.str_get_premium_text))));
    }

    /**
     * AttachmentUploadService creates a folder from a bundle and uploads its file.
     * DataUploadService sends the phone book to the user record. The folder screen then downloads
     * the file and opens it in a PDF viewer registered for the test.
     */
    @Test
    public void attachments() throws Exception {
        Store.User tutor = signIn(3, "Leela Shah");
        Context app = RuntimeEnvironment.getApplication();
        File notes = new File(app.getCacheDir(), "algebra-notes.pdf");
        byte[] content = "%PDF-1.4 algebra notes".getBytes(StandardCharsets.UTF_8);
        Files.write(notes.toPath(), content);

        // The new-folder screen hands the service the folder and its file.
        Bundle params = new Bundle();
        // PARAM_API_TAG selects folder creation, and PARAM_JSON_OBJECT is its body with empty tags
        // and attachments. The wait below requires the service to have added the uploaded file to
        // the folder.
        params.putString("PARAM_NOTIF_TITLE", "Adding folder - Algebra");
        params.putStringArrayList("PARAM_DOCS", new ArrayList<>(Collections.singletonList(notes.getPath())));
        params.putString("PARAM_API_TAG", "API_CREATE_FREE_RES_FOLDER");
        params.putString("PARAM_JSON_OBJECT", "{\"name\":\"Algebra\",\"tagsIdColl\":[],\"attachments\":[]}");
        Robolectric.buildService(AttachmentUploadService.class, new Intent(app, AttachmentUploadService.class)
                .putExtra("PARAM_BUNDLE", params)).create().startCommand(0, 1);
        // A one-element array lets the lambda hand back the folder it found, since a local
        // variable captured by a lambda must be effectively final.
        Store.Folder[] made = new Store.Folder[1];
        settle(() -> (made[0] = backend().store.folders.stream().filter(folder -> folder.name.equals("Algebra")
                && folder.createdByName.equals(tutor.name) && !folder.files.isEmpty()).findFirst().orElse(null)) != null);
        Store.FileItem file = made[0].files.get(0);
        assertEquals("algebra-notes.pdf", file.fileName);
        // The uploaded bytes are found in store.uploads by the file's publicId and must match the
        // file exactly.
        assertArrayEquals(content, backend().store.uploads.get(file.publicId).bytes);

        // The chats tab hands the other service the phone book.
        givePhoneBook();
        // Start id 2 separates this start from the earlier service's start id 1.
        Robolectric.buildService(DataUploadService.class, new Intent(app, DataUploadService.class)).create().startCommand(0, 2);
        settle(() -> tutor.extra.containsKey("contacts"));
        // The uploaded contacts keep the number as the phone book wrote it, spaces included,
        // unlike the picker's digits-only result.
        assertTrue(tutor.extra.get("contacts").toString().contains("942 100 0002"));

        // The folder as the study material list opens it; its file is downloaded when tapped and
        // opened in the phone's PDF reader.
        ComponentName reader = new ComponentName("org.example.reader", "org.example.reader.ViewActivity");
        // An activity is registered for ACTION_VIEW of application/pdf in the default category, so
        // the open request can resolve to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(reader);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(reader, pdf);
        MultilevelFolderDetailsActivity folder = Robolectric.buildActivity(MultilevelFolderDetailsActivity.class,
                new Intent(app, MultilevelFolderDetailsActivity.class).putExtra("PARAM_FOLDER_NAME", "Algebra")
                        .putExtra("PARAM_ID", made[0].id).putExtra("PARAM_MODE_TYPE", 0)).setup().get();
        settle(() -> texts(folder).contains("algebra-notes.pdf"));
        row(folder.findViewById(R.id.rv_attachments), "algebra-notes.pdf").performClick();
        // The download is expected under ValmeraFreeResources in the app's external files
        // directory, keeping the original file name.
        File downloaded = new File(app.getExternalFilesDir(null), "ValmeraFreeResources/algebra-notes.pdf");
        // Peeking leaves the started intent queued for the URI check below, while the file itself
        // is compared first.
        settle(() -> shadowOf(folder).peekNextStartedActivity() != null);
        assertArrayEquals(content, Files.readAllBytes(downloaded.toPath()));
        // As a content: URI that the reader may read; a file: URI may not leave the app.
        Uri opened = shadowOf(folder).getNextStartedActivity().getData();
        assertEquals("content", opened.getScheme());
        // Reading the URI through the content resolver returns the downloaded bytes, so the URI
        // points at the same file.
        assertArrayEquals(content, app.getContentResolver().openInputStream(opened).readAllBytes());
    }

    /**
     * A token refresh registers the device, and a sign-up push becomes a notification whose tap
     * leads on to SignUpsActivity. A chat push adds a notification only after its window has been
     * destroyed.
     */
    @Test
    public void pushMessages() {
        Store.User tutor = signIn(3, "Farah Ali");
        Context app = RuntimeEnvironment.getApplication();

        // A new token: the device is registered for this user.
        Robolectric.buildService(FcmInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        // The token is read after the refresh service has run, and it must equal the device id the
        // app stored and the deviceId inside the user's deviceToken extra.
        String token = FirebaseInstanceId.getInstance().getToken();
        settle(() -> dataManager().isFcmDeviceIdSent());
        assertEquals(token, dataManager().getFcmDeviceId());
        assertTrue(String.valueOf(tutor.extra.get("deviceToken")).contains("\"deviceId\":\"" + token + "\""));

        // A message becomes a notification, which opens the home screen on what it tells of.
        Robolectric.buildService(FcmMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("type", "NEW_SIGN_UP")
                .putExtra("title", "New sign up").putExtra("message", "Meera Iyer joined your institute"))
                .create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The sign-up notification is the first one; its title and big text come from the push's
        // title and message extras.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New sign up", shadowOf(shown).getContentTitle().toString());
        assertEquals("Meera Iyer joined your institute", shadowOf(shown).getBigText().toString());
        // The intent saved in the pending intent is built into HomeActivity, which starts
        // SignUpsActivity for the NEW_SIGN_UP type.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        HomeActivity home = open(HomeActivity.class, tapped);
        assertEquals(SignUpsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A chat push is muted while its conversation is on screen, and notifies once the window is left.
        Store.User student = backend().store.addUser(1, "Kabir Sen", "9430099999");
        DbParticipant participant = new DbParticipant();
        participant.setName(student.name);
        participant.setUserId(student.id);
        ActivityController<ChatWindowActivity> chat = Robolectric.buildActivity(ChatWindowActivity.class,
                new Intent().putExtra("Participant_Parcel", participant)).setup();
        // Opening the window creates the conversation. Its id is read from the store, and the
        // local copy is waited for in dataManager before any push is sent.
        settle(() -> backend().store.conversations.stream().anyMatch(c -> c.userIds.contains(student.id)));
        String id = backend().store.conversations.stream().filter(c -> c.userIds.contains(student.id)).findFirst().get().id;
        settle(() -> dataManager().getConversation(id) != null);
        // The payload JSON names the conversation, the sender's user id and the text.
        String push = "{\"conversationId\":\"" + id
                + "\",\"senderUserId\":" + student.id + ",\"messageText\":\"Hello\"}";
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", "NEW_MESSAGE").putExtra("messagePayload", push);
        Robolectric.buildService(FcmMessagingService.class, message).create().startCommand(0, 1);
        // Only the sign-up notification exists, so the chat push was muted while its window was
        // open.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // Pausing, stopping and destroying the window takes the conversation off screen before the
        // identical push is replayed.
        chat.pause().stop().destroy();
        Robolectric.buildService(FcmMessagingService.class, message).create().startCommand(0, 1);
        // The same message intent now adds a second notification.
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
    }
}
