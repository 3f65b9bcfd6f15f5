/*
 * Holds a batch's results for one test: attendance counts, average time, maximum and average
 * marks, an average grade, a grade distribution and per-student marks. Gson fills it from JSON,
 * and as a Parcelable it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order: two ints, a string, two doubles, a
 * string, the TestGrades value, then a presence byte followed by the student list. If one side
 * changes without the other, every field read after the mismatch is corrupted.
 */
package co.valmera.app.data.model.tests.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BatchStats implements Parcelable {
    @Expose
    @SerializedName("appearedStudents")
    private int appearedStudents;
    @Expose
    @SerializedName("totalStudents")
    private int totalStudents;
    @Expose
    @SerializedName("avgTimeTaken")
    private String avgTimeTaken;
    @Expose
    @SerializedName("maxMarks")
    private double maxMarks;
    @Expose
    @SerializedName("avgMarks")
    private double avgMarks;
    @Expose
    @SerializedName("avgGrade")
    private String avgGrade;
    @Expose
    @SerializedName("grades")
    private TestGrades grades;
    @Expose
    @SerializedName("students")
    private ArrayList<StudentMarks> students;


    public int getAppearedStudents() {
        return appearedStudents;
    }

    public void setAppearedStudents(int appearedStudents) {
        this.appearedStudents = appearedStudents;
    }

    public int getTotalStudents() {
        return totalStudents;
    }

    public void setTotalStudents(int totalStudents) {
        this.totalStudents = totalStudents;
    }

    public String getAvgTimeTaken() {
        return avgTimeTaken;
    }

    public void setAvgTimeTaken(String avgTimeTaken) {
        this.avgTimeTaken = avgTimeTaken;
    }

    public double getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(double maxMarks) {
        this.maxMarks = maxMarks;
    }

    public double getAvgMarks() {
        return avgMarks;
    }

    public void setAvgMarks(double avgMarks) {
        this.avgMarks = avgMarks;
    }

    public String getAvgGrade() {
        return avgGrade;
    }

    public void setAvgGrade(String avgGrade) {
        this.avgGrade = avgGrade;
    }

    public TestGrades getGrades() {
        return grades;
    }

    public void setGrades(TestGrades grades) {
        this.grades = grades;
    }

    public ArrayList<StudentMarks> getStudents() {
        return students;
    }

    public void setStudents(ArrayList<StudentMarks> students) {
        this.students = students;
    }


    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them. It is
     * reached only through CREATOR.
     */
    protected BatchStats(Parcel in) {
        appearedStudents = in.readInt();
        totalStudents = in.readInt();
        avgTimeTaken = in.readString();
        maxMarks = in.readDouble();
        avgMarks = in.readDouble();
        avgGrade = in.readString();
        // writeValue stores a type marker before the object, so readValue uses this class loader
        // to find TestGrades and its CREATOR. A null grades field is written as null and read back
        // as null.
        grades = (TestGrades) in.readValue(TestGrades.class.getClassLoader());
        // The flag byte separates a null list from an empty one. Null writes only 0x00 and comes
        // back null. An empty list writes 0x01 and an empty list, and comes back as an empty
        // ArrayList.
        if (in.readByte() == 0x01) {
            students = new ArrayList<StudentMarks>();
            // readList fills the new list in place, loading each StudentMarks element with the
            // given class loader.
            in.readList(students, StudentMarks.class.getClassLoader());
        } else {
            students = null;
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appearedStudents);
        dest.writeInt(totalStudents);
        dest.writeString(avgTimeTaken);
        dest.writeDouble(maxMarks);
        dest.writeDouble(avgMarks);
        dest.writeString(avgGrade);
        // This mirrors the readValue call in the Parcel constructor, including the null case.
        dest.writeValue(grades);
        // The presence byte must be written before the list so that the reader knows whether a
        // list follows.
        if (students == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(students);
        }
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BatchStats> CREATOR = new Parcelable.Creator<BatchStats>() {
        @Override
        public BatchStats createFromParcel(Parcel in) {
            return new BatchStats(in);
        }

        @Override
        public BatchStats[] newArray(int size) {
            return new BatchStats[size];
        }
    };
}
