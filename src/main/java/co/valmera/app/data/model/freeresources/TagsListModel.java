/*
 * Gson target for a tags response: "data" wraps a "list" of NameId entries, reached by
 * getTagsList().getList(). Either step is null when its key is missing from the JSON.
 */
package co.valmera.app.data.model.freeresources;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.NameId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TagsListModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private TagsList tagsList;

    public TagsList getTagsList() {
        return tagsList;
    }

    public void setTagsList(TagsList tagsList) {
        this.tagsList = tagsList;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing TagsListModel.
     */
    public class TagsList {
        @Expose
        @SerializedName("list")
        private ArrayList<NameId> list;

        public ArrayList<NameId> getList() {
            return list;
        }

        public void setList(ArrayList<NameId> list) {
            this.list = list;
        }
    }
}
