/*
 * Lists the students of one batch and lets the user tick any of them; the presenter fetches them
 * by the batch code in the arguments. newInstance stores the code, setUp builds the list and
 * starts the load, and showStudents fills the adapter. The Done button collects the ticked
 * students and passes them to the host through OnStudentsSelectedListener. onAttach refuses a host
 * without that interface, so the listener is in place before any click.
 */
package co.valmera.app.ui.tutor.createbatch.selectstudents;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Last step of duplicating a batch: the students of the source batch, to pick those who join the
 * copy. The host must implement OnStudentsSelectedListener.
 */
public class SelectStudentsFragment extends BaseFragment implements SelectStudentsView {

    public static final String TAG = SelectStudentsFragment.class.getSimpleName();

    @Inject
    SelectStudentsPresenter<SelectStudentsView> presenter;

    private SelectMultiItemAdapter adapter;
    private ProgressBar progressBar;
    /**
     * Set in onAttach and cleared in onDestroy.
     */
    private OnStudentsSelectedListener listener;

    public static SelectStudentsFragment newInstance(String batchCode) {
        Bundle args = new Bundle();
        args.putString("param_batch_code", batchCode);
        SelectStudentsFragment fragment = new SelectStudentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_students, container, false);
        getActivityComponent().inject(this);
        // The presenter is attached here and detached in onDestroy.
        presenter.attachView(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        RecyclerView recyclerView = view.findViewById(R.id.rv_students);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; showStudents replaces the items when the load finishes.
        adapter = new SelectMultiItemAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.b_done).setOnClickListener(v -> onDoneClicked());
        presenter.loadStudents(getArguments().getString("param_batch_code"));
    }

    @Override
    public void showStudents(ArrayList<StudentBaseModel> students) {
        adapter.setItems(students);
    }

    private void onDoneClicked() {
        // Example: five students with two ticked give a list of two. With none ticked, an empty
        // list is still passed on.
        ArrayList<StudentBaseModel> selected = new ArrayList<>();
        for (Selectable item : adapter.getAllItems()) {
            if (item.isSelected()) {
                // The cast holds because showStudents is the only place items enter the adapter,
                // and it passes StudentBaseModel objects.
                selected.add((StudentBaseModel) item);
            }
        }
        listener.onStudentsSelected(selected);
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
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnStudentsSelectedListener) {
            listener = (OnStudentsSelectedListener) context;
        } else {
            // Fails as soon as it attaches, not on the first Done click.
            throw new RuntimeException(context.toString() + " must implement OnStudentsSelectedListener");
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        super.onDestroy();
    }

    public interface OnStudentsSelectedListener {
        void onStudentsSelected(ArrayList<StudentBaseModel> students);
    }
}
