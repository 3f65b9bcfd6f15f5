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

    @Provides
    co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryView> providePresenter(
            co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenterImpl<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView> providePresenter(
            co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenterImpl<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.homework.HomeworkPresenter<co.valmera.app.ui.tutor.batchdetails.homework.HomeworkView> provideHomeworkPresenter(
            co.valmera.app.ui.tutor.batchdetails.homework.HomeworkPresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.HomeworkView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkPresenter<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkView> provideAddHomeworkPresenter(
            co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkPresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkPresenter<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkView> provideUpdateHomeworkPresenter(
            co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkPresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdatePresenter<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateView> provideHomeworkCreateUpdatePresenter(
            co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdatePresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenter<co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailView> provideHomeworkDetailPresenter(
            co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwPresenter<co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwView> provideStudentHwPresenter(
            co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwPresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsPresenter<co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsView> provideBatchTests(
            co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsPresenterImpl<co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.createtest.CreateTestPresenter<co.valmera.app.ui.tutor.createtest.CreateTestView> provideCreateTestPresenter(
            co.valmera.app.ui.tutor.createtest.CreateTestPresenterImpl<co.valmera.app.ui.tutor.createtest.CreateTestView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenter<co.valmera.app.ui.tutor.createtest.testtype.TestTypeView> provideTestTypePresenter(
            co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl<co.valmera.app.ui.tutor.createtest.testtype.TestTypeView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenter<co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterView> provideSelectChapterPresenter(
            co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenterImpl<co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenter<co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicView> provideSelectTopicPresenter(
            co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl<co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsPresenter<co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsView> provideTestTimingsPresenter(
            co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsPresenterImpl<co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.testdetails.TestPerformancePresenter<co.valmera.app.ui.tutor.testdetails.TestPerformanceView> provideTestPerformancePresenter(
            co.valmera.app.ui.tutor.testdetails.TestPerformancePresenterImpl<co.valmera.app.ui.tutor.testdetails.TestPerformanceView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksPresenter<co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksView> provideEditMarksPresenter(
            co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksPresenterImpl<co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenter<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestView> providePresenter(
            co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenterImpl<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.composemessage.CreateMessagePresenter<co.valmera.app.ui.tutor.composemessage.CreateMessageView> providePresenter(
            co.valmera.app.ui.tutor.composemessage.CreateMessagePresenterImpl<co.valmera.app.ui.tutor.composemessage.CreateMessageView> presenter) {
        return presenter;
    }

    // Area: tutor people

    // Area: tutor fee management

    // Area: student and parent
}
