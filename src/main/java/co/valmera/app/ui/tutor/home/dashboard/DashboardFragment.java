/*
 * Tutor dashboard screen. On view creation it binds the layout's widgets, gets its presenter from
 * the activity component and attaches itself to it. The presenter then fetches dashboard figures
 * and calls back into showDashboard, showLoading and hideLoading, with the swipe refresh spinner
 * serving as the loading indicator. The header shows the stored user name and profile picture,
 * plus a pro label when the presenter reports premium status. The presenter is detached in
 * onDestroy.
 */
package co.valmera.app.ui.tutor.home.dashboard;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.tutordashboard.TutorDashboardModel;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.Locale;

import javax.inject.Inject;

public class DashboardFragment extends BaseFragment implements DashboardView {

    @BindView(R.id.tv_num_batches)
    TextView tv_num_batches;

    @BindView(R.id.iv_dp)
    CircularImageView iv_dp;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_pro)
    TextView tv_pro;

    @BindView(R.id.tv_classes_conducted)
    TextView tv_classes_conducted;

    @BindView(R.id.tv_total_classes)
    TextView tv_total_classes;

    @BindView(R.id.tv_tests_conducted)
    TextView tv_tests_conducted;

    @BindView(R.id.tv_sms_sent)
    TextView tv_sms_sent;

    @BindView(R.id.tv_num_coins)
    TextView tv_num_coins;

    @BindView(R.id.tv_total_students)
    TextView tv_total_students;

    @BindView(R.id.tv_signed_up_students)
    TextView tv_signed_up_students;

    @BindView(R.id.tv_signed_up_students_text)
    TextView tv_signed_up_students_text;

    @BindView(R.id.iv_num_coins)
    ImageView iv_num_coins;

    @BindView(R.id.tv_last_month_coins)
    TextView tv_last_month_coins;

    @BindView(R.id.iv_last_month_coins)
    ImageView iv_last_month_coins;

    @BindView(R.id.tv_projected_coins)
    TextView tv_projected_coins;

    @BindView(R.id.iv_projected_coins)
    ImageView iv_projected_coins;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * Filled by getActivityComponent().inject(this) in bindViews, so it stays null until
     * onCreateView has run.
     */
    @Inject
    DashboardMvpPresenter<DashboardView> presenter;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static DashboardFragment newInstance() {
        Bundle args = new Bundle();
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        bindViews(view);
        return view;
    }

    /**
     * The order matters: widgets are bound first, then the presenter is injected, and only then is
     * it attached, since attachView on a still-null presenter would throw.
     */
    private void bindViews(View view) {
        setUnBinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * Fills the header and wires pull-to-refresh; the pro label is only ever made visible here and
     * is never hidden again.
     */
    @Override
    protected void setUp(View view) {

        updateProfile();

        if (presenter.isProTutor()) {
            tv_pro.setVisibility(View.VISIBLE);
        }
        // The refresh body runs only when isNetworkConnected returns false. Given its definition
        // below, that means the layout is null or already refreshing.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            if (!isNetworkConnected()) {
                presenter.loadDashboard();
                updateProfile();
            }
        });
    }

    private void updateProfile() {
        ImageLoaderUtils.loadCircularImage(iv_dp, presenter.getProfilePicUrl(), presenter.getUserName());

        tv_name.setText(presenter.getUserName());
    }

    /**
     * Starts a fetch and marks the data as loaded right away, without waiting for the response.
     */
    @Override
    public void loadData() {
        presenter.loadDashboard();
        setDataLoaded(true);
    }

    @Override
    public void showLoading() {
        swipe_refresh_layout.setRefreshing(true);

    }

    @Override
    public void hideLoading() {
        swipe_refresh_layout.setRefreshing(false);
    }

    /**
     * Returns true only when the refresh layout exists and is not currently refreshing.
     */
    @Override
    public boolean isNetworkConnected() {
        return swipe_refresh_layout != null && !swipe_refresh_layout.isRefreshing();
    }

    /**
     * Casts the hosting activity to BaseHomeActivity, so the fragment must be hosted by that type,
     * and registers a filter listener on it.
     */
    public void setupHomeTabListener() {
        ((BaseHomeActivity) getActivity()).setFilterListener((filterName, filterValue) -> {
            if (filterName.equals(getString(R.string.view_pager_home_dashboard))) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy; the null check covers a fragment destroyed before
        // bindViews injected the presenter.
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showDashboard(TutorDashboardModel tutorDashboardModel) {

        tv_num_batches.setText(CommonUtils.humanReadableCount(tutorDashboardModel.getTutorDashboard().getBatches()));
        tv_total_students.setText(CommonUtils.humanReadableCount(tutorDashboardModel.getTutorDashboard().getStudents()));
        tv_signed_up_students.setText(CommonUtils.humanReadableCount(tutorDashboardModel.getTutorDashboard().getSignedUpStudents()));
        // Share of students who signed up, as a percentage truncated by the int cast: 30 of 120
        // gives 25.0 and shows "Students on App (25%)", with %% printing a literal percent sign.
        // With zero students the division gives NaN (when none signed up) or Infinity, and the
        // cast turns those into 0 or Integer.MAX_VALUE.
        double percentage = ((double) tutorDashboardModel.getTutorDashboard().getSignedUpStudents()) / ((double) tutorDashboardModel.getTutorDashboard().getStudents()) * 100;
        tv_signed_up_students_text.setText(String.format(Locale.US, "Students on App (%d%%)", (int) percentage));

        tv_classes_conducted.setText(CommonUtils.humanReadableCount(tutorDashboardModel.getTutorDashboard().getAttendances()));
        tv_total_classes.setText(CommonUtils.humanReadableCount(tutorDashboardModel.getTutorDashboard().getClasses()));
        tv_tests_conducted.setText(CommonUtils.humanReadableCount(tutorDashboardModel.getTutorDashboard().getTests()));
        tv_sms_sent.setText(CommonUtils.humanReadableCount(tutorDashboardModel.getTutorDashboard().getSms()));

        // Total and last-month coins arrive as strings and go through Long.parseLong, which throws
        // NumberFormatException for null or non-numeric text; projected coins is cast to long,
        // dropping any fraction.
        tv_num_coins.setText(CommonUtils.humanReadableCount(Long.parseLong(tutorDashboardModel.getTutorDashboard().getTotalCoins())));
        tv_last_month_coins.setText(CommonUtils.humanReadableCount(Long.parseLong(tutorDashboardModel.getTutorDashboard().getLastMonthCoins())));
        tv_projected_coins.setText(CommonUtils.humanReadableCount((long) tutorDashboardModel.getTutorDashboard().getProjectedCoins()));

        // A projected trend of exactly 1 loads the green up arrow; any other value loads the red
        // down arrow.
        if (tutorDashboardModel.getTutorDashboard().getProjectedTrend() == 1) {
            ImageLoaderUtils.loadImage(iv_projected_coins, null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_arrow_up_green));
        } else {
            ImageLoaderUtils.loadImage(iv_projected_coins, null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_arrow_down_red));
        }
    }
}
