/*
 * Wraps sign-up data from the JSON "data" object in the common response type. The inner SignUps
 * holds the SignUpsStudentModel entries from "users" and a number from "count".
 */
package co.valmera.app.data.model.signups;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SignUpsModel extends BaseResponseModel {
    @Expose
    @SerializedName(value = "data")
    private SignUps signUps;

    public SignUps getSignUps() {
        return signUps;
    }

    public void setSignUps(SignUps signUps) {
        this.signUps = signUps;
    }

    public class SignUps {
        @Expose
        @SerializedName(value = "users")
        private ArrayList<SignUpsStudentModel> usersList;

        /**
         * The count is read as sent and is not computed from usersList, so it can differ from the
         * list's size.
         */
        @Expose
        @SerializedName(value = "count")
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<SignUpsStudentModel> getUsersList() {
            return usersList;
        }

        public void setUsersList(ArrayList<SignUpsStudentModel> usersList) {
            this.usersList = usersList;
        }
    }
}
