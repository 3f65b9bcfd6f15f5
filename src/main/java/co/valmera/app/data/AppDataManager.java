/*
 * Gives the rest of the app one place to reach its data by implementing DataManager and handing
 * each call to one of three injected stores: ValmeraApi for server requests, PreferenceStore for
 * session and settings values, and ChatDao for the local chat tables. No method changes its
 * arguments or results. Each one forwards its parameters in the same order and returns what the
 * store returns, so RxJava Observables, Retrofit Calls and boxed values reach callers unchanged.
 * Server methods never read the stored access token themselves; callers fetch it with
 * getAccessToken() and pass it in. Only clearPreferences(), and clearAllData() through it, touch
 * two stores in one call.
 */
package co.valmera.app.data;

import android.content.Context;

import co.valmera.app.data.chatstore.ChatDao;
import co.valmera.app.data.model.attendance.DateModel;
import co.valmera.app.data.model.attendance.GetAttendanceModel;
import co.valmera.app.data.model.attendance.StudentAttendanceModel;
import co.valmera.app.data.model.attendance.StudentAttendanceMonthsModel;
import co.valmera.app.data.model.attendance.tutor.TutorAttendanceForStudentMonthsModel;
import co.valmera.app.data.model.attendance.tutor.TutorAttendanceModel;
import co.valmera.app.data.model.base.AuthTokenModel;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.ForceUpdateModel;
import co.valmera.app.data.model.base.NameIdModel;
import co.valmera.app.data.model.batch.list.BatchBaseListModel;
import co.valmera.app.data.model.batch.list.BatchListModel;
import co.valmera.app.data.model.batch.list.GetBatchesModel;
import co.valmera.app.data.model.batch.list.TotalBatchesModel;
import co.valmera.app.data.model.batch.overview.BatchDetailsModel;
import co.valmera.app.data.model.batch.settings.BatchSettingsModel;
import co.valmera.app.data.model.batch.student.StudentBatchListModel;
import co.valmera.app.data.model.caretaker.GetCaretakersModel;
import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.model.chat.ChannelNameModel;
import co.valmera.app.data.model.chat.ChatContactApiModel;
import co.valmera.app.data.model.chat.ConversationModel;
import co.valmera.app.data.model.chat.DbConversation;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.chat.MessageModel;
import co.valmera.app.data.model.chat.SendMessageModel;
import co.valmera.app.data.model.cms.solutions.TestSolutionResponse;
import co.valmera.app.data.model.cms.submit.SubmitTestResponse;
import co.valmera.app.data.model.cms.test.TestGetResponse;
import co.valmera.app.data.model.cms.test.TestInstructionsResponse;
import co.valmera.app.data.model.counselling.CounsellingModel;
import co.valmera.app.data.model.credit.CreditInfoModel;
import co.valmera.app.data.model.credit.CreditsModel;
import co.valmera.app.data.model.enquiry.EnquiryActivityListModel;
import co.valmera.app.data.model.enquiry.EnquiryHistoryList;
import co.valmera.app.data.model.enquiry.EnquiryListModel;
import co.valmera.app.data.model.freeresources.FolderDetailModel;
import co.valmera.app.data.model.freeresources.GetFoldersModel;
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse;
import co.valmera.app.data.model.freeresources.NewAddedTagModel;
import co.valmera.app.data.model.freeresources.TagsListModel;
import co.valmera.app.data.model.homework.HomeworkDetailModel;
import co.valmera.app.data.model.homework.HomeworkModel;
import co.valmera.app.data.model.login_signup_otp.CheckUserModel;
import co.valmera.app.data.model.notices.history.NoticeHistoryModel;
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel;
import co.valmera.app.data.model.payments.SendReminderModel;
import co.valmera.app.data.model.payments.TutorBankDetailsModel;
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import co.valmera.app.data.model.payments.structure.FeeStructureModel;
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel;
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel;
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel;
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel;
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel;
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel;
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel;
import co.valmera.app.data.model.resources.ResourceItemModel;
import co.valmera.app.data.model.resources.YoutubeItemModel;
import co.valmera.app.data.model.signups.SignUpsModel;
import co.valmera.app.data.model.student.AddStudentErrorModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel;
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel;
import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.data.model.tests.BatchTestModel;
import co.valmera.app.data.model.tests.CreateTestOkModel;
import co.valmera.app.data.model.tests.TopicsModel;
import co.valmera.app.data.model.tests.stats.BatchStatsModel;
import co.valmera.app.data.model.tests.student.StudentTestStatsModel;
import co.valmera.app.data.model.timetable.TimetableEventModel;
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel;
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel;
import co.valmera.app.data.model.user.DeleteUserApiModel;
import co.valmera.app.data.network.ValmeraApi;
import co.valmera.app.data.preferences.PreferenceStore;
import co.valmera.app.utils.AppConstants;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

/**
 * One shared instance is handed out per injector component. The class holds only the four final
 * references set in the constructor, so any mutable state lives in the stores it wraps, not here.
 */
@Singleton
public class AppDataManager implements DataManager {
    private final Context context;
    /**
     * Backs every session, profile and settings getter and setter below.
     * preferences.clearPreferences() resets it when clearPreferences() or clearAllData() runs.
     */
    private final PreferenceStore preferences;
    /**
     * Source of every Observable and Call returned below. Each request gets the token and
     * arguments exactly as the caller gave them, with nothing added or defaulted on the way.
     */
    private final ValmeraApi apiHelper;
    /**
     * Local chat storage for conversations, messages, participants and per-channel flags. Both
     * clearPreferences() and clearAll() empty it.
     */
    private final ChatDao dbHelper;

    /**
     * The DI framework supplies all four collaborators, and each is assigned once to a final
     * field, so the delegates can't be swapped after construction. Tests can pass fakes straight
     * through this constructor.
     */
    @Inject
    public AppDataManager(Context context,
                          PreferenceStore preferences,
                          ValmeraApi apiHelper, ChatDao dbHelper) {
        this.context = context;
        this.preferences = preferences;
        this.apiHelper = apiHelper;
        this.dbHelper = dbHelper;
    }

    @Override
    public Observable<BaseResponseModel> registerDevice(String token, JsonObject data) {
        // The result is not recorded anywhere. The separate setFcmDeviceIdSent() flag is never set
        // by this method, so a caller that wants it updated must set it after the response
        // arrives.
        return apiHelper.registerDevice(token, data);
    }

    @Override
    public Observable<JsonObject> getUserDetails(String token) {
        // The response is an untyped JsonObject, not a model class, so callers read fields by key,
        // and a missing key only shows up when it is read.
        return apiHelper.getUserDetails(token);
    }

    @Override
    public Call<BaseResponseModel> addContacts(String token, JsonObject data) {
        // Returns a Retrofit Call rather than an Observable, so nothing is sent until execute() or
        // enqueue() is called on it. A Call runs once, and clone() gives a fresh one for a retry.
        // setContactsUploadDone() is not touched here.
        return apiHelper.addContacts(token, data);
    }

    @Override
    public Observable<BaseResponseModel> unregisterDevice(String token, JsonObject data) {
        // Same token-plus-body shape as registerDevice(). It does not clear the stored FCM id or
        // the sent flag; those stay as they were in PreferenceStore.
        return apiHelper.unregisterDevice(token, data);
    }

    @Override
    public Observable<CheckUserModel> checkUser(JsonObject postObject) {
        // Needs no token, like generateOtp, retryOtp, registerUser, login, refreshAccessToken and
        // createLead, so it can be called before any access token has been stored.
        return apiHelper.checkUser(postObject);
    }

    @Override
    public Observable<BaseResponseModel> generateOtp(JsonObject postObject) {
        return apiHelper.generateOtp(postObject);
    }

    @Override
    public Observable<BaseResponseModel> retryOtp(JsonObject postObject) {
        // Same body-only shape as generateOtp(). Nothing here counts or spaces out attempts; when
        // and how often to call it is up to the caller.
        return apiHelper.retryOtp(postObject);
    }

    @Override
    public Observable<JsonObject> registerUser(JsonObject postObject) {
        // Like login(), this returns a raw JsonObject. Nothing from the response is saved, so
        // storing tokens and user fields through the setters below is the caller's job.
        return apiHelper.registerUser(postObject);
    }

    @Override
    public Observable<JsonObject> login(JsonObject postObject) {
        // The response is not parsed or saved here. setAccessToken(), setRefreshToken() and the
        // current-user setters have to be called with its contents separately.
        return apiHelper.login(postObject);
    }

    @Override
    public Observable<BatchListModel> getBatchDetailsList(String token) {
        return apiHelper.getBatchDetailsList(token);
    }

    @Override
    public Observable<TotalBatchesModel> getTotalBatches(String token) {
        return apiHelper.getTotalBatches(token);
    }

    @Override
    public Observable<BatchBaseListModel> getTutorBatches(String token, String limit) {
        // limit is a String here, while most paged calls below take int or Integer, so a caller
        // holding a number must convert it first, for example 10 becomes "10".
        return apiHelper.getTutorBatches(token, limit);
    }

    @Override
    public Observable<AuthTokenModel> refreshAccessToken(JsonObject postObject) {
        // Two forms of the same refresh request: this Observable for reactive callers, and
        // refreshAccessTokenCall() for code that must block on the result with execute(). Neither
        // stores the returned AuthTokenModel, so setAccessToken() and setRefreshToken() must be
        // called with its values.
        return apiHelper.refreshAccessToken(postObject);
    }

    @Override
    public Call<AuthTokenModel> refreshAccessTokenCall(JsonObject postObject) {
        // A Retrofit Call can be run synchronously with execute() on the calling thread, which the
        // Observable form above doesn't offer directly. It runs only once; clone() makes a copy
        // for another attempt.
        return apiHelper.refreshAccessTokenCall(postObject);
    }

    @Override
    public Observable<ConversationModel> getAllConversations(String token) {
        // Fetches conversations from the server only. Saving them as rows goes through
        // insertConversations(), and the string cache goes through setConversationsList(); neither
        // happens here.
        return apiHelper.getAllConversations(token);
    }

    @Override
    public Observable<GetAttendanceModel> getBatchAttendance(String token, String batchId, String date) {
        // date is passed as a String with no parsing or checking here, so its format must match
        // what ValmeraApi sends to the server.
        return apiHelper.getBatchAttendance(token, batchId, date);
    }

    @Override
    public Observable<DateModel> getAttendanceDates(String token, String batchId) {
        return apiHelper.getAttendanceDates(token, batchId);
    }

    @Override
    public Observable<BaseResponseModel> markAttendance(String token, String batchId, JsonObject postObject) {
        // Same argument shape as updateAttendance() below. Choosing between marking and updating
        // is left to the caller; nothing here checks whether attendance already exists for the
        // batch.
        return apiHelper.markAttendance(token, batchId, postObject);
    }

    @Override
    public Observable<BaseResponseModel> updateAttendance(String token, String batchId, JsonObject postObject) {
        return apiHelper.updateAttendance(token, batchId, postObject);
    }

    @Override
    public Call<NoticeHistoryModel> createAnnouncement(String token, String id, JsonObject postObject) {
        // One of several methods that return a Call, with createMultipleAnnouncements,
        // createHomework, editHomework, createFolder and addContacts. The request runs only when
        // the caller executes or enqueues it.
        return apiHelper.createAnnouncement(token, id, postObject);
    }

    @Override
    public Observable<NoticeHistoryModel> getBatchAnnouncements(String token, String batchId, int limit, int offset, String searchText) {
        // Paged with limit then offset, in that order. getEnquiries() and
        // getConversationMessages() take offset first, and since both are ints a swap still
        // compiles.
        return apiHelper.getBatchAnnouncements(token, batchId, limit, offset, searchText);
    }

    @Override
    public Observable<BaseResponseModel> deleteAnnouncement(String token, String batchId, int id) {
        // The announcement id is an int, while batchId stays a String, as in updateAnnouncement()
        // below.
        return apiHelper.deleteAnnouncement(token, batchId, id);
    }

    @Override
    public Observable<BaseResponseModel> updateAnnouncement(String token, String batchId, int id, JsonObject postObject) {
        return apiHelper.updateAnnouncement(token, batchId, id, postObject);
    }

    @Override
    public String getAccessToken() {
        // This is the token the network methods expect as their first argument. Nothing is cached
        // in this class, so each call asks PreferenceStore again, and a value saved by
        // setAccessToken() is what the next read returns.
        return preferences.getAccessToken();
    }

    @Override
    public void setAccessToken(String token) {
        preferences.setAccessToken(token);
    }

    @Override
    public String getRefreshToken() {
        // refreshAccessToken() takes only a body and doesn't read this value itself, so the caller
        // supplies whatever the refresh request needs.
        return preferences.getRefreshToken();
    }

    @Override
    public void setRefreshToken(String token) {
        preferences.setRefreshToken(token);
    }

    @Override
    public int getLoggedInMode() {
        // The getter returns an int while setLoggedInMode() takes the AppConstants.LoginMode enum,
        // so the mapping between them lives in PreferenceStore. Code reading the mode must compare
        // against that int form.
        return preferences.getLoggedInMode();
    }

    @Override
    public void setLoggedInMode(AppConstants.LoginMode loginMode) {
        preferences.setLoggedInMode(loginMode);
    }

    @Override
    public int getCurrentUserId() {
        // The current-user fields from here to setCurrentUserType() are plain pass-throughs. Each
        // setter writes one field and none contacts the server, so a profile change needs both
        // updateProfile() and a call to each setter whose value changed.
        return preferences.getCurrentUserId();
    }

    @Override
    public void setCurrentUserId(int id) {
        preferences.setCurrentUserId(id);
    }

    @Override
    public String getCurrentUserName() {
        return preferences.getCurrentUserName();
    }

    @Override
    public void setCurrentUserName(String name) {
        preferences.setCurrentUserName(name);
    }

    @Override
    public String getCurrentUserMobile() {
        return preferences.getCurrentUserMobile();
    }

    @Override
    public void setCurrentUserMobile(String mobile) {
        preferences.setCurrentUserMobile(mobile);
    }

    @Override
    public String getCurrentUserDob() {
        return preferences.getCurrentUserDob();
    }

    @Override
    public void setCurrentUserDob(String DOB) {
        // The date of birth is stored as the String given, with no format check, so readers get
        // back exactly what was written.
        preferences.setCurrentUserDob(DOB);
    }

    @Override
    public String getCurrentUserBio() {
        return preferences.getCurrentUserBio();
    }

    @Override
    public void setCurrentUserBio(String intro) {
        // The parameter is named intro, but it is written through setCurrentUserBio and read back
        // by getCurrentUserBio().
        preferences.setCurrentUserBio(intro);
    }

    @Override
    public String getCurrentUserEmail() {
        return preferences.getCurrentUserEmail();
    }

    @Override
    public void setCurrentUserEmail(String email) {
        preferences.setCurrentUserEmail(email);
    }

    @Override
    public String getCurrentUserImageUrl() {
        return preferences.getCurrentUserImageUrl();
    }

    @Override
    public void setCurrentUserImageUrl(String url) {
        preferences.setCurrentUserImageUrl(url);
    }

    @Override
    public int getCurrentUserType() {
        // The user type is a bare int. The caller decides what each value means, since nothing
        // here checks or maps it.
        return preferences.getCurrentUserType();
    }

    @Override
    public void setCurrentUserType(int type) {
        preferences.setCurrentUserType(type);
    }

    @Override
    public int getSettingsSms() {
        // The SMS and email settings are held locally only. updateUserSettings() sends settings to
        // the server separately, so keeping the two in step is up to the caller.
        return preferences.getSettingsSms();
    }

    @Override
    public void setSettingsSms(int value) {
        preferences.setSettingsSms(value);
    }

    @Override
    public int getSettingsEmail() {
        return preferences.getSettingsEmail();
    }

    @Override
    public void setSettingsEmail(int value) {
        preferences.setSettingsEmail(value);
    }

    @Override
    public void setSettingsNotifications(int value) {
        // Takes an int like the SMS and email settings, not a boolean like the sound and vibrate
        // flags below.
        preferences.setSettingsNotifications(value);
    }

    @Override
    public boolean isNotificationSoundEnabled() {
        // The sound and vibrate flags are two independent booleans, and setting one never changes
        // the other.
        return preferences.isNotificationSoundEnabled();
    }

    @Override
    public void setNotificationSoundEnabled(boolean value) {
        preferences.setNotificationSoundEnabled(value);
    }

    @Override
    public boolean isVibrateEnabled() {
        return preferences.isVibrateEnabled();
    }

    @Override
    public void setVibrateEnabled(boolean value) {
        preferences.setVibrateEnabled(value);
    }

    @Override
    public void setTokenExpiryTime(String value) {
        // The expiry is kept as the String given. Nothing here parses it or compares it with the
        // current time.
        preferences.setTokenExpiryTime(value);
    }

    @Override
    public void clearAllData() {
        // Delegates to clearPreferences() rather than repeating its two steps, so both entry
        // points behave the same. clearAll() below differs because it empties only the chat
        // tables.
        clearPreferences();
    }

    // Clears the stored preferences and the local chat database.
    @Override
    public void clearPreferences() {
        // Preferences are cleared before the chat store. If this call throws, dbHelper.clearAll()
        // never runs and the chat tables keep their rows.
        preferences.clearPreferences();
        dbHelper.clearAll();
    }

    @Override
    public void setConversationsList(String conversationsList) {
        // The conversation list is cached as one String, apart from the DbConversation rows in
        // ChatDao. This class never copies one into the other, so they can hold different data.
        preferences.setConversationsList(conversationsList);
    }

    @Override
    public String getConversationsList() {
        return preferences.getConversationsList();
    }

    @Override
    public void setOrgDrawerData(String value) {
        // Stored and returned as a single String. Any structure inside it is encoded and decoded
        // by callers.
        preferences.setOrgDrawerData(value);
    }

    @Override
    public String getOrgDrawerData() {
        return preferences.getOrgDrawerData();
    }

    @Override
    public int getCurrentTutorId() {
        // The tutor, student and parent ids below are separate ints, and setting one leaves the
        // others unchanged, so switching roles means updating each one that applies.
        return preferences.getCurrentTutorId();
    }

    @Override
    public void setCurrentTutorId(int tutorId) {
        preferences.setCurrentTutorId(tutorId);
    }

    @Override
    public int getTutorPremiumStatus() {
        return preferences.getTutorPremiumStatus();
    }

    @Override
    public void setTutorPremiumStatus(int premium) {
        preferences.setTutorPremiumStatus(premium);
    }

    @Override
    public String getTutorPremiumExpiry() {
        return preferences.getTutorPremiumExpiry();
    }

    @Override
    public void setTutorPremiumExpiry(String value) {
        preferences.setTutorPremiumExpiry(value);
    }

    @Override
    public int getCurrentStudentId() {
        return preferences.getCurrentStudentId();
    }

    @Override
    public void setCurrentStudentId(int studentId) {
        preferences.setCurrentStudentId(studentId);
    }

    @Override
    public String getStudentParents() {
        // A single String, like getParentChildren(). Any list inside it is packed and unpacked by
        // callers, not here.
        return preferences.getStudentParents();
    }

    @Override
    public void setStudentParents(String students) {
        preferences.setStudentParents(students);
    }

    @Override
    public int getCurrentParentId() {
        return preferences.getCurrentParentId();
    }

    @Override
    public void setCurrentParentId(int parentId) {
        preferences.setCurrentParentId(parentId);
    }

    @Override
    public int getViewingStudentId() {
        // Kept apart from getCurrentStudentId(), so a session can hold both a current student and
        // a viewed student at once. Neither setter touches the other.
        return preferences.getViewingStudentId();
    }

    @Override
    public void setViewingStudentId(int viewingStudentId) {
        preferences.setViewingStudentId(viewingStudentId);
    }

    @Override
    public String getParentChildren() {
        return preferences.getParentChildren();
    }

    @Override
    public void setParentChildren(String students) {
        preferences.setParentChildren(students);
    }

    @Override
    public void setFcmDeviceId(String fcmDeviceId) {
        // Saving a new id does not reset the sent flag. After storing a changed id, a caller that
        // wants it registered again must call setFcmDeviceIdSent(false) itself.
        preferences.setFcmDeviceId(fcmDeviceId);
    }

    @Override
    public String getFcmDeviceId() {
        return preferences.getFcmDeviceId();
    }

    @Override
    public void setFcmDeviceIdSent(boolean isDeviceIdSent) {
        // Only records the flag. Nothing here calls registerDevice() when it is false.
        preferences.setFcmDeviceIdSent(isDeviceIdSent);
    }

    @Override
    public boolean isFcmDeviceIdSent() {
        return preferences.isFcmDeviceIdSent();
    }

    @Override
    public boolean isContactsUploadDone() {
        // Only the stored flag; addContacts() neither reads nor sets it.
        return preferences.isContactsUploadDone();
    }

    @Override
    public void setContactsUploadDone(boolean contactsUploadDone) {
        preferences.setContactsUploadDone(contactsUploadDone);
    }

    @Override
    public float getTutorTaxAmount() {
        // Stored as a float, which keeps about seven significant digits, so a value such as 18.05
        // comes back as the nearest float, not the exact decimal.
        return preferences.getTutorTaxAmount();
    }

    @Override
    public void setTutorTaxAmount(float taxAmount) {
        preferences.setTutorTaxAmount(taxAmount);
    }

    @Override
    public int getCaretakerTutorId() {
        // Independent of getEnquiryCaretakerTutorId() below, and setting one leaves the other
        // unchanged.
        return preferences.getCaretakerTutorId();
    }

    @Override
    public void setCaretakerTutorId(int tutorId) {
        preferences.setCaretakerTutorId(tutorId);
    }

    @Override
    public int getEnquiryCaretakerTutorId() {
        return preferences.getEnquiryCaretakerTutorId();
    }

    @Override
    public void setEnquiryCaretakerTutorId(int tutorId) {
        preferences.setEnquiryCaretakerTutorId(tutorId);
    }

    @Override
    public boolean isTopicsSubscribeChecked() {
        // A stored flag only. Nothing in this class subscribes to or unsubscribes from anything
        // based on it.
        return preferences.isTopicsSubscribeChecked();
    }

    @Override
    public void setTopicsSubscribeChecked(boolean value) {
        preferences.setTopicsSubscribeChecked(value);
    }

    @Override
    public Boolean insertConversations(ArrayList<DbConversation> conversations) {
        // ChatDao results come back as a boxed Boolean and are returned unchanged. This layer
        // neither logs nor retries a false result.
        return dbHelper.insertConversations(conversations);
    }

    @Override
    public Boolean deleteAllConversations() {
        // Participants are removed separately by deleteAllParticipants(), and clearAll() empties
        // the whole chat store.
        return dbHelper.deleteAllConversations();
    }

    @Override
    public Boolean canReply(String channelId) {
        // Pairs with setReplyStatus(). The flag is keyed by the channelId string, so both calls
        // must use the same id form.
        return dbHelper.canReply(channelId);
    }

    @Override
    public Boolean setReplyStatus(String channelId, boolean canReply) {
        return dbHelper.setReplyStatus(channelId, canReply);
    }

    @Override
    public DbConversation getConversation(String channelId) {
        // Looked up by the same channelId string used for messages and flags, so a channel is
        // identified the same way across all chat calls.
        return dbHelper.getConversation(channelId);
    }

    @Override
    public Boolean insertMessage(DbMessage message, String channelId) {
        // The channel is passed separately from the DbMessage, so the caller chooses which
        // conversation a message is stored under.
        return dbHelper.insertMessage(message, channelId);
    }

    @Override
    public Boolean insertMessages(ArrayList<DbMessage> messages, String channelId) {
        // Takes a batch of messages under one channelId. Messages from several channels need one
        // call per channel.
        return dbHelper.insertMessages(messages, channelId);
    }

    @Override
    public ArrayList<DbMessage> getMessages(String channelId, int limit, int offset) {
        // Local paging takes limit then offset, while getConversationMessages() takes offset then
        // limit. For the third page of 20, call getMessages(c, 20, 40) but
        // getConversationMessages(t, c, 40, 20).
        return dbHelper.getMessages(channelId, limit, offset);
    }

    @Override
    public DbMessage getLatestMessage(String channelId) {
        // Scoped to one channel, unlike getLastMessage() below, which takes no channelId and so
        // isn't limited to a single conversation.
        return dbHelper.getLatestMessage(channelId);
    }

    @Override
    public DbMessage getLastMessage() {
        return dbHelper.getLastMessage();
    }

    @Override
    public Boolean deleteMessage(Long messageId) {
        // The id is a boxed Long, so a null can be passed through to ChatDao unchanged.
        return dbHelper.deleteMessage(messageId);
    }

    @Override
    public Boolean updateMessageStatus(Long messageId, String status) {
        // status is a free String. Whatever values the chat code uses must match what ChatDao
        // stores and compares.
        return dbHelper.updateMessageStatus(messageId, status);
    }

    @Override
    public Boolean markSendingMessagesUndelivered() {
        // Takes no channel, so whatever it changes is not scoped to one conversation.
        return dbHelper.markSendingMessagesUndelivered();
    }

    @Override
    public Integer countDeliveredMessages(String channelId) {
        // Returns a boxed Integer straight from ChatDao. Callers that unbox it rely on ChatDao not
        // returning null.
        return dbHelper.countDeliveredMessages(channelId);
    }

    @Override
    public Boolean insertParticipants(ArrayList<DbParticipant> participants) {
        return dbHelper.insertParticipants(participants);
    }

    @Override
    public Boolean deleteAllParticipants() {
        return dbHelper.deleteAllParticipants();
    }

    @Override
    public DbParticipant getParticipant(int id) {
        // Participants are looked up by an int id, while conversations and messages use String
        // channel ids.
        return dbHelper.getParticipant(id);
    }

    @Override
    public Boolean insertConversationFlags(String channelId) {
        // Creates the per-channel flags that hasConversationFlags(), setInsertStarted(),
        // setAllMessagesFetched() and isInsertStarted() address by the same channelId.
        return dbHelper.insertConversationFlags(channelId);
    }

    @Override
    public Boolean hasConversationFlags(String channelId) {
        return dbHelper.hasConversationFlags(channelId);
    }

    @Override
    public Boolean setInsertStarted(String channelId, boolean insertStarted) {
        return dbHelper.setInsertStarted(channelId, insertStarted);
    }

    @Override
    public Boolean setAllMessagesFetched(String channelId, boolean allMessagesFetched) {
        // Written here, but this class has no reader for it, unlike the insert-started flag, which
        // isInsertStarted() returns.
        return dbHelper.setAllMessagesFetched(channelId, allMessagesFetched);
    }

    @Override
    public Boolean isInsertStarted(String channelId) {
        return dbHelper.isInsertStarted(channelId);
    }

    @Override
    public void clearAll() {
        // Empties only the chat store. Session and settings values in PreferenceStore survive,
        // unlike with clearPreferences().
        dbHelper.clearAll();
    }

    @Override
    public Observable<ChannelNameModel> getChannelName(String token, int topicId) {
        // The topic is identified by an int here, while the other chat calls use String channel
        // ids.
        return apiHelper.getChannelName(token, topicId);
    }

    @Override
    public Observable<MessageModel> getConversationMessages(String token, String channelId, int offset, int limit) {
        // offset comes before limit here, the reverse of getMessages(). Results are not written to
        // ChatDao by this method; insertMessages() does that.
        return apiHelper.getConversationMessages(token, channelId, offset, limit);
    }

    @Override
    public Observable<MessageModel> getConversationMessagesAfter(String token, String channelId, int timestamp) {
        // Selects by a timestamp instead of offset and limit. The returned messages are not stored
        // locally here.
        return apiHelper.getConversationMessagesAfter(token, channelId, timestamp);
    }

    @Override
    public Observable<SendMessageModel> sendMessage(String token, String channelId, JsonObject data) {
        // Only sends. The local DbMessage status is not changed, so calling updateMessageStatus()
        // once the result arrives is the caller's step.
        return apiHelper.sendMessage(token, channelId, data);
    }

    @Override
    public Observable<BaseResponseModel> sendBroadcast(String token, JsonObject data) {
        // Takes no channelId, unlike sendMessage(), so the JSON body alone carries everything the
        // request needs.
        return apiHelper.sendBroadcast(token, data);
    }

    @Override
    public Observable<ChatContactApiModel> getConversationContacts(String token) {
        return apiHelper.getConversationContacts(token);
    }

    @Override
    public Observable<BaseResponseModel> markConversationRead(String token, String channelId) {
        // Server side only. No local message or conversation row is updated here.
        return apiHelper.markConversationRead(token, channelId);
    }

    @Override
    public Observable<BatchDetailsModel> getBatchDetails(String token, String batchId) {
        return apiHelper.getBatchDetails(token, batchId);
    }

    @Override
    public Observable<BaseResponseModel> updateProfile(String token, JsonObject data) {
        // Only the server copy changes. The current-user setters above still need calling for the
        // local values to match.
        return apiHelper.updateProfile(token, data);
    }

    @Override
    public Observable<TutorBankDetailsModel> getPaymentAccounts(String token) {
        return apiHelper.getPaymentAccounts(token);
    }

    @Override
    public Observable<AddStudentErrorModel> addStudentsToBatch(String token, String batchId, JsonObject data) {
        // Returns AddStudentErrorModel rather than the BaseResponseModel of most writes.
        // addStudentsToBatches() below adds across batches and returns a BaseResponseModel.
        return apiHelper.addStudentsToBatch(token, batchId, data);
    }

    @Override
    public Observable<BaseResponseModel> createLead(JsonObject data) {
        // One of the few requests with no token parameter, so it can be sent without a logged-in
        // session.
        return apiHelper.createLead(data);
    }

    @Override
    public Observable<NameIdModel> getCourses(String token, int instituteId) {
        // getCourses, getSubjects, getChapters and getTopics each take instituteId as an int. The
        // create calls return NameIdModel, the same type as the lists.
        return apiHelper.getCourses(token, instituteId);
    }

    @Override
    public Observable<NameIdModel> getSubjects(String token, int instituteId) {
        return apiHelper.getSubjects(token, instituteId);
    }

    @Override
    public Observable<NameIdModel> createCourse(String token, JsonObject data) {
        return apiHelper.createCourse(token, data);
    }

    @Override
    public Observable<NameIdModel> createSubject(String token, JsonObject data) {
        return apiHelper.createSubject(token, data);
    }

    @Override
    public Observable<JsonObject> checkBatch(String name, String token) {
        // The only request here with the token second, after name. Both are Strings, so swapped
        // arguments still compile.
        return apiHelper.checkBatch(name, token);
    }

    @Override
    public Observable<BaseResponseModel> createBatch(String token, JsonObject data) {
        return apiHelper.createBatch(token, data);
    }

    @Override
    public Observable<StudentListModel> getBatchStudents(String token, String batchCode, Integer isActive, String type, Integer limit, Integer offset, String search) {
        // The Integer parameters can be null and are forwarded as null; nothing here fills in
        // defaults for isActive, limit or offset.
        return apiHelper.getBatchStudents(token, batchCode, isActive, type, limit, offset, search);
    }

    @Override
    public Observable<BatchSettingsModel> getBatchSettings(String token, String batchId) {
        return apiHelper.getBatchSettings(token, batchId);
    }

    @Override
    public Observable<BaseResponseModel> addBatchCoowner(String token, String batchId, JsonObject data) {
        // The batch settings writes that follow all take batchId as a String plus a JsonObject
        // body built by the caller, with no checks here.
        return apiHelper.addBatchCoowner(token, batchId, data);
    }

    @Override
    public Observable<BaseResponseModel> removeBatchCoowner(String token, String batchId, JsonObject data) {
        return apiHelper.removeBatchCoowner(token, batchId, data);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchPermissions(String token, String batchId, JsonObject data) {
        return apiHelper.updateBatchPermissions(token, batchId, data);
    }

    @Override
    public Observable<BaseResponseModel> deleteBatch(String token, String batchId) {
        // Takes no body, unlike the other batch writes. The batch is chosen by batchId alone.
        return apiHelper.deleteBatch(token, batchId);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchInfo(String token, String batchId, JsonObject data) {
        return apiHelper.updateBatchInfo(token, batchId, data);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchTimings(String token, String batchId, JsonObject data) {
        return apiHelper.updateBatchTimings(token, batchId, data);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchRequests(String token, String batchId, JsonObject data) {
        return apiHelper.updateBatchRequests(token, batchId, data);
    }

    @Override
    public Observable<NameIdModel> getChapters(String token, int instituteId) {
        return apiHelper.getChapters(token, instituteId);
    }

    @Override
    public Observable<TopicsModel> getTopics(String token, int instituteId) {
        return apiHelper.getTopics(token, instituteId);
    }

    @Override
    public Observable<CreateTestOkModel> createTest(String token, JsonObject data) {
        return apiHelper.createTest(token, data);
    }

    @Override
    public Observable<BatchTestModel> getBatchTests(String token, String instituteId) {
        // instituteId is a String here but an int in getBatchStats() below, so a caller holding
        // one form must convert for the other.
        return apiHelper.getBatchTests(token, instituteId);
    }

    @Override
    public Observable<BatchStatsModel> getBatchStats(String token, int instituteId) {
        return apiHelper.getBatchStats(token, instituteId);
    }

    @Override
    public Observable<BaseResponseModel> submitTestStats(String token, JsonObject data) {
        // submitTestStats and updateTestStats have the same token-plus-body shape. Which one
        // applies is up to the caller.
        return apiHelper.submitTestStats(token, data);
    }

    @Override
    public Observable<BaseResponseModel> updateTestStats(String token, JsonObject data) {
        return apiHelper.updateTestStats(token, data);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchTest(String token, int testId, JsonObject data) {
        return apiHelper.updateBatchTest(token, testId, data);
    }

    @Override
    public Observable<BaseResponseModel> deleteBatchTest(String token, int testId, JsonObject data) {
        // Sends a body even though it is a delete, so the caller builds data as for
        // updateBatchTest().
        return apiHelper.deleteBatchTest(token, testId, data);
    }

    @Override
    public Observable<TutorDashboardModel> getTutorDashboard(String token) {
        return apiHelper.getTutorDashboard(token);
    }

    @Override
    public Observable<CreditsModel> getCredits(String token, int orgId, int instituteId) {
        // orgId and instituteId are both ints, so a swap still compiles. They go to the server in
        // this order.
        return apiHelper.getCredits(token, orgId, instituteId);
    }

    @Override
    public Observable<StudentDetailsModel> getStudentBatchDetails(String token, int orgId, String studentId) {
        // orgId is an int but studentId is a String here, while several student calls below take
        // studentId as an int or Integer.
        return apiHelper.getStudentBatchDetails(token, orgId, studentId);
    }

    @Override
    public Observable<BaseResponseModel> removeStudentFromBatch(String token, int orgId, String studentId) {
        return apiHelper.removeStudentFromBatch(token, orgId, studentId);
    }

    @Override
    public Observable<BaseResponseModel> updateStudentDetails(String token, JsonObject data) {
        return apiHelper.updateStudentDetails(token, data);
    }

    @Override
    public Observable<TimetableEventModel> getTutorEvents(String token, String entityType, Integer orgId) {
        // orgId is a boxed Integer and may be null. It is forwarded without a default.
        return apiHelper.getTutorEvents(token, entityType, orgId);
    }

    @Override
    public Observable<BaseResponseModel> createTutorEvent(String token, JsonObject data) {
        return apiHelper.createTutorEvent(token, data);
    }

    @Override
    public Observable<BaseResponseModel> updateTutorEvent(String token, JsonObject data) {
        return apiHelper.updateTutorEvent(token, data);
    }

    @Override
    public Observable<BaseResponseModel> deleteTutorEvent(String token, int eventId) {
        // Deletes by int eventId alone, while create and update carry everything in the JsonObject
        // body.
        return apiHelper.deleteTutorEvent(token, eventId);
    }

    @Override
    public Observable<TutorAttendanceForStudentMonthsModel> getAttendanceMonthsForStudent(String token, String studentId, int orgId) {
        return apiHelper.getAttendanceMonthsForStudent(token, studentId, orgId);
    }

    @Override
    public Observable<TutorAttendanceModel> getTutorAttendanceMonths(String token, int month, String tutorId, String appType) {
        // month is an int, while tutorId and appType are Strings. All three go to the server in
        // this order.
        return apiHelper.getTutorAttendanceMonths(token, month, tutorId, appType);
    }

    @Override
    public Observable<BaseResponseModel> addStudentParent(String token, JsonObject data, int studentId) {
        // studentId comes after the body here, unlike updateStudentData(), where it comes before.
        return apiHelper.addStudentParent(token, data, studentId);
    }

    @Override
    public Observable<BaseResponseModel> updateResourceFolder(String token, String batchCode, int folderId, JsonObject data) {
        return apiHelper.updateResourceFolder(token, batchCode, folderId, data);
    }

    @Override
    public Observable<ResourceItemModel> getStudentResources(String token, String batchCode, String tags, int limit, int offset, String sortBy, String search, Integer studentId) {
        // The same parameters as getBatchResources() plus a trailing studentId, which is an
        // Integer and may be null.
        return apiHelper.getStudentResources(token, batchCode, tags, limit, offset, sortBy, search, studentId);
    }

    @Override
    public Observable<BaseResponseModel> deleteBatchResource(String token, String batchId, int resourceId) {
        return apiHelper.deleteBatchResource(token, batchId, resourceId);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchResource(String token, String batchId, int resourceId, JsonObject data) {
        return apiHelper.updateBatchResource(token, batchId, resourceId, data);
    }

    @Override
    public Observable<BaseResponseModel> addBatchResource(String token, String batchCode, JsonObject data) {
        return apiHelper.addBatchResource(token, batchCode, data);
    }

    @Override
    public Observable<BaseResponseModel> createFeeRecord(String token, JsonObject data, Integer orgId) {
        // orgId is the last argument, after the body. In updateFeeSettings() it is also last, but
        // in getFeeSettings() it follows the token.
        return apiHelper.createFeeRecord(token, data, orgId);
    }

    @Override
    public Observable<BaseResponseModel> updateEnquiry(String token, int orgId, JsonObject data, Integer version) {
        // The enquiry writes carry a trailing Integer version that is forwarded unchanged and may
        // be null.
        return apiHelper.updateEnquiry(token, orgId, data, version);
    }

    @Override
    public Observable<EnquiryListModel> getEnquiries(String token, Integer offset, Integer limit, String searchText, String sortBy, String sortOrder, String groupBy, Integer groupByValue) {
        // offset is first and limit second here, the reverse of getEnquiryHistory() and
        // getSignUps(). All are Integers, so a swap compiles silently.
        return apiHelper.getEnquiries(token, offset, limit, searchText, sortBy, sortOrder, groupBy, groupByValue);
    }

    @Override
    public Observable<EnquiryActivityListModel> getEnquiryActivities(String token, int orgId, Integer organisationId) {
        return apiHelper.getEnquiryActivities(token, orgId, organisationId);
    }

    @Override
    public Observable<EnquiryHistoryList> getEnquiryHistory(String token, int orgId, Integer limit, Integer offset, Integer status) {
        return apiHelper.getEnquiryHistory(token, orgId, limit, offset, status);
    }

    @Override
    public Observable<BaseResponseModel> updateEnquiryOwner(String token, int orgId, JsonObject data, Integer version) {
        return apiHelper.updateEnquiryOwner(token, orgId, data, version);
    }

    @Override
    public Observable<BaseResponseModel> updateEnquiryActivity(String token, int orgId, int activityId, JsonObject data, Integer version) {
        return apiHelper.updateEnquiryActivity(token, orgId, activityId, data, version);
    }

    @Override
    public Observable<BaseResponseModel> deleteEnquiry(String token, int enquiryId, Integer orgId) {
        // Here orgId is a boxed Integer in last position, while the other enquiry calls take it as
        // an int right after the token.
        return apiHelper.deleteEnquiry(token, enquiryId, orgId);
    }

    @Override
    public Observable<BaseResponseModel> addEnquiryActivity(String token, int orgId, JsonObject data, Integer version) {
        return apiHelper.addEnquiryActivity(token, orgId, data, version);
    }

    @Override
    public Observable<SignUpsModel> getSignUps(String token, Integer limit, Integer offset, String searchText, Integer version) {
        return apiHelper.getSignUps(token, limit, offset, searchText, version);
    }

    @Override
    public Observable<BaseResponseModel> addEnquiry(String token, JsonObject data, Integer tutorId) {
        return apiHelper.addEnquiry(token, data, tutorId);
    }

    @Override
    public Observable<BaseResponseModel> addStudentsToBatches(String token, JsonObject data) {
        return apiHelper.addStudentsToBatches(token, data);
    }

    @Override
    public Observable<CreditInfoModel> getCreditInfo(String token) {
        // Only the token is needed. getCredits() above instead takes orgId and instituteId.
        return apiHelper.getCreditInfo(token);
    }

    @Override
    public Observable<SearchStudentModel> searchParentStudents(String token, JsonObject data) {
        return apiHelper.searchParentStudents(token, data);
    }

    @Override
    public Observable<FeeStructureModel> getFeeStructures(String token, Integer orgId, Integer instituteId, Integer version) {
        // orgId, instituteId and version are all boxed Integers, so any of them can be passed as
        // null.
        return apiHelper.getFeeStructures(token, orgId, instituteId, version);
    }

    @Override
    public Observable<FeeSettingsModel> getFeeSettings(String token, Integer orgId) {
        return apiHelper.getFeeSettings(token, orgId);
    }

    /**
     * This takes a JsonElement body, not the JsonObject the other write calls take. updateFeeStructure() below takes
     * one as well.
     */
    @Override
    public Observable<FeeStructurePostModel> createFeeStructure(String token, JsonElement data, Integer version) {
        return apiHelper.createFeeStructure(token, data, version);
    }

    @Override
    public Observable<UnpaidSummaryModel> getUnpaidSummary(String token, String appType, String id, String type, Integer orgId) {
        // The unpaid, paid and upcoming summary calls share the same five-argument shape, so the
        // same appType, id, type and orgId values can feed all three.
        return apiHelper.getUnpaidSummary(token, appType, id, type, orgId);
    }

    @Override
    public Observable<PaidSummaryModel> getPaidSummary(String token, String appType, String id, String type, Integer orgId) {
        return apiHelper.getPaidSummary(token, appType, id, type, orgId);
    }

    @Override
    public Observable<UpcomingSummaryModel> getUpcomingSummary(String token, String appType, String id, String type, Integer orgId) {
        return apiHelper.getUpcomingSummary(token, appType, id, type, orgId);
    }

    @Override
    public Observable<FeeTransactionModel> getFeeTransactions(String token, String appType, String id, int limit, int offset, String type, String searchText, Integer orgId) {
        // Paged with limit then offset as ints, and searchText and orgId follow. None of them is
        // checked here.
        return apiHelper.getFeeTransactions(token, appType, id, limit, offset, type, searchText, orgId);
    }

    @Override
    public Observable<BaseResponseModel> payFeeTransaction(String token, Integer studentId, JsonObject data) {
        // studentId is a boxed Integer before the body, and it is forwarded as null if null is
        // given.
        return apiHelper.payFeeTransaction(token, studentId, data);
    }

    @Override
    public Observable<FeeRecordModel> getFeeRecord(String token, int feeRecordId, Integer version) {
        // getFeeRecord, updateFeeRecord and deleteFeeRecord each take a trailing Integer version,
        // as the fee structure calls do.
        return apiHelper.getFeeRecord(token, feeRecordId, version);
    }

    @Override
    public Observable<BaseResponseModel> updateFeeRecord(String token, JsonObject data, Integer version) {
        return apiHelper.updateFeeRecord(token, data, version);
    }

    @Override
    public Observable<BaseResponseModel> deleteFeeRecord(String token, int feeRecordId, Integer version) {
        return apiHelper.deleteFeeRecord(token, feeRecordId, version);
    }

    @Override
    public Observable<StudentSummaryModel> getStudentSummary(String token, int studentId, Integer version) {
        return apiHelper.getStudentSummary(token, studentId, version);
    }

    @Override
    public Observable<FeeTransactionModel> getStudentFeeTransactions(String token, int studentId, String sortBy, Integer version) {
        return apiHelper.getStudentFeeTransactions(token, studentId, sortBy, version);
    }

    @Override
    public Observable<BaseResponseModel> recordFeePayment(String token, JsonObject data, Integer version) {
        return apiHelper.recordFeePayment(token, data, version);
    }

    @Override
    public Observable<SendReminderModel> sendFeeReminder(String token, int orgId, int version, Integer orgIdAgain) {
        // Takes orgId twice, once as an int and once as the Integer orgIdAgain, with version
        // between them. All three are forwarded in this order.
        return apiHelper.sendFeeReminder(token, orgId, version, orgIdAgain);
    }

    @Override
    public Observable<BaseResponseModel> updateFeeSettings(String token, JsonObject data, Integer orgId) {
        // Same shape as updateFeeSettingsTutor() below. The caller picks which request to send.
        return apiHelper.updateFeeSettings(token, data, orgId);
    }

    @Override
    public Observable<BaseResponseModel> updateFeeSettingsTutor(String token, JsonObject data, Integer orgId) {
        return apiHelper.updateFeeSettingsTutor(token, data, orgId);
    }

    @Override
    public Observable<BaseResponseModel> deleteFeeStructure(String token, int orgId, Integer feeStructureId) {
        // orgId is an int here while feeStructureId is an Integer, so they are not interchangeable
        // in type.
        return apiHelper.deleteFeeStructure(token, orgId, feeStructureId);
    }

    @Override
    public Observable<BaseResponseModel> updateFeeStructure(String token, JsonElement data, Integer feeStructureId) {
        // Because the body is a JsonElement, a JsonArray can be passed as well as a JsonObject.
        return apiHelper.updateFeeStructure(token, data, feeStructureId);
    }

    @Override
    public Observable<BaseResponseModel> deleteVideoFolders(String accessToken, JsonObject updateField) {
        return apiHelper.deleteVideoFolders(accessToken, updateField);
    }

    @Override
    public Observable<BaseResponseModel> updateUserSettings(String accessToken, JsonObject updateSettings) {
        return apiHelper.updateUserSettings(accessToken, updateSettings);
    }

    @Override
    public Observable<GetBatchesModel> getBatchesByType(String token, int type) {
        // type is an int here, while getBatchesForOrg() takes a boxed orgId that may be null. Both
        // return GetBatchesModel.
        return apiHelper.getBatchesByType(token, type);
    }

    @Override
    public Observable<GetBatchesModel> getBatchesForOrg(String token, Integer orgId) {
        return apiHelper.getBatchesForOrg(token, orgId);
    }

    @Override
    public Call<BaseResponseModel> createHomework(String token, JsonObject data) {
        // A Call, like editHomework(), so nothing is sent until execute() or enqueue() runs on it.
        return apiHelper.createHomework(token, data);
    }

    @Override
    public Observable<HomeworkModel> getHomeworks(String token, String appType, String id, int type, int studentId, String filterBy, Integer folderId) {
        // type and studentId are ints and cannot be null, while folderId is an Integer and can be.
        return apiHelper.getHomeworks(token, appType, id, type, studentId, filterBy, folderId);
    }

    @Override
    public Observable<HomeworkDetailModel> getHomeworkDetail(String token, String tutorId, int id, Integer type) {
        // tutorId is a String here, and type is an Integer that may be null.
        return apiHelper.getHomeworkDetail(token, tutorId, id, type);
    }

    @Override
    public Observable<BaseResponseModel> completeHomework(String token, int id, JsonObject data) {
        return apiHelper.completeHomework(token, id, data);
    }

    @Override
    public Observable<BaseResponseModel> deleteHomework(String token, int id) {
        return apiHelper.deleteHomework(token, id);
    }

    @Override
    public Call<BaseResponseModel> editHomework(String token, JsonObject data) {
        return apiHelper.editHomework(token, data);
    }

    @Override
    public Call<BaseResponseModel> createFolder(String token, JsonObject data) {
        return apiHelper.createFolder(token, data);
    }

    @Override
    public Observable<GetFoldersModel> getFolders(String token, String name, String search, String orderBy, int limit, int offset) {
        // Paged with limit then offset, after name, search and orderBy, which are all Strings.
        return apiHelper.getFolders(token, name, search, orderBy, limit, offset);
    }

    @Override
    public Observable<NewAddedTagModel> addTags(String token, JsonObject data) {
        // addTags and addTagsModel have the same signature and return type. Which one is called
        // decides which ValmeraApi request is sent.
        return apiHelper.addTags(token, data);
    }

    @Override
    public Observable<BaseResponseModel> updateTags(String token, String referenceId, JsonObject data) {
        return apiHelper.updateTags(token, referenceId, data);
    }

    @Override
    public Observable<NewAddedTagModel> addTagsModel(String token, JsonObject data) {
        return apiHelper.addTagsModel(token, data);
    }

    @Override
    public Observable<TagsListModel> getTags(String token, Integer id, String referenceId) {
        // Tags are fetched by a boxed id, which may be null, together with a String referenceId.
        return apiHelper.getTags(token, id, referenceId);
    }

    @Override
    public Observable<BaseResponseModel> createVideo(String accessToken, JsonObject folderData) {
        return apiHelper.createVideo(accessToken, folderData);
    }

    @Override
    public Observable<FolderDetailModel> getFolderDetail(String token, int id) {
        return apiHelper.getFolderDetail(token, id);
    }

    @Override
    public Observable<BaseResponseModel> addAttachment(String token, JsonObject data) {
        return apiHelper.addAttachment(token, data);
    }

    @Override
    public Observable<BaseResponseModel> deleteAttachment(String token, JsonObject data) {
        return apiHelper.deleteAttachment(token, data);
    }

    @Override
    public Observable<BaseResponseModel> deleteFolder(String token, JsonObject data) {
        return apiHelper.deleteFolder(token, data);
    }

    @Override
    public Observable<BaseResponseModel> deleteVideo(String token, JsonObject data) {
        return apiHelper.deleteVideo(token, data);
    }

    @Override
    public Observable<BaseResponseModel> updateFolder(String token, int id, JsonObject data) {
        return apiHelper.updateFolder(token, id, data);
    }

    @Override
    public Call<BaseResponseModel> createMultipleAnnouncements(String token, JsonObject postObject) {
        return apiHelper.createMultipleAnnouncements(token, postObject);
    }

    @Override
    public Observable<BaseResponseModel> deleteFeeCaretaker(String token, int caretakerId) {
        // The fee caretaker calls here and the enquiry caretaker calls below form two parallel
        // sets with matching shapes. They return the same model types.
        return apiHelper.deleteFeeCaretaker(token, caretakerId);
    }

    @Override
    public Observable<GetCaretakersModel> getFeeCaretakers(String token) {
        return apiHelper.getFeeCaretakers(token);
    }

    @Override
    public Observable<GetTutorsModel> getFeeCaretakerTutors(String token) {
        return apiHelper.getFeeCaretakerTutors(token);
    }

    @Override
    public Observable<BaseResponseModel> addFeeCaretaker(String token, JsonObject data) {
        return apiHelper.addFeeCaretaker(token, data);
    }

    @Override
    public Observable<DeleteUserApiModel> getDeleteUsersList(String token, Integer limit, Integer offset, String searchText, Integer orgId) {
        // Paged with limit then offset, and an Integer orgId comes last. Any of the boxed values
        // may be null.
        return apiHelper.getDeleteUsersList(token, limit, offset, searchText, orgId);
    }

    @Override
    public Observable<BaseResponseModel> deleteUsers(String token, String orgUserId) {
        return apiHelper.deleteUsers(token, orgUserId);
    }

    @Override
    public Observable<GetCaretakersModel> getEnquiryCaretakers(String token) {
        return apiHelper.getEnquiryCaretakers(token);
    }

    @Override
    public Observable<BaseResponseModel> addEnquiryCaretaker(String token, JsonObject data) {
        return apiHelper.addEnquiryCaretaker(token, data);
    }

    @Override
    public Observable<BaseResponseModel> deleteEnquiryCaretaker(String token, int caretakerId) {
        return apiHelper.deleteEnquiryCaretaker(token, caretakerId);
    }

    @Override
    public Observable<GetTutorsModel> getEnquiryCaretakerTutors(String token) {
        return apiHelper.getEnquiryCaretakerTutors(token);
    }

    @Override
    public Observable<BaseResponseModel> updateCaretakerSettings(String token, int caretakerId, Integer type, JsonObject data) {
        // type is a boxed Integer between caretakerId and the body, so it may be null.
        return apiHelper.updateCaretakerSettings(token, caretakerId, type, data);
    }

    @Override
    public Observable<MultilevelFolderResponse> getMultilevelFolder(String accessToken, String folderParentId) {
        // The parent folder id is passed as a String. The folder calls that follow mix String
        // refIds with int folderIds.
        return apiHelper.getMultilevelFolder(accessToken, folderParentId);
    }

    @Override
    public Observable<FreeResourceV2ApiModel> getVideoFolderResources(String accessToken, String resRefId) {
        return apiHelper.getVideoFolderResources(accessToken, resRefId);
    }

    @Override
    public Observable<BaseResponseModel> createFreeResourceFolder(String token, JsonObject data) {
        return apiHelper.createFreeResourceFolder(token, data);
    }

    @Override
    public Observable<BaseResponseModel> deleteFreeResources(String token, JsonObject data) {
        return apiHelper.deleteFreeResources(token, data);
    }

    @Override
    public Observable<BaseResponseModel> updateVideoFolder(String accessToken, int folderId, JsonObject folderData) {
        return apiHelper.updateVideoFolder(accessToken, folderId, folderData);
    }

    @Override
    public Observable<FreeResourceV2ApiModel> getFreeResourceFolder(String accessToken, String refId, String isTopRes) {
        // isTopRes is a String, not a boolean, so the caller supplies the exact text the server
        // expects.
        return apiHelper.getFreeResourceFolder(accessToken, refId, isTopRes);
    }

    @Override
    public Observable<BaseResponseModel> createResource(String token, String refId, JsonObject postObject) {
        return apiHelper.createResource(token, refId, postObject);
    }

    @Override
    public Observable<BaseResponseModel> deleteResource(String token, String refId, JsonObject postObject) {
        return apiHelper.deleteResource(token, refId, postObject);
    }

    @Override
    public Observable<BaseResponseModel> updateResource(String token, String refId, int resourceId, JsonObject postObject) {
        // The resource id is an int, while refId is a String, as in createResource() and
        // deleteResource().
        return apiHelper.updateResource(token, refId, resourceId, postObject);
    }

    @Override
    public Observable<FreeResourceV2ApiModel> getFreeResources(String accessToken, String refId, String folderId) {
        return apiHelper.getFreeResources(accessToken, refId, folderId);
    }

    @Override
    public Observable<StudentAttendanceMonthsModel> getStudentAttendanceMonths(String token, String orgUserId, Integer orgId) {
        // orgUserId is a String and orgId is a boxed Integer, as in getStudentAttendance() below.
        return apiHelper.getStudentAttendanceMonths(token, orgUserId, orgId);
    }

    @Override
    public Observable<StudentAttendanceModel> getStudentAttendance(String token, String orgUserId, String monthIndex, Integer orgId) {
        // monthIndex is passed as a String even though it names an index, so numbers must be
        // converted by the caller.
        return apiHelper.getStudentAttendance(token, orgUserId, monthIndex, orgId);
    }

    @Override
    public Observable<BaseResponseModel> submitStudentFeedback(String token, JsonObject data) {
        return apiHelper.submitStudentFeedback(token, data);
    }

    @Override
    public Observable<BaseResponseModel> updateStudentBatchStatus(String accessToken, JsonObject studentStatus) {
        return apiHelper.updateStudentBatchStatus(accessToken, studentStatus);
    }

    @Override
    public Observable<StudentBatchListModel> getStudentBatches(String token, Integer orgId) {
        return apiHelper.getStudentBatches(token, orgId);
    }

    @Override
    public Observable<BaseResponseModel> requestBatchJoin(String token, String id, Integer type) {
        // type is a boxed Integer and may be null. The id is a String.
        return apiHelper.requestBatchJoin(token, id, type);
    }

    @Override
    public Observable<BatchDetailsModel> getBatchDetailsForStudent(String token, String batchCode, Integer orgId) {
        return apiHelper.getBatchDetailsForStudent(token, batchCode, orgId);
    }

    @Override
    public Observable<StudentTestStatsModel> getStudentTestStats(String token, String type, int itemIndex, Integer id) {
        // itemIndex is an int and id is a boxed Integer. They are forwarded in this order after
        // type.
        return apiHelper.getStudentTestStats(token, type, itemIndex, id);
    }

    @Override
    public Observable<NoticeHistoryModel> getStudentAnnouncements(String token, String name, int orgId, int studentId, String name2, Integer testId) {
        // name and name2 are both Strings and orgId and studentId are both ints, so a swap within
        // either pair still compiles. Arguments go through in this order.
        return apiHelper.getStudentAnnouncements(token, name, orgId, studentId, name2, testId);
    }

    @Override
    public Observable<BatchTestModel> getBatchTestDetails(String token, String name, Integer studentId) {
        return apiHelper.getBatchTestDetails(token, name, studentId);
    }

    @Override
    public Observable<StudentDashboardModel> getStudentDashboard(String token, Integer studentId) {
        return apiHelper.getStudentDashboard(token, studentId);
    }

    @Override
    public Observable<StudentBatchTestModel> getStudentBatchTestDetails(String token, String name, Integer studentId) {
        return apiHelper.getStudentBatchTestDetails(token, name, studentId);
    }

    @Override
    public Observable<TestLinkModel> getTestAppearLink(String token, int studentId) {
        // studentId is an int here, while most student calls nearby take an Integer.
        return apiHelper.getTestAppearLink(token, studentId);
    }

    @Override
    public Observable<ResourceItemModel> getBatchResources(String token, String batchCode, String tags, int limit, int offset, String sortBy, String search) {
        return apiHelper.getBatchResources(token, batchCode, tags, limit, offset, sortBy, search);
    }

    @Override
    public Observable<UnpaidSummaryModel> getStudentUnpaidSummary(String token, String name, String name2, String name3, Integer studentId) {
        // The student summary calls mirror the unpaid, paid and upcoming calls above, but take
        // three Strings and a trailing Integer studentId.
        return apiHelper.getStudentUnpaidSummary(token, name, name2, name3, studentId);
    }

    @Override
    public Observable<PaidSummaryModel> getStudentPaidSummary(String token, String name, String name2, String name3, Integer studentId) {
        return apiHelper.getStudentPaidSummary(token, name, name2, name3, studentId);
    }

    @Override
    public Observable<UpcomingSummaryModel> getStudentUpcomingSummary(String token, String name, String name2, String name3, Integer studentId) {
        return apiHelper.getStudentUpcomingSummary(token, name, name2, name3, studentId);
    }

    @Override
    public Observable<FeeTransactionModel> getStudentFeeTransactionsList(String token, String name, String name2, int studentId, int orgId, String name3, String name4, Integer testId) {
        // studentId and orgId are adjacent ints, and name3 and name4 adjacent Strings, so their
        // order matters and isn't checked at compile time.
        return apiHelper.getStudentFeeTransactionsList(token, name, name2, studentId, orgId, name3, name4, testId);
    }

    @Override
    public Observable<BaseResponseModel> updateStudentData(String token, Integer studentId, JsonObject data) {
        return apiHelper.updateStudentData(token, studentId, data);
    }

    @Override
    public Observable<SearchStudentModel> searchStudents(String token, Integer limit, Integer offset, String search, Integer ownership, Integer tutorId) {
        // ownership and tutorId are boxed Integers and may be null, as may limit and offset.
        return apiHelper.searchStudents(token, limit, offset, search, ownership, tutorId);
    }

    @Override
    public Observable<BaseResponseModel> addParentStudent(String token, JsonObject data) {
        return apiHelper.addParentStudent(token, data);
    }

    @Override
    public Observable<YoutubeItemModel> getYoutubeVideos(String token, String name, String name2) {
        return apiHelper.getYoutubeVideos(token, name, name2);
    }

    @Override
    public Observable<ForceUpdateModel> getForceUpdate(String token, String name, String name2) {
        // The result is only returned. Nothing here compares it with the running app or stops the
        // app from being used.
        return apiHelper.getForceUpdate(token, name, name2);
    }

    @Override
    public Observable<CounsellingModel> getCounsellingList(String token, int studentId, int year) {
        // year is an int and is passed unchanged, so the caller picks which year to request.
        return apiHelper.getCounsellingList(token, studentId, year);
    }

    @Override
    public Observable<TestInstructionsResponse> getTestInstructions(String token, String name) {
        return apiHelper.getTestInstructions(token, name);
    }

    @Override
    public Observable<TestGetResponse> startTest(String accessToken, JsonObject data) {
        // startTest and evaluateTest each take a single JsonObject body. Any test state between
        // them is carried by the caller, not kept here.
        return apiHelper.startTest(accessToken, data);
    }

    @Override
    public Observable<SubmitTestResponse> evaluateTest(String token, JsonObject testData) {
        return apiHelper.evaluateTest(token, testData);
    }

    @Override
    public Observable<TestSolutionResponse> getTestSolutions(String token, String name, String name2) {
        // The two String arguments go through in the order given, as with getTestInstructions()
        // and the other content calls above.
        return apiHelper.getTestSolutions(token, name, name2);
    }
}
