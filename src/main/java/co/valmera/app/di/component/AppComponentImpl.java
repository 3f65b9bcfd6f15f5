package co.valmera.app.di.component;

import co.valmera.app.di.module.ActivityModule_ProvideAddEnquiryPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideAddHomeworkPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideAddResourcePresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideAddStudentFromContactsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideAnnouncementHistoryPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideAnnouncementPreviewPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideAttendancePresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideBatchDetailsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideBatchDetailsTestsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideBatchInfoPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideBatchSettingsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideBatchTimingPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideBatchesPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideCaretakerSettingsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideChatContactsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideChatWindowPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideChatsListPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideCheckUserPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideConversationInfoPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideCounsellingPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideCownerDetailsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideCreateBatchPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideCreateEventPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideCreateMessagePresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideCreateTestPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideCreditInfoPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideCreditManagementPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideDashboardPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideDeleteUserPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideDisposableFactory;
import co.valmera.app.di.module.ActivityModule_ProvideEditEnquiryPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideEditHomeworkPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideEditProfilePresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideEditStudentParentPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideEditTestMarksPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideEnquiriesPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideEnquiryDetailsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideEnquiryHistoryPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideFeeRecordPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideFeeStructurePresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideFolderDetailPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideFreeResourcesPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideHomePresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideHomeworkCreateUpdatePresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideHomeworkDetailPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideHomeworkPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideInstructionsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideMultilevelFolderDetailsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideMvpPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideNewFolderPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideOtpPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideOverviewPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvidePaidPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvidePayFeePresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvidePaymentNotificationsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvidePaymentSettingsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvidePaymentsInstallmentsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvidePaymentsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideRecordPaymentPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideResourcesPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import co.valmera.app.di.module.ActivityModule_ProvideSearchStudentPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideSelectChapterPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideSelectItemPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideSelectStudentsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideSelectTagsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideSelectTopicPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideSettingsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideSignUpTypePresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideSignUpsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideSignupPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideSingleQuesPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideSolutionsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideStructureInstallmentsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideStructuresSettingsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideStudentAttendancePresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideStudentBatchDetailsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideStudentBatchesPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideStudentDashboardPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideStudentDetailsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideStudentHomeworkDetailPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideStudentHwPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideStudentListPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideStudentPaymentDetailsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideStudentsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideStudyMaterialPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideTaxDetailsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideTestPerformancePresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideTestReportPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideTestTakingPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideTestTimingsPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideTestTypePresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideTimeTablePresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideUnpaidPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideUpcomingPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideUpdateBatchPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideUpdateTestPresenterFactory;
import co.valmera.app.di.module.ActivityModule_ProvideViewMarkPresenterFactory;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;
import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.counselling.CounsellingActivity;
import co.valmera.app.ui.common.creditmanagement.CreditManagementActivity;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoActivity;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsView;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderView;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.profile.EditProfileActivity;
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.common.settings.SettingsView;
import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;
import co.valmera.app.ui.student.attendance.StudentAttendanceView;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity;
import co.valmera.app.ui.student.cms.question.SingleQuesFragment;
import co.valmera.app.ui.student.cms.report.TestReportActivity;
import co.valmera.app.ui.student.cms.solutions.SolutionsActivity;
import co.valmera.app.ui.student.cms.taketest.TestTakingActivity;
import co.valmera.app.ui.student.dashboard.StudentDashboardFragment;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.student.home.batcheslist.StudentBatchesView;
import co.valmera.app.ui.student.payfee.PayFeeActivity;
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.attendance.AttendanceView;
import co.valmera.app.ui.tutor.attendance.viewmark.AttendanceFragment;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateFragment;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity;
import co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesView;
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpPresenter;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpView;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsPresenter;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsView;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.ui.tutor.composemessage.CreateMessageView;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.CreateBatchMvpView;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment;
import co.valmera.app.ui.tutor.createtest.CreateTestActivity;
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicView;
import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment;
import co.valmera.app.ui.tutor.createtest.testtype.TestTypeFragment;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsView;
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity;
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.students.list.PaymentStudentsFragment;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidView;
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.home.batcheslist.BatchListView;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesMvpPresenter;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesPresenter;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.dashboard.DashboardFragment;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity;
import co.valmera.app.ui.tutor.signups.SignUpsActivity;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;
import co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment;
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that injects presenters into the tutor, student, parent and common screens. Every
 * presenter is built from the same DataManager, SchedulerProvider and disposable providers. The
 * ActivityModule then provides it as its interface type before it reaches the screen.
 */
public final class AppComponentImpl implements ActivityComponent {
  /**
   * Filled in initialize from the ApplicationComponent; passed to every presenter factory in both
   * initialize methods.
   */
  private Provider<co.valmera.app.data.DataManager> dataManagerProvider;

  /**
   * Comes from the ActivityModule and is shared by every presenter factory.
   */
  private Provider<co.valmera.app.utils.scheduler.SchedulerProvider> schedulerProvider;

  /**
   * Comes from the ActivityModule; every presenter factory receives this same provider instance.
   */
  private Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  /**
   * Provider of the concrete presenter. In the pattern used throughout, it serves only as input to
   * the module's provide method. No screen injector receives a ...PresenterFactory field directly.
   */
  private Provider<co.valmera.app.ui.common.checkUser.CheckUserPresenterImpl<co.valmera.app.ui.common.checkUser.CheckUserView>> checkUserPresenterFactory;

  /**
   * Provider of the presenter interface as returned by the module; this is what the screen
   * injector reads.
   */
  private Provider<co.valmera.app.ui.common.checkUser.CheckUserPresenter<co.valmera.app.ui.common.checkUser.CheckUserView>> checkUserPresenter;

  /**
   * Filled from checkUserPresenter; used only by inject(CheckUserActivity).
   */
  private MembersInjector<CheckUserActivity> checkUserActivityInjector;

  private Provider<co.valmera.app.ui.common.signup.SignupPresenterImpl<co.valmera.app.ui.common.signup.SignupView>> signupPresenterFactory;

  private Provider<co.valmera.app.ui.common.signup.SignupPresenter<co.valmera.app.ui.common.signup.SignupView>> signupPresenter;

  private MembersInjector<SignupActivity> signupActivityInjector;

  private Provider<co.valmera.app.ui.common.otp.OtpPresenter<co.valmera.app.ui.common.otp.OtpView>> otpPresenterFactory;

  private Provider<co.valmera.app.ui.common.otp.OtpMvpPresenter<co.valmera.app.ui.common.otp.OtpView>> otpPresenter;

  private MembersInjector<OtpActivity> otpActivityInjector;

  private Provider<co.valmera.app.ui.common.signupType.SignUpTypePresenterImpl<co.valmera.app.ui.common.signupType.SignUpTypeView>> signUpTypePresenterFactory;

  private Provider<co.valmera.app.ui.common.signupType.SignUpTypePresenter<co.valmera.app.ui.common.signupType.SignUpTypeView>> signUpTypePresenter;

  private MembersInjector<SignUpTypeActivity> signUpTypeActivityInjector;

  /**
   * Has no presenter fields of its own; its injector is built from signUpTypePresenter.
   */
  private MembersInjector<AfterTutorSignupActivity> afterTutorSignupActivityInjector;

  private Provider<co.valmera.app.ui.tutor.home.HomePresenter<co.valmera.app.ui.tutor.home.HomeView>> homePresenterFactory;

  private Provider<co.valmera.app.ui.tutor.home.HomeMvpPresenter<co.valmera.app.ui.tutor.home.HomeView>> homePresenter;

  private MembersInjector<HomeActivity> homeActivityInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.BatchDetailsPresenter<co.valmera.app.ui.tutor.batchdetails.BatchDetailsMvpView>> batchDetailsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.BatchDetailsMvpPresenter<co.valmera.app.ui.tutor.batchdetails.BatchDetailsMvpView>> batchDetailsPresenter;

  private MembersInjector<BatchDetailsActivity> batchDetailsActivityInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.overview.OverviewPresenter<co.valmera.app.ui.tutor.batchdetails.overview.OverviewMvpView>> overviewPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.overview.OverviewMvpPresenter<co.valmera.app.ui.tutor.batchdetails.overview.OverviewMvpView>> overviewPresenter;

  private MembersInjector<OverviewFragment> overviewFragmentInjector;

  private Provider<StudentsPresenter<StudentsMvpView>> studentsPresenterFactory;

  private Provider<StudentsMvpPresenter<StudentsMvpView>> studentsPresenter;

  private MembersInjector<StudentsFragment> studentsFragmentInjector;

  private Provider<BatchesPresenter<BatchListView>> batchesPresenterFactory;

  private Provider<BatchesMvpPresenter<BatchListView>> batchesPresenter;

  private MembersInjector<BatchesFragment> batchesFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.createbatch.CreateBatchPresenter<CreateBatchMvpView>> createBatchPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.createbatch.CreateBatchMvpPresenter<CreateBatchMvpView>> createBatchPresenter;

  private MembersInjector<CreateBatchActivity> createBatchActivityInjector;

  private Provider<co.valmera.app.ui.tutor.createtest.CreateTestPresenterImpl<co.valmera.app.ui.tutor.createtest.CreateTestView>> createTestPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.createtest.CreateTestPresenter<co.valmera.app.ui.tutor.createtest.CreateTestView>> createTestPresenter;

  private MembersInjector<CreateTestActivity> createTestActivityInjector;

  private Provider<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoMvpView>> batchInfoPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoMvpView>> batchInfoPresenter;

  private MembersInjector<BatchInfoFragment> batchInfoFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingPresenter<co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingMvpView>> batchTimingPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingMvpPresenter<co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingMvpView>> batchTimingPresenter;

  private MembersInjector<BatchTimingFragment> batchTimingFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenterImpl<co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordView>> feeRecordPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter<co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordView>> feeRecordPresenter;

  private MembersInjector<FeeRecordActivity> feeRecordActivityInjector;

  private Provider<co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenterImpl<co.valmera.app.ui.tutor.home.chatslist.ChatsListView>> chatsListPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenter<co.valmera.app.ui.tutor.home.chatslist.ChatsListView>> chatsListPresenter;

  private MembersInjector<ChatsListFragment> chatsListFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.attendance.AttendancePresenterImpl<AttendanceView>> attendancePresenterFactory;

  private Provider<co.valmera.app.ui.tutor.attendance.AttendancePresenter<AttendanceView>> attendancePresenter;

  private MembersInjector<AttendanceActivity> attendanceActivityInjector;

  private Provider<co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView>> chatWindowPresenterFactory;

  private Provider<co.valmera.app.ui.common.chat.chatwindow.ChatWindowMvpPresenter<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView>> chatWindowPresenter;

  private MembersInjector<ChatWindowActivity> chatWindowActivityInjector;

  private Provider<co.valmera.app.ui.common.creditmanagement.CreditManagementPresenterImpl<co.valmera.app.ui.common.creditmanagement.CreditManagementView>> creditManagementPresenterFactory;

  private Provider<co.valmera.app.ui.common.creditmanagement.CreditManagementPresenter<co.valmera.app.ui.common.creditmanagement.CreditManagementView>> creditManagementPresenter;

  private MembersInjector<CreditManagementActivity> creditManagementActivityInjector;

  private Provider<co.valmera.app.ui.tutor.composemessage.CreateMessagePresenterImpl<CreateMessageView>> composeMessagePresenterFactory;

  private Provider<co.valmera.app.ui.tutor.composemessage.CreateMessagePresenter<CreateMessageView>> composeMessagePresenter;

  private MembersInjector<CreateMessageActivity> createMessageActivityInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenterImpl<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryView>> announcementHistoryPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryView>> announcementHistoryPresenter;

  private MembersInjector<AnnouncementHistoryFragment> announcementHistoryFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenterImpl<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView>> announcementPreviewPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView>> announcementPreviewPresenter;

  private MembersInjector<AnnouncementPreviewActivity> announcementPreviewActivityInjector;

  private Provider<co.valmera.app.ui.tutor.testdetails.TestPerformancePresenter<co.valmera.app.ui.tutor.testdetails.TestPerformanceView>> testPerformancePresenterFactory;

  private Provider<co.valmera.app.ui.tutor.testdetails.TestPerformanceMvpPresenter<co.valmera.app.ui.tutor.testdetails.TestPerformanceView>> testPerformancePresenter;

  private MembersInjector<TestPerformanceActivity> testPerformanceActivityInjector;

  private Provider<co.valmera.app.ui.tutor.home.timetable.list.TimeTablePresenterImpl<co.valmera.app.ui.tutor.home.timetable.list.TimetableListView>> timeTablePresenterFactory;

  private Provider<co.valmera.app.ui.tutor.home.timetable.list.TimeTablePresenter<co.valmera.app.ui.tutor.home.timetable.list.TimetableListView>> timeTablePresenter;

  private MembersInjector<TimeTableFragment> timeTableFragmentInjector;

  private Provider<co.valmera.app.ui.common.profile.EditProfilePresenterImpl<co.valmera.app.ui.common.profile.EditProfileView>> editProfilePresenterFactory;

  private Provider<co.valmera.app.ui.common.profile.EditProfilePresenter<co.valmera.app.ui.common.profile.EditProfileView>> editProfilePresenter;

  private MembersInjector<EditProfileActivity> editProfileActivityInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsPresenterImpl<co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsView>> addStudentFromContactsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsPresenter<co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsView>> addStudentFromContactsPresenter;

  private MembersInjector<AddStudentFromContactsActivity> addStudentFromContactsActivityInjector;

  /**
   * Has no presenter fields of its own; its injector is built from
   * addStudentFromContactsPresenter.
   */
  private MembersInjector<AddParentFromContactsActivity> addParentFromContactsActivityInjector;

  /**
   * Also built from addStudentFromContactsPresenter.
   */
  private MembersInjector<AddContactManuallyActivity> addContactManuallyActivityInjector;

  private Provider<BatchDetailsTestsPresenterImpl<BatchDetailsTestsView>> batchDetailsTestsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsPresenter<BatchDetailsTestsView>> batchDetailsTestsPresenter;

  private MembersInjector<BatchDetailsTestsFragment> batchDetailsTestsFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.home.timetable.create.CreateEventPresenter<co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpView>> createEventPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpPresenter<co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpView>> createEventPresenter;

  private MembersInjector<CreateEventActivity> createEventActivityInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenter<co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsMvpView>> batchSettingsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsMvpPresenter<co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsMvpView>> batchSettingsPresenter;

  private MembersInjector<BatchSettingsActivity> batchSettingsActivityInjector;

  private Provider<co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl<co.valmera.app.ui.tutor.createtest.testtype.TestTypeView>> testTypePresenterFactory;

  private Provider<co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenter<co.valmera.app.ui.tutor.createtest.testtype.TestTypeView>> testTypePresenter;

  private MembersInjector<TestTypeFragment> testTypeFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenterImpl<co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterView>> selectChapterPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenter<co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterView>> selectChapterPresenter;

  private MembersInjector<SelectChapterFragment> selectChapterFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl<SelectTopicView>> selectTopicPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenter<SelectTopicView>> selectTopicPresenter;

  private MembersInjector<SelectTopicFragment> selectTopicFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsPresenterImpl<co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsView>> testTimingsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsPresenter<co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsView>> testTimingsPresenter;

  private MembersInjector<TestTimingsFragment> testTimingsFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenterImpl<co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemView>> selectItemPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenter<co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemView>> selectItemPresenter;

  private MembersInjector<SelectActivity> selectActivityInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsPresenter<co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsView>> coOwnerDetailsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsMvpPresenter<co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsView>> coOwnerDetailsPresenter;

  private MembersInjector<CownerDetailsActivity> cownerDetailsActivityInjector;

  private Provider<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenterImpl<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchView>> updateBatchPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenter<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchView>> updateBatchPresenter;

  private MembersInjector<UpdateBatchActivity> updateBatchActivityInjector;

  private Provider<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenterImpl<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkView>> viewMarkPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenter<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkView>> viewMarkPresenter;

  private MembersInjector<AttendanceFragment> attendanceFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksPresenter<co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksView>> editTestMarksPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksMvpPresenter<co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksView>> editTestMarksPresenter;

  /**
   * Has no presenter fields of its own; its injector is built from editTestMarksPresenter.
   */
  private MembersInjector<TestStatsFragment> testStatsFragmentInjector;

  private MembersInjector<EditTestMarksFragment> editTestMarksFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenterImpl<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestView>> updateTestPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenter<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestView>> updateTestPresenter;

  private MembersInjector<UpdateTestActivity> updateTestActivityInjector;

  private Provider<co.valmera.app.ui.tutor.home.dashboard.DashboardPresenter<co.valmera.app.ui.tutor.home.dashboard.DashboardView>> dashboardPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.home.dashboard.DashboardMvpPresenter<co.valmera.app.ui.tutor.home.dashboard.DashboardView>> dashboardPresenter;

  private MembersInjector<DashboardFragment> dashboardFragmentInjector;

  private Provider<co.valmera.app.ui.common.chat.contacts.ChatContactsPresenterImpl<co.valmera.app.ui.common.chat.contacts.ChatContactsView>> chatContactsPresenterFactory;

  private Provider<co.valmera.app.ui.common.chat.contacts.ChatContactsPresenter<co.valmera.app.ui.common.chat.contacts.ChatContactsView>> chatContactsPresenter;

  private MembersInjector<ChatContactsActivity> chatContactsActivityInjector;

  private Provider<co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoPresenterImpl<co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoView>> conversationInfoPresenterFactory;

  private Provider<co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoPresenter<co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoView>> conversationInfoPresenter;

  private MembersInjector<ConversationInfoActivity> conversationInfoActivityInjector;

  private Provider<co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenter<co.valmera.app.ui.tutor.studentDetails.StudentDetailsView>> studentDetailsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.studentDetails.StudentDetailsMvpPresenter<co.valmera.app.ui.tutor.studentDetails.StudentDetailsView>> studentDetailsPresenter;

  private MembersInjector<StudentDetailsActivity> studentDetailsActivityInjector;

  private Provider<co.valmera.app.ui.common.settings.SettingsPresenterImpl<SettingsView>> settingsPresenterFactory;

  private Provider<co.valmera.app.ui.common.settings.SettingsPresenter<SettingsView>> settingsPresenter;

  private MembersInjector<SettingsActivity> settingsActivityInjector;

  private Provider<co.valmera.app.ui.student.attendance.StudentAttendancePresenterImpl<StudentAttendanceView>> studentAttendancePresenterFactory;

  private Provider<co.valmera.app.ui.student.attendance.StudentAttendancePresenter<StudentAttendanceView>> studentAttendancePresenter;

  private MembersInjector<StudentAttendanceFragment> studentAttendanceFragmentInjector;

  private Provider<co.valmera.app.ui.common.creditmanagement.info.CreditInfoPresenterImpl<co.valmera.app.ui.common.creditmanagement.info.CreditInfoView>> creditInfoPresenterFactory;

  private Provider<co.valmera.app.ui.common.creditmanagement.info.CreditInfoPresenter<co.valmera.app.ui.common.creditmanagement.info.CreditInfoView>> creditInfoPresenter;

  private MembersInjector<CreditInfoActivity> creditInfoActivityInjector;

  /**
   * Has no presenter fields of its own; its injector is built from homePresenter.
   */
  private MembersInjector<StudentHomeActivity> studentHomeActivityInjector;

  private Provider<co.valmera.app.ui.student.home.batcheslist.StudentBatchesPresenterImpl<StudentBatchesView>> studentBatchesPresenterFactory;

  private Provider<co.valmera.app.ui.student.home.batcheslist.StudentBatchesPresenter<StudentBatchesView>> studentBatchesPresenter;

  /**
   * Injector for the student BatchesFragment, not the tutor one imported by simple name; its
   * presenter comes from the student batches list package.
   */
  private MembersInjector<co.valmera.app.ui.student.home.batcheslist.BatchesFragment> studentBatchesFragmentInjector;

  private Provider<co.valmera.app.ui.student.batchdetails.StudentBatchDetailsPresenterImpl<co.valmera.app.ui.student.batchdetails.StudentBatchDetailsView>> studentBatchDetailsPresenterFactory;

  private Provider<co.valmera.app.ui.student.batchdetails.StudentBatchDetailsPresenter<co.valmera.app.ui.student.batchdetails.StudentBatchDetailsView>> studentBatchDetailsPresenter;

  private MembersInjector<StudentBatchDetailsActivity> studentBatchDetailsActivityInjector;

  private MembersInjector<StudentTestPerformanceActivity> studentTestPerformanceActivityInjector;

  private Provider<co.valmera.app.ui.student.dashboard.StudentDashboardPresenterImpl<co.valmera.app.ui.student.dashboard.StudentDashboardView>> studentDashboardPresenterFactory;

  private Provider<co.valmera.app.ui.student.dashboard.StudentDashboardPresenter<co.valmera.app.ui.student.dashboard.StudentDashboardView>> studentDashboardPresenter;

  private MembersInjector<StudentDashboardFragment> studentDashboardFragmentInjector;

  private Provider<co.valmera.app.ui.student.payfee.PayFeePresenter<co.valmera.app.ui.student.payfee.PayFeeView>> payFeePresenterFactory;

  private Provider<co.valmera.app.ui.student.payfee.PayFeeMvpPresenter<co.valmera.app.ui.student.payfee.PayFeeView>> payFeePresenter;

  private MembersInjector<PayFeeActivity> payFeeActivityInjector;

  private Provider<co.valmera.app.ui.parent.linkstudent.SearchStudentPresenter<co.valmera.app.ui.parent.linkstudent.SearchStudentView>> searchStudentPresenterFactory;

  private Provider<co.valmera.app.ui.parent.linkstudent.SearchStudentMvpPresenter<co.valmera.app.ui.parent.linkstudent.SearchStudentView>> searchStudentPresenter;

  private MembersInjector<SearchStudentActivity> searchStudentActivityInjector;

  /**
   * Has no presenter fields of its own; its injector is built from homePresenter.
   */
  private MembersInjector<ParentHomeActivity> parentHomeActivityInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesPresenter<ResourcesView>> resourcesPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpPresenter<ResourcesView>> resourcesPresenter;

  private MembersInjector<ResourcesFragment> resourcesFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourcePresenter<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceView>> addResourcePresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceView>> addResourcePresenter;

  private MembersInjector<AddResourceActivity> addResourceActivityInjector;

  /**
   * Built without a members injector; see the assignment in initialize.
   */
  private Provider<BasePresenter<co.valmera.app.ui.base.MvpView>> basePresenterFactory;

  /**
   * Interface view of the base presenter; injected into SelectContactsFragment and
   * ReferEarnActivity.
   */
  private Provider<co.valmera.app.ui.base.MvpPresenter<co.valmera.app.ui.base.MvpView>> mvpPresenter;

  private MembersInjector<SelectContactsFragment> selectContactsFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.enquiry.create.AddEnquiryPresenterImpl<co.valmera.app.ui.tutor.enquiry.create.AddEnquiryView>> addEnquiryPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.enquiry.create.AddEnquiryPresenter<co.valmera.app.ui.tutor.enquiry.create.AddEnquiryView>> addEnquiryPresenter;

  private MembersInjector<AddEnquiryActivity> addEnquiryActivityInjector;

  private Provider<co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryPresenterImpl<co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryView>> editEnquiryPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryPresenter<co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryView>> editEnquiryPresenter;

  private MembersInjector<EditEnquiryActivity> editEnquiryActivityInjector;

  private MembersInjector<EnquiryDetailsFragment> enquiryDetailsFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.enquiry.list.EnquiriesPresenterImpl<co.valmera.app.ui.tutor.enquiry.list.EnquiriesView>> enquiriesPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.enquiry.list.EnquiriesPresenter<co.valmera.app.ui.tutor.enquiry.list.EnquiriesView>> enquiriesPresenter;

  private MembersInjector<EnquiriesActivity> enquiriesActivityInjector;

  private Provider<co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsPresenterImpl<EnquiryDetailsView>> enquiryDetailsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsPresenter<EnquiryDetailsView>> enquiryDetailsPresenter;

  private MembersInjector<EnquiryDetailsActivity> enquiryDetailsActivityInjector;

  private Provider<co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenterImpl<co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryView>> enquiryHistoryPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenter<co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryView>> enquiryHistoryPresenter;

  private MembersInjector<EnquiryHistoryActivity> enquiryHistoryActivityInjector;

  private Provider<co.valmera.app.ui.tutor.signups.SignUpsPresenter<co.valmera.app.ui.tutor.signups.SignUpsView>> signUpsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.signups.SignUpsMvpPresenter<co.valmera.app.ui.tutor.signups.SignUpsView>> signUpsPresenter;

  private MembersInjector<SignUpsActivity> signUpsActivityInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenterImpl<co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureView>> feeStructurePresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenter<co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureView>> feeStructurePresenter;

  private MembersInjector<FeeStructureActivity> feeStructureActivityInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsView>> structureInstallmentsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenter<co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsView>> structureInstallmentsPresenter;

  private MembersInjector<StructureInstallmentsActivity> structureInstallmentsActivityInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListPresenter<co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListView>> studentListPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListMvpPresenter<co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListView>> studentListPresenter;

  private MembersInjector<StudentListActivity> studentListActivityInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.PaymentsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.PaymentsView>> paymentsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.PaymentsPresenter<co.valmera.app.ui.tutor.feemanagement.PaymentsView>> paymentsPresenter;

  private MembersInjector<PaymentsActivity> paymentsActivityInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsPresenter<co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsView>> studentPaymentDetailsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsMvpPresenter<co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsView>> studentPaymentDetailsPresenter;

  private MembersInjector<StudentPaymentDetailsActivity> studentPaymentDetailsActivityInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenterImpl<UnpaidView>> unpaidPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<UnpaidView>> unpaidPresenter;

  private MembersInjector<UnpaidFragment> unpaidFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsView>> paymentsInstallmentsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsPresenter<co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsView>> paymentsInstallmentsPresenter;

  private MembersInjector<PaymentsInstallmentsActivity> paymentsInstallmentsActivityInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenterImpl<co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentView>> recordPaymentPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter<co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentView>> recordPaymentPresenter;

  private MembersInjector<RecordPaymentActivity> recordPaymentActivityInjector;

  /**
   * Has no presenter fields of its own; its injector is built from studentListPresenter.
   */
  private MembersInjector<PaymentStudentsFragment> paymentStudentsFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenterImpl<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingView>> upcomingPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenter<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingView>> upcomingPresenter;

  private MembersInjector<UpcomingFragment> upcomingFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.paid.PaidPresenterImpl<co.valmera.app.ui.tutor.feemanagement.paid.PaidView>> paidPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.paid.PaidPresenter<co.valmera.app.ui.tutor.feemanagement.paid.PaidView>> paidPresenter;

  private MembersInjector<PaidFragment> paidFragmentInjector;

  /**
   * The view type is the base MvpView rather than a screen-specific view interface. Giving
   * PaymentSettingsActivity its own view type would mean changing both fields and the matching
   * module method.
   */
  private Provider<co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsPresenterImpl<co.valmera.app.ui.base.MvpView>> paymentSettingsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsPresenter<co.valmera.app.ui.base.MvpView>> paymentSettingsPresenter;

  private MembersInjector<PaymentSettingsActivity> paymentSettingsActivityInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsView>> paymentNotificationsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsPresenter<co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsView>> paymentNotificationsPresenter;

  private MembersInjector<PaymentNotificationsActivity> paymentNotificationsActivityInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsView>> structuresSettingsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenter<co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsView>> structuresSettingsPresenter;

  private MembersInjector<StructuresSettingsActivity> structuresSettingsActivityInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsView>> taxDetailsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenter<co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsView>> taxDetailsPresenter;

  private MembersInjector<TaxDetailsActivity> taxDetailsActivityInjector;

  private Provider<co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenterImpl<co.valmera.app.ui.tutor.editstudentparent.EditStudentParentView>> editStudentParentPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenter<co.valmera.app.ui.tutor.editstudentparent.EditStudentParentView>> editStudentParentPresenter;

  private MembersInjector<EditStudentParentActivity> editStudentParentActivityInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.homework.HomeworkPresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.HomeworkView>> homeworkPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.homework.HomeworkPresenter<co.valmera.app.ui.tutor.batchdetails.homework.HomeworkView>> homeworkPresenter;

  private MembersInjector<HomeworkFragment> homeworkFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkPresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkView>> addHomeworkPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkPresenter<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkView>> addHomeworkPresenter;

  private MembersInjector<AddHomeworkActivity> addHomeworkActivityInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdatePresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateView>> homeworkCreateUpdatePresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdatePresenter<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateView>> homeworkCreateUpdatePresenter;

  private MembersInjector<HomeworkCreateUpdateFragment> homeworkCreateUpdateFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenter<co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailView>> homeworkDetailPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailMvpPresenter<co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailView>> homeworkDetailPresenter;

  private MembersInjector<HomeworkDetailActivity> homeworkDetailActivityInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwPresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwView>> studentHwPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwPresenter<co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwView>> studentHwPresenter;

  private MembersInjector<StudentHwActivity> studentHwActivityInjector;

  private Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkPresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkView>> editHomeworkPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkPresenter<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkView>> editHomeworkPresenter;

  private MembersInjector<EditHomeworkActivity> editHomeworkActivityInjector;

  private Provider<co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailPresenterImpl<co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailView>> studentHomeworkDetailPresenterFactory;

  private Provider<co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailPresenter<co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailView>> studentHomeworkDetailPresenter;

  private MembersInjector<StudentHomeworkDetailActivity> studentHomeworkDetailActivityInjector;

  private Provider<co.valmera.app.ui.common.counselling.CounsellingPresenterImpl<co.valmera.app.ui.common.counselling.CounsellingView>> counsellingPresenterFactory;

  private Provider<co.valmera.app.ui.common.counselling.CounsellingPresenter<co.valmera.app.ui.common.counselling.CounsellingView>> counsellingPresenter;

  private MembersInjector<CounsellingActivity> counsellingActivityInjector;

  private Provider<co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialPresenterImpl<co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialView>> studyMaterialPresenterFactory;

  private Provider<co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialPresenter<co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialView>> studyMaterialPresenter;

  private MembersInjector<StudyMaterialFragment> studyMaterialFragmentInjector;

  private Provider<co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderPresenterImpl<NewFolderView>> newFolderPresenterFactory;

  private Provider<co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderPresenter<NewFolderView>> newFolderPresenter;

  private MembersInjector<NewFolderActivity> newFolderActivityInjector;

  private Provider<co.valmera.app.ui.common.freeresources.selecttags.SelectTagsPresenterImpl<co.valmera.app.ui.common.freeresources.selecttags.SelectTagsView>> selectTagsPresenterFactory;

  private Provider<co.valmera.app.ui.common.freeresources.selecttags.SelectTagsPresenter<co.valmera.app.ui.common.freeresources.selecttags.SelectTagsView>> selectTagsPresenter;

  private MembersInjector<SelectTagsActivity> selectTagsActivityInjector;

  private Provider<co.valmera.app.ui.common.freeresources.FreeResourcesPresenterImpl<co.valmera.app.ui.common.freeresources.FreeResourcesView>> freeResourcesPresenterFactory;

  private Provider<co.valmera.app.ui.common.freeresources.FreeResourcesPresenter<co.valmera.app.ui.common.freeresources.FreeResourcesView>> freeResourcesPresenter;

  private MembersInjector<FreeResourcesActivity> freeResourcesActivityInjector;

  private Provider<co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailPresenterImpl<co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailView>> folderDetailPresenterFactory;

  private Provider<co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailPresenter<co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailView>> folderDetailPresenter;

  private MembersInjector<FolderDetailActivity> folderDetailActivityInjector;

  private Provider<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsView>> caretakerSettingsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsPresenter<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsView>> caretakerSettingsPresenter;

  private MembersInjector<CaretakerSettingsActivity> caretakerSettingsActivityInjector;

  /**
   * Has no presenter fields of its own; its injector is built from mvpPresenter.
   */
  private MembersInjector<ReferEarnActivity> referEarnActivityInjector;

  /**
   * Has no presenter fields of its own; its injector is built from studentsPresenter.
   */
  private MembersInjector<AddStudentsActivity> addStudentsActivityInjector;

  private Provider<co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenterImpl<co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsView>> selectStudentsPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenter<co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsView>> selectStudentsPresenter;

  private MembersInjector<SelectStudentsFragment> selectStudentsFragmentInjector;

  private Provider<co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenter<co.valmera.app.ui.tutor.deleteuser.DeleteUserView>> deleteUserPresenterFactory;

  private Provider<co.valmera.app.ui.tutor.deleteuser.DeleteUserMvpPresenter<co.valmera.app.ui.tutor.deleteuser.DeleteUserView>> deleteUserPresenter;

  private MembersInjector<DeleteUserActivity> deleteUserActivityInjector;

  private Provider<co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsPresenterImpl<MultilevelFolderDetailsView>> multilevelFolderDetailsPresenterFactory;

  private Provider<co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsPresenter<MultilevelFolderDetailsView>> multilevelFolderDetailsPresenter;

  private MembersInjector<MultilevelFolderDetailsActivity> multilevelFolderDetailsActivityInjector;

  private Provider<co.valmera.app.ui.student.cms.question.SingleQuesPresenterImpl<co.valmera.app.ui.student.cms.question.SingleQuesView>> singleQuesPresenterFactory;

  private Provider<co.valmera.app.ui.student.cms.question.SingleQuesPresenter<co.valmera.app.ui.student.cms.question.SingleQuesView>> singleQuesPresenter;

  private MembersInjector<SingleQuesFragment> singleQuesFragmentInjector;

  private Provider<co.valmera.app.ui.student.cms.taketest.TestTakingPresenterImpl<co.valmera.app.ui.student.cms.taketest.TestTakingView>> testTakingPresenterFactory;

  private Provider<co.valmera.app.ui.student.cms.taketest.TestTakingPresenter<co.valmera.app.ui.student.cms.taketest.TestTakingView>> testTakingPresenter;

  private MembersInjector<TestTakingActivity> testTakingActivityInjector;

  private Provider<co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl<co.valmera.app.ui.student.cms.instructions.InstructionsView>> instructionsPresenterFactory;

  private Provider<co.valmera.app.ui.student.cms.instructions.InstructionsPresenter<co.valmera.app.ui.student.cms.instructions.InstructionsView>> instructionsPresenter;

  private MembersInjector<InstructionsActivity> instructionsActivityInjector;

  private Provider<co.valmera.app.ui.student.cms.report.TestReportPresenterImpl<co.valmera.app.ui.student.cms.report.TestReportView>> testReportPresenterFactory;

  private Provider<co.valmera.app.ui.student.cms.report.TestReportPresenter<co.valmera.app.ui.student.cms.report.TestReportView>> testReportPresenter;

  private MembersInjector<TestReportActivity> testReportActivityInjector;

  private Provider<co.valmera.app.ui.student.cms.solutions.SolutionsPresenterImpl<co.valmera.app.ui.student.cms.solutions.SolutionsView>> solutionsPresenterFactory;

  private Provider<co.valmera.app.ui.student.cms.solutions.SolutionsPresenter<co.valmera.app.ui.student.cms.solutions.SolutionsView>> solutionsPresenter;

  private MembersInjector<SolutionsActivity> solutionsActivityInjector;

  /**
   * Reached only from Builder.build(), which passes itself after checking both modules. The assert
   * is therefore never expected to fail, and with assertions disabled it has no effect.
   */
  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
    // Order matters: initialize2 builds its presenter factories from dataManagerProvider,
    // schedulerProvider and disposableProvider, which only initialize assigns. If initialize2 ran
    // first, every factory it creates would receive null for those three providers.
    initialize2(builder);
  }

  /**
   * Each call returns a fresh Builder; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider and injector field. Apart from the three shared providers, each block
   * is self-contained: a presenter factory, its module-provided wrapper, then the screen injector
   * that reads the wrapper. A block must come after any field it reads, because each create(...)
   * call gets the field's value at that moment.
   */
  private void initialize(final Builder builder) {

    // This must be the first assignment. Each presenter factory below receives the current value
    // of this field and of the next two when its create(...) call runs. Moving any of the three
    // lower would hand null to every factory created before it.
    this.dataManagerProvider =
        new Factory<co.valmera.app.data.DataManager>() {
          // Copies builder.module when this provider is created. A later module(...) call on the
          // same Builder does not change this component; it only affects components built
          // afterwards.
          private final ApplicationComponent module = builder.module;

          @Override
          public co.valmera.app.data.DataManager get() {
            // Runs on every get() and calls getDataManager() again each time, with no result kept
            // here. A null result throws NullPointerException with this message at the point a
            // dependent asks for the DataManager, not while build() runs.
            return Preconditions.checkNotNull(
                module.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Created once and reused by every presenter factory in both initialize methods.
    this.schedulerProvider = ActivityModule_ProvideSchedulerProviderFactory.create(builder.appModule);

    // Created once; the same provider object is handed to every presenter factory.
    this.disposableProvider = ActivityModule_ProvideDisposableFactory.create(builder.appModule);

    // MembersInjectors.noOp() means the factory injects nothing into the presenter after
    // construction; it gets only the three providers that follow. Their order must match the
    // generated factory's create signature.
    this.checkUserPresenterFactory =
        co.valmera.app.ui.common.checkUser.CheckUserPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    // The module's provide method turns the concrete-presenter provider into the interface
    // provider. The result is what CheckUserActivity receives; the module instance is the one
    // stored on the Builder.
    this.checkUserPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideCheckUserPresenterFactory.create(builder.appModule, checkUserPresenterFactory));

    // Reads checkUserPresenter, so that assignment must stay above this one.
    this.checkUserActivityInjector =
        co.valmera.app.ui.common.checkUser.CheckUserActivity_MembersInjector.create(checkUserPresenter);

    this.signupPresenterFactory =
        co.valmera.app.ui.common.signup.SignupPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.signupPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSignupPresenterFactory.create(builder.appModule, signupPresenterFactory));

    this.signupActivityInjector =
        co.valmera.app.ui.common.signup.SignupActivity_MembersInjector.create(signupPresenter);

    this.otpPresenterFactory =
        co.valmera.app.ui.common.otp.OtpPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.otpPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideOtpPresenterFactory.create(builder.appModule, otpPresenterFactory));

    this.otpActivityInjector =
        co.valmera.app.ui.common.otp.OtpActivity_MembersInjector.create(otpPresenter);

    this.signUpTypePresenterFactory =
        co.valmera.app.ui.common.signupType.SignUpTypePresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.signUpTypePresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSignUpTypePresenterFactory.create(builder.appModule, signUpTypePresenterFactory));

    this.signUpTypeActivityInjector =
        co.valmera.app.ui.common.signupType.SignUpTypeActivity_MembersInjector.create(signUpTypePresenter);

    // Reuses signUpTypePresenter; AfterTutorSignupActivity gets no presenter of its own. Changing
    // the type or module binding behind signUpTypePresenter changes what both SignUpTypeActivity
    // and this screen receive.
    this.afterTutorSignupActivityInjector =
        co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity_MembersInjector.create(signUpTypePresenter);

    this.homePresenterFactory =
        co.valmera.app.ui.tutor.home.HomePresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.homePresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideHomePresenterFactory.create(builder.appModule, homePresenterFactory));

    this.homeActivityInjector =
        co.valmera.app.ui.tutor.home.HomeActivity_MembersInjector.create(homePresenter);

    this.batchDetailsPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.BatchDetailsPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.batchDetailsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideBatchDetailsPresenterFactory.create(builder.appModule, batchDetailsPresenterFactory));

    this.batchDetailsActivityInjector =
        co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity_MembersInjector.create(batchDetailsPresenter);

    this.overviewPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.overview.OverviewPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.overviewPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideOverviewPresenterFactory.create(builder.appModule, overviewPresenterFactory));

    this.overviewFragmentInjector =
        co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment_MembersInjector.create(overviewPresenter);

    this.studentsPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.students.StudentsPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.studentsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideStudentsPresenterFactory.create(builder.appModule, studentsPresenterFactory));

    this.studentsFragmentInjector =
        co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment_MembersInjector.create(studentsPresenter);

    this.batchesPresenterFactory =
        co.valmera.app.ui.tutor.home.batcheslist.BatchListPresenterFactory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.batchesPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideBatchesPresenterFactory.create(builder.appModule, batchesPresenterFactory));

    this.batchesFragmentInjector =
        co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment_MembersInjector.create(batchesPresenter);

    this.createBatchPresenterFactory =
        co.valmera.app.ui.tutor.createbatch.CreateBatchPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.createBatchPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideCreateBatchPresenterFactory.create(builder.appModule, createBatchPresenterFactory));

    this.createBatchActivityInjector =
        co.valmera.app.ui.tutor.createbatch.CreateBatchActivity_MembersInjector.create(createBatchPresenter);

    this.createTestPresenterFactory =
        co.valmera.app.ui.tutor.createtest.CreateTestPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.createTestPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideCreateTestPresenterFactory.create(builder.appModule, createTestPresenterFactory));

    this.createTestActivityInjector =
        co.valmera.app.ui.tutor.createtest.CreateTestActivity_MembersInjector.create(createTestPresenter);

    this.batchInfoPresenterFactory =
        co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterFactory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.batchInfoPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideBatchInfoPresenterFactory.create(builder.appModule, batchInfoPresenterFactory));

    this.batchInfoFragmentInjector =
        co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment_MembersInjector.create(batchInfoPresenter);

    this.batchTimingPresenterFactory =
        co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.batchTimingPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideBatchTimingPresenterFactory.create(builder.appModule, batchTimingPresenterFactory));

    this.batchTimingFragmentInjector =
        co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment_MembersInjector.create(batchTimingPresenter);

    this.feeRecordPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.feeRecordPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideFeeRecordPresenterFactory.create(builder.appModule, feeRecordPresenterFactory));

    this.feeRecordActivityInjector =
        co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity_MembersInjector.create(feeRecordPresenter);

    this.chatsListPresenterFactory =
        co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.chatsListPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideChatsListPresenterFactory.create(builder.appModule, chatsListPresenterFactory));

    this.chatsListFragmentInjector =
        co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment_MembersInjector.create(chatsListPresenter);

    this.attendancePresenterFactory =
        co.valmera.app.ui.tutor.attendance.AttendancePresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.attendancePresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideAttendancePresenterFactory.create(builder.appModule, attendancePresenterFactory));

    this.attendanceActivityInjector =
        co.valmera.app.ui.tutor.attendance.AttendanceActivity_MembersInjector.create(attendancePresenter);

    this.chatWindowPresenterFactory =
        co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.chatWindowPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideChatWindowPresenterFactory.create(builder.appModule, chatWindowPresenterFactory));

    this.chatWindowActivityInjector =
        co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity_MembersInjector.create(chatWindowPresenter);

    this.creditManagementPresenterFactory =
        co.valmera.app.ui.common.creditmanagement.CreditManagementPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.creditManagementPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideCreditManagementPresenterFactory.create(builder.appModule, creditManagementPresenterFactory));

    this.creditManagementActivityInjector =
        co.valmera.app.ui.common.creditmanagement.CreditManagementActivity_MembersInjector.create(creditManagementPresenter);

    this.composeMessagePresenterFactory =
        co.valmera.app.ui.tutor.composemessage.CreateMessagePresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.composeMessagePresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideCreateMessagePresenterFactory.create(builder.appModule, composeMessagePresenterFactory));

    this.createMessageActivityInjector =
        co.valmera.app.ui.tutor.composemessage.CreateMessageActivity_MembersInjector.create(composeMessagePresenter);

    this.announcementHistoryPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.announcementHistoryPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideAnnouncementHistoryPresenterFactory.create(builder.appModule, announcementHistoryPresenterFactory));

    this.announcementHistoryFragmentInjector =
        co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment_MembersInjector.create(announcementHistoryPresenter);

    this.announcementPreviewPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.announcementPreviewPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideAnnouncementPreviewPresenterFactory.create(builder.appModule, announcementPreviewPresenterFactory));

    this.announcementPreviewActivityInjector =
        co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity_MembersInjector.create(announcementPreviewPresenter);

    this.testPerformancePresenterFactory =
        co.valmera.app.ui.tutor.testdetails.TestPerformancePresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.testPerformancePresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideTestPerformancePresenterFactory.create(builder.appModule, testPerformancePresenterFactory));

    this.testPerformanceActivityInjector =
        co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity_MembersInjector.create(testPerformancePresenter);

    this.timeTablePresenterFactory =
        co.valmera.app.ui.tutor.home.timetable.list.TimeTablePresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.timeTablePresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideTimeTablePresenterFactory.create(builder.appModule, timeTablePresenterFactory));

    this.timeTableFragmentInjector =
        co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment_MembersInjector.create(timeTablePresenter);

    this.editProfilePresenterFactory =
        co.valmera.app.ui.common.profile.EditProfilePresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.editProfilePresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideEditProfilePresenterFactory.create(builder.appModule, editProfilePresenterFactory));

    this.editProfileActivityInjector =
        co.valmera.app.ui.common.profile.EditProfileActivity_MembersInjector.create(editProfilePresenter);

    this.addStudentFromContactsPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.addStudentFromContactsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideAddStudentFromContactsPresenterFactory.create(builder.appModule, addStudentFromContactsPresenterFactory));

    this.addStudentFromContactsActivityInjector =
        co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity_MembersInjector.create(addStudentFromContactsPresenter);

    // Shares addStudentFromContactsPresenter with AddStudentFromContactsActivity and
    // AddContactManuallyActivity. A change to that presenter's type or binding reaches all three
    // screens. The generated injector's parameter type must stay compatible with this provider's
    // type.
    this.addParentFromContactsActivityInjector =
        co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity_MembersInjector.create(addStudentFromContactsPresenter);

    // Third user of addStudentFromContactsPresenter; see addParentFromContactsActivityInjector
    // above for what sharing it implies.
    this.addContactManuallyActivityInjector =
        co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity_MembersInjector.create(addStudentFromContactsPresenter);

    this.batchDetailsTestsPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.batchDetailsTestsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideBatchDetailsTestsPresenterFactory.create(builder.appModule, batchDetailsTestsPresenterFactory));

    this.batchDetailsTestsFragmentInjector =
        co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment_MembersInjector.create(batchDetailsTestsPresenter);

    this.createEventPresenterFactory =
        co.valmera.app.ui.tutor.home.timetable.create.CreateEventPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.createEventPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideCreateEventPresenterFactory.create(builder.appModule, createEventPresenterFactory));

    this.createEventActivityInjector =
        co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity_MembersInjector.create(createEventPresenter);

    this.batchSettingsPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenterFactory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.batchSettingsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideBatchSettingsPresenterFactory.create(builder.appModule, batchSettingsPresenterFactory));

    this.batchSettingsActivityInjector =
        co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity_MembersInjector.create(batchSettingsPresenter);

    this.testTypePresenterFactory =
        co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.testTypePresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideTestTypePresenterFactory.create(builder.appModule, testTypePresenterFactory));

    this.testTypeFragmentInjector =
        co.valmera.app.ui.tutor.createtest.testtype.TestTypeFragment_MembersInjector.create(testTypePresenter);

    this.selectChapterPresenterFactory =
        co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.selectChapterPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSelectChapterPresenterFactory.create(builder.appModule, selectChapterPresenterFactory));

    this.selectChapterFragmentInjector =
        co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment_MembersInjector.create(selectChapterPresenter);

    this.selectTopicPresenterFactory =
        co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.selectTopicPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSelectTopicPresenterFactory.create(builder.appModule, selectTopicPresenterFactory));

    this.selectTopicFragmentInjector =
        co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment_MembersInjector.create(selectTopicPresenter);

    this.testTimingsPresenterFactory =
        co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.testTimingsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideTestTimingsPresenterFactory.create(builder.appModule, testTimingsPresenterFactory));

    this.testTimingsFragmentInjector =
        co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment_MembersInjector.create(testTimingsPresenter);

    this.selectItemPresenterFactory =
        co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.selectItemPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSelectItemPresenterFactory.create(builder.appModule, selectItemPresenterFactory));

    this.selectActivityInjector =
        co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity_MembersInjector.create(selectItemPresenter);

    this.coOwnerDetailsPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.coOwnerDetailsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideCownerDetailsPresenterFactory.create(builder.appModule, coOwnerDetailsPresenterFactory));

    this.cownerDetailsActivityInjector =
        co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity_MembersInjector.create(coOwnerDetailsPresenter);

    this.updateBatchPresenterFactory =
        co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.updateBatchPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideUpdateBatchPresenterFactory.create(builder.appModule, updateBatchPresenterFactory));

    this.updateBatchActivityInjector =
        co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity_MembersInjector.create(updateBatchPresenter);

    this.viewMarkPresenterFactory =
        co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.viewMarkPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideViewMarkPresenterFactory.create(builder.appModule, viewMarkPresenterFactory));

    this.attendanceFragmentInjector =
        co.valmera.app.ui.tutor.attendance.viewmark.AttendanceFragment_MembersInjector.create(viewMarkPresenter);

    this.editTestMarksPresenterFactory =
        co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.editTestMarksPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideEditTestMarksPresenterFactory.create(builder.appModule, editTestMarksPresenterFactory));

    // TestStatsFragment has no presenter of its own and is wired with editTestMarksPresenter, the
    // same provider used by EditTestMarksFragment. Retyping that presenter requires the
    // TestStatsFragment injector to accept the new type too.
    this.testStatsFragmentInjector =
        co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment_MembersInjector.create(editTestMarksPresenter);

    this.editTestMarksFragmentInjector =
        co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment_MembersInjector.create(editTestMarksPresenter);

    this.updateTestPresenterFactory =
        co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.updateTestPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideUpdateTestPresenterFactory.create(builder.appModule, updateTestPresenterFactory));

    this.updateTestActivityInjector =
        co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity_MembersInjector.create(updateTestPresenter);

    this.dashboardPresenterFactory =
        co.valmera.app.ui.tutor.home.dashboard.DashboardPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.dashboardPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideDashboardPresenterFactory.create(builder.appModule, dashboardPresenterFactory));

    this.dashboardFragmentInjector =
        co.valmera.app.ui.tutor.home.dashboard.DashboardFragment_MembersInjector.create(dashboardPresenter);

    this.chatContactsPresenterFactory =
        co.valmera.app.ui.common.chat.contacts.ChatContactsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.chatContactsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideChatContactsPresenterFactory.create(builder.appModule, chatContactsPresenterFactory));

    this.chatContactsActivityInjector =
        co.valmera.app.ui.common.chat.contacts.ChatContactsActivity_MembersInjector.create(chatContactsPresenter);

    this.conversationInfoPresenterFactory =
        co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.conversationInfoPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideConversationInfoPresenterFactory.create(builder.appModule, conversationInfoPresenterFactory));

    this.conversationInfoActivityInjector =
        co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoActivity_MembersInjector.create(conversationInfoPresenter);

    this.studentDetailsPresenterFactory =
        co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.studentDetailsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideStudentDetailsPresenterFactory.create(builder.appModule, studentDetailsPresenterFactory));

    this.studentDetailsActivityInjector =
        co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity_MembersInjector.create(studentDetailsPresenter);

    this.settingsPresenterFactory =
        co.valmera.app.ui.common.settings.SettingsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.settingsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSettingsPresenterFactory.create(builder.appModule, settingsPresenterFactory));

    this.settingsActivityInjector =
        co.valmera.app.ui.common.settings.SettingsActivity_MembersInjector.create(settingsPresenter);

    this.studentAttendancePresenterFactory =
        co.valmera.app.ui.student.attendance.StudentAttendancePresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.studentAttendancePresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideStudentAttendancePresenterFactory.create(builder.appModule, studentAttendancePresenterFactory));

    this.studentAttendanceFragmentInjector =
        co.valmera.app.ui.student.attendance.StudentAttendanceFragment_MembersInjector.create(studentAttendancePresenter);

    this.creditInfoPresenterFactory =
        co.valmera.app.ui.common.creditmanagement.info.CreditInfoPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.creditInfoPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideCreditInfoPresenterFactory.create(builder.appModule, creditInfoPresenterFactory));

    this.creditInfoActivityInjector =
        co.valmera.app.ui.common.creditmanagement.info.CreditInfoActivity_MembersInjector.create(creditInfoPresenter);

    // Reuses homePresenter, which was built for HomeActivity. ParentHomeActivity below also uses
    // it, so homePresenter's binding serves three home screens.
    this.studentHomeActivityInjector =
        co.valmera.app.ui.student.home.StudentHomeActivity_MembersInjector.create(homePresenter);

    this.studentBatchesPresenterFactory =
        co.valmera.app.ui.student.home.batcheslist.StudentBatchesPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.studentBatchesPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideStudentBatchesPresenterFactory.create(builder.appModule, studentBatchesPresenterFactory));

    this.studentBatchesFragmentInjector =
        co.valmera.app.ui.student.home.batcheslist.BatchesFragment_MembersInjector.create(studentBatchesPresenter);

    this.studentBatchDetailsPresenterFactory =
        co.valmera.app.ui.student.batchdetails.StudentBatchDetailsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.studentBatchDetailsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideStudentBatchDetailsPresenterFactory.create(builder.appModule, studentBatchDetailsPresenterFactory));

    this.studentBatchDetailsActivityInjector =
        co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity_MembersInjector.create(studentBatchDetailsPresenter);

    this.studentTestPerformanceActivityInjector =
        co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity_MembersInjector.create(editTestMarksPresenter);

    this.studentDashboardPresenterFactory =
        co.valmera.app.ui.student.dashboard.StudentDashboardPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.studentDashboardPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideStudentDashboardPresenterFactory.create(builder.appModule, studentDashboardPresenterFactory));

    this.studentDashboardFragmentInjector =
        co.valmera.app.ui.student.dashboard.StudentDashboardFragment_MembersInjector.create(studentDashboardPresenter);

    this.payFeePresenterFactory =
        co.valmera.app.ui.student.payfee.PayFeePresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.payFeePresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvidePayFeePresenterFactory.create(builder.appModule, payFeePresenterFactory));

    this.payFeeActivityInjector =
        co.valmera.app.ui.student.payfee.PayFeeActivity_MembersInjector.create(payFeePresenter);

    this.searchStudentPresenterFactory =
        co.valmera.app.ui.parent.linkstudent.SearchStudentPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.searchStudentPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSearchStudentPresenterFactory.create(builder.appModule, searchStudentPresenterFactory));

    this.searchStudentActivityInjector =
        co.valmera.app.ui.parent.linkstudent.SearchStudentActivity_MembersInjector.create(searchStudentPresenter);

    // Third consumer of homePresenter, after HomeActivity and StudentHomeActivity; a change to
    // HomePresenterImpl or its module method affects all three.
    this.parentHomeActivityInjector =
        co.valmera.app.ui.parent.home.ParentHomeActivity_MembersInjector.create(homePresenter);

    this.resourcesPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.resources.ResourcesPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.resourcesPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideResourcesPresenterFactory.create(builder.appModule, resourcesPresenterFactory));

    this.resourcesFragmentInjector =
        co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment_MembersInjector.create(resourcesPresenter);

    this.addResourcePresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourcePresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.addResourcePresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideAddResourcePresenterFactory.create(builder.appModule, addResourcePresenterFactory));

    this.addResourceActivityInjector =
        co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity_MembersInjector.create(addResourcePresenter);

    // Unlike every other presenter factory here, this one takes no members injector, only the
    // three shared providers. Its argument list must match BasePresenter_Factory.create exactly;
    // adding MembersInjectors.noOp() here would not compile.
    this.basePresenterFactory =
        co.valmera.app.ui.base.BasePresenter_Factory.create(
            dataManagerProvider, schedulerProvider, disposableProvider);

    this.mvpPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideMvpPresenterFactory.create(builder.appModule, basePresenterFactory));

    // SelectContactsFragment is injected with mvpPresenter, the provider built from BasePresenter.
    // It therefore gets the base presenter rather than a screen-specific one. ReferEarnActivity is
    // wired to the same provider in initialize2.
    this.selectContactsFragmentInjector =
        co.valmera.app.ui.common.selectcontacts.SelectContactsFragment_MembersInjector.create(mvpPresenter);

    this.addEnquiryPresenterFactory =
        co.valmera.app.ui.tutor.enquiry.create.AddEnquiryPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.addEnquiryPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideAddEnquiryPresenterFactory.create(builder.appModule, addEnquiryPresenterFactory));

    this.addEnquiryActivityInjector =
        co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity_MembersInjector.create(addEnquiryPresenter);

    this.editEnquiryPresenterFactory =
        co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.editEnquiryPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideEditEnquiryPresenterFactory.create(builder.appModule, editEnquiryPresenterFactory));

    this.editEnquiryActivityInjector =
        co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity_MembersInjector.create(editEnquiryPresenter);

    this.enquiryDetailsFragmentInjector =
        co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment_MembersInjector.create(createEventPresenter);

    this.enquiriesPresenterFactory =
        co.valmera.app.ui.tutor.enquiry.list.EnquiriesPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.enquiriesPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideEnquiriesPresenterFactory.create(builder.appModule, enquiriesPresenterFactory));

    this.enquiriesActivityInjector =
        co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity_MembersInjector.create(enquiriesPresenter);

    this.enquiryDetailsPresenterFactory =
        co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.enquiryDetailsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideEnquiryDetailsPresenterFactory.create(builder.appModule, enquiryDetailsPresenterFactory));

    this.enquiryDetailsActivityInjector =
        co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity_MembersInjector.create(enquiryDetailsPresenter);

    this.enquiryHistoryPresenterFactory =
        co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.enquiryHistoryPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideEnquiryHistoryPresenterFactory.create(builder.appModule, enquiryHistoryPresenterFactory));

    this.enquiryHistoryActivityInjector =
        co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity_MembersInjector.create(enquiryHistoryPresenter);

    this.signUpsPresenterFactory =
        co.valmera.app.ui.tutor.signups.SignUpsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.signUpsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSignUpsPresenterFactory.create(builder.appModule, signUpsPresenterFactory));

    this.signUpsActivityInjector =
        co.valmera.app.ui.tutor.signups.SignUpsActivity_MembersInjector.create(signUpsPresenter);

    this.feeStructurePresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.feeStructurePresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideFeeStructurePresenterFactory.create(builder.appModule, feeStructurePresenterFactory));

    this.feeStructureActivityInjector =
        co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity_MembersInjector.create(feeStructurePresenter);

    this.structureInstallmentsPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.structureInstallmentsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideStructureInstallmentsPresenterFactory.create(builder.appModule, structureInstallmentsPresenterFactory));

    this.structureInstallmentsActivityInjector =
        co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity_MembersInjector.create(structureInstallmentsPresenter);

    this.studentListPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.studentListPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideStudentListPresenterFactory.create(builder.appModule, studentListPresenterFactory));

    this.studentListActivityInjector =
        co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity_MembersInjector.create(studentListPresenter);

    this.paymentsPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.PaymentsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.paymentsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvidePaymentsPresenterFactory.create(builder.appModule, paymentsPresenterFactory));

    this.paymentsActivityInjector =
        co.valmera.app.ui.tutor.feemanagement.PaymentsActivity_MembersInjector.create(paymentsPresenter);
  }

  /**
   * Continues the wiring from initialize and relies on its fields: the three shared providers,
   * plus mvpPresenter, studentsPresenter and studentListPresenter for the reused injectors. A
   * single JVM method body is capped at 64 KB of bytecode, so keep that limit in mind when adding
   * bindings to either method.
   */
  private void initialize2(final Builder builder) {
    // First block in this method; like every later one, it depends on the shared providers
    // assigned at the start of initialize.
    this.studentPaymentDetailsPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.studentPaymentDetailsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideStudentPaymentDetailsPresenterFactory.create(builder.appModule, studentPaymentDetailsPresenterFactory));

    this.studentPaymentDetailsActivityInjector =
        co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity_MembersInjector.create(studentPaymentDetailsPresenter);

    this.unpaidPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.unpaidPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideUnpaidPresenterFactory.create(builder.appModule, unpaidPresenterFactory));

    this.unpaidFragmentInjector =
        co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment_MembersInjector.create(unpaidPresenter);

    this.paymentsInstallmentsPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.paymentsInstallmentsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvidePaymentsInstallmentsPresenterFactory.create(builder.appModule, paymentsInstallmentsPresenterFactory));

    this.paymentsInstallmentsActivityInjector =
        co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity_MembersInjector.create(paymentsInstallmentsPresenter);

    this.recordPaymentPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.recordPaymentPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideRecordPaymentPresenterFactory.create(builder.appModule, recordPaymentPresenterFactory));

    this.recordPaymentActivityInjector =
        co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity_MembersInjector.create(recordPaymentPresenter);

    // PaymentStudentsFragment reuses studentListPresenter, assigned a few dozen lines up in
    // initialize, so it shares that binding with StudentListActivity.
    this.paymentStudentsFragmentInjector =
        co.valmera.app.ui.tutor.feemanagement.students.list.PaymentStudentsFragment_MembersInjector.create(studentListPresenter);

    this.upcomingPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.upcomingPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideUpcomingPresenterFactory.create(builder.appModule, upcomingPresenterFactory));

    this.upcomingFragmentInjector =
        co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment_MembersInjector.create(upcomingPresenter);

    this.paidPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.paid.PaidPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.paidPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvidePaidPresenterFactory.create(builder.appModule, paidPresenterFactory));

    this.paidFragmentInjector =
        co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment_MembersInjector.create(paidPresenter);

    this.paymentSettingsPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.paymentSettingsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvidePaymentSettingsPresenterFactory.create(builder.appModule, paymentSettingsPresenterFactory));

    this.paymentSettingsActivityInjector =
        co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity_MembersInjector.create(paymentSettingsPresenter);

    this.paymentNotificationsPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.paymentNotificationsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvidePaymentNotificationsPresenterFactory.create(builder.appModule, paymentNotificationsPresenterFactory));

    this.paymentNotificationsActivityInjector =
        co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity_MembersInjector.create(paymentNotificationsPresenter);

    this.structuresSettingsPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.structuresSettingsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideStructuresSettingsPresenterFactory.create(builder.appModule, structuresSettingsPresenterFactory));

    this.structuresSettingsActivityInjector =
        co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity_MembersInjector.create(structuresSettingsPresenter);

    this.taxDetailsPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.taxDetailsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideTaxDetailsPresenterFactory.create(builder.appModule, taxDetailsPresenterFactory));

    this.taxDetailsActivityInjector =
        co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity_MembersInjector.create(taxDetailsPresenter);

    this.editStudentParentPresenterFactory =
        co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.editStudentParentPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideEditStudentParentPresenterFactory.create(builder.appModule, editStudentParentPresenterFactory));

    this.editStudentParentActivityInjector =
        co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity_MembersInjector.create(editStudentParentPresenter);

    this.homeworkPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.homework.HomeworkPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.homeworkPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideHomeworkPresenterFactory.create(builder.appModule, homeworkPresenterFactory));

    this.homeworkFragmentInjector =
        co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment_MembersInjector.create(homeworkPresenter);

    this.addHomeworkPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.addHomeworkPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideAddHomeworkPresenterFactory.create(builder.appModule, addHomeworkPresenterFactory));

    this.addHomeworkActivityInjector =
        co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity_MembersInjector.create(addHomeworkPresenter);

    this.homeworkCreateUpdatePresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdatePresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.homeworkCreateUpdatePresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideHomeworkCreateUpdatePresenterFactory.create(builder.appModule, homeworkCreateUpdatePresenterFactory));

    this.homeworkCreateUpdateFragmentInjector =
        co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateFragment_MembersInjector.create(homeworkCreateUpdatePresenter);

    this.homeworkDetailPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.homeworkDetailPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideHomeworkDetailPresenterFactory.create(builder.appModule, homeworkDetailPresenterFactory));

    this.homeworkDetailActivityInjector =
        co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity_MembersInjector.create(homeworkDetailPresenter);

    this.studentHwPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.studentHwPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideStudentHwPresenterFactory.create(builder.appModule, studentHwPresenterFactory));

    this.studentHwActivityInjector =
        co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity_MembersInjector.create(studentHwPresenter);

    this.editHomeworkPresenterFactory =
        co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.editHomeworkPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideEditHomeworkPresenterFactory.create(builder.appModule, editHomeworkPresenterFactory));

    this.editHomeworkActivityInjector =
        co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity_MembersInjector.create(editHomeworkPresenter);

    this.studentHomeworkDetailPresenterFactory =
        co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.studentHomeworkDetailPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideStudentHomeworkDetailPresenterFactory.create(builder.appModule, studentHomeworkDetailPresenterFactory));

    this.studentHomeworkDetailActivityInjector =
        co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity_MembersInjector.create(studentHomeworkDetailPresenter);

    this.counsellingPresenterFactory =
        co.valmera.app.ui.common.counselling.CounsellingPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.counsellingPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideCounsellingPresenterFactory.create(builder.appModule, counsellingPresenterFactory));

    this.counsellingActivityInjector =
        co.valmera.app.ui.common.counselling.CounsellingActivity_MembersInjector.create(counsellingPresenter);

    this.studyMaterialPresenterFactory =
        co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.studyMaterialPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideStudyMaterialPresenterFactory.create(builder.appModule, studyMaterialPresenterFactory));

    this.studyMaterialFragmentInjector =
        co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment_MembersInjector.create(studyMaterialPresenter);

    this.newFolderPresenterFactory =
        co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.newFolderPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideNewFolderPresenterFactory.create(builder.appModule, newFolderPresenterFactory));

    this.newFolderActivityInjector =
        co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity_MembersInjector.create(newFolderPresenter);

    this.selectTagsPresenterFactory =
        co.valmera.app.ui.common.freeresources.selecttags.SelectTagsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.selectTagsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSelectTagsPresenterFactory.create(builder.appModule, selectTagsPresenterFactory));

    this.selectTagsActivityInjector =
        co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity_MembersInjector.create(selectTagsPresenter);

    this.freeResourcesPresenterFactory =
        co.valmera.app.ui.common.freeresources.FreeResourcesPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.freeResourcesPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideFreeResourcesPresenterFactory.create(builder.appModule, freeResourcesPresenterFactory));

    this.freeResourcesActivityInjector =
        co.valmera.app.ui.common.freeresources.FreeResourcesActivity_MembersInjector.create(freeResourcesPresenter);

    this.folderDetailPresenterFactory =
        co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.folderDetailPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideFolderDetailPresenterFactory.create(builder.appModule, folderDetailPresenterFactory));

    this.folderDetailActivityInjector =
        co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity_MembersInjector.create(folderDetailPresenter);

    this.caretakerSettingsPresenterFactory =
        co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.caretakerSettingsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideCaretakerSettingsPresenterFactory.create(builder.appModule, caretakerSettingsPresenterFactory));

    this.caretakerSettingsActivityInjector =
        co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity_MembersInjector.create(caretakerSettingsPresenter);

    // Second user of mvpPresenter, which is assigned in initialize. That field is already set when
    // this method runs only because initialize is always called first.
    this.referEarnActivityInjector =
        co.valmera.app.ui.tutor.referearn.ReferEarnActivity_MembersInjector.create(mvpPresenter);

    // AddStudentsActivity is wired to studentsPresenter from initialize, the provider also used by
    // StudentsFragment; retyping that presenter affects both screens.
    this.addStudentsActivityInjector =
        co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity_MembersInjector.create(studentsPresenter);

    this.selectStudentsPresenterFactory =
        co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.selectStudentsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSelectStudentsPresenterFactory.create(builder.appModule, selectStudentsPresenterFactory));

    this.selectStudentsFragmentInjector =
        co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment_MembersInjector.create(selectStudentsPresenter);

    this.deleteUserPresenterFactory =
        co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.deleteUserPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideDeleteUserPresenterFactory.create(builder.appModule, deleteUserPresenterFactory));

    this.deleteUserActivityInjector =
        co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity_MembersInjector.create(deleteUserPresenter);

    this.multilevelFolderDetailsPresenterFactory =
        co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.multilevelFolderDetailsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideMultilevelFolderDetailsPresenterFactory.create(builder.appModule, multilevelFolderDetailsPresenterFactory));

    this.multilevelFolderDetailsActivityInjector =
        co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity_MembersInjector.create(multilevelFolderDetailsPresenter);

    this.singleQuesPresenterFactory =
        co.valmera.app.ui.student.cms.question.SingleQuesPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.singleQuesPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSingleQuesPresenterFactory.create(builder.appModule, singleQuesPresenterFactory));

    this.singleQuesFragmentInjector =
        co.valmera.app.ui.student.cms.question.SingleQuesFragment_MembersInjector.create(singleQuesPresenter);

    this.testTakingPresenterFactory =
        co.valmera.app.ui.student.cms.taketest.TestTakingPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.testTakingPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideTestTakingPresenterFactory.create(builder.appModule, testTakingPresenterFactory));

    this.testTakingActivityInjector =
        co.valmera.app.ui.student.cms.taketest.TestTakingActivity_MembersInjector.create(testTakingPresenter);

    this.instructionsPresenterFactory =
        co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.instructionsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideInstructionsPresenterFactory.create(builder.appModule, instructionsPresenterFactory));

    this.instructionsActivityInjector =
        co.valmera.app.ui.student.cms.instructions.InstructionsActivity_MembersInjector.create(instructionsPresenter);

    this.testReportPresenterFactory =
        co.valmera.app.ui.student.cms.report.TestReportPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.testReportPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideTestReportPresenterFactory.create(builder.appModule, testReportPresenterFactory));

    this.testReportActivityInjector =
        co.valmera.app.ui.student.cms.report.TestReportActivity_MembersInjector.create(testReportPresenter);

    this.solutionsPresenterFactory =
        co.valmera.app.ui.student.cms.solutions.SolutionsPresenterImpl_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider, schedulerProvider, disposableProvider);

    this.solutionsPresenter =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideSolutionsPresenterFactory.create(builder.appModule, solutionsPresenterFactory));

    this.solutionsActivityInjector =
        co.valmera.app.ui.student.cms.solutions.SolutionsActivity_MembersInjector.create(solutionsPresenter);
  }

  /**
   * Each inject overload forwards to the injector wired for that exact class. Java resolves the
   * overload from the argument's static type at compile time. A screen class with no matching
   * overload cannot call inject at all.
   */
  @Override
  public void inject(CheckUserActivity activity) {
    checkUserActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SignupActivity activity) {
    signupActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(OtpActivity activity) {
    otpActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SignUpTypeActivity activity) {
    signUpTypeActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AfterTutorSignupActivity activity) {
    // Fills the activity from signUpTypePresenter, the same provider SignUpTypeActivity uses.
    afterTutorSignupActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(HomeActivity activity) {
    homeActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BatchDetailsActivity activity) {
    batchDetailsActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(OverviewFragment overviewFragment) {
    overviewFragmentInjector.injectMembers(overviewFragment);
  }

  @Override
  public void inject(StudentsFragment studentsFragment) {
    studentsFragmentInjector.injectMembers(studentsFragment);
  }

  @Override
  public void inject(BatchesFragment batchesFragment) {
    // Tutor batches list: reads batchesFragmentInjector, built from batchesPresenter.
    batchesFragmentInjector.injectMembers(batchesFragment);
  }

  @Override
  public void inject(CreateBatchActivity createBatchActivity) {
    createBatchActivityInjector.injectMembers(createBatchActivity);
  }

  @Override
  public void inject(CreateTestActivity createTestActivity) {
    createTestActivityInjector.injectMembers(createTestActivity);
  }

  @Override
  public void inject(BatchInfoFragment batchInfoFragment) {
    batchInfoFragmentInjector.injectMembers(batchInfoFragment);
  }

  @Override
  public void inject(BatchTimingFragment batchTimingFragment) {
    batchTimingFragmentInjector.injectMembers(batchTimingFragment);
  }

  @Override
  public void inject(FeeRecordActivity feeRecordActivity) {
    feeRecordActivityInjector.injectMembers(feeRecordActivity);
  }

  @Override
  public void inject(ChatsListFragment chatsListFragment) {
    chatsListFragmentInjector.injectMembers(chatsListFragment);
  }

  @Override
  public void inject(AttendanceActivity attendanceActivity) {
    attendanceActivityInjector.injectMembers(attendanceActivity);
  }

  @Override
  public void inject(ChatWindowActivity chatWindowActivity) {
    chatWindowActivityInjector.injectMembers(chatWindowActivity);
  }

  @Override
  public void inject(CreditManagementActivity creditManagementActivity) {
    creditManagementActivityInjector.injectMembers(creditManagementActivity);
  }

  @Override
  public void inject(CreateMessageActivity createMessageActivity) {
    createMessageActivityInjector.injectMembers(createMessageActivity);
  }

  @Override
  public void inject(AnnouncementHistoryFragment announcementHistoryFragment) {
    announcementHistoryFragmentInjector.injectMembers(announcementHistoryFragment);
  }

  @Override
  public void inject(AnnouncementPreviewActivity announcementPreviewActivity) {
    announcementPreviewActivityInjector.injectMembers(announcementPreviewActivity);
  }

  @Override
  public void inject(TestPerformanceActivity testPerformanceActivity) {
    testPerformanceActivityInjector.injectMembers(testPerformanceActivity);
  }

  @Override
  public void inject(TimeTableFragment timeTableFragment) {
    timeTableFragmentInjector.injectMembers(timeTableFragment);
  }

  @Override
  public void inject(EditProfileActivity editProfileActivity) {
    editProfileActivityInjector.injectMembers(editProfileActivity);
  }

  @Override
  public void inject(AddStudentFromContactsActivity addStudentFromContactsActivity) {
    addStudentFromContactsActivityInjector.injectMembers(addStudentFromContactsActivity);
  }

  @Override
  public void inject(AddParentFromContactsActivity addParentFromContactsActivity) {
    // Fills the activity from addStudentFromContactsPresenter.
    addParentFromContactsActivityInjector.injectMembers(addParentFromContactsActivity);
  }

  @Override
  public void inject(AddContactManuallyActivity addContactManuallyActivity) {
    // Fills the activity from addStudentFromContactsPresenter.
    addContactManuallyActivityInjector.injectMembers(addContactManuallyActivity);
  }

  @Override
  public void inject(BatchDetailsTestsFragment batchDetailsTestsFragment) {
    batchDetailsTestsFragmentInjector.injectMembers(batchDetailsTestsFragment);
  }

  @Override
  public void inject(CreateEventActivity createEventActivity) {
    createEventActivityInjector.injectMembers(createEventActivity);
  }

  @Override
  public void inject(BatchSettingsActivity batchSettingsActivity) {
    batchSettingsActivityInjector.injectMembers(batchSettingsActivity);
  }

  @Override
  public void inject(TestTypeFragment testTypeFragment) {
    testTypeFragmentInjector.injectMembers(testTypeFragment);
  }

  @Override
  public void inject(SelectChapterFragment selectChapterFragment) {
    selectChapterFragmentInjector.injectMembers(selectChapterFragment);
  }

  @Override
  public void inject(SelectTopicFragment selectTopicFragment) {
    selectTopicFragmentInjector.injectMembers(selectTopicFragment);
  }

  @Override
  public void inject(TestTimingsFragment testTimingsFragment) {
    testTimingsFragmentInjector.injectMembers(testTimingsFragment);
  }

  @Override
  public void inject(SelectActivity selectActivity) {
    selectActivityInjector.injectMembers(selectActivity);
  }

  @Override
  public void inject(CownerDetailsActivity cownerDetailsActivity) {
    cownerDetailsActivityInjector.injectMembers(cownerDetailsActivity);
  }

  @Override
  public void inject(UpdateBatchActivity updateBatchActivity) {
    updateBatchActivityInjector.injectMembers(updateBatchActivity);
  }

  @Override
  public void inject(AttendanceFragment attendanceFragment) {
    attendanceFragmentInjector.injectMembers(attendanceFragment);
  }

  @Override
  public void inject(TestStatsFragment testStatsFragment) {
    // Fills the fragment from editTestMarksPresenter.
    testStatsFragmentInjector.injectMembers(testStatsFragment);
  }

  @Override
  public void inject(EditTestMarksFragment editTestMarksFragment) {
    editTestMarksFragmentInjector.injectMembers(editTestMarksFragment);
  }

  @Override
  public void inject(UpdateTestActivity updateTestActivity) {
    updateTestActivityInjector.injectMembers(updateTestActivity);
  }

  @Override
  public void inject(DashboardFragment dashboardFragment) {
    dashboardFragmentInjector.injectMembers(dashboardFragment);
  }

  @Override
  public void inject(ChatContactsActivity chatContactsActivity) {
    chatContactsActivityInjector.injectMembers(chatContactsActivity);
  }

  @Override
  public void inject(ConversationInfoActivity conversationInfoActivity) {
    conversationInfoActivityInjector.injectMembers(conversationInfoActivity);
  }

  @Override
  public void inject(StudentDetailsActivity studentDetailsActivity) {
    studentDetailsActivityInjector.injectMembers(studentDetailsActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    settingsActivityInjector.injectMembers(settingsActivity);
  }

  @Override
  public void inject(StudentAttendanceFragment studentAttendanceFragment) {
    studentAttendanceFragmentInjector.injectMembers(studentAttendanceFragment);
  }

  @Override
  public void inject(CreditInfoActivity creditInfoActivity) {
    creditInfoActivityInjector.injectMembers(creditInfoActivity);
  }

  @Override
  public void inject(StudentHomeActivity studentHomeActivity) {
    // Fills the activity from homePresenter, the provider HomeActivity also uses.
    studentHomeActivityInjector.injectMembers(studentHomeActivity);
  }

  /**
   * The simple name BatchesFragment is imported from the tutor package, so this overload spells
   * out the student class in full. Java picks between the two inject(BatchesFragment) methods by
   * the argument's static type at compile time. A student fragment held in a variable of another
   * type will not reach this method.
   */
  @Override
  public void inject(
      co.valmera.app.ui.student.home.batcheslist.BatchesFragment batchesFragment) {
    // Reads studentBatchesFragmentInjector, which is built from studentBatchesPresenter, not the
    // tutor batchesPresenter.
    studentBatchesFragmentInjector.injectMembers(batchesFragment);
  }

  @Override
  public void inject(StudentBatchDetailsActivity studentBatchDetailsActivity) {
    studentBatchDetailsActivityInjector.injectMembers(studentBatchDetailsActivity);
  }

  @Override
  public void inject(StudentTestPerformanceActivity studentTestPerformanceActivity) {
    studentTestPerformanceActivityInjector.injectMembers(studentTestPerformanceActivity);
  }

  @Override
  public void inject(StudentDashboardFragment studentDashboardFragment) {
    studentDashboardFragmentInjector.injectMembers(studentDashboardFragment);
  }

  @Override
  public void inject(PayFeeActivity payFeeActivity) {
    payFeeActivityInjector.injectMembers(payFeeActivity);
  }

  @Override
  public void inject(SearchStudentActivity searchStudentActivity) {
    searchStudentActivityInjector.injectMembers(searchStudentActivity);
  }

  @Override
  public void inject(ParentHomeActivity parentHomeActivity) {
    // Fills the activity from homePresenter.
    parentHomeActivityInjector.injectMembers(parentHomeActivity);
  }

  @Override
  public void inject(ResourcesFragment resourcesFragment) {
    resourcesFragmentInjector.injectMembers(resourcesFragment);
  }

  @Override
  public void inject(AddResourceActivity addResourceActivity) {
    addResourceActivityInjector.injectMembers(addResourceActivity);
  }

  @Override
  public void inject(SelectContactsFragment selectContactsFragment) {
    // Fills the fragment from mvpPresenter, the BasePresenter-backed provider.
    selectContactsFragmentInjector.injectMembers(selectContactsFragment);
  }

  @Override
  public void inject(AddEnquiryActivity addEnquiryActivity) {
    addEnquiryActivityInjector.injectMembers(addEnquiryActivity);
  }

  @Override
  public void inject(EditEnquiryActivity editEnquiryActivity) {
    editEnquiryActivityInjector.injectMembers(editEnquiryActivity);
  }

  @Override
  public void inject(EnquiryDetailsFragment enquiryDetailsFragment) {
    enquiryDetailsFragmentInjector.injectMembers(enquiryDetailsFragment);
  }

  @Override
  public void inject(EnquiriesActivity enquiriesActivity) {
    enquiriesActivityInjector.injectMembers(enquiriesActivity);
  }

  @Override
  public void inject(EnquiryDetailsActivity enquiryDetailsActivity) {
    enquiryDetailsActivityInjector.injectMembers(enquiryDetailsActivity);
  }

  @Override
  public void inject(EnquiryHistoryActivity enquiryHistoryActivity) {
    enquiryHistoryActivityInjector.injectMembers(enquiryHistoryActivity);
  }

  @Override
  public void inject(SignUpsActivity signUpsActivity) {
    signUpsActivityInjector.injectMembers(signUpsActivity);
  }

  @Override
  public void inject(FeeStructureActivity feeStructureActivity) {
    feeStructureActivityInjector.injectMembers(feeStructureActivity);
  }

  @Override
  public void inject(StructureInstallmentsActivity structureInstallmentsActivity) {
    structureInstallmentsActivityInjector.injectMembers(structureInstallmentsActivity);
  }

  @Override
  public void inject(StudentListActivity studentListActivity) {
    studentListActivityInjector.injectMembers(studentListActivity);
  }

  /**
   * No field or wiring exists for this screen. The no-op injector leaves every member of the
   * activity untouched. If EditInstallmentActivity gains injected fields, they stay null until a
   * real injector is created in initialize or initialize2 and used here.
   */
  @Override
  public void inject(EditInstallmentActivity editInstallmentActivity) {
    MembersInjectors.<EditInstallmentActivity>noOp().injectMembers(editInstallmentActivity);
  }

  @Override
  public void inject(PaymentsActivity paymentsActivity) {
    paymentsActivityInjector.injectMembers(paymentsActivity);
  }

  @Override
  public void inject(StudentPaymentDetailsActivity studentPaymentDetailsActivity) {
    studentPaymentDetailsActivityInjector.injectMembers(studentPaymentDetailsActivity);
  }

  @Override
  public void inject(UnpaidFragment unpaidFragment) {
    unpaidFragmentInjector.injectMembers(unpaidFragment);
  }

  @Override
  public void inject(PaymentsInstallmentsActivity paymentsInstallmentsActivity) {
    paymentsInstallmentsActivityInjector.injectMembers(paymentsInstallmentsActivity);
  }

  @Override
  public void inject(RecordPaymentActivity recordPaymentActivity) {
    recordPaymentActivityInjector.injectMembers(recordPaymentActivity);
  }

  @Override
  public void inject(PaymentStudentsFragment paymentStudentsFragment) {
    // Fills the fragment from studentListPresenter.
    paymentStudentsFragmentInjector.injectMembers(paymentStudentsFragment);
  }

  @Override
  public void inject(UpcomingFragment upcomingFragment) {
    upcomingFragmentInjector.injectMembers(upcomingFragment);
  }

  @Override
  public void inject(PaidFragment paidFragment) {
    paidFragmentInjector.injectMembers(paidFragment);
  }

  @Override
  public void inject(PaymentSettingsActivity paymentSettingsActivity) {
    paymentSettingsActivityInjector.injectMembers(paymentSettingsActivity);
  }

  @Override
  public void inject(PaymentNotificationsActivity paymentNotificationsActivity) {
    paymentNotificationsActivityInjector.injectMembers(paymentNotificationsActivity);
  }

  @Override
  public void inject(StructuresSettingsActivity structuresSettingsActivity) {
    structuresSettingsActivityInjector.injectMembers(structuresSettingsActivity);
  }

  @Override
  public void inject(TaxDetailsActivity taxDetailsActivity) {
    taxDetailsActivityInjector.injectMembers(taxDetailsActivity);
  }

  @Override
  public void inject(EditStudentParentActivity editStudentParentActivity) {
    editStudentParentActivityInjector.injectMembers(editStudentParentActivity);
  }

  @Override
  public void inject(HomeworkFragment homeworkFragment) {
    homeworkFragmentInjector.injectMembers(homeworkFragment);
  }

  @Override
  public void inject(AddHomeworkActivity addHomeworkActivity) {
    addHomeworkActivityInjector.injectMembers(addHomeworkActivity);
  }

  @Override
  public void inject(HomeworkCreateUpdateFragment homeworkCreateUpdateFragment) {
    homeworkCreateUpdateFragmentInjector.injectMembers(homeworkCreateUpdateFragment);
  }

  @Override
  public void inject(HomeworkDetailActivity homeworkDetailActivity) {
    homeworkDetailActivityInjector.injectMembers(homeworkDetailActivity);
  }

  @Override
  public void inject(StudentHwActivity studentHwActivity) {
    studentHwActivityInjector.injectMembers(studentHwActivity);
  }

  @Override
  public void inject(EditHomeworkActivity editHomeworkActivity) {
    editHomeworkActivityInjector.injectMembers(editHomeworkActivity);
  }

  @Override
  public void inject(StudentHomeworkDetailActivity studentHomeworkDetailActivity) {
    studentHomeworkDetailActivityInjector.injectMembers(studentHomeworkDetailActivity);
  }

  @Override
  public void inject(CounsellingActivity counsellingActivity) {
    counsellingActivityInjector.injectMembers(counsellingActivity);
  }

  @Override
  public void inject(StudyMaterialFragment studyMaterialFragment) {
    studyMaterialFragmentInjector.injectMembers(studyMaterialFragment);
  }

  @Override
  public void inject(NewFolderActivity newFolderActivity) {
    newFolderActivityInjector.injectMembers(newFolderActivity);
  }

  @Override
  public void inject(SelectTagsActivity selectTagsActivity) {
    selectTagsActivityInjector.injectMembers(selectTagsActivity);
  }

  @Override
  public void inject(FreeResourcesActivity freeResourcesActivity) {
    freeResourcesActivityInjector.injectMembers(freeResourcesActivity);
  }

  @Override
  public void inject(FolderDetailActivity folderDetailActivity) {
    folderDetailActivityInjector.injectMembers(folderDetailActivity);
  }

  @Override
  public void inject(CaretakerSettingsActivity caretakerSettingsActivity) {
    caretakerSettingsActivityInjector.injectMembers(caretakerSettingsActivity);
  }

  @Override
  public void inject(ReferEarnActivity referEarnActivity) {
    // Fills the activity from mvpPresenter.
    referEarnActivityInjector.injectMembers(referEarnActivity);
  }

  @Override
  public void inject(AddStudentsActivity addStudentsActivity) {
    // Fills the activity from studentsPresenter.
    addStudentsActivityInjector.injectMembers(addStudentsActivity);
  }

  @Override
  public void inject(SelectStudentsFragment selectStudentsFragment) {
    selectStudentsFragmentInjector.injectMembers(selectStudentsFragment);
  }

  @Override
  public void inject(DeleteUserActivity deleteUserActivity) {
    deleteUserActivityInjector.injectMembers(deleteUserActivity);
  }

  @Override
  public void inject(MultilevelFolderDetailsActivity multilevelFolderDetailsActivity) {
    multilevelFolderDetailsActivityInjector.injectMembers(multilevelFolderDetailsActivity);
  }

  @Override
  public void inject(SingleQuesFragment singleQuesFragment) {
    singleQuesFragmentInjector.injectMembers(singleQuesFragment);
  }

  @Override
  public void inject(TestTakingActivity testTakingActivity) {
    testTakingActivityInjector.injectMembers(testTakingActivity);
  }

  @Override
  public void inject(InstructionsActivity instructionsActivity) {
    instructionsActivityInjector.injectMembers(instructionsActivity);
  }

  @Override
  public void inject(TestReportActivity testReportActivity) {
    testReportActivityInjector.injectMembers(testReportActivity);
  }

  @Override
  public void inject(SolutionsActivity solutionsActivity) {
    solutionsActivityInjector.injectMembers(solutionsActivity);
  }

  /**
   * Collects the two inputs the component needs and is the only way to construct it; the
   * constructor of the outer class is private.
   */
  public static final class Builder {
    /**
     * Holds the ActivityModule, despite the field name; it is read as builder.appModule by every
     * presenter binding.
     */
    private co.valmera.app.di.module.ActivityModule appModule;

    /**
     * Holds the ApplicationComponent, despite the field name; it is read only by the DataManager
     * provider.
     */
    private ApplicationComponent module;

    /**
     * Private so that AppComponentImpl.builder() is the single entry point.
     */
    private Builder() {}

    /**
     * Both modules are mandatory. A missing one fails here with IllegalStateException naming the
     * class, rather than later as a null inside a factory. The checks only test for presence; a
     * Builder can call build() more than once and produce separate components from the same
     * modules.
     */
    public ActivityComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(co.valmera.app.di.module.ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * Stores the ActivityModule that every ActivityModule_Provide...Factory below receives; null
     * is rejected at once with NullPointerException.
     */
    public Builder appModule(co.valmera.app.di.module.ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Stores the ApplicationComponent that dataManagerProvider asks for the DataManager; null is
     * rejected at once.
     */
    public Builder module(ApplicationComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
