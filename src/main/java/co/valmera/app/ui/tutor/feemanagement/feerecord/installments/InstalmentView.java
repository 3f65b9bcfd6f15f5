package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import co.valmera.app.ui.base.MvpView;

/**
 * Callbacks the presenter invokes after fee record API calls finish.
 */
public interface InstalmentView extends MvpView {
    void showFetchedRecord();

    void showFetchError();

    void refreshRecordList();

    void onRecordCreated();

    void onRecordDeleted();
}
