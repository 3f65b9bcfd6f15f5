/*
 * Hosts the day picker and the event list for the timetable screen, and acts as the view that the
 * presenter reports to. setUp builds a horizontal date strip and the event list, and loadData asks
 * the presenter for the starting day. The presenter answers through showTimetableEvents,
 * showTestLink and onEventDeleted. A date tap reloads the chosen day, while a deletion or a
 * successful return from the create or edit screen reloads the day selected in the strip. The host
 * activity must implement OnTimetableFragmentListener, and search text reaches the adapter's
 * filter through BaseHomeActivity once applySearchFilter has run.
 */
package co.valmera.app.ui.tutor.home.timetable.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.timetable.TimetableEvent;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.common.utils.adapter.VerticalDateListAdapter;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.custom.ScrollCenterLayoutManager;
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class TimeTableFragment extends BaseFragment implements TimetableListView {

    public static final String TAG = TimeTableFragment.class.getSimpleName();

    /**
     * This field is filled by injection inside bindViews, just before attachView is called on it.
     */
    @Inject
    TimeTablePresenter<TimetableListView> presenter;

    @BindView(R.id.rv_date_select)
    RecyclerView rv_date_select;

    @BindView(R.id.rv_timetable)
    RecyclerView rv_timetable;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.ll_no_timetable_items)
    LinearLayout ll_no_timetable_items;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * The day list comes from CommonUtils.getDateList, and index 30 is the starting selection.
     */
    private ArrayList<VerticalDayModelSelected> dates;
    private VerticalDateListAdapter dateAdapter;
    private TimeTableAdapter timetableAdapter;
    private OnTimetableFragmentListener listener;

    public static TimeTableFragment newInstance() {
        Bundle args = new Bundle();
        TimeTableFragment fragment = new TimeTableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked at attach time, because every later date tap calls openFaqs on it.
        if (context instanceof OnTimetableFragmentListener)
            this.listener = (OnTimetableFragmentListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onDestroy() {
        // detachView is called here so the presenter is not left attached to a destroyed fragment.
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timetable, container, false);
        bindViews(view);
        return view;
    }

    /**
     * The order matters: views are bound first, then injection supplies the presenter, and only
     * then can attachView run on it.
     */
    private void bindViews(View view) {
        setUnbinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void setUp(View view) {
        // The heading and the first load both use index 30, which setupDateList also selects and
        // scrolls to, so these three places must stay in step.
        dates = CommonUtils.getDateList();
        tv_date.setText(presenter.formatHeadingDate(dates.get(30).getDate()));

        setupDateList();
        setupTimetableList();
    }

    @Override
    public void loadData() {
        // This loads the starting day and then marks the data as loaded.
        presenter.loadEvents(dates.get(30).getDate());
        setDataLoaded(true);
    }

    private void setupDateList() {
        rv_date_select.setHasFixedSize(true);
        rv_date_select.setLayoutManager(new ScrollCenterLayoutManager
                (getActivity(), LinearLayoutManager.HORIZONTAL, false));
        dateAdapter = new VerticalDateListAdapter(getActivity(), dates);
        dateAdapter.setSelectedPosition(30);
        // A tap on a date updates the header and hands that date to loadEvents.
        dateAdapter.setOnDateClickListener(position -> {
            // Each date tap also calls the host's openFaqs before the heading and the list change.
            listener.openFaqs();
            tv_date.setText(presenter.formatHeadingDate(dates.get(position).getDate()));
            rv_date_select.smoothScrollToPosition(position);
            presenter.loadEvents(dates.get(position).getDate());
        });
        rv_date_select.setAdapter(dateAdapter);
        rv_date_select.scrollToPosition(30);
    }

    private void setupTimetableList() {
        rv_timetable.setHasFixedSize(true);
        rv_timetable.setLayoutManager(new LinearLayoutManager
                (getActivity(), LinearLayoutManager.VERTICAL, false));
        // The list starts empty and the first showTimetableEvents fills it. The adapter shares
        // this presenter so that rows can ask it about dates and the user's role.
        timetableAdapter = new TimeTableAdapter(getActivity(), presenter, new ArrayList<>());
        timetableAdapter.setListener(new TimeTableAdapter.OnTimetableEventListener() {
            @Override
            public void onEventClick(TimetableEvent event) {
                // Only students start a test, and only for online Test events. The adapter already
                // limits row taps to Test events.
                if (presenter.isStudent()) {
                    if (event.getType() == TimetableEvent.EVENT_TYPE.Test) {
                        if (event.getTestType() == AppConstants.TestType.Online) {
                            TestBaseModel testModel = new TestBaseModel();
                            testModel.setBatchTestId(event.getId());
                            testModel.setTestName(event.getName());
                            presenter.startOnlineTest(testModel);
                        }
                    }
                }
            }

            @Override
            public void onEditClick(TimetableEvent event) {
                // Edit opens only for tutors. For anyone else the callback does nothing.
                if (presenter.isTutor())
                    openEditEvent(event);
            }

            @Override
            public void onDeleteClick(TimetableEvent event) {
                // Deletion always goes through the confirmation dialog first.
                confirmDeleteEvent(event);
            }
        });
        rv_timetable.setAdapter(timetableAdapter);
    }

    @Override
    public void showTimetableEvents(ArrayList<TimetableEvent> events, String date) {
        timetableAdapter.updateEvents(date, events);

        // The item count is read after the update, so the empty message matches what the adapter
        // now shows. For example, 0 events makes ll_no_timetable_items visible.
        if (timetableAdapter.getItemCount() < 1)
            ll_no_timetable_items.setVisibility(View.VISIBLE);
        else
            ll_no_timetable_items.setVisibility(View.GONE);
    }

    @Override
    public void onEventDeleted() {
        showMessage("Event delete success");
        // This reloads the day selected in the strip, not the date stored in the adapter.
        presenter.loadEvents(dates.get(dateAdapter.getSelectedPosition()).getDate());
    }

    @OnClick(R.id.tv_date)
    public void onDateTextClicked() {
        rv_date_select.smoothScrollToPosition(dateAdapter.getSelectedPosition());
    }

    /**
     * Registers a callback with the host activity, and only text for the timeline page type
     * reaches the filter. The callback reads timetableAdapter when it fires, so setUp must have
     * run by then.
     */
    public void applySearchFilter() {
        ((BaseHomeActivity) getActivity()).setFilterListener((type, text) -> {
            if (type.equals(getString(R.string.view_pager_home_timeline)))
                timetableAdapter.getFilter().filter(text);
        });
    }

    /**
     * An empty query matches through containsIgnoreCase against the full list kept by the filter.
     */
    public void clearSearchFilter() {
        // The adapter exists only after setUp, so this may be called before the list is set
        // up.
        if (timetableAdapter != null)
            timetableAdapter.getFilter().filter("");
    }

    /**
     * Create and edit share request code 9132, so onActivityResult reloads after either one.
     */
    public void openCreateEvent() {
        startActivityForResult
                (new Intent(getActivity(), CreateEventActivity.class)
                        .putExtra("PARAM_IS_UPDATING", false), 9132);
    }

    /**
     * The date comes from the adapter, which is the day last passed to updateEvents. detail1 is
     * sent as the batch name.
     */
    private void openEditEvent(TimetableEvent event) {
        startActivityForResult(new Intent(getActivity(), CreateEventActivity.class)
                .putExtra("PARAM_IS_UPDATING", true)
                .putExtra("PARAM_EVENT_ID", event.getId())
                .putExtra("PARAM_EVENT_NAME", event.getName())
                .putExtra("PARAM_EVENT_DATE", timetableAdapter.getDate())
                .putExtra("PARAM_EVENT_TIME", event.getTime())
                .putExtra("PARAM_BATCH_NAME", event.getDetail1()), 9132);
    }

    private void confirmDeleteEvent(TimetableEvent event) {
        CommonMessageDialog dialog = CommonMessageDialog.newInstance("Cancel", "Delete",
                "Delete event", "Are you sure you want to delete this event?");
        // Cancel only dismisses the dialog. Delete dismisses it and then asks the presenter to
        // delete the event by id.
        dialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                dialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                dialog.dismiss();
                presenter.deleteEvent(event.getId());
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), CommonMessageDialog.TAG);
    }

    @Override
    public void showTestLink(TestLinkModel.TestLink testLink, TestBaseModel testModel) {
        // There are three routes. PRO_PROFS tests open WebTestActivity for a result, with code
        // 1324. Otherwise, a non-null isNative value other than YES opens the CMS web view, and a
        // null or YES value opens the instructions screen. For example, an isNative of null goes
        // to InstructionsActivity.
        if (testLink.getOnlineTestType() == AppConstants.OnlineTestType.PRO_PROFS.getValue()) {
            startActivityForResult(new Intent(getActivity(), WebTestActivity.class)
                    .putExtra("PARAM_TEST", testModel)
                    .putExtra("PARAM_URL", testLink.getUrl()), 1324);
        } else {
            if (testLink.getIsNative() != null && testLink.getIsNative() != AppConstants.YesNo.YES.getValue()) {
                startActivity(new Intent(getActivity(), CMSWebviewActivity.class)
                        .putExtra("PARAM_CMS_URL", testLink.getUrl()));
            } else {
                startActivity(new Intent(getActivity(), InstructionsActivity.class)
                        .putExtra("PARAM_TEST_ID", testLink.getTestId())
                        .putExtra("PARAM_CMS_ACT", testLink.getCmsAccessToken()));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful returns from create or edit trigger a reload. Code 1324 from the web
        // test gets no handling here.
        if (requestCode == 9132 && resultCode == Activity.RESULT_OK) {
            presenter.loadEvents(dates.get(dateAdapter.getSelectedPosition()).getDate());
        }
    }

    /**
     * This host callback is required by onAttach and is called on every date tap.
     */
    public interface OnTimetableFragmentListener {
        void openFaqs();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }
}
