/*
 * Hosts a SelectMultiItemFragment in which the user ticks several Selectable items passed in the
 * launching intent, and returns the chosen ones as an activity result. onCreate reads the list and
 * seeds selected with the items already marked selected, then setupFragment wires the callbacks.
 * Once the fragment reports ready, a selection listener adds items to selected and removes them
 * from it; the done callback returns them. The options menu switches the fragment between
 * select-all and deselect-all, and back or the toolbar navigation closes the activity without
 * setting a result.
 */
package co.valmera.app.ui.common.utils.multiitemselector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.callbacks.SimpleListener;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class SelectMultiItemActivity extends BaseActivity {

    private ArrayList<Selectable> selectables;
    private SelectMultiItemFragment fragment;
    private ArrayList<Selectable> selected;
    private boolean allSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_item);
        setUnBinder(ButterKnife.bind(this));

        // Without the list there is nothing to select, so the activity shows a toast and closes at
        // once.
        if (getIntent() == null || getIntent().getParcelableArrayListExtra("param_selectable_list") == null) {
            showToast("Error in Selection !!");
            finish();
        } else {
            selectables = getIntent().getParcelableArrayListExtra("param_selectable_list");
            selected = new ArrayList<>();
            collectSelected();
            setupFragment();
        }
    }

    private void setupFragment() {
        setupToolbar();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = SelectMultiItemFragment.newInstance(selectables, "Done", true);
        // The listener is attached from the ready callback, so it reaches the fragment only after
        // the fragment signals ready; the contains checks keep duplicates out of selected.
        fragment.setReadyCallback((SimpleListener) () ->
                fragment.setOnPreviewListener(new SelectMultiItemAdapter.SelectionListener() {
                    @Override
                    public void onItemSelected(Selectable selectable) {
                        if (!selected.contains(selectable))
                            selected.add(selectable);
                    }

                    @Override
                    public void onItemDeselected(Selectable selectable) {
                        if (selected.contains(selectable))
                            selected.remove(selectable);
                    }
                }));

        fragment.setDoneCallback(() -> {
            // When nothing is selected, Done does nothing and the activity stays open.
            if (selected != null && selected.size() > 0) {
                returnResult(selected);
            }
        });
        transaction.replace(R.id.frame_layout, fragment, SelectMultiItemFragment.TAG);
        transaction.commit();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void collectSelected() {
        for (Selectable selectable : selectables) {
            if (selectable.isSelected())
                selected.add(selectable);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        MenuItem menuItem = menu.findItem(R.id.option_1);
        // allSelected starts false whatever the incoming selection, so the first label shown is
        // always Select All.
        if (allSelected) {
            menuItem.setTitle("UnSelect All");
        } else {
            menuItem.setTitle("Select All");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean stat = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.option_1) {
            if (allSelected) {
                fragment.deselectAll();
            } else {
                fragment.selectAll();
            }
            // The flag flips after the fragment has acted, so the next menu build shows the
            // opposite label.
            allSelected = !allSelected;
            setupToolbar();
        } else {
            stat = super.onOptionsItemSelected(item);
        }
        return stat;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Both the picked items and the full list are returned, under separate keys.
     */
    private void returnResult(ArrayList<Selectable> selected) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("param_selected_items", selected)
                .putParcelableArrayListExtra("PARAM_ITEMS", selectables);
        setResult(RESULT_OK, intent);
        finish();
    }
}
