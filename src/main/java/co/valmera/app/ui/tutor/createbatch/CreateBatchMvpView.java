package co.valmera.app.ui.tutor.createbatch;

import co.valmera.app.ui.base.MvpView;

/**
 * onBatchCreated is called once a batch has been saved successfully.
 */
public interface CreateBatchMvpView extends MvpView {
    void onBatchCreated();

}
