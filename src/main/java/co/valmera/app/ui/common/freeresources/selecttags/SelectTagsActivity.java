/*
 * Shows a checklist of tags passed in by the calling screen and hands back what the user chose.
 * The incoming list must sit under "param_selectable_list", or the screen closes at once. Items
 * already flagged selected seed selectedItems, and the fragment's select and deselect callbacks
 * keep it current. The done button, back and the toolbar home button all end in returnResult,
 * which sends both the selected list and the full list. When the add option is on, the menu opens
 * a text dialog whose entry goes to the presenter, and a created tag comes back through addNewTag.
 */
package co.valmera.app.ui.common.freeresources.selecttags;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.callbacks.TextListener;
import co.valmera.app.ui.common.utils.dialogs.CommonInputDialog;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectTagsActivity extends BaseActivity implements SelectTagsView {

    @Inject
    public SelectTagsPresenter<SelectTagsView> presenter;

    /**
     * selectedItems is kept as a subset of selectableItems; both are returned to the caller.
     */
    private ArrayList<Selectable> selectedItems, selectableItems;
    private CommonInputDialog addDialog;
    /**
     * isAllSelected starts false, so the toggle's first press selects everything.
     */
    private boolean showAddOption, isAllSelected;
    private SelectMultiItemFragment multiItemFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_item);
        // Without the list there is nothing to show, so a toast is shown and the activity finishes
        // before any later setup touches null fields.
        if(getIntent() == null || getIntent().getParcelableArrayListExtra("param_selectable_list") == null) {
            showToast("Error in Selection !!");
            finish();
            return;
        }
        selectableItems = getIntent().getParcelableArrayListExtra("param_selectable_list");
        selectedItems = new ArrayList<>();
        // This must run after selectedItems is created, or it would hit a null list.
        collectSelectedItems();
        showAddOption = getIntent().getBooleanExtra("PARAM_SHOW_ADD_OPTION", false);
        setupInjection();
        setupFragment();
    }

    private void setupInjection() {
        setUnBinder(ButterKnife.bind(this));
        // Injection has to happen before presenter.attachView, since presenter is null until then.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupFragment() {
        setupToolbar();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        multiItemFragment = SelectMultiItemFragment.newInstance(selectableItems, "Apply", true);
        // The selection listener is attached only once the fragment reports it is ready.
        multiItemFragment.setReadyCallback(() -> {
            multiItemFragment.setOnPreviewListener(new SelectMultiItemAdapter.SelectionListener() {
                @Override
                public void onItemSelected(Selectable item) {
                    // The contains check stops a repeated select event from adding the same item
                    // twice.
                    if(!selectedItems.contains(item))
                        selectedItems.add(item);
                }

                @Override
                public void onItemDeselected(Selectable item) {
                    if(selectedItems.contains(item))
                        selectedItems.remove(item);
                }
            });
        });
        multiItemFragment.setDoneCallback(() -> {
            returnResult();
        });
        fragmentTransaction.replace(R.id.frame_layout, multiItemFragment, SelectMultiItemFragment.TAG);
        fragmentTransaction.commit();
        setupInputDialog();
    }

    private void setupInputDialog() {
        addDialog = CommonInputDialog.newInstance("Create New", "Cancel", "Add", "Enter category name", false, null);
        addDialog.setListener(new TextListener() {
            @Override
            public void onTextSelected(String txt) {
                // In both callbacks the prefilled text is reset before dismissing, so the dialog
                // opens empty next time.
                addDialog.setPreFillMessage("");
                addDialog.dismiss();
            }

            @Override
            public void onTextCleared(String txt) {
                // This is the only path that passes entered text to the presenter.
                presenter.addTag(txt);
                addDialog.setPreFillMessage("");
                addDialog.dismiss();
            }
        });
    }

    @Override
    public void addNewTag(NameId newTag) {
        // The new tag is added to the fragment's list only; it is not put into selectedItems here.
        multiItemFragment.addItem(newTag);
        selectableItems.size();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void collectSelectedItems() {
        for(Selectable selectable: selectableItems) {
            if(selectable.isSelected())
                selectedItems.add(selectable);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both menu layouts are expected to contain option_1, which the next line looks up.
        if(showAddOption) getMenuInflater().inflate(R.menu.menu_select_all_with_add, menu);
        else getMenuInflater().inflate(R.menu.menu_single_option, menu);
        MenuItem item = menu.findItem(R.id.option_1);
        // The title follows isAllSelected, so a rebuilt menu keeps the toggle label in step with
        // the current state.
        if(isAllSelected) item.setTitle("UnSelect All");
        else item.setTitle("Select All");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == android.R.id.home) {
            returnResult();
        } else if(item.getItemId() == R.id.option_add_new) {
            addDialog.show(getSupportFragmentManager(), CommonInputDialog.TAG);
        } else if(item.getItemId() == R.id.option_1) {
            if(isAllSelected) {
                multiItemFragment.deselectAll();
                item.setTitle("Select All");
            } else {
                multiItemFragment.selectAll();
                item.setTitle("UnSelect All");
            }
            // The flag flips after the fragment call, so the next press does the opposite.
            isAllSelected = !isAllSelected;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with the current lists instead of cancelling.
        returnResult();
    }

    private void returnResult() {
        Intent res = new Intent();
        res.putParcelableArrayListExtra("param_selected_items", selectedItems)
                .putParcelableArrayListExtra("PARAM_ITEMS", selectableItems);
        setResult(RESULT_OK, res);
        finish();
    }

    @Override
    public void logScreenEvent() {
        // The analytics instance is fetched again for the push only after the null check passes.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null)
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Tutor Tag Add");
        AppConstants.logEvent("Tutor Tag Add");
    }


}
