/*
 * Shows a list of enquiry statuses, each as its name beside a circle tinted with the status's
 * colour, and reports a tapped row's status to an optional listener. Rows are filled by position
 * from the list given to the constructor. The view holder reads that same list when a row is
 * clicked, so both go by the adapter's current positions.
 */
package co.valmera.app.ui.tutor.enquiry.details;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

public class EnquiryStatusAdapter extends RecyclerView.Adapter<EnquiryStatusAdapter.EnquiryStatusViewHolder> {

    private Context context;
    private ArrayList<EnquiryStatus> statuses;
    private OnStatusSelectedListener listener;

    public EnquiryStatusAdapter(Context context, ArrayList<EnquiryStatus> statuses) {
        this.context = context;
        // The caller's list is kept rather than copied, so later changes to it alter what
        // getItemCount and binding see.
        this.statuses = statuses;
    }

    @Override
    public EnquiryStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_enquiry_options, parent, false);
        return new EnquiryStatusViewHolder(context, v);
    }

    public void setOnStatusSelectedListener(OnStatusSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(EnquiryStatusViewHolder enquiryStatusViewHolder, int i) {
        EnquiryStatus status = statuses.get(i);
        enquiryStatusViewHolder.tv_option.setText(status.getName());
        enquiryStatusViewHolder.iv_option.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.shape_circle_color_primary));
        // Color.parseColor throws IllegalArgumentException when the colour code is not in a form
        // it accepts, such as #RRGGBB, so each status needs a valid code.
        enquiryStatusViewHolder.iv_option.setColorFilter(Color.parseColor(status.getColorCode()));
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    public class EnquiryStatusViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_option)
        TextView tv_option;

        @BindView(R.id.iv_option)
        CircularImageView iv_option;

        public EnquiryStatusViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_option)
        public void onStatusSelected() {
            int position = getAdapterPosition();
            // During layout changes the position can be NO_POSITION; the click is then ignored, as
            // it is when no listener is set.
            if (position != RecyclerView.NO_POSITION) {
                if (listener != null)
                    listener.onStatusSelected(statuses.get(position));
            }
        }
    }

    public interface OnStatusSelectedListener {
        void onStatusSelected(EnquiryStatus status);
    }
}
