/*
 * View contract for the timing step; it adds nothing to MvpView.
 */
package co.valmera.app.ui.tutor.createbatch.batchtiming;

import co.valmera.app.ui.base.MvpView;

public interface BatchTimingMvpView extends MvpView {
}
