package co.valmera.app.ui.tutor.createbatch;

import android.content.Context;

import co.valmera.app.ui.base.MvpView;

/**
 * onBatchCreated is called once a batch has been saved successfully.
 */
public interface CreateBatchMvpView extends MvpView {
    void onBatchCreated();

    /**
     * The screen as a Context, for the date format the request body is written in.
     */
    Context getContext();

}
