/*
 * Shows one announcement from the history list with its text, its time and tutor line, and its
 * attachments, and lets a tutor edit or delete it. Both actions pass a premium check and then a
 * permission check before a dialog opens, and the dialog hands the request to the presenter. The
 * presenter answers through onAnnouncementDeleted or onAnnouncementEdited. Each of these finishes
 * the screen with result code 768 for a delete or 767 for an edit, with the notice item attached
 * in both cases.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.notices.history.NoticeHistoryItem;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.callbacks.TextListener;
import co.valmera.app.ui.common.utils.dialogs.CommonInputDialog;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.tutor.composemessage.AttachmentsAdapter;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.zenith.R;

import javax.inject.Inject;

public class AnnouncementPreviewActivity extends BaseActivity implements AnnouncementPreviewView {
    @Inject
    AnnouncementPreviewPresenter<AnnouncementPreviewView> presenter;
    @BindView(R.id.rv_attachments)
    RecyclerView rv_attachments;
    @BindView(R.id.tv_no_attachments)
    TextView tv_no_attachments;
    @BindView(R.id.ll_item_announcement)
    LinearLayout ll_item_announcement;
    @BindView(R.id.tv_announcement_text)
    TextView tv_announcement_text;
    @BindView(R.id.tv_announcement_details)
    TextView tv_announcement_details;
    @BindView(R.id.ll_attachment_status)
    LinearLayout ll_attachment_status;
    @BindView(R.id.common_layout_footer)
    View common_layout_footer;
    /**
     * Supplied by the caller as param_notice_item. A successful edit changes it in place, so the
     * returned extra carries the new text.
     */
    private NoticeHistoryItem noticeItem;
    private BatchBaseModel batchDetails;
    private AttachmentsAdapter attachmentsAdapter;
    /**
     * Read from param_coowner_settings and consulted only when the current user is not the batch
     * owner.
     */
    private BatchCoownerSettings coownerSettings;
    private CommonMessageDialog deleteDialog;
    private CommonInputDialog editDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_history_preview);

        // Finishing here skips injection and view setup, so presenter stays null. onDestroy checks
        // for that.
        if (getIntent() == null || getIntent().getParcelableExtra("param_notice_item") == null ||
                getIntent().getParcelableExtra("param_batch_details") == null) {
            finish();
        } else {
            noticeItem = getIntent().getParcelableExtra("param_notice_item");
            batchDetails = getIntent().getParcelableExtra("param_batch_details");
            coownerSettings = getIntent().getParcelableExtra("param_coowner_settings");
            initInjection();
            setupViews();
        }
    }

    private void initInjection() {
        // The order matters. The presenter must be injected before attachView, and ButterKnife
        // must bind the views before setupViews touches them.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    private void setupViews() {
        setupToolbar();
        // Nested scrolling is turned off on both containers, so neither takes part in nested
        // scrolling with its parent.
        ViewCompat.setNestedScrollingEnabled(ll_item_announcement, false);
        ViewCompat.setNestedScrollingEnabled(rv_attachments, false);
        populateDetails();
        if (noticeItem.getAttachments().size() > 0) {
            setupAttachments();
            tv_no_attachments.setVisibility(View.GONE);
        } else {
            tv_no_attachments.setVisibility(View.VISIBLE);
        }
        setupDeleteDialog();
        setupEditDialog();
        // The boolean result is ignored here. Calling the check on open already shows the upgrade
        // sheet or the expiry message to a tutor whose batch owner is not premium.
        checkPremiumAccess();
    }

    private void populateDetails() {
        tv_announcement_text.setText(noticeItem.getDescription());
        tv_announcement_details.setText(presenter.formatDetails(noticeItem.getTime(), noticeItem.getTutorName()));
        if (noticeItem.getAttachments().size() > 0) {
            ll_attachment_status.setVisibility(View.VISIBLE);
        } else {
            ll_attachment_status.setVisibility(View.GONE);
        }
        common_layout_footer.setVisibility(View.GONE);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Announcement Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupDeleteDialog() {
        deleteDialog = CommonMessageDialog.newInstance("Cancel", "Delete", "Delete Announcement ?"
                , "Are you sure you want to delete the announcement");
        deleteDialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                deleteDialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                // The dialog is not dismissed on this action. The screen finishes from
                // onAnnouncementDeleted once the presenter reports success.
                hideKeyboard();
                presenter.deleteAnnouncement(batchDetails.getBatchCode(), noticeItem.getId());
            }
        });
    }

    @Override
    public void onAnnouncementDeleted() {
        showMessage("Announcement deleted successfully !!");
        finishWithResult(true);
    }

    private void setupEditDialog() {
        editDialog = CommonInputDialog.newInstance("Edit Announcement", "Cancel", "Done",
                "Enter your message", true, noticeItem.getDescription());
        editDialog.setListener(new TextListener() {
            @Override
            public void onTextSelected(String text) {
                // This branch discards what was typed. The prefill is reset to the saved
                // description before the dialog is dismissed, so the next opening starts from the
                // stored text.
                editDialog.setPreFillMessage(noticeItem.getDescription());
                editDialog.dismiss();
            }

            @Override
            public void onTextCleared(String text) {
                // TextUtils.isEmpty treats null and an empty string alike, and in either case
                // nothing is sent to the presenter.
                if (TextUtils.isEmpty(text))
                    showMessage("Empty announcement description !!");
                else {
                    hideKeyboard();
                    presenter.editAnnouncement(batchDetails.getBatchCode(), noticeItem.getId(), text);
                }
            }
        });
    }

    @Override
    public void onAnnouncementEdited(String description) {
        showMessage("Announcement edited successfully !!");
        // Updating the item before finishWithResult is what puts the new description into the
        // result extra.
        noticeItem.setDescription(description);
        finishWithResult(false);
    }

    /**
     * In both cases the caller gets the notice item back under the same key it passed in,
     * param_notice_item.
     */
    private void finishWithResult(boolean delete) {
        Intent intent = new Intent();
        intent.putExtra("param_notice_item", noticeItem);
        if (delete) {
            setResult(768, intent);
        } else {
            setResult(767, intent);
        }
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Non-tutors get no edit or delete options. Returning true still displays the menu, which
        // is then empty.
        if (presenter.isTutor()) {
            menuInflater.inflate(R.menu.menu_edit_delete, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        else if (item.getItemId() == R.id.option_edit) {
            // When the premium check fails, it has already shown its own sheet or message, so no
            // permission message is added on top.
            if (checkPremiumAccess()) {
                if (hasAnnouncementPermission()) {
                    editDialog.show(getSupportFragmentManager(), CommonInputDialog.TAG);
                } else {
                    showError("Ask batch owner for permission !!");
                }
            }
        } else if (item.getItemId() == R.id.option_delete) {
            if (checkPremiumAccess()) {
                if (hasAnnouncementPermission()) {
                    deleteDialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
                } else {
                    showError("Ask batch owner for permission !!");
                }
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Non-tutors always pass. For a tutor whose batch owner's premium status equals NO, the check
     * fails: the owner sees the upgrade sheet and a co-owner sees the expired message. For
     * example, a co-owner who taps Edit on a lapsed owner's batch gets the message and false, so
     * no dialog opens.
     */
    private boolean checkPremiumAccess() {
        if (presenter.isTutor()) {
            if (batchDetails.getOwnerPremiumStatus() == AppConstants.YesNo.NO.getValue()) {
                if (presenter.isBatchOwner(batchDetails.getOwnerId())) {
                    UpgradeProTutorFragment fragment = new UpgradeProTutorFragment();
                    fragment.show(getSupportFragmentManager(), UpgradeProTutorFragment.TAG);
                } else {
                    showMessage(getString(R.string.premium_expired_purchase_again));
                }
                return false;
            }
        }
        return true;
    }

    private boolean hasAnnouncementPermission() {
        // The batch owner always has permission. Anyone else needs the co-owner announcement flag
        // to equal YES.
        return presenter.isBatchOwner(batchDetails.getOwnerId()) || coownerSettings.getAnnouncementPermission() == AppConstants.YesNo.YES.getValue();
    }

    private void setupAttachments() {
        rv_attachments.setHasFixedSize(true);
        rv_attachments.setLayoutManager(new LinearLayoutManager(this));
        attachmentsAdapter = new AttachmentsAdapter(this, noticeItem.getAttachments(), presenter, true, false);
        rv_attachments.setAdapter(attachmentsAdapter);
    }

    @Override
    protected void onDestroy() {
        // presenter is null when onCreate finished early because of missing extras, hence the
        // check.
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }

    @Override
    public BatchBaseModel getBatch() {
        return batchDetails;
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void trackDelete() {
        // The analytics instance can be null, and then the push is skipped. AppConstants.logEvent
        // runs regardless, with the same event name.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Announcement Delete");
        }
        AppConstants.logEvent("Announcement Delete");
    }

    @Override
    public void trackEdit() {
        // Follows the same pattern as trackDelete, with the event name Announcement Edit.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Announcement Edit");
        }
        AppConstants.logEvent("Announcement Edit");
    }
}
