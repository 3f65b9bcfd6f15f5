/*
 * Part of the stand-in for the app's backend: everything it holds, in memory.
 */
package co.valmera.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** A user of any type, with what sign-in and the profile screens read. */
    public static class User {
        public int id;
        public int type;
        public String name;
        public String mobile;
        public int countryCode = 91;
        public String email;
        public String imgUrl;
        public int signedUp = 1;
        /** The id of the tutor, student or parent record (tutorId / studentId / parentId). */
        public int roleId;
        public final Map<String, Object> extra = new HashMap<>();
    }

    /** A batch of a tutor (its owner), with its co-owners and its students. */
    public static class Batch {
        public int id;
        public String code;
        public String name;
        public int categoryId;
        public String categoryName;
        public int courseId;
        public String courseName;
        public int subjectId;
        public String subjectName;
        public String createdDate;
        public int ownerId;
        public final List<Integer> coOwnerIds = new ArrayList<>();
        public final List<Membership> students = new ArrayList<>();
    }

    /** A student in a batch: "current", or "requested" while the request to join waits. */
    public static class Membership {
        public int studentUserId;
        public String status;
        public String joinedAt;
    }

    private static final class Token {
        final int userId;
        final long expiresAt;

        Token(int userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    public final List<User> users = new ArrayList<>();
    public final List<Batch> batches = new ArrayList<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    /** How long an access token lives. */
    public long accessTokenLifetimeMs = 60 * 60 * 1000L;

    public synchronized int nextId() {
        return nextId++;
    }

    public synchronized User findByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile != null && user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User findById(int id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    public synchronized Batch findBatch(String code) {
        for (Batch batch : batches) {
            if (batch.code.equals(code)) {
                return batch;
            }
        }
        return null;
    }

    public synchronized User addUser(int type, String name, String mobile) {
        User user = new User();
        user.id = nextId();
        user.roleId = nextId();
        user.type = type;
        user.name = name;
        user.mobile = mobile;
        users.add(user);
        return user;
    }

    /** A new six-digit OTP for the number, replacing any earlier one; written to the log. */
    public synchronized String newOtp(String mobile) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(mobile, otp);
        Backend.log("OTP for " + mobile + ": " + otp);
        return otp;
    }

    /** The OTP last sent to the number and not yet used, as the log shows it. */
    public synchronized String pendingOtp(String mobile) {
        return otps.get(mobile);
    }

    /** True once for the OTP last sent to the number. */
    public synchronized boolean useOtp(String mobile, String otp) {
        String expected = otps.get(mobile);
        if (expected != null && expected.equals(otp)) {
            otps.remove(mobile);
            return true;
        }
        return false;
    }

    public synchronized String newAccessToken(User user) {
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, new Token(user.id, System.currentTimeMillis() + accessTokenLifetimeMs));
        return token;
    }

    public synchronized String newRefreshToken(User user) {
        String token = UUID.randomUUID().toString();
        refreshTokens.put(token, user.id);
        return token;
    }

    public synchronized long accessTokenExpiry(String token) {
        Token held = accessTokens.get(token);
        return held == null ? 0 : held.expiresAt;
    }

    public synchronized User userForAccessToken(String token) {
        Token held = token == null ? null : accessTokens.get(token);
        if (held == null || held.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return findById(held.userId);
    }

    public synchronized User userForRefreshToken(String token) {
        Integer id = token == null ? null : refreshTokens.get(token);
        return id == null ? null : findById(id);
    }

    /** Makes every access token handed out so far expire now. */
    public synchronized void expireAccessTokens() {
        accessTokens.replaceAll((token, held) -> new Token(held.userId, 0));
    }

    // Area: onboarding and common screens

    // Area: chat

    // Area: free resources and batch resources

    // Area: tutor home and batches

    // Area: tutor batch content

    // Area: tutor people

    // Area: tutor fee management

    /** A tutor's fee settings: billing details, tax percent and the reminder days (1, 3, 7). */
    public static class FeeSettings {
        public int id;
        public int tutorUserId;
        public String billingDetails;
        public String address;
        public String gstNumber;
        public float tax;
        public final Map<String, Integer> notifications = new HashMap<>();
    }

    /** A tutor's fee structure: its amount split into instalments due some time after joining. */
    public static class FeeStructure {
        public int id;
        public int tutorUserId;
        public String name;
        public double amount;
        public int taxType;
        public int autoStructure;
        public Integer paymentType;
        public final List<Integer> batchIds = new ArrayList<>();
        public final List<StructureInstalment> instalments = new ArrayList<>();
    }

    /** trigger: DATE_OF_JOINING, NUMBER_OF_MONTHS_AFTER_DOJ or NUMBER_OF_DAYS_AFTER_DOJ. */
    public static class StructureInstalment {
        public int id;
        public double amount;
        public String trigger;
        public int triggerValue;
    }

    /**
     * What one student owes one tutor, in instalments. amount is the fee after the discount; tax
     * (the tutor's tax percent) is added on top only for taxType 2 (fees excluding tax).
     */
    public static class FeeRecord {
        public int id;
        public int tutorUserId;
        public int studentUserId;
        public int structureId;
        public String name;
        public int taxType;
        public int discount;
        public double amount;
        public String dateOfJoining;
        public Integer gstinType;
        public int handlingFeePayerType;
        public final List<FeeInstalment> instalments = new ArrayList<>();
    }

    /** One instalment of a fee record, due on dueDate (yyyy-MM-dd); paid once a FeePayment names it. */
    public static class FeeInstalment {
        public int id;
        public double amount;
        public String dueDate;
        public int isActive = 1;
        public String remarks;
    }

    /**
     * The payment of one instalment. mode: cash, card, cheque, dd, others (recorded by the tutor)
     * or online (paid by the student). amount includes the tax then due; receiptKey names the
     * receipt file served at fees/receipts/{receiptKey}.txt.
     */
    public static class FeePayment {
        public int id;
        public int recordId;
        public int instalmentId;
        public String mode;
        public String receiptDate;
        public String remarks;
        public double amount;
        public float tax;
        public String receiptKey;
    }

    /** tutorUserId has made caretakerUserId a caretaker of their fees. */
    public static class FeeCaretaker {
        public int tutorUserId;
        public int caretakerUserId;
    }

    public final List<FeeSettings> feeSettings = new ArrayList<>();
    public final List<FeeStructure> feeStructures = new ArrayList<>();
    public final List<FeeRecord> feeRecords = new ArrayList<>();
    public final List<FeePayment> feePayments = new ArrayList<>();
    public final List<FeeCaretaker> feeCaretakers = new ArrayList<>();

    // Area: student and parent
}
