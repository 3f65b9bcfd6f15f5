package co.valmera.app.ui.common.creditmanagement.info;

import co.valmera.app.ui.base.MvpView;

public interface CreditInfoView extends MvpView {

    /**
     * What the server tells about credits: how they are earned and spent.
     */
    void showCreditInfo(String info);
}
