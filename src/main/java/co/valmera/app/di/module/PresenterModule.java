/*
 * Declares Dagger bindings that let callers request a presenter by its interface type while the
 * graph supplies a concrete implementation. Each presenter method takes the implementation as its
 * parameter. Dagger resolves that parameter first from some other binding, and the method hands
 * back the same reference widened to the interface. One method instead builds a new
 * CompositeDisposable per request. Nothing here is scoped and the class keeps no fields, so
 * whether a presenter is shared or fresh depends on how its implementation is bound. Generated
 * factories such as ActivityModule_ProvideTestTypePresenterFactory call these methods on a
 * PresenterModule instance they hold.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.checkUser.CheckUserPresenter;
import co.valmera.app.ui.common.checkUser.CheckUserPresenterImpl;
import co.valmera.app.ui.common.checkUser.CheckUserView;
import co.valmera.app.ui.common.counselling.CounsellingPresenter;
import co.valmera.app.ui.common.counselling.CounsellingPresenterImpl;
import co.valmera.app.ui.common.counselling.CounsellingView;
import co.valmera.app.ui.common.creditmanagement.CreditManagementPresenter;
import co.valmera.app.ui.common.creditmanagement.CreditManagementPresenterImpl;
import co.valmera.app.ui.common.creditmanagement.CreditManagementView;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoPresenter;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoPresenterImpl;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoView;
import co.valmera.app.ui.common.otp.OtpMvpPresenter;
import co.valmera.app.ui.common.otp.OtpPresenter;
import co.valmera.app.ui.common.otp.OtpView;
import co.valmera.app.ui.common.profile.EditProfilePresenter;
import co.valmera.app.ui.common.profile.EditProfilePresenterImpl;
import co.valmera.app.ui.common.profile.EditProfileView;
import co.valmera.app.ui.common.settings.SettingsPresenter;
import co.valmera.app.ui.common.settings.SettingsPresenterImpl;
import co.valmera.app.ui.common.settings.SettingsView;
import co.valmera.app.ui.common.signup.SignupPresenter;
import co.valmera.app.ui.common.signup.SignupPresenterImpl;
import co.valmera.app.ui.common.signup.SignupView;
import co.valmera.app.ui.common.signupType.SignUpTypePresenter;
import co.valmera.app.ui.common.signupType.SignUpTypePresenterImpl;
import co.valmera.app.ui.common.signupType.SignUpTypeView;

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
        // A single shared instance would tie holders together: once a CompositeDisposable is
        // disposed, RxJava disposes anything added to it afterwards, so one holder's cleanup would
        // cancel another's later subscriptions.
        return new CompositeDisposable();
    }

    /**
     * The plain presenter of the screens that need no presenter of their own.
     */
    @Provides
    co.valmera.app.ui.base.MvpPresenter<co.valmera.app.ui.base.MvpView> provideMvpPresenter(
            co.valmera.app.ui.base.BasePresenter<co.valmera.app.ui.base.MvpView> presenter) {
        // Binds MvpPresenter<MvpView> to BasePresenter<MvpView>, so Dagger must be able to supply
        // BasePresenter itself. A request for MvpPresenter with any other view type does not match
        // this key.
        return presenter;
    }

    // Area: onboarding and common screens

    @Provides
    CheckUserPresenter<CheckUserView> provideCheckUser(CheckUserPresenterImpl<CheckUserView> presenter) {
        // Dagger keys include type arguments, so only a request for
        // CheckUserPresenter<CheckUserView> reaches this method.
        // CheckUserPresenterImpl<CheckUserView> needs its own binding in the graph, or compilation
        // fails.
        return presenter;
    }

    /**
     * Same pattern for SignUpTypePresenter: the injected SignUpTypePresenterImpl reference is
     * returned as is, with no wrapper or copy in between.
     */
    @Provides
    SignUpTypePresenter<SignUpTypeView> provideSignUpTypePresenter(SignUpTypePresenterImpl<SignUpTypeView> presenter) {
        return presenter;
    }

    /**
     * This binding is unscoped, so every injection of SignupPresenter<SignupView> calls the method
     * again. It still returns whatever SignupPresenterImpl instance Dagger resolved for that
     * injection.
     */
    @Provides
    SignupPresenter<SignupView> provideSignupPresenter(SignupPresenterImpl<SignupView> presenter) {
        return presenter;
    }

    /**
     * Here the implementation type is OtpPresenter and the interface is OtpMvpPresenter, unlike
     * the Impl naming just above. Requests must name OtpMvpPresenter<OtpView>.
     */
    @Provides
    OtpMvpPresenter<OtpView> provideOtpPresenter(OtpPresenter<OtpView> presenter) {
        return presenter;
    }

    /**
     * The method name says Profile while the key is EditProfilePresenter<EditProfileView>. Dagger
     * matches on the return type only, so the name has no effect on which requests this method
     * serves.
     */
    @Provides
    EditProfilePresenter<EditProfileView> provideProfilePresenter(EditProfilePresenterImpl<EditProfileView> presenter) {
        return presenter;
    }

    @Provides
    SettingsPresenter<SettingsView> provideSettingsPresenter(SettingsPresenterImpl<SettingsView> presenter) {
        return presenter;
    }

    /**
     * CreditManagementPresenterImpl is requested with the exact view type CreditManagementView. An
     * implementation parameterized with a different view would not satisfy this parameter.
     */
    @Provides
    CreditManagementPresenter<CreditManagementView> provideCreditManagementPresenter(
            CreditManagementPresenterImpl<CreditManagementView> presenter) {
        return presenter;
    }

    /**
     * Binds CreditInfoPresenter<CreditInfoView> to its implementation. The returned object is the
     * parameter itself, so its lifetime is whatever the implementation's binding gives it.
     */
    @Provides
    CreditInfoPresenter<CreditInfoView> provideCreditInfoPresenter(CreditInfoPresenterImpl<CreditInfoView> presenter) {
        return presenter;
    }

    /**
     * Widens CounsellingPresenterImpl to CounsellingPresenter. Callers that inject the interface
     * cannot reach members that exist only on the implementation without a cast.
     */
    @Provides
    CounsellingPresenter<CounsellingView> provideCounsellingPresenter(CounsellingPresenterImpl<CounsellingView> presenter) {
        return presenter;
    }

    // Area: chat

    @Provides
    co.valmera.app.ui.common.chat.contacts.ChatContactsPresenter<co.valmera.app.ui.common.chat.contacts.ChatContactsView> provideChatContacts(
            co.valmera.app.ui.common.chat.contacts.ChatContactsPresenterImpl<co.valmera.app.ui.common.chat.contacts.ChatContactsView> presenter) {
        // The chat bindings use fully qualified names. ChatContactsPresenterImpl<ChatContactsView>
        // is returned as ChatContactsPresenter with the same view type.
        return presenter;
    }

    /**
     * Follows the MvpPresenter naming: ChatWindowPresenter is the implementation, and
     * ChatWindowMvpPresenter is the interface that callers must inject.
     */
    @Provides
    co.valmera.app.ui.common.chat.chatwindow.ChatWindowMvpPresenter<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView> provideChatWindow(
            co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView> presenter) {
        return presenter;
    }

    /**
     * Binds ConversationInfoPresenter<ConversationInfoView>. No extra logic runs here, so any
     * setup of the presenter happens during its own construction.
     */
    @Provides
    co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoPresenter<co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoView> provideConversationInfoPresenter(
            co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoPresenterImpl<co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoView> presenter) {
        return presenter;
    }

    /**
     * Although listed with chat, this key lives under tutor.home.chatslist. The package of a type
     * does not limit which module may bind it.
     */
    @Provides
    co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenter<co.valmera.app.ui.tutor.home.chatslist.ChatsListView> provideChatsList(
            co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenterImpl<co.valmera.app.ui.tutor.home.chatslist.ChatsListView> presenter) {
        return presenter;
    }

    // Area: free resources and batch resources

    @Provides
    co.valmera.app.ui.tutor.batchdetails.resources.ResourcesMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesView> provideResourcesPresenter(
            co.valmera.app.ui.tutor.batchdetails.resources.ResourcesPresenter<co.valmera.app.ui.tutor.batchdetails.resources.ResourcesView> presenter) {
        // Maps the implementation ResourcesPresenter to the ResourcesMvpPresenter<ResourcesView>
        // interface. A request for the concrete ResourcesPresenter type does not go through this
        // method.
        return presenter;
    }

    /**
     * Same interface-over-implementation mapping for AddResourceMvpPresenter<AddResourceView>,
     * supplied by AddResourcePresenter.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceMvpPresenter<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceView> provideAddResourcePresenter(
            co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourcePresenter<co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceView> presenter) {
        return presenter;
    }

    /**
     * ActivityModule_ProvideStudyMaterialPresenterFactory calls this with the instance from its
     * provider and null-checks the result, which is that same instance.
     */
    @Provides
    co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialPresenter<co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialView> provideStudyMaterialPresenter(
            co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialPresenterImpl<co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialView> presenter) {
        return presenter;
    }

    /**
     * Binds NewFolderPresenter<NewFolderView>. Because the parameter is returned, two requests
     * share an instance only if the NewFolderPresenterImpl binding itself shares one.
     */
    @Provides
    co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderPresenter<co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderView> provideNewFolderPresenter(
            co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderPresenterImpl<co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderView> presenter) {
        return presenter;
    }

    /**
     * Binds SelectTagsPresenter<SelectTagsView> to SelectTagsPresenterImpl. Changing the parameter
     * type here changes which implementation every SelectTagsPresenter injection receives.
     */
    @Provides
    co.valmera.app.ui.common.freeresources.selecttags.SelectTagsPresenter<co.valmera.app.ui.common.freeresources.selecttags.SelectTagsView> provideSelectTagsPresenter(
            co.valmera.app.ui.common.freeresources.selecttags.SelectTagsPresenterImpl<co.valmera.app.ui.common.freeresources.selecttags.SelectTagsView> presenter) {
        return presenter;
    }

    /**
     * Binds FreeResourcesPresenter<FreeResourcesView>. The view type argument must match at both
     * the injection site and the implementation parameter.
     */
    @Provides
    co.valmera.app.ui.common.freeresources.FreeResourcesPresenter<co.valmera.app.ui.common.freeresources.FreeResourcesView> provideFreeResourcesPresenter(
            co.valmera.app.ui.common.freeresources.FreeResourcesPresenterImpl<co.valmera.app.ui.common.freeresources.FreeResourcesView> presenter) {
        return presenter;
    }

    /**
     * Binds FolderDetailPresenter<FolderDetailView>, returning the injected
     * FolderDetailPresenterImpl without change.
     */
    @Provides
    co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailPresenter<co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailView> provideFolderDetailPresenter(
            co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailPresenterImpl<co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailView> presenter) {
        return presenter;
    }

    /**
     * Binds MultilevelFolderDetailsPresenter<MultilevelFolderDetailsView>, a separate key from
     * FolderDetailPresenter above. An injection of one type never goes through the other's method.
     */
    @Provides
    co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsPresenter<co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsView> provideMultilevelFolderDetailsPresenter(
            co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsPresenterImpl<co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsView> presenter) {
        return presenter;
    }

    // Area: tutor home and batches
    @Provides
    co.valmera.app.ui.tutor.home.HomeMvpPresenter<co.valmera.app.ui.tutor.home.HomeView> provideHomePresenter(
            co.valmera.app.ui.tutor.home.HomePresenter<co.valmera.app.ui.tutor.home.HomeView> presenter) {
        // Maps HomePresenter to HomeMvpPresenter<HomeView> in tutor.home. The student.home types
        // further down are different types, so their keys never collide with this one.
        return presenter;
    }

    /**
     * Binds DashboardMvpPresenter<DashboardView>. StudentDashboardPresenter further down is a
     * separate key with its own implementation.
     */
    @Provides
    co.valmera.app.ui.tutor.home.dashboard.DashboardMvpPresenter<co.valmera.app.ui.tutor.home.dashboard.DashboardView> provideDashboardPresenter(
            co.valmera.app.ui.tutor.home.dashboard.DashboardPresenter<co.valmera.app.ui.tutor.home.dashboard.DashboardView> presenter) {
        return presenter;
    }

    /**
     * The view type is BatchListView, not BatchesView. An injection site must use
     * BatchesMvpPresenter<BatchListView> to match.
     */
    @Provides
    co.valmera.app.ui.tutor.home.batcheslist.BatchesMvpPresenter<co.valmera.app.ui.tutor.home.batcheslist.BatchListView> provideBatchesPresenter(
            co.valmera.app.ui.tutor.home.batcheslist.BatchesPresenter<co.valmera.app.ui.tutor.home.batcheslist.BatchListView> presenter) {
        return presenter;
    }

    /**
     * ActivityModule_ProvideTimeTablePresenterFactory calls this. The view type here is
     * TimetableListView, spelled differently from the TimeTablePresenter interface.
     */
    @Provides
    co.valmera.app.ui.tutor.home.timetable.list.TimeTablePresenter<co.valmera.app.ui.tutor.home.timetable.list.TimetableListView> provideTimeTablePresenter(
            co.valmera.app.ui.tutor.home.timetable.list.TimeTablePresenterImpl<co.valmera.app.ui.tutor.home.timetable.list.TimetableListView> presenter) {
        return presenter;
    }

    /**
     * Uses CreateEventMvpView as the view type, so the key is
     * CreateEventMvpPresenter<CreateEventMvpView> and nothing looser.
     */
    @Provides
    co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpPresenter<co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpView> provideCreateEventPresenter(
            co.valmera.app.ui.tutor.home.timetable.create.CreateEventPresenter<co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpView> presenter) {
        return presenter;
    }

    /**
     * Maps CreateBatchPresenter to CreateBatchMvpPresenter<CreateBatchMvpView>. The createbatch
     * sub-package presenters below each bind their own key.
     */
    @Provides
    co.valmera.app.ui.tutor.createbatch.CreateBatchMvpPresenter<co.valmera.app.ui.tutor.createbatch.CreateBatchMvpView> provideCreateBatchPresenter(
            co.valmera.app.ui.tutor.createbatch.CreateBatchPresenter<co.valmera.app.ui.tutor.createbatch.CreateBatchMvpView> presenter) {
        return presenter;
    }

    /**
     * Mixes conventions: the interface is BatchInfoPresenter with BatchInfoPresenterImpl as the
     * implementation, but the view type is BatchInfoMvpView.
     */
    @Provides
    co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoMvpView> provideBatchInfoPresenter(
            co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl<co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoMvpView> presenter) {
        return presenter;
    }

    /**
     * BatchTimingPresenter is the implementation here; callers inject
     * BatchTimingMvpPresenter<BatchTimingMvpView>.
     */
    @Provides
    co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingMvpPresenter<co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingMvpView> provideBatchTimingPresenter(
            co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingPresenter<co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingMvpView> presenter) {
        return presenter;
    }

    /**
     * ActivityModule_ProvideUpdateBatchPresenterFactory calls this from providePresenter() with
     * the provider's UpdateBatchPresenterImpl, then null-checks the same reference.
     */
    @Provides
    co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenter<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchView> provideUpdateBatchPresenter(
            co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchPresenterImpl<co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchView> presenter) {
        return presenter;
    }

    /**
     * Binds SelectItemPresenter<SelectItemView>. Each request runs this method again because no
     * scope annotation is present.
     */
    @Provides
    co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenter<co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemView> provideSelectItemPresenter(
            co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenterImpl<co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemView> presenter) {
        return presenter;
    }

    /**
     * Binds SelectStudentsPresenter<SelectStudentsView> to SelectStudentsPresenterImpl, passing
     * the reference straight through.
     */
    @Provides
    co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenter<co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsView> provideSelectStudentsPresenter(
            co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenterImpl<co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsView> presenter) {
        return presenter;
    }

    /**
     * Maps BatchDetailsPresenter to BatchDetailsMvpPresenter<BatchDetailsMvpView>. The
     * batchdetails sub-package presenters below use separate keys.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.BatchDetailsMvpPresenter<co.valmera.app.ui.tutor.batchdetails.BatchDetailsMvpView> provideBatchDetailsPresenter(
            co.valmera.app.ui.tutor.batchdetails.BatchDetailsPresenter<co.valmera.app.ui.tutor.batchdetails.BatchDetailsMvpView> presenter) {
        return presenter;
    }

    /**
     * OverviewPresenter is the implementation. The interface OverviewMvpPresenter<OverviewMvpView>
     * is the only key this method serves.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.overview.OverviewMvpPresenter<co.valmera.app.ui.tutor.batchdetails.overview.OverviewMvpView> provideOverviewPresenter(
            co.valmera.app.ui.tutor.batchdetails.overview.OverviewPresenter<co.valmera.app.ui.tutor.batchdetails.overview.OverviewMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds BatchSettingsMvpPresenter<BatchSettingsMvpView>, a key distinct from the
     * coownerdetails one right after it.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsMvpPresenter<co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsMvpView> provideBatchSettingsPresenter(
            co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenter<co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsMvpView> presenter) {
        return presenter;
    }

    /**
     * Maps CownerDetailsPresenter to CownerDetailsMvpPresenter<CownerDetailsView>. Injection sites
     * must spell both type names exactly as declared.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsMvpPresenter<co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsView> provideCownerDetailsPresenter(
            co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsPresenter<co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsView> presenter) {
        return presenter;
    }

    /**
     * Maps StudentsPresenter to StudentsMvpPresenter<StudentsMvpView>. The fee-management
     * StudentListMvpPresenter further down is a different key.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpPresenter<co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpView> provideStudentsPresenter(
            co.valmera.app.ui.tutor.batchdetails.students.StudentsPresenter<co.valmera.app.ui.tutor.batchdetails.students.StudentsMvpView> presenter) {
        return presenter;
    }

    /**
     * The method name says FromContacts while the types are AddStudentContactsPresenter and its
     * Impl. Dagger ignores the method name when matching requests.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsPresenter<co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsView> provideAddStudentFromContactsPresenter(
            co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsPresenterImpl<co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentContactsView> presenter) {
        return presenter;
    }


    // Area: tutor batch content

    @Provides
    co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryView> providePresenter(
            co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryPresenterImpl<co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryView> presenter) {
        // Named providePresenter, yet it binds only
        // AnnouncementHistoryPresenter<AnnouncementHistoryView>. Dagger matches on the return
        // type, so the generic name does not widen what this method serves.
        return presenter;
    }

    /**
     * Binds AnnouncementPreviewPresenter<AnnouncementPreviewView> from the announcements.view
     * package to its Impl.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenter<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView> provideAnnouncementPreviewPresenter(
            co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewPresenterImpl<co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewView> presenter) {
        return presenter;
    }

    /**
     * Binds HomeworkPresenter<HomeworkView>. The student-side StudentHomeworkDetailPresenter is a
     * separate key.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.homework.HomeworkPresenter<co.valmera.app.ui.tutor.batchdetails.homework.HomeworkView> provideHomeworkPresenter(
            co.valmera.app.ui.tutor.batchdetails.homework.HomeworkPresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.HomeworkView> presenter) {
        return presenter;
    }

    /**
     * AddHomeworkPresenter and EditHomeworkPresenter below share the createupdate package but are
     * bound as separate keys.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkPresenter<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkView> provideAddHomeworkPresenter(
            co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkPresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkView> presenter) {
        return presenter;
    }

    /**
     * The method name says Update while the types say EditHomework. Matching depends only on
     * EditHomeworkPresenter<EditHomeworkView>.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkPresenter<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkView> provideUpdateHomeworkPresenter(
            co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkPresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkView> presenter) {
        return presenter;
    }

    /**
     * Binds HomeworkCreateUpdatePresenter from the parent createupdate package. It only returns
     * its own implementation and does not reach the add or edit presenters above.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdatePresenter<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateView> provideHomeworkCreateUpdatePresenter(
            co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdatePresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateView> presenter) {
        return presenter;
    }

    /**
     * Reverses the Impl convention: HomeworkDetailPresenter is returned as the injected
     * HomeworkDetailMvpPresenter<HomeworkDetailView>.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailMvpPresenter<co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailView> provideHomeworkDetailPresenter(
            co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenter<co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailView> presenter) {
        return presenter;
    }

    /**
     * Binds StudentHwPresenter<StudentHwView>, under tutor.batchdetails.homework.studenthw, to its
     * Impl.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwPresenter<co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwView> provideStudentHwPresenter(
            co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwPresenterImpl<co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwView> presenter) {
        return presenter;
    }

    /**
     * The method name is provideBatchTests while the key is
     * BatchDetailsTestsPresenter<BatchDetailsTestsView>.
     */
    @Provides
    co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsPresenter<co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsView> provideBatchTests(
            co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsPresenterImpl<co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsView> presenter) {
        return presenter;
    }

    /**
     * Binds CreateTestPresenter<CreateTestView>. The createtest sub-package presenters after it
     * bind their own keys.
     */
    @Provides
    co.valmera.app.ui.tutor.createtest.CreateTestPresenter<co.valmera.app.ui.tutor.createtest.CreateTestView> provideCreateTestPresenter(
            co.valmera.app.ui.tutor.createtest.CreateTestPresenterImpl<co.valmera.app.ui.tutor.createtest.CreateTestView> presenter) {
        return presenter;
    }

    /**
     * ActivityModule_ProvideTestTypePresenterFactory passes its provider's TestTypePresenterImpl
     * here and null-checks the same reference on return.
     */
    @Provides
    co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenter<co.valmera.app.ui.tutor.createtest.testtype.TestTypeView> provideTestTypePresenter(
            co.valmera.app.ui.tutor.createtest.testtype.TestTypePresenterImpl<co.valmera.app.ui.tutor.createtest.testtype.TestTypeView> presenter) {
        return presenter;
    }

    /**
     * Binds SelectChapterPresenter<SelectChapterView> to SelectChapterPresenterImpl with no
     * transformation.
     */
    @Provides
    co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenter<co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterView> provideSelectChapterPresenter(
            co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenterImpl<co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterView> presenter) {
        return presenter;
    }

    /**
     * Binds SelectTopicPresenter<SelectTopicView>. The chapter and topic keys differ, so a request
     * for one never reaches the other's method.
     */
    @Provides
    co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenter<co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicView> provideSelectTopicPresenter(
            co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicPresenterImpl<co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicView> presenter) {
        return presenter;
    }

    /**
     * Called by ActivityModule_ProvideTestTimingsPresenterFactory. Because the argument is
     * returned, a null from that factory's provider would come back here unchanged.
     */
    @Provides
    co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsPresenter<co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsView> provideTestTimingsPresenter(
            co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsPresenterImpl<co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsView> presenter) {
        return presenter;
    }

    /**
     * Called by ActivityModule_ProvideTestPerformancePresenterFactory with a
     * TestPerformancePresenter, which is then returned as TestPerformanceMvpPresenter.
     */
    @Provides
    co.valmera.app.ui.tutor.testdetails.TestPerformanceMvpPresenter<co.valmera.app.ui.tutor.testdetails.TestPerformanceView> provideTestPerformancePresenter(
            co.valmera.app.ui.tutor.testdetails.TestPerformancePresenter<co.valmera.app.ui.tutor.testdetails.TestPerformanceView> presenter) {
        return presenter;
    }

    /**
     * The method name says EditMarks while the key is
     * EditTestMarksMvpPresenter<EditTestMarksView>, served by EditTestMarksPresenter.
     */
    @Provides
    co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksMvpPresenter<co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksView> provideEditMarksPresenter(
            co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksPresenter<co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksView> presenter) {
        return presenter;
    }

    /**
     * ActivityModule_ProvideUpdateTestPresenterFactory calls this from providePresenter() and
     * rejects a null result.
     */
    @Provides
    co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenter<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestView> provideUpdateTestPresenter(
            co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenterImpl<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestView> presenter) {
        return presenter;
    }

    /**
     * Binds CreateMessagePresenter<CreateMessageView> from the composemessage package to its Impl.
     */
    @Provides
    co.valmera.app.ui.tutor.composemessage.CreateMessagePresenter<co.valmera.app.ui.tutor.composemessage.CreateMessageView> provideCreateMessagePresenter(
            co.valmera.app.ui.tutor.composemessage.CreateMessagePresenterImpl<co.valmera.app.ui.tutor.composemessage.CreateMessageView> presenter) {
        return presenter;
    }

    // Area: tutor people

    @Provides
    co.valmera.app.ui.tutor.attendance.AttendancePresenter<co.valmera.app.ui.tutor.attendance.AttendanceView> provideAttendance(
            co.valmera.app.ui.tutor.attendance.AttendancePresenterImpl<co.valmera.app.ui.tutor.attendance.AttendanceView> presenter) {
        // Binds AttendancePresenter<AttendanceView>. StudentAttendancePresenter further down is a
        // separate key.
        return presenter;
    }

    /**
     * Named provideViewMark. ActivityModule_ProvideViewMarkPresenterFactory calls it by that name
     * with the provider's ViewMarkPresenterImpl.
     */
    @Provides
    co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenter<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkView> provideViewMark(
            co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenterImpl<co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkView> presenter) {
        return presenter;
    }

    /**
     * SignUpsPresenter is returned as the injected SignUpsMvpPresenter<SignUpsView>. This is a
     * different key from SignupPresenter<SignupView> above despite the similar names.
     */
    @Provides
    co.valmera.app.ui.tutor.signups.SignUpsMvpPresenter<co.valmera.app.ui.tutor.signups.SignUpsView> provideSignUpsPresenter(
            co.valmera.app.ui.tutor.signups.SignUpsPresenter<co.valmera.app.ui.tutor.signups.SignUpsView> presenter) {
        return presenter;
    }

    /**
     * Maps StudentDetailsPresenter to StudentDetailsMvpPresenter<StudentDetailsView>; the returned
     * reference is the injected one.
     */
    @Provides
    co.valmera.app.ui.tutor.studentDetails.StudentDetailsMvpPresenter<co.valmera.app.ui.tutor.studentDetails.StudentDetailsView> provideStudentDetailsPresenter(
            co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenter<co.valmera.app.ui.tutor.studentDetails.StudentDetailsView> presenter) {
        return presenter;
    }

    /**
     * Binds EditStudentParentPresenter<EditStudentParentView> to EditStudentParentPresenterImpl
     * without any added behaviour.
     */
    @Provides
    co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenter<co.valmera.app.ui.tutor.editstudentparent.EditStudentParentView> provideEditStudentParentPresenter(
            co.valmera.app.ui.tutor.editstudentparent.EditStudentParentPresenterImpl<co.valmera.app.ui.tutor.editstudentparent.EditStudentParentView> presenter) {
        return presenter;
    }

    /**
     * DeleteUserPresenter is the implementation here; callers inject
     * DeleteUserMvpPresenter<DeleteUserView>.
     */
    @Provides
    co.valmera.app.ui.tutor.deleteuser.DeleteUserMvpPresenter<co.valmera.app.ui.tutor.deleteuser.DeleteUserView> provideDeleteUserPresenter(
            co.valmera.app.ui.tutor.deleteuser.DeleteUserPresenter<co.valmera.app.ui.tutor.deleteuser.DeleteUserView> presenter) {
        return presenter;
    }

    /**
     * The method name says EnquiryList while the key is EnquiriesPresenter<EnquiriesView>; only
     * the return type decides matching.
     */
    @Provides
    co.valmera.app.ui.tutor.enquiry.list.EnquiriesPresenter<co.valmera.app.ui.tutor.enquiry.list.EnquiriesView> provideEnquiryListPresenter(
            co.valmera.app.ui.tutor.enquiry.list.EnquiriesPresenterImpl<co.valmera.app.ui.tutor.enquiry.list.EnquiriesView> presenter) {
        return presenter;
    }

    /**
     * Binds AddEnquiryPresenter<AddEnquiryView>. The edit, details and history enquiry keys below
     * are each separate.
     */
    @Provides
    co.valmera.app.ui.tutor.enquiry.create.AddEnquiryPresenter<co.valmera.app.ui.tutor.enquiry.create.AddEnquiryView> provideAddEnquiryPresenter(
            co.valmera.app.ui.tutor.enquiry.create.AddEnquiryPresenterImpl<co.valmera.app.ui.tutor.enquiry.create.AddEnquiryView> presenter) {
        return presenter;
    }

    /**
     * Binds EditEnquiryPresenter<EditEnquiryView> to EditEnquiryPresenterImpl. This method serves
     * only that key, not AddEnquiryPresenter requests.
     */
    @Provides
    co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryPresenter<co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryView> provideEditEnquiryPresenter(
            co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryPresenterImpl<co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryView> presenter) {
        return presenter;
    }

    /**
     * Binds EnquiryDetailsPresenter<EnquiryDetailsView>. The history key right after sits in the
     * details.history sub-package.
     */
    @Provides
    co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsPresenter<co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsView> provideEnquiryDetailsPresenter(
            co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsPresenterImpl<co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsView> presenter) {
        return presenter;
    }

    /**
     * Binds EnquiryHistoryPresenter<EnquiryHistoryView> to its Impl, returned unchanged.
     */
    @Provides
    co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenter<co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryView> provideEnquiryHistoryPresenter(
            co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryPresenterImpl<co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryView> presenter) {
        return presenter;
    }

    // Area: tutor fee management

    @Provides
    co.valmera.app.ui.tutor.feemanagement.PaymentsPresenter<co.valmera.app.ui.tutor.feemanagement.PaymentsView> providePaymentsPresenter(
            co.valmera.app.ui.tutor.feemanagement.PaymentsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.PaymentsView> presenter) {
        // Binds PaymentsPresenter<PaymentsView>. The unpaid, upcoming and paid keys after it each
        // take their own implementation.
        return presenter;
    }

    /**
     * ActivityModule_ProvideUnpaidPresenterFactory calls this from providePresenter(), which its
     * get() delegates to.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidView> provideUnpaidPresenter(
            co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenterImpl<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidView> presenter) {
        return presenter;
    }

    /**
     * ActivityModule_ProvideUpcomingPresenterFactory calls this with a fresh provider.get() result
     * on each of its get() calls.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenter<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingView> provideUpcomingPresenter(
            co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenterImpl<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingView> presenter) {
        return presenter;
    }

    /**
     * Binds PaidPresenter<PaidView> to PaidPresenterImpl. The binding is unscoped, so each
     * injection runs this method again.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.paid.PaidPresenter<co.valmera.app.ui.tutor.feemanagement.paid.PaidView> providePaidPresenter(
            co.valmera.app.ui.tutor.feemanagement.paid.PaidPresenterImpl<co.valmera.app.ui.tutor.feemanagement.paid.PaidView> presenter) {
        return presenter;
    }

    /**
     * Binds FeeRecordPresenter<FeeRecordView>. The installments and studentlist keys below sit in
     * feerecord sub-packages.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter<co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordView> provideFeeRecordPresenter(
            co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenterImpl<co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordView> presenter) {
        return presenter;
    }

    /**
     * PaymentsInstallmentsPresenter is a different key from StructureInstallmentsPresenter further
     * down, though both names end in Installments.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsPresenter<co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsView> providePaymentsInstallmentsPresenter(
            co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsView> presenter) {
        return presenter;
    }

    /**
     * StudentListPresenter is the implementation returned as
     * StudentListMvpPresenter<StudentListView>.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListMvpPresenter<co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListView> provideStudentListPresenter(
            co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListPresenter<co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListView> presenter) {
        return presenter;
    }

    /**
     * Binds FeeStructurePresenter<FeeStructureView> to FeeStructurePresenterImpl, returning the
     * same reference.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenter<co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureView> provideFeeStructurePresenter(
            co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenterImpl<co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureView> presenter) {
        return presenter;
    }

    /**
     * Binds StructureInstallmentsPresenter<StructureInstallmentsView>. Both its interface and its
     * view type keep it apart from the PaymentsInstallmentsPresenter key.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenter<co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsView> provideStructureInstallmentsPresenter(
            co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsView> presenter) {
        return presenter;
    }

    /**
     * Binds RecordPaymentPresenter<RecordPaymentView> to RecordPaymentPresenterImpl as the same
     * reference.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter<co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentView> provideRecordPaymentPresenter(
            co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenterImpl<co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentView> presenter) {
        return presenter;
    }

    /**
     * StudentPaymentDetailsPresenter is returned as
     * StudentPaymentDetailsMvpPresenter<StudentPaymentDetailsView>.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsMvpPresenter<co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsView> provideStudentPaymentDetailsPresenter(
            co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsPresenter<co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsView> presenter) {
        return presenter;
    }

    /**
     * Unlike its neighbours, this key uses the base MvpView as its view type. An injection must
     * ask for PaymentSettingsPresenter<MvpView> exactly.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsPresenter<co.valmera.app.ui.base.MvpView> providePaymentSettingsPresenter(
            co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsPresenterImpl<co.valmera.app.ui.base.MvpView> presenter) {
        return presenter;
    }

    /**
     * Binds CaretakerSettingsPresenter<CaretakerSettingsView>. The settings sub-package keys after
     * it follow the same Impl pattern.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsPresenter<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsView> provideCaretakerSettingsPresenter(
            co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsView> presenter) {
        return presenter;
    }

    /**
     * Binds PaymentNotificationsPresenter<PaymentNotificationsView> to its Impl without change.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsPresenter<co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsView> providePaymentNotificationsPresenter(
            co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsView> presenter) {
        return presenter;
    }

    /**
     * Binds StructuresSettingsPresenter<StructuresSettingsView>, a key distinct from
     * FeeStructurePresenter.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenter<co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsView> provideStructuresSettingsPresenter(
            co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsView> presenter) {
        return presenter;
    }

    /**
     * ActivityModule_ProvideTaxDetailsPresenterFactory calls this and null-checks the
     * TaxDetailsPresenterImpl it gets back.
     */
    @Provides
    co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenter<co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsView> provideTaxDetailsPresenter(
            co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsView> presenter) {
        return presenter;
    }

    // Area: student and parent

    @Provides
    co.valmera.app.ui.student.attendance.StudentAttendancePresenter<co.valmera.app.ui.student.attendance.StudentAttendanceView> provideStudentAttendancePresenter(
            co.valmera.app.ui.student.attendance.StudentAttendancePresenterImpl<co.valmera.app.ui.student.attendance.StudentAttendanceView> presenter) {
        // Binds StudentAttendancePresenter<StudentAttendanceView>, separate from the tutor
        // AttendancePresenter key.
        return presenter;
    }

    /**
     * Binds StudentBatchesPresenter<StudentBatchesView>. BatchesMvpPresenter<BatchListView> above
     * is a different key.
     */
    @Provides
    co.valmera.app.ui.student.home.batcheslist.StudentBatchesPresenter<co.valmera.app.ui.student.home.batcheslist.StudentBatchesView> provideStudentBatchesPresenter(
            co.valmera.app.ui.student.home.batcheslist.StudentBatchesPresenterImpl<co.valmera.app.ui.student.home.batcheslist.StudentBatchesView> presenter) {
        return presenter;
    }

    /**
     * Binds StudentBatchDetailsPresenter<StudentBatchDetailsView> to its Impl.
     */
    @Provides
    co.valmera.app.ui.student.batchdetails.StudentBatchDetailsPresenter<co.valmera.app.ui.student.batchdetails.StudentBatchDetailsView> provideStudentBatchDetailsPresenter(
            co.valmera.app.ui.student.batchdetails.StudentBatchDetailsPresenterImpl<co.valmera.app.ui.student.batchdetails.StudentBatchDetailsView> presenter) {
        return presenter;
    }

    /**
     * Binds StudentHomeworkDetailPresenter<StudentHomeworkDetailView>. The tutor
     * HomeworkDetailMvpPresenter is keyed separately.
     */
    @Provides
    co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailPresenter<co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailView> provideStudentHomeworkDetailPresenter(
            co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailPresenterImpl<co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailView> presenter) {
        return presenter;
    }

    /**
     * Binds StudentDashboardPresenter<StudentDashboardView> to StudentDashboardPresenterImpl.
     */
    @Provides
    co.valmera.app.ui.student.dashboard.StudentDashboardPresenter<co.valmera.app.ui.student.dashboard.StudentDashboardView> provideStudentDashboardPresenter(
            co.valmera.app.ui.student.dashboard.StudentDashboardPresenterImpl<co.valmera.app.ui.student.dashboard.StudentDashboardView> presenter) {
        return presenter;
    }

    /**
     * PayFeePresenter is the implementation returned as PayFeeMvpPresenter<PayFeeView>.
     */
    @Provides
    co.valmera.app.ui.student.payfee.PayFeeMvpPresenter<co.valmera.app.ui.student.payfee.PayFeeView> providePayFeePresenter(
            co.valmera.app.ui.student.payfee.PayFeePresenter<co.valmera.app.ui.student.payfee.PayFeeView> presenter) {
        return presenter;
    }

    /**
     * Binds InstructionsPresenter<InstructionsView> from the student.cms package; the cms keys
     * after it follow the same pattern.
     */
    @Provides
    co.valmera.app.ui.student.cms.instructions.InstructionsPresenter<co.valmera.app.ui.student.cms.instructions.InstructionsView> provideInstructionsPresenter(
            co.valmera.app.ui.student.cms.instructions.InstructionsPresenterImpl<co.valmera.app.ui.student.cms.instructions.InstructionsView> presenter) {
        return presenter;
    }

    /**
     * ActivityModule_ProvideTestTakingPresenterFactory calls this with the TestTakingPresenterImpl
     * from its provider.
     */
    @Provides
    co.valmera.app.ui.student.cms.taketest.TestTakingPresenter<co.valmera.app.ui.student.cms.taketest.TestTakingView> provideTestTakingPresenter(
            co.valmera.app.ui.student.cms.taketest.TestTakingPresenterImpl<co.valmera.app.ui.student.cms.taketest.TestTakingView> presenter) {
        return presenter;
    }

    /**
     * Binds SingleQuesPresenter<SingleQuesView> to SingleQuesPresenterImpl.
     */
    @Provides
    co.valmera.app.ui.student.cms.question.SingleQuesPresenter<co.valmera.app.ui.student.cms.question.SingleQuesView> provideSingleQuesPresenter(
            co.valmera.app.ui.student.cms.question.SingleQuesPresenterImpl<co.valmera.app.ui.student.cms.question.SingleQuesView> presenter) {
        return presenter;
    }

    /**
     * ActivityModule_ProvideTestReportPresenterFactory calls this; the returned reference is the
     * one its provider produced.
     */
    @Provides
    co.valmera.app.ui.student.cms.report.TestReportPresenter<co.valmera.app.ui.student.cms.report.TestReportView> provideTestReportPresenter(
            co.valmera.app.ui.student.cms.report.TestReportPresenterImpl<co.valmera.app.ui.student.cms.report.TestReportView> presenter) {
        return presenter;
    }

    /**
     * Binds SolutionsPresenter<SolutionsView> to SolutionsPresenterImpl.
     */
    @Provides
    co.valmera.app.ui.student.cms.solutions.SolutionsPresenter<co.valmera.app.ui.student.cms.solutions.SolutionsView> provideSolutionsPresenter(
            co.valmera.app.ui.student.cms.solutions.SolutionsPresenterImpl<co.valmera.app.ui.student.cms.solutions.SolutionsView> presenter) {
        return presenter;
    }

    /**
     * SearchStudentPresenter, under parent.linkstudent, is returned as
     * SearchStudentMvpPresenter<SearchStudentView>.
     */
    @Provides
    co.valmera.app.ui.parent.linkstudent.SearchStudentMvpPresenter<co.valmera.app.ui.parent.linkstudent.SearchStudentView> provideSearchStudentPresenter(
            co.valmera.app.ui.parent.linkstudent.SearchStudentPresenter<co.valmera.app.ui.parent.linkstudent.SearchStudentView> presenter) {
        return presenter;
    }
}
