package co.valmera.app.ui.tutor.attendance.viewmark;

import co.valmera.app.ui.base.MvpView;

/**
 * Adds nothing to MvpView. It serves as the view type bound for this screen's presenter.
 */
public interface ViewMarkView extends MvpView {
}
