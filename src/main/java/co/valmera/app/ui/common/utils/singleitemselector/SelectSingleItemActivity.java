/*
 * Hosts a SelectSingleItemFragment as a full-screen single-choice picker and returns the chosen
 * item to the caller. The caller supplies the list, and optionally a preselected item and an extra
 * string, as intent extras; without the list the activity finishes at once. On a first start it
 * adds the fragment and reapplies the preselection, while after recreation it reuses the restored
 * fragment and reapplies the choice saved in onSaveInstanceState through the fragment's ready
 * callback. The toolbar's Done item returns the selection with RESULT_OK, and close or back
 * finishes without a result.
 */
package co.valmera.app.ui.common.utils.singleitemselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class SelectSingleItemActivity extends BaseActivity {

    private ArrayList<Selectable> items;
    private Selectable selectedItem;

    private SelectSingleItemFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_item);
        setUnBinder(ButterKnife.bind(this));

        if (getIntent() == null || getIntent().getParcelableArrayListExtra("param_selectable_list") == null) {
            showToast("Error in Selection !!");
            finish();
        } else {
            //noinspection unchecked
            items = getIntent().getParcelableArrayListExtra("param_selectable_list");
            // Only a recreated activity can find an existing fragment by tag; on a first start
            // fragment stays null and a new one is added.
            fragment = savedInstanceState == null ? null
                    : (SelectSingleItemFragment) getSupportFragmentManager().findFragmentByTag(SelectSingleItemFragment.TAG);
            if (fragment != null) {
                // onSaveInstanceState kept the user's current choice for the restored fragment.
                selectedItem = savedInstanceState.getParcelable("param_selected_item");
                // selectItem is dropped until the fragment's setUp builds its adapter, so the
                // choice is applied from the ready callback that setUp fires at its end.
                if (selectedItem != null) fragment.setReadyCallback(() -> fragment.selectItem(selectedItem));
                setupToolbar();
            } else {
                selectedItem = getIntent().getParcelableExtra("param_selected_item");
                setupFragment();
            }
        }
    }

    private void setupFragment() {
        setupToolbar();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // false, false: no preview column and no done bar inside the fragment, since Done lives in
        // the toolbar menu.
        fragment = SelectSingleItemFragment.newInstance(items, false, false);
        // commit is asynchronous, so the fragment is not yet attached when this method returns.
        transaction.replace(R.id.frame_layout, fragment, SelectSingleItemFragment.TAG).addToBackStack(SelectSingleItemFragment.TAG);
        transaction.commit();

        // Re-apply the preselected item once the fragment is in place
        manager.addOnBackStackChangedListener(() -> {
            if(selectedItem != null) {
                fragment.selectItem(selectedItem);
            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_single_option, menu);
        menu.findItem(R.id.option_1).setTitle("Done");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        // Handle item selection
        if(item.getItemId() == android.R.id.home) {
            // Finishing without setResult leaves the result as RESULT_CANCELED.
            finish();
        } else if(item.getItemId() == R.id.option_1) {
            // With nothing chosen, Done does nothing and the picker stays open.
            if(fragment.getSelectedItem() != null) {
                returnResult(fragment.getSelectedItem());
            }
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null when nothing is chosen, and onCreate then skips reapplying a selection.
        if (fragment != null) outState.putParcelable("param_selected_item", fragment.getSelectedItem());
    }

    @Override
    public void onBackPressed() {
        // Finishing here means back never pops the fragment's back-stack entry, which would
        // otherwise leave an empty frame behind.
        finish();
    }

    private void returnResult(Selectable selectedItem) {
        Intent intent = new Intent();
        intent.putExtra("param_selected_item", selectedItem);
        // The extra string is copied back unchanged only when the caller supplied it.
        if(getIntent().hasExtra("param_extra_data")) {
            intent.putExtra("param_extra_data", getIntent().getStringExtra("param_extra_data"));
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
