/*
 * Builds the ordered list of navigation drawer options once, at construction, and shows each one
 * as an icon, a label and an optional badge. buildOptions mixes fixed local entries with options
 * taken from the organization details held by the presenter, and adds tutor-only entries based on
 * user type and premium status. onBindViewHolder picks the icon source and the badge for each
 * option, and a tap passes the chosen option model to the OptionClickListener.
 */
package co.valmera.app.ui.common.drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.drawer.DrawerOptionsModel;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.app.ui.tutor.home.HomeMvpPresenter;
import co.valmera.app.ui.tutor.home.HomeView;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;

public class DrawerOptionsAdapter extends RecyclerView.Adapter<DrawerOptionsAdapter.DrawerOptionsViewHolder> {

    private Context context;
    private HomeMvpPresenter<HomeView> presenter;
    /**
     * Filled once in the constructor and not rebuilt anywhere here, so changes in organization
     * data or premium status need a new adapter.
     */
    private ArrayList<DrawerOptionsModel> options;
    private OptionClickListener optionClickListener;

    DrawerOptionsAdapter(Context context, int userType, HomeMvpPresenter<HomeView> presenter) {
        this.context = context;
        this.presenter = presenter;
        // The presenter field must be assigned before this call, since buildOptions reads
        // organization and tutor details from it.
        options = buildOptions(context, userType);
    }

    void setOptionClickListener(OptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    @Override
    public DrawerOptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_drawer, parent, false);
        return new DrawerOptionsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DrawerOptionsViewHolder optionHolder, int position) {
        DrawerOptionsModel option = options.get(position);

        // Any option flagged for highlight starts with a NEW badge; for typed options, the
        // branches below then set the badge again.
        if (option.getDrawerActionHighlight() == AppConstants.YesNo.YES.getValue()) {
            optionHolder.tv_count.setText("NEW");
            optionHolder.rl_badge.setVisibility(View.VISIBLE);
        } else {
            optionHolder.rl_badge.setVisibility(View.GONE);
        }

        // A null type marks an option that came from the organization details, so its icon is
        // loaded from a URL with the logo as placeholder. Typed local options use their bundled
        // drawable instead.
        if (option.getType() == null) {
            Drawable placeholder = android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_logo);
            ImageLoaderUtils.loadImage(optionHolder.iv_option, option.getDrawerIconUrl(), placeholder);
        } else {
            Drawable placeholder = android.support.v4.content.ContextCompat.getDrawable(context, option.getLocalIcon());
            optionHolder.iv_option.setImageDrawable(placeholder);

            if (option.getType() == AppConstants.DrawerOptionType.HELP_SUPPORT) {
                // The count is read from the Intercom client on each bind, so it refreshes only
                // when the row is rebound. Example: three unread conversations show the badge as
                // +3, and zero hides it.
                int unreadCount = Intercom.client().getUnreadConversationCount();
                if (unreadCount > 0) {
                    optionHolder.tv_count.setText("+".concat(String.valueOf(unreadCount)));
                    optionHolder.rl_badge.setVisibility(View.VISIBLE);
                } else {
                    optionHolder.rl_badge.setVisibility(View.GONE);
                }
            } else if (option.getType() == AppConstants.DrawerOptionType.STUDY_MATERIAL) {
                optionHolder.tv_count.setText("FREE");
                optionHolder.rl_badge.setVisibility(View.VISIBLE);
            } else {
                // Every path sets the badge visibility, so a recycled holder never keeps the badge
                // of the option it showed before.
                optionHolder.rl_badge.setVisibility(View.GONE);
            }
        }
        optionHolder.tv_option.setText(option.getDisplayName());
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    class DrawerOptionsViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_option)
        ImageView iv_option;
        @BindView(R.id.tv_option)
        TextView tv_option;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.rl_badge)
        RelativeLayout rl_badge;

        DrawerOptionsViewHolder(View itemView) {
            // The holder is an inner class, so its click handler reads the adapter's current
            // options and listener.
            super(context, itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                // Taps on a holder no longer tied to a row give NO_POSITION and are ignored, as
                // are taps while no listener is set.
                if (optionClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                    optionClickListener.onOptionClick(options.get(getAdapterPosition()));
            });
        }
    }

    /**
     * Order: study material first, then any organization options, edit profile, payments, the
     * tutor-only block, and settings and FAQs last. Example: a premium tutor with two organization
     * options gets twelve entries, while a non-tutor with none gets five.
     */
    private ArrayList<DrawerOptionsModel> buildOptions(Context context, int userType) {
        ArrayList<DrawerOptionsModel> options = new ArrayList<>();

        options.add(new DrawerOptionsModel(context.getString(R.string.drawer_option_study_material), null, null, null, AppConstants.YesNo.NO.getValue(), R.drawable.ic_study_material, AppConstants.DrawerOptionType.STUDY_MATERIAL));

        OrganizationDetails basicData = presenter.getOrganizationDetails();
        if (basicData != null) {
            ArrayList<DrawerOptionsModel> orgOptions = basicData.getDrawerOptions();
            // A null or empty organization list adds nothing, leaving study material directly
            // before edit profile.
            if (orgOptions != null && orgOptions.size() > 0)
                options.addAll(orgOptions);
        }

        options.add(new DrawerOptionsModel(context.getString(R.string.drawer_option_edit_profile), null, null, null, AppConstants.YesNo.NO.getValue(), R.drawable.ic_person, AppConstants.DrawerOptionType.EDIT_PROFILE));
        options.add(new DrawerOptionsModel(context.getString(R.string.drawer_option_payments), null, null, null, AppConstants.YesNo.NO.getValue(), R.drawable.ic_card, AppConstants.DrawerOptionType.PAYMENTS));

        if (userType == AppConstants.UserType.TUTOR.getValue()) {
            options.add(new DrawerOptionsModel(context.getString(R.string.drawer_option_enquiry), null, null, null, AppConstants.YesNo.NO.getValue(), R.drawable.ic_enquiry, AppConstants.DrawerOptionType.ENQUIRY));
            options.add(new DrawerOptionsModel(context.getString(R.string.drawer_option_coins), null, null, null, AppConstants.YesNo.NO.getValue(), R.drawable.ic_logo, AppConstants.DrawerOptionType.COINS));

            // The sign-ups entry is added only when the tutor's premium status equals YES; the
            // tutor details come from the presenter.
            if (presenter.getTutorLoginDetails().getPremiumStatus() == AppConstants.YesNo.YES.getValue()) {
                options.add(new DrawerOptionsModel(context.getString(R.string.drawer_option_sign_ups), null, null, null, AppConstants.YesNo.NO.getValue(), R.drawable.ic_sign_ups, AppConstants.DrawerOptionType.SIGN_UPS));
            }

            options.add(new DrawerOptionsModel(context.getString(R.string.drawer_option_refer_earn), null, null, null, AppConstants.YesNo.NO.getValue(), R.drawable.ic_refer_earn, AppConstants.DrawerOptionType.REFER_EARN));
            options.add(new DrawerOptionsModel(context.getString(R.string.drawer_option_help_support), null, null, null, AppConstants.YesNo.NO.getValue(), R.drawable.ic_help_support, AppConstants.DrawerOptionType.HELP_SUPPORT));
        }

        options.add(new DrawerOptionsModel(context.getString(R.string.drawer_option_settings), null, null, null, AppConstants.YesNo.NO.getValue(), R.drawable.ic_settings, AppConstants.DrawerOptionType.SETTINGS));
        options.add(new DrawerOptionsModel(context.getString(R.string.drawer_option_faqs), null, null, null, AppConstants.YesNo.NO.getValue(), R.drawable.ic_outline_help, AppConstants.DrawerOptionType.FAQS));

        return options;
    }

    /**
     * Receives the model of the tapped row; its type, which is null for organization options,
     * identifies the entry.
     */
    public interface OptionClickListener {
        void onOptionClick(DrawerOptionsModel options);
    }
}
