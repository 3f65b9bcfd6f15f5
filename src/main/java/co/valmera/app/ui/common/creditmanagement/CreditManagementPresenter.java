package co.valmera.app.ui.common.creditmanagement;

import co.valmera.app.ui.base.MvpPresenter;

public interface CreditManagementPresenter<V extends CreditManagementView> extends MvpPresenter<V> {
    void loadCreditHistory();
    boolean hasMore();
    void setLoading(boolean loading);
    boolean isLoading();

    /**
     * Formats a created-at string for display, using the view's format resources.
     */
    String formatDate(String dateValue);
}
