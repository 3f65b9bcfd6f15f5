/*
 * Backs the counselling RecyclerView with an in-memory list of videos, using one row layout for
 * every item. The activity empties and extends the list through clearVideos and addVideos, and
 * each call redraws all rows. Binding fills a row's thumbnail, duration, title and description,
 * hiding the description when it is empty. Tapping a thumbnail opens PlayVideoActivity with the
 * YouTube id extracted from that video's URL.
 */
package co.valmera.app.ui.common.counselling;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.counselling.CounsellingModel;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class CounsellingAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private ArrayList<CounsellingModel.CounsellingVideo> videos;
    private Context context;

    /**
     * Keeps the given list itself rather than a copy, so clearVideos and addVideos change the
     * caller's list. The context is used to inflate rows, resolve colours and start the player.
     */
    CounsellingAdapter(ArrayList<CounsellingModel.CounsellingVideo> videos, Context context) {
        this.videos = videos;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    void clearVideos() {
        videos.clear();
        notifyDataSetChanged();
    }

    void addVideos(ArrayList<CounsellingModel.CounsellingVideo> videos) {
        // A null argument throws NullPointerException from addAll; an empty list only triggers a
        // redraw.
        this.videos.addAll(videos);
        // Redraws every row, since the range of the change is not reported.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is ignored.
        return createVideoViewHolder(parent, viewType);
    }

    public ViewHolder createVideoViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so the row gets the parent's layout params, with attachToRoot false
        // because the RecyclerView attaches rows itself.
        return new ViewHolder(inflater.inflate(R.layout.item_counselling_video, parent, false));
    }

    public void bindVideoViewHolder(ViewHolder holder, int pos) {
        CounsellingModel.CounsellingVideo video = videos.get(pos);
        // The thumbnail URL and a black colour drawable taken from resources are handed to the
        // image loader together.
        ImageLoaderUtils.loadImage(holder.iv_thumbnail, video.getThumbnail(), new ColorDrawable(ContextCompat.getColor(context, R.color.black)));
        holder.tv_video_duration.setText(video.getDuration());
        holder.tv_title.setText(video.getName());
        holder.tv_desc.setText(video.getDescription());
        // Visibility is set in both branches because holders are reused; otherwise a row could
        // keep GONE from an earlier video that had no description.
        if (TextUtils.isEmpty(video.getDescription())) {
            holder.tv_desc.setVisibility(View.GONE);
        } else {
            holder.tv_desc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        bindVideoViewHolder((ViewHolder) holder, position);
    }

    /**
     * An inner, non-static class, so its click handler can read the adapter's context and current
     * video list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumbnail)
        ImageView iv_thumbnail;
        @BindView(R.id.tv_video_duration)
        TextView tv_video_duration;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_desc)
        TextView tv_desc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            iv_thumbnail.setOnClickListener(view -> {
                // The position is read at click time rather than bind time, so it follows the
                // current list. It is NO_POSITION while the row is being removed or the adapter's
                // data is pending a layout, and the tap is ignored then.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    Intent intent = new Intent(context, PlayVideoActivity.class)
                            .putExtra("param_video_id", CommonUtils.extractYoutubeId(videos.get(getAdapterPosition()).getUrl()));
                    context.startActivity(intent);
                }
            });
        }
    }
}
