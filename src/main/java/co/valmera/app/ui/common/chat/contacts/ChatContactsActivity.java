/*
 * Screen that lists chat contacts, lets the user search them, and opens a chat window for the
 * contact tapped. Views are bound and the presenter is injected and attached first. The adapter is
 * then built and the load is asked for, and the presenter hands the list back through
 * showContacts. Typing in the search view drives the adapter's filter. A tap needs camera and
 * storage permission before it opens a conversation; without both, permission is asked for
 * instead.
 */
package co.valmera.app.ui.common.chat.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.chat.ChatContact;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChatContactsActivity extends BaseActivity implements ChatContactsView {

    @BindView(R.id.layout_search)
    LinearLayout layout_search;

    @BindView(R.id.search_view)
    SearchView search_view;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.rv_chat_contacts)
    RecyclerView rv_chat_contacts;

    @BindView(R.id.tv_no_contacts)
    TextView tv_no_contacts;

    @Inject
    ChatContactsPresenter<ChatContactsView> presenter;

    private ChatContactsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setUp, because view binding looks the views up in it.
        setContentView(R.layout.activity_chat_contacts);

        // setUp runs before initViews so the views are bound and the presenter is injected by the
        // time initViews uses them.
        setUp();
        initViews();
    }

    private void setUp() {
        // The returned unbinder is handed to the base class, which keeps it so the bindings can be
        // released later.
        setUnbinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        // Attaching only after inject matters: the presenter field is null until the component
        // fills it.
        presenter.attachView(this);
    }

    private void initViews() {
        setUpToolbar();
        setUpSearch();

        // The adapter starts with an empty list and is created before loadContacts, so
        // showContacts always has an adapter to fill.
        adapter = new ChatContactsAdapter(this, new ArrayList<>());
        rv_chat_contacts.setHasFixedSize(true);
        rv_chat_contacts.setLayoutManager(new LinearLayoutManager(this));
        rv_chat_contacts.setAdapter(adapter);

        // A tap only opens a chat when both permissions are already held; otherwise it asks for
        // them and nothing else happens, so the user must tap again once they are granted.
        adapter.setOnContactClickListener(contact -> {
            if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") && hasPermission("android.permission.CAMERA")) {
                Intent intent = new Intent(ChatContactsActivity.this, ChatWindowActivity.class);
                // The contact's name, user id and image URL are copied into a DbParticipant, which
                // travels to the chat window as the "Participant_Parcel" extra.
                DbParticipant participant = new DbParticipant();
                participant.setName(contact.getName());
                participant.setUserId(contact.getUserId());
                participant.setImageUrl(contact.getImageUrl());
                intent.putExtra("Participant_Parcel", participant);
                startActivity(intent);
                // This screen closes once the chat window starts, so going back from the chat
                // skips the contact list.
                finish();
            } else {
                // Request code 1 is the value onPermissionResult checks for.
                requestPermissionsSafely(1, presenter.toRequests("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"));
            }
        });

        presenter.loadContacts();
    }

    @Override
    public void onPermissionResult(int requestCode, boolean granted) {
        // Only a refusal for request code 1 is reported; a grant does nothing here.
        if (requestCode == 1 && !granted) {
            showToast("Camera and Storage permission required for Chat functionality !!");
        }
    }

    @Override
    public void showContacts(ArrayList<ChatContact> contacts) {
        // The adapter copies the new list into its own, so the empty-state check below reads the
        // adapter's count and not the argument.
        adapter.updateContacts(contacts);
        // For example, an empty result gives a count of 0 and shows the "no contacts" text, while
        // 3 contacts hide it.
        if (adapter.getItemCount() > 0) {
            tv_no_contacts.setVisibility(View.GONE);
        } else {
            tv_no_contacts.setVisibility(View.VISIBLE);
        }
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // getSupportActionBar is used right after setSupportActionBar, which is what makes it
        // return this toolbar.
        getSupportActionBar().setTitle("New Conversation");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setUpSearch() {
        // Paints the search view's inner plate white; it is looked up by its id inside the
        // SearchView.
        search_view.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));

        search_view.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_search is shown only while the search view is collapsed and is hidden once it
                // opens.
                tv_search.setVisibility(View.GONE);
            }
        });

        search_view.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                tv_search.setVisibility(View.VISIBLE);
                // Returning false leaves the SearchView to do its own collapse after the label is
                // shown again.
                return false;
            }
        });

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submit is not handled here; filtering already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Null or empty text is sent as "", so the filter gets a non-null constraint and
                // publishes a result instead of keeping the old list.
                if (TextUtils.isEmpty(newText)) {
                    adapter.getFilter().filter("");

                } else {
                    adapter.getFilter().filter(newText);
                }
                // Returning true marks each text change as handled by this listener.
                return true;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause clears the query and collapses the search view, so coming back shows an
        // unsearched screen.
        resetSearch();
    }

    private void resetSearch() {
        // The false argument changes the text without submitting it.
        search_view.setQuery("", false);
        search_view.clearFocus();
        search_view.setIconified(true);
    }

    @OnClick(R.id.layout_search)
    public void onSearchClicked() {
        // This only acts when the search view is collapsed, so a tap on the row while it is open
        // does nothing.
        if (search_view.isIconified()) {
            tv_search.setVisibility(View.GONE);
            search_view.setIconified(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's back arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before injection ever ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
