/*
 * Shows a chapter chooser for one test. The arguments Bundle carries the test, an optional chapter
 * list and an earlier selection. setUp works on a clone of the test and embeds a single-item
 * selector child fragment. When the selector reports it is ready, the list comes either from the
 * arguments or from the presenter, which answers through showChapters. On Done, the chosen item is
 * written into the test copy and both are passed to the host. The required order is onAttach
 * (listener), then onCreateView, which binds views, injects the presenter and attaches the view
 * before setUp runs.
 */
package co.valmera.app.ui.tutor.createtest.selectchapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.callbacks.SimpleListener;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemFragment;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Lets the user pick the chapter of a test and reports the choice to the host activity.
 */

public class SelectChapterFragment extends BaseFragment implements SelectChapterView {

    public static final String TAG = SelectChapterFragment.class.getSimpleName();
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Host activity, set in onAttach and cleared again in onDetach and onDestroy.
     */
    private OnFragmentInteractionListener listener;
    /**
     * Working copy of the test; the Done handler sets its chapter id and name and hands it to the
     * host.
     */
    private TestBaseModel testModel;
    private SelectSingleItemFragment chapterSelector;
    /**
     * Earlier choice from the arguments, replaced by the selector's item on Done and reapplied
     * each time the list is refreshed.
     */
    private Selectable selectedChapter;
    /**
     * Stays null when no list was passed in, and that null is what makes the ready callback fetch
     * from the presenter.
     */
    private ArrayList<NameId> chapters;

    @Inject
    public SelectChapterPresenter<SelectChapterView> presenter;

    /**
     * The keys written here are the ones setUp reads back; passing null chapters leads to a
     * network fetch once the selector is ready.
     */
    public static SelectChapterFragment newInstance(TestBaseModel testModel, ArrayList<NameId> chapters,
                                              Selectable selectedChapter) {
        SelectChapterFragment fragment = new SelectChapterFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("param_test", testModel);
        bundle.putParcelableArrayList("param_chapters_list", chapters);
        bundle.putParcelable("param_selected_chapter", selectedChapter);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so a host without the callbacks is caught before any selection can
        // be reported.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        } else {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_chapter_test, container, false);
        setupView(view);
        return view;
    }

    private void setupView(View view) {
        // Binding, injection and attachView must all precede setUp, because its ready callback may
        // call presenter.fetchChapters, which immediately uses getMvpView().showLoading().
        setUnbinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);
        final ViewGroup vg = (ViewGroup) view;
        setUp(vg);
    }

    @Override
    protected void setUp(View view) {
        // Edits go to the result of clone() rather than the object held in the arguments; if
        // cloning throws, the exception is only printed and testModel keeps its previous value.
        TestBaseModel testModel1 = getArguments().getParcelable("param_test");
        try {
            testModel = (TestBaseModel) testModel1.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        chapters = getArguments().getParcelableArrayList("param_chapters_list");
        selectedChapter = getArguments().getParcelable("param_selected_chapter");

        // The selector must exist before its ready callback can be registered on the next
        // statement.
        setupChapterSelector();
        // Chapters are fetched only when none were passed in.
        chapterSelector.setReadyCallback(() -> {
            if (chapters == null) {
                presenter.fetchChapters(testModel.getSubjectId());
            } else {
                updateChapterList();
            }
        });
    }

    private void setupChapterSelector() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Starts empty; the real items arrive later through replaceItems in updateChapterList.
        chapterSelector = SelectSingleItemFragment.newInstance(new ArrayList<>(), false, true);
        chapterSelector.setDoneCallback(new SimpleListener() {
            @Override
            public void onEvent() {
                // Pressing Done with nothing chosen only shows a message and changes no state.
                if (chapterSelector.getSelectedItem() == null) {
                    showInfo("Select Chapter !!");
                } else {
                    selectedChapter = chapterSelector.getSelectedItem();
                    // The item id is a string parsed to int, so "12" becomes chapter id 12, while
                    // a non-numeric id throws NumberFormatException.
                    testModel.setChapterId(Integer.parseInt(selectedChapter.getItemId()));
                    testModel.setChapterName(selectedChapter.getItemName());
                    // The host gets the selection first, then the updated test copy.
                    listener.onChapterSelected(selectedChapter);
                    listener.onTestModelUpdated(testModel);
                }
            }
        });
        // Placed in frame_layout and pushed on the child back stack under the selector's own tag.
        transaction.add(R.id.frame_layout, chapterSelector, SelectSingleItemFragment.TAG).addToBackStack(SelectSingleItemFragment.TAG);
        transaction.commit();
    }

    @Override
    public void showChapters(ArrayList<NameId> chapters) {
        this.chapters = chapters;
        // The host also receives the fetched list through onChaptersLoaded before the selector
        // shows it.
        listener.onChaptersLoaded(this.chapters);
        updateChapterList();
    }

    private void updateChapterList() {
        chapterSelector.replaceItems(chapters);
        // Replacing the items would otherwise lose the earlier choice, so it is selected again
        // afterwards.
        if (selectedChapter != null) {
            chapterSelector.selectItem(selectedChapter);
        }
    }

    @Override
    public void showLoading() {
        // Shows both the inline bar and a progress dialog; hideLoading reverses both.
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
        // presenter is still null if the fragment is destroyed before onCreateView ran the
        // injection.
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        super.onDestroy();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called on Done with the item the user picked.
         */
        void onChapterSelected(Selectable chapter);
        void onTestModelUpdated(TestBaseModel testModel);
        /**
         * Called only after a fetch, not when the list came from the arguments.
         */
        void onChaptersLoaded(ArrayList<NameId> chapters);
    }
}
