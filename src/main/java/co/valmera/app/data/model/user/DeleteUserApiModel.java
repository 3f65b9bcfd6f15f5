/*
 * Reads a delete-users response: its "data" object becomes a DeleteUsersData holding a count and a
 * list of DeleteUserModel entries, beside fields inherited from BaseResponseModel.
 */
package co.valmera.app.data.model.user;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeleteUserApiModel extends BaseResponseModel {

    @Expose
    @SerializedName(value = "data")
    private DeleteUsersData deleteUsersData;

    public DeleteUsersData getDeleteUsersData() {
        return deleteUsersData;
    }

    public void setDeleteUsersData(DeleteUsersData deleteUsersData) {
        this.deleteUsersData = deleteUsersData;
    }

    /**
     * Non-static inner class, so an instance built in code needs an enclosing object, as in
     * outer.new DeleteUsersData().
     */
    public class DeleteUsersData {

        /**
         * The count is read as sent, not derived from the users list, so the two can differ; a
         * missing key gives 0 while a missing list gives null.
         */
        @Expose
        @SerializedName("count")
        private int count;

        @Expose
        @SerializedName("users")
        private ArrayList<DeleteUserModel> users;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<DeleteUserModel> getUsers() {
            return users;
        }

        public void setUsers(ArrayList<DeleteUserModel> users) {
            this.users = users;
        }
    }
}
