/*
 * Shows one row per FeeTransaction in a RecyclerView. The backing list comes from the owner. clear
 * and addTransactions change that list in place and redraw every row, so each new page is appended
 * to what is already shown. isStudentParent decides the labels: the transaction name for a student
 * or parent, otherwise the student's name plus the transaction name on the installment line. A tap
 * on a row goes through the holder to the listener, which receives the transaction at the tapped
 * position.
 */
package co.valmera.app.ui.tutor.feemanagement.paid;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;

public class PaidAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private OnTransactionClickListener listener;
    /**
     * The caller's list is stored as given, not copied, so clear and addTransactions modify the
     * caller's list too.
     */
    private ArrayList<FeeTransaction> transactions;
    private boolean isStudentParent;

    public PaidAdapter(Context context, ArrayList<FeeTransaction> transactions, OnTransactionClickListener listener, boolean isStudentParent) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.transactions = transactions;
        this.listener = listener;
        this.isStudentParent = isStudentParent;

    }

    public void clear() {
        transactions.clear();
        // Every row is rebound because the divider or footer choice depends on which row is
        // currently last.
        notifyDataSetChanged();
    }

    public void addTransactions(ArrayList<FeeTransaction> transactions) {
        this.transactions.addAll(transactions);
        // After an append, the old last row must swap its footer for a divider, so a full refresh
        // is used here as well.
        notifyDataSetChanged();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_paid, parent, false));
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        FeeTransaction transaction = transactions.get(position);

        if (isStudentParent)
            holder.tv_name.setText(transaction.getTransactionName());
        else
            holder.tv_name.setText(transaction.getStudent().getName());

        // The displayed amount is the discounted amount with tax added by CommonUtils.addTax,
        // using the transaction's tax type and value.
        double totalAmount = CommonUtils.addTax(transaction.getDiscountedAmount(), transaction.getTaxType(), transaction.getTaxValue());

        // Two decimals in the English locale keep the separator a dot, e.g. 1250.5 shows as the
        // rupee symbol followed by 1250.50.
        holder.tv_amount.setText(String.format(Locale.ENGLISH, "%s%.2f", context.getString(R.string.rupee_symbol), totalAmount));
        if (isStudentParent)
            holder.tv_installment.setText(String.format(Locale.ENGLISH, "Installment - %d", transaction.getInstalmentNumber()));
        else
            holder.tv_installment.setText(String.format(Locale.ENGLISH, "%s Installment - %d", transaction.getTransactionName(), transaction.getInstalmentNumber()));
        // Converts the receipt date from the date_format_Z_gmt pattern to day, full month name and
        // four-digit year.
        holder.tv_date.setText(CommonUtils.reformatDate(transaction.getReceiptDate(), context.getString(R.string.date_format_Z_gmt), "dd MMMM yyyy"));

        // Only an exact match with the cash value gets the cash icon; every other mode gets the
        // card icon.
        if (transaction.getPaymentMode().equals(AppConstants.PaymentMode.CASH.getValue())) {
            ImageLoaderUtils.loadImage(holder.iv_payment_mode, null, ContextCompat.getDrawable(context, R.drawable.ic_cash));
        } else {
            ImageLoaderUtils.loadImage(holder.iv_payment_mode, null, ContextCompat.getDrawable(context, R.drawable.ic_card));
        }

        // the last row shows the footer instead of the divider
        if (position == transactions.size() - 1) {
            // Both branches set both views because recycled holders may carry the other state. In
            // a 3-item list, position 2 gets the footer and positions 0 and 1 get the divider.
            holder.v_divider.setVisibility(View.GONE);
            holder.common_layout_footer.setVisibility(View.VISIBLE);
        } else {
            holder.v_divider.setVisibility(View.VISIBLE);
            holder.common_layout_footer.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Implemented by PaidFragment, which opens the details sheet for the tapped transaction.
     */
    interface OnTransactionClickListener {
        void onTransactionClicked(FeeTransaction transaction);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.iv_payment_mode)
        ImageView iv_payment_mode;

        @BindView(R.id.tv_amount)
        TextView tv_amount;

        @BindView(R.id.tv_installment)
        TextView tv_installment;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.v_divider)
        View v_divider;

        @BindView(R.id.common_layout_footer)
        View common_layout_footer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields below and attaches the root_view click to onRootViewClicked.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.root_view)
        public void onRootViewClicked() {
            // Reads the holder's current adapter position, so the transaction matches the row even
            // if items have shifted since it was bound.
            listener.onTransactionClicked(transactions.get(getAdapterPosition()));
        }
    }
}
