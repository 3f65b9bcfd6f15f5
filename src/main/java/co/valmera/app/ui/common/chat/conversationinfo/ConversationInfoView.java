package co.valmera.app.ui.common.chat.conversationinfo;

import co.valmera.app.ui.base.MvpView;

/**
 * The conversation's details screen as its presenter drives it.
 */
public interface ConversationInfoView extends MvpView {
    /**
     * Shows whether the other side may reply in this conversation.
     */
    void showReplyStatus(boolean canReply);
}
