/*
 * Supplies rows for an enquiry status spinner. ArrayAdapter holds the status names, which it uses
 * for counting and default text. One method builds both the closed view and every drop-down row,
 * showing the status name beside a small circle tinted with that status's colour.
 */
package co.valmera.app.ui.tutor.enquiry.enterdetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class EnquiryStatusAdapter extends ArrayAdapter<String> {
    private ArrayList<EnquiryStatus> statuses;
    private Context context;

    /**
     * Names are extracted in list order, so position n matches statuses.get(n).
     */
    EnquiryStatusAdapter(@NonNull Context context, ArrayList<EnquiryStatus> statusArrayList) {
        super(context, R.layout.item_enquiry_options, extractNames(statusArrayList));
        this.context = context;
        this.statuses = statusArrayList;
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
        // Rows are recycled when possible; new ones are inflated without a parent, so the XML
        // root's layout attributes are dropped.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_enquiry_options, null);
        }

        EnquiryStatus status = statuses.get(position);
        TextView optionTv = (TextView) view.findViewById(R.id.tv_option);
        optionTv.setText(status.getName());
        ImageView optionIv = (ImageView) view.findViewById(R.id.iv_option);
        // The icon is forced to a 15 dp square on every bind, so recycled rows get the same size
        // as newly inflated ones.
        ViewGroup.LayoutParams params = optionIv.getLayoutParams();
        params.width = ImageLoaderUtils.dpToPx(15.0F);
        params.height = ImageLoaderUtils.dpToPx(15.0F);
        optionIv.setLayoutParams(params);
        Drawable unwrappedDrawable = ContextCompat.getDrawable(context, R.drawable.shape_circle_color_primary);
        optionIv.setImageDrawable(unwrappedDrawable);
        // Color.parseColor accepts a #RRGGBB or #AARRGGBB code or one of the colour names it
        // knows, and throws IllegalArgumentException otherwise, so every status needs a parseable
        // colour code or building the row fails.
        optionIv.setColorFilter(Color.parseColor(status.getColorCode()));
        return view;
    }

    private static ArrayList<String> extractNames(ArrayList<EnquiryStatus> statusArrayList) {
        ArrayList<String> names = new ArrayList<>();
        for (EnquiryStatus status : statusArrayList) {
            names.add(status.getName());
        }
        return names;
    }
}
