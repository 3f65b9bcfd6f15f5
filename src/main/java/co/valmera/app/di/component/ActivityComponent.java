/*
 * Declares an inject overload for each listed activity and fragment, so a screen hands itself to
 * the component through the overload matching its class. Each method is abstract, so every
 * implementation must supply a body for every overload.
 */
package co.valmera.app.di.component;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;
import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.counselling.CounsellingActivity;
import co.valmera.app.ui.common.creditmanagement.CreditManagementActivity;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoActivity;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.profile.EditProfileActivity;
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity;
import co.valmera.app.ui.student.cms.question.SingleQuesFragment;
import co.valmera.app.ui.student.cms.report.TestReportActivity;
import co.valmera.app.ui.student.cms.solutions.SolutionsActivity;
import co.valmera.app.ui.student.cms.taketest.TestTakingActivity;
import co.valmera.app.ui.student.dashboard.StudentDashboardFragment;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.student.payfee.PayFeeActivity;
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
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
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment;
import co.valmera.app.ui.tutor.createtest.CreateTestActivity;
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment;
import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment;
import co.valmera.app.ui.tutor.createtest.testtype.TestTypeFragment;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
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
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment;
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

/**
 * Injects each screen's presenter. AppComponentImpl, built per screen with its ActivityModule,
 * implements it.
 */
public interface ActivityComponent {

    /**
     * Overloads are chosen at compile time from the argument's static type, so inject(this) in a
     * listed screen reaches that screen's own overload. A subclass of a listed screen that has no
     * overload of its own resolves to its parent's overload instead.
     */
    void inject(CheckUserActivity activity);

    void inject(SignupActivity activity);

    void inject(OtpActivity activity);

    void inject(SignUpTypeActivity activity);

    void inject(AfterTutorSignupActivity activity);

    void inject(HomeActivity activity);

    void inject(BatchDetailsActivity activity);

    /**
     * Fragments and activities share one interface; parameter names play no part in choosing an
     * overload, only the parameter type does.
     */
    void inject(OverviewFragment overviewFragment);

    void inject(StudentsFragment studentsFragment);

    /**
     * This BatchesFragment is the one imported from the tutor home package; a second class with
     * the same simple name, from the student home package, has its own overload at the end.
     */
    void inject(BatchesFragment batchesFragment);

    void inject(CreateBatchActivity createBatchActivity);

    void inject(CreateTestActivity createTestActivity);

    void inject(BatchInfoFragment batchInfoFragment);

    void inject(BatchTimingFragment batchTimingFragment);

    void inject(FeeRecordActivity feeRecordActivity);

    void inject(ChatsListFragment chatsListFragment);

    void inject(AttendanceActivity attendanceActivity);

    void inject(ChatWindowActivity chatWindowActivity);

    void inject(CreditManagementActivity creditManagementActivity);

    void inject(CreateMessageActivity createMessageActivity);

    void inject(AnnouncementHistoryFragment announcementHistoryFragment);

    void inject(AnnouncementPreviewActivity announcementPreviewActivity);

    void inject(TestPerformanceActivity testPerformanceActivity);

    void inject(TimeTableFragment timeTableFragment);

    void inject(EditProfileActivity editProfileActivity);

    void inject(AddStudentFromContactsActivity addStudentFromContactsActivity);

    void inject(AddParentFromContactsActivity addParentFromContactsActivity);

    void inject(AddContactManuallyActivity addContactManuallyActivity);

    void inject(BatchDetailsTestsFragment batchDetailsTestsFragment);

    void inject(CreateEventActivity createEventActivity);

    void inject(BatchSettingsActivity batchSettingsActivity);

    void inject(TestTypeFragment testTypeFragment);

    void inject(SelectChapterFragment selectChapterFragment);

    void inject(SelectTopicFragment selectTopicFragment);

    void inject(TestTimingsFragment testTimingsFragment);

    /**
     * A new screen needs its own overload here, and a matching body in each implementation, before
     * it can call inject(this) with its own type.
     */
    void inject(SelectActivity selectActivity);

    void inject(CownerDetailsActivity cownerDetailsActivity);

    void inject(UpdateBatchActivity updateBatchActivity);

    void inject(AttendanceFragment attendanceFragment);

    void inject(TestStatsFragment testStatsFragment);

    void inject(EditTestMarksFragment editTestMarksFragment);

    void inject(UpdateTestActivity updateTestActivity);

    void inject(DashboardFragment dashboardFragment);

    void inject(ChatContactsActivity chatContactsActivity);

    void inject(ConversationInfoActivity conversationInfoActivity);

    void inject(StudentDetailsActivity studentDetailsActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(StudentAttendanceFragment studentAttendanceFragment);

    void inject(CreditInfoActivity creditInfoActivity);

    void inject(StudentHomeActivity studentHomeActivity);

    void inject(StudentBatchDetailsActivity studentBatchDetailsActivity);

    void inject(StudentTestPerformanceActivity studentTestPerformanceActivity);

    void inject(StudentDashboardFragment studentDashboardFragment);

    void inject(PayFeeActivity payFeeActivity);

    void inject(SearchStudentActivity searchStudentActivity);

    void inject(ParentHomeActivity parentHomeActivity);

    void inject(ResourcesFragment resourcesFragment);

    void inject(AddResourceActivity addResourceActivity);

    void inject(SelectContactsFragment selectContactsFragment);

    void inject(AddEnquiryActivity addEnquiryActivity);

    void inject(EditEnquiryActivity editEnquiryActivity);

    void inject(EnquiryDetailsFragment enquiryDetailsFragment);

    void inject(EnquiriesActivity enquiriesActivity);

    void inject(EnquiryDetailsActivity enquiryDetailsActivity);

    void inject(EnquiryHistoryActivity enquiryHistoryActivity);

    void inject(SignUpsActivity signUpsActivity);

    void inject(FeeStructureActivity feeStructureActivity);

    void inject(StructureInstallmentsActivity structureInstallmentsActivity);

    void inject(StudentListActivity studentListActivity);

    void inject(EditInstallmentActivity editInstallmentActivity);

    void inject(PaymentsActivity paymentsActivity);

    void inject(StudentPaymentDetailsActivity studentPaymentDetailsActivity);

    void inject(UnpaidFragment unpaidFragment);

    void inject(PaymentsInstallmentsActivity paymentsInstallmentsActivity);

    void inject(RecordPaymentActivity recordPaymentActivity);

    void inject(PaymentStudentsFragment paymentStudentsFragment);

    void inject(UpcomingFragment upcomingFragment);

    void inject(PaidFragment paidFragment);

    void inject(PaymentSettingsActivity paymentSettingsActivity);

    void inject(PaymentNotificationsActivity paymentNotificationsActivity);

    void inject(StructuresSettingsActivity structuresSettingsActivity);

    void inject(TaxDetailsActivity taxDetailsActivity);

    void inject(EditStudentParentActivity editStudentParentActivity);

    void inject(HomeworkFragment homeworkFragment);

    void inject(AddHomeworkActivity addHomeworkActivity);

    void inject(HomeworkCreateUpdateFragment homeworkCreateUpdateFragment);

    void inject(HomeworkDetailActivity homeworkDetailActivity);

    void inject(StudentHwActivity studentHwActivity);

    void inject(EditHomeworkActivity editHomeworkActivity);

    void inject(StudentHomeworkDetailActivity studentHomeworkDetailActivity);

    void inject(CounsellingActivity counsellingActivity);

    void inject(StudyMaterialFragment studyMaterialFragment);

    void inject(NewFolderActivity newFolderActivity);

    void inject(SelectTagsActivity selectTagsActivity);

    void inject(FreeResourcesActivity freeResourcesActivity);

    void inject(FolderDetailActivity folderDetailActivity);

    void inject(CaretakerSettingsActivity caretakerSettingsActivity);

    void inject(ReferEarnActivity referEarnActivity);

    void inject(AddStudentsActivity addStudentsActivity);

    void inject(SelectStudentsFragment selectStudentsFragment);

    void inject(DeleteUserActivity deleteUserActivity);

    void inject(MultilevelFolderDetailsActivity multilevelFolderDetailsActivity);

    void inject(SingleQuesFragment singleQuesFragment);

    void inject(TestTakingActivity testTakingActivity);

    void inject(InstructionsActivity instructionsActivity);

    void inject(TestReportActivity testReportActivity);

    void inject(SolutionsActivity solutionsActivity);

    /**
     * Written with its full package because the tutor-home BatchesFragment import already claims
     * the simple name, and Java does not allow importing two types with one simple name. The two
     * overloads differ only by package, so a call picks one by which class the argument is
     * declared as.
     */
    void inject(co.valmera.app.ui.student.home.batcheslist.BatchesFragment batchesFragment);
}
