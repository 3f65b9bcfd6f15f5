/*
 * Shows student search results as rows with a picture, a name and a masked number, and reports the
 * tapped row's student to a StudentsAdapter.ItemClickListener. The list given to the constructor
 * is kept and refilled in place by replaceItems, and it is the one that binding and clicks index
 * by position.
 */
package co.valmera.app.ui.parent.linkstudent;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsAdapter;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

/**
 * Uses the raw Adapter type, so onBindViewHolder casts each holder; the cast holds because every
 * holder comes from inflateViewHolder.
 */
public class SearchStudentAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list itself, and replaceItems changes it in place.
     */
    private ArrayList<StudentBaseModel> students;
    private LayoutInflater inflater;
    private StudentsAdapter.ItemClickListener listener;

    public SearchStudentAdapter(ArrayList<StudentBaseModel> students, Context context, StudentsAdapter.ItemClickListener listener) {
        this.students = students;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SearchStudentViewHolder) holder, position);
    }

    public SearchStudentViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every viewType.
        return new SearchStudentViewHolder(inflater.inflate(R.layout.item_add_from_contacts, parent, false));
    }

    public void bindViewHolder(final SearchStudentViewHolder holder, int position) {
        StudentBaseModel student = students.get(position);
        ImageLoaderUtils.loadCircularImage(holder.iv_contact_image, student.getImageUrl(), student.getName());
        holder.tv_contact_name.setText(student.getName());
        // Only the last four digits of the mobile number are shown.
        String mobile = student.getMobile() == null ? "" : student.getMobile();
        // Example: "9876543210" keeps "3210" and shows "XXXXXX3210"; a number shorter than four
        // characters is kept whole, and a null number shows just "XXXXXX".
        String num = mobile.substring(Math.max(0, mobile.length()-4));
        holder.tv_contact_number.setText("XXXXXX".concat(num));
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    /**
     * Copies the given items into the held list instead of keeping the argument, then redraws
     * every row.
     */
    void replaceItems(ArrayList<StudentBaseModel> students) {
        this.students.clear();
        this.students.addAll(students);
        notifyDataSetChanged();
    }

    class SearchStudentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_contact_image)
        CircularImageView iv_contact_image;
        @BindView(R.id.tv_contact_name)
        TextView tv_contact_name;
        @BindView(R.id.tv_contact_number)
        TextView tv_contact_number;
        @BindView(R.id.cb_contact_select)
        CheckBox cb_contact_select;
        @BindView(R.id.common_layout_footer)
        View common_layout_footer;

        SearchStudentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These rows reuse the contacts row layout, so its checkbox and footer are hidden.
            cb_contact_select.setVisibility(View.GONE);
            common_layout_footer.setVisibility(View.GONE);
        }

        @OnClick(R.id.layout_add_from_contacts)
        public void onClick() {
            // NO_POSITION occurs while a row is being removed or the list is waiting for a new
            // layout; clicks at such times are ignored.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(students.get(getAdapterPosition()));
            }
        }
    }
}
