package co.valmera.app.utils;

import android.content.Context;
import android.widget.Toast;

import co.valmera.app.data.model.base.NameId;

import java.util.ArrayList;

/**
 * Constants shared by the screens and the server. Where a constant carries a value (getValue(),
 * getType()), that value is what the server sends or expects, so it must not change.
 */
public final class AppConstants {

    public static final AttendanceStatus defaultAttendance = AttendanceStatus.PRESENT;

    private AppConstants() {
    }

    /**
     * The batch categories offered when a batch is created. Each call builds a new list, so a
     * caller may add to it. The ids are the server's category ids.
     */
    public static ArrayList<NameId> getCategories() {
        ArrayList<NameId> categories = new ArrayList<>();
        categories.add(new NameId("School", 1));
        categories.add(new NameId("College", 2));
        categories.add(new NameId("Competitive Exams", 3));
        categories.add(new NameId("Languages", 4));
        categories.add(new NameId("Hobbies & Skills", 5));
        return categories;
    }

    // Analytics. Every event goes through AnalyticsUtils: the plain form to the app-wide event
    // log, the form with a Context to CleverTap.

    public static void logEvent(String event) {
        AnalyticsUtils.logEvent(event);
    }

    public static void logEvent(Context context, String event) {
        AnalyticsUtils.logEvent(context, event);
    }

    public static void trackEvent(String event) {
        AnalyticsUtils.logEvent(event);
    }

    public static void trackEvent(Context context, String event) {
        AnalyticsUtils.logEvent(context, event);
    }

    public static void logAnalyticsEvent(Context context, String event) {
        AnalyticsUtils.logEvent(context, event);
    }

    public static void logEventWithContext(Context context, String event) {
        AnalyticsUtils.logEvent(context, event);
    }

    public static void logFunnelEvent(String event) {
        AnalyticsUtils.logEvent(event);
    }

    public static void logMessage(String message) {
        AnalyticsUtils.logEvent(message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public enum YesNo {
        NO(0), YES(1);

        private final int value;

        YesNo(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum UserType {
        STUDENT(1), PARENT(2), TUTOR(3);

        private final int value;

        UserType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The names are shown to the user and, lower-cased, sent as the "testType" of an assigned test.
     */
    public enum TestType {
        Online(1), Offline(2);

        private final int value;

        TestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum OnlineTestType {
        PRO_PROFS(1), CLP_CMS(2);

        private final int value;

        OnlineTestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum TaxType {
        NO_TAX(0, "No Tax"),
        FEES_INCLUDING_TAX(1, "Fees Including Tax"),
        FEES_EXCLUDING_TAX(2, "Fees Excluding Tax");

        private final int value;
        private final String name;

        TaxType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * Null for a value that is no tax type.
         */
        public static TaxType valueOfTax(int value) {
            for (TaxType taxType : values()) {
                if (taxType.value == value) return taxType;
            }
            return null;
        }
    }

    public enum GstType {
        S_C_GST(0, "SGST + CGST"),
        IGST(1, "IGST");

        private final int value;
        private final String name;

        GstType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * Null for a value that is no GST type.
         */
        public static GstType valueOfGST(int value) {
            for (GstType gstType : values()) {
                if (gstType.value == value) return gstType;
            }
            return null;
        }
    }

    /**
     * The "type" of a push message for tutors.
     */
    public enum NotificationType {
        BATCH_REQUEST, FEES_PAID_ONLINE, PREMIUM_EXPIRY_REMIND, NEW_SIGN_UP;

        public String getValue() {
            return name();
        }
    }

    /**
     * The "type" of a push message for every user.
     */
    public enum NotificationType2 {
        BATCH_ANNOUNCEMENT, BATCH_ATTENDANCE, CLASS_FEEDBACK, BATCH_TEST, TEST_MARKS, BATCH_TIMING,
        RESOURCE_ADDED, OFFLINE_PAY, NEW_MESSAGE, NEW_PUSH;

        public String getValue() {
            return name();
        }
    }

    /**
     * Declared in the order of the day numbers, so values()[dayNumber] is that day.
     */
    public enum Day2 {
        SUNDAY("Sunday"), MONDAY("Monday"), TUESDAY("Tuesday"), WEDNESDAY("Wednesday"),
        THURSDAY("Thursday"), FRIDAY("Friday"), SATURDAY("Saturday");

        private final String dayString;

        Day2(String dayString) {
            this.dayString = dayString;
        }

        public String getDayString() {
            return dayString;
        }
    }

    public enum DayNumber {
        SUNDAY(0), MONDAY(1), TUESDAY(2), WEDNESDAY(3), THURSDAY(4), FRIDAY(5), SATURDAY(6);

        private final int dayNumber;

        DayNumber(int dayNumber) {
            this.dayNumber = dayNumber;
        }

        public int getDayNumber() {
            return dayNumber;
        }
    }

    /**
     * The "type" filter of fee transactions and summaries.
     */
    public enum FeeStatus {
        PAID("paid"), UNPAID("unpaid"), UPCOMING("upcoming");

        private final String value;

        FeeStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The fee statuses under the name some screens use.
     */
    public static final class CHALLAN_STATUS {
        public static final FeeStatus UPCOMING = FeeStatus.UPCOMING;

        private CHALLAN_STATUS() {
        }
    }

    /**
     * getValue() is the name, so valueOf(getValue()) gives the trigger back.
     */
    public enum InstalmentTrigger {
        DATE_OF_JOINING("Date of joining"),
        NUMBER_OF_MONTHS_AFTER_DOJ("Months after date of joining"),
        NUMBER_OF_DAYS_AFTER_DOJ("Days after date of joining");

        private final String name;

        InstalmentTrigger(String name) {
            this.name = name;
        }

        public String getValue() {
            return name();
        }

        public String getName() {
            return name;
        }

        /**
         * Null for a value that is no trigger.
         */
        public static InstalmentTrigger valueOfTrigger(String value) {
            for (InstalmentTrigger trigger : values()) {
                if (trigger.getValue().equals(value)) return trigger;
            }
            return null;
        }
    }

    /**
     * The "type" of a batch's student list.
     */
    public enum BatchStatus {
        CURRENT("current"), REQUESTED("requested");

        private final String value;

        BatchStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The batch statuses under the name some screens use.
     */
    public static final class StudentStatus {
        public static final BatchStatus CURRENT = BatchStatus.CURRENT;

        private StudentStatus() {
        }
    }

    /**
     * The "drawerAction" of a drawer option that the server sends.
     */
    public enum DrawerActionType {
        CALL, OPEN_WEBVIEW, EMAIL, YOUTUBE_VIDEO, COUNSELLING;

        public String getValue() {
            return name();
        }
    }

    public enum DrawerOptionType {
        STUDY_MATERIAL, EDIT_PROFILE, PAYMENTS, ENQUIRY, COINS, SIGN_UPS, REFER_EARN, HELP_SUPPORT,
        SETTINGS, FAQS
    }

    public enum PaymentMode {
        CASH("cash", "Cash"),
        CARD("card", "Card"),
        CHEQUE("cheque", "Cheque"),
        DD("dd", "Demand Draft"),
        OTHERS("others", "Others");

        private final String value;
        private final String name;

        PaymentMode(String value, String name) {
            this.value = value;
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * Null for a name that is no payment mode.
         */
        public static PaymentMode valueOfName(String name) {
            for (PaymentMode mode : values()) {
                if (mode.name.equals(name)) return mode;
            }
            return null;
        }
    }

    /**
     * The name is also the "source" stored with an enquiry.
     */
    public enum EnquirySource {
        JUSTDIAL("Justdial"),
        SULEKHA("Sulekha"),
        HOARDINGS("Hoardings"),
        ONLINE_MARKETING("Online Marketing"),
        REFERENCE("Reference"),
        OTHERS("Others");

        private final String name;

        EnquirySource(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The "sort" of the enquiry list. No screen names a type yet, so it has no constants.
     */
    public enum EnquiryType {
        ;

        private final String value;

        EnquiryType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The "sortBy" of folder lists.
     */
    public enum SortOption {
        CREATED_AT("createdAt"), NAME("name");

        private final String value;

        SortOption(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The spinner entries of a fee structure: toString() is the label, getIndex() the position.
     */
    public enum PaymentType {
        FIRST("First Instalment"), LAST("Last Instalment");

        private final String label;

        PaymentType(String label) {
            this.label = label;
        }

        public int getIndex() {
            return ordinal();
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * Who pays the online payment handling fee. toString() is the spinner label, getIndex() the
     * position.
     */
    public enum HandlingFeePayer {
        BY_TUTOR(0, "Tutor"), BY_STUDENT(1, "Student");

        private final int value;
        private final String label;

        HandlingFeePayer(int value, String label) {
            this.value = value;
            this.label = label;
        }

        public int getIndex() {
            return ordinal();
        }

        /**
         * The payer type the server uses.
         */
        public static int findValueByType(HandlingFeePayer payer) {
            return payer.value;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * An instalment's isActive. toString() is the spinner label, getIndex() the position.
     */
    public enum InstalmentStatus {
        ACTIVE(1, "Active"), INACTIVE(0, "Inactive");

        private final int value;
        private final String name;

        InstalmentStatus(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getIndex() {
            return ordinal();
        }

        /**
         * Null for a value that is no status.
         */
        public static InstalmentStatus findStatusByValue(int value) {
            for (InstalmentStatus status : values()) {
                if (status.value == value) return status;
            }
            return null;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public enum ConversationType {
        ONE_2_ONE(1), GROUP(2);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The "type" of the answer to a student's request to join a batch.
     */
    public enum StudentRequestType {
        ACCEPT_TUTOR(1), REJECT_TUTOR(2);

        private final int value;

        StudentRequestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The "filter" of a tutor's batch list: only batches where the tutor has this permission.
     */
    public enum Permission {
        CAN_MANAGE_STUDENTS("studentManagementPermission");

        private final String value;

        Permission(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * getType() is what the preferences keep, so it must not change between releases.
     */
    public enum LoginMode {
        MODE_LOGGED_OUT(0), MODE_LOGGED_IN(1);

        private final int type;

        LoginMode(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum BatchUserRole {
        OWNER("Owner"), FACULTY("Faculty");

        private final String label;

        BatchUserRole(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * A student's isPresent.
     */
    public enum AttendanceStatus {
        PRESENT(1);

        private final int value;

        AttendanceStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SelectOptionType {
        Course, Subject, Structure
    }
}
