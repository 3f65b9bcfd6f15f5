/*
 * Lists caretakers in one of two modes, set by the PARAM_VIEW_TYPE extra (101 or 102), with a
 * different presenter load for each. The add button and row taps open CownerDetailsActivity for a
 * result; the mode picks both the type extra and the request code. A RESULT_OK on any of those
 * codes reloads the list for the matching mode. Both load callbacks replace the adapter's contents
 * with the returned caretaker list. The presenter is attached in setUp and detached in onDestroy.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.caretaker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.TutorBaseModel;
import co.valmera.app.data.model.caretaker.GetCaretakersModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

import javax.inject.Inject;

public class CaretakerSettingsActivity extends BaseActivity implements CaretakerAdapter.OnCaretakerClickListener, CaretakerSettingsView {

    @Inject
    CaretakerSettingsPresenter<CaretakerSettingsView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_image)
    CircularImageView iv_image_owner;

    @BindView(R.id.tv_name)
    TextView tv_name_owner;

    @BindView(R.id.tv_number)
    TextView tv_number_owner;

    @BindView(R.id.iv_chevron_right)
    ImageView iv_chevron_right;

    @BindView(R.id.tv_caretakers)
    TextView tv_caretakers;

    @BindView(R.id.rv_caretakers)
    RecyclerView rv_caretakers;

    @BindView(R.id.tv_add_caretaker)
    TextView tv_add_caretaker;

    private CaretakerAdapter adapter;

    // 101: tutor caretakers, 102: enquiry caretakers
    private int viewType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caretaker_settings);

        // finish only schedules the close, so the method still binds views and attaches the
        // presenter when the extra is missing.
        if(!getIntent().hasExtra("PARAM_VIEW_TYPE")){
            showToast("Error loading data!!");
            finish();
        }else{
            viewType = getIntent().getIntExtra("PARAM_VIEW_TYPE", -1);
        }

        setUp();
        setupViews();

        // Any value other than 101 or 102 starts no load and leaves the list empty.
        if (viewType == 101) {
            presenter.loadCaretakers();
        } else if(viewType == 102) {
            presenter.loadEnquiryCaretakers();
        }
    }

    private void setUp(){
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupToolbar(){
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Caretaker Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupViews(){
        setupToolbar();
        // Turns off the list's own nested scrolling. setHasFixedSize lets the RecyclerView skip
        // resizing itself when the adapter's contents change.
        ViewCompat.setNestedScrollingEnabled(rv_caretakers, false);
        adapter = new CaretakerAdapter(this, new ArrayList<>(), this);
        rv_caretakers.setHasFixedSize(true);
        rv_caretakers.setLayoutManager(new LinearLayoutManager(this));
        rv_caretakers.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnClick(R.id.tv_add_caretaker)
    public void onAddCaretakerClicked(){
        // Example: mode 101 sends cowner type 80 with request code 69; any other mode sends type
        // 82 with code 71.
        startActivityForResult(new Intent(this, CownerDetailsActivity.class)
                .putExtra("param_cowner_type", viewType == 101 ?
                        80 : 82),
                viewType == 101 ? 69 : 71);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes pair up by mode: 69 (add) and 70 (open) reload the tutor caretaker list,
        // and 71 and 72 reload the enquiry list. A result other than RESULT_OK changes nothing.
        if(requestCode == 70 && resultCode == RESULT_OK){
            presenter.loadCaretakers();
        }else if(requestCode == 69 && resultCode == RESULT_OK){
            presenter.loadCaretakers();
        }else if(requestCode == 71 && resultCode == RESULT_OK){
            presenter.loadEnquiryCaretakers();
        }else if(requestCode == 72 && resultCode == RESULT_OK){
            presenter.loadEnquiryCaretakers();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching lets the presenter's isAttached checks ignore a load that finishes after the
        // screen is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onCaretakerClicked(TutorBaseModel caretaker) {
        // Opening an existing caretaker also sends the model under param_cowner_details. Mode 101
        // uses type 81 with code 70; any other mode uses type 83 with code 72.
        startActivityForResult(new Intent(this, CownerDetailsActivity.class)
                        .putExtra("param_cowner_type", viewType == 101 ?
                                81 : 83)
                        .putExtra("param_cowner_details", caretaker),
                viewType == 101 ?
                        70 : 72);
    }

    @Override
    public void onCaretakersLoaded(GetCaretakersModel model) {
        // Calling clearItems before addItems makes this a replacement; addItems alone would append
        // duplicates on every reload.
        adapter.clearItems();
        adapter.addItems(model.getGetCaretakers().getCaretakerList());
    }

    @Override
    public void onCaretakersRefreshed(GetCaretakersModel model) {
        // Same replacement as onCaretakersLoaded; the presenter calls this one for the enquiry
        // list.
        adapter.clearItems();
        adapter.addItems(model.getGetCaretakers().getCaretakerList());
    }
}
