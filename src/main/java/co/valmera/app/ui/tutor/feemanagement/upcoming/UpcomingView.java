package co.valmera.app.ui.tutor.feemanagement.upcoming;

import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * The summary and each page of transactions arrive separately, in whichever order their requests
 * complete.
 */
public interface UpcomingView extends MvpView {
    void showSummary(UpcomingSummaryModel upcomingSummaryModel);
    void showTransactions(ArrayList<FeeTransaction> transactions);
}
