/*
 * RecyclerView adapter that shows chat contacts and filters them by a search string. contacts is
 * the list on screen, while allContacts is the full set the filter searches. The full set is only
 * created on the first getFilter call and is then kept up to date by updateContacts. A filter run
 * replaces contacts with a new list of matches, and a tap on a row reports the contact at that row
 * to the listener.
 */
package co.valmera.app.ui.common.chat.contacts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.chat.ChatContact;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

public class ChatContactsAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * This is the list the rows are drawn from and the one click positions index into.
     */
    private ArrayList<ChatContact> contacts;
    /**
     * This stays null until getFilter is first called, and after that it holds the full set.
     */
    private volatile ArrayList<ChatContact> allContacts;
    private Context context;
    private OnContactClickListener listener;
    private Filter filter;

    public ChatContactsAdapter(Context context, ArrayList<ChatContact> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    public void updateContacts(ArrayList<ChatContact> contactsNew) {
        // The list is changed in place, so it also changes whatever list contacts points to at
        // this moment, including a previous filter result.
        contacts.clear();
        contacts.addAll(contactsNew);
        // While no filter exists the full set stays null, and the next getFilter copies from
        // contacts instead.
        if (allContacts != null) {
            allContacts = new ArrayList<>(contactsNew);
        }
        // A full refresh redraws all rows, even ones that did not change.
        notifyDataSetChanged();
    }

    public void setOnContactClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_chat_contact, parent, false);
        return new ChatContactsViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatContactsAdapter.ChatContactsViewHolder contactsViewHolder = (ChatContactsAdapter.ChatContactsViewHolder) holder;
        ChatContact contact = contacts.get(position);
        ImageLoaderUtils.loadCircularImage(contactsViewHolder.imageViewUser, contact.getImageUrl(), contact.getName());
        contactsViewHolder.tv_name.setText(contact.getName());
        contactsViewHolder.tv_batches.setText(contact.getBatchData());

        // The last row hides its divider; with 3 contacts, position 2 hides it and positions 0 and
        // 1 show it.
        if (position == contacts.size() - 1) {
            //last row
            contactsViewHolder.view.setVisibility(View.GONE);
        } else {
            contactsViewHolder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public Filter getFilter() {
        // The first call adopts a copy of the current list as the full set.
        if (allContacts == null) {
            allContacts = new ArrayList<>(contacts);
        }
        // The filter is created once and reused, so every search shares the same full set.
        if (filter == null) filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Android's Filter runs this on a worker thread and then passes the result to
                // publishResults on the main thread.
                FilterResults results = new FilterResults();
                ArrayList<ChatContact> filteredContacts = new ArrayList<>();
                // Runs replace contacts with new lists and leave allContacts as the full set.
                // updateContacts swaps in a new full set rather than changing this one.
                ArrayList<ChatContact> source = allContacts;

                // A null constraint leaves results.values null, which makes publishResults keep
                // the current list.
                if (constraint != null) {
                    if (source != null && source.size() > 0) {
                        for (ChatContact contact : source) {
                            boolean containsName = false;
                            boolean containsBatch = false;
                            // Name and batch data are checked separately, and each may be null; a
                            // contact is kept if either one matches the constraint through
                            // CommonUtils.containsIgnoreCase.
                            if(contact.getName() != null) {
                                containsName = CommonUtils.containsIgnoreCase(contact.getName(), String.valueOf(constraint));
                            }
                            if(contact.getBatchData() != null) {
                                containsBatch = CommonUtils.containsIgnoreCase(contact.getBatchData(), String.valueOf(constraint));
                            }
                            if (containsName || containsBatch) {
                                filteredContacts.add(contact);
                            }
                        }
                    }

                    // An empty full set still yields an empty list, so the screen shows no rows
                    // and not the old ones.
                    results.values = filteredContacts;
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    // The shown list is swapped for the new match list, and the full set is left
                    // alone.
                    contacts = (ArrayList<ChatContact>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
        return filter;
    }

    public class ChatContactsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewUser)
        CircularImageView imageViewUser;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_batches)
        TextView tv_batches;

        @BindView(R.id.view)
        View view;

        public ChatContactsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                // NO_POSITION is skipped, as happens while the row is being removed or the data is
                // being reset, so contacts.get never gets -1.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onContactClicked(contacts.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Receives the contact whose row was tapped; the activity sets this to open a conversation.
     */
    public interface OnContactClickListener {
        void onContactClicked(ChatContact contact);
    }
}
