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

    // Area: tutor fee management

    @Provides
    co.valmera.app.ui.tutor.feemanagement.PaymentsPresenter<co.valmera.app.ui.tutor.feemanagement.PaymentsView> providePaymentsPresenter(
            co.valmera.app.ui.tutor.feemanagement.PaymentsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.PaymentsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenter<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidView> providePresenter(
            co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidPresenterImpl<co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenter<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingView> providePresenter(
            co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingPresenterImpl<co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.paid.PaidPresenter<co.valmera.app.ui.tutor.feemanagement.paid.PaidView> providePaidPresenter(
            co.valmera.app.ui.tutor.feemanagement.paid.PaidPresenterImpl<co.valmera.app.ui.tutor.feemanagement.paid.PaidView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter<co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordView> provideFeeRecordPresenter(
            co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenterImpl<co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsPresenter<co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsView> providePaymentsInstallmentsPresenter(
            co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListPresenter<co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListView> provideStudentListPresenter(
            co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListPresenterImpl<co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenter<co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureView> provideFeeStructurePresenter(
            co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenterImpl<co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenter<co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsView> provideStructureInstallmentsPresenter(
            co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenter<co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentView> provideRecordPaymentPresenter(
            co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentPresenterImpl<co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsPresenter<co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsView> provideStudentPaymentDetailsPresenter(
            co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsPresenter<co.valmera.app.ui.base.MvpView> providePaymentSettingsPresenter(
            co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsPresenterImpl<co.valmera.app.ui.base.MvpView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsPresenter<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsView> provideCaretakerSettingsPresenter(
            co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsPresenter<co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsView> providePaymentNotificationsPresenter(
            co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenter<co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsView> provideStructuresSettingsPresenter(
            co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenter<co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsView> provideTaxDetailsPresenter(
            co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenterImpl<co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsView> presenter) {
        return presenter;
    }

    // Area: student and parent
}
