/*
 * Shows a batch's homework list in a RecyclerView that mixes two row kinds: month headers and
 * homework rows, chosen per item by isOnlyHeader. The adapter holds the list it is given and grows
 * it through addItems. It asks the presenter at bind time whether the user is a tutor, and uses
 * the presenter to format dates. Row clicks go to the listener set through setListener; header
 * rows never report clicks.
 */
package co.valmera.app.ui.tutor.batchdetails.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.homework.HomeworkItem;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;

public class HomeworkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    /**
     * This is the caller's list object, mutated in place by clearItems and addItems; the fragment
     * passes a fresh empty list.
     */
    private ArrayList<HomeworkItem> items;
    private HomeworkPresenter<HomeworkView> presenter;

    HomeworkAdapter(Context context, HomeworkPresenter<HomeworkView> presenter, ArrayList<HomeworkItem> items) {
        this.context = context;
        this.presenter = presenter;
        this.items = items;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Throws on an empty list; the fragment only calls this after checking getItemCount is
     * nonzero.
     */
    public HomeworkItem getLastItem() {
        return items.get(items.size() - 1);
    }

    /**
     * Items are appended after those already shown, and the whole list is redrawn, so the old last
     * row is rebound and loses its footer.
     */
    public void addItems(ArrayList<HomeworkItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1221: month header row, 1121: homework row
        return items.get(position).isOnlyHeader() ? 1221 : 1121;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any type other than 1121 gets a header holder, so only the two values from
        // getItemViewType are expected here.
        if (viewType == 1121) {
            View v = inflater.inflate(R.layout.item_batch_homework, parent, false);
            vh = new HomeworkItemViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.item_section, parent, false);
            vh = new HomeworkHeaderViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeworkItem item = items.get(position);

        // The holder's own view type picks the cast below, which matches the holder created in
        // onCreateViewHolder.
        int type = holder.getItemViewType();

        if (type == 1121) {
            HomeworkItemViewHolder viewHolder = (HomeworkItemViewHolder) holder;
            viewHolder.tv_homework_name.setText(item.getTopic());

            // Tutors see a submission count instead of a status label; a null count is shown as 0,
            // e.g. 3 submitted of null assigned reads "3/0 Submitted".
            if (presenter.isTutor()) {
                viewHolder.ll_completed_label.setVisibility(View.GONE);
                viewHolder.ll_pending_label.setVisibility(View.GONE);
                viewHolder.tv_submissions.setVisibility(View.VISIBLE);
                viewHolder.tv_submissions.setText(String.format(Locale.getDefault(),
                        "%d/%d Submitted",
                        item.getTotalSubmissions() == null ? 0 : item.getTotalSubmissions(),
                        item.getTotalAssigned() == null ? 0 : item.getTotalAssigned()));
            } else {
                viewHolder.tv_submissions.setVisibility(View.GONE);
                // For students, the label follows isSubmitted: YES shows completed, NO shows
                // pending, and null or any other value hides both.
                if (item.getIsSubmitted() != null && item.getIsSubmitted()
                        == AppConstants.YesNo.YES.getValue()) {
                    viewHolder.ll_completed_label.setVisibility(View.VISIBLE);
                    viewHolder.ll_pending_label.setVisibility(View.GONE);
                } else if (item.getIsSubmitted() != null && item.getIsSubmitted()
                        == AppConstants.YesNo.NO.getValue()) {
                    viewHolder.ll_completed_label.setVisibility(View.GONE);
                    viewHolder.ll_pending_label.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ll_completed_label.setVisibility(View.GONE);
                    viewHolder.ll_pending_label.setVisibility(View.GONE);
                }

            }

            // getAssignedByTutor must be non-null here, since getName is called on it directly.
            viewHolder.tv_assignee_name.setText(String.format(Locale.getDefault(), "by %s",
                    item.getAssignedByTutor().getName()));
            // Both the time and the date text come from the same submission date, formatted with
            // two different patterns.
            viewHolder.tv_time.setText(presenter.formatDate(item.getSubmissionDate(), context.getString(R.string.chat_date_format)));
            viewHolder.tv_date.setText(presenter.formatDate(item.getSubmissionDate(), "MMM dd, yyyy"));

            // The attachment count shows only for tutors and only when it is non-null and nonzero;
            // e.g. 2 reads "2 Attachments".
            if (presenter.isTutor() && (item.getAttachments() != null && item.getAttachments() != 0)) {
                viewHolder.ll_attachments.setVisibility(View.VISIBLE);
                viewHolder.tv_count_attachments.setText(String.format(Locale.getDefault(), "%d Attachments",
                        item.getAttachments()));
            } else {
                viewHolder.ll_attachments.setVisibility(View.GONE);
            }

            // Only the last row shows the footer, which stays correct because every change to the
            // list redraws all rows.
            if (position == (items.size() - 1)) {
                viewHolder.common_layout_footer.setVisibility(View.VISIBLE);
            } else {
                viewHolder.common_layout_footer.setVisibility(View.GONE);
            }
        } else {
            HomeworkHeaderViewHolder header = (HomeworkHeaderViewHolder) holder;
            // Header rows use the submission date of their own item, formatted as month and year.
            header.tv_heading.setText(presenter.formatDate(item.getSubmissionDate(), "MMM yyyy"));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HomeworkItem item);
    }

    class HomeworkItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_homework_name)
        TextView tv_homework_name;

        @BindView(R.id.ll_completed_label)
        LinearLayout ll_completed_label;

        @BindView(R.id.ll_pending_label)
        LinearLayout ll_pending_label;

        @BindView(R.id.tv_submissions)
        TextView tv_submissions;

        @BindView(R.id.tv_assignee_name)
        TextView tv_assignee_name;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.ll_attachments)
        LinearLayout ll_attachments;

        @BindView(R.id.tv_count_attachments)
        TextView tv_count_attachments;

        @BindView(R.id.common_layout_footer)
        View common_layout_footer;

        HomeworkItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // getAdapterPosition is NO_POSITION while a row is being removed or rebound, so a
            // click in that window is ignored instead of indexing the list.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * Holds the heading text of a month header row; it sets no click listener.
     */
    class HomeworkHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_heading)
        TextView tv_heading;

        HomeworkHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
