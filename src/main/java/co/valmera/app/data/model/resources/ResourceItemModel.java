package co.valmera.app.data.model.resources;

/**
 * A page of batch resources. It has the shape of FreeResourceItemModel ("data" holding
 * "totalCount" and "list"), read here through getResourceData.
 */
public class ResourceItemModel extends FreeResourceItemModel {

    public FreeResource getResourceData() {
        return getFreeResource();
    }
}
