/*
 * Shows a student's parents in a RecyclerView, one row per entry in the list given to the
 * constructor. Each row shows the name, the phone number without its first two characters, and a
 * waiting label for parents who have not signed up yet. Clicking the call icon dials the stored
 * number with a leading plus. Message and edit clicks go to an optional ParentActionListener.
 * Whether the phone and action icons are visible depends on showActions at the time each holder is
 * created.
 */
package co.valmera.app.ui.tutor.studentDetails;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class StudentParentsAdapter extends RecyclerView.Adapter<StudentParentsAdapter.StudentParentsViewHolder> {

    /**
     * The caller's list is held directly rather than copied, and updateParents refills this same
     * list.
     */
    private ArrayList<UserBaseModel> parents;
    private LayoutInflater inflater;
    private Context context;
    private ParentActionListener listener;
    /**
     * Read only in the StudentParentsViewHolder constructor, so call setShowActions before rows
     * are created; holders already built keep their visibility.
     */
    private boolean showActions;

    public StudentParentsAdapter(Context context, ArrayList<UserBaseModel> parents) {
        this.context = context;
        this.parents = parents;
        this.inflater = LayoutInflater.from(context);
    }

    public void setParentActionListener(ParentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public StudentParentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentParentsViewHolder(inflater.inflate(R.layout.row_parent_student_details, parent, false));
    }

    @Override
    public void onBindViewHolder(StudentParentsViewHolder holder, int position) {
        UserBaseModel model = parents.get(position);
        holder.tv_parent_name.setText(model.getName());
        // substring(2) drops the first two characters, so 4412345 shows as 12345. A null or
        // shorter number throws, and the raw value is shown instead.
        try {
            holder.tv_parent_phone.setText(model.getMobile().substring(2));
        } catch (Exception e) {
            holder.tv_parent_phone.setText(model.getMobile());
        }

        // The waiting label is hidden only when getSignedUp matches the YES value; any other value
        // shows it.
        if (model.getSignedUp() == AppConstants.YesNo.YES.getValue()) {
            holder.tv_waiting_to_join.setVisibility(View.GONE);
        } else {
            holder.tv_waiting_to_join.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return parents.size();
    }

    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    class StudentParentsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_parent_name)
        TextView tv_parent_name;

        @BindView(R.id.tv_parent_phone)
        TextView tv_parent_phone;

        @BindView(R.id.tv_waiting_to_join)
        TextView tv_waiting_to_join;

        @BindView(R.id.iv_call_parent)
        ImageView iv_call_parent;

        @BindView(R.id.iv_edit_parent)
        ImageView iv_edit_parent;

        @BindView(R.id.iv_chat)
        ImageView iv_chat;

        StudentParentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Visibility is fixed here for each holder and is not reset in onBindViewHolder.
            if (showActions) {
                tv_parent_phone.setVisibility(View.VISIBLE);
                iv_call_parent.setVisibility(View.VISIBLE);
                iv_edit_parent.setVisibility(View.VISIBLE);
                iv_chat.setVisibility(View.VISIBLE);
            } else {
                tv_parent_phone.setVisibility(View.GONE);
                iv_call_parent.setVisibility(View.GONE);
                iv_edit_parent.setVisibility(View.GONE);
                iv_chat.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.iv_call_parent)
        public void onParentCallClicked() {
            // getAdapterPosition returns NO_POSITION while the row is being removed or rebound, so
            // the click is ignored instead of indexing the list with -1.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                UserBaseModel model = parents.get(getAdapterPosition());
                // Dials the full stored number with a plus prepended, so 4412345 becomes +4412345,
                // unlike the shortened number displayed.
                CommonUtils.dialPhone(context, "+".concat(model.getMobile()));
            }
        }

        @OnClick(R.id.iv_chat)
        public void onParentMsgClick() {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    UserBaseModel model = parents.get(getAdapterPosition());
                    // With no listener set, message and edit clicks do nothing.
                    if (listener != null) {
                        listener.onMessageParent(model);
                    }
                }
        }

        @OnClick(R.id.iv_edit_parent)
        public void onParentEditClicked() {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                UserBaseModel model = parents.get(getAdapterPosition());
                if (listener != null) {
                    listener.onEditParent(model);
                }
            }
        }
    }

    public interface ParentActionListener {
        void onMessageParent(UserBaseModel model);

        void onEditParent(UserBaseModel model);
    }

    public void updateParents(ArrayList<UserBaseModel> list) {
        // Clears and refills the held list in place, then redraws every row.
        parents.clear();
        parents.addAll(list);
        notifyDataSetChanged();
    }
}
