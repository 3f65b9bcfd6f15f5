/*
 * Hosts SelectContactsFragment so the user can pick contacts, and returns them to the caller as an
 * activity result. onCreate reads the "param_is_select_multi" extra, defaulting to false, and adds
 * the fragment with the negated flag. When the fragment reports a selection, each mobile number is
 * stripped of spaces, hyphens and parentheses, and the list is returned under
 * "param_selected_contacts" with RESULT_OK. Closing from the toolbar or with back finishes without
 * setting a result.
 */
package co.valmera.app.ui.common.pickcontact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class PickContactActivity extends BaseActivity implements SelectContactsFragment.OnContactsSelectedListener {

    boolean isMultiSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the toolbar and frame_layout ids that setupToolbar and the
        // fragment transaction look up.
        setContentView(R.layout.activity_create_batch);
        isMultiSelect = getIntent().getBooleanExtra("param_is_select_multi", false);
        showContactsFragment();
    }

    private void showContactsFragment() {
        setupToolbar();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // newInstance receives !isMultiSelect, so a missing extra (false) passes true.
        transaction.add(R.id.frame_layout, SelectContactsFragment.newInstance(!isMultiSelect), SelectContactsFragment.TAG).addToBackStack(SelectContactsFragment.TAG);
        transaction.commit();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_cross);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Pick Contact(s)");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's close icon arrives as the home item and finishes with no result.
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSelectionReady() {

    }

    @Override
    public void onContactsSelected(ArrayList<ContactModel> contacts) {
        for (ContactModel contact : contacts) {
            // For example "(555) 123-4567" becomes "5551234567"; other characters such as '+' are
            // kept, and getMobile must not be null.
            contact.setMobile(contact.getMobile().replaceAll(" ", "").replaceAll("-", "")
                    .replaceAll("\\(", "").replaceAll("\\)", "").trim());
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("param_selected_contacts", contacts);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishing here skips popping the fragment's back stack entry, so the caller receives
        // RESULT_CANCELED.
        finish();
    }
}
