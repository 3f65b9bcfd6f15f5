/*
 * View contract that adds showChapters, which receives the loaded chapter list.
 */
package co.valmera.app.ui.tutor.createtest.selectchapter;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface SelectChapterView extends MvpView {
    void showChapters(ArrayList<NameId> chapters);
}
