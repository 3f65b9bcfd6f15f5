/*
 * Lets the user pick phone contacts and reports the choice to the hosting activity, which must
 * implement OnContactsSelectedListener or attaching fails. setUp creates an empty adapter. If
 * READ_CONTACTS is already granted it starts a contacts CursorLoader at once; otherwise it
 * requests the permission and onPermissionResult starts the loader after a grant. readContacts
 * turns each delivered cursor into a list that is deduplicated by number with spaces removed,
 * sorts it and passes it to the adapter. A SearchView drives the adapter's filter as the query
 * changes, and the done button passes the adapter's selected contacts to the listener.
 */
package co.valmera.app.ui.common.selectcontacts;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.ui.base.MvpView;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.inject.Inject;

public class SelectContactsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, MvpView {

    public static final String TAG = SelectContactsFragment.class.getSimpleName();

    @Inject
    MvpPresenter<MvpView> presenter;

    @BindView(R.id.rv_contacts)
    RecyclerView rv_contacts;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.fab_done)
    FloatingActionButton fab_done;
    @BindView(R.id.tv_no_contacts)
    TextView tv_no_contacts;
    @BindView(R.id.search_view)
    SearchView search_view;
    @BindView(R.id.tv_search)
    TextView tv_search;

    private AddFromContactsAdapter adapter;
    /**
     * Points at phone data rows, so a contact with several numbers gives one row per number before
     * readContacts removes duplicates.
     */
    private Uri contactUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    private ArrayList<ContactModel> contacts = new ArrayList<>();
    /**
     * Maps a number with spaces removed to its contact. It is carried from one load to the next so
     * that reloaded rows can reuse earlier objects.
     */
    private HashMap<String, ContactModel> contactsByMobile = new HashMap<>();
    private OnContactsSelectedListener listener;

    /**
     * The flag is stored in the arguments bundle, so it survives the fragment being recreated;
     * setUp reads it back.
     */
    public static SelectContactsFragment newInstance(boolean isSingleSelect) {
        SelectContactsFragment fragment = new SelectContactsFragment();
        Bundle args = new Bundle();
        args.putBoolean("param_is_single_select", isSingleSelect);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_contacts, container, false);
        setupViews(view);
        return view;
    }

    private void setupViews(View view) {
        // Binds, injects, then attaches, so the view fields are set before the presenter receives
        // this view.
        setUnBinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void setUp(View view) {
        // Expects creation through newInstance; without arguments getArguments returns null and
        // this line throws.
        boolean isSingleSelect = getArguments().getBoolean("param_is_single_select");
        rv_contacts.setHasFixedSize(true);
        rv_contacts.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AddFromContactsAdapter(getActivity(), new ArrayList<>(), isSingleSelect);
        rv_contacts.setAdapter(adapter);
        // Uses loader id 1 on the activity's loader manager. If a loader with that id already
        // exists, initLoader reuses it and can deliver its last cursor again instead of querying
        // anew.
        if (hasPermission(Manifest.permission.READ_CONTACTS)) {
            showProgress(true);
            showDoneButton(false);
            getBaseActivity().getSupportLoaderManager().initLoader(1, null, this);
        } else {
            // Request code 1 comes back through onPermissionResult, which starts the loader if the
            // permission is granted.
            requestPermissionsSafely(1, presenter.toRequests(new String[]{Manifest.permission.READ_CONTACTS}));
        }
        setupSearch();
        // Tells the host the screen is ready even while contacts are still loading or the
        // permission is still pending.
        if (listener != null) listener.onSelectionReady();
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        return createContactsLoader(id, args);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        readContacts(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    public CursorLoader createContactsLoader(int id, Bundle args) {
        // No projection or selection is given, so every column of every phone row is returned,
        // sorted by the upper-cased display name so that case does not affect order.
        return new CursorLoader(getBaseActivity(), contactUri, null, null, null, "upper(" + ContactsContract.Contacts.DISPLAY_NAME + ") ASC");
    }

    public void readContacts(Loader<Cursor> loader, Cursor cursor) {
        // contactsByMobile is rebuilt from each delivered cursor. Entries whose number was already
        // known keep their earlier object, so existing selections still match.
        HashMap<String, ContactModel> previous = contactsByMobile;
        contactsByMobile = new HashMap<>();
        // The same cursor can be delivered more than once, so its position is reset before it is
        // walked from the start.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            try {
                ContactModel contact = new ContactModel();
                contact.setName(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                contact.setMobile(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                // Spaces are removed for the key only; a new contact keeps its number as stored.
                // For example, "12 34" and "1234" share the key "1234", and the later row in
                // cursor order ends up in the map.
                String mobile = contact.getMobile().replace(" ", "");
                ContactModel existing = previous.get(mobile);
                if (existing != null) {
                    // Only the name is copied over; the earlier object's number and check flag
                    // stay as they were.
                    existing.setName(contact.getName());
                    contact = existing;
                }
                contactsByMobile.put(mobile, contact);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list is built from the map's values, which have no defined order, so it is sorted
        // again using ContactModel's natural ordering.
        contacts = new ArrayList<>(contactsByMobile.values());
        Collections.sort(contacts);
        showProgress(false);
        showDoneButton(true);
        refreshContactList();
    }

    public void showProgress(boolean visible) {
        if (visible) {
            progress_bar.setVisibility(View.VISIBLE);
        } else {
            progress_bar.setVisibility(View.GONE);
        }
    }

    public void showDoneButton(boolean visible) {
        if (visible) {
            fab_done.setVisibility(View.VISIBLE);
        } else {
            fab_done.setVisibility(View.GONE);
        }
    }

    private void refreshContactList() {
        // The adapter copies the contacts into its own lists, so this fragment's list object is
        // not handed over.
        adapter.updateContacts(contacts);
        if (contacts.size() > 0) {
            rv_contacts.setVisibility(View.VISIBLE);
            tv_no_contacts.setVisibility(View.GONE);
        } else {
            rv_contacts.setVisibility(View.GONE);
            tv_no_contacts.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.fab_done)
    public void onDoneClicked() {
        // The selection is read from the adapter's map, which filtering does not change, so
        // contacts hidden by the current query are still reported.
        if (adapter.getSelectedContacts().size() > 0) {
            // The list order follows the map's iteration order, not the order shown on screen.
            ArrayList<ContactModel> list = new ArrayList<>(adapter.getSelectedContacts().values());
            if (listener != null) listener.onContactsSelected(list);
        } else {
            showToast("Select contact(s) first !!");
        }
    }

    @Override
    public void onPermissionResult(int requestCode, boolean granted) {
        if (granted) {
            showProgress(true);
            showDoneButton(false);
            getBaseActivity().getSupportLoaderManager().initLoader(1, null, this);
        } else {
            // The done button stays hidden, and refreshContactList shows the no-contacts message
            // when nothing has been loaded.
            showError("Permission required for fetching Contact List !!");
            showProgress(false);
            showDoneButton(false);
            refreshContactList();
        }
    }

    private void setupSearch() {
        View v = search_view.findViewById(R.id.search_plate);
        // Repaints the background of the SearchView's inner search_plate view.
        v.setBackgroundColor((getResources().getColor(R.color.white)));
        // tv_search is a label that is shown only while the SearchView is collapsed.
        search_view.setOnSearchClickListener(v1 -> tv_search.setVisibility(View.GONE));
        search_view.setOnCloseListener(() -> {
            tv_search.setVisibility(View.VISIBLE);
            // Returning false lets the SearchView collapse as usual.
            return false;
        });
        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String queryText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String queryText) {
                //no need to check null for queryText. will never be null in 'onQueryTextChange'
                if (TextUtils.isEmpty(queryText)) {
                    // An empty query is passed as "" rather than null, so performFiltering still
                    // produces a result list and the shown list is replaced.
                    adapter.getFilter().filter("");
                } else {
                    adapter.getFilter().filter(queryText);
                }

                // Returning true marks the text change as handled.
                return true;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen resets the query and collapses the search view; setQuery can fire
        // onQueryTextChange again, which runs the filter with "".
        clearSearch();
    }

    private void clearSearch() {
        search_view.setQuery("", false);
        search_view.clearFocus();
        search_view.setIconified(true);
    }

    @OnClick(R.id.tv_search)
    public void onSearchClicked() {
        // Expands only when collapsed, so taps have no effect once the search field is open.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time with
        // a RuntimeException.
        if (context instanceof OnContactsSelectedListener) {
            listener = (OnContactsSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        // presenter is null if the view was never created, because injection happens in
        // onCreateView.
        if (presenter != null) {
            presenter.detachView();
        }
        // Clearing the listener stops a late done click from reaching a host that is being
        // destroyed.
        listener = null;
        super.onDestroy();
    }

    /**
     * onSelectionReady is called at the end of setUp; onContactsSelected is called from the done
     * button and only with a non-empty list.
     */
    public interface OnContactsSelectedListener {
        void onContactsSelected(ArrayList<ContactModel> contacts);

        void onSelectionReady();
    }
}
