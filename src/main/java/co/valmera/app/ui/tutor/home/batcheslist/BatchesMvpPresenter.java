/*
 * Presenter contract for the batch list: load the batches into the view, and report whether the
 * tutor's account counts as verified.
 */
package co.valmera.app.ui.tutor.home.batcheslist;

import co.valmera.app.ui.base.MvpPresenter;

public interface BatchesMvpPresenter<V extends BatchListView> extends MvpPresenter<V> {

    void loadBatches();

    boolean isAccountVerified();

}
