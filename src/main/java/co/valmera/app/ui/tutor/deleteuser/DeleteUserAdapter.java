/*
 * Renders the delete screen's user rows from a list it changes in place and reports row actions
 * through UserActionListener. The activity appends pages with addUsers, empties the list with
 * clearUsers before a fresh query, and calls setSelectMode to swap each row between a delete icon
 * and a checkbox. A checkbox change writes the selected flag into the model, then tells the
 * listener, which keeps its own set of ids.
 */
package co.valmera.app.ui.tutor.deleteuser;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.user.DeleteUserModel;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

public class DeleteUserAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private ArrayList<DeleteUserModel> users;
    private Context context;
    /**
     * Read on every bind, so changing it needs the full rebind that setSelectMode triggers.
     */
    private boolean selectMode;

    public interface UserActionListener {
        void onDeleteClicked(DeleteUserModel user);

        void onUserSelectionChanged(DeleteUserModel user, boolean isSelected);
    }

    private UserActionListener listener;

    DeleteUserAdapter(Context context, ArrayList<DeleteUserModel> users, UserActionListener listener, boolean selectMode) {
        this.users = users;
        this.context = context;
        this.selectMode = selectMode;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    void clearUsers() {
        // The list is changed in place, so callers see the same instance the adapter was built
        // with.
        users.clear();
        notifyDataSetChanged();
    }

    void addUsers(ArrayList<DeleteUserModel> newUsers) {
        users.addAll(newUsers);
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_registered_users, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        DeleteUserModel user = users.get(position);
        ImageLoaderUtils.loadCircularImage(holder.imageViewUser, user.getImageUrl(), user.getName());
        holder.tv_name.setText(user.getName());

        if (selectMode) {
            holder.ll_select.setVisibility(View.VISIBLE);
            holder.iv_delete.setVisibility(View.GONE);
        } else {
            holder.ll_select.setVisibility(View.GONE);
            holder.iv_delete.setVisibility(View.VISIBLE);
        }

        // Setting the checkbox here also fires the change listener set up in ViewHolder. That
        // listener reads this row's current flag, so it restates the selection rather than
        // changing it.
        holder.cb_select.setChecked(user.isSelected());
        try {
            // Drop the two-character country prefix from the stored number
            holder.tv_number.setText(user.getMobile().substring(2));
        } catch (Exception e) {
            holder.tv_number.setText(user.getMobile());
            e.printStackTrace();
        }

        // Only the STUDENT and PARENT type values get a label.
        if(user.getType() == AppConstants.UserType.STUDENT.getValue()) {
            holder.tv_user_type.setText("Student");
        }else if(user.getType() == AppConstants.UserType.PARENT.getValue()){
            holder.tv_user_type.setText("Parent");
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewUser)
        CircularImageView imageViewUser;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.ll_select)
        View ll_select;
        @BindView(R.id.cb_select)
        CheckBox cb_select;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_user_type)
        TextView tv_user_type;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            iv_delete.setOnClickListener(view -> {
                if (listener != null) {
                    // NO_POSITION rules out taps on a row that was removed or is being updated, so
                    // users.get is never called with -1.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onDeleteClicked(users.get(getAdapterPosition()));
                    }
                }
            });

            cb_select.setOnCheckedChangeListener((compoundButton, isSelected) -> {
                if (listener != null) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        users.get(getAdapterPosition()).setSelected(isSelected);
                        listener.onUserSelectionChanged(users.get(getAdapterPosition()), isSelected);
                    }
                }
            });
        }
    }
}
