/*
 * Screen that lists fee structures and lets the user add, edit and delete them. onCreate binds the
 * views, injects and attaches the presenter, builds the list, then asks the presenter for the
 * structures of the stored tutor id. The presenter replies through the StructuresSettingsView
 * callbacks: showStructures, showLoadError and onStructureDeleted. Add and edit both open
 * FeeStructureActivity with request code 7532, and an OK result reloads the whole list. Delete
 * first asks for confirmation in a dialog, then passes the id to the presenter and removes the row
 * only once success is reported.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.data.model.payments.structure.FeeStructureModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class StructuresSettingsActivity extends BaseActivity implements StructuresAdapter.StructureActionListener, StructuresSettingsView {

    @Inject
    StructuresSettingsPresenter<StructuresSettingsView> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_structures)
    RecyclerView recyclerStructures;
    @BindView(R.id.ll_no_structures)
    View ll_no_structures;

    private StructuresAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_structures_settings);
        initDependencies();
        setupRecyclerView();
        // Must come after initDependencies: presenter is null until injection, and the view must
        // be attached before results can come back to this screen.
        presenter.fetchFeeStructures(presenter.getStoredTutorId());
    }

    private void initDependencies() {
        // Views are bound first, so setupToolbar and setupRecyclerView, which run afterwards, find
        // toolbar and recyclerStructures already set.
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Manage fee structures");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupRecyclerView() {
        setupToolbar();
        // The adapter starts with an empty list, and showStructures fills it when the presenter
        // replies.
        adapter = new StructuresAdapter(this, new ArrayList<>(), this);
        recyclerStructures.setAdapter(adapter);
        recyclerStructures.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The first button ("Cancel") only dismisses the dialog. The second ("Delete") shows a toast
     * and asks the presenter to delete, and the row stays until onStructureDeleted confirms the
     * deletion.
     */
    private void showDeleteConfirmation(int structureId){
        CommonMessageDialog dialog = CommonMessageDialog.newInstance("Cancel","Delete","Delete fee template?",null);
        dialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                dialog.dismiss();
            }
            @Override
            public void onActionTwo() {
                showToast("Deleting template...");
                presenter.deleteStructure(structureId, presenter.getStoredTutorId());
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        MenuItem menuItem = menu.findItem(R.id.option_1);
        menuItem.setIcon(R.drawable.ic_add_plus);
        // The single menu item shows only the plus icon; selecting it does the same as the add
        // button.
        menuItem.setTitle("");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and the add item are handled here and return true; any other item goes to the
        // superclass, and its result is returned.
        boolean retValue = true;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.option_1) {
            onAddStructureClicked();
        } else {
            retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    // 7532 is the request code for adding or editing a fee structure
    @OnClick(R.id.btn_add_structure)
    public void onAddStructureClicked() {
        startActivityForResult(new Intent(this, FeeStructureActivity.class), 7532);
    }

    @Override
    public void showStructures(FeeStructureModel feeStructureModel) {
        // Clearing before adding makes each load replace the rows instead of appending. The
        // empty-state view appears when the loaded list has zero items.
        adapter.clearStructures();
        adapter.addStructures(feeStructureModel.getStructures());
        if (adapter.getItemCount() < 1) {
            ll_no_structures.setVisibility(View.VISIBLE);
        } else {
            ll_no_structures.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadError() {
        // A load error closes the screen right after the toast.
        showToast("Error loading!!");
        finish();
    }

    @Override
    public void onStructureDeleted(int structureId) {
        showToast("Structure deleted successfully");
        adapter.removeStructure(structureId);
    }

    @Override
    public void onEditStructure(FeeStructure feeStructure) {
        startActivityForResult(new Intent(this, FeeStructureActivity.class)
                .putExtra("param_fee_structure", feeStructure), 7532);
    }

    @Override
    public void onDeleteStructure(FeeStructure feeStructure) {
        showDeleteConfirmation(feeStructure.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 7532 triggers a reload, so a cancelled edit leaves the
        // list as it was. Clearing first empties the rows while the new fetch is pending.
        if (requestCode == 7532 && resultCode == RESULT_OK) {
            adapter.clearStructures();
            presenter.fetchFeeStructures(presenter.getStoredTutorId());
        }
    }

    @Override
    public void logScreenEvent() {
        // The event goes to CleverTap only when getCleverTapInstance returns a non-null instance;
        // AppConstants.trackEvent runs in both cases.
        if(CleverTapManager.getInstance().getCleverTapInstance(this)!=null){
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Fee Structure Delete");
        }
        AppConstants.trackEvent("Fee Structure Delete");
    }

    @Override
    protected void onDestroy() {
        // This pairs with attachView in initDependencies. The null check skips detaching when no
        // presenter was injected.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
