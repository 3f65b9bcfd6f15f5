/*
 * Unwraps the add-tag response in two steps, getTag().getNameId(), because the tag sits one object
 * below "data"; either step is null when its key is missing.
 */
package co.valmera.app.data.model.freeresources;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.NameId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response to adding a tag: "data.tag" is the new tag with its id and name.
 */
public class NewAddedTagModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private NewTag tag;

    public NewTag getTag() {
        return tag;
    }

    public void setTag(NewTag tag) {
        this.tag = tag;
    }

    /**
     * Inner holder for the "tag" key, which Gson maps onto a NameId.
     */
    public class NewTag {
        @Expose
        @SerializedName("tag")
        private NameId nameId;

        public NameId getNameId() {
            return nameId;
        }

        public void setNameId(NameId nameId) {
            this.nameId = nameId;
        }
    }
}
