/*
 * Shows sign-up students as RecyclerView rows and reports row actions to a SignUpActionListener.
 * The adapter holds the very list object it was given and mutates it in clearStudents and
 * addStudents, redrawing every row each time. Each view holder is bound to its views by
 * ButterKnife, picks the checkbox or overflow-menu layout from selectionMode when it is created,
 * and attaches its listeners once. Those listeners look up the current row through
 * getAdapterPosition at event time, so a recycled holder acts on whichever student it shows now.
 */
package co.valmera.app.ui.tutor.signups;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.signups.SignUpsStudentModel;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

public class SignUpsAdapter extends RecyclerView.Adapter {

    private ArrayList<SignUpsStudentModel> students;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read only in the view holder constructor, so it fixes each row's layout when the holder is
     * created.
     */
    private boolean selectionMode;
    private SignUpsMvpPresenter<SignUpsView> presenter;
    private SignUpActionListener listener;

    SignUpsAdapter(Context context, ArrayList<SignUpsStudentModel> students, SignUpActionListener listener,
                   SignUpsMvpPresenter<SignUpsView> presenter, boolean selectionMode) {
        this.students = students;
        this.context = context;
        this.selectionMode = selectionMode;
        this.listener = listener;
        this.presenter = presenter;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Empties the same list object passed to the constructor, so the caller's list is emptied too.
     */
    void clearStudents() {
        this.students.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows without checking for repeats, so adding the same items twice
     * shows them twice.
     */
    void addStudents(ArrayList<SignUpsStudentModel> students) {
        this.students.addAll(students);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return inflateViewHolder(parent, position);

    }

    public SignUpsViewHolder inflateViewHolder(ViewGroup parent, int position) {
        return new SignUpsViewHolder(inflater.inflate(R.layout.item_signups, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStudent((SignUpsViewHolder) holder, position);
    }

    /**
     * Fills a row from the student at position. Each branch sets visibility both ways because a
     * recycled holder keeps the previous row's state.
     */
    public void bindStudent(SignUpsViewHolder holder, int position) {
        SignUpsStudentModel student = students.get(position);
        ImageLoaderUtils.loadCircularImage(holder.imageViewUser, student.getImageUrl(), student.getName());
        holder.tv_name.setText(student.getName());
        // The badge shows when the batch count is zero or less and is hidden otherwise.
        if (student.getBatchCount() < 1) {
            holder.rl_badge.setVisibility(View.VISIBLE);
        } else {
            holder.rl_badge.setVisibility(View.GONE);
        }
        if (student.getCreatedDate() == null) {
            holder.tv_date.setVisibility(View.GONE);
        } else {
            holder.tv_date.setVisibility(View.VISIBLE);
            // The stored date is reparsed from the pattern in date_format_Z_gmt into the pattern
            // in date_format_day_month_year_slash_small.
            holder.tv_date.setText(CommonUtils.reformatDate(student.getCreatedDate(), context.getString(R.string.date_format_Z_gmt), context.getString(R.string.date_format_day_month_year_slash_small)));
        }
        try {
            // Drop the two-digit country code prefix of the stored number
            holder.tv_number.setText(student.getMobile().substring(2));
        } catch (Exception e) {
            // Reached when the number is null or shorter than two characters; the raw value is
            // then shown unchanged.
            holder.tv_number.setText(student.getMobile());
            e.printStackTrace();
        }
        // Restores the stored selection so a recycled checkbox does not carry another row's tick.
        holder.cb_select.setChecked(student.isSelected());
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    class SignUpsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewUser)
        CircularImageView imageViewUser;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_number)
        TextView tv_number;

        @BindView(R.id.iv_dots)
        ImageView iv_dots;

        @BindView(R.id.rl_badge)
        View rl_badge;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.ll_select)
        View ll_select;

        @BindView(R.id.cb_select)
        CheckBox cb_select;

        SignUpsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Selection mode shows the checkbox area and hides the overflow icon; otherwise it is
            // the reverse.
            if (selectionMode) {
                ll_select.setVisibility(View.VISIBLE);
                iv_dots.setVisibility(View.GONE);
            } else {
                ll_select.setVisibility(View.GONE);
                iv_dots.setVisibility(View.VISIBLE);
            }
            cb_select.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // -1 means the holder currently has no adapter position. The checked state is
                // written back into the model, so a later bind restores it.
                if (listener != null && getAdapterPosition() != -1) {
                    students.get(getAdapterPosition()).setSelected(isChecked);
                    listener.onSelectionChanged(students.get(getAdapterPosition()), isChecked);
                }
            });
            iv_dots.setOnClickListener(view -> {
                if (getAdapterPosition() == -1) {
                    return;
                }
                PopupMenu popupMenu = new PopupMenu(context, iv_dots);
                popupMenu.inflate(R.menu.menu_sign_ups);
                popupMenu.setOnMenuItemClickListener(menuItem -> {
                    // The position is checked again on tap because the list may have changed while
                    // the menu was open. Returning true still consumes a stale tap.
                    if (getAdapterPosition() == -1 || getAdapterPosition() >= students.size()) {
                        return true;
                    }
                    if (menuItem.getItemId() == R.id.item_add_to_batch) {
                        listener.onAddToBatch(students.get(getAdapterPosition()));
                        return true;
                    }
                    if (menuItem.getItemId() == R.id.item_call) {
                        listener.onCall(students.get(getAdapterPosition()));
                        return true;
                    }
                    if (menuItem.getItemId() == R.id.item_msg) {
                        listener.onMessage(students.get(getAdapterPosition()));
                        return true;
                    }
                    // False leaves any other menu item unhandled.
                    return false;
                });
                popupMenu.show();
            });
        }
    }

    /**
     * Callbacks for row actions; each receives the model object taken from the adapter's list.
     */
    public interface SignUpActionListener {
        void onAddToBatch(SignUpsStudentModel student);

        void onSelectionChanged(SignUpsStudentModel student, boolean isSelected);

        void onCall(SignUpsStudentModel student);

        void onMessage(SignUpsStudentModel student);
    }
}
