/*
 * Connects an AddFromContactsAdapter row holder to its item layout. Six views are looked up and
 * stored in the holder's fields. The checkbox and the whole row layout each get a click listener
 * that calls the same holder onClick, so a tap on either one toggles the same selection. The two
 * clickable views are remembered so that unbind can remove their listeners after nulling the
 * holder's fields, and unbind may run only once.
 */
package co.valmera.app.ui.common.selectcontacts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding implements Unbinder {
    private AddFromContactsAdapter.AddFromContactsViewHolder target;

    private View contactSelectView;

    private View contactLayoutView;

    public AddFromContactsAdapter$AddFromContactsViewHolder_ViewBinding(final AddFromContactsAdapter.AddFromContactsViewHolder target, View source) {
        this.target = target;

        View view;
        target.iv_contact_image = Utils.findRequiredViewAsType(source, R.id.iv_contact_image, "field 'iv_contact_image'", CircularImageView.class);
        target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
        target.tv_contact_number = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tv_contact_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_contact_select, "field 'cb_contact_select' and method 'onClick'");
        target.cb_contact_select = Utils.castView(view, R.id.cb_contact_select, "field 'cb_contact_select'", CheckBox.class);
        contactSelectView = view;
        // Taps on the checkbox itself also go through onClick, which then sets the box's checked
        // state itself from the selection logic.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_add_from_contacts, "field 'layout_add_from_contacts' and method 'onClick'");
        target.layout_add_from_contacts = Utils.castView(view, R.id.layout_add_from_contacts, "field 'layout_add_from_contacts'", LinearLayout.class);
        contactLayoutView = view;
        // The row layout calls the same handler, so a tap anywhere on the row acts like a tap on
        // the checkbox.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The footer gets no listener; the adapter only switches its visibility depending on the
        // row position.
        target.common_layout_footer = Utils.findRequiredView(source, R.id.common_layout_footer, "field 'common_layout_footer'");
    }

    @Override
    public void unbind() {
        AddFromContactsAdapter.AddFromContactsViewHolder target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_contact_image = null;
        target.tv_contact_name = null;
        target.tv_contact_number = null;
        target.cb_contact_select = null;
        target.layout_add_from_contacts = null;
        target.common_layout_footer = null;

        contactSelectView.setOnClickListener(null);
        contactSelectView = null;
        contactLayoutView.setOnClickListener(null);
        contactLayoutView = null;
    }
}
