package co.valmera.app.data.model.payments;

/**
 * A row of fee history. Each side names the row after the other party: a tutor sees the student,
 * a student the batch owner.
 */
public abstract class FeeHistoryItem {

    public abstract String getMainName();
}
