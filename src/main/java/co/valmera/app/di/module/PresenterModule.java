package co.valmera.app.di.module;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The presenter bindings of the screens, each returning the injected implementation as its
 * presenter interface. ActivityModule extends it with the activity itself.
 */
@Module
public class PresenterModule {

    /**
     * Unscoped: every presenter gets its own CompositeDisposable.
     */
    @Provides
    CompositeDisposable provideRxDisposable() {
        return new CompositeDisposable();
    }

    // Area: onboarding and common screens

    // Area: chat

    // Area: free resources and batch resources

    // Area: tutor home and batches

    // Area: tutor batch content

    // Area: tutor people

    @Provides
    co.valmera.app.ui.tutor.attendance.AttendancePresenter<co.valmera.app.ui.tutor.attendance.AttendanceView> provideAttendance(
            co.valmera.app.ui.tutor.attendance.AttendancePresenterImpl<co.valmera.app.ui.tutor.attendance.AttendanceView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenter<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkView> provideViewMark(
            co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenterImpl<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.signups.SignUpsPresenter<co.valmera.app.ui.tutor.signups.SignUpsView> provideSignUpsPresenter(
            co.valmera.app.ui.tutor.signups.SignUpsPresenterImpl<co.valmera.app.ui.tutor.signups.SignUpsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenter<co.valmera.app.ui.tutor.studentDetails.StudentDetailsView> provideStudentDetailsPresenter(
            co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenterImpl<co.valmera.app.ui.tutor.studentDetails.StudentDetailsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenter<co.valmera.app.ui.tutor.editstudentparent.EditStudentParentView> provideEditStudentParentPresenter(
            co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenterImpl<co.valmera.app.ui.tutor.editstudentparent.EditStudentParentView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenter<co.valmera.app.ui.tutor.deleteuser.DeleteUserView> provideDeleteUserPresenter(
            co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenterImpl<co.valmera.app.ui.tutor.deleteuser.DeleteUserView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.enquiry.list.EnquiriesPresenter<co.valmera.app.ui.tutor.enquiry.list.EnquiriesView> provideEnquiryListPresenter(
            co.valmera.app.ui.tutor.enquiry.list.EnquiriesPresenterImpl<co.valmera.app.ui.tutor.enquiry.list.EnquiriesView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.enquiry.create.AddEnquiryPresenter<co.valmera.app.ui.tutor.enquiry.create.AddEnquiryView> provideAddEnquiryPresenter(
            co.valmera.app.ui.tutor.enquiry.create.AddEnquiryPresenterImpl<co.valmera.app.ui.tutor.enquiry.create.AddEnquiryView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryPresenter<co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryView> provideEditEnquiryPresenter(
            co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryPresenterImpl<co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsPresenter<co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsView> provideEnquiryDetailsPresenter(
            co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsPresenterImpl<co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenter<co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryView> provideEnquiryHistoryPresenter(
            co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenterImpl<co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryView> presenter) {
        return presenter;
    }

    // Area: tutor fee management

    // Area: student and parent
}
