/*
 * Supplies rows for a follow-up type spinner. The constructor hands the follow-up names to
 * ArrayAdapter, which uses them for counting and default text. Both the closed view and the
 * drop-down rows are built by one method that shows each follow-up's name and icon, and it hides
 * the icon area for the first entry.
 */
package co.valmera.app.ui.tutor.enquiry.enterdetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class EnquiryFollowupAdapter extends ArrayAdapter<String> {
    private ArrayList<EnquiryFollowup> followups;
    private Context context;

    /**
     * The names list is built from the same follow-up list in the same order, so adapter position
     * n matches followups.get(n).
     */
    EnquiryFollowupAdapter(@NonNull Context context, ArrayList<EnquiryFollowup> statusArrayList) {
        super(context, R.layout.item_enquiry_options, extractNames(statusArrayList));
        this.context = context;
        this.followups = statusArrayList;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return loadInflaterData(position, convertView);
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return loadInflaterData(position, convertView);
    }

    private View loadInflaterData(int position, View view) {
        // A recycled row is reused as it is; a new one is inflated with no parent, so the root's
        // layout attributes from XML are not applied.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_enquiry_options, null);
        }

        EnquiryFollowup type = followups.get(position);
        TextView optionTv = (TextView) view.findViewById(R.id.tv_option);
        optionTv.setText(type.getName());
        ImageView optionIv = (ImageView) view.findViewById(R.id.iv_option);
        // getIcon is used as a drawable resource id, so every follow-up needs a valid one,
        // including the first, whose icon is hidden.
        Drawable unwrappedDrawable = ContextCompat.getDrawable(context, type.getIcon());
        optionIv.setImageDrawable(unwrappedDrawable);
        LinearLayout llImage = (LinearLayout) view.findViewById(R.id.ll_image);
        // The first entry is shown without an icon
        if (position == 0) {
            // Visibility is set in both branches because a recycled row that last showed the first
            // entry would otherwise keep its icon hidden.
            llImage.setVisibility(View.GONE);
        } else {
            llImage.setVisibility(View.VISIBLE);
        }


        return view;
    }

    private static ArrayList<String> extractNames(ArrayList<EnquiryFollowup> statusArrayList) {
        ArrayList<String> names = new ArrayList<>();
        // A null list throws here; an empty list gives an adapter with no rows.
        for (EnquiryFollowup status : statusArrayList) {
            names.add(status.getName());
        }
        return names;
    }
}
