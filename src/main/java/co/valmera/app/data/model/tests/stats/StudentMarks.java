/*
 * Extends a student record with one test result: scored marks, grade, duration and a solution URL.
 * Gson reads it from JSON, it travels between Android components as a Parcelable, and the nested
 * comparators sort it. The copy constructor turns a plain StudentBaseModel into a result row.
 * Parcelling writes the StudentBaseModel part first through the superclass and then the four
 * fields here, and the Parcel constructor reads them back in that same order.
 */
package co.valmera.app.data.model.tests.stats;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.StudentBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class StudentMarks extends StudentBaseModel implements Parcelable {
    @Expose
    @SerializedName("scoredMarks")
    private Float marks;
    @Expose
    @SerializedName("grade")
    private String grade;
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("solutionUrl")
    private String solutionUrl;

    public Float getMarks() {
        return marks;
    }

    public void setMarks(Float marks) {
        this.marks = marks;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSolutionUrl() {
        return solutionUrl;
    }

    public void setSolutionUrl(String solutionUrl) {
        this.solutionUrl = solutionUrl;
    }

    /**
     * Copies the ten listed base fields one by one, and any other StudentBaseModel field stays at
     * its default. Marks is set to 0f, not null, so a student built this way sorts as a score of 0
     * instead of with the null entries.
     */
    public StudentMarks(StudentBaseModel studentBaseModel) {
        setId(studentBaseModel.getId());
        setName(studentBaseModel.getName());
        setEmail(studentBaseModel.getEmail());
        setMobile(studentBaseModel.getMobile());
        setImageUrl(studentBaseModel.getImageUrl());
        setDob(studentBaseModel.getDob());
        setType(studentBaseModel.getType());
        setSignedUp(studentBaseModel.getSignedUp());
        setStudentId(studentBaseModel.getStudentId());
        setCourse(studentBaseModel.getCourse());
        setMarks(0f);
        setGrade(null);
        setDuration(null);
        setSolutionUrl(null);
    }


    protected StudentMarks(Parcel in) {
        // The superclass fields were written first, so they must be read first for the following
        // reads to line up.
        super(in);
        // writeValue wrote either null or a tagged Float, so a null marks value survives the round
        // trip. A plain readFloat could not represent null.
        marks = (Float) in.readValue(Float.class.getClassLoader());
        grade = in.readString();
        duration = in.readString();
        solutionUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must be written before this class's fields, matching the read order
        // in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeValue(marks);
        dest.writeString(grade);
        dest.writeString(duration);
        dest.writeString(solutionUrl);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<StudentMarks> CREATOR = new Parcelable.Creator<StudentMarks>() {
        @Override
        public StudentMarks createFromParcel(Parcel in) {
            return new StudentMarks(in);
        }

        @Override
        public StudentMarks[] newArray(int size) {
            return new StudentMarks[size];
        }
    };

    /**
     * Both names must be non-null. Case is ignored, so "amy" and "Amy" compare equal and keep
     * their input order under a stable sort such as Collections.sort.
     */
    public static class NameAscComparator implements Comparator<StudentMarks> {
        @Override
        public int compare(StudentMarks a, StudentMarks b) {
            return a.getName().compareToIgnoreCase(b.getName());
        }
    }

    /**
     * The arguments are swapped relative to NameAscComparator, which gives case-insensitive Z-to-A
     * order.
     */
    public static class NameDescComparator implements Comparator<StudentMarks> {
        @Override
        public int compare(StudentMarks a, StudentMarks b) {
            return b.getName().compareToIgnoreCase(a.getName());
        }
    }

    /**
     * Null marks sort before any number, and two nulls compare as equal. Otherwise Float.compareTo
     * decides. For example, marks [3, null, 7] sort to [null, 3, 7].
     */
    public static class ScoreAscComparator implements Comparator<StudentMarks> {
        @Override
        public int compare(StudentMarks a, StudentMarks b) {
            return a.getMarks() == null ? (b.getMarks() == null ? 0 : -1) : b.getMarks() == null ? 1 : a.getMarks().compareTo(b.getMarks());
        }
    }

    /**
     * Swapping a and b reverses both the numeric order and the null handling, so null marks sort
     * last. For example, [3, null, 7] sorts to [7, 3, null].
     */
    public static class ScoreDescComparator implements Comparator<StudentMarks> {
        @Override
        public int compare(StudentMarks a, StudentMarks b) {
            return b.getMarks() == null ? (a.getMarks() == null ? 0 : -1) : a.getMarks() == null ? 1 : b.getMarks().compareTo(a.getMarks());
        }
    }
}
