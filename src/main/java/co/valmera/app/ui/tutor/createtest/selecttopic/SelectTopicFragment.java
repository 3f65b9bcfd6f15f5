/*
 * Lets a tutor pick one topic for a test from two tabs, all topics and the tutor's own, then
 * reports the choice to the hosting activity. Arguments from newInstance are read in setUp, which
 * builds the two-page pager; once both child list fragments report ready, setupSelection links
 * them so a pick in one clears the other. It then either fills them from the given lists or asks
 * the presenter to fetch, with the results arriving through showTopics. Done, or an OK result from
 * the preview screen, copies the chosen topic into the test model and sends topic, tab label and
 * test to the listener.
 */
package co.valmera.app.ui.tutor.createtest.selecttopic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.Topic;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.adapter.TabPagerAdapter;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemAdapter;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemFragment;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectTopicFragment extends BaseFragment implements SelectSingleItemAdapter.OnPreviewListener, SelectTopicView {
    public static final String TAG = SelectTopicFragment.class.getSimpleName();

    @Inject
    public SelectTopicPresenter<SelectTopicView> presenter;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    /**
     * Holds what clone() returned for the argument test; onDoneClicked writes the chosen topic
     * into this object and passes it to the listener.
     */
    private TestBaseModel testModel;
    private ArrayList<Topic> tutorTopics;
    private ArrayList<Topic> allTopics;
    private Selectable selectedTopic;
    private String selectedTabName;
    /**
     * Tracks which page is showing, so onDoneClicked reads the selection from the matching child
     * fragment.
     */
    private TopicTab currentTab;

    /**
     * Counts ready callbacks from the two child fragments; selection setup waits for the second.
     */
    private int loadCount;
    private TabPagerAdapter pagerAdapter;
    private SelectSingleItemFragment allTopicsFragment;
    private SelectSingleItemFragment tutorTopicsFragment;
    private OnFragmentInteractionListener listener;

    public SelectTopicFragment() {
    }

    /**
     * Topic lists may be null; when both are, setupSelection fetches topics from the presenter
     * instead of using them. selectedTabName is compared against TopicTab labels in
     * applySelection.
     */
    public static SelectTopicFragment newInstance(TestBaseModel test, ArrayList<Topic> tutorTopics,
                                                  ArrayList<Topic> allTopics, Selectable selectedTopic,
                                                  String selectedTabName) {
        SelectTopicFragment fragment = new SelectTopicFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_test", test);
        args.putParcelableArrayList("param_tutor_topics", tutorTopics);
        args.putParcelableArrayList("param_all_topics", allTopics);
        args.putParcelable("param_selected_topic", selectedTopic);
        args.putString("param_selection_containing_fragment", selectedTabName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, since every result of this screen
        // goes through it; any other host makes attach throw.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_topic_test, container, false);
        injectViews(view);
        return view;
    }

    /**
     * Views are bound and the presenter is injected and attached before setUp runs, so the later
     * steps can use view_pager and presenter.
     */
    private void injectViews(View view) {
        setUnbinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setUp((ViewGroup) view);
    }

    @Override
    protected void setUp(View view) {
        // Runs from injectViews after binding, so view_pager and presenter already exist.
        TestBaseModel test = (TestBaseModel) getArguments().getParcelable("param_test");
        try {
            testModel = (TestBaseModel) test.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        tutorTopics = getArguments().getParcelableArrayList("param_tutor_topics");
        allTopics = getArguments().getParcelableArrayList("param_all_topics");
        selectedTopic = (Selectable) getArguments().getParcelable("param_selected_topic");
        selectedTabName = getArguments().getString("param_selection_containing_fragment");

        loadCount = 0;
        setupViewPager();
        // selection is set up once both child fragments are ready
        allTopicsFragment.setReadyCallback(() -> {
            loadCount++;
            // The counter only grows, so setupSelection runs exactly once, when the second of the
            // two callbacks fires; any later calls leave it past 2.
            if (loadCount == 2) {
                setupSelection();
            }
        });
        tutorTopicsFragment.setReadyCallback(() -> {
            loadCount++;
            if (loadCount == 2) {
                setupSelection();
            }
        });
    }

    private void setupSelection() {
        // Each tab clears the other's selection when something is picked, so Done never sees stale
        // picks from the tab that is not showing.
        tutorTopicsFragment.setSelectionListener(I -> allTopicsFragment.clearSelection());
        tutorTopicsFragment.setPreviewListener(this);

        allTopicsFragment.setSelectionListener(I -> tutorTopicsFragment.clearSelection());
        allTopicsFragment.setPreviewListener(this);

        // Only when both lists are null is a fetch started; if just one is null, applySelection
        // runs with it.
        if (tutorTopics == null && allTopics == null) {
            presenter.fetchTopics(testModel.getChapterId());
        } else {
            applySelection();
        }
    }

    private void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        pagerAdapter.addTitle(TopicTab.ALL_TOPICS.toString());
        pagerAdapter.addTitle(TopicTab.TUTOR_TOPICS.toString());

        // getFragment is asked first for a fragment already held at this page index; only when it
        // returns null is a new, empty single-select fragment created.
        allTopicsFragment = (SelectSingleItemFragment) TabPagerAdapter
                .getFragment(getChildFragmentManager(), view_pager.getId(),
                        pagerAdapter.indexOfTitle(TopicTab.ALL_TOPICS.toString()));
        if (allTopicsFragment == null) {
            allTopicsFragment = SelectSingleItemFragment
                    .newInstance(new ArrayList<Selectable>(), true, false);
        }
        pagerAdapter.addFragment(allTopicsFragment);

        tutorTopicsFragment = (SelectSingleItemFragment) TabPagerAdapter
                .getFragment(getChildFragmentManager(), view_pager.getId(),
                        pagerAdapter.indexOfTitle(TopicTab.TUTOR_TOPICS.toString()));
        if (tutorTopicsFragment == null) {
            tutorTopicsFragment = SelectSingleItemFragment
                    .newInstance(new ArrayList<Selectable>(), true, false);
        }
        pagerAdapter.addFragment(tutorTopicsFragment);

        view_pager.setAdapter(pagerAdapter);
        // With the limit equal to the page count, both child pages are created up front and kept
        // when off screen, so both ready callbacks can arrive.
        view_pager.setOffscreenPageLimit(pagerAdapter.getCount());
        tab_layout.setupWithViewPager(view_pager);
        // Titles are set after setupWithViewPager so the tabs show counts, e.g. "ALL TOPICS (0)"
        // before any fetch completes.
        pagerAdapter.setTitles(buildTabTitles());

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions match TopicTab.getName(): 0 is all topics, anything else is
                // treated as the tutor tab.
                if (position == TopicTab.ALL_TOPICS.getName()) {
                    currentTab = TopicTab.ALL_TOPICS;
                } else {
                    currentTab = TopicTab.TUTOR_TOPICS;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // onPageSelected fires only on a change, so the starting page is read here to give
        // currentTab a value before any swipe.
        if (view_pager.getCurrentItem() == TopicTab.ALL_TOPICS.getName()) {
            currentTab = TopicTab.ALL_TOPICS;
        } else {
            currentTab = TopicTab.TUTOR_TOPICS;
        }

    }

    private void applySelection() {
        // Both children get the same selected topic; the saved tab label then decides which page
        // to show. With no selected topic the page is left as is.
        allTopicsFragment.replaceItems(allTopics);
        tutorTopicsFragment.replaceItems(tutorTopics);

        if (selectedTopic != null) {
            allTopicsFragment.selectItem(selectedTopic);
            tutorTopicsFragment.selectItem(selectedTopic);
            if (selectedTabName != null) {
                // Any label other than the all-topics one, e.g. "YOUR TOPICS", opens the tutor
                // tab.
                if (selectedTabName.equals(TopicTab.ALL_TOPICS.toString())) {
                    view_pager.setCurrentItem(TopicTab.ALL_TOPICS.getName());
                } else {
                    view_pager.setCurrentItem(TopicTab.TUTOR_TOPICS.getName());
                }
            }
        }
    }

    @Override
    public void showTopics(ArrayList<Topic> tutorTopics, ArrayList<Topic> allTopics) {
        // The fetched lists are handed to the listener as well, then tab counts are rebuilt and
        // the stored selection reapplied.
        this.tutorTopics = tutorTopics;
        this.allTopics = allTopics;
        listener.updateTutorTopics(tutorTopics);
        listener.updateAllTopics(allTopics);
        pagerAdapter.setTitles(buildTabTitles());
        applySelection();
    }

    @OnClick(R.id.b_done)
    public void onDoneClicked() {
        // Only the visible tab's selection is used; with nothing chosen there, a toast is shown
        // and the listener hears nothing.
        if (currentTab == TopicTab.ALL_TOPICS) {
            if (allTopicsFragment.getSelectedItem() == null) {
                showToast("Select Topic !!");
            } else {
                selectedTopic = allTopicsFragment.getSelectedItem();
                selectedTabName = TopicTab.ALL_TOPICS.toString();
                // The item id must parse as an int, or parseInt throws NumberFormatException
                // before any listener call. The selected item is cast to Topic to read its test
                // type.
                testModel.setBatchTestId(Integer.parseInt(selectedTopic.getItemId()));
                testModel.setTestName(selectedTopic.getItemName());
                testModel.setOnlineTestType(((Topic) selectedTopic).getOnlineTestType());
                // The listener gets the topic, then the tab label, then the updated test.
                listener.updateSelectedTopic(selectedTopic);
                listener.updateSelectedTab(selectedTabName);
                listener.updateTest(testModel);
            }
        } else {
            if (tutorTopicsFragment.getSelectedItem() == null) {
                showToast("Select Topic !!");
            } else {
                selectedTopic = tutorTopicsFragment.getSelectedItem();
                selectedTabName = TopicTab.TUTOR_TOPICS.toString();
                testModel.setBatchTestId(Integer.parseInt(selectedTopic.getItemId()));
                testModel.setTestName(selectedTopic.getItemName());
                testModel.setOnlineTestType(((Topic) selectedTopic).getOnlineTestType());
                listener.updateSelectedTopic(selectedTopic);
                listener.updateSelectedTab(selectedTabName);
                listener.updateTest(testModel);
            }
        }
    }

    @Override
    public void showLoading() {
        // Shows both the inline progress bar and the base class's progress dialog; hideLoading
        // undoes both.
        progressBar.setVisibility(View.VISIBLE);
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        hideProgressDialog();
    }

    @Override
    public void onDestroy() {
        // The presenter may not be injected if the view was never created, hence the null check
        // before detaching.
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onPreview(Topic item) {
        // The topic goes to the preview screen under "param_test", with 8324 as the request code
        // matched in onActivityResult.
        startActivityForResult(new Intent(getActivity(), PreviewTestActivity.class).putExtra("param_test", item), 8324);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the preview acts like a Done tap, using whatever is selected on the
        // current tab.
        if (requestCode == 8324 && resultCode == Activity.RESULT_OK) {
            onDoneClicked();
        }
    }

    private ArrayList<String> buildTabTitles() {
        ArrayList<String> titles = new ArrayList<>();

        // Null lists count as zero; e.g. 12 all topics and null tutor topics give "ALL TOPICS
        // (12)" and "YOUR TOPICS (0)".
        int length = allTopics == null ? 0 : allTopics.size();
        int tutorLength = tutorTopics == null ? 0 : tutorTopics.size();
        titles.add(TopicTab.ALL_TOPICS.toString().concat(" (").concat(String.valueOf(length)).concat(")"));
        titles.add(TopicTab.TUTOR_TOPICS.toString().concat(" (").concat(String.valueOf(tutorLength)).concat(")"));
        return titles;
    }

    /**
     * Implemented by the host activity; it receives the fetched lists and the final choice.
     */
    public interface OnFragmentInteractionListener {
        void updateSelectedTopic(Selectable selectedTopic);

        void updateTest(TestBaseModel test);

        void updateTutorTopics(ArrayList<Topic> tutorTopics);

        void updateAllTopics(ArrayList<Topic> allTopics);

        void updateSelectedTab(String selectedTab);
    }

    /**
     * getName gives the pager position, and toString gives the tab label that is also used as the
     * saved tab name.
     */
    public enum TopicTab {
        ALL_TOPICS(0), TUTOR_TOPICS(1);

        private int name;

        TopicTab(int name) {
            this.name = name;
        }

        public int getName() {
            return name;
        }

        @Override
        public String toString() {
            // Position 1 is labelled "YOUR TOPICS"; every other value gets "ALL TOPICS".
            return name == 1 ? "YOUR TOPICS" : "ALL TOPICS";
        }
    }
}
