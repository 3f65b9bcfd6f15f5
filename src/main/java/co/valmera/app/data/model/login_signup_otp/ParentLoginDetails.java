/*
 * Sign-in details for the parent role: the common session data plus a parent id and the list of
 * children. Both static parsers in UserLoginDetails fill them.
 */
package co.valmera.app.data.model.login_signup_otp;

import co.valmera.app.data.model.base.StudentBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ParentLoginDetails extends UserLoginDetails {
    @SerializedName("children")
    @Expose
    private ArrayList<StudentBaseModel> children;

    /**
     * The parsers set this to -1 when the JSON value is null.
     */
    @SerializedName("parentId")
    @Expose
    private int parentId;

    public static final String CHILDREN_KEY = "children";
    public static final String PARENT_ID_KEY = "parentId";

    public ArrayList<StudentBaseModel> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<StudentBaseModel> children) {
        this.children = children;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
