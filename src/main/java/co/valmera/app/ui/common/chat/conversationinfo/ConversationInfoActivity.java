/*
 * Shows one conversation's other participant and a switch for whether that participant may reply.
 * onCreate has to inject and bind before it attaches the presenter. The conversation is passed in
 * before canReply is read, because the presenter looks the status up by the conversation's id.
 * Tapping the switch asks the presenter to toggle, and the presenter later sets the switch to the
 * stored result through showReplyStatus.
 */
package co.valmera.app.ui.common.chat.conversationinfo;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import javax.inject.Inject;

/**
 * Details of a conversation, opened by a tutor from the chat window with the same
 * "Participant_Parcel" and "Conversation_Parcel" extras: the other participant and the switch that
 * lets them reply.
 */
public class ConversationInfoActivity extends BaseActivity implements ConversationInfoView {

    @Inject
    ConversationInfoPresenter<ConversationInfoView> presenter;

    @BindView(R.id.imageViewProfile)
    CircularImageView imageViewProfile;

    @BindView(R.id.textViewName)
    TextView textViewName;

    @BindView(R.id.switchReplies)
    SwitchCompat switchReplies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_info);
        getActivityComponent().inject(this);
        // Binding before any view is touched, since showReplyStatus below writes to switchReplies.
        setUnBinder(ButterKnife.bind(this));
        presenter.attachView(this);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both extras are required: the participant is dereferenced right away, and canReply needs
        // the conversation.
        DbParticipant participant = getIntent().getParcelableExtra("Participant_Parcel");
        presenter.setConversation(getIntent().getParcelableExtra("Conversation_Parcel"));
        ImageLoaderUtils.loadCircularImage(imageViewProfile, participant.getImageUrl(), participant.getName());
        textViewName.setText(participant.getName());
        showReplyStatus(presenter.canReply());
    }

    @Override
    public void showReplyStatus(boolean canReply) {
        // The switch has already changed its own state on tap; this call brings it back in line
        // with the stored status.
        switchReplies.setChecked(canReply);
    }

    @OnClick(R.id.switchReplies)
    public void onRepliesClicked() {
        presenter.toggleReplies();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Detaching first makes the presenter drop late responses instead of calling a destroyed
        // view.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
