/*
 * Shows fee instalments as list rows, one per instalment, with amount, trigger, day/month count,
 * tax and total. It holds the caller's list by reference, and its tax type and rate are fixed at
 * construction. Each row's tax and total are worked out the same way the edit screen does. Tapping
 * a row's edit label hands the listener a new instalment built from that row, plus its current
 * position. updateInstalment applies new values to the stored element and redraws all rows.
 */
package co.valmera.app.ui.tutor.feemanagement.structure.installments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.payments.structure.StructureInstalment;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;

public class StructureInstallmentAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Same list object the caller passed in, so changes made through either side show here after a
     * refresh.
     */
    private ArrayList<StructureInstalment> instalments;
    private int taxType;
    private float taxValue;
    private EditListener listener;

    StructureInstallmentAdapter(ArrayList<StructureInstalment> instalments, Context context, int taxType, float taxValue, EditListener listener) {
        this.taxType = taxType;
        this.taxValue = taxValue;
        this.instalments = instalments;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * index must be in range for the list. The existing element is kept and updated through
     * updateStructure rather than replaced, and then every row is rebound.
     */
    void updateInstalment(int index, StructureInstalment updatedInstalment) {
        instalments.get(index).updateStructure(updatedInstalment);
        notifyDataSetChanged();
    }

    /**
     * Sums the base amounts only, without any tax; an empty list gives 0.0.
     */
    double getTotalAmount() {
        double totalAmount = 0.0;

        for (StructureInstalment instalment : instalments) {
            totalAmount += instalment.getAmount();
        }
        return totalAmount;
    }

    @Override
    public StructureInstallmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StructureInstallmentHolder(inflater.inflate(R.layout.item_structure_installment, parent, false));
    }

    @SuppressLint("UseValueOf")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StructureInstallmentHolder holder = (StructureInstallmentHolder) viewHolder;
        StructureInstalment instalment = instalments.get(position);

        holder.tv_installment_index.setText(String.format(Locale.ENGLISH, "Installment %d", position + 1));
        holder.tv_fee_amount.setText(String.format(Locale.ENGLISH, "%.2f", instalment.getAmount()));
        holder.tv_trigger_date.setText(AppConstants.InstalmentTrigger.valueOfTrigger(instalment.getTrigger()).getName());
        holder.tv_num_days_months.setText(String.valueOf(instalment.getTriggerValue()));

        if (taxType == AppConstants.TaxType.NO_TAX.getValue()) {
            holder.tv_tax_amount.setText("0");
            holder.tv_total_amount.setText(String.format(Locale.ENGLISH, "Total Amount : %.2f", instalment.getAmount()));
            holder.tv_tax_amount_label.setText("Tax Amount");
        } else if (taxType == AppConstants.TaxType.FEES_INCLUDING_TAX.getValue()) {
            holder.tv_tax_amount.setText("Taxes Included");
            holder.tv_total_amount.setText(String.format(Locale.ENGLISH, "Total Amount : %.2f", instalment.getAmount()));
            holder.tv_tax_amount_label.setText("Tax Amount (inc.)");
        } else if (taxType == AppConstants.TaxType.FEES_EXCLUDING_TAX.getValue()) {
            holder.tv_tax_amount.setText(String.format(Locale.ENGLISH, "%.2f", ((taxValue / 100) * instalment.getAmount())));
            holder.tv_total_amount.setText(String.format(Locale.ENGLISH, "Total Amount : %.2f", instalment.getAmount() + Float.parseFloat(holder.tv_tax_amount.getText().toString())));
            holder.tv_tax_amount_label.setText("Tax Amount (exc.)");
        }

        // Reads getAdapterPosition at tap time rather than using the bind-time position, so the
        // index stays correct after rows shift without a rebind.
        holder.tv_edit_installment.setOnClickListener(view ->
                listener.onEdit(new StructureInstalment(instalment), new Integer(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return instalments.size();
    }

    /**
     * Row views are bound when the holder is created, through ButterKnife.bind in the constructor.
     */
    class StructureInstallmentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_installment_index)
        TextView tv_installment_index;
        @BindView(R.id.tv_edit_installment)
        TextView tv_edit_installment;
        @BindView(R.id.tv_fee_amount)
        TextView tv_fee_amount;
        @BindView(R.id.tv_tax_amount_label)
        TextView tv_tax_amount_label;
        @BindView(R.id.tv_tax_amount)
        TextView tv_tax_amount;
        @BindView(R.id.tv_trigger_date)
        TextView tv_trigger_date;
        @BindView(R.id.tv_num_days_months)
        TextView tv_num_days_months;
        @BindView(R.id.tv_total_amount)
        TextView tv_total_amount;

        StructureInstallmentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a row's edit tap, given an instalment built from that row and the row's
     * position.
     */
    interface EditListener {
        void onEdit(StructureInstalment editInstalment, int position);
    }
}
