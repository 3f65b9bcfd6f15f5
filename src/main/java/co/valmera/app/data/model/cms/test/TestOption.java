/*
 * Holds one answer choice parsed by Gson; a TestQuestion's answer and its correctOptionId both
 * refer to this id.
 */
package co.valmera.app.data.model.cms.test;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of a question.
 */
public class TestOption {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("text")
    private String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
