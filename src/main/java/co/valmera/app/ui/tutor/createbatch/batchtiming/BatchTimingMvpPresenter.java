/*
 * Presenter contract for the timing step; it adds nothing to MvpPresenter.
 */
package co.valmera.app.ui.tutor.createbatch.batchtiming;

import co.valmera.app.ui.base.MvpPresenter;

public interface BatchTimingMvpPresenter<V extends BatchTimingMvpView> extends MvpPresenter<V> {
}
