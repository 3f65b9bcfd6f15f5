/*
 * Shows a title-less dialog that lists the students passed in its arguments, always ending with a
 * link-student row, and forwards taps to the listeners the caller supplied. setListeners must be
 * called before the view is created, because onViewCreated hands the listeners to the adapter only
 * once and later calls reach no adapter. onCreateView binds the RecyclerView, onViewCreated builds
 * the adapter, and onStart widens the window.
 */
package co.valmera.app.ui.common.drawer;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.common.utils.callbacks.SimpleListener;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsAdapter;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class DrawerChildrenFragment extends DialogFragment {

    public static final String TAG = DrawerChildrenFragment.class.getSimpleName();

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private Unbinder unbinder;
    private DrawerChildrenAdapter adapter;
    private StudentsAdapter.ItemClickListener studentClickListener;
    private SimpleListener linkStudentClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_select_child, container);
        // Window features must be requested before the dialog's content is set, and that has not
        // happened yet while onCreateView runs.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = this.getArguments();
        // The caller must supply the student list under this key; the adapter receives this same
        // list reference.
        ArrayList<StudentBaseModel> students = args.getParcelableArrayList("param_list");

        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DrawerChildrenAdapter(getActivity(), students, true);
        // Listeners reach the adapter only when both are set; if either one is missing, neither
        // row kind reacts to taps.
        if (studentClickListener != null && linkStudentClickListener != null)
            adapter.setListeners(studentClickListener, linkStudentClickListener);
        rv_list.setAdapter(adapter);
    }

    public void setListeners(StudentsAdapter.ItemClickListener studentClickListener, SimpleListener linkStudentClickListener) {
        this.studentClickListener = studentClickListener;
        this.linkStudentClickListener = linkStudentClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // This runs in onStart, once the window exists, so the dialog spans the full screen
            // width while its height follows the list.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onDestroy() {
        if (unbinder != null)
            unbinder.unbind();

        super.onDestroy();
    }
}
