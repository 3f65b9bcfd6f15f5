/*
 * Shows a toolbar and a text view, and fills the text when the presenter calls showCreditInfo
 * after loadCreditInfo. The presenter is injected, attached to this activity and then asked to
 * load, and it is detached in onDestroy.
 */
package co.valmera.app.ui.common.creditmanagement.info;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.zenith.R;

import javax.inject.Inject;

/**
 * How credits work, as the server tells it.
 */
public class CreditInfoActivity extends BaseActivity implements CreditInfoView {

    @Inject
    CreditInfoPresenter<CreditInfoView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_credit_info)
    TextView tv_credit_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_info);
        setUnBinder(ButterKnife.bind(this));
        // Injection must come before attachView, because presenter is null until the component
        // sets it.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_credit_info);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The load is requested last, after the views are bound and the view is attached, so
        // showCreditInfo can set the text.
        presenter.loadCreditInfo();
    }

    @Override
    public void showCreditInfo(String info) {
        tv_credit_info.setText(info);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before injection has set the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
