/*
 * Shows batch owners in a RecyclerView, one row per owner with a circular image, name and mobile
 * number, and filters them by search text. owners is the list currently displayed and clicked on,
 * and originalOwners holds the full list once filtering has begun. performFiltering runs on the
 * Filter's worker thread and copies the full list under a lock on the adapter, while
 * publishResults swaps the displayed list on the UI thread.
 */
package co.valmera.app.ui.tutor.batchdetails.settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.batch.settings.BatchOwner;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class TutorCownersAdapter extends RecyclerView.Adapter implements Filterable {

    private Context context;
    private OwnerClickListener listener;
    private ArrayList<BatchOwner> owners;
    // Full, unfiltered list; set on the first filter pass
    private ArrayList<BatchOwner> originalOwners;

    /**
     * The list is kept by reference and shown until a filter result replaces it.
     */
    public TutorCownersAdapter(Context context, ArrayList<BatchOwner> owners) {
        this.context = context;
        this.owners = owners;

    }

    /**
     * Refills the displayed list in place and, once filtering has started, the full list too; the
     * lock keeps a concurrent performFiltering from copying a half-filled list.
     */
    public void setOwners(ArrayList<BatchOwner> owners) {
        synchronized (this) {
            this.owners.clear();
            this.owners.addAll(owners);

            if (originalOwners != null) {
                originalOwners.clear();
                originalOwners.addAll(owners);
            }
        }

        notifyDataSetChanged();
    }

    public void setOnOwnerClickListener(OwnerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCownersViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCownersViewHolder((CownersViewHolder) holder, position);
    }

    public CownersViewHolder createCownersViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_name_number_chevron, parent, false);

        return new CownersViewHolder(view);
    }

    public void bindCownersViewHolder(CownersViewHolder holder, int position) {
        // position indexes the displayed list, so after filtering it refers to the filtered rows.
        BatchOwner owner = owners.get(position);

        ImageLoaderUtils.loadCircularImage(holder.iv_image, owner.getImageUrl(), owner.getName());

        holder.tv_name.setText(owner.getName());

        holder.tv_number.setText(owner.getMobile());

    }

    @Override
    public int getItemCount() {
        return owners.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<BatchOwner> batchFilteredList = new ArrayList<>();

                List<BatchOwner> source;
                // On the first pass the displayed list becomes the full list; copying it inside
                // the lock lets matching run outside the lock on a stable snapshot.
                synchronized (TutorCownersAdapter.this) {
                    if (originalOwners == null) {
                        originalOwners = owners;
                    }
                    source = new ArrayList<>(originalOwners);
                }

                // A null constraint leaves values null, so publishResults keeps the current list.
                // Otherwise an owner stays if its name or mobile contains the text, ignoring case;
                // for example, "98" keeps an owner whose mobile includes 98.
                if (constraint != null) {
                    if (source.size() > 0) {
                        for (final BatchOwner batchDetail : source) {
                            boolean hasNameMatched = CommonUtils.containsIgnoreCase(batchDetail.getName(), String.valueOf(constraint));
                            boolean hasNumberMatched = CommonUtils.containsIgnoreCase(batchDetail.getMobile(), String.valueOf(constraint));

                            if (hasNameMatched || hasNumberMatched)
                                batchFilteredList.add(batchDetail);
                        }
                    }
                    results.values = batchFilteredList;
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // An empty match list still replaces the displayed list and shows no rows; only a
                // null result is ignored.
                if (results.values != null) {
                    owners = (ArrayList<BatchOwner>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    public interface OwnerClickListener {
        void onOwnerClick(BatchOwner owner);
    }

    public class CownersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        CircularImageView iv_image;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_number)
        TextView tv_number;

        CownersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Clicks are ignored when no listener is set or the row has no adapter position;
            // otherwise the owner at that position in the displayed list is passed on.
            itemView.setOnClickListener(view -> {
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onOwnerClick(owners.get(getAdapterPosition()));
                }
            });
        }
    }
}
