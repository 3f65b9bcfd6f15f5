/*
 * Callbacks through which the paid-fees presenter hands the screen a loaded page of transactions
 * and the paid summary.
 */
package co.valmera.app.ui.tutor.feemanagement.paid;

import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface PaidView extends MvpView {
    void showTransactions(ArrayList<FeeTransaction> transactions);

    void showSummary(PaidSummaryModel summaryModel);
}
