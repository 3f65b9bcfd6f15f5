/*
 * Wraps free resources from the JSON "data" object in the common response type. FreeResource
 * carries a total count and the ResourceItem entries found under the "list" key.
 */
package co.valmera.app.data.model.resources;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FreeResourceItemModel extends BaseResponseModel {
    @Expose
    @SerializedName(value = "data")
    private FreeResource freeResource;

    public FreeResource getFreeResource() {
        return freeResource;
    }

    public void setFreeResource(FreeResource freeResource) {
        this.freeResource = freeResource;
    }

    public class FreeResource {
        /**
         * totalCount comes from its own JSON key and is not derived from or checked against the
         * size of resourceItems, so the two may differ.
         */
        @Expose
        @SerializedName(value = "totalCount")
        private int totalCount;

        /**
         * Null, not an empty list, when the JSON omits the "list" key.
         */
        @Expose
        @SerializedName(value = "list")
        private ArrayList<ResourceItem> resourceItems;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public ArrayList<ResourceItem> getResourceItems() {
            return resourceItems;
        }

        public void setResourceItems(ArrayList<ResourceItem> resourceItems) {
            this.resourceItems = resourceItems;
        }
    }
}
