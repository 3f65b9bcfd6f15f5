/*
 * Screen for adding a YouTube video as a resource, in free-library or batch mode as set by the
 * launching intent. The done button's label doubles as its state. While it reads check_link, a tap
 * extracts a video id from the link and asks the presenter to fetch it; showYoutubeItem then fills
 * in the title, thumbnail and duration and relabels the button add_resource. Any later edit to the
 * link reverts both. Tags are picked in SelectTagsActivity, and onResourceAdded ends the screen
 * with RESULT_OK.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.addresource;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.resources.YoutubeItem;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddResourceActivity extends BaseActivity implements AddResourceView {
    @Inject
    AddResourceMvpPresenter<AddResourceView> presenter;

    @BindView(R.id.et_enter_link)
    EditText et_enter_link;

    @BindView(R.id.ll_video_metadata)
    LinearLayout ll_video_metadata;

    @BindView(R.id.iv_video_thumbnail)
    ImageView iv_video_thumbnail;

    @BindView(R.id.tv_video_duration)
    TextView tv_video_duration;

    @BindView(R.id.tv_video_live)
    TextView tv_video_live;

    @BindView(R.id.et_enter_title)
    EditText et_enter_title;

    @BindView(R.id.tv_categories)
    TextView tv_categories;

    @BindView(R.id.b_done)
    Button b_done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before setupInjection, because binding looks the views up in it;
        // injection must also happen before any presenter call below.
        setContentView(R.layout.activity_add_resource);
        setupInjection();

        // Without the PARAM_FREE_RESOURCE extra the screen finishes at once with an error. The
        // batch is read only in batch mode, and PARENT_FOLDER_ID is forwarded only when it is
        // present.
        if (getIntent() != null && getIntent().hasExtra("PARAM_FREE_RESOURCE")) {
            presenter.setFreeResource(getIntent().getBooleanExtra("PARAM_FREE_RESOURCE", false));
            if (!presenter.isFreeResource())
                presenter.setBatch(getIntent().getParcelableExtra("param_batch_details"));
            if (getIntent().hasExtra("PARENT_FOLDER_ID")) {
                presenter.setParentFolderId(getIntent().getIntExtra("PARENT_FOLDER_ID", 0));
            }
            setupListeners();
        } else {
            finish();
            showError("Error adding resource\n" +
                    "Try again !!");
        }
    }

    /**
     * Order matters: inject supplies the presenter, bind fills the view fields, and attachView
     * then lets presenter callbacks reach this activity.
     */
    private void setupInjection() {
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    private void setupListeners() {
        setupToolbar();

        // Starting with an empty tag list makes the first category tap fetch tags instead of
        // opening an empty selector.
        presenter.setSelectedTags(new ArrayList<>());

        et_enter_link.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Any edit to the link while metadata is shown discards the fetched item and
                // returns the button to check_link, so a video fetched for an old link is dropped
                // once the link changes.
                if (isVideoMetadataVisible()) {
                    hideVideoMetadata();
                }
            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.add_resource));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showYoutubeItem(YoutubeItem youtubeItem) {
        hideKeyboard();
        if (youtubeItem != null) {
            et_enter_title.setText(youtubeItem.getSnippet().getTitle());
            ImageLoaderUtils.loadImage(iv_video_thumbnail,
                    youtubeItem.getSnippet().getThumbnails().getMediumVal().getUrl(),
                    new ColorDrawable(ContextCompat.getColor(this, R.color.black)));

            if (youtubeItem.getSnippet().getLiveBroadcastContent().equals(YoutubeItem.LIVE_VIDEO_OPTIONS.LIVE.getValue())) {
                tv_video_duration.setVisibility(View.GONE);
                tv_video_live.setVisibility(View.VISIBLE);
            } else {
                tv_video_duration.setVisibility(View.VISIBLE);
                tv_video_live.setVisibility(View.GONE);
                tv_video_duration.setText(presenter.formatDuration(youtubeItem.getContentDetails().getDuration()));
            }

            ll_video_metadata.setVisibility(View.VISIBLE);
            b_done.setText(getString(R.string.add_resource));
        } else {
            showNoVideoFound();
            hideVideoMetadata();
        }
    }

    @Override
    public void showNoVideoFound() {
        showToast("Invalid Video link URL !!");
    }

    private boolean isVideoMetadataVisible() {
        return ll_video_metadata.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns to check mode: hides the metadata, relabels the button check_link and clears the
     * presenter's item.
     */
    private void hideVideoMetadata() {
        ll_video_metadata.setVisibility(View.GONE);
        b_done.setText(getString(R.string.check_link));
        presenter.setYoutubeItem((YoutubeItem) null);
    }

    @OnClick(R.id.b_done)
    public void onDoneClicked() {
        if (b_done.getText().equals(getString(R.string.check_link))) {
            if (!TextUtils.isEmpty(et_enter_link.getText())) {
                String videoId = CommonUtils.extractYoutubeId(String.valueOf(et_enter_link.getText()));
                if (videoId != null) {
                    presenter.fetchYoutubeVideo(videoId);
                } else {
                    showToast("Enter valid Youtube Video link !!");
                }
            } else {
                showToast("Enter URL first !!");
            }
        } else if (b_done.getText().equals(getString(R.string.add_resource))) {
            if (!TextUtils.isEmpty(et_enter_title.getText()) && String.valueOf(et_enter_title.getText()).length() > 4) {
                if (presenter.getYoutubeItem() != null) {
                    if (!et_enter_title.getText().toString().trim().equals(presenter.getYoutubeItem().getSnippet().getTitle().trim())) {
                        AppConstants.logEvent("Video added name edit");
                        AppConstants.logAnalyticsEvent(this, "Video added name edit");
                    }
                    presenter.getYoutubeItem().getSnippet().setTitle(et_enter_title.getText().toString().trim());
                    presenter.setVideoLink(String.valueOf(et_enter_link.getText()).trim());
                }
            } else {
                showToast("Title is required (min 5 characters) !!");
            }
        }
    }

    @Override
    public void onResourceAdded() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.ll_select_category)
    public void onSelectCategoryClicked() {
        if (presenter.getSelectedTags().size() > 0) {
            openTagSelector();
        } else {
            presenter.loadTags();
        }
    }

    private void openTagSelector() {
        // Request code 1234 pairs this launch with onActivityResult; the current list is passed in
        // as param_selectable_list.
        startActivityForResult(new Intent(this, SelectTagsActivity.class)
                .putParcelableArrayListExtra("param_selectable_list", presenter.getSelectedTags())
                .putExtra("PARAM_SHOW_ADD_OPTION", true), 1234);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for 1234 replaces the tags and updates the category label; a cancelled
        // result keeps the earlier selection.
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.setSelectedTags(data.getParcelableArrayListExtra("PARAM_ITEMS"));
                tv_categories.setText(presenter.getSelectedTagNames());
            }
        }
    }

    @Override
    public void showTags(ArrayList<NameId> tagsList) {
        presenter.setSelectedTags(tagsList);
        openTagSelector();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void logScreenEvent() {
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            if (presenter.isFreeResource())
                CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Free Resource Add");
            else
                CleverTapManager.getInstance().getCleverTapInstance(this).event.push("Resource Add");
        }
        if (presenter.isFreeResource())
            AppConstants.logEvent("Free Resource Add");
        else
            AppConstants.logEvent("Resource Add");

    }

    @Override
    protected void onDestroy() {
        // The view is detached before super.onDestroy, so the presenter stops addressing this
        // activity first.
        if (presenter != null)
            presenter.detachView();

        super.onDestroy();
    }
}
