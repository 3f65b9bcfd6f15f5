package co.valmera.app.ui.common.creditmanagement;

import android.content.Context;

import co.valmera.app.data.model.credit.CreditsHistory;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface CreditManagementView extends MvpView {
    void showCreditHistory(String totalCredits, ArrayList<CreditsHistory> creditsHistoryList);
    /**
     * The presenter reads string resources through this, so it must return a live activity.
     */
    Context getActivity();
}
