/*
 * Supplies the list of fee structures shown on the structure settings screen. It keeps the list
 * the caller passed in and changes that list in place, calling notifyDataSetChanged after each
 * change so every visible row rebinds. Each row shows the structure's name and an ON/OFF
 * auto-structure label. The row's edit and delete icons pass the FeeStructure at the holder's
 * current position to the StructureActionListener.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class StructuresAdapter extends RecyclerView.Adapter<StructuresAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the same list object the constructor received. clearStructures, addStructures and
     * removeStructure change it directly, so any other holder of that reference sees the changes.
     */
    private ArrayList<FeeStructure> feeStructures;
    private LayoutInflater inflater;
    private StructureActionListener listener;

    public StructuresAdapter(Context context, ArrayList<FeeStructure> feeStructures, StructureActionListener listener) {
        this.context = context;
        this.feeStructures = feeStructures;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    void clearStructures() {
        this.feeStructures.clear();
        notifyDataSetChanged();
    }

    void addStructures(ArrayList<FeeStructure> feeStructures) {
        this.feeStructures.addAll(feeStructures);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first structure whose id matches. If no id matches, the list is unchanged
     * and no refresh happens. Breaking right after remove stops the for-each loop from advancing
     * over a changed list, which would throw ConcurrentModificationException.
     */
    void removeStructure(int structureId) {
        for (FeeStructure feeStructure : feeStructures) {
            if (feeStructure.getId() == structureId) {
                feeStructures.remove(feeStructure);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_payment_settings_structure, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeeStructure feeStructure = feeStructures.get(position);

        holder.tv_structure_name.setText(feeStructure.getName());
        // The check compares against YES's value only, so any other autoStructure value, not just
        // NO, shows OFF in the secondary text color.
        if (feeStructure.getAutoStructure() == AppConstants.YesNo.YES.getValue()) {
            holder.tv_auto_structure_status.setText("Auto fee structure - ON");
            holder.tv_auto_structure_status.setTextColor(ContextCompat.getColor(context, R.color.royalblue));
        } else {
            holder.tv_auto_structure_status.setText("Auto fee structure - OFF");
            holder.tv_auto_structure_status.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
        }
    }

    @Override
    public int getItemCount() {
        return feeStructures.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_structure_name)
        TextView tv_structure_name;
        @BindView(R.id.tv_auto_structure_status)
        TextView tv_auto_structure_status;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_edit)
        public void onEditClicked() {
            // getAdapterPosition returns -1 when the holder has no current adapter position, for
            // example just after a data change before layout. The guard then skips the tap instead
            // of indexing the list with -1.
            if (listener != null && getAdapterPosition() != -1) {
                listener.onEditStructure(feeStructures.get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.iv_delete)
        public void onDeleteClicked() {
            if (listener != null && getAdapterPosition() != -1) {
                listener.onDeleteStructure(feeStructures.get(getAdapterPosition()));
            }
        }
    }

    /**
     * The hosting screen implements this to act on a row's edit or delete tap.
     */
    interface StructureActionListener {
        void onEditStructure(FeeStructure feeStructure);

        void onDeleteStructure(FeeStructure feeStructure);
    }
}
