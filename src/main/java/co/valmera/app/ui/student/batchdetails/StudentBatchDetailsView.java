package co.valmera.app.ui.student.batchdetails;

import co.valmera.app.ui.base.MvpView;

/**
 * Declares no methods of its own. It exists as the type bound for the presenter and activity.
 */
public interface StudentBatchDetailsView extends MvpView {
}
