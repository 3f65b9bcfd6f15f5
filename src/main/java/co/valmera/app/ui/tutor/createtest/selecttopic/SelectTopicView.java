package co.valmera.app.ui.tutor.createtest.selecttopic;

import co.valmera.app.data.model.tests.Topic;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface SelectTopicView extends MvpView {
    /**
     * Tutor-defined topics come first, then other topics; the fragment shows them in the YOUR
     * TOPICS and ALL TOPICS tabs.
     */
    void showTopics(ArrayList<Topic> tutorDefinedTopics, ArrayList<Topic> otherTopics);
}
