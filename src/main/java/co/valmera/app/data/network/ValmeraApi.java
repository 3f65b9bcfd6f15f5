/*
 * Declares the app's server calls as a flat list of methods. Each returns either an RxJava
 * Observable that emits the parsed response model, or a retrofit2 Call that the caller must
 * execute or enqueue itself. Most methods take the access token first and then path or query
 * values, with request bodies passed as Gson JsonObject, or JsonElement for fee structures.
 * Responses are typed models, except a few that return a raw JsonObject for the caller to read by
 * field name.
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

/**
 * The server calls that AppDataManager forwards. Each takes the access token as an argument where
 * the server needs one.
 */
public interface ValmeraApi {

    Observable<BaseResponseModel> registerDevice(String token, JsonObject data);

    /**
     * Returns raw JSON, not a model. The caller reads fields by key, and a renamed key only shows
     * up when that read finds nothing.
     */
    Observable<JsonObject> getUserDetails(String token);

    /**
     * This is a Call, not an Observable: nothing is sent until the caller runs execute() or
     * enqueue(). A Call runs only once, so a retry needs clone().
     */
    Call<BaseResponseModel> addContacts(String token, JsonObject data);

    Observable<BaseResponseModel> unregisterDevice(String token, JsonObject data);

    /**
     * Takes no token. checkUser, generateOtp, retryOtp, registerUser, login, refreshAccessToken
     * and createLead all send only a body.
     */
    Observable<CheckUserModel> checkUser(JsonObject postObject);

    Observable<BaseResponseModel> generateOtp(JsonObject postObject);

    Observable<BaseResponseModel> retryOtp(JsonObject postObject);

    /**
     * registerUser and login both answer with a raw JsonObject, so the caller picks out the fields
     * it needs by key.
     */
    Observable<JsonObject> registerUser(JsonObject postObject);

    Observable<JsonObject> login(JsonObject postObject);

    Observable<BatchListModel> getBatchDetailsList(String token);

    Observable<TotalBatchesModel> getTotalBatches(String token);

    /**
     * Here limit is a String, while most paging limits below are int or Integer.
     */
    Observable<BatchBaseListModel> getTutorBatches(String token, String limit);

    Observable<AuthTokenModel> refreshAccessToken(JsonObject postObject);

    /**
     * Takes the same argument and gives the same result type as refreshAccessToken. As a Call it
     * can run synchronously with execute() on the current thread, which an Observable could only
     * do by blocking.
     */
    Call<AuthTokenModel> refreshAccessTokenCall(JsonObject postObject);

    Observable<ConversationModel> getAllConversations(String token);

    Observable<GetAttendanceModel> getBatchAttendance(String token, String batchId, String date);

    Observable<DateModel> getAttendanceDates(String token, String batchId);

    Observable<BaseResponseModel> markAttendance(String token, String batchId, JsonObject postObject);

    Observable<BaseResponseModel> updateAttendance(String token, String batchId, JsonObject postObject);

    /**
     * Returns a Call of NoticeHistoryModel, the same type that getBatchAnnouncements emits through
     * an Observable.
     */
    Call<NoticeHistoryModel> createAnnouncement(String token, String id, JsonObject postObject);

    /**
     * The order is limit, then offset. getConversationMessages takes offset, then limit, so a
     * swapped pair fetches the wrong page.
     */
    Observable<NoticeHistoryModel> getBatchAnnouncements(String token, String batchId, int limit, int offset, String searchText);

    Observable<BaseResponseModel> deleteAnnouncement(String token, String batchId, int id);

    Observable<BaseResponseModel> updateAnnouncement(String token, String batchId, int id, JsonObject postObject);

    Observable<ChannelNameModel> getChannelName(String token, int topicId);

    Observable<MessageModel> getConversationMessages(String token, String channelId, int offset, int limit);

    /**
     * timestamp is an int, so it cannot exceed 2,147,483,647; whatever unit the server expects
     * must fit that range.
     */
    Observable<MessageModel> getConversationMessagesAfter(String token, String channelId, int timestamp);

    Observable<SendMessageModel> sendMessage(String token, String channelId, JsonObject data);

    /**
     * Unlike sendMessage, this takes no channelId, so any target must travel in the body.
     */
    Observable<BaseResponseModel> sendBroadcast(String token, JsonObject data);

    Observable<ChatContactApiModel> getConversationContacts(String token);

    Observable<BaseResponseModel> markConversationRead(String token, String channelId);

    Observable<BatchDetailsModel> getBatchDetails(String token, String batchId);

    Observable<BaseResponseModel> updateProfile(String token, JsonObject data);

    /**
     * Emits TutorBankDetailsModel, whose getTutorBankDetails() is null when the response has no
     * "data".
     */
    Observable<TutorBankDetailsModel> getPaymentAccounts(String token);

    /**
     * Emits AddStudentErrorModel rather than the plain BaseResponseModel that most updates here
     * use.
     */
    Observable<AddStudentErrorModel> addStudentsToBatch(String token, String batchId, JsonObject data);

    Observable<BaseResponseModel> createLead(JsonObject data);

    Observable<NameIdModel> getCourses(String token, int instituteId);

    Observable<NameIdModel> getSubjects(String token, int instituteId);

    Observable<NameIdModel> createCourse(String token, JsonObject data);

    Observable<NameIdModel> createSubject(String token, JsonObject data);

    /**
     * The argument order is name, then token, the reverse of every other token-taking method here.
     * Both are Strings, so swapping them still compiles.
     */
    Observable<JsonObject> checkBatch(String name, String token);

    Observable<BaseResponseModel> createBatch(String token, JsonObject data);

    /**
     * Every filter after batchCode is boxed or a String, so callers may pass null for any of them,
     * which an int parameter would not allow.
     */
    Observable<StudentListModel> getBatchStudents(String token, String batchCode, Integer isActive, String type, Integer limit, Integer offset, String search);

    Observable<BatchSettingsModel> getBatchSettings(String token, String batchId);

    Observable<BaseResponseModel> addBatchCoowner(String token, String batchId, JsonObject data);

    Observable<BaseResponseModel> removeBatchCoowner(String token, String batchId, JsonObject data);

    Observable<BaseResponseModel> updateBatchPermissions(String token, String batchId, JsonObject data);

    Observable<BaseResponseModel> deleteBatch(String token, String batchId);

    Observable<BaseResponseModel> updateBatchInfo(String token, String batchId, JsonObject data);

    Observable<BaseResponseModel> updateBatchTimings(String token, String batchId, JsonObject data);

    Observable<BaseResponseModel> updateBatchRequests(String token, String batchId, JsonObject data);

    Observable<NameIdModel> getChapters(String token, int instituteId);

    Observable<TopicsModel> getTopics(String token, int instituteId);

    Observable<CreateTestOkModel> createTest(String token, JsonObject data);

    /**
     * instituteId is a String here but an int in getBatchStats, so convert it before passing.
     */
    Observable<BatchTestModel> getBatchTests(String token, String instituteId);

    Observable<BatchStatsModel> getBatchStats(String token, int instituteId);

    Observable<BaseResponseModel> submitTestStats(String token, JsonObject data);

    Observable<BaseResponseModel> updateTestStats(String token, JsonObject data);

    Observable<BaseResponseModel> updateBatchTest(String token, int testId, JsonObject data);

    /**
     * A delete that still takes a JsonObject body along with the int testId.
     */
    Observable<BaseResponseModel> deleteBatchTest(String token, int testId, JsonObject data);

    Observable<TutorDashboardModel> getTutorDashboard(String token);

    Observable<CreditsModel> getCredits(String token, int orgId, int instituteId);

    /**
     * Emits StudentDetailsModel; the details sit in getStudentDetails(), which is null when "data"
     * is absent.
     */
    Observable<StudentDetailsModel> getStudentBatchDetails(String token, int orgId, String studentId);

    Observable<BaseResponseModel> removeStudentFromBatch(String token, int orgId, String studentId);

    Observable<BaseResponseModel> updateStudentDetails(String token, JsonObject data);

    Observable<TimetableEventModel> getTutorEvents(String token, String entityType, Integer orgId);

    Observable<BaseResponseModel> createTutorEvent(String token, JsonObject data);

    Observable<BaseResponseModel> updateTutorEvent(String token, JsonObject data);

    /**
     * Takes only an int eventId, while updateTutorEvent takes the whole event as a body with no id
     * parameter.
     */
    Observable<BaseResponseModel> deleteTutorEvent(String token, int eventId);

    Observable<TutorAttendanceForStudentMonthsModel> getAttendanceMonthsForStudent(String token, String studentId, int orgId);

    Observable<TutorAttendanceModel> getTutorAttendanceMonths(String token, int month, String tutorId, String appType);

    /**
     * studentId comes after the body here, but before the body in updateStudentData, so the two
     * calls are not interchangeable by position.
     */
    Observable<BaseResponseModel> addStudentParent(String token, JsonObject data, int studentId);

    Observable<BaseResponseModel> updateResourceFolder(String token, String batchCode, int folderId, JsonObject data);

    /**
     * Takes the same parameters as getBatchResources plus a trailing Integer studentId, and gives
     * the same ResourceItemModel result, read through getResourceData().
     */
    Observable<ResourceItemModel> getStudentResources(String token, String batchCode, String tags, int limit, int offset, String sortBy, String search, Integer studentId);

    Observable<BaseResponseModel> deleteBatchResource(String token, String batchId, int resourceId);

    Observable<BaseResponseModel> updateBatchResource(String token, String batchId, int resourceId, JsonObject data);

    Observable<BaseResponseModel> addBatchResource(String token, String batchCode, JsonObject data);

    Observable<BaseResponseModel> createFeeRecord(String token, JsonObject data, Integer orgId);

    /**
     * The trailing version is an Integer and may be null, like the version arguments of the other
     * enquiry and fee calls.
     */
    Observable<BaseResponseModel> updateEnquiry(String token, int orgId, JsonObject data, Integer version);

    /**
     * Paging here is offset, then limit, the opposite of getSignUps and getEnquiryHistory.
     */
    Observable<EnquiryListModel> getEnquiries(String token, Integer offset, Integer limit, String searchText, String sortBy, String sortOrder, String groupBy, Integer groupByValue);

    Observable<EnquiryActivityListModel> getEnquiryActivities(String token, int orgId, Integer organisationId);

    Observable<EnquiryHistoryList> getEnquiryHistory(String token, int orgId, Integer limit, Integer offset, Integer status);

    Observable<BaseResponseModel> updateEnquiryOwner(String token, int orgId, JsonObject data, Integer version);

    Observable<BaseResponseModel> updateEnquiryActivity(String token, int orgId, int activityId, JsonObject data, Integer version);

    Observable<BaseResponseModel> deleteEnquiry(String token, int enquiryId, Integer orgId);

    Observable<BaseResponseModel> addEnquiryActivity(String token, int orgId, JsonObject data, Integer version);

    Observable<SignUpsModel> getSignUps(String token, Integer limit, Integer offset, String searchText, Integer version);

    Observable<BaseResponseModel> addEnquiry(String token, JsonObject data, Integer tutorId);

    Observable<BaseResponseModel> addStudentsToBatches(String token, JsonObject data);

    Observable<CreditInfoModel> getCreditInfo(String token);

    Observable<SearchStudentModel> searchParentStudents(String token, JsonObject data);

    Observable<FeeStructureModel> getFeeStructures(String token, Integer orgId, Integer instituteId, Integer version);

    Observable<FeeSettingsModel> getFeeSettings(String token, Integer orgId);

    /**
     * Takes a JsonElement rather than a JsonObject, so the body may be a JsonArray as well as an
     * object. updateFeeStructure does the same.
     */
    Observable<FeeStructurePostModel> createFeeStructure(String token, JsonElement data, Integer version);

    /**
     * getUnpaidSummary, getPaidSummary and getUpcomingSummary take identical arguments and differ
     * only in result type, so the caller chooses the view by choosing the call.
     */
    Observable<UnpaidSummaryModel> getUnpaidSummary(String token, String appType, String id, String type, Integer orgId);

    Observable<PaidSummaryModel> getPaidSummary(String token, String appType, String id, String type, Integer orgId);

    Observable<UpcomingSummaryModel> getUpcomingSummary(String token, String appType, String id, String type, Integer orgId);

    /**
     * appType, id and type are all Strings, and only their order tells them apart. The compiler
     * will not catch a swap.
     */
    Observable<FeeTransactionModel> getFeeTransactions(String token, String appType, String id, int limit, int offset, String type, String searchText, Integer orgId);

    Observable<BaseResponseModel> payFeeTransaction(String token, Integer studentId, JsonObject data);

    Observable<FeeRecordModel> getFeeRecord(String token, int feeRecordId, Integer version);

    Observable<BaseResponseModel> updateFeeRecord(String token, JsonObject data, Integer version);

    Observable<BaseResponseModel> deleteFeeRecord(String token, int feeRecordId, Integer version);

    /**
     * studentId is a primitive int here but an Integer in payFeeTransaction, so null can be passed
     * only there.
     */
    Observable<StudentSummaryModel> getStudentSummary(String token, int studentId, Integer version);

    Observable<FeeTransactionModel> getStudentFeeTransactions(String token, int studentId, String sortBy, Integer version);

    Observable<BaseResponseModel> recordFeePayment(String token, JsonObject data, Integer version);

    /**
     * orgId is an int and orgIdAgain an Integer. Both are passed, and only orgIdAgain may be null.
     */
    Observable<SendReminderModel> sendFeeReminder(String token, int orgId, int version, Integer orgIdAgain);

    Observable<BaseResponseModel> updateFeeSettings(String token, JsonObject data, Integer orgId);

    Observable<BaseResponseModel> updateFeeSettingsTutor(String token, JsonObject data, Integer orgId);

    Observable<BaseResponseModel> deleteFeeStructure(String token, int orgId, Integer feeStructureId);

    Observable<BaseResponseModel> updateFeeStructure(String token, JsonElement data, Integer feeStructureId);

    Observable<BaseResponseModel> deleteVideoFolders(String accessToken, JsonObject updateField);

    Observable<BaseResponseModel> updateUserSettings(String accessToken, JsonObject updateSettings);

    Observable<GetBatchesModel> getBatchesByType(String token, int type);

    Observable<GetBatchesModel> getBatchesForOrg(String token, Integer orgId);

    /**
     * createHomework, editHomework and createFolder return a Call, so they run only when executed
     * or enqueued, unlike the Observable-based getHomeworks and deleteHomework.
     */
    Call<BaseResponseModel> createHomework(String token, JsonObject data);

    Observable<HomeworkModel> getHomeworks(String token, String appType, String id, int type, int studentId, String filterBy, Integer folderId);

    /**
     * tutorId is a String and id an int; type is boxed, so it may be null.
     */
    Observable<HomeworkDetailModel> getHomeworkDetail(String token, String tutorId, int id, Integer type);

    Observable<BaseResponseModel> completeHomework(String token, int id, JsonObject data);

    Observable<BaseResponseModel> deleteHomework(String token, int id);

    Call<BaseResponseModel> editHomework(String token, JsonObject data);

    Call<BaseResponseModel> createFolder(String token, JsonObject data);

    Observable<GetFoldersModel> getFolders(String token, String name, String search, String orderBy, int limit, int offset);

    Observable<NewAddedTagModel> addTags(String token, JsonObject data);

    Observable<BaseResponseModel> updateTags(String token, String referenceId, JsonObject data);

    Observable<NewAddedTagModel> addTagsModel(String token, JsonObject data);

    /**
     * Both filters can be left empty: id is a nullable Integer and referenceId a String.
     */
    Observable<TagsListModel> getTags(String token, Integer id, String referenceId);

    Observable<BaseResponseModel> createVideo(String accessToken, JsonObject folderData);

    Observable<FolderDetailModel> getFolderDetail(String token, int id);

    Observable<BaseResponseModel> addAttachment(String token, JsonObject data);

    /**
     * Has no id parameter, so what to delete travels inside the JsonObject. deleteFolder,
     * deleteVideo and deleteFreeResources work the same way.
     */
    Observable<BaseResponseModel> deleteAttachment(String token, JsonObject data);

    Observable<BaseResponseModel> deleteFolder(String token, JsonObject data);

    Observable<BaseResponseModel> deleteVideo(String token, JsonObject data);

    Observable<BaseResponseModel> updateFolder(String token, int id, JsonObject data);

    /**
     * Also a Call. Unlike createAnnouncement it takes no id, so any target travels in the body.
     */
    Call<BaseResponseModel> createMultipleAnnouncements(String token, JsonObject postObject);

    Observable<BaseResponseModel> deleteFeeCaretaker(String token, int caretakerId);

    Observable<GetCaretakersModel> getFeeCaretakers(String token);

    Observable<GetTutorsModel> getFeeCaretakerTutors(String token);

    Observable<BaseResponseModel> addFeeCaretaker(String token, JsonObject data);

    /**
     * limit, offset and orgId are all boxed, so null is allowed for each of them.
     */
    Observable<DeleteUserApiModel> getDeleteUsersList(String token, Integer limit, Integer offset, String searchText, Integer orgId);

    /**
     * orgUserId is a String, while the caretaker deletes below take an int id.
     */
    Observable<BaseResponseModel> deleteUsers(String token, String orgUserId);

    Observable<GetCaretakersModel> getEnquiryCaretakers(String token);

    Observable<BaseResponseModel> addEnquiryCaretaker(String token, JsonObject data);

    Observable<BaseResponseModel> deleteEnquiryCaretaker(String token, int caretakerId);

    Observable<GetTutorsModel> getEnquiryCaretakerTutors(String token);

    Observable<BaseResponseModel> updateCaretakerSettings(String token, int caretakerId, Integer type, JsonObject data);

    Observable<MultilevelFolderResponse> getMultilevelFolder(String accessToken, String folderParentId);

    Observable<FreeResourceV2ApiModel> getVideoFolderResources(String accessToken, String resRefId);

    Observable<BaseResponseModel> createFreeResourceFolder(String token, JsonObject data);

    Observable<BaseResponseModel> deleteFreeResources(String token, JsonObject data);

    Observable<BaseResponseModel> updateVideoFolder(String accessToken, int folderId, JsonObject folderData);

    /**
     * isTopRes is a String, not a boolean, so the caller supplies its exact text.
     */
    Observable<FreeResourceV2ApiModel> getFreeResourceFolder(String accessToken, String refId, String isTopRes);

    Observable<BaseResponseModel> createResource(String token, String refId, JsonObject postObject);

    Observable<BaseResponseModel> deleteResource(String token, String refId, JsonObject postObject);

    Observable<BaseResponseModel> updateResource(String token, String refId, int resourceId, JsonObject postObject);

    Observable<FreeResourceV2ApiModel> getFreeResources(String accessToken, String refId, String folderId);

    Observable<StudentAttendanceMonthsModel> getStudentAttendanceMonths(String token, String orgUserId, Integer orgId);

    Observable<StudentAttendanceModel> getStudentAttendance(String token, String orgUserId, String monthIndex, Integer orgId);

    Observable<BaseResponseModel> submitStudentFeedback(String token, JsonObject data);

    Observable<BaseResponseModel> updateStudentBatchStatus(String accessToken, JsonObject studentStatus);

    Observable<StudentBatchListModel> getStudentBatches(String token, Integer orgId);

    Observable<BaseResponseModel> requestBatchJoin(String token, String id, Integer type);

    /**
     * Emits the same BatchDetailsModel as getBatchDetails, but looks the batch up by batchCode
     * with an optional Integer orgId.
     */
    Observable<BatchDetailsModel> getBatchDetailsForStudent(String token, String batchCode, Integer orgId);

    Observable<StudentTestStatsModel> getStudentTestStats(String token, String type, int itemIndex, Integer id);

    /**
     * orgId and studentId are ints and testId an Integer; name and name2 are Strings passed in
     * that order.
     */
    Observable<NoticeHistoryModel> getStudentAnnouncements(String token, String name, int orgId, int studentId, String name2, Integer testId);

    Observable<BatchTestModel> getBatchTestDetails(String token, String name, Integer studentId);

    Observable<StudentDashboardModel> getStudentDashboard(String token, Integer studentId);

    Observable<StudentBatchTestModel> getStudentBatchTestDetails(String token, String name, Integer studentId);

    Observable<TestLinkModel> getTestAppearLink(String token, int studentId);

    /**
     * Gives the same result type as getStudentResources. limit and offset are ints, so a page must
     * always be given.
     */
    Observable<ResourceItemModel> getBatchResources(String token, String batchCode, String tags, int limit, int offset, String sortBy, String search);

    /**
     * The three student summary calls share one shape: token, name, name2, name3, then a nullable
     * studentId. getUnpaidSummary and its siblings take appType, id, type and orgId instead.
     */
    Observable<UnpaidSummaryModel> getStudentUnpaidSummary(String token, String name, String name2, String name3, Integer studentId);

    Observable<PaidSummaryModel> getStudentPaidSummary(String token, String name, String name2, String name3, Integer studentId);

    Observable<UpcomingSummaryModel> getStudentUpcomingSummary(String token, String name, String name2, String name3, Integer studentId);

    /**
     * The int studentId and orgId sit between String arguments, so position matters more than
     * usual; testId at the end is nullable.
     */
    Observable<FeeTransactionModel> getStudentFeeTransactionsList(String token, String name, String name2, int studentId, int orgId, String name3, String name4, Integer testId);

    Observable<BaseResponseModel> updateStudentData(String token, Integer studentId, JsonObject data);

    /**
     * ownership and tutorId are boxed and may be null, as are limit and offset.
     */
    Observable<SearchStudentModel> searchStudents(String token, Integer limit, Integer offset, String search, Integer ownership, Integer tutorId);

    Observable<BaseResponseModel> addParentStudent(String token, JsonObject data);

    /**
     * Emits YoutubeItemModel. Any item's snippet, thumbnails or contentDetails may be null if the
     * response lacks that key.
     */
    Observable<YoutubeItemModel> getYoutubeVideos(String token, String name, String name2);

    Observable<ForceUpdateModel> getForceUpdate(String token, String name, String name2);

    Observable<CounsellingModel> getCounsellingList(String token, int studentId, int year);

    Observable<TestInstructionsResponse> getTestInstructions(String token, String name);

    /**
     * startTest and evaluateTest send the test as a JsonObject body and emit typed responses,
     * while getTestSolutions looks up by two Strings.
     */
    Observable<TestGetResponse> startTest(String accessToken, JsonObject data);

    Observable<SubmitTestResponse> evaluateTest(String token, JsonObject testData);

    Observable<TestSolutionResponse> getTestSolutions(String token, String name, String name2);
}
