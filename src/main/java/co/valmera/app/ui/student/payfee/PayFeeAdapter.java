/*
 * Adapter that renders each fee instalment as a row with its name and number, tutor, and
 * tax-inclusive amount. It holds the activity's own list and mutates it in removeItem. Taps on a
 * row's remove icon are forwarded to ItemRemoveListener, which the activity implements to update
 * totals or close the screen.
 */
package co.valmera.app.ui.student.payfee;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;

public class PayFeeAdapter extends RecyclerView.Adapter<PayFeeAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private ItemRemoveListener listener;
    private Context context;
    private ArrayList<FeeTransaction> transactions;

    PayFeeAdapter(ArrayList<FeeTransaction> transactions, Context context,ItemRemoveListener listener) {
        // Keeps the caller's list rather than a copy, so removeItem also shrinks the activity's
        // list.
        this.transactions = transactions;
        this.layoutInflater = LayoutInflater.from(context);
        this.context=context;
        this.listener=listener;
    }

    void removeItem(int position)
    {
        transactions.remove(position);
        // Only this position is animated out, and later rows shift up.
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this.layoutInflater.inflate(R.layout.item_student_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeeTransaction transaction = transactions.get(position);
        holder.tv_installment_name.setText(String.format(Locale.ENGLISH, "%s %s %d", transaction.getTransactionName(), "Instalment", transaction.getInstalmentNumber()));
        // Uses the same tax calculation as the activity's total, so each row shows its own share
        // of the amount on the pay button.
        holder.tv_fee_amount.setText(String.format(Locale.ENGLISH, "%s%.2f", this.context.getString(R.string.rupee_symbol), CommonUtils.addTax(transaction.getDiscountedAmount(), transaction.getTaxType(), transaction.getTaxValue())));
        holder.tv_tutor_name.setText(transaction.getTutor().getName());
        // The position is read when the icon is tapped, not when the row is bound, so it stays
        // correct after earlier rows are removed.
        holder.iv_remove_installment.setOnClickListener(view -> listener.removeInstallment(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return this.transactions.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fee_amount)
        TextView tv_fee_amount;
        @BindView(R.id.tv_installment_name)
        TextView tv_installment_name;
        @BindView(R.id.iv_remove_installment)
        ImageView iv_remove_installment;
        @BindView(R.id.tv_tutor_name)
        TextView tv_tutor_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Lets the adapter report a remove tap by position, leaving the decision to remove or close to
     * the implementer.
     */
    interface ItemRemoveListener{
        void removeInstallment(int position);
    }
}
