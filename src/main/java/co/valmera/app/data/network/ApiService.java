/*
 * Declares the app's HTTP API as a Retrofit interface, where each method describes one request and
 * Retrofit generates the code that performs it. Retrofit builds the URL from the annotated path,
 * any fixed query string and the @Path and @Query arguments, attaches @Header values, and
 * serializes the Gson JsonObject or JsonElement body. The configured converter then turns the JSON
 * reply into the declared model, or into a raw JsonObject. Most methods return an RxJava 2
 * Observable, which sends nothing until subscribed, and a few return a Retrofit Call for execute()
 * or enqueue(). Authenticated calls take the token as an x-access-token argument and the
 * test-engine calls take x-cms-access-token; registration, login, user check, OTP, lead and
 * token-refresh calls take neither. The interface keeps no state, so a refreshed token reaches
 * later requests only when callers pass it in again.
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
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Only the token goes out, with no id in the path or query, so whoever the token identifies
     * decides which dashboard comes back.
     */
    @GET("tutors/dashboard")
    Observable<TutorDashboardModel> getTutorDashboard(@Header("x-access-token") String token);

    @GET("students/dashboard")
    Observable<StudentDashboardModel> getStudentDashboard(@Header("x-access-token") String token,
                                                 @Query("studentId") Integer studentId);

    @GET("students/dashboard/batches/{batchCode}")
    Observable<StudentBatchTestModel> getStudentDashboardBatch(@Header("x-access-token") String token,
                                                      @Path("batchCode") String batchCode,
                                                      @Query("studentId") Integer studentId);

    @PATCH("tutor/conversations/{conversationId}")
    Observable<BaseResponseModel> markConversationRead(@Header("x-access-token") String token,
                                              @Path("conversationId") String conversationId);

    /**
     * Posts the same users/refreshAccessToken request as refreshAccessToken below, but as a Call,
     * which can run synchronously with execute() or asynchronously with enqueue() outside any Rx
     * chain. A Call instance may execute only once, so a retry needs clone(). No x-access-token
     * header is declared, so the JSON body is the only credential this request carries.
     */
    @POST("users/refreshAccessToken")
    Call<AuthTokenModel> refreshAccessTokenCall(@Body JsonObject jsonObject);

    /**
     * Observable form of the same refresh request. Being cold, it posts once per subscription, so
     * two subscribers cause two refresh requests and two new AuthTokenModel replies.
     */
    @POST("users/refreshAccessToken")
    Observable<AuthTokenModel> refreshAccessToken(@Body JsonObject jsonObject);

    /**
     * Token-only GET with no paging or filter parameters, so whatever the server returns arrives
     * in a single ChatContactApiModel.
     */
    @GET("conversationContacts")
    Observable<ChatContactApiModel> getConversationContacts(@Header("x-access-token") String token);

    /**
     * Offset paging: limit and offset are primitive ints and are always appended, even when 0. For
     * example, limit 20 and offset 40 give conversations/{id}?limit=20&offset=40, which with pages
     * of 20 is the request for the third page.
     */
    @Headers("Content-Type: application/json")
    @GET("conversations/{conversationId}")
    Observable<MessageModel> getConversationMessages(@Header("x-access-token") String token,
                                            @Path("conversationId") String conversationId,
                                            @Query("limit") int limit,
                                            @Query("offset") int offset);

    /**
     * Same conversations/{conversationId} path and method as getConversationMessages; only the
     * query differs, carrying afterMessageId instead of limit and offset. Because afterMessageId
     * is an int, a value of 0 is still sent as afterMessageId=0.
     */
    @Headers("Content-Type: application/json")
    @GET("conversations/{conversationId}")
    Observable<MessageModel> getConversationMessagesAfter(@Header("x-access-token") String token,
                                                 @Path("conversationId") String conversationId,
                                                 @Query("afterMessageId") int afterMessageId);

    /**
     * The declared Content-Type sits on a GET with no body, so it travels only as a request header
     * and describes no payload.
     */
    @Headers("Content-Type: application/json")
    @GET("conversations/all")
    Observable<ConversationModel> getAllConversations(@Header("x-access-token") String token);

    /**
     * userId is an int path segment, so user 15 gives conversations/users/15. The reply is mapped
     * to ChannelNameModel, not to message data.
     */
    @Headers("Content-Type: application/json")
    @GET("conversations/users/{userId}")
    Observable<ChannelNameModel> getChannelName(@Header("x-access-token") String token,
                                       @Path("userId") int userId);

    /**
     * POSTs to the same conversations/{conversationId} path that the two message getters read, so
     * the HTTP method alone separates sending from fetching. mapData is serialized as the JSON
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST("conversations/{conversationId}")
    Observable<SendMessageModel> sendMessage(@Header("x-access-token") String token,
                                    @Path("conversationId") String conversationId,
                                    @Body JsonObject mapData);


    /**
     * filter is a nullable String query, so passing null requests plain tutors/batches with no
     * filter parameter at all.
     */
    @GET("tutors/batches")
    Observable<BatchBaseListModel> getTutorBatches(@Header("x-access-token") String token,
                                          @Query("filter") String filter);

    /**
     * Takes no filter and targets tutors/batches/details, returning BatchListModel rather than the
     * BatchBaseListModel from getTutorBatches.
     */
    @GET("tutors/batches/details")
    Observable<BatchListModel> getBatchDetailsList(@Header("x-access-token") String token);

    /**
     * The v2 prefix makes this a separate endpoint from getBatchDetailsList even though both paths
     * end in batches/details, and the reply maps to TotalBatchesModel.
     */
    @GET("v2/batches/details")
    Observable<TotalBatchesModel> getTotalBatches(@Header("x-access-token") String token);

    /**
     * Token plus JSON body only, with no batch code in the path, so any targeting of recipients
     * has to travel inside mapData.
     */
    @Headers("Content-Type: application/json")
    @POST("tutor/broadcast")
    Observable<BaseResponseModel> sendBroadcast(@Header("x-access-token") String token,
                                       @Body JsonObject mapData);

    @HTTP(method = "DELETE", path = "users/devices", hasBody = true)
    @Headers("Content-Type: application/json")
    Observable<BaseResponseModel> unregisterDevice(@Header("x-access-token") String accessToken, @Body JsonObject jsonBody);

    /**
     * POST on the users/devices path that unregisterDevice deletes from. The device details travel
     * only in the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("users/devices")
    Observable<BaseResponseModel> registerDevice(@Header("x-access-token") String accessToken, @Body JsonObject jsonBody);

    @Headers("Content-Type: application/json")
    @POST("students/batches/{batchCode}/requests")
    Observable<BaseResponseModel> requestBatchJoin(@Header("x-access-token") String accessToken,
                                          @Path("batchCode") String batchCode,
                                          @Query("studentId") Integer studentId);

    @POST("v2/batches/{batchCode}/study-material")
    Observable<BaseResponseModel> addStudyMaterial(@Header("x-access-token") String accessToken,
                                          @Path("batchCode") String batchCode,
                                          @Body JsonObject jsonBody);

    /**
     * Older, non-v2 resource route on the same batch, with an explicit JSON content type. Updates
     * and deletes of these items go through the {videoId} routes that follow.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/resources")
    Observable<BaseResponseModel> addBatchResource(@Header("x-access-token") String accessToken,
                                          @Path("batchCode") String batchCode,
                                          @Body JsonObject jsonBody);

    /**
     * Both path segments are filled by name, so batchCode "AB12" with videoId 9 gives
     * batches/AB12/resources/9. The int videoId is always present in the path.
     */
    @PATCH("batches/{batchCode}/resources/{videoId}")
    Observable<BaseResponseModel> updateBatchResource(@Header("x-access-token") String accessToken,
                                          @Path("batchCode") String batchCode,
                                             @Path("videoId") int videoId,
                                          @Body JsonObject jsonBody);

    @DELETE("batches/{batchCode}/resources/{videoId}")
    Observable<BaseResponseModel> deleteBatchResource(@Header("x-access-token") String accessToken,
                                             @Path("batchCode") String batchCode,
                                             @Path("videoId") int videoId);


    // ---------------------- Sign up api's ----------------------- //
    @Headers("Content-Type: application/json")
    @POST("users/register")
    Observable<JsonObject> registerUser(@Body JsonObject jsonBody);

    /**
     * Unauthenticated, like the other sign-up calls, so no token header is declared. Unlike
     * registerUser, which returns a raw JsonObject, the reply maps to CheckUserModel.
     */
    @Headers("Content-Type: application/json")
    @POST("users/check")
    Observable<CheckUserModel> checkUser(@Body JsonObject jsonBody);

    /**
     * Sent without a token; the JSON body is the only input, and the reply is the generic
     * BaseResponseModel.
     */
    @Headers("Content-Type: application/json")
    @POST("otp/generate")
    Observable<BaseResponseModel> generateOtp(@Body JsonObject jsonBody);

    /**
     * Separate otp/retry path from otp/generate, also tokenless, with the same BaseResponseModel
     * reply type.
     */
    @Headers("Content-Type: application/json")
    @POST("otp/retry")
    Observable<BaseResponseModel> retryOtp(@Body JsonObject jsonBody);
    // ---------------------- Login api's ----------------------- //
    @Headers("Content-Type: application/json")
    @POST("users/login")
    Observable<JsonObject> login(@Body JsonObject jsonBody);
    // ---------------------- updateProfile api's ----------------------- //
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    Observable<BaseResponseModel> updateProfile(@Header("x-access-token") String token, @Body JsonObject jsonBody);
    // ---------------------- Get Courses api's ----------------------- //
    @GET("tutors/courses")
    @Headers("Content-Type: application/json")
    Observable<NameIdModel> getCourses(@Header("x-access-token") String token, @Query("categoryId") int categoryId);

    /**
     * POSTs to the same tutors/courses path that getCourses reads. The getter filters by an int
     * categoryId that is always sent, while this create call sends only the body.
     */
    @POST("tutors/courses")
    @Headers("Content-Type: application/json")
    Observable<NameIdModel> createCourse(@Header("x-access-token") String token,
                                @Body JsonObject jsonBody);
    // ---------------------- Get Subjects api's ----------------------- //
    @GET("tutors/subjects")
    @Headers("Content-Type: application/json")
    Observable<NameIdModel> getSubjects(@Header("x-access-token") String token, @Query("courseId") int courseId);

    /**
     * POST counterpart of getSubjects on tutors/subjects. The getter's courseId is an int and is
     * always appended, even when 0.
     */
    @POST("tutors/subjects")
    @Headers("Content-Type: application/json")
    Observable<NameIdModel> createSubject(@Header("x-access-token") String token,
                                @Body JsonObject jsonBody);

    // ---------------------- Get topics api's ----------------------- //
    @GET("tests/chapters/{chapterId}")
    @Headers("Content-Type: application/json")
    Observable<TopicsModel> getTopics(@Header("x-access-token") String token,
                                     @Path("chapterId") int chapterId);
    // ---------------------- Get chapters api's ----------------------- //
    @GET("tutors/chapters")
    @Headers("Content-Type: application/json")
    Observable<NameIdModel> getChapters(@Header("x-access-token") String token,
                               @Query("subjectId") int subjectId);
    // ---------------------- Create batch api's ----------------------- //
    @POST("batches")
    @Headers("Content-Type: application/json")
    Observable<BaseResponseModel> createBatch(@Header("x-access-token") String token,
                                     @Body JsonObject jsonBody);

    /**
     * Batch edits are split across separate PATCH routes (info, timings, permissions, requests),
     * so changing both info and timings takes two requests, each with its own body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/info")
    Observable<BaseResponseModel> updateBatchInfo(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode,
                                         @Body JsonObject jsonBody);

    /**
     * PATCH on the timings sub-path; only the batch code in the path links it to the batch edited
     * by updateBatchInfo.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/timings")
    Observable<BaseResponseModel> updateBatchTimings(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode,
                                            @Body JsonObject jsonBody);

    /**
     * Read side of batch settings; the Content-Type header goes out on a bodiless GET.
     */
    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    Observable<BatchSettingsModel> getBatchSettings(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode);

    /**
     * PATCH on the permissions sub-path of the same batch; getBatchSettings above is the matching
     * read.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/permissions")
    Observable<BaseResponseModel> updateBatchPermissions(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode,
                                                @Body JsonObject jsonBody);

    /**
     * PATCH on batches/{batchCode}/requests, while requestBatchJoin POSTs to
     * students/batches/{batchCode}/requests, a different prefix. The two are separate paths, not
     * two methods on one resource.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/requests")
    Observable<BaseResponseModel> updateBatchRequests(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode,
                                             @Body JsonObject jsonBody);

    /**
     * Tutor-side details GET with no studentId. getStudentBatchOverview below maps its reply into
     * the same BatchDetailsModel from a students/ path.
     */
    @GET("batches/{batchCode}/details")
    Observable<BatchDetailsModel> getBatchDetails(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode);

    /**
     * Same reply model as getBatchDetails but from students/batches/{batchCode}/details. A null
     * studentId leaves the query off, for example students/batches/AB12/details.
     */
    @GET("students/batches/{batchCode}/details")
    Observable<BatchDetailsModel> getStudentBatchOverview(@Header("x-access-token") String accessToken,
                                                 @Path("batchCode") String batchCode,
                                                 @Query("studentId") Integer studentId);

    // ---------------------- Get tests list api's ----------------------- //
    @GET("tests/batches/{batchCode}")
    @Headers("Content-Type: application/json")
    Observable<BatchTestModel> getBatchTests(@Header("x-access-token") String token,
                                            @Path("batchCode") String batchCode);

        /**
         * Returns the same BatchTestModel as getBatchTests above, but from the student-side
         * tests/details route with an optional studentId query.
         */
        @GET("students/batches/{batchCode}/tests/details")
        @Headers("Content-Type: application/json")
        Observable<BatchTestModel> getBatchTestDetails(@Header("x-access-token") String token,
                                              @Path("batchCode") String batchCode,
                                              @Query("studentId") Integer studentId);
    // ---------------------- Create test api's -----------------------//
    @Headers("Content-Type: application/json")
    @POST("tests")
    Observable<CreateTestOkModel> createTest(@Header("x-access-token") String token,
                                            @Body JsonObject jsonBody);

    /**
     * POST creates on tests/stats, while updateTestStats PATCHes tests/stats/update, a path with
     * an extra segment rather than the same path with another method.
     */
    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    Observable<BaseResponseModel> submitTestStats(@Header("x-access-token") String token,
                                            @Body JsonObject jsonBody);
    /**
     * Any identifiers of the stats being updated travel only in the JSON body, since the path
     * holds none.
     */
    @Headers("Content-Type: application/json")
    @PATCH("tests/stats/update")
    Observable<BaseResponseModel> updateTestStats(@Header("x-access-token") String token,
                                         @Body JsonObject jsonBody);

    // ---------------------- Get test api's -----------------------//
    @GET("tests/stats/{batchTestId}")
    @Headers("Content-Type: application/json")
    Observable<BatchStatsModel> getBatchStats(@Header("x-access-token") String token,
                                           @Path("batchTestId") int batchTestId);

    /**
     * markAttendance (POST) and updateAttendance (PATCH) share the non-v2
     * batches/{batchCode}/attendance path and differ only in HTTP method. Reads go to the v2 route
     * in getBatchAttendance.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/attendance")
    Observable<BaseResponseModel> markAttendance(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode,
                                        @Body JsonObject jsonBody);

    /**
     * Same path as markAttendance with PATCH instead of POST, so sending the wrong method targets
     * the other operation on that path.
     */
    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/attendance")
    Observable<BaseResponseModel> updateAttendance(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode,
                                        @Body JsonObject jsonBody);


    /**
     * Every query here is boxed or a String, so any can be omitted with null, and Retrofit appends
     * the rest in declaration order. For example, isActive 1, type null, limit 20, offset 0 and
     * search null give v2/batches/AB12/students?isActive=1&limit=20&offset=0.
     */
    @GET("v2/batches/{batchCode}/students")
    @Headers("Content-Type: application/json")
    Observable<StudentListModel> getBatchStudents(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode,
                                         @Query("isActive") Integer isActive, @Query("type") String type,
                                         @Query("limit") Integer limit, @Query("offset") Integer offset, @Query("search") String search);


    /**
     * date is passed through as a String with no formatting here, so the caller must build
     * whatever form the server expects. A null studentId drops that parameter.
     */
    @GET("events")
    @Headers("Content-Type: application/json")
    Observable<TimetableEventModel> getTimetableEvents(@Header("x-access-token") String accessToken, @Query("date") String date, @Query("studentId") Integer studentId);

    /**
     * Returns the dates that carry attendance for one batch, as DateModel; the only inputs are the
     * token and the batch code.
     */
    @GET("batches/{batchCode}/attendanceDates")
    @Headers("Content-Type: application/json")
    Observable<DateModel> getAttendanceDates(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode);

    /**
     * v2 read of one day's attendance; the date String goes into the query unchanged, and a null
     * date leaves the parameter out.
     */
    @GET("v2/batches/{batchCode}/attendance")
    @Headers("Content-Type: application/json")
    Observable<GetAttendanceModel> getBatchAttendance(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode,
                                             @Query("date") String date);

    /**
     * Returns JsonObject rather than a model class.
     */
    @GET("batches/{batchCode}/check")
    @Headers("Content-Type: application/json")
    Observable<JsonObject> checkBatch(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode);


    /**
     * POST adds co-owners with the details in the body; removeBatchCoowner below uses the same
     * path with a DELETE.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/coowners")
    Observable<BaseResponseModel> addBatchCoowner(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode,
                                         @Body JsonObject jsonBody);

    @HTTP(method = "DELETE", path = "batches/{batchCode}/coowners", hasBody = true)
    @Headers("Content-Type: application/json")
    Observable<BaseResponseModel> removeBatchCoowner(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode,
                                            @Body JsonObject jsonBody);


    /**
     * Path segments are bound by name: studentId 42 and batchCode "AB12" give
     * students/42/batches/AB12/details.
     */
    @GET("students/{studentId}/batches/{batchCode}/details")
    Observable<StudentDetailsModel> getStudentBatchDetails(@Header("x-access-token") String accessToken,
                                                          @Path("studentId") int studentId,
                                                          @Path("batchCode") String batchCode);

    /**
     * No batch code in the path; the set of students and batches goes entirely in the body, unlike
     * addStudentsToBatch, which names one batch in the path.
     */
    @POST("batches/students/multiple")
    Observable<BaseResponseModel> addStudentsToBatches(@Header("x-access-token") String accessToken,
                                              @Body JsonObject jsonBody);

    /**
     * A DELETE with no body, so the declared Content-Type describes no payload and the batch code
     * is the only target.
     */
    @DELETE("batches/{batchCode}")
    @Headers("Content-Type: application/json")
    Observable<BaseResponseModel> deleteBatch(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode);

    /**
     * Parameters bind by name, not by position, so the method's order (studentId, batchCode) does
     * not matter. studentId 42 and batchCode "AB12" still give students/batches/AB12/42.
     */
    @DELETE("students/batches/{batchCode}/{studentId}")
    Observable<BaseResponseModel> removeStudentFromBatch(@Header("x-access-token") String accessToken,
                                                @Path("studentId") int studentId,
                                                @Path("batchCode") String batchCode);

    /**
     * No ids in the path: which students and which status both travel in the JSON body.
     */
    @PATCH("v2/batches/student/changeStatus")
    Observable<BaseResponseModel> changeBatchStudentStatus(@Header("x-access-token") String accessToken,
                                                  @Body JsonObject jsonBody);

    /**
     * A null studentId requests plain students/batches; a value appends ?studentId=.
     */
    @GET("students/batches")
    Observable<StudentBatchListModel> getStudentBatches(@Header("x-access-token") String accessToken,
                                               @Query("studentId") Integer studentId);

    /**
     * Unlike most writes, the reply maps to AddStudentErrorModel instead of BaseResponseModel, so
     * per-student problems come back in that model.
     */
    @POST("batches/{batchCode}/students")
    Observable<AddStudentErrorModel> addStudentsToBatch(@Header("x-access-token") String accessToken, @Path("batchCode") String batchCode,
                                               @Body JsonObject jsonBody);

    /**
     * Returns a Call, so the caller runs it with execute() or enqueue(), once per Call instance.
     * The target batches are in the body, since the v2 multiple route has no batch code.
     */
    @POST("v2/batches/announcements/multiple")
    Call<BaseResponseModel> createMultipleAnnouncements(@Header("x-access-token") String accessToken,
                                                        @Body JsonObject jsonBody);

    /**
     * Also a Call, and the reply maps to NoticeHistoryModel, the same model that the announcement
     * list getters return.
     */
    @POST("batches/{batchCode}/announcements")
    Call<NoticeHistoryModel> createAnnouncement(@Header("x-access-token") String accessToken,
                                                @Path("batchCode") String batchCode,
                                                @Body JsonObject jsonBody);

    /**
     * limit and offset are ints and always sent, while a null search is dropped. For example,
     * limit 10, offset 20 and search null give batches/AB12/announcements?limit=10&offset=20.
     */
    @GET("batches/{batchCode}/announcements")
    Observable<NoticeHistoryModel> getBatchAnnouncements(@Header("x-access-token") String accessToken,
                                                   @Path("batchCode") String batchCode,
                                                   @Query("limit") int limit,
                                                   @Query("offset") int offset,
                                                   @Query("search") String search);


    /**
     * The batch code follows students/ directly, with no batches/ segment, unlike the other
     * student routes. A null studentId or search leaves that parameter out.
     */
    @GET("students/{batchCode}/announcements")
    Observable<NoticeHistoryModel> getStudentAnnouncements(@Header("x-access-token") String accessToken,
                                                  @Path("batchCode") String batchCode,
                                                  @Query("limit") int limit,
                                                  @Query("offset") int offset,
                                                  @Query("search") String search,
                                                  @Query("studentId") Integer studentId);

    /**
     * DELETE with the batch code and the int announcementId in the path; no body.
     */
    @DELETE("batches/{batchCode}/announcements/{announcementId}")
    Observable<BaseResponseModel> deleteAnnouncement(@Header("x-access-token") String accessToken,
                                                        @Path("batchCode") String batchCode,
                                                        @Path("announcementId") int announcementId);

    /**
     * Same path as deleteAnnouncement, with PATCH and a JSON body holding the changes.
     */
    @PATCH("batches/{batchCode}/announcements/{announcementId}")
    Observable<BaseResponseModel> updateAnnouncement(@Header("x-access-token") String accessToken,
                                                        @Path("batchCode") String batchCode,
                                                        @Path("announcementId") int announcementId,
                                                        @Body JsonObject jsonBody);

    /**
     * Same v2/tutors/batches path as getBatchesOfTutor, but this one always sends
     * manageAnnouncements because it is an int.
     */
    @GET("v2/tutors/batches")
    Observable<GetBatchesModel> getBatchesForAnnouncements(@Header("x-access-token") String accessToken,
                                                  @Query("manageAnnouncements") int manageAnnouncements);

    /**
     * tutorId is an Integer, so passing null sends bare v2/tutors/batches, a different query from
     * the one getBatchesForAnnouncements sends.
     */
    @GET("v2/tutors/batches")
    Observable<GetBatchesModel> getBatchesOfTutor(@Header("x-access-token") String accessToken,
                                         @Query("tutorId") Integer tutorId);

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path in the
     * base URL, while credits below resolves under it. With a base path of /api/, these become
     * /credits/info and /api/credits. The same applies to every path here that starts with a
     * slash.
     */
    @GET("/credits/info")
    Observable<CreditInfoModel> getCreditInfo(@Header("x-access-token") String token);

    /**
     * Offset paging with primitive ints, so both limit and offset are always sent, even for the
     * first page (offset 0).
     */
    @GET("credits")
    Observable<CreditsModel> getCredits(@Header("x-access-token") String token,
                               @Query("limit") int limit,
                               @Query("offset") int offset);

    /**
     * Same int paging pattern as getCredits, so limit 10 and offset 10 request the second block of
     * ten.
     */
    @GET("v2/changemakers")
    Observable<CounsellingModel> getChangemakers(@Header("x-access-token") String token,
                                        @Query("limit") int limit,
                                        @Query("offset") int offset);

    /**
     * PATCH addressed by batch code and an int folderId in the path, with the changes in the body.
     */
    @PATCH("v2/resources/{batchCode}/{folderId}")
    Observable<BaseResponseModel> updateResourceFolder(@Header("x-access-token") String token,
                                                       @Path("batchCode") String batchCode,
                                                       @Path("folderId") int folderId,
                                                       @Body JsonObject jsonBody);

    @POST("v2/folders")
    Call<BaseResponseModel> createFolder(@Header("x-access-token") String accessToken,
                                     @Body JsonObject body);

    /**
     * Call-based POST; each Call instance runs once, so sending the same contacts again needs a
     * clone() or a new call.
     */
    @Headers("Content-Type: application/json")
    @POST("users/contacts")
    Call<BaseResponseModel> addContacts(@Header("x-access-token") String accessToken,
                                        @Body JsonObject jsonBody);

    /**
     * Call-based like editHomework; the batch and homework details go only in the body, since the
     * path holds no ids.
     */
    @POST("v2/homeworks")
    Call<BaseResponseModel> createHomework(@Header("x-access-token") String accessToken,
                                           @Body JsonObject body);

    /**
     * Two path segments and an optional studentId: batchCode "AB12", homeworkId 3 and studentId
     * null give v2/homeworks/AB12/3.
     */
    @GET("v2/homeworks/{batchCode}/{homeworkId}")
    Observable<HomeworkDetailModel> getHomeworkDetail(@Header("x-access-token") String accessToken,
                                                          @Path("batchCode") String batchCode,
                                                          @Path("homeworkId") int homeworkId,
                                                          @Query("studentId") Integer studentId);

    /**
     * The Java parameter parentFolderId fills the {folderId} segment, because binding follows the
     * annotation name. Being a String, it is URL-encoded but not converted.
     */
    @GET("v2/folder/{folderId}")
    Observable<MultilevelFolderResponse> getMultilevelFolder(@Header("x-access-token") String accessToken,
                                                    @Path("folderId") String parentFolderId);

    /**
     * Both ids are Strings and go into the path encoded, so batchId "B1" with parentFolderId "F9"
     * give v2/resources/B1/F9.
     */
    @GET("v2/resources/{batchId}/{parentFolderId}")
    Observable<FreeResourceV2ApiModel> getFreeResourceFolder(@Header("x-access-token") String accessToken,
                                                    @Path("batchId") String batchId,
                                                    @Path("parentFolderId") String parentFolderId);

    /**
     * Student-side form of getFreeResourceFolder, with a v2/students/resources prefix and the same
     * FreeResourceV2ApiModel reply.
     */
    @GET("v2/students/resources/{batchCode}/{parentFolderId}")
    Observable<FreeResourceV2ApiModel> getStudentResourceFolder(@Header("x-access-token") String token,
                                                       @Path("batchCode") String batchCode,
                                                       @Path("parentFolderId") String parentFolderId);

    /**
     * The first String fills the tags query whatever its Java name, and all three Strings are
     * dropped when null while limit and offset are always sent. For example, null tags, search
     * "alg", null sortBy, limit 10 and offset 0 give v2/folders?search=alg&limit=10&offset=0.
     */
    @GET("v2/folders")
    Observable<GetFoldersModel> getFolders(@Header("x-access-token") String token,
                                  @Query("tags") String isDefault,
                                  @Query("search") String searchKeyword,
                                  @Query("sortBy") String sortString,
                                  @Query("limit") int limit,
                                  @Query("offset") int offset);

    /**
     * PATCH on a single folder by int id; the plural v2/folders route is also used by getFolders
     * and deleteFolder.
     */
    @PATCH("v2/folders/{folderId}")
    Observable<BaseResponseModel> updateFolder(@Header("x-access-token") String token,
                                                   @Path("folderId") int folderId,
                                                   @Body JsonObject jsonBody);

    /**
     * default is an Integer and batchCode a String, so either can be left off with null, and
     * passing both nulls requests bare v2/tags.
     */
    @GET("v2/tags")
    Observable<TagsListModel> getTags(@Header("x-access-token") String token,
                             @Query("default") Integer isDefault,
                             @Query("batchCode") String batchCode);

    /**
     * POST creates under v2/resources/{batchCode}, the same path deleteResource later sends a
     * DELETE with body to.
     */
    @POST("v2/resources/{batchCode}")
    Observable<BaseResponseModel> createResource(@Header("x-access-token") String accessToken,
                                        @Path("batchCode") String batchCode,
                                        @Body JsonObject jsonBody);

    /**
     * Query order follows the parameters: tags, limit, offset, sortBy, search. Null Strings drop
     * out, so only limit=…&offset=… remain when all three are null.
     */
    @GET("v2/batches/{batchCode}/resources")
    Observable<ResourceItemModel> getBatchResources(@Header("x-access-token") String accessToken,
                                           @Path("batchCode") String batchCode,
                                           @Query("tags") String tags,
                                           @Query("limit") int limit,
                                           @Query("offset") int offset,
                                           @Query("sortBy") String sortBy,
                                             @Query("search") String searchText);

    /**
     * Same query shape as getBatchResources plus an optional studentId, on the
     * v2/students/{batchCode}/resources path.
     */
    @GET("v2/students/{batchCode}/resources")
    Observable<ResourceItemModel> getStudentResources(@Header("x-access-token") String token,
                                            @Path("batchCode") String batchCode,
                                            @Query("tags") String tags,
                                            @Query("limit") int limit,
                                            @Query("offset") int offset,
                                            @Query("sortBy") String sortBy,
                                            @Query("search") String searchText,
                                             @Query("studentId") Integer studentId);

    /**
     * An absolute URL replaces the base URL, so this request goes to the YouTube Data API videos
     * endpoint instead of the app backend. No token header is declared; the API key travels as the
     * key query parameter, and ids and part are sent as single String values.
     */
    @GET("https://www.googleapis.com/youtube/v3/videos")
    Observable<YoutubeItemModel> getYoutubeVideos(@Query("id") String ids,
                                           @Query("key") String apiKey,
                                           @Query("part") String part);

    /**
     * The reply maps to NewAddedTagModel, so the created tags come back in a model of their own
     * rather than a generic status.
     */
    @POST("v2/tags")
    Observable<NewAddedTagModel> addTags(@Header("x-access-token") String token,
                                @Body JsonObject jsonBody);

    /**
     * POST adds attachments described in the body; deleteAttachment sends a DELETE with body to
     * the same v2/attachments path.
     */
    @POST("v2/attachments")
    Observable<BaseResponseModel> addAttachment(@Header("x-access-token") String token,
                                       @Body JsonObject jsonBody);

    @HTTP(method = "DELETE", path = "v2/attachments", hasBody = true)
    Observable<BaseResponseModel> deleteAttachment(@Header("x-access-token") String token,
                                       @Body JsonObject jsonBody);

    /**
     * Same v2/resources/{batchCode} path as createResource; the items to delete go in the JSON
     * body.
     */
    @HTTP(method = "DELETE", path = "v2/resources/{batchCode}", hasBody = true)
    @Headers("Content-Type: application/json")
    Observable<BaseResponseModel> deleteResource(@Header("x-access-token") String accessToken,
                                           @Path("batchCode") String batchCode,
                                           @Body JsonObject jsonBody);

    /**
     * Folder ids go in the body, since the DELETE targets the collection path v2/folders rather
     * than a single folder.
     */
    @HTTP(method = "DELETE", path = "v2/folders", hasBody = true)
    Observable<BaseResponseModel> deleteFolder(@Header("x-access-token") String token,
                                       @Body JsonObject jsonBody);

    /**
     * Video folders use their own v2/videos routes, separate from the v2/folders and v2/resources
     * routes above.
     */
    @POST("v2/videos/folders")
    Observable<BaseResponseModel> createVideoFolder(@Header("x-access-token") String token,
                                           @Body JsonObject jsonBody);

    /**
     * The read path is singular (v2/videos/folder/{id}), while create, update and delete use the
     * plural folders.
     */
    @GET("v2/videos/folder/{parentFolderId}")
    Observable<FreeResourceV2ApiModel> getVideoFolder(@Header("x-access-token") String token,
                                             @Path("parentFolderId") String parentFolderId);

    /**
     * PATCH by int folderId in the path, with the new values in the body.
     */
    @PATCH("v2/videos/folders/{folderId}")
    Observable<BaseResponseModel> updateVideoFolder(@Header("x-access-token") String token,
                                           @Path("folderId") int folderId,
                                           @Body JsonObject jsonBody);

    /**
     * POSTs to v2/videos; deleteVideo below sends a DELETE with body to the same path.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/videos")
    Observable<BaseResponseModel> createVideo(@Header("x-access-token") String token,
                                       @Body JsonObject jsonBody);

    /**
     * DELETE with body on the plural collection path, so the folders to remove are listed in the
     * body.
     */
    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "v2/videos/folders", hasBody = true)
    Observable<BaseResponseModel> deleteVideoFolders(@Header("x-access-token") String token,
                                            @Body JsonObject jsonBody);

    /**
     * Same v2/videos path as createVideo, using DELETE with the targets in the body.
     */
    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "v2/videos", hasBody = true)
    Observable<BaseResponseModel> deleteVideo(@Header("x-access-token") String token,
                                          @Body JsonObject jsonBody);

    /**
     * The int parameter named homeworkId fills the {folderId} segment; binding by annotation name
     * means the value simply lands in that slot.
     */
    @GET("v2/attachments/{folderId}")
    Observable<FolderDetailModel> getFolderDetail(@Header("x-access-token") String accessToken,
                                         @Path("folderId") int homeworkId);

    /**
     * A Call, and the homework being edited is identified inside the body because the path has no
     * id.
     */
    @PATCH("v2/homeworks/edit")
    Call<BaseResponseModel> editHomework(@Header("x-access-token") String accessToken,
                                         @Body JsonObject body);

    /**
     * Plain DELETE by int id, with no body and no batch code.
     */
    @DELETE("v2/homeworks/{homeworkId}")
    Observable<BaseResponseModel> deleteHomework(@Header("x-access-token") String accessToken,
                                           @Path("homeworkId") int homeworkId);

    /**
     * PATCH by homework id with a body, so both the path id and the JSON are needed.
     */
    @PATCH("v2/homeworks/complete/{homeworkId}")
    Observable<BaseResponseModel> completeHomework(@Header("x-access-token") String accessToken,
                                          @Path("homeworkId") int homeworkId,
                                          @Body JsonObject body);

    /**
     * month, search and studentId can each be omitted with null, while limit and offset are always
     * sent. For example, month null, limit 10, offset 0, search null and studentId 42 give
     * v2/homeworks/AB12?limit=10&offset=0&studentId=42.
     */
    @GET("v2/homeworks/{batchCode}")
    Observable<HomeworkModel> getHomeworks(@Header("x-access-token") String accessToken,
                                  @Path("batchCode") String batchCode,
                                  @Query("month") String month,
                                  @Query("limit") int limit,
                                  @Query("offset") int offset,
                                  @Query("search") String searchText,
                                  @Query("studentId") Integer studentId);

    /**
     * month is a String passed unchanged, and a null month or studentId drops that parameter.
     */
    @GET("students/attendance/batches/{batchCode}")
    Observable<StudentAttendanceModel> getStudentAttendance(@Header("x-access-token") String accessToken,
                                                   @Path("batchCode") String batchCode,
                                                   @Query("month") String month,
                                                   @Query("studentId") Integer studentId);

    /**
     * Path segments bind by name despite the parameter order: studentId 42, batchCode "AB12" and
     * month null give batches/AB12/attendance/students/42/months.
     */
    @GET("batches/{batchCode}/attendance/students/{studentId}/months")
    Observable<TutorAttendanceModel> getTutorAttendanceMonths(@Header("x-access-token") String accessToken,
                                                     @Path("studentId") int studentId,
                                                     @Path("batchCode") String batchCode,
                                                     @Query("month") String month);

    /**
     * Here studentId is a primitive int query, so it is always sent, unlike the nullable studentId
     * used elsewhere.
     */
    @GET("batches/{batchCode}/attendance/months")
    Observable<TutorAttendanceForStudentMonthsModel> getAttendanceMonthsForStudent(@Header("x-access-token") String accessToken,
                                                     @Path("batchCode") String batchCode,
                                                     @Query("studentId") int studentId);

    /**
     * Student-side months list; a null studentId leaves the query off.
     */
    @GET("students/attendance/batches/{batchCode}/months")
    Observable<StudentAttendanceMonthsModel> getStudentAttendanceMonths(@Header("x-access-token") String accessToken,
                                                               @Path("batchCode") String batchCode,
                                                               @Query("studentId") Integer studentId);


    // ---------------------fee api's --------------------------//
    @POST("students/fees/transactions/pay?type=1")
    Observable<BaseResponseModel> payFeeTransaction(@Header("x-access-token") String accessToken,
                                           @Query("studentId") Integer studentId,
                                           @Body JsonObject jsonBody);

    @Headers("Content-Type: application/json")
    @POST("tutors/students/{studentId}/parents")
    Observable<BaseResponseModel> addStudentParent(@Header("x-access-token") String accessToken,
                                          @Body JsonObject jsonBody,
                                          @Path("studentId") int studentId);

    /**
     * Feedback goes entirely in the body, with no student or batch id in the path.
     */
    @POST("v2/students/feedbacks")
    Observable<BaseResponseModel> submitStudentFeedback(@Header("x-access-token") String accessToken,
                                               @Body JsonObject jsonBody);


    /**
     * The fixed type=upcoming stays in the URL, and the dynamic queries are appended after it. For
     * example, search null, startDate S, endDate null and studentId 42 give
     * students/fees/summary?type=upcoming&startDate=S&studentId=42.
     */
    @GET("students/fees/summary?type=upcoming")
    Observable<UpcomingSummaryModel> getStudentUpcomingSummary(@Header("x-access-token") String accessToken,
                                                      @Query("search") String search,
                                                      @Query("startDate") String startDate,
                                                      @Query("endDate") String endDate,
                                                      @Query("studentId") Integer studentId);

    /**
     * Same pattern with the fixed type=unpaid; only non-null filters are appended.
     */
    @GET("students/fees/summary?type=unpaid")
    Observable<UnpaidSummaryModel> getStudentUnpaidSummary(@Header("x-access-token") String accessToken,
                                                  @Query("search") String search,
                                                  @Query("startDate") String startDate,
                                                  @Query("endDate") String endDate,
                                                  @Query("studentId") Integer studentId);

    /**
     * Same pattern with the fixed type=paid, mapped to PaidSummaryModel.
     */
    @GET("students/fees/summary?type=paid")
    Observable<PaidSummaryModel> getStudentPaidSummary(@Header("x-access-token") String accessToken,
                                              @Query("search") String search,
                                              @Query("startDate") String startDate,
                                              @Query("endDate") String endDate,
                                              @Query("studentId") Integer studentId);


    /**
     * Token-only GET; the reply maps to TutorBankDetailsModel.
     */
    @GET("payments/accounts")
    Observable<TutorBankDetailsModel> getPaymentAccounts(@Header("x-access-token") String accessToken);

    /**
     * Unlike the summary getters, type is a dynamic String query here; limit and offset are always
     * sent and the other filters drop when null.
     */
    @GET("students/fees/transactions")
    Observable<FeeTransactionModel> getStudentFeeTransactionsList(@Header("x-access-token") String accessToken,
                                                         @Query("type") String type,
                                                         @Query("search") String search,
                                                         @Query("limit") int limit,
                                                         @Query("offset") int offset,
                                                         @Query("startDate") String startDate,
                                                         @Query("endDate") String endDate,
                                                         @Query("studentId") Integer studentId);

    /**
     * A leading slash resolves from the host root, unlike the relative students/fees routes, and
     * tutorId is optional. The fixed type=unpaid precedes the appended filters.
     */
    @GET("/fees/summary?type=unpaid")
    Observable<UnpaidSummaryModel> getUnpaidSummary(@Header("x-access-token") String token, @Query("search") String search,
                                           @Query("startDate") String startDate, @Query("endDate") String endDate,
                                           @Query("tutorId") Integer tutorId);

    /**
     * Host-root /fees/summary with the fixed type=paid; null filters and a null tutorId are
     * omitted.
     */
    @GET("/fees/summary?type=paid")
    Observable<PaidSummaryModel> getPaidSummary(@Header("x-access-token") String token, @Query("search") String search,
                                       @Query("startDate") String startDate, @Query("endDate") String endDate,
                                       @Query("tutorId") Integer tutorId);

    /**
     * Host-root /fees/summary with the fixed type=upcoming, following the same filter rules as the
     * two above.
     */
    @GET("/fees/summary?type=upcoming")
    Observable<UpcomingSummaryModel> getUpcomingSummary(@Header("x-access-token") String token, @Query("search") String search,
                                               @Query("startDate") String startDate, @Query("endDate") String endDate,
                                               @Query("tutorId") Integer tutorId);

    /**
     * Dynamic type plus paging ints that are always present; startDate, endDate, search and
     * tutorId drop when null.
     */
    @GET("/fees/transactions")
    Observable<FeeTransactionModel> getFeeTransactions(@Header("x-access-token") String token,
                                              @Query("type") String type,
                                              @Query("search") String search,
                                              @Query("limit") int limit,
                                              @Query("offset") int offset,
                                              @Query("startDate") String startDate,
                                              @Query("endDate") String endDate,
                                              @Query("tutorId") Integer tutorId);

    /**
     * studentId is an int path segment; type and tutorId are nullable queries, so studentId 42
     * with both null gives /fees/student/42/transactions.
     */
    @GET("/fees/student/{studentId}/transactions")
    Observable<FeeTransactionModel> getStudentFeeTransactions(@Header("x-access-token") String token,
                                                     @Path("studentId") int studentId,
                                                     @Query("type") String type,
                                                     @Query("tutorId") Integer tutorId);

    /**
     * Same host-root /fees/student/{id} prefix as the transactions call, ending in summary.
     */
    @GET("/fees/student/{studentId}/summary")
    Observable<StudentSummaryModel> getStudentSummary(@Header("x-access-token") String token,
                                                 @Path("studentId") int studentId,
                                                 @Query("tutorId") Integer tutorId);

    /**
     * limit and offset are boxed here, so both can be left off with null, unlike the int paging
     * used in getCredits.
     */
    @GET("/fees/structure")
    Observable<FeeStructureModel> getFeeStructures(@Header("x-access-token") String token, @Query("limit") Integer limit,
                                          @Query("offset") Integer offset, @Query("tutorId") Integer tutorId);

    /**
     * The body here, as in updateFeeStructure, is of type JsonElement, while every other body in this
     * interface is JsonObject.
     */
    @POST("/fees/structure")
    Observable<FeeStructurePostModel> createFeeStructure(@Header("x-access-token") String token,
                                                @Body JsonElement jsonBody,
                                                @Query("tutorId") Integer tutorId);

    /**
     * Taking a JsonElement lets the caller pass a JsonArray as well as a JsonObject. This is a
     * PATCH to the same /fees/structure path that the create call POSTs to.
     */
    @PATCH("/fees/structure")
    Observable<BaseResponseModel> updateFeeStructure(@Header("x-access-token") String token,
                                            @Body JsonElement jsonBody,
                                            @Query("tutorId") Integer tutorId);

    /**
     * DELETE by int structureId in the path; tutorId is appended only when non-null.
     */
    @DELETE("/fees/structure/{structureId}")
    Observable<BaseResponseModel> deleteFeeStructure(@Header("x-access-token") String token,
                                            @Path("structureId") int structureId,
                                            @Query("tutorId") Integer tutorId);

    /**
     * Read side of fee settings; the two PATCH declarations below write to the same path.
     */
    @GET("/fees/settings")
    Observable<FeeSettingsModel> getFeeSettings(@Header("x-access-token") String token, @Query("tutorId") Integer tutorId);

    /**
     * updateFeeSettings and patchFeeSettings declare the identical request (PATCH /fees/settings,
     * same header, JSON body and tutorId query), so calling either sends the same HTTP call.
     */
    @PATCH("/fees/settings")
    Observable<BaseResponseModel> updateFeeSettings(@Header("x-access-token") String token, @Body JsonObject jsonBody,
                                           @Query("tutorId") Integer tutorId);

    @PATCH("/fees/settings")
    Observable<BaseResponseModel> patchFeeSettings(@Header("x-access-token") String token, @Body JsonObject jsonBody,
                                          @Query("tutorId") Integer tutorId);

    /**
     * No leading slash, so this v2 route resolves under the base URL path, unlike the host-root
     * /fees routes.
     */
    @POST("v2/fees/caretakers")
    Observable<BaseResponseModel> addFeeCaretaker(@Header("x-access-token") String token, @Body JsonObject jsonBody);


    /**
     * Token-only read of the fee caretakers list.
     */
    @GET("v2/fees/caretakers")
    Observable<GetCaretakersModel> getFeeCaretakers(@Header("x-access-token") String token);

    /**
     * The path uses singular caretaker before tutors, unlike the plural caretakers routes.
     */
    @GET("v2/fees/caretaker/tutors")
    Observable<GetTutorsModel> getFeeCaretakerTutors(@Header("x-access-token") String token);

    @HTTP(method = "DELETE", path = "v2/fees/caretakers/{caretakerTutorId}", hasBody = false)
    Observable<BaseResponseModel> deleteFeeCaretaker(@Header("x-access-token") String token,
                                            @Path("caretakerTutorId") int caretakerTutorId);


    /**
     * int recordId in the path and an optional tutorId query.
     */
    @GET("/fees/record/{recordId}")
    Observable<FeeRecordModel> getFeeRecord(@Header("x-access-token") String token,
                                             @Path("recordId") int recordId,
                                             @Query("tutorId") Integer tutorId);

    /**
     * The payment details travel in the body; the only query is the optional tutorId.
     */
    @POST("/fees/record/payment")
    Observable<BaseResponseModel> recordFeePayment(@Header("x-access-token") String token,
                                               @Body JsonObject jsonBody,
                                               @Query("tutorId") Integer tutorId);


    /**
     * POST creates on /fees/record, while updateFeeRecord PATCHes the same path and the record id
     * goes in the body.
     */
    @POST("/fees/record")
    Observable<BaseResponseModel> createFeeRecord(@Header("x-access-token") String token, @Body JsonObject jsonBody, @Query("tutorId") Integer tutorId);

    /**
     * PATCH on the same /fees/record path as createFeeRecord, so the record being changed is
     * identified only inside the body.
     */
    @PATCH("/fees/record")
    Observable<BaseResponseModel> updateFeeRecord(@Header("x-access-token") String token,
                                         @Body JsonObject jsonBody,
                                         @Query("tutorId") Integer tutorId);

    /**
     * A GET, so no body is sent and both ids sit in the path: recordId 5 and instalmentId 2 give
     * /fees/record/5/instalment/2/reminder.
     */
    @GET("/fees/record/{recordId}/instalment/{instalmentId}/reminder")
    Observable<SendReminderModel> sendFeeReminder(@Header("x-access-token") String token,
                                         @Path("recordId") int recordId,
                                         @Path("instalmentId") int instalmentId,
                                         @Query("tutorId") Integer tutorId);

    /**
     * DELETE by record id, with no body.
     */
    @DELETE("/fees/record/{recordId}")
    Observable<BaseResponseModel> deleteFeeRecord(@Header("x-access-token") String token,
                                              @Path("recordId") int recordId,
                                              @Query("tutorId") Integer tutorId);

    //Enquiry
    @POST("/enquiries")
    Observable<BaseResponseModel> createEnquiry(@Header("x-access-token") String token, @Body JsonObject jsonBody, @Query("tutorId") Integer tutorId);

    @POST("v2/enquiry/{enquiryId}/message")
    Observable<BaseResponseModel> sendEnquiryMessage(@Header("x-access-token") String token, @Path("enquiryId") int enquiryId, @Query("tutorId") Integer tutorId, @Body JsonObject jsonBody);

    /**
     * Every parameter is nullable, so limit 20, offset 0 and the rest null give
     * /enquiries?limit=20&offset=0.
     */
    @GET("/enquiries")
    Observable<EnquiryListModel> getEnquiries(@Header("x-access-token") String token, @Query("limit") Integer limit,
                                     @Query("offset") Integer offset, @Query("sort") String sort, @Query("search") String search,
                                     @Query("followUpType") String followUpType,
                                     @Query("status") String status, @Query("tutorId") Integer tutorId);

    /**
     * Same request as updateEnquiryOwner further down: PATCH /enquiries/{enquiryId} with a body
     * and an optional tutorId.
     */
    @PATCH("/enquiries/{enquiryId}")
    Observable<BaseResponseModel> updateEnquiry(@Header("x-access-token") String token, @Path("enquiryId") int enquiryId,
                                      @Body JsonObject body, @Query("tutorId") Integer tutorId);

    /**
     * Both ids are int path segments: enquiry 3 and activity 8 give /enquiries/3/activities/8.
     */
    @PATCH("/enquiries/{enquiryId}/activities/{activityId}")
    Observable<BaseResponseModel> updateEnquiryActivity(@Header("x-access-token") String token, @Path("enquiryId") int enquiryId,
                                      @Path("activityId") int activityId, @Body JsonObject body, @Query("tutorId") Integer tutorId);

    /**
     * DELETE by enquiry id with no body; tutorId is appended only when non-null.
     */
    @DELETE("/enquiries/{enquiryId}")
    Observable<BaseResponseModel> deleteEnquiry(@Header("x-access-token") String token, @Path("enquiryId") int enquiryId,
                                       @Query("tutorId") Integer tutorId);

    /**
     * Declared without a token header, like the sign-up and login calls.
     */
    @Headers("Content-Type: application/json")
    @POST("users/leads")
    Observable<BaseResponseModel> createLead(@Body JsonObject jsonBody);

    /**
     * A leading slash sends this to the host root, while getEnquiryCaretakerTutors below has no
     * leading slash and resolves under the base path.
     */
    @GET("/v2/enquiry/caretakers")
    Observable<GetCaretakersModel> getEnquiryCaretakers(@Header("x-access-token") String token);

    /**
     * Relative path using the singular caretaker, unlike the plural caretakers routes around it.
     */
    @GET("v2/enquiry/caretaker/tutors")
    Observable<GetTutorsModel> getEnquiryCaretakerTutors(@Header("x-access-token") String token);

    /**
     * POST on the host-root /v2/enquiry/caretakers path that getEnquiryCaretakers reads.
     */
    @POST("/v2/enquiry/caretakers")
    Observable<BaseResponseModel> addEnquiryCaretaker(@Header("x-access-token") String token, @Body JsonObject jsonBody);

    /**
     * Plain DELETE by caretaker id; no body, and no tutorId query.
     */
    @DELETE("/v2/enquiry/caretakers/{caretakerTutorId}")
    Observable<BaseResponseModel> deleteEnquiryCaretaker(@Header("x-access-token") String token, @Path("caretakerTutorId") int caretakerTutorId);

    /**
     * Boxed paging, so limit and offset can be omitted with null; enquiry 3 with everything else
     * null gives /enquiries/3/history.
     */
    @GET("/enquiries/{enquiryId}/history")
    Observable<EnquiryHistoryList> getEnquiryHistory(@Header("x-access-token") String token,
                                                    @Path("enquiryId") int enquiryId,
                                                    @Query("limit") Integer limit,
                                                    @Query("offset") Integer offset,
                                                    @Query("tutorId") Integer tutorId);

    /**
     * The fixed status=created stays in the URL, and tutorId is appended after it when non-null.
     */
    @GET("/enquiries/{enquiryId}/activities?status=created")
    Observable<EnquiryActivityListModel> getEnquiryActivities(@Header("x-access-token") String token,
                                                                 @Path("enquiryId") int enquiryId,
                                                                 @Query("tutorId") Integer tutorId);

    /**
     * POST to the same activities path that the getter reads, without the fixed status query.
     */
    @POST("/enquiries/{enquiryId}/activities")
    Observable<BaseResponseModel> addEnquiryActivity(@Header("x-access-token") String token,
                                      @Path("enquiryId") int enquiryId,
                                      @Body JsonObject body,
                                      @Query("tutorId") Integer tutorId);

    // signups
    @GET("v2/users?type=1")
    Observable<SignUpsModel> getSignUps(@Header("x-access-token") String token, @Query("limit") Integer limit,
                                     @Query("offset") Integer offset, @Query("search") String search,
                                     @Query("signedUp") Integer signedUp);

    /**
     * The fixed type=1,2 stays in the URL exactly as written, and the nullable paging, search and
     * signedUp queries follow it.
     */
    @GET("v2/users?type=1,2")
    Observable<DeleteUserApiModel> getUsersOfTypes(@Header("x-access-token") String token,
                                           @Query("limit") Integer limit,
                                           @Query("offset") Integer offset,
                                           @Query("search") String search,
                                           @Query("signedUp") Integer signedUp);

    /**
     * userIds is a single String query, so several ids must already be joined into one value by
     * the caller.
     */
    @HTTP(method = "DELETE", path = "v2/users", hasBody = false)
    Observable<BaseResponseModel> deleteUsers(@Header("x-access-token") String token,
                                          @Query("userIds") String userIds);

    // Tutor management
    @GET("/tutors/students")
    Observable<SearchStudentModel> getTutorStudents(@Header("x-access-token") String accessToken,
                                           @Query("limit") Integer limit,
                                           @Query("offset") Integer offset,
                                           @Query("search") String searchTerm,
                                           @Query("ownership") Integer ownership,
                                           @Query("tutorId") Integer tutorId);

    /**
     * Searches with a POST, so the criteria travel in the JSON body rather than in query
     * parameters.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    Observable<SearchStudentModel> searchParentStudents(@Header("x-access-token") String accessToken,
                                                   @Body JsonObject jsonBody);

    /**
     * Same parents/students prefix as the search call, but a plain POST without the search
     * segment.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students")
    Observable<BaseResponseModel> addParentStudent(@Header("x-access-token") String accessToken,
                                          @Body JsonObject jsonBody);

    /**
     * Create, update and delete of tutor events: create and update send bodies, and only delete
     * puts the id in the path.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    Observable<BaseResponseModel> createTutorEvent(@Header("x-access-token") String accessToken,
                                          @Body JsonObject jsonBody);

    /**
     * PATCH on the collection path, so the event being changed is named inside the body.
     */
    @PATCH("tutors/events")
    Observable<BaseResponseModel> updateTutorEvent(@Header("x-access-token") String accessToken,
                                          @Body JsonObject jsonBody);

    /**
     * The Java parameter eventId fills the {id} segment.
     */
    @DELETE("tutors/events/{id}")
    Observable<BaseResponseModel> deleteTutorEvent(@Header("x-access-token") String accessToken,
                                          @Path("id") int eventId);

    //student test apis
    @GET("students/tests/{batchTestId}/appear")
    Observable<TestLinkModel> getTestAppearLink(@Header("x-access-token") String accessToken,
                                                    @Path("batchTestId") int batchTestId);

    //student test stats api
    @GET("students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers("Content-Type: application/json")
    Observable<StudentTestStatsModel> getStudentTestStats(@Header("x-access-token") String token,
                                                @Path("batchCode") String batchCode,
                                                @Path("batchTestId") int batchTestId,
                                                @Query("studentId") Integer studentId);

    /**
     * PATCH with the settings in the body and no user id in the path.
     */
    @Headers("Content-Type: application/json")
    @PATCH("users/settings")
    Observable<BaseResponseModel> updateUserSettings(@Header("x-access-token") String accessToken,
                                            @Body JsonObject jsonBody);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "tests/{batchTestId}", hasBody = true)
    Observable<BaseResponseModel> deleteBatchTest(@Header("x-access-token") String accessToken,
                                                      @Path("batchTestId") int batchTestId,
                                                      @Body JsonObject jsonBody);

    /**
     * Same tests/{batchTestId} path as deleteBatchTest, using PATCH.
     */
    @Headers("Content-Type: application/json")
    @PATCH("tests/{batchTestId}")
    Observable<BaseResponseModel> updateBatchTest(@Header("x-access-token") String accessToken,
                                         @Path("batchTestId") int batchTestId,
                                         @Body JsonObject jsonBody);

    /**
     * Returns JsonObject rather than a model class, so the caller reads fields from it directly.
     */
    @GET("users/details")
    @Headers("Content-Type: application/json")
    Observable<JsonObject> getUserDetails(@Header("x-access-token") String token);

    /**
     * Declares the same PATCH /enquiries/{enquiryId} request as updateEnquiry.
     */
    @PATCH("/enquiries/{enquiryId}")
    Observable<BaseResponseModel> updateEnquiryOwner(@Header("x-access-token") String token,
                                                        @Path("enquiryId") int enquiryId,
                                                        @Body JsonObject jsonBody,
                                                        @Query("tutorId") Integer tutorId);

    /**
     * versionName is a String query, omitted when null; orgCode is encoded into the path.
     */
    @GET("orgs/{orgCode}/forceUpdate")
    Observable<ForceUpdateModel> getForceUpdate(@Header("x-access-token") String token,
                                                    @Path("orgCode") String orgCode,
                                                    @Query("versionName") String versionName);

    /**
     * POST with the details in the body; the path contains no batch code.
     */
    @POST("tutors/update/profile")
    Observable<BaseResponseModel> updateBatchOwner(@Header("x-access-token") String token,
                                                       @Body JsonObject jsonBody);

    // CMS APIs
    @POST("test/start")
    Observable<TestGetResponse> startTest(@Header("x-cms-access-token") String cmsAccessToken,
                                              @Body JsonObject jsonBody);

    /**
     * Test-engine calls send x-cms-access-token and declare no x-access-token header. The answers
     * travel in the body.
     */
    @POST("test/evaluate")
    Observable<SubmitTestResponse> evaluateTest(@Header("x-cms-access-token") String cmsAccessToken,
                                              @Body JsonObject jsonBody);

    /**
     * testId is a String path segment, URL-encoded as given.
     */
    @GET("test/{testId}/instructions")
    Observable<TestInstructionsResponse> getTestInstructions(@Header("x-cms-access-token") String cmsAccessToken,
                                              @Path("testId") String testId);

    /**
     * Both ids are Strings: testId T1 with studentTestId S2 gives test/T1/student/S2/solutions.
     */
    @GET("test/{testId}/student/{studentTestId}/solutions")
    Observable<TestSolutionResponse> getTestSolutions(@Header("x-cms-access-token") String cmsAccessToken,
                                                   @Path("testId") String testId,
                                                   @Path("studentTestId") String studentTestId);


}
