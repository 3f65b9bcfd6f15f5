package co.valmera.app.data.model.payments;

import co.valmera.app.data.model.base.BaseResponseModel;

/**
 * Response to sending a fee reminder; callers only need it to arrive.
 */
public class SendReminderModel extends BaseResponseModel {
}
