/*
 * Shows a list of tutors in a RecyclerView, one row per tutor with a round picture, a name and a
 * tick on the row whose tutor id equals selectedTutorId. The adapter holds the caller's list by
 * reference and changes it in place through clear and addTutor, each of which notifies the
 * RecyclerView of the change. A tap on a row hands that row's tutor to the TutorSelectListener
 * given at construction.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.base.TutorBaseModel;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

public class CaretakerTutorsAdapter extends RecyclerView.Adapter<CaretakerTutorsAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<TutorBaseModel> tutors;
    /**
     * -1 marks no tutor as selected. setSelectedTutorId does not notify the RecyclerView, so rows
     * already on screen keep their old tick until they are bound again.
     */
    private int selectedTutorId;
    private TutorSelectListener listener;

    public CaretakerTutorsAdapter(Context context, ArrayList<TutorBaseModel> tutors,
                                  int selectedTutorId, TutorSelectListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.tutors = tutors;
        this.selectedTutorId = selectedTutorId;
        this.listener = listener;
    }

    public void clear() {
        tutors.clear();
        notifyDataSetChanged();
    }

    public void addTutor(TutorBaseModel tutor) {
        tutors.add(tutor);
        // The new tutor is always appended, so its index is size - 1; for example, adding to a
        // list of two notifies insertion at index 2.
        notifyItemInserted(tutors.size() - 1);
    }

    public ArrayList<TutorBaseModel> getTutors() {
        return tutors;
    }

    public void setSelectedTutorId(int tutorId) {
        this.selectedTutorId = tutorId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_user_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TutorBaseModel tutor = tutors.get(position);
        ImageLoaderUtils.loadCircularImage(holder.iv_dp, tutor.getImageUrl(), tutor.getName());
        holder.tv_name.setText(tutor.getName());
        // -1 means no tutor is marked as selected
        if (selectedTutorId != -1) {
            if (tutor.getTutorId() == selectedTutorId) {
                holder.iv_selected.setVisibility(View.VISIBLE);
            } else {
                holder.iv_selected.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return tutors.size();
    }

    public interface TutorSelectListener {
        void onTutorSelected(TutorBaseModel tutor);
    }

    /**
     * An inner, non-static class, so the click handler can reach the adapter's listener and tutors
     * list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_dp)
        CircularImageView iv_dp;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_selected)
        ImageView iv_selected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                // getAdapterPosition gives -1 while the holder has no position, for example during
                // removal; the check keeps tutors.get from being called with -1.
                if (getAdapterPosition() != -1) {
                    listener.onTutorSelected(tutors.get(getAdapterPosition()));
                }
            });
        }
    }
}
