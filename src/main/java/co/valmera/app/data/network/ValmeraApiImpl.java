/*
 * Implements the ValmeraApi contract by handing every call to the Retrofit ApiService that
 * NetworkRetrofit supplies once, at construction. Each method is a single return of the ApiService
 * result, with arguments passed through in order and the result untouched, so subscription,
 * threading, retries and error handling all stay with the caller. The class keeps no token, cache
 * or per-call state. Callers pass the access token on every call, and only the service reference
 * is held. Most methods reach the ApiService method of the same name. Some are renamed, one
 * reorders its arguments, and a few pairs of ValmeraApi methods share one ApiService route; each
 * case is noted where it occurs.
 */
package co.valmera.app.data.network;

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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.Observable;
import retrofit2.Call;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * ValmeraApi onto the Retrofit ApiService. A call whose name differs from ApiService's goes to the
 * route that serves it.
 */
@Singleton
public class ValmeraApiImpl implements ValmeraApi {

    /**
     * The single ApiService that every method forwards to. It is final and set only in the
     * constructor, so if NetworkRetrofit later builds a new service, this instance keeps using the
     * one it got first.
     */
    private final ApiService apiService;

    /**
     * The injected constructor reads the service once rather than on each call. Every request from
     * this object therefore goes through the same ApiService instance and its Retrofit
     * configuration.
     */
    @Inject
    public ValmeraApiImpl(NetworkRetrofit networkRetrofit) {
        this.apiService = networkRetrofit.getApiService();
    }

    /**
     * The token and JsonObject body go to ApiService as the same references. The Observable comes
     * back exactly as ApiService builds it: no subscribe, scheduler or error mapping is added
     * here.
     */
    @Override
    public Observable<BaseResponseModel> registerDevice(String token, JsonObject data) {
        return apiService.registerDevice(token, data);
    }

    /**
     * The result type is a raw JsonObject rather than a model class, so the caller reads the
     * user-detail fields out of the JSON itself.
     */
    @Override
    public Observable<JsonObject> getUserDetails(String token) {
        return apiService.getUserDetails(token);
    }

    /**
     * Returns a Retrofit Call instead of an Observable. A Call sends nothing until the caller runs
     * execute or enqueue, and a given Call instance can run only once unless it is cloned.
     */
    @Override
    public Call<BaseResponseModel> addContacts(String token, JsonObject data) {
        return apiService.addContacts(token, data);
    }

    /**
     * Takes the same token-and-body shape as registerDevice and forwards it to its own ApiService
     * method.
     */
    @Override
    public Observable<BaseResponseModel> unregisterDevice(String token, JsonObject data) {
        return apiService.unregisterDevice(token, data);
    }

    /**
     * Takes no token argument. generateOtp, retryOtp, registerUser, login, createLead and both
     * refresh methods also take none, so only the body reaches ApiService.
     */
    @Override
    public Observable<CheckUserModel> checkUser(JsonObject postObject) {
        return apiService.checkUser(postObject);
    }

    @Override
    public Observable<BaseResponseModel> generateOtp(JsonObject postObject) {
        return apiService.generateOtp(postObject);
    }

    /**
     * Same single-body signature and BaseResponseModel result as generateOtp. Which of the two to
     * call is left entirely to the caller.
     */
    @Override
    public Observable<BaseResponseModel> retryOtp(JsonObject postObject) {
        return apiService.retryOtp(postObject);
    }

    /**
     * Like login below, this returns a raw JsonObject, so the caller extracts any tokens or user
     * fields from the JSON.
     */
    @Override
    public Observable<JsonObject> registerUser(JsonObject postObject) {
        return apiService.registerUser(postObject);
    }

    @Override
    public Observable<JsonObject> login(JsonObject postObject) {
        return apiService.login(postObject);
    }

    @Override
    public Observable<BatchListModel> getBatchDetailsList(String token) {
        return apiService.getBatchDetailsList(token);
    }

    @Override
    public Observable<TotalBatchesModel> getTotalBatches(String token) {
        return apiService.getTotalBatches(token);
    }

    /**
     * limit arrives as a String and is forwarded unchanged. Any numeric formatting must already
     * have been done by the caller.
     */
    @Override
    public Observable<BatchBaseListModel> getTutorBatches(String token, String limit) {
        return apiService.getTutorBatches(token, limit);
    }

    /**
     * Forwards the same kind of body as refreshAccessTokenCall but yields an Observable.
     */
    @Override
    public Observable<AuthTokenModel> refreshAccessToken(JsonObject postObject) {
        return apiService.refreshAccessToken(postObject);
    }

    /**
     * The Call form of the token refresh. Unlike the Observable variant, a caller can run it
     * synchronously with execute and receive the AuthTokenModel on the calling thread.
     */
    @Override
    public Call<AuthTokenModel> refreshAccessTokenCall(JsonObject postObject) {
        return apiService.refreshAccessTokenCall(postObject);
    }

    @Override
    public Observable<ConversationModel> getAllConversations(String token) {
        return apiService.getAllConversations(token);
    }

    /**
     * date is a String passed straight through. No parsing, format check or time-zone handling
     * happens at this layer.
     */
    @Override
    public Observable<GetAttendanceModel> getBatchAttendance(String token, String batchId, String date) {
        return apiService.getBatchAttendance(token, batchId, date);
    }

    @Override
    public Observable<DateModel> getAttendanceDates(String token, String batchId) {
        return apiService.getAttendanceDates(token, batchId);
    }

    /**
     * markAttendance and updateAttendance below have identical parameters and both forward to
     * ApiService. The caller decides which of the two requests applies.
     */
    @Override
    public Observable<BaseResponseModel> markAttendance(String token, String batchId, JsonObject postObject) {
        return apiService.markAttendance(token, batchId, postObject);
    }

    @Override
    public Observable<BaseResponseModel> updateAttendance(String token, String batchId, JsonObject postObject) {
        return apiService.updateAttendance(token, batchId, postObject);
    }

    /**
     * Returns a Call, whereas the announcement read, delete and update methods that follow return
     * Observables. The id sits between token and body exactly as ApiService receives it.
     */
    @Override
    public Call<NoticeHistoryModel> createAnnouncement(String token, String id, JsonObject postObject) {
        return apiService.createAnnouncement(token, id, postObject);
    }

    /**
     * limit and offset are primitive ints, so both must be supplied. searchText is forwarded
     * unchanged after them.
     */
    @Override
    public Observable<NoticeHistoryModel> getBatchAnnouncements(String token, String batchId, int limit, int offset, String searchText) {
        return apiService.getBatchAnnouncements(token, batchId, limit, offset, searchText);
    }

    /**
     * The announcement id is an int while batchId stays a String. updateAnnouncement keeps the
     * same pair and adds a body.
     */
    @Override
    public Observable<BaseResponseModel> deleteAnnouncement(String token, String batchId, int id) {
        return apiService.deleteAnnouncement(token, batchId, id);
    }

    @Override
    public Observable<BaseResponseModel> updateAnnouncement(String token, String batchId, int id, JsonObject postObject) {
        return apiService.updateAnnouncement(token, batchId, id, postObject);
    }

    /**
     * topicId is an int here, while the message methods that follow identify a channel by a String
     * channelId.
     */
    @Override
    public Observable<ChannelNameModel> getChannelName(String token, int topicId) {
        return apiService.getChannelName(token, topicId);
    }

    /**
     * Pages messages by offset then limit, an order that differs from getBatchAnnouncements, which
     * takes limit before offset. Both are ints, so swapping them compiles without complaint.
     */
    @Override
    public Observable<MessageModel> getConversationMessages(String token, String channelId, int offset, int limit) {
        return apiService.getConversationMessages(token, channelId, offset, limit);
    }

    /**
     * timestamp is an int, whose largest value is 2,147,483,647. Counted in milliseconds that
     * covers only about 24.8 days after the epoch, so the caller must supply a value that fits,
     * such as a count of seconds.
     */
    @Override
    public Observable<MessageModel> getConversationMessagesAfter(String token, String channelId, int timestamp) {
        return apiService.getConversationMessagesAfter(token, channelId, timestamp);
    }

    /**
     * Sends to one channel and returns SendMessageModel. sendBroadcast below takes no channelId,
     * only a body, and returns BaseResponseModel.
     */
    @Override
    public Observable<SendMessageModel> sendMessage(String token, String channelId, JsonObject data) {
        return apiService.sendMessage(token, channelId, data);
    }

    @Override
    public Observable<BaseResponseModel> sendBroadcast(String token, JsonObject data) {
        return apiService.sendBroadcast(token, data);
    }

    @Override
    public Observable<ChatContactApiModel> getConversationContacts(String token) {
        return apiService.getConversationContacts(token);
    }

    /**
     * Takes only the channelId and no body.
     */
    @Override
    public Observable<BaseResponseModel> markConversationRead(String token, String channelId) {
        return apiService.markConversationRead(token, channelId);
    }

    /**
     * The tutor-side batch overview. getBatchDetailsForStudent further down yields the same
     * BatchDetailsModel type through a different ApiService route.
     */
    @Override
    public Observable<BatchDetailsModel> getBatchDetails(String token, String batchId) {
        return apiService.getBatchDetails(token, batchId);
    }

    @Override
    public Observable<BaseResponseModel> updateProfile(String token, JsonObject data) {
        return apiService.updateProfile(token, data);
    }

    @Override
    public Observable<TutorBankDetailsModel> getPaymentAccounts(String token) {
        return apiService.getPaymentAccounts(token);
    }

    /**
     * The response is parsed into AddStudentErrorModel rather than BaseResponseModel, so callers
     * read the outcome from that model. addStudentsToBatches further down takes no batchId and
     * returns BaseResponseModel.
     */
    @Override
    public Observable<AddStudentErrorModel> addStudentsToBatch(String token, String batchId, JsonObject data) {
        return apiService.addStudentsToBatch(token, batchId, data);
    }

    /**
     * Another token-free call: only the body is forwarded.
     */
    @Override
    public Observable<BaseResponseModel> createLead(JsonObject data) {
        return apiService.createLead(data);
    }

    /**
     * getCourses, getSubjects and getChapters all take an int instituteId and return NameIdModel,
     * while getTopics returns TopicsModel.
     */
    @Override
    public Observable<NameIdModel> getCourses(String token, int instituteId) {
        return apiService.getCourses(token, instituteId);
    }

    @Override
    public Observable<NameIdModel> getSubjects(String token, int instituteId) {
        return apiService.getSubjects(token, instituteId);
    }

    /**
     * createCourse and createSubject return a NameIdModel, the same type the list reads produce.
     */
    @Override
    public Observable<NameIdModel> createCourse(String token, JsonObject data) {
        return apiService.createCourse(token, data);
    }

    @Override
    public Observable<NameIdModel> createSubject(String token, JsonObject data) {
        return apiService.createSubject(token, data);
    }

    /**
     * name comes before token here, whereas every other method that takes a token takes it first.
     * Both are Strings and are forwarded in this order, so swapping them at a call site compiles
     * and sends the token in the name position.
     */
    @Override
    public Observable<JsonObject> checkBatch(String name, String token) {
        return apiService.checkBatch(name, token);
    }

    @Override
    public Observable<BaseResponseModel> createBatch(String token, JsonObject data) {
        return apiService.createBatch(token, data);
    }

    /**
     * isActive, limit and offset are boxed Integers, so null can pass through this layer. Seven
     * arguments go to ApiService in the order shown.
     */
    @Override
    public Observable<StudentListModel> getBatchStudents(String token, String batchCode, Integer isActive, String type, Integer limit, Integer offset, String search) {
        return apiService.getBatchStudents(token, batchCode, isActive, type, limit, offset, search);
    }

    @Override
    public Observable<BatchSettingsModel> getBatchSettings(String token, String batchId) {
        return apiService.getBatchSettings(token, batchId);
    }

    /**
     * The co-owner, permission, info, timing and request updates below all share the (token,
     * batchId, body) shape. Only the ApiService method differs.
     */
    @Override
    public Observable<BaseResponseModel> addBatchCoowner(String token, String batchId, JsonObject data) {
        return apiService.addBatchCoowner(token, batchId, data);
    }

    @Override
    public Observable<BaseResponseModel> removeBatchCoowner(String token, String batchId, JsonObject data) {
        return apiService.removeBatchCoowner(token, batchId, data);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchPermissions(String token, String batchId, JsonObject data) {
        return apiService.updateBatchPermissions(token, batchId, data);
    }

    /**
     * Takes the batch id alone, with no body, unlike the other batch writes.
     */
    @Override
    public Observable<BaseResponseModel> deleteBatch(String token, String batchId) {
        return apiService.deleteBatch(token, batchId);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchInfo(String token, String batchId, JsonObject data) {
        return apiService.updateBatchInfo(token, batchId, data);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchTimings(String token, String batchId, JsonObject data) {
        return apiService.updateBatchTimings(token, batchId, data);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchRequests(String token, String batchId, JsonObject data) {
        return apiService.updateBatchRequests(token, batchId, data);
    }

    @Override
    public Observable<NameIdModel> getChapters(String token, int instituteId) {
        return apiService.getChapters(token, instituteId);
    }

    @Override
    public Observable<TopicsModel> getTopics(String token, int instituteId) {
        return apiService.getTopics(token, instituteId);
    }

    /**
     * Returns CreateTestOkModel rather than BaseResponseModel.
     */
    @Override
    public Observable<CreateTestOkModel> createTest(String token, JsonObject data) {
        return apiService.createTest(token, data);
    }

    /**
     * instituteId is a String for this call, while getBatchStats just below takes it as an int.
     * Both are forwarded without conversion.
     */
    @Override
    public Observable<BatchTestModel> getBatchTests(String token, String instituteId) {
        return apiService.getBatchTests(token, instituteId);
    }

    @Override
    public Observable<BatchStatsModel> getBatchStats(String token, int instituteId) {
        return apiService.getBatchStats(token, instituteId);
    }

    /**
     * submitTestStats and updateTestStats take only a body. updateBatchTest and deleteBatchTest
     * add an int testId before the body.
     */
    @Override
    public Observable<BaseResponseModel> submitTestStats(String token, JsonObject data) {
        return apiService.submitTestStats(token, data);
    }

    @Override
    public Observable<BaseResponseModel> updateTestStats(String token, JsonObject data) {
        return apiService.updateTestStats(token, data);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchTest(String token, int testId, JsonObject data) {
        return apiService.updateBatchTest(token, testId, data);
    }

    /**
     * The delete carries a JsonObject body along with the testId, forwarded as given.
     */
    @Override
    public Observable<BaseResponseModel> deleteBatchTest(String token, int testId, JsonObject data) {
        return apiService.deleteBatchTest(token, testId, data);
    }

    @Override
    public Observable<TutorDashboardModel> getTutorDashboard(String token) {
        return apiService.getTutorDashboard(token);
    }

    /**
     * orgId precedes instituteId, and both are ints.
     */
    @Override
    public Observable<CreditsModel> getCredits(String token, int orgId, int instituteId) {
        return apiService.getCredits(token, orgId, instituteId);
    }

    /**
     * orgId is an int but studentId is a String. removeStudentFromBatch below uses the same pair
     * in the same order.
     */
    @Override
    public Observable<StudentDetailsModel> getStudentBatchDetails(String token, int orgId, String studentId) {
        return apiService.getStudentBatchDetails(token, orgId, studentId);
    }

    @Override
    public Observable<BaseResponseModel> removeStudentFromBatch(String token, int orgId, String studentId) {
        return apiService.removeStudentFromBatch(token, orgId, studentId);
    }

    /**
     * Forwards to ApiService.updateBatchOwner with the same token and body. No ApiService method
     * named updateStudentDetails is used.
     */
    @Override
    public Observable<BaseResponseModel> updateStudentDetails(String token, JsonObject data) {
        return apiService.updateBatchOwner(token, data);
    }

    /**
     * Forwards to ApiService.getTimetableEvents. entityType and the boxed orgId keep their order.
     */
    @Override
    public Observable<TimetableEventModel> getTutorEvents(String token, String entityType, Integer orgId) {
        return apiService.getTimetableEvents(token, entityType, orgId);
    }

    @Override
    public Observable<BaseResponseModel> createTutorEvent(String token, JsonObject data) {
        return apiService.createTutorEvent(token, data);
    }

    @Override
    public Observable<BaseResponseModel> updateTutorEvent(String token, JsonObject data) {
        return apiService.updateTutorEvent(token, data);
    }

    /**
     * eventId is an int. createTutorEvent and updateTutorEvent carry only a body.
     */
    @Override
    public Observable<BaseResponseModel> deleteTutorEvent(String token, int eventId) {
        return apiService.deleteTutorEvent(token, eventId);
    }

    @Override
    public Observable<TutorAttendanceForStudentMonthsModel> getAttendanceMonthsForStudent(String token, String studentId, int orgId) {
        return apiService.getAttendanceMonthsForStudent(token, studentId, orgId);
    }

    /**
     * month is an int here, while getStudentAttendance further down takes its month as a String
     * monthIndex.
     */
    @Override
    public Observable<TutorAttendanceModel> getTutorAttendanceMonths(String token, int month, String tutorId, String appType) {
        return apiService.getTutorAttendanceMonths(token, month, tutorId, appType);
    }

    /**
     * The body precedes the int studentId. updateStudentData further down reaches this same
     * ApiService method with its own arguments reordered.
     */
    @Override
    public Observable<BaseResponseModel> addStudentParent(String token, JsonObject data, int studentId) {
        return apiService.addStudentParent(token, data, studentId);
    }

    /**
     * Three identifiers precede the body: token, batchCode and an int folderId.
     */
    @Override
    public Observable<BaseResponseModel> updateResourceFolder(String token, String batchCode, int folderId, JsonObject data) {
        return apiService.updateResourceFolder(token, batchCode, folderId, data);
    }

    /**
     * Takes the same first seven parameters as getBatchResources, plus a trailing boxed studentId,
     * all forwarded in order.
     */
    @Override
    public Observable<ResourceItemModel> getStudentResources(String token, String batchCode, String tags, int limit, int offset, String sortBy, String search, Integer studentId) {
        return apiService.getStudentResources(token, batchCode, tags, limit, offset, sortBy, search, studentId);
    }

    /**
     * deleteBatchResource and updateBatchResource address a resource by String batchId and int
     * resourceId. updateResource further down reuses updateBatchResource.
     */
    @Override
    public Observable<BaseResponseModel> deleteBatchResource(String token, String batchId, int resourceId) {
        return apiService.deleteBatchResource(token, batchId, resourceId);
    }

    @Override
    public Observable<BaseResponseModel> updateBatchResource(String token, String batchId, int resourceId, JsonObject data) {
        return apiService.updateBatchResource(token, batchId, resourceId, data);
    }

    @Override
    public Observable<BaseResponseModel> addBatchResource(String token, String batchCode, JsonObject data) {
        return apiService.addBatchResource(token, batchCode, data);
    }

    /**
     * Here orgId comes after the body, while the enquiry writes below put an int orgId before it.
     */
    @Override
    public Observable<BaseResponseModel> createFeeRecord(String token, JsonObject data, Integer orgId) {
        return apiService.createFeeRecord(token, data, orgId);
    }

    /**
     * The enquiry writes end with a boxed version argument, which is forwarded unchanged and may
     * therefore be null at this layer.
     */
    @Override
    public Observable<BaseResponseModel> updateEnquiry(String token, int orgId, JsonObject data, Integer version) {
        return apiService.updateEnquiry(token, orgId, data, version);
    }

    /**
     * Takes no orgId and places offset before limit, both boxed. getEnquiryHistory below takes
     * limit before offset, and a swap between the two compiles silently.
     */
    @Override
    public Observable<EnquiryListModel> getEnquiries(String token, Integer offset, Integer limit, String searchText, String sortBy, String sortOrder, String groupBy, Integer groupByValue) {
        return apiService.getEnquiries(token, offset, limit, searchText, sortBy, sortOrder, groupBy, groupByValue);
    }

    /**
     * Two organisation arguments, an int orgId and a boxed organisationId, are both forwarded in
     * that order.
     */
    @Override
    public Observable<EnquiryActivityListModel> getEnquiryActivities(String token, int orgId, Integer organisationId) {
        return apiService.getEnquiryActivities(token, orgId, organisationId);
    }

    @Override
    public Observable<EnquiryHistoryList> getEnquiryHistory(String token, int orgId, Integer limit, Integer offset, Integer status) {
        return apiService.getEnquiryHistory(token, orgId, limit, offset, status);
    }

    @Override
    public Observable<BaseResponseModel> updateEnquiryOwner(String token, int orgId, JsonObject data, Integer version) {
        return apiService.updateEnquiryOwner(token, orgId, data, version);
    }

    @Override
    public Observable<BaseResponseModel> updateEnquiryActivity(String token, int orgId, int activityId, JsonObject data, Integer version) {
        // activityId is an int between orgId and the body, with version last.
        return apiService.updateEnquiryActivity(token, orgId, activityId, data, version);
    }

    /**
     * enquiryId comes before a boxed orgId, the reverse of the enquiry writes, which lead with
     * orgId.
     */
    @Override
    public Observable<BaseResponseModel> deleteEnquiry(String token, int enquiryId, Integer orgId) {
        return apiService.deleteEnquiry(token, enquiryId, orgId);
    }

    @Override
    public Observable<BaseResponseModel> addEnquiryActivity(String token, int orgId, JsonObject data, Integer version) {
        return apiService.addEnquiryActivity(token, orgId, data, version);
    }

    @Override
    public Observable<SignUpsModel> getSignUps(String token, Integer limit, Integer offset, String searchText, Integer version) {
        return apiService.getSignUps(token, limit, offset, searchText, version);
    }

    /**
     * Forwards to ApiService.createEnquiry, with the boxed tutorId last.
     */
    @Override
    public Observable<BaseResponseModel> addEnquiry(String token, JsonObject data, Integer tutorId) {
        return apiService.createEnquiry(token, data, tutorId);
    }

    /**
     * Unlike addStudentsToBatch, this takes no batchId argument and returns BaseResponseModel.
     */
    @Override
    public Observable<BaseResponseModel> addStudentsToBatches(String token, JsonObject data) {
        return apiService.addStudentsToBatches(token, data);
    }

    @Override
    public Observable<CreditInfoModel> getCreditInfo(String token) {
        return apiService.getCreditInfo(token);
    }

    @Override
    public Observable<SearchStudentModel> searchParentStudents(String token, JsonObject data) {
        return apiService.searchParentStudents(token, data);
    }

    /**
     * orgId, instituteId and version are all boxed and passed on in that order.
     */
    @Override
    public Observable<FeeStructureModel> getFeeStructures(String token, Integer orgId, Integer instituteId, Integer version) {
        return apiService.getFeeStructures(token, orgId, instituteId, version);
    }

    @Override
    public Observable<FeeSettingsModel> getFeeSettings(String token, Integer orgId) {
        return apiService.getFeeSettings(token, orgId);
    }

    /**
     * The body is a JsonElement rather than a JsonObject, so at this layer it may be any JSON
     * value, including an array. updateFeeStructure also takes a JsonElement.
     */
    @Override
    public Observable<FeeStructurePostModel> createFeeStructure(String token, JsonElement data, Integer version) {
        return apiService.createFeeStructure(token, data, version);
    }

    /**
     * getUnpaidSummary, getPaidSummary and getUpcomingSummary share one parameter list and differ
     * only in route and result model.
     */
    @Override
    public Observable<UnpaidSummaryModel> getUnpaidSummary(String token, String appType, String id, String type, Integer orgId) {
        return apiService.getUnpaidSummary(token, appType, id, type, orgId);
    }

    @Override
    public Observable<PaidSummaryModel> getPaidSummary(String token, String appType, String id, String type, Integer orgId) {
        return apiService.getPaidSummary(token, appType, id, type, orgId);
    }

    @Override
    public Observable<UpcomingSummaryModel> getUpcomingSummary(String token, String appType, String id, String type, Integer orgId) {
        return apiService.getUpcomingSummary(token, appType, id, type, orgId);
    }

    /**
     * limit and offset are ints placed between id and type. searchText and orgId follow.
     */
    @Override
    public Observable<FeeTransactionModel> getFeeTransactions(String token, String appType, String id, int limit, int offset, String type, String searchText, Integer orgId) {
        return apiService.getFeeTransactions(token, appType, id, limit, offset, type, searchText, orgId);
    }

    /**
     * studentId is boxed and comes before the body.
     */
    @Override
    public Observable<BaseResponseModel> payFeeTransaction(String token, Integer studentId, JsonObject data) {
        return apiService.payFeeTransaction(token, studentId, data);
    }

    /**
     * getFeeRecord and deleteFeeRecord address a record by int feeRecordId, while updateFeeRecord
     * takes only the body and version.
     */
    @Override
    public Observable<FeeRecordModel> getFeeRecord(String token, int feeRecordId, Integer version) {
        return apiService.getFeeRecord(token, feeRecordId, version);
    }

    @Override
    public Observable<BaseResponseModel> updateFeeRecord(String token, JsonObject data, Integer version) {
        return apiService.updateFeeRecord(token, data, version);
    }

    @Override
    public Observable<BaseResponseModel> deleteFeeRecord(String token, int feeRecordId, Integer version) {
        return apiService.deleteFeeRecord(token, feeRecordId, version);
    }

    @Override
    public Observable<StudentSummaryModel> getStudentSummary(String token, int studentId, Integer version) {
        return apiService.getStudentSummary(token, studentId, version);
    }

    /**
     * sortBy is a String passed unchanged, placed before the boxed version.
     */
    @Override
    public Observable<FeeTransactionModel> getStudentFeeTransactions(String token, int studentId, String sortBy, Integer version) {
        return apiService.getStudentFeeTransactions(token, studentId, sortBy, version);
    }

    @Override
    public Observable<BaseResponseModel> recordFeePayment(String token, JsonObject data, Integer version) {
        return apiService.recordFeePayment(token, data, version);
    }

    /**
     * Takes an organisation id twice, as an int orgId and a boxed orgIdAgain, with an int version
     * between them. All three go to ApiService in that order.
     */
    @Override
    public Observable<SendReminderModel> sendFeeReminder(String token, int orgId, int version, Integer orgIdAgain) {
        return apiService.sendFeeReminder(token, orgId, version, orgIdAgain);
    }

    /**
     * updateFeeSettings and updateFeeSettingsTutor have identical parameters. This one reaches
     * ApiService.updateFeeSettings, the other ApiService.patchFeeSettings.
     */
    @Override
    public Observable<BaseResponseModel> updateFeeSettings(String token, JsonObject data, Integer orgId) {
        return apiService.updateFeeSettings(token, data, orgId);
    }

    /**
     * Forwards to ApiService.patchFeeSettings rather than to an updateFeeSettingsTutor method.
     */
    @Override
    public Observable<BaseResponseModel> updateFeeSettingsTutor(String token, JsonObject data, Integer orgId) {
        return apiService.patchFeeSettings(token, data, orgId);
    }

    /**
     * The int orgId is followed by a boxed feeStructureId, and no body is sent.
     */
    @Override
    public Observable<BaseResponseModel> deleteFeeStructure(String token, int orgId, Integer feeStructureId) {
        return apiService.deleteFeeStructure(token, orgId, feeStructureId);
    }

    @Override
    public Observable<BaseResponseModel> updateFeeStructure(String token, JsonElement data, Integer feeStructureId) {
        return apiService.updateFeeStructure(token, data, feeStructureId);
    }

    /**
     * deleteFreeResources further down forwards to this same ApiService.deleteVideoFolders, so the
     * two produce the same request for the same arguments.
     */
    @Override
    public Observable<BaseResponseModel> deleteVideoFolders(String accessToken, JsonObject updateField) {
        return apiService.deleteVideoFolders(accessToken, updateField);
    }

    @Override
    public Observable<BaseResponseModel> updateUserSettings(String accessToken, JsonObject updateSettings) {
        return apiService.updateUserSettings(accessToken, updateSettings);
    }

    /**
     * Forwards to ApiService.getBatchesForAnnouncements with the int type.
     */
    @Override
    public Observable<GetBatchesModel> getBatchesByType(String token, int type) {
        return apiService.getBatchesForAnnouncements(token, type);
    }

    /**
     * Forwards to ApiService.getBatchesOfTutor with the boxed orgId. It returns the same
     * GetBatchesModel type as getBatchesByType.
     */
    @Override
    public Observable<GetBatchesModel> getBatchesForOrg(String token, Integer orgId) {
        return apiService.getBatchesOfTutor(token, orgId);
    }

    /**
     * A Call is returned, so nothing is sent until the caller executes or enqueues it.
     * editHomework below follows the same pattern.
     */
    @Override
    public Call<BaseResponseModel> createHomework(String token, JsonObject data) {
        return apiService.createHomework(token, data);
    }

    /**
     * type and studentId are primitive ints that must be supplied, while folderId is boxed. All
     * seven arguments keep their order.
     */
    @Override
    public Observable<HomeworkModel> getHomeworks(String token, String appType, String id, int type, int studentId, String filterBy, Integer folderId) {
        return apiService.getHomeworks(token, appType, id, type, studentId, filterBy, folderId);
    }

    /**
     * tutorId is a String, the homework id an int and type boxed.
     */
    @Override
    public Observable<HomeworkDetailModel> getHomeworkDetail(String token, String tutorId, int id, Integer type) {
        return apiService.getHomeworkDetail(token, tutorId, id, type);
    }

    @Override
    public Observable<BaseResponseModel> completeHomework(String token, int id, JsonObject data) {
        return apiService.completeHomework(token, id, data);
    }

    @Override
    public Observable<BaseResponseModel> deleteHomework(String token, int id) {
        return apiService.deleteHomework(token, id);
    }

    @Override
    public Call<BaseResponseModel> editHomework(String token, JsonObject data) {
        return apiService.editHomework(token, data);
    }

    /**
     * createFolder returns a Call, while the folder reads, updates and deletes below return
     * Observables.
     */
    @Override
    public Call<BaseResponseModel> createFolder(String token, JsonObject data) {
        return apiService.createFolder(token, data);
    }

    /**
     * limit and offset are ints and come last, after the name, search and orderBy strings.
     */
    @Override
    public Observable<GetFoldersModel> getFolders(String token, String name, String search, String orderBy, int limit, int offset) {
        return apiService.getFolders(token, name, search, orderBy, limit, offset);
    }

    /**
     * addTags and addTagsModel both forward to ApiService.addTags with identical arguments, so
     * either gives the same request and a NewAddedTagModel.
     */
    @Override
    public Observable<NewAddedTagModel> addTags(String token, JsonObject data) {
        return apiService.addTags(token, data);
    }

    /**
     * Forwards to ApiService.addStudyMaterial, with referenceId between the token and the body.
     */
    @Override
    public Observable<BaseResponseModel> updateTags(String token, String referenceId, JsonObject data) {
        return apiService.addStudyMaterial(token, referenceId, data);
    }

    @Override
    public Observable<NewAddedTagModel> addTagsModel(String token, JsonObject data) {
        return apiService.addTags(token, data);
    }

    /**
     * The boxed id comes before the String referenceId.
     */
    @Override
    public Observable<TagsListModel> getTags(String token, Integer id, String referenceId) {
        return apiService.getTags(token, id, referenceId);
    }

    @Override
    public Observable<BaseResponseModel> createVideo(String accessToken, JsonObject folderData) {
        return apiService.createVideo(accessToken, folderData);
    }

    @Override
    public Observable<FolderDetailModel> getFolderDetail(String token, int id) {
        return apiService.getFolderDetail(token, id);
    }

    /**
     * addAttachment, deleteAttachment, deleteFolder and deleteVideo take no id parameter, only the
     * JsonObject body.
     */
    @Override
    public Observable<BaseResponseModel> addAttachment(String token, JsonObject data) {
        return apiService.addAttachment(token, data);
    }

    @Override
    public Observable<BaseResponseModel> deleteAttachment(String token, JsonObject data) {
        return apiService.deleteAttachment(token, data);
    }

    @Override
    public Observable<BaseResponseModel> deleteFolder(String token, JsonObject data) {
        return apiService.deleteFolder(token, data);
    }

    @Override
    public Observable<BaseResponseModel> deleteVideo(String token, JsonObject data) {
        return apiService.deleteVideo(token, data);
    }

    /**
     * The folder is addressed by an int id, with the body following.
     */
    @Override
    public Observable<BaseResponseModel> updateFolder(String token, int id, JsonObject data) {
        return apiService.updateFolder(token, id, data);
    }

    /**
     * Returns a Call, like createAnnouncement. It takes no batch id, only the body.
     */
    @Override
    public Call<BaseResponseModel> createMultipleAnnouncements(String token, JsonObject postObject) {
        return apiService.createMultipleAnnouncements(token, postObject);
    }

    /**
     * The fee-caretaker methods here mirror the enquiry-caretaker methods below: list, tutor list,
     * add by body and delete by int id.
     */
    @Override
    public Observable<BaseResponseModel> deleteFeeCaretaker(String token, int caretakerId) {
        return apiService.deleteFeeCaretaker(token, caretakerId);
    }

    @Override
    public Observable<GetCaretakersModel> getFeeCaretakers(String token) {
        return apiService.getFeeCaretakers(token);
    }

    @Override
    public Observable<GetTutorsModel> getFeeCaretakerTutors(String token) {
        return apiService.getFeeCaretakerTutors(token);
    }

    @Override
    public Observable<BaseResponseModel> addFeeCaretaker(String token, JsonObject data) {
        return apiService.addFeeCaretaker(token, data);
    }

    /**
     * Forwards to ApiService.getUsersOfTypes. The boxed limit, offset and orgId, along with
     * searchText, keep their order.
     */
    @Override
    public Observable<DeleteUserApiModel> getDeleteUsersList(String token, Integer limit, Integer offset, String searchText, Integer orgId) {
        return apiService.getUsersOfTypes(token, limit, offset, searchText, orgId);
    }

    @Override
    public Observable<BaseResponseModel> deleteUsers(String token, String orgUserId) {
        return apiService.deleteUsers(token, orgUserId);
    }

    @Override
    public Observable<GetCaretakersModel> getEnquiryCaretakers(String token) {
        return apiService.getEnquiryCaretakers(token);
    }

    @Override
    public Observable<BaseResponseModel> addEnquiryCaretaker(String token, JsonObject data) {
        return apiService.addEnquiryCaretaker(token, data);
    }

    @Override
    public Observable<BaseResponseModel> deleteEnquiryCaretaker(String token, int caretakerId) {
        return apiService.deleteEnquiryCaretaker(token, caretakerId);
    }

    @Override
    public Observable<GetTutorsModel> getEnquiryCaretakerTutors(String token) {
        return apiService.getEnquiryCaretakerTutors(token);
    }

    /**
     * Forwards to ApiService.sendEnquiryMessage, passing caretakerId, the boxed type and the body
     * in the same order.
     */
    @Override
    public Observable<BaseResponseModel> updateCaretakerSettings(String token, int caretakerId, Integer type, JsonObject data) {
        return apiService.sendEnquiryMessage(token, caretakerId, type, data);
    }

    /**
     * folderParentId is a String passed unchanged.
     */
    @Override
    public Observable<MultilevelFolderResponse> getMultilevelFolder(String accessToken, String folderParentId) {
        return apiService.getMultilevelFolder(accessToken, folderParentId);
    }

    /**
     * Forwards to ApiService.getVideoFolder with resRefId.
     */
    @Override
    public Observable<FreeResourceV2ApiModel> getVideoFolderResources(String accessToken, String resRefId) {
        return apiService.getVideoFolder(accessToken, resRefId);
    }

    /**
     * Forwards to ApiService.createVideoFolder with the token and body.
     */
    @Override
    public Observable<BaseResponseModel> createFreeResourceFolder(String token, JsonObject data) {
        return apiService.createVideoFolder(token, data);
    }

    /**
     * Forwards to ApiService.deleteVideoFolders, the same route deleteVideoFolders above uses.
     */
    @Override
    public Observable<BaseResponseModel> deleteFreeResources(String token, JsonObject data) {
        return apiService.deleteVideoFolders(token, data);
    }

    @Override
    public Observable<BaseResponseModel> updateVideoFolder(String accessToken, int folderId, JsonObject folderData) {
        return apiService.updateVideoFolder(accessToken, folderId, folderData);
    }

    /**
     * isTopRes is a String rather than a boolean and is forwarded as given.
     */
    @Override
    public Observable<FreeResourceV2ApiModel> getFreeResourceFolder(String accessToken, String refId, String isTopRes) {
        return apiService.getFreeResourceFolder(accessToken, refId, isTopRes);
    }

    /**
     * createResource and deleteResource address resources by the String refId, and both carry a
     * body.
     */
    @Override
    public Observable<BaseResponseModel> createResource(String token, String refId, JsonObject postObject) {
        return apiService.createResource(token, refId, postObject);
    }

    @Override
    public Observable<BaseResponseModel> deleteResource(String token, String refId, JsonObject postObject) {
        return apiService.deleteResource(token, refId, postObject);
    }

    /**
     * Forwards to ApiService.updateBatchResource with refId in the batchId position. It is
     * therefore the same request updateBatchResource makes for equal arguments.
     */
    @Override
    public Observable<BaseResponseModel> updateResource(String token, String refId, int resourceId, JsonObject postObject) {
        return apiService.updateBatchResource(token, refId, resourceId, postObject);
    }

    /**
     * Forwards to ApiService.getStudentResourceFolder with refId and folderId in order.
     */
    @Override
    public Observable<FreeResourceV2ApiModel> getFreeResources(String accessToken, String refId, String folderId) {
        return apiService.getStudentResourceFolder(accessToken, refId, folderId);
    }

    @Override
    public Observable<StudentAttendanceMonthsModel> getStudentAttendanceMonths(String token, String orgUserId, Integer orgId) {
        return apiService.getStudentAttendanceMonths(token, orgUserId, orgId);
    }

    /**
     * monthIndex is a String here, whereas getTutorAttendanceMonths takes an int month.
     */
    @Override
    public Observable<StudentAttendanceModel> getStudentAttendance(String token, String orgUserId, String monthIndex, Integer orgId) {
        return apiService.getStudentAttendance(token, orgUserId, monthIndex, orgId);
    }

    /**
     * Takes only the body. Whatever identifies the student or feedback is not a separate
     * parameter.
     */
    @Override
    public Observable<BaseResponseModel> submitStudentFeedback(String token, JsonObject data) {
        return apiService.submitStudentFeedback(token, data);
    }

    /**
     * Forwards to ApiService.changeBatchStudentStatus with the token and body.
     */
    @Override
    public Observable<BaseResponseModel> updateStudentBatchStatus(String accessToken, JsonObject studentStatus) {
        return apiService.changeBatchStudentStatus(accessToken, studentStatus);
    }

    @Override
    public Observable<StudentBatchListModel> getStudentBatches(String token, Integer orgId) {
        return apiService.getStudentBatches(token, orgId);
    }

    /**
     * The String id is followed by a boxed type.
     */
    @Override
    public Observable<BaseResponseModel> requestBatchJoin(String token, String id, Integer type) {
        return apiService.requestBatchJoin(token, id, type);
    }

    /**
     * Forwards to ApiService.getStudentBatchOverview with batchCode and the boxed orgId. It yields
     * the same BatchDetailsModel type as getBatchDetails.
     */
    @Override
    public Observable<BatchDetailsModel> getBatchDetailsForStudent(String token, String batchCode, Integer orgId) {
        return apiService.getStudentBatchOverview(token, batchCode, orgId);
    }

    /**
     * itemIndex is an int and id is boxed. Both come after the String type.
     */
    @Override
    public Observable<StudentTestStatsModel> getStudentTestStats(String token, String type, int itemIndex, Integer id) {
        return apiService.getStudentTestStats(token, type, itemIndex, id);
    }

    /**
     * All six arguments reach ApiService.getStudentAnnouncements in the order received, with orgId
     * and studentId as ints and testId boxed.
     */
    @Override
    public Observable<NoticeHistoryModel> getStudentAnnouncements(String token, String name, int orgId, int studentId, String name2, Integer testId) {
        return apiService.getStudentAnnouncements(token, name, orgId, studentId, name2, testId);
    }

    @Override
    public Observable<BatchTestModel> getBatchTestDetails(String token, String name, Integer studentId) {
        return apiService.getBatchTestDetails(token, name, studentId);
    }

    @Override
    public Observable<StudentDashboardModel> getStudentDashboard(String token, Integer studentId) {
        return apiService.getStudentDashboard(token, studentId);
    }

    /**
     * Forwards to ApiService.getStudentDashboardBatch and returns StudentBatchTestModel, while
     * getBatchTestDetails above returns BatchTestModel.
     */
    @Override
    public Observable<StudentBatchTestModel> getStudentBatchTestDetails(String token, String name, Integer studentId) {
        return apiService.getStudentDashboardBatch(token, name, studentId);
    }

    @Override
    public Observable<TestLinkModel> getTestAppearLink(String token, int studentId) {
        return apiService.getTestAppearLink(token, studentId);
    }

    /**
     * The tutor-side resource list. It has the same leading parameters as getStudentResources but
     * no studentId.
     */
    @Override
    public Observable<ResourceItemModel> getBatchResources(String token, String batchCode, String tags, int limit, int offset, String sortBy, String search) {
        return apiService.getBatchResources(token, batchCode, tags, limit, offset, sortBy, search);
    }

    /**
     * The student summary methods take three Strings and a boxed studentId, all forwarded in order
     * to the matching ApiService method.
     */
    @Override
    public Observable<UnpaidSummaryModel> getStudentUnpaidSummary(String token, String name, String name2, String name3, Integer studentId) {
        return apiService.getStudentUnpaidSummary(token, name, name2, name3, studentId);
    }

    @Override
    public Observable<PaidSummaryModel> getStudentPaidSummary(String token, String name, String name2, String name3, Integer studentId) {
        return apiService.getStudentPaidSummary(token, name, name2, name3, studentId);
    }

    @Override
    public Observable<UpcomingSummaryModel> getStudentUpcomingSummary(String token, String name, String name2, String name3, Integer studentId) {
        return apiService.getStudentUpcomingSummary(token, name, name2, name3, studentId);
    }

    /**
     * All eight arguments keep their order: studentId and orgId are ints, and testId is boxed.
     */
    @Override
    public Observable<FeeTransactionModel> getStudentFeeTransactionsList(String token, String name, String name2, int studentId, int orgId, String name3, String name4, Integer testId) {
        return apiService.getStudentFeeTransactionsList(token, name, name2, studentId, orgId, name3, name4, testId);
    }

    /**
     * Reaches ApiService.addStudentParent with its arguments reordered. updateStudentData(t, 7,
     * body) becomes addStudentParent(t, body, 7). This is the only method here that rearranges its
     * arguments.
     */
    @Override
    public Observable<BaseResponseModel> updateStudentData(String token, Integer studentId, JsonObject data) {
        return apiService.addStudentParent(token, data, studentId);
    }

    /**
     * Forwards to ApiService.getTutorStudents. limit, offset, search, ownership and tutorId keep
     * their order.
     */
    @Override
    public Observable<SearchStudentModel> searchStudents(String token, Integer limit, Integer offset, String search, Integer ownership, Integer tutorId) {
        return apiService.getTutorStudents(token, limit, offset, search, ownership, tutorId);
    }

    /**
     * A separate route from addStudentParent: it takes only the body and no student id.
     */
    @Override
    public Observable<BaseResponseModel> addParentStudent(String token, JsonObject data) {
        return apiService.addParentStudent(token, data);
    }

    @Override
    public Observable<YoutubeItemModel> getYoutubeVideos(String token, String name, String name2) {
        return apiService.getYoutubeVideos(token, name, name2);
    }

    @Override
    public Observable<ForceUpdateModel> getForceUpdate(String token, String name, String name2) {
        return apiService.getForceUpdate(token, name, name2);
    }

    /**
     * Forwards to ApiService.getChangemakers with the int studentId and the int year.
     */
    @Override
    public Observable<CounsellingModel> getCounsellingList(String token, int studentId, int year) {
        return apiService.getChangemakers(token, studentId, year);
    }

    @Override
    public Observable<TestInstructionsResponse> getTestInstructions(String token, String name) {
        return apiService.getTestInstructions(token, name);
    }

    /**
     * startTest and evaluateTest both send a body and each return their own response model.
     */
    @Override
    public Observable<TestGetResponse> startTest(String accessToken, JsonObject data) {
        return apiService.startTest(accessToken, data);
    }

    @Override
    public Observable<SubmitTestResponse> evaluateTest(String token, JsonObject testData) {
        return apiService.evaluateTest(token, testData);
    }

    /**
     * Two String arguments follow the token and are forwarded unchanged, yielding a
     * TestSolutionResponse.
     */
    @Override
    public Observable<TestSolutionResponse> getTestSolutions(String token, String name, String name2) {
        return apiService.getTestSolutions(token, name, name2);
    }
}
