/*
 * Feeds a RecyclerView with notice history rows of three kinds: an optional top header carrying an
 * add-notice button, day heading rows and announcement rows. When hasHeader is set, every adapter
 * position is shifted by one against the notices list, and getItemViewType, onBindViewHolder and
 * the item click handler all apply that same offset. Row text comes from the presenter. Taps leave
 * through the two listener fields, which are set after construction and checked for null before
 * use.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.ui.common.utils.callbacks.IntListener;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class AnnouncementHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<NoticeHistoryItem> notices;
    private AnnouncementHistoryPresenter<AnnouncementHistoryView> presenter;
    private AddNoticeListener addNoticeListener;
    private IntListener itemClickListener;
    /**
     * Fixed at construction; decides whether position 0 is the extra header row and so whether
     * positions are offset by one.
     */
    private boolean hasHeader;

    AnnouncementHistoryAdapter(Context context, AnnouncementHistoryPresenter<AnnouncementHistoryView> presenter, ArrayList<NoticeHistoryItem> notices, boolean hasHeader) {
        this.context = context;
        this.notices = notices;
        this.presenter = presenter;
        this.hasHeader = hasHeader;
    }

    /**
     * Replaces the contents of the adapter's own list rather than the reference, so the argument
     * must be a different list: passing the same one would clear it before the copy.
     */
    public void updateNotices(ArrayList<NoticeHistoryItem> notices) {
        this.notices.clear();
        this.notices.addAll(notices);
        notifyDataSetChanged();
    }

    void setItemClickListener(IntListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAddNoticeListener(AddNoticeListener addNoticeListener) {
        this.addNoticeListener = addNoticeListener;
    }

    @Override
    public int getItemCount() {
        // Example: with a header and 3 notices the count is 4.
        return hasHeader ? notices.size() + 1 : notices.size();
    }

    /**
     * Example with a header: position 0 gives 131, while position 2 reads notices[1] and yields
     * 121 if it is a heading-only row, else 111.
     */
    @Override
    public int getItemViewType(int position) {
        // 131: main header, 121: day header, 111: notice item
        return hasHeader ?
                (
                        (position == 0) ? 131 :
                                (
                                        notices.get(position - 1).isOnlyHeader() ? 121 : 111
                                )
                ) :
                notices.get(position).isOnlyHeader() ? 121 : 111;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(this.context);

        View v;
        if (viewType == 111) {
            v = inflater.inflate(R.layout.item_notice_history, parent, false);
            viewHolder = new AnnouncementItemViewHolder(v);
        } else if (viewType == 121) {
            v = inflater.inflate(R.layout.item_section, parent, false);
            viewHolder = new NoticeHeaderViewHolder(v);
        } else {
            // Any type other than 111 and 121 lands here, which from getItemViewType can only be
            // 131.
            v = inflater.inflate(R.layout.item_notice_history_header, parent, false);
            viewHolder = new MainHeaderViewHolder(v);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 under a header is the main header row; it has no data to bind, and its button
        // click is wired inside its holder.
        if (hasHeader) {
            if (position != 0) {
                bindItem(holder, position - 1);
            }
        } else {
            bindItem(holder, position);
        }
    }

    /**
     * position here is already an index into notices, not an adapter position.
     */
    private void bindItem(RecyclerView.ViewHolder holder, final int position) {

        NoticeHistoryItem item = notices.get(position);
        if (holder.getItemViewType() == 111) {

            final AnnouncementItemViewHolder announcementItemViewHolder = (AnnouncementItemViewHolder) holder;
            announcementItemViewHolder.tv_announcement_text.setMaxLines(2);
            announcementItemViewHolder.tv_announcement_text.setText(item.getDescription());
            announcementItemViewHolder.tv_announcement_details.setText(presenter.getLabel(item.getTime(), item.getTutorName()));
            // The attachment indicator is visible only when the notice has at least one
            // attachment.
            if (item.getAttachments().size() > 0) {
                announcementItemViewHolder.ll_attachment_status.setVisibility(View.VISIBLE);
            } else {
                announcementItemViewHolder.ll_attachment_status.setVisibility(View.GONE);

            }

            // The footer shows only under the final entry of notices, e.g. with 5 entries only
            // index 4 displays it.
            if (position == notices.size() - 1) {
                announcementItemViewHolder.common_layout_footer.setVisibility(View.VISIBLE);
            } else {
                announcementItemViewHolder.common_layout_footer.setVisibility(View.GONE);
            }


        } else {
            ((NoticeHeaderViewHolder) holder).tv_heading.setText(presenter.getNoticeTitle(item.getTime()));
        }
    }

    /**
     * Implemented by the fragment, which routes the header button into the same add-notice flow as
     * its own button.
     */
    public interface AddNoticeListener {
        void onAddNotice();
    }

    class AnnouncementItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_announcement_text)
        TextView tv_announcement_text;

        @BindView(R.id.tv_announcement_details)
        TextView tv_announcement_details;

        @BindView(R.id.ll_attachment_status)
        LinearLayout ll_attachment_status;

        @BindView(R.id.common_layout_footer)
        View common_layout_footer;

        AnnouncementItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                // -1 is RecyclerView.NO_POSITION, returned when the holder is not tied to a
                // position, so such clicks are dropped; with a header the index is shifted back by
                // one to match notices.
                if (itemClickListener != null && getAdapterPosition() != -1) {
                    if (hasHeader) {
                        itemClickListener.onIndexSelected(getAdapterPosition() - 1);
                    } else {
                        itemClickListener.onIndexSelected(getAdapterPosition());
                    }
                }
            });
        }
    }

    public class NoticeHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_heading)
        TextView tv_heading;

        NoticeHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MainHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.button_add_notice)
        Button button_add_notice;

        MainHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.button_add_notice)
        public void onAddNoticeClicked() {
            // The listener is optional; without one the button tap does nothing.
            if (addNoticeListener != null) {
                addNoticeListener.onAddNotice();
            }
        }
    }
}
