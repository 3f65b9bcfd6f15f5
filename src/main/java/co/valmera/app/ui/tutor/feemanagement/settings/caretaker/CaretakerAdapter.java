/*
 * RecyclerView adapter for caretakers. Each row shows the image, name and mobile number of a
 * TutorBaseModel, and a tap passes that model to the listener given at construction. The adapter
 * reads and changes the very list passed in, so clearItems and addItems alter the caller's list
 * and then refresh every row.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.caretaker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.base.TutorBaseModel;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

public class CaretakerAdapter extends RecyclerView.Adapter<CaretakerAdapter.ViewHolder>{

    private LayoutInflater inflater;
    private ArrayList<TutorBaseModel> caretakers;
    private OnCaretakerClickListener listener;

    CaretakerAdapter(Context context, ArrayList<TutorBaseModel> caretakers, OnCaretakerClickListener listener){
        this.caretakers = caretakers;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Clears the constructor's list in place, not a copy.
     */
    void clearItems(){
        caretakers.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends, so callers clear first to replace the contents. notifyDataSetChanged rebinds every
     * row instead of animating the inserts.
     */
    void addItems(ArrayList<TutorBaseModel> caretakers){
        this.caretakers.addAll(caretakers);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate((R.layout.item_name_number_chevron), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TutorBaseModel caretaker = caretakers.get(position);
        ImageLoaderUtils.loadCircularImage(holder.iv_image, caretaker.getImageUrl(), caretaker.getName());
        holder.tv_name.setText(caretaker.getName());
        holder.tv_number.setText(caretaker.getMobile());

    }

    @Override
    public int getItemCount() {
        return caretakers.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_image)
        CircularImageView iv_image;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_number)
        TextView tv_number;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v-> {
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the row has no
                // current position, so this check avoids calling get(-1) on the list.
                if(getAdapterPosition() != -1){
                    listener.onCaretakerClicked(caretakers.get(getAdapterPosition()));
                }
            });
        }
    }

    interface OnCaretakerClickListener{
        void onCaretakerClicked(TutorBaseModel model);
    }
}
