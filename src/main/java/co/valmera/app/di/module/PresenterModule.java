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
    @Provides
    co.valmera.app.ui.tutor.home.HomeMvpPresenter<co.valmera.app.ui.tutor.home.HomeView> provideHomePresenter(
            co.valmera.app.ui.tutor.home.HomePresenter<co.valmera.app.ui.tutor.home.HomeView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.home.dashboard.DashboardMvpPresenter<co.valmera.app.ui.tutor.home.dashboard.DashboardView> provideDashboardPresenter(
            co.valmera.app.ui.tutor.home.dashboard.DashboardPresenter<co.valmera.app.ui.tutor.home.dashboard.DashboardView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.home.batcheslist.BatchesMvpPresenter<co.valmera.app.ui.tutor.home.batcheslist.BatchListView> provideBatchesPresenter(
            co.valmera.app.ui.tutor.home.batcheslist.BatchesPresenter<co.valmera.app.ui.tutor.home.batcheslist.BatchListView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.home.timetable.list.TimeTablePresenter<co.valmera.app.ui.tutor.home.timetable.list.TimetableListView> provideTimeTablePresenter(
            co.valmera.app.ui.tutor.home.timetable.list.TimeTablePresenterImpl<co.valmera.app.ui.tutor.home.timetable.list.TimetableListView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpPresenter<co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpView> provideCreateEventPresenter(
            co.valmera.app.ui.tutor.home.timetable.create.CreateEventPresenter<co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.createbatch.CreateBatchMvpPresenter<co.valmera.app.ui.tutor.createbatch.CreateBatchMvpView> provideCreateBatchPresenter(
            co.valmera.app.ui.tutor.createbatch.CreateBatchPresenter<co.valmera.app.ui.tutor.createbatch.CreateBatchMvpView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoMvpView> provideBatchInfoPresenter(
            co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter2<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoMvpView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingMvpPresenter<co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingMvpView> provideBatchTimingPresenter(
            co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingPresenter<co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingMvpView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenter<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchView> provideUpdateBatchPresenter(
            co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenterImpl<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenter<co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemView> provideSelectItemPresenter(
            co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenterImpl<co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenter<co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsView> provideSelectStudentsPresenter(
            co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenterImpl<co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.BatchDetailsMvpPresenter<co.valmera.app.ui.tutor.batchdetails.BatchDetailsMvpView> provideBatchDetailsPresenter(
            co.valmera.app.ui.tutor.batchdetails.BatchDetailsPresenter<co.valmera.app.ui.tutor.batchdetails.BatchDetailsMvpView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.overview.OverviewMvpPresenter<co.valmera.app.ui.tutor.batchdetails.overview.OverviewMvpView> provideOverviewPresenter(
            co.valmera.app.ui.tutor.batchdetails.overview.OverviewPresenter<co.valmera.app.ui.tutor.batchdetails.overview.OverviewMvpView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsMvpPresenter<co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsMvpView> provideBatchSettingsPresenter(
            co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenter<co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsMvpView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsMvpPresenter<co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsView> provideCownerDetailsPresenter(
            co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsPresenter<co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpPresenter<co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpView> provideStudentsPresenter(
            co.valmera.app.ui.tutor.batchdetails.students.StudentsPresenter<co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsPresenter<co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsView> provideAddStudentFromContactsPresenter(
            co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsPresenterImpl<co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsView> presenter) {
        return presenter;
    }


    // Area: tutor batch content

    // Area: tutor people

    // Area: tutor fee management

    // Area: student and parent
}
