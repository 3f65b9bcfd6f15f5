package co.valmera.app.ui.common.creditmanagement;

import co.valmera.app.data.model.credit.CreditsHistory;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface CreditHistoryView extends MvpView {
    void showCreditHistory(String totalCredits, ArrayList<CreditsHistory> creditsHistoryList);
    /**
     * The presenter reads string resources through this, so it must return a live activity.
     */
    BaseActivity getActivity();
}
