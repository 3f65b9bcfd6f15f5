package co.valmera.app.ui.common.creditmanagement.info;

import co.valmera.app.ui.base.MvpPresenter;

public interface CreditInfoPresenter<V extends CreditInfoView> extends MvpPresenter<V> {

    void loadCreditInfo();
}
