/*
 * Displays coin history entries in a RecyclerView, one row per entry, showing the amount as
 * credited or debited coins, the action text and a date formatted by the presenter. The list
 * starts as whatever the caller passes in and grows only through addItems. addItems appends a page
 * and notifies just the inserted range, so existing rows are not rebound.
 */
package co.valmera.app.ui.common.creditmanagement;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.credit.CreditsHistory;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;

public class CreditHistoryAdapter extends RecyclerView.Adapter<CreditHistoryAdapter.CreditHistoryViewHolder> {

    /**
     * Held by reference, so addItems appends to the caller's own list.
     */
    private ArrayList<CreditsHistory> items;
    private LayoutInflater inflater;
    private CreditManagementPresenter<CreditManagementView> presenter;

    public CreditHistoryAdapter(ArrayList<CreditsHistory> items, Context context, CreditManagementPresenter<CreditManagementView> presenter) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.presenter = presenter;
    }

    @Override
    public CreditHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreditHistoryViewHolder(inflater.inflate(R.layout.row_credit_history, parent, false));
    }

    @Override
    public void onBindViewHolder(CreditHistoryViewHolder holder, int position) {
        CreditsHistory item = items.get(position);
        // Negative amounts are shown unsigned as debits, e.g. -50 gives "50 Coins Debited"; zero
        // and positive amounts read as credits, e.g. 0 gives "0 Coins Credited". Locale.ENGLISH
        // keeps the digits the same in any device language.
        if (item.getAmount() < 0) {
            holder.tv_points.setText(String.format(Locale.ENGLISH, "%d Coins Debited", Math.abs(item.getAmount())));
        }else {
            holder.tv_points.setText(String.format(Locale.ENGLISH, "%d Coins Credited", item.getAmount()));
        }
        holder.tv_action.setText(item.getAction());
        holder.tv_time.setText(presenter.formatDate(item.getCreatedAt()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class CreditHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_points)
        TextView tv_points;

        @BindView(R.id.tv_action)
        TextView tv_action;

        @BindView(R.id.tv_time)
        TextView tv_time;

        CreditHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    void addItems(ArrayList<CreditsHistory> shareHistoryList) {
        if (shareHistoryList.size() > 0) {
            this.items.addAll(shareHistoryList);
            // The range starts at the old size: with 10 rows and 5 new ones it starts at 10 with
            // count 5. An empty page sends no notification.
            notifyItemRangeInserted(items.size() - shareHistoryList.size(), shareHistoryList.size());
        }
    }
}
