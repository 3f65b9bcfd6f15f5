/*
 * Shows enquiries in a RecyclerView, one row per Enquiry, and passes row taps to an optional
 * listener. The adapter keeps the list it was given and refills that same list in setEnquiries.
 * bindEnquiry turns status and follow-up fields into labels, tints and visibility, and it asks the
 * presenter to compare and format the follow-up time using the date format string resource. The
 * nested holder is an inner class, so its click handlers read the adapter's list and listener
 * directly.
 */
package co.valmera.app.ui.tutor.enquiry.list;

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

import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;
import java.util.Locale;

public class EnquiriesAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This is the caller's list object itself. setEnquiries clears and refills it in place, so the
     * caller sees the change.
     */
    private ArrayList<Enquiry> enquiries;
    private EnquiriesPresenter<EnquiriesView> presenter;
    /**
     * May stay null. Both click handlers check it before calling.
     */
    private OnEnquiryClickListener clickListener;

    public EnquiriesAdapter(Context context, ArrayList<Enquiry> enquiries, EnquiriesPresenter<EnquiriesView> presenter) {
        this.context = context;
        this.enquiries = enquiries;
        this.presenter = presenter;
    }

    public void setEnquiries(ArrayList<Enquiry> enquiries) {
        this.enquiries.clear();
        this.enquiries.addAll(enquiries);
        // Every row is redrawn because no per-item change is reported.
        notifyDataSetChanged();
    }

    public void setClickListener(OnEnquiryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEnquiryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds EnquiriesViewHolder. viewType
        // is ignored.
        bindEnquiry((EnquiriesViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return enquiries.size();
    }

    public EnquiriesViewHolder createEnquiryViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_enquiry_list, parent, false);
        return new EnquiriesViewHolder(context, itemView);
    }

    public void bindEnquiry(EnquiriesViewHolder holder, int position) {
        Enquiry enquiry = enquiries.get(position);
        holder.tv_name.setText(enquiry.getName());
        // A known status value supplies a display name and a color code, which Color.parseColor
        // reads. Any value the enum lookup does not match is shown upper-cased with a fixed royal
        // blue tint.
        EnquiryStatus status = EnquiryStatus.valueOfStatusValue(enquiry.getStatus());
        if (status != null) {
            holder.tv_enquiry_status.setText(status.getName());
            holder.civ_enquiry_status.setColorFilter(Color.parseColor(status.getColorCode()));
        } else {
            holder.tv_enquiry_status.setText(enquiry.getStatus().toUpperCase());
            holder.civ_enquiry_status.setColorFilter(ContextCompat.getColor(context, R.color.royalblue));
        }

        // Locale.ENGLISH keeps the formatted text the same whatever the device locale.
        holder.tv_subject.setText(String.format(Locale.ENGLISH, "By %s", enquiry.getCreatedByName()));

        // The follow-up type, time and update label appear only when the recent follow-up status
        // is exactly "created". A null or any other status hides all three. The null check comes
        // first so equals is never called on null.
        if (enquiry.getRecentFollowUpStatus() != null && enquiry.getRecentFollowUpStatus().equals("created")) {
            holder.tv_followup_type.setVisibility(View.VISIBLE);
            holder.tv_followup_status_update.setVisibility(View.VISIBLE);
            holder.tv_date_time.setVisibility(View.VISIBLE);

            if (enquiry.getRecentFollowUpType() != null) {
                // An unknown follow-up type falls back to its raw value upper-cased. A null type
                // shows empty text.
                EnquiryFollowup followupType = EnquiryFollowup.valueOfFollowupValue(enquiry.getRecentFollowUpType());
                if (followupType != null) {
                    holder.tv_followup_type.setText(followupType.getName());
                } else {
                    holder.tv_followup_type.setText(enquiry.getRecentFollowUpType().toUpperCase());
                }
            } else {
                holder.tv_followup_type.setText("");
            }
            if (enquiry.getRecentFollowUpTime() != null) {
                // An overdue follow-up offers a status update instead of its time
                if (presenter.isTimeBefore(enquiry.getRecentFollowUpTime(), context.getString(R.string.date_format_Z_gmt))) {
                    holder.tv_followup_status_update.setVisibility(View.VISIBLE);
                    holder.tv_date_time.setVisibility(View.GONE);
                } else {
                    // Both visibilities are set on every bind because holders are recycled and may
                    // still carry the other state from an earlier row.
                    holder.tv_followup_status_update.setVisibility(View.GONE);
                    holder.tv_date_time.setVisibility(View.VISIBLE);
                    holder.tv_date_time.setText(presenter.formatTime(enquiry.getRecentFollowUpTime(), context.getString(R.string.date_format_Z_gmt)));
                }
            } else {
                // With no follow-up time, the date slot stays visible but empty and the update
                // label is hidden.
                holder.tv_followup_status_update.setVisibility(View.GONE);
                holder.tv_date_time.setVisibility(View.VISIBLE);
                holder.tv_date_time.setText("");
            }
        } else {
            holder.tv_followup_type.setVisibility(View.GONE);
            holder.tv_followup_status_update.setVisibility(View.GONE);
            holder.tv_date_time.setVisibility(View.GONE);
        }

        // The last row swaps its divider for the footer. For example, with 5 enquiries, position 4
        // shows the footer and positions 0 to 3 show dividers.
        if (position == enquiries.size() - 1) {
            holder.view_divider.setVisibility(View.GONE);
            holder.common_layout_footer.setVisibility(View.VISIBLE);
        } else {
            holder.view_divider.setVisibility(View.VISIBLE);
            holder.common_layout_footer.setVisibility(View.GONE);
        }
    }

    /**
     * Non-static, so it can reach the adapter's enquiries and clickListener.
     */
    class EnquiriesViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_enquiry_status)
        TextView tv_enquiry_status;

        @BindView(R.id.civ_enquiry_status)
        CircularImageView civ_enquiry_status;

        @BindView(R.id.tv_subject)
        TextView tv_subject;

        @BindView(R.id.tv_followup_status_update)
        TextView tv_followup_status_update;

        @BindView(R.id.tv_date_time)
        TextView tv_date_time;

        @BindView(R.id.tv_followup_type)
        TextView tv_followup_type;

        @BindView(R.id.view_divider)
        View view_divider;

        @BindView(R.id.common_layout_footer)
        View common_layout_footer;

        EnquiriesViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_item)
        public void onEnquiryClicked() {
            // getAdapterPosition gives NO_POSITION while the row is not yet laid out after a data
            // change, for example just after notifyDataSetChanged. Such clicks are dropped rather
            // than indexing the list with -1.
            int position = this.getAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onEnquiryClicked(enquiries.get(position));
            }
        }

        @OnClick(R.id.tv_followup_status_update)
        public void onUpdateFollowupStatusClicked() {
            int position = this.getAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onUpdateFollowupStatusClicked(enquiries.get(position));
            }
        }
    }

    /**
     * Receives the tapped row's Enquiry. The second method fires only from the update label, which
     * is visible only for an overdue "created" follow-up.
     */
    public interface OnEnquiryClickListener {
        void onEnquiryClicked(Enquiry enquiry);

        void onUpdateFollowupStatusClicked(Enquiry enquiry);
    }
}
