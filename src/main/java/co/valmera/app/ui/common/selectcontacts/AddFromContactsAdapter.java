/*
 * Shows phone contacts in a RecyclerView with a checkbox per row and tracks the selection in
 * single-select or multi-select mode. Selection is held in two places. One is a map from mobile
 * number to contact, which the host reads through getSelectedContacts. The other is used when rows
 * are bound: per-contact check flags in multi mode, or one selectedContact reference in single
 * mode. Filtering by name or number runs in performFiltering against originalContacts, a base
 * captured the first time the filter runs, and publishResults swaps the displayed list.
 * updateContacts refreshes both lists while holding the same lock the filter uses.
 */
package co.valmera.app.ui.common.selectcontacts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddFromContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Null until the filter first runs; from then on it is the full list the filter searches,
     * while contacts may hold only a filtered subset.
     */
    private ArrayList<ContactModel> originalContacts;
    private Context context;
    /**
     * The list currently shown. It starts as the constructor argument, and publishResults replaces
     * it with each new filtered list.
     */
    private ArrayList<ContactModel> contacts;
    private boolean isSingleSelect;
    /**
     * Keyed by mobile number, so contacts that share a number count as one selection;
     * getSelectedContacts returns this same map.
     */
    private HashMap<String, ContactModel> selectedContacts = new HashMap<>();
    private ContactModel selectedContact;
    private Filter filter;

    public AddFromContactsAdapter(Context context, ArrayList<ContactModel> contacts, boolean isSingleSelect) {
        this.context = context;
        this.contacts = contacts;
        this.isSingleSelect = isSingleSelect;
    }

    /**
     * Copies items into the existing lists instead of replacing them. Before any filtering,
     * originalContacts is null and only the shown list changes. After filtering, the new items are
     * written into the filtered list object, so they appear unfiltered until the next query.
     */
    public void updateContacts(ArrayList<ContactModel> items) {
        // Uses the same monitor as performFiltering, so the filter never iterates originalContacts
        // while it is being cleared and refilled.
        synchronized (this) {
        contacts.clear();
        contacts.addAll(items);
        if (originalContacts != null) {
            originalContacts.clear();
            originalContacts.addAll(items);
        }
        }
        notifyDataSetChanged();
    }

    public HashMap<String, ContactModel> getSelectedContacts() {
        return selectedContacts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_from_contacts, parent, false);
        return new AddFromContactsAdapter.AddFromContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactModel contact = contacts.get(position);
        AddFromContactsViewHolder holder1 = (AddFromContactsViewHolder) holder;
        holder1.tv_contact_name.setText(contact.getName());
        holder1.tv_contact_number.setText(contact.getMobile());
        ImageLoaderUtils.loadCircularImage(holder1.iv_contact_image, null, contact.getName());
        if (isSingleSelect) {
            // Single mode checks by object identity against the last tapped contact and ignores
            // the check flag, so at most one row appears checked.
            if (selectedContact != null && selectedContact == contact) {
                holder1.cb_contact_select.setChecked(true);
            } else {
                holder1.cb_contact_select.setChecked(false);
            }
        } else holder1.cb_contact_select.setChecked(contact.isCheck());
        // Only the last row shows the footer. Because holders are recycled, every other row has to
        // hide it explicitly.
        if (position == contacts.size() - 1) {
            holder1.common_layout_footer.setVisibility(View.VISIBLE);
        } else holder1.common_layout_footer.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public Filter getFilter() {
        // Created once and cached, so every query goes through the same Filter instance.
        if (filter == null) filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<ContactModel> tempList = new ArrayList<>();
                synchronized (AddFromContactsAdapter.this) {
                // On the first query the list shown at that moment becomes the search base. A
                // contact is kept when either its name or its mobile matches the query under
                // CommonUtils.containsIgnoreCase.
                if (originalContacts == null) {
                    originalContacts = contacts;
                }
                // A null query leaves values null, and publishResults treats that as keeping the
                // current list.
                if (charSequence != null) {
                    if (originalContacts != null && originalContacts.size() > 0) {
                        for (ContactModel it : originalContacts) {
                            boolean nameMatches = CommonUtils.containsIgnoreCase(it.getName(), String.valueOf(charSequence));
                            boolean mobileMatches = CommonUtils.containsIgnoreCase(it.getMobile(), String.valueOf(charSequence));
                            if (nameMatches || mobileMatches) {
                                tempList.add(it);
                            }
                        }
                    }
                    filterResults.values = tempList;
                }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Assigning a new list here means that, after the first publish, contacts and
                // originalContacts are no longer the same object.
                if (filterResults.values != null) {
                    contacts = (ArrayList<ContactModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };
        return filter;
    }

    public class AddFromContactsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_contact_image)
        CircularImageView iv_contact_image;
        @BindView(R.id.tv_contact_name)
        TextView tv_contact_name;
        @BindView(R.id.tv_contact_number)
        TextView tv_contact_number;
        @BindView(R.id.cb_contact_select)
        CheckBox cb_contact_select;
        @BindView(R.id.layout_add_from_contacts)
        LinearLayout layout_add_from_contacts;
        @BindView(R.id.common_layout_footer)
        View common_layout_footer;

        public AddFromContactsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.cb_contact_select, R.id.layout_add_from_contacts})
        public void onClick() {
            // -1 is RecyclerView.NO_POSITION, which is returned while a row is being removed or
            // rebound, so such clicks are ignored.
            if (getAdapterPosition() != -1) {
                ContactModel contact = contacts.get(getAdapterPosition());
                // Single mode replaces the whole selection with this contact and rebinds every row
                // so that the previously checked box clears.
                if (isSingleSelect) {
                    selectedContact = contact;
                    cb_contact_select.setChecked(true);
                    selectedContacts.clear();
                    contact.setCheck(true);
                    selectedContacts.put(contact.getMobile(), contact);
                    notifyDataSetChanged();
                } else {
                    // Multi mode toggles on the contact's flag and keeps the map in step. The
                    // holder's box is set directly, so no rebind is needed.
                    if (contact.isCheck()) {
                        selectedContacts.remove(contact.getMobile());
                        contact.setCheck(false);
                        cb_contact_select.setChecked(false);
                    } else {
                        // The key guard keeps the first contact stored for a number when another
                        // contact with the same number is checked.
                        if (!selectedContacts.containsKey(contact.getMobile())) {
                            selectedContacts.put(contact.getMobile(), contact);
                        }
                        contact.setCheck(true);
                        cb_contact_select.setChecked(true);
                    }

                }

            }
        }
    }
}
