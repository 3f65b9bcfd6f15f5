/*
 * Shows enquiry history entries as rows, each with its title, a date the presenter formats, and a
 * view button shown only when the entry has message text. The list passed to the constructor is
 * kept by reference; addHistories appends to it and redraws every row. A tap on the button hands
 * the entry at the holder's current position to the listener.
 */
package co.valmera.app.ui.tutor.enquiry.details.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.enquiry.EnquiryHistory;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class EnquiryHistoryAdapter extends RecyclerView.Adapter<EnquiryHistoryAdapter.EnquiryHistoryViewHolder> {

    private ArrayList<EnquiryHistory> histories;
    private LayoutInflater inflater;
    private OnViewEnquiryListener listener;
    private EnquiryHistoryPresenter<EnquiryHistoryView> presenter;

    public interface OnViewEnquiryListener {
        void onViewEnquiryClicked(EnquiryHistory history);
    }

    public EnquiryHistoryAdapter(ArrayList<EnquiryHistory> histories, Context context, EnquiryHistoryPresenter<EnquiryHistoryView> presenter, OnViewEnquiryListener listener) {
        this.histories = histories;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.presenter = presenter;
    }

    void addHistories(ArrayList<EnquiryHistory> histories) {
        // Entries are only appended, never cleared or compared, so an entry delivered twice shows
        // in two rows.
        this.histories.addAll(histories);
        notifyDataSetChanged();
    }

    @Override
    public EnquiryHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EnquiryHistoryViewHolder(inflater.inflate(R.layout.row_enquiry_history, parent, false));
    }

    @Override
    public void onBindViewHolder(EnquiryHistoryViewHolder holder, int position) {
        EnquiryHistory history = histories.get(position);
        holder.tv_enquiry_status.setText(history.getTitle());
        // formatDateTime converts the GMT createdAt string into the displayed time and date.
        holder.tv_date.setText(presenter.formatDateTime(history.getCreatedAt()));
        // Both branches set visibility because a recycled holder keeps whatever visibility the
        // previous row set.
        if(history.getMessageText() == null) {
            holder.tv_view_enquiry.setVisibility(View.GONE);
        } else {
            holder.tv_view_enquiry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    /**
     * An inner class, so the click handler can reach the adapter's histories and listener.
     */
    class EnquiryHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_enquiry_status)
        TextView tv_enquiry_status;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_view_enquiry)
        View tv_view_enquiry;

        EnquiryHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tv_view_enquiry.setOnClickListener(v -> {
                // The position is read at tap time; while a data change is pending it is
                // NO_POSITION and the tap does nothing.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onViewEnquiryClicked(histories.get(getAdapterPosition()));
                }
            });
        }
    }
}
