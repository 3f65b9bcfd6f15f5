/*
 * Shows a student's fee instalments as cards in a RecyclerView, one FeeTransaction per row. Each
 * bind builds the instalment title and the amount, adding tax when the fee excludes it. It also
 * sets text colours for active or inactive rows and a PAID, UNPAID or UPCOMING badge with the
 * matching date. The presenter supplies date formatting, the due-date check and the tax percent
 * for unpaid rows. Taps on a card or its edit icon go to the OnTransactionClickListener with that
 * row's transaction, if one is set.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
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
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;

public class StudentPaymentDetailsAdapter extends RecyclerView.Adapter<StudentPaymentDetailsAdapter.StudentPaymentDetailsViewHolder> {

    private Context context;
    /**
     * Read by every bind and every click by position; updateTransactions refills this same list in
     * place rather than replacing it.
     */
    private ArrayList<FeeTransaction> transactions;
    private StudentPaymentDetailsMvpPresenter<StudentPaymentDetailsView> presenter;
    /**
     * Optional: while it is null, taps on cards and edit icons do nothing.
     */
    private OnTransactionClickListener listener;

    public StudentPaymentDetailsAdapter(Context context, ArrayList<FeeTransaction> transactions,
                                        StudentPaymentDetailsMvpPresenter<StudentPaymentDetailsView> presenter) {
        this.context = context;
        this.transactions = transactions;
        this.presenter = presenter;
    }

    /**
     * Copies the given items into the held list and redraws every row; an empty argument leaves
     * the screen with no rows.
     */
    public void updateTransactions(ArrayList<FeeTransaction> transactions) {
        this.transactions.clear();
        this.transactions.addAll(transactions);
        notifyDataSetChanged();
    }

    public void setListener(OnTransactionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public StudentPaymentDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(StudentPaymentDetailsViewHolder holder, int position) {
        bindTransaction(holder, position);
    }

    public StudentPaymentDetailsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transaction_student, parent, false);
        // The holder binds its views in its own constructor, so each inflated row is bound once
        // and then reused across positions.
        return new StudentPaymentDetailsViewHolder(context, view);
    }

    public void bindTransaction(StudentPaymentDetailsViewHolder holder, int position) {
        // For instalment 2 named Tuition, an active row is titled "Instalment 2 Tuition". An
        // inactive row gets the INACTIVE status name appended in parentheses.
        FeeTransaction feeTransaction = transactions.get(position);
        if (feeTransaction.getIsActive() == AppConstants.YesNo.YES.getValue()) {
            holder.tv_installment_name.setText("Instalment ".concat(String.valueOf(feeTransaction.getInstalmentNumber())).concat(" ").concat(feeTransaction.getTransactionName()));
        } else {
            String temp = "Instalment ".concat(String.valueOf(feeTransaction.getInstalmentNumber())).concat(" ")
                    .concat(feeTransaction.getTransactionName()).concat(" (")
                    .concat(AppConstants.InstalmentStatus.INACTIVE.getName()).concat(")");
            holder.tv_installment_name.setText(temp);
        }

        // The tax rate is a percentage added on top. For example, 1000.00 at 18 shows ₹1180.00.
        // Paid instalments use the rate stored on the transaction; unpaid ones use
        // presenter.getTaxPercent().
        if (feeTransaction.getTaxType() == AppConstants.TaxType.FEES_EXCLUDING_TAX.getValue()) {
            // Tax is added on top of the discounted amount
            double price = ((feeTransaction.getIsPaid() == AppConstants.YesNo.YES.getValue() ? feeTransaction.getTaxValue() : presenter.getTaxPercent())
                    * feeTransaction.getDiscountedAmount() / 100.0) + feeTransaction.getDiscountedAmount();
            // %.2f rounds to two decimals, and Locale.ENGLISH keeps the decimal separator a dot,
            // so 1180.0 shows as 1180.00 after the rupee symbol.
            holder.tv_total_amount.setText(String.format(Locale.ENGLISH, context.getString(R.string.rupee_symbol) + "%.2f",
                    price));
        } else {
            // Fees that already include tax show the discounted amount unchanged, so 1000.00 shows
            // ₹1000.00.
            holder.tv_total_amount.setText(String.format(Locale.ENGLISH, context.getString(R.string.rupee_symbol) + "%.2f",
                    feeTransaction.getDiscountedAmount()));
        }

        // Both branches set all three colours, because a recycled holder would otherwise keep the
        // colours of the row it showed before.
        if (feeTransaction.getIsActive() == AppConstants.YesNo.YES.getValue()) {
            holder.tv_installment_name.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.tv_total_amount.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.tv_receipt_date.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            holder.tv_installment_name.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
            holder.tv_total_amount.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
            holder.tv_receipt_date.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
        }

        // Paid rows show the receipt date. Unpaid rows show the due date and read UNPAID once that
        // date is before today, otherwise UPCOMING, so a fee due today is still UPCOMING.
        if (feeTransaction.getIsPaid() == AppConstants.YesNo.YES.getValue()) {
            holder.tv_instalment_status.setText("PAID");
            holder.tv_instalment_status.setBackgroundColor(ContextCompat.getColor(context, R.color.present_green));
            holder.tv_date_heading.setText("Receipt Date");
            // The server date, in the GMT pattern from resources, is shown as day, short month
            // name and four-digit year.
            holder.tv_receipt_date.setText(presenter.formatDate(feeTransaction.getReceiptDate(), context.getString(R.string.date_format_Z_gmt), "dd MMM yyyy"));
        } else {
            holder.tv_date_heading.setText("Due Date");
            holder.tv_receipt_date.setText(presenter.formatDate(feeTransaction.getDueDate(), context.getString(R.string.date_format_Z_gmt), "dd MMM yyyy"));
            if (presenter.isDueDatePassed(feeTransaction.getDueDate(), context.getString(R.string.date_format_Z_gmt))) {
                holder.tv_instalment_status.setText("UNPAID");
                holder.tv_instalment_status.setBackgroundColor(ContextCompat.getColor(context, R.color.absent_red));
            } else {
                holder.tv_instalment_status.setText("UPCOMING");
                holder.tv_instalment_status.setBackgroundColor(ContextCompat.getColor(context, R.color.tutor_pro));
            }
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Callbacks for row taps; each one receives the transaction at the tapped position at the
     * moment of the tap.
     */
    public interface OnTransactionClickListener {
        void onInstalmentClicked(FeeTransaction transactionResponse);

        void onOptionsClicked(FeeTransaction transactionResponse);
    }

    public class StudentPaymentDetailsViewHolder extends BaseViewHolder {

        @BindView(R.id.cv_instalment)
        CardView cv_instalment;

        @BindView(R.id.tv_installment_name)
        TextView tv_installment_name;

        @BindView(R.id.iv_edit_installment)
        ImageView iv_edit_installment;

        @BindView(R.id.tv_instalment_status)
        TextView tv_instalment_status;

        @BindView(R.id.tv_total_amount)
        TextView tv_total_amount;

        @BindView(R.id.tv_date_heading)
        TextView tv_date_heading;

        @BindView(R.id.tv_receipt_date)
        TextView tv_receipt_date;

        public StudentPaymentDetailsViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_edit_installment)
        public void onOptionsInstalmentClicked() {
            // getAdapterPosition returns NO_POSITION while the row is being removed or a layout is
            // pending; the check avoids reading transactions at index -1.
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listener != null) {
                listener.onOptionsClicked(transactions.get(pos));
            }
        }

        @OnClick(R.id.cv_instalment)
        public void onInstalmentClicked() {
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listener != null) {
                listener.onInstalmentClicked(transactions.get(pos));
            }
        }
    }
}
