/*
 * Implements TestTimingsPresenter. The four format methods and getDateInMillis run CommonUtils
 * with patterns read from the attached view's activity resources, so they need an attached view.
 * The two checks compare a Calendar with the moment of the call.
 */
package co.valmera.app.ui.tutor.createtest.testtimings;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.zenith.R;

import java.util.Calendar;

import javax.inject.Inject;

public class TestTimingsPresenterImpl<V extends TestTimingsView> extends BasePresenter<V> implements TestTimingsPresenter<V> {

    @Inject
    public TestTimingsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public String formatDate(Calendar date) {
        // The Calendar's instant is formatted; the pattern resource decides which fields appear,
        // and that is the only difference between formatDate and formatTime.
        return CommonUtils.formatDate(date.getTime(), getMvpView().getBaseActivity().getString(R.string.date_format_month_full));
    }

    @Override
    public String formatTime(Calendar time) {
        return CommonUtils.formatDate(time.getTime(), getMvpView().getBaseActivity().getString(R.string.chat_date_format));
    }

    @Override
    public String formatStartDateTime(Calendar startTime) {
        return CommonUtils.formatDate(startTime.getTime(), getMvpView().getBaseActivity().getString(R.string.date_format_month_year_time));
    }

    @Override
    public String formatEndDateTime(Calendar endTime) {
        // Uses the same pattern as formatStartDateTime, so both give identical text for the same
        // Calendar.
        return CommonUtils.formatDate(endTime.getTime(), getMvpView().getBaseActivity().getString(R.string.date_format_month_year_time));
    }

    @Override
    public long getDateInMillis(String createdDate) {
        // The created date is converted by convertToIst from the Z/GMT pattern into the valmera
        // pattern, then parsed back. This yields epoch milliseconds for the date picker's minimum.
        String newDate = CommonUtils.convertToIst(createdDate, getMvpView().getBaseActivity().getString(R.string.date_format_Z_gmt), getMvpView().getBaseActivity().getString(R.string.valmera_date_format));
        return CommonUtils.parseCalendar(newDate, getMvpView().getBaseActivity().getString(R.string.valmera_date_format)).getTimeInMillis();
    }

    @Override
    public boolean isTimeInPast(Calendar date, int hourOfDay, int minute) {
        Calendar selectedDateTime = Calendar.getInstance();
        selectedDateTime.set(Calendar.YEAR, date.get(Calendar.YEAR));
        selectedDateTime.set(Calendar.MONTH, date.get(Calendar.MONTH));
        selectedDateTime.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH));
        selectedDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        selectedDateTime.set(Calendar.MINUTE, minute);

        Calendar currentDateTime = Calendar.getInstance();
        return selectedDateTime.getTime().before(currentDateTime.getTime());
    }

    @Override
    public boolean isBeforeNow(Calendar date) {
        Calendar currentDateTime = Calendar.getInstance();
        return date.getTime().before(currentDateTime.getTime());
    }

}
