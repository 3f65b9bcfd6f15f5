/*
 * Callbacks the add-resource presenter uses to show the fetched video, the tag list, a no-video
 * message and success, and to reach the activity for string resources.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.addresource;

import android.support.v7.app.AppCompatActivity;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.resources.YoutubeItem;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface AddResourceView extends MvpView {

    void showYoutubeItem(YoutubeItem youtubeItem);

    void showTags(ArrayList<NameId> tagList);

    void showNoVideoFound();

    void onResourceAdded();

    AppCompatActivity getBaseActivity();

}
