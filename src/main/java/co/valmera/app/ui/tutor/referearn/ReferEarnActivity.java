/*
 * Tutor refer-and-earn screen. onCreate binds the views, injects and attaches the presenter, and
 * sets up a toolbar with an up arrow. The refer button sends a plain-text share made of an
 * invitation and the app's store listing link, and onDestroy detaches the presenter.
 */
package co.valmera.app.ui.tutor.referearn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.ui.base.MvpView;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import javax.inject.Inject;

/**
 * Refer and earn, for tutors: shares the app's store link with a short invitation.
 */
public class ReferEarnActivity extends BaseActivity {

    @Inject
    MvpPresenter<MvpView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_earn);
        setUnBinder(ButterKnife.bind(this));
        // The presenter field stays null until this injection, so attachView has to come after it.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_refer_earn);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.b_refer)
    public void onReferClicked() {
        AppConstants.trackEvent("Refer & earn share click");
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The listing id comes from getPackageName(), so the link follows the package the app is
        // installed as.
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.refer_earn_message)
                + " https://play.google.com/store/apps/details?id=" + getPackageName());
        // createChooser shows the share picker every time instead of reusing a default app.
        startActivity(Intent.createChooser(share, getString(R.string.share_via)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the activity is destroyed before injection has set
        // the field.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
