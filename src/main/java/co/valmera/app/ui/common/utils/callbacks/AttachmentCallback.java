package co.valmera.app.ui.common.utils.callbacks;

import co.valmera.app.data.model.notices.history.Attachment;

/**
 * Result of an attachment upload: the uploaded attachment, or the failure (which may be null).
 */
public interface AttachmentCallback {
    void onAttachment(Attachment attachment);

    void onFailure(Exception e);
}
