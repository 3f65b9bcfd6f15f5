/*
 * Shows a fee record's instalments in a RecyclerView, one row per FeeRecordInstalment in the list
 * given to the constructor, which the adapter reads by position. onBindViewHolder fills a row in
 * stages: the name and text colours come from the active flag, the date label and action buttons
 * from the paid flag, the notes link from the remarks, and the fee, tax and total amounts from the
 * tax type. The constructor maps the tax type from an int to AppConstants.TaxType. Clicks reach
 * the view holder's handlers, which read the row's current adapter position and hand the
 * instalment to the InstalmentActionListener set through setListener. Binding also rewrites each
 * instalment's stored due date.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;


import java.util.ArrayList;
import java.util.Locale;

public class PaymentsInstallmentsAdapter extends RecyclerView.Adapter<PaymentsInstallmentsAdapter.PaymentsInstallmentsViewHolder> {

    /**
     * Held as given: item count, binding and click handlers all read this list, so callers that
     * change it must notify the adapter.
     */
    private ArrayList<FeeRecordInstalment> instalments;
    /**
     * Converted once here; onBindViewHolder only handles NO_TAX, FEES_INCLUDING_TAX and
     * FEES_EXCLUDING_TAX.
     */
    private AppConstants.TaxType taxType;
    private Context context;
    private boolean excludeDiscount;
    /**
     * Rate in percent used for the tax of unpaid instalments under FEES_EXCLUDING_TAX; paid
     * instalments use their own stored tax value instead.
     */
    private float taxPercent;

    /**
     * Null until setListener is called; every click handler checks it, so clicks do nothing before
     * then.
     */
    private InstalmentActionListener listener;

    public PaymentsInstallmentsAdapter(Context context, ArrayList<FeeRecordInstalment> feeRecordList, int taxType, float taxPercent, boolean excludeDiscount) {
        this.context = context;
        this.instalments = feeRecordList;
        this.taxType = AppConstants.TaxType.valueOfTax(taxType);
        this.excludeDiscount = excludeDiscount;
        this.taxPercent= taxPercent;
    }

    @NonNull
    @Override
    public PaymentsInstallmentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_installment, parent, false);
        return new PaymentsInstallmentsViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentsInstallmentsViewHolder holder, int position) {
        FeeRecordInstalment instalmentsItem = instalments.get(position);
        // Labels are 1-based: position 0 shows "Instalment 1".
        int index = position + 1;

       // Any isActive value other than YES counts as inactive. Both branches set all four colours,
       // so a recycled row never keeps the previous item's colour.
       if(instalmentsItem.getIsActive() == AppConstants.YesNo.YES.getValue()) {
           holder.tv_instalment_name.setText("Instalment ".concat(String.valueOf(index)));
           holder.tv_instalment_due_date.setTextColor(ContextCompat.getColor(context, R.color.black));
           holder.tv_instalment_total_amount.setTextColor(ContextCompat.getColor(context, R.color.black));
           holder.tv_instalment_tax_amount.setTextColor(ContextCompat.getColor(context, R.color.black));
           holder.tv_instalment_fee_amount.setTextColor(ContextCompat.getColor(context, R.color.black));
       } else {
            // For position 1 this gives "Instalment 2 (" plus the INACTIVE status name plus ")".
            String name = "Instalment ".concat(String.valueOf(index)).concat(" (").concat(AppConstants.InstalmentStatus.INACTIVE.getName().concat(")"));
           holder.tv_instalment_name.setText(name);
           holder.tv_instalment_due_date.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
           holder.tv_instalment_total_amount.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
           holder.tv_instalment_tax_amount.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
           holder.tv_instalment_fee_amount.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
       }

        // Paid rows show the receipt date, the paid badge and download, and hide edit, delete and
        // the divider; unpaid rows do the reverse. Each branch sets every one of these views, so
        // recycled holders are fully reset.
        if (instalmentsItem.getIsPaid() == AppConstants.YesNo.YES.getValue()) {
            holder.tv_instalment_due_date_heading.setText("Receipt Date");
            holder.tv_instalment_due_date.setText(CommonUtils.reformatDate(instalmentsItem.getReceiptDate(), "yyyy-MM-dd", "dd MMM yyyy"));
            holder.tv_instalment_is_paid.setVisibility(View.VISIBLE);
            holder.tv_instalment_edit.setVisibility(View.GONE);
            holder.tv_instalment_delete.setVisibility(View.GONE);
            holder.view_vertical_divider.setVisibility(View.GONE);
            holder.tv_instalment_download.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tv_instalment_due_date_heading.setText("Due Date");
            // The due date is read here before the conversion below, so this text uses the value
            // as it stood when binding began.
            holder.tv_instalment_due_date.setText(CommonUtils.reformatDate(instalmentsItem.getDueDate(), "yyyy-MM-dd", "dd MMM yyyy"));
            holder.tv_instalment_is_paid.setVisibility(View.GONE);
            holder.tv_instalment_edit.setVisibility(View.VISIBLE);
            holder.tv_instalment_delete.setVisibility(View.VISIBLE);
            holder.view_vertical_divider.setVisibility(View.VISIBLE);
            holder.tv_instalment_download.setVisibility(View.GONE);
        }

        // Store the due date as yyyy-MM-dd unless the instalment excludes the discount
        if (instalmentsItem.isExcludeDiscount())
            instalmentsItem.setDueDate(instalmentsItem.getDueDate());
        else {
            // Converts from the pattern in date_format_Z_gmt to yyyy-MM-dd and writes the result
            // back into the list item. A null result leaves the stored value as it was.
            String dueDate = CommonUtils.reformatDate(instalmentsItem.getDueDate(), context.getString(R.string.date_format_Z_gmt), "yyyy-MM-dd");
            if (dueDate != null)
                instalmentsItem.setDueDate(dueDate);
        }

        // TextUtils.isEmpty is true for both null and "", so either hides the notes link.
        if(TextUtils.isEmpty(instalmentsItem.getRemarks())) {
            holder.tv_instalment_view_notes.setVisibility(View.GONE);
        } else {
            holder.tv_instalment_view_notes.setVisibility(View.VISIBLE);
        }

        // The three tax types set all four amount texts. Any other value leaves these texts as
        // they were, so a recycled row would keep the previous item's amounts.
        if (taxType == AppConstants.TaxType.NO_TAX){
            holder.tv_instalment_tax_heading.setText(AppConstants.TaxType.NO_TAX.getName());
            holder.tv_instalment_tax_amount.setText(context.getString(R.string.rupee_symbol).concat("0"));
            // Locale.ENGLISH keeps a dot as the decimal separator on every device, and %.2f gives
            // two decimals. With no tax, fee and total are both the discounted amount.
            holder.tv_instalment_fee_amount.setText(String.format(Locale.ENGLISH, context.getString(R.string.rupee_symbol) + "%.2f", instalmentsItem.getDiscountedAmount()));
            holder.tv_instalment_total_amount.setText(String.format(Locale.ENGLISH, context.getString(R.string.rupee_symbol) + "%.2f", instalmentsItem.getDiscountedAmount()));
        } else
        if (taxType == AppConstants.TaxType.FEES_INCLUDING_TAX){
            holder.tv_instalment_tax_heading.setText(AppConstants.TaxType.FEES_INCLUDING_TAX.getName());
            // Fees already include tax, so the tax cell shows fixed text and the total equals the
            // fee.
            holder.tv_instalment_tax_amount.setText("Taxes included");
            holder.tv_instalment_fee_amount.setText(String.format(Locale.ENGLISH, context.getString(R.string.rupee_symbol) + "%.2f", instalmentsItem.getDiscountedAmount()));
            holder.tv_instalment_total_amount.setText(String.format(Locale.ENGLISH, context.getString(R.string.rupee_symbol) + "%.2f", instalmentsItem.getDiscountedAmount()));
        } else if (taxType == AppConstants.TaxType.FEES_EXCLUDING_TAX){
            holder.tv_instalment_tax_heading.setText(AppConstants.TaxType.FEES_EXCLUDING_TAX.getName());

            double taxAmount;
            // For example, an unpaid instalment with taxPercent 18 and discounted amount 1000
            // gives tax 180.00 and total 1180.00. A paid one uses its own getTaxValue rate
            // instead.
            if (instalmentsItem.getIsPaid() == AppConstants.YesNo.YES.getValue()){
                taxAmount = (instalmentsItem.getTaxValue() * instalmentsItem.getDiscountedAmount()) / 100.0;
            } else {
                taxAmount = (taxPercent * instalmentsItem.getDiscountedAmount()) / 100.0;
            }

            holder.tv_instalment_tax_amount.setText(String.format(Locale.ENGLISH, context.getString(R.string.rupee_symbol) + "%.2f", taxAmount));

            // The total is the discounted amount plus the tax computed above.
            double applicableAmount = taxAmount + instalmentsItem.getDiscountedAmount();

            holder.tv_instalment_fee_amount.setText(String.format(Locale.ENGLISH, context.getString(R.string.rupee_symbol) + "%.2f", instalmentsItem.getDiscountedAmount()));
            holder.tv_instalment_total_amount.setText(String.format(Locale.ENGLISH, context.getString(R.string.rupee_symbol) + "%.2f", applicableAmount));
        }
    }

    @Override
    public int getItemCount() {
        return instalments.size();
    }

    /**
     * An inner class, so the click handlers can read the adapter's instalments list and listener
     * directly.
     */
    public class PaymentsInstallmentsViewHolder extends BaseViewHolder{

        @BindView(R.id.tv_instalment_name)
        TextView tv_instalment_name;

        @BindView(R.id.tv_instalment_is_paid)
        TextView tv_instalment_is_paid;

        @BindView(R.id.tv_instalment_view_notes)
        TextView tv_instalment_view_notes;

        @BindView(R.id.tv_instalment_tax_heading)
        TextView tv_instalment_tax_heading;

        @BindView(R.id.tv_instalment_fee_amount)
        TextView tv_instalment_fee_amount;

        @BindView(R.id.tv_instalment_tax_amount)
        TextView tv_instalment_tax_amount;

        @BindView(R.id.tv_instalment_due_date_heading)
        TextView tv_instalment_due_date_heading;

        @BindView(R.id.tv_instalment_due_date)
        TextView tv_instalment_due_date;

        @BindView(R.id.tv_instalment_total_amount)
        TextView tv_instalment_total_amount;

        @BindView(R.id.tv_instalment_download)
        TextView tv_instalment_download;

        @BindView(R.id.tv_instalment_edit)
        TextView tv_instalment_edit;

        @BindView(R.id.tv_instalment_delete)
        TextView tv_instalment_delete;

        @BindView(R.id.view_vertical_divider)
        View view_vertical_divider;

        public PaymentsInstallmentsViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Fills the @BindView fields and hooks the @OnClick methods below to their views.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_instalment_view_notes)
        public void onViewRemarksClicked(){
            // getAdapterPosition returns NO_POSITION while the row is being removed or rebound;
            // the guard stops a lookup at index -1.
            int position = getAdapterPosition();
            if(position != RecyclerView.NO_POSITION && listener != null) {
                // Only the remarks text is passed on, not the instalment or its position.
                listener.onViewRemarks(instalments.get(position).getRemarks());
            }
        }

        @OnClick(R.id.tv_instalment_edit)
        public void onEditClicked() {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                if (listener != null) {
                    // Any exception thrown by the listener is caught and printed, so a failing
                    // edit handler does not end the click.
                    try {
                        listener.onEditInstalment(position, instalments.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @OnClick(R.id.tv_instalment_delete)
        public void onDeleteClicked() {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Only active instalments can be deleted; for inactive ones the listener is never
                // called and a message is shown through the base holder's showInfo.
                if (instalments.get(position).getIsActive() == AppConstants.YesNo.YES.getValue()){
                    if (listener != null)
                        listener.onDeleteInstalment(position, instalments.get(position));
                }else{
                    showInfo("Make Instalment active first !!");
                }
            }
        }

        @OnClick(R.id.tv_instalment_download)
        public void onDownloadClicked() {
            // Binding shows download only on paid rows, so this normally fires for paid
            // instalments.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                if (listener != null)
                    listener.onDownloadInstalment(position, instalments.get(position));
            }
        }
    }

    /**
     * Handlers read this field on each click, so a new listener applies from the next click
     * onward.
     */
    public void setListener(InstalmentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Edit, delete and download receive the adapter position and the list's own instalment object;
     * view remarks receives only the remarks text.
     */
    public interface InstalmentActionListener {
        void onViewRemarks(String text);

        void onEditInstalment(int position, FeeRecordInstalment feeRecordInstalment);

        void onDeleteInstalment(int position, FeeRecordInstalment feeRecordInstalment);

        void onDownloadInstalment(int position, FeeRecordInstalment feeRecordInstalment);
    }
}
