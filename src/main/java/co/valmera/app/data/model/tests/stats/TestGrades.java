/*
 * Holds a test's grade distribution as six numbers keyed "A" to "F". Gson reads it, and it is
 * parcelled as six doubles in A-to-F order. Two enums pair each grade with a display label and a
 * hex color string. The static helpers build parallel lists of labels and float values, with index
 * 0 for A through index 5 for F, so position i of one list matches position i of the other.
 */
package co.valmera.app.data.model.tests.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TestGrades implements Parcelable {
    /**
     * The fields are public and also have getters and setters, and both routes read and write the
     * same value.
     */
    @Expose
    @SerializedName("A")
    public double a;
    @Expose
    @SerializedName("B")
    public double b;
    @Expose
    @SerializedName("C")
    public double c;
    @Expose
    @SerializedName("D")
    public double d;
    @Expose
    @SerializedName("E")
    public double e;
    @Expose
    @SerializedName("F")
    public double f;

    /**
     * Each constant's label is returned by getValue. getGradeNames adds the labels in A-to-F
     * order.
     */
    public enum GRADE_NAME {
        A("Grade A"),
        B("Grade B"),
        C("Grade C"),
        D("Grade D"),
        E("Grade E"),
        F("Grade F");

        private String value;

        GRADE_NAME(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Each value is a "#rrggbb" string, a form Android's Color.parseColor accepts.
     */
    public enum COLORS {
        A("#00cb9f"),
        B("#007cff"),
        C("#ffbd00"),
        D("#00796B"),
        E("#ff7816"),
        F("#fc5463");

        private String value;

        COLORS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public double getA() {
        return a;
    }

    public void setA(double a) {
        this.a = a;
    }

    public double getB() {
        return b;
    }

    public void setB(double b) {
        this.b = b;
    }

    public double getC() {
        return c;
    }

    public void setC(double c) {
        this.c = c;
    }

    public double getD() {
        return d;
    }

    public void setD(double d) {
        this.d = d;
    }

    public double getE() {
        return e;
    }

    public void setE(double e) {
        this.e = e;
    }

    public double getF() {
        return f;
    }

    public void setF(double f) {
        this.f = f;
    }

    /**
     * Returns a new list on each call, in the same A-to-F order that getGradeValues uses.
     */
    public static ArrayList<String> getGradeNames() {
        ArrayList<String> gradeNames = new ArrayList<>();
        gradeNames.add(GRADE_NAME.A.getValue());
        gradeNames.add(GRADE_NAME.B.getValue());
        gradeNames.add(GRADE_NAME.C.getValue());
        gradeNames.add(GRADE_NAME.D.getValue());
        gradeNames.add(GRADE_NAME.E.getValue());
        gradeNames.add(GRADE_NAME.F.getValue());
        return gradeNames;
    }

    /**
     * testGrades must be non-null because its getters are called directly. Each double is narrowed
     * to float, so values that need more than float precision are rounded.
     */
    public static ArrayList<Float> getGradeValues(TestGrades testGrades) {
        ArrayList<Float> gradeValues = new ArrayList<>();
        gradeValues.add((float) testGrades.getA());
        gradeValues.add((float) testGrades.getB());
        gradeValues.add((float) testGrades.getC());
        gradeValues.add((float) testGrades.getD());
        gradeValues.add((float) testGrades.getE());
        gradeValues.add((float) testGrades.getF());
        return gradeValues;
    }

    /**
     * Reads the six doubles in the same A-to-F order that writeToParcel writes them. Reordering
     * either side would shift grades between letters.
     */
    protected TestGrades(Parcel in) {
        a = in.readDouble();
        b = in.readDouble();
        c = in.readDouble();
        d = in.readDouble();
        e = in.readDouble();
        f = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(a);
        dest.writeDouble(b);
        dest.writeDouble(c);
        dest.writeDouble(d);
        dest.writeDouble(e);
        dest.writeDouble(f);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TestGrades> CREATOR = new Parcelable.Creator<TestGrades>() {
        @Override
        public TestGrades createFromParcel(Parcel in) {
            return new TestGrades(in);
        }

        @Override
        public TestGrades[] newArray(int size) {
            return new TestGrades[size];
        }
    };
}
