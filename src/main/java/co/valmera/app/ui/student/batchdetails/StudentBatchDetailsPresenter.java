package co.valmera.app.ui.student.batchdetails;

import co.valmera.app.ui.base.MvpPresenter;

/**
 * Presenter contract for the student batch screen. The activity calls isResourceManagementEnabled to decide
 * whether to add the resources tab.
 */
public interface StudentBatchDetailsPresenter<V extends StudentBatchDetailsView> extends MvpPresenter<V> {
    boolean isResourceManagementEnabled();
}
