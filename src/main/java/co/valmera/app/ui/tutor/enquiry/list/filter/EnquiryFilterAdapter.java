/*
 * Shows selectable enquiry statuses or follow-ups as rows with an icon, a name and a checkbox, and
 * keeps each item's selected flag in step with its checkbox. The type given at construction
 * decides how rows are drawn: 12 treats the items as EnquiryFollowup and any other value treats
 * them as EnquiryStatus. The list must therefore hold that class, or the cast in onBindViewHolder
 * fails. The view holder writes check changes back to the item at its adapter position, and
 * clearSelections resets all flags and redraws.
 */
package co.valmera.app.ui.tutor.enquiry.list.filter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

public class EnquiryFilterAdapter extends RecyclerView.Adapter <EnquiryFilterAdapter.EnquiryFilterViewHolder> {

    private Context context;
    private ArrayList<? extends Selectable> items;
    private int type;

    public EnquiryFilterAdapter(Context context, ArrayList<? extends Selectable> list, int type) {
        this.context = context;
        this.items = list;
        this.type = type;
    }

    /**
     * Returns the live list, not a copy, so callers see every selection made through the
     * checkboxes.
     */
    public ArrayList<? extends Selectable> getItems() {
        return items;
    }

    /**
     * Redraws every row after clearing, because flags changed outside the checkboxes would not
     * otherwise show on screen.
     */
    public void clearSelections() {
        for (Selectable t : items) {
            t.setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public EnquiryFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_enquiry_select, parent, false);
        return new EnquiryFilterViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(EnquiryFilterViewHolder holder, int position) {
        // 12 marks the follow-up list, anything else the status list
        if (type == 12) {
            EnquiryFollowup followup = (EnquiryFollowup) items.get(position);
            holder.tv_option.setText(followup.getName());

            ViewGroup.LayoutParams params = holder.iv_option.getLayoutParams();
            // Follow-up rows show the item's own drawable in a 22 dp square, while status rows
            // below show a 15 dp circle tinted with the status colour.
            params.width = ImageLoaderUtils.dpToPx(22.0F);
            params.height = ImageLoaderUtils.dpToPx(22.0F);
            holder.iv_option.setLayoutParams(params);
            holder.iv_option.setImageDrawable(ContextCompat.getDrawable(context, followup.getIcon()));

            holder.cb_option_select.setChecked(followup.isSelected());

        } else {
            EnquiryStatus status = (EnquiryStatus) items.get(position);
            holder.tv_option.setText(status.getName());

            ViewGroup.LayoutParams params = holder.iv_option.getLayoutParams();
            params.width = ImageLoaderUtils.dpToPx(15.0F);
            params.height = ImageLoaderUtils.dpToPx(15.0F);
            holder.iv_option.setLayoutParams(params);
            holder.iv_option.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle_color_primary));
            // getColorCode must return a string that Color.parseColor accepts, such as a #RRGGBB
            // value; anything else throws IllegalArgumentException.
            holder.iv_option.setColorFilter(Color.parseColor(status.getColorCode()));

            holder.cb_option_select.setChecked(status.isSelected());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class EnquiryFilterViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_option)
        CircularImageView iv_option;
        @BindView(R.id.tv_option)
        TextView tv_option;
        @BindView(R.id.cb_option_select)
        CheckBox cb_option_select;

        public EnquiryFilterViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnCheckedChanged(R.id.cb_option_select)
        public void onCheckChangedFilter(CompoundButton buttonView, boolean isChecked) {
            // A row that is waiting for layout reports NO_POSITION, and the change is ignored
            // then, so no item is read at index -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            items.get(position).setSelected(isChecked);
        }

        @OnClick(R.id.ll_option)
        public void onSelectUnselectClicked() {
            // performClick toggles the checkbox, which fires onCheckChangedFilter, so a tap on the
            // row and a tap on the box update the item the same way.
            cb_option_select.performClick();
        }
    }
}
