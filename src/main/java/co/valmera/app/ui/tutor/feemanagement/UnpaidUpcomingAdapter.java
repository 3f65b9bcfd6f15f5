/*
 * Lists fee instalments in a RecyclerView. Each row shows a name, a tax-inclusive amount, an
 * instalment label and a due date relative to when the adapter was built. Rows can be toggled in
 * and out of a selection. The backing list is the caller's own ArrayList, kept by reference.
 * Selection is tracked twice: in each FeeTransaction's selected flag and in selectedTransactions.
 * The holder's click handler updates both, and populateViewHolder clears the flag whenever a row
 * is not drawn as selected. OnTransactionActionListener is told about plain taps and about the end
 * of selection.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.ui.base.MvpView;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

public class UnpaidUpcomingAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<FeeTransaction> transactions;
    private LayoutInflater inflater;
    /**
     * Captured once in the constructor, so relative due dates stay measured from that moment for
     * the adapter's whole life.
     */
    private long referenceTime;
    private OnTransactionActionListener listener;
    /**
     * Due dates are parsed in GMT with the pattern taken from a string resource, and
     * Locale.ENGLISH keeps parsing independent of the device language.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Comes from isOverdue and colours every row's date red, not just the rows that are past due.
     */
    private boolean highlightDate;
    private MvpPresenter<? extends MvpView> presenter;
    /**
     * Membership depends on FeeTransaction's equals and hashCode, so two equal transactions count
     * as one selection.
     */
    private HashSet<FeeTransaction> selectedTransactions;
    private boolean isTutorView;

    /**
     * The list is stored, not copied, so later clear or add calls change the caller's list too.
     */
    public UnpaidUpcomingAdapter(Context context, ArrayList<FeeTransaction> transactions, OnTransactionActionListener listener, boolean isOverdue, boolean isSelectedStudentTutor, MvpPresenter<? extends MvpView> presenter) {
        this.context = context;
        this.highlightDate = isOverdue;
        this.transactions = transactions;
        inflater = LayoutInflater.from(context);
        referenceTime = System.currentTimeMillis();
        this.listener = listener;
        this.dateFormat = new SimpleDateFormat(context.getString(R.string.date_format_Z_gmt), Locale.ENGLISH);
        this.dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.presenter = presenter;
        this.isTutorView = isSelectedStudentTutor;
        this.selectedTransactions = new HashSet<>();
    }

    /**
     * Clears the caller's list but leaves selectedTransactions untouched.
     */
    public void clearTransactions() {
        transactions.clear();
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter. Once the set is empty, the next bind of each row paints it
     * white and resets its selected flag.
     */
    public void clearSelection() {
        selectedTransactions.clear();
    }

    /**
     * Appends rather than replaces. The full rebind also lets the previous last row swap its
     * footer back to a divider.
     */
    public void addTransactions(ArrayList<FeeTransaction> transactionss) {
        this.transactions.addAll(transactionss);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        populateViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_unpaid, parent, false));
    }

    public void populateViewHolder(ViewHolder holder, final int position) {
        FeeTransaction feeTransaction = transactions.get(position);
        // A row is highlighted only in tutor view, while a selection exists, and when its flag is
        // set. Every other case clears the flag, so a stale flag never outlives an emptied
        // selection.
        if (isTutorView && selectedTransactions.size() > 0 && feeTransaction.isSelected()) {
            holder.root_view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryWith10Alpha));
        } else {
            holder.root_view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            feeTransaction.setSelected(false);
        }
        if (isTutorView) {
            holder.tv_name.setText(feeTransaction.getTransactionName());
        } else {
            holder.tv_name.setText(feeTransaction.getStudent().getName());
        }
        double amount = 0;
        // Tutor view applies the transaction's own tax value; other views use the presenter's
        // getTaxPercent value.
        if (isTutorView) {
            amount = CommonUtils.addTax(feeTransaction.getDiscountedAmount(), feeTransaction.getTaxType(), feeTransaction.getTaxValue());
        } else {
            amount = CommonUtils.addTax(feeTransaction.getDiscountedAmount(), feeTransaction.getTaxType(), presenter.getTaxPercent());
        }
        // Two decimals after the rupee symbol; for example, a computed amount of 1234.5 is shown
        // as 1234.50 after the symbol.
        holder.tv_amount.setText(String.format(Locale.ENGLISH, "%s%.2f", context.getString(R.string.rupee_symbol), amount));
        if (isTutorView) {
            // For example, instalment number 3 shows as "Installment - 3"; the other view puts the
            // transaction name in front.
            String installmentText = String.format(Locale.ENGLISH, "Installment - %d", feeTransaction.getInstalmentNumber());
            holder.tv_installment.setText(installmentText);
        } else {
            String installmentText = String.format(Locale.ENGLISH, "%s Installment - %d", feeTransaction.getTransactionName(), feeTransaction.getInstalmentNumber());
            holder.tv_installment.setText(installmentText);
        }
        // Inactive instalments have their name and amount greyed out; the date colour is decided
        // separately below.
        if(feeTransaction.getIsActive() == AppConstants.YesNo.YES.getValue()) {
            holder.tv_amount.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        else {
            holder.tv_amount.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
        }
        if (highlightDate) {
            holder.tv_date.setTextColor(ContextCompat.getColor(context, R.color.red3));
        } else {
            holder.tv_date.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
        }
        // Active rows show the due date relative to referenceTime, at whole-day resolution. If the
        // date cannot be parsed, the text is left empty instead of the row failing.
        if(feeTransaction.getIsActive() == AppConstants.YesNo.YES.getValue()) {
            try {
                Date date = dateFormat.parse(feeTransaction.getDueDate());
                long time = date.getTime();
                String relativeDate;
                relativeDate = DateUtils.getRelativeTimeSpanString(time, referenceTime, DateUtils.DAY_IN_MILLIS).toString();
                holder.tv_date.setText(relativeDate);
            } catch (ParseException e) {
                holder.tv_date.setText("");
                e.printStackTrace();
            }
        }
        else{
            // Inactive rows show the INACTIVE status name followed by " Instalment" instead of a
            // date.
            String relativeDate = AppConstants.InstalmentStatus.INACTIVE.getName().concat(" Instalment");
            holder.tv_date.setText(relativeDate);
        }

        // Only the last position gets the footer and loses the divider. Because this depends on
        // position, appended items need the full rebind that addTransactions triggers.
        if (position == transactions.size() - 1) {
            holder.v_divider.setVisibility(View.GONE);
            holder.common_layout_footer.setVisibility(View.VISIBLE);
        } else {
            holder.v_divider.setVisibility(View.VISIBLE);
            holder.common_layout_footer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new list in the set's unspecified iteration order, so the order may not match the
     * on-screen order.
     */
    public ArrayList<FeeTransaction> getSelectedTransactions() {
        return new ArrayList<>(selectedTransactions);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Non-static so the click handler can reach the adapter's list, selection set and listener
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_installment)
        TextView tv_installment;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.root_view)
        LinearLayout root_view;
        @BindView(R.id.v_divider)
        View v_divider;
        @BindView(R.id.common_layout_footer)
        View common_layout_footer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.root_view)
        public void onRootViewClicked() {
            // Without a selection a tap opens the transaction; otherwise it toggles the selection of active ones
            if (selectedTransactions.size() == 0) {
                // getAdapterPosition returns -1 while the row is being removed or awaiting layout;
                // such taps are ignored.
                int clickedPos = getAdapterPosition();
                if (listener != null && clickedPos != -1)
                    listener.onTransactionClicked(transactions.get(clickedPos));
            } else {
                int pos = getAdapterPosition();
                if (pos != -1) {
                    // Only active instalments can be toggled; taps on inactive rows change
                    // nothing, even during selection.
                    if(transactions.get(pos).getIsActive() == AppConstants.YesNo.YES.getValue()) {
                        if (transactions.get(pos).isSelected()) {
                            transactions.get(pos).setSelected(false);
                            selectedTransactions.remove(transactions.get(pos));
                        } else {
                            transactions.get(pos).setSelected(true);
                            selectedTransactions.add(transactions.get(pos));
                        }
                        // Rebinding this row redraws its background to match the new flag.
                        notifyItemChanged(pos);
                    }
                }
                // When the last selected row is removed, the listener is told that selection mode
                // has ended.
                if (selectedTransactions.size() == 0) {
                    if (listener != null)
                        listener.onSelectionModeChanged(false);
                }
            }
        }
    }

    /**
     * Implemented by the host screen. A null listener is allowed, and taps then only affect the
     * selection.
     */
    public interface OnTransactionActionListener {
        void onTransactionClicked(FeeTransaction transaction);

        void onSelectionModeChanged(boolean isSelectionMode);
    }
}
