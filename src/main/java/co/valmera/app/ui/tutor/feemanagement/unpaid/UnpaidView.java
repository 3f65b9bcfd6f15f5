/*
 * Callbacks the unpaid-fees presenter uses to hand each fetched transaction page and the summary
 * to the screen.
 */
package co.valmera.app.ui.tutor.feemanagement.unpaid;

import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface UnpaidView extends MvpView {


    /**
     * Called once for each transaction page that is fetched.
     */
    void showTransactions(ArrayList<FeeTransaction> list);

    /**
     * Called only when the summary request succeeds, before the shared loader is hidden.
     */
    void showSummary(UnpaidSummaryModel model);

}
