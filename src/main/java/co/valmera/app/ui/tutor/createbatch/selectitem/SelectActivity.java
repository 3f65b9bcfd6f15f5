/*
 * Shows a single-choice list from the intent in SelectSingleItemFragment and returns the result
 * through finishWithResult. The Add menu item, present only for courses and subjects, opens a text
 * dialog. A non-empty name goes to the presenter, which calls onOptionAdded once the server
 * creates it; the new option is then appended and selected. items is the list shared with the
 * fragment, so what it holds at close is what the caller receives.
 */
package co.valmera.app.ui.tutor.createbatch.selectitem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.callbacks.TextListener;
import co.valmera.app.ui.common.utils.dialogs.CommonInputDialog;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Picks one item of "param_selectable_list" (courses, subjects, fee structures). For a course or
 * a subject, a new option can be added under the item "param_add_option_id" names. The caller
 * always gets the list back, with any added options, and "param_add_option_type"; RESULT_OK also
 * carries the chosen "param_selected_item".
 */
public class SelectActivity extends BaseActivity implements SelectItemView {

    /**
     * Menu id of the Add item; it must differ from R.id.option_1, which Done uses.
     */
    private static final int MENU_ADD = 1;

    @Inject
    SelectItemPresenter<SelectItemView> presenter;

    private ArrayList<Selectable> items;
    private SelectSingleItemFragment fragment;
    /**
     * Null when the caller sent no type. The title is then plain "Select" and no Add item appears.
     */
    private AppConstants.SelectOptionType optionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_item);
        getActivityComponent().inject(this);
        presenter.attachView(this);

        // A missing list becomes an empty one, so neither the fragment nor the result sees null.
        items = getIntent().getParcelableArrayListExtra("param_selectable_list");
        if (items == null) {
            items = new ArrayList<>();
        }
        optionType = (AppConstants.SelectOptionType) getIntent().getSerializableExtra("param_add_option_type");
        Selectable selectedItem = getIntent().getParcelableExtra("param_selected_item");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(optionType == null ? "Select" : "Select " + optionType.name());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fragment = SelectSingleItemFragment.newInstance(items, false, false);
        // Pre-selection waits for the fragment's ready callback because the transaction below is
        // committed asynchronously.
        fragment.setReadyCallback(() -> {
            if (selectedItem != null) {
                fragment.selectItem(selectedItem);
            }
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, fragment, SelectSingleItemFragment.TAG).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        menu.findItem(R.id.option_1).setTitle("Done");
        if (optionType == AppConstants.SelectOptionType.Course || optionType == AppConstants.SelectOptionType.Subject) {
            menu.add(Menu.NONE, MENU_ADD, Menu.NONE, "Add");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.option_1) {
            // Done needs a selection. Without one the screen stays open and shows a hint.
            if (fragment.getSelectedItem() != null) {
                finishWithResult(Activity.RESULT_OK, fragment.getSelectedItem());
            } else {
                showInfo("Select an option !!");
            }
        } else if (item.getItemId() == MENU_ADD) {
            showAddDialog();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Reached only from the Add item, which exists only for Course or Subject, so optionType is
     * non-null here.
     */
    private void showAddDialog() {
        CommonInputDialog dialog = CommonInputDialog.newInstance("Add " + optionType.name(),
                "Cancel", "Add", optionType.name() + " name", false, null);
        dialog.setListener(new TextListener() {
            @Override
            public void onTextSelected(String text) {
                dialog.dismiss();
            }

            @Override
            public void onTextCleared(String text) {
                // An empty name shows a hint and leaves the dialog open.
                if (TextUtils.isEmpty(text)) {
                    showInfo("Enter a name !!");
                } else {
                    dialog.dismiss();
                    // The parent id defaults to 0 if the caller omitted "param_add_option_id".
                    presenter.addOption(optionType, getIntent().getIntExtra("param_add_option_id", 0), text.trim());
                }
            }
        });
        dialog.show(getSupportFragmentManager(), CommonInputDialog.TAG);
    }

    @Override
    public void onOptionAdded(NameId option) {
        // The fragment holds this same list, so its addItem adds the option to items too.
        fragment.addItem(option);
        fragment.selectItem(option);
    }

    @Override
    public void onBackPressed() {
        // Back and the close icon both cancel, but the list, with any options added here, is still
        // returned.
        finishWithResult(Activity.RESULT_CANCELED, null);
    }

    private void finishWithResult(int resultCode, Selectable selected) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("param_selectable_list", items);
        data.putExtra("param_add_option_type", optionType);
        if (selected != null) {
            data.putExtra("param_selected_item", selected);
        }
        setResult(resultCode, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
