/*
 * Shows fee payments in tabs for Unpaid, Upcoming and Paid, plus a Students tab when the presenter
 * reports a tutor user. For tutor users onCreate first asks the presenter for the tutor list;
 * showTutors picks which premium tutor to view as, and the tabs are built when the
 * rebuildViewPager callback arrives, while other users get the tabs at once. Picking a different
 * tutor in the bottom sheet stores its id with the presenter and restarts the activity. Menu items
 * open fee records, payment settings or the pay screen, and a successful payment refreshes the
 * current tab and moves to Paid.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.TutorBaseModel;
import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.utils.adapter.TabPagerAdapter;
import co.valmera.app.ui.student.payfee.PayFeeActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.students.list.PaymentStudentsFragment;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

import javax.inject.Inject;

public class PaymentsActivity extends BaseActivity implements CaretakerTutorsAdapter.TutorSelectListener,
        PaymentsView, PaymentStudentsFragment.OnFragmentInteractionListener,
        UnpaidFragment.OnFragmentInteractionListener,
        UpcomingFragment.OnFragmentInteractionListener {

    /**
     * Read by onCreateOptionsMenu to decide whether a non-tutor user sees the Pay item; set only
     * through setLoading.
     */
    private boolean showPayOption;
    private TabPagerAdapter pagerAdapter;
    private BottomSheetDialog tutorsSheet;
    /**
     * Null until selectTutor runs; while null, the add and settings menu items do nothing.
     */
    private TutorBaseModel selectedTutor;
    private CaretakerTutorsAdapter tutorsAdapter;
    /**
     * These two fragments are kept in fields because the page listener, openPayFee and
     * refreshAfterPayment call them directly.
     */
    private UnpaidFragment unpaidFragment;
    private UpcomingFragment upcomingFragment;

    @Inject
    PaymentsPresenter<PaymentsView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout_payments)
    TabLayout tabLayoutPayments;
    @BindView(R.id.view_pager_payments)
    ViewPager viewPagerPayments;
    @BindView(R.id.cv_tutors)
    CardView cv_tutors;
    @BindView(R.id.iv_dp)
    CircularImageView iv_dp;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments);
        setupInjection();
        initViews();
    }

    private void setupInjection() {
        // Views are bound and the presenter injected and attached here, before initViews, which
        // uses both.
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.onAttach(this);
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Payments");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initViews() {
        setupToolbar();
        // The sheet and its adapter must exist before fetchTutors, because showTutors fills
        // tutorsAdapter.
        setupTutorsSheet();
        if (presenter.isTutor()) {
            presenter.fetchTutors();
        } else setupViewPager();
    }

    private void setupTutorsSheet() {
        tutorsSheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_user_list, null);
        TextView tv_heading = view.findViewById(R.id.tv_heading);
        RecyclerView rv_users = view.findViewById(R.id.rv_users);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_heading.setText("View As");
        // Starts empty with -1, so no tutor is ticked; this activity receives the taps.
        tutorsAdapter = new CaretakerTutorsAdapter(this, new ArrayList<>(), -1, this);
        rv_users.setAdapter(tutorsAdapter);
        rv_users.setLayoutManager(new LinearLayoutManager(this));
        tv_cancel.setOnClickListener(view1 -> tutorsSheet.dismiss());
        tutorsSheet.setContentView(view);
    }

    @Override
    public void rebuildViewPager() {
        setupViewPager();
    }

    @Override
    public void onStudentsCleared() {
    }

    /**
     * Titles are added first so that indexOfTitle can give each page's position, which is used to
     * fetch the fragment the FragmentManager restored for that page; a new fragment is made only
     * when none is found. Fragments must be added in the same order as titles; for a tutor that
     * gives Unpaid 0, Upcoming 1, Paid 2 and Students 3.
     */
    private void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addTitle(getString(R.string.view_pager_payments_unpaid));
        pagerAdapter.addTitle(getString(R.string.view_pager_payments_upcoming));
        pagerAdapter.addTitle(getString(R.string.view_pager_payments_paid));
        if (presenter.isTutor()) {
            pagerAdapter.addTitle(getString(R.string.view_pager_payments_students));
        }
        // Reuse fragments already restored by the fragment manager
        unpaidFragment = (UnpaidFragment) TabPagerAdapter
                .getFragment(getSupportFragmentManager(), viewPagerPayments.getId(),
                        pagerAdapter.indexOfTitle(getString(R.string.view_pager_payments_unpaid)));
        if (unpaidFragment == null) {
            // true for students and parents, false for tutors.
            unpaidFragment = UnpaidFragment.newInstance(presenter.isStudent() || presenter.isParent());
        }
        pagerAdapter.addFragment(unpaidFragment);
        upcomingFragment = (UpcomingFragment) TabPagerAdapter
                .getFragment(getSupportFragmentManager(), viewPagerPayments.getId(),
                        pagerAdapter.indexOfTitle(getString(R.string.view_pager_payments_upcoming)));
        if (upcomingFragment == null) {
            upcomingFragment = UpcomingFragment.newInstance(presenter.isStudent() || presenter.isParent());
        }
        pagerAdapter.addFragment(upcomingFragment);
        PaidFragment paidFragment = (PaidFragment) TabPagerAdapter
                .getFragment(getSupportFragmentManager(), viewPagerPayments.getId(),
                        pagerAdapter.indexOfTitle(getString(R.string.view_pager_payments_paid)));
        if (paidFragment == null) {
            paidFragment = PaidFragment.newInstance(presenter.isStudent() || presenter.isParent());
        }
        pagerAdapter.addFragment(paidFragment);
        if (presenter.isTutor()) {
            PaymentStudentsFragment studentsFragment = (PaymentStudentsFragment) TabPagerAdapter
                    .getFragment(getSupportFragmentManager(), viewPagerPayments.getId(),
                            pagerAdapter.indexOfTitle(getString(R.string.view_pager_payments_students)));
            if (studentsFragment == null) {
                studentsFragment = PaymentStudentsFragment.newInstance();
            }
            pagerAdapter.addFragment(studentsFragment);
        }
        viewPagerPayments.setAdapter(pagerAdapter);
        // The limit equals the page count, 3 or 4, so every page stays alive and the fragment
        // fields keep pointing at live fragments.
        viewPagerPayments.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayoutPayments.setupWithViewPager(viewPagerPayments);
        viewPagerPayments.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page loads its data the first time it is selected. Then, whichever page was
                // picked, Upcoming is cleared and refreshed, Unpaid is refreshed, and
                // setLoading(false) hides the Pay option and redoes the toolbar.
                BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(position);
                if (!fragment.isDataLoaded()) {
                    fragment.loadData();
                }
                upcomingFragment.clearAndRefreshAdapter();
                unpaidFragment.refreshAdapter();
                setLoading(false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Tutors always get the payments menu; other users get a single item retitled Pay, and
        // only while showPayOption is true.
        if (presenter.isTutor()) {
            getMenuInflater().inflate(R.menu.menu_payments, menu);
        } else if (showPayOption) {
            getMenuInflater().inflate(R.menu.menu_single_option, menu);
            menu.findItem(R.id.option_1).setTitle("Pay");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean action = true;
        // Both branches below read selectedTutor, so these two items are swallowed until a tutor
        // has been picked.
        if (selectedTutor == null && (item.getItemId() == R.id.item_add || item.getItemId() == R.id.item_settings)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.item_add) {
            // Only a premium tutor may add fee records; anyone else is shown the upgrade dialog
            // instead.
            if (selectedTutor.getPremiumStatus() == AppConstants.YesNo.YES.getValue()) {
                openFeeRecord();
            } else new UpgradeProTutorFragment().show(getSupportFragmentManager(), UpgradeProTutorFragment.TAG);
        } else if (item.getItemId() == R.id.item_settings) {
            if (selectedTutor.getPremiumStatus() == AppConstants.YesNo.YES.getValue()) {
                openPaymentSettings();
            } else new UpgradeProTutorFragment().show(getSupportFragmentManager(), UpgradeProTutorFragment.TAG);
        } else if (item.getItemId() == R.id.option_1) {
            openPayFee();
        } else {
            // Items this screen does not handle go to the base class, which decides the return
            // value.
            action = super.onOptionsItemSelected(item);
        }
        return action;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.cv_tutors)
    public void onCaretakerCardClicked() {
        tutorsSheet.show();
    }

    private void openPayFee() {
        // Payment can start only from the Unpaid or Upcoming page, and only when at least one
        // transaction is selected there; otherwise nothing happens. Request code 776 is the one
        // onActivityResult checks.
        BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(viewPagerPayments.getCurrentItem());
        Intent intent = new Intent(this, PayFeeActivity.class);
        if (fragment instanceof UnpaidFragment) {
            ArrayList<FeeTransaction> selectedTransactions = unpaidFragment.getSelectedTransactions();
            if (selectedTransactions != null && selectedTransactions.size() > 0) {
                intent.putParcelableArrayListExtra("PARAM_TRANSACTIONS", selectedTransactions);
                startActivityForResult(intent, 776);
            }
        } else if (fragment instanceof UpcomingFragment) {
            ArrayList<FeeTransaction> selectedTransactions = upcomingFragment.getSelectedTransactions();
            if (selectedTransactions != null && selectedTransactions.size() > 0) {
                intent.putParcelableArrayListExtra("PARAM_TRANSACTIONS", selectedTransactions);
                startActivityForResult(intent, 776);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the pay screen started with 776 triggers a refresh; a cancel
        // leaves the tabs as they are.
        if (requestCode == 776 && resultCode == RESULT_OK) {
            refreshAfterPayment();
        }
    }

    public void refreshAfterPayment() {
        // Reloads the page the payment was made from, then moves with animation to the Paid tab,
        // found by its title so the move works with 3 or 4 tabs.
        BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(viewPagerPayments.getCurrentItem());
        if (fragment instanceof UnpaidFragment) {
            unpaidFragment.refreshData(true);
        } else if (fragment instanceof UpcomingFragment) {
            upcomingFragment.reloadData(true);
        }
        viewPagerPayments.setCurrentItem(pagerAdapter.indexOfTitle(getString(R.string.view_pager_payments_paid)), true);
    }

    private void openFeeRecord() {
        startActivityForResult(new Intent(this, FeeRecordActivity.class), 991);
    }

    private void openPaymentSettings() {
        // The pay settings screen receives the id of the tutor currently being viewed.
        startActivity(new Intent(this, PaymentSettingsActivity.class)
                .putExtra("PARAM_CURRENT_TUTOR_ID", selectedTutor.getTutorId()));
    }

    @Override
    protected void onDestroy() {
        // presenter may still be null if onCreate failed before injection, hence the check.
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroy();
    }

    @Override
    public void loadInitialData() {
        // Only Unpaid is loaded up front; the other pages load when first selected. unpaidFragment
        // must already be set by setupViewPager.
        if (!unpaidFragment.isDataLoaded()) {
            unpaidFragment.loadData();
        }
    }

    @Override
    public void setLoading(boolean visible) {
        // Stores the flag that controls the Pay item, then sets the toolbar up again.
        showPayOption = visible;
        setupToolbar();
    }

    @Override
    public void showTutors(GetTutorsModel responseModel) {
        // With no tutors the screen closes. With exactly one, that tutor is used only if premium,
        // and the picker card is hidden since there is no choice. With several, only premium
        // tutors go into the sheet, and the one matching the presenter's selected id is picked,
        // else the first premium one, else the screen closes. For example, A (premium, id 5), B
        // (not premium) and C (premium, id 7) with selected id 7 put A and C in the sheet and pick
        // C.
        if (responseModel.getGetTutors().getTutorsList().size() < 1) {
            showToast("Error fetching data!! Please try again");
            finish();
        } else if (responseModel.getGetTutors().getTutorsList().size() < 2) {
            TutorBaseModel tutor = responseModel.getGetTutors().getTutorsList().get(0);
            if (tutor.getPremiumStatus() == AppConstants.YesNo.YES.getValue()) {
                selectTutor(tutor);
                cv_tutors.setVisibility(View.GONE);
            } else {
                showToast("Premium only access!!");
                finish();
            }
        } else {
            cv_tutors.setVisibility(View.VISIBLE);
            tutorsAdapter.clear();
            boolean shouldSelect = false;
            for (TutorBaseModel tutor : responseModel.getGetTutors().getTutorsList()) {
                if (tutor.getPremiumStatus() == AppConstants.YesNo.YES.getValue()) {
                    tutorsAdapter.addTutor(tutor);
                    if (tutor.getTutorId() == presenter.getSelectedTutorId()) {
                        selectTutor(tutor);
                        shouldSelect = true;
                    }
                }
            }
            if (!shouldSelect) {
                if (tutorsAdapter.getItemCount() < 1) {
                    showToast("Premium only access!!");
                    finish();
                } else selectTutor(tutorsAdapter.getTutors().get(0));
            }
        }
    }

    @Override
    public void onTutorSelected(TutorBaseModel tutor) {
        // Rather than updating the screen in place, the choice is saved with the presenter and the
        // activity restarts, so every tab is rebuilt for the new tutor.
        presenter.setCaretakerTutorId(tutor.getTutorId());
        startActivity(new Intent(this, PaymentsActivity.class));
        finish();
    }

    private void selectTutor(TutorBaseModel tutor) {
        // Updates the adapter's tick id, without notifying it, and the header card, then tells the
        // presenter whose data to show.
        selectedTutor = tutor;
        tutorsAdapter.setSelectedTutorId(selectedTutor.getTutorId());
        tv_name.setText(tutor.getName());
        ImageLoaderUtils.loadCircularImage(iv_dp, tutor.getImageUrl(), tutor.getName());
        // -1 when the selected tutor is the logged-in user
        presenter.setViewingTutorId(tutor.getTutorId() == presenter.getSelectedTutorId() ? -1 : tutor.getTutorId());
    }
}
