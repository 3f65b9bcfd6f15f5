/*
 * Part of the stand-in for the app's backend: everything it holds, in memory.
 */
package co.valmera.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
        /** The weekly classes. */
        public final List<Timing> timings = new ArrayList<>();
        /** What co-owners may do, by the app's permission names (batchEditPermission, ...): 1 or 0. */
        public final Map<String, Integer> permissions = new LinkedHashMap<>();
        public String studyMaterialUrl = "";
    }

    /** A student in a batch: "current", or "requested" while the request to join waits. */
    public static class Membership {
        public int studentUserId;
        public String status;
        public String joinedAt;
        /** 0 once the tutor marks the student inactive in the batch. */
        public int active = 1;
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

    /** Batch codes are matched whatever their case, as students type them. */
    public synchronized Batch findBatch(String code) {
        for (Batch batch : batches) {
            if (batch.code.equalsIgnoreCase(code)) {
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

    /** A new four-digit OTP (the app's OTP screen has four boxes) for the number, replacing any
     * earlier one; written to the log. */
    public synchronized String newOtp(String mobile) {
        String otp = String.format("%04d", random.nextInt(10_000));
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

    /** Credits a user earned (positive amount) or spent (negative). */
    public static class Credit {
        public int userId;
        public int amount;
        public String action;
        public String createdAt;
    }

    /** A video of the counselling ("changemakers") list. */
    public static class CounsellingVideo {
        public String name;
        public String description;
        public String url;
        public String thumbnail;
        public String duration;
    }

    /** A new tutor's request to be called on a date. */
    public static class Lead {
        public String mobile;
        public int countryCode;
        public String name;
        public String appointmentDate;
    }

    /** An entry the organisation adds to every user's drawer: action CALL, OPEN_WEBVIEW, EMAIL,
     * YOUTUBE_VIDEO or COUNSELLING, with its value (number, address, link). */
    public static class DrawerOption {
        public String name;
        public String action;
        public String value;
        public String iconUrl;
        public int highlightOption;
    }

    public final List<Credit> credits = new ArrayList<>();
    public final List<CounsellingVideo> counsellingVideos = new ArrayList<>();
    public final List<DrawerOption> drawerOptions = new ArrayList<>();
    public final List<Lead> leads = new ArrayList<>();
    /** App versions older than this must update. */
    public String minimumAppVersion = "1.0.0";

    // Area: chat

    /**
     * A conversation of two users (type 1, one-to-one). Its id is also the name of its private
     * Pusher channel. replyStatus 1 lets the student side reply; the tutor turns it off and on.
     */
    public static class Conversation {
        public String id;
        public int type = 1;
        public int replyStatus = 1;
        public final List<Integer> userIds = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
    }

    /** A chat message; its field names are the JSON keys the app reads (DbMessage, Message). */
    public static class Message {
        public int messageId;
        public String conversationId;
        public int senderUserId;
        public String senderName;
        public String messageText;
        public String messageType;
        public String messageStatus = "delivered";
        public String messageCreatedAt;
        public String attachmentUrl;
    }

    public final List<Conversation> conversations = new ArrayList<>();

    // Area: free resources and batch resources

    /** A tag that study material, video folders and videos carry. */
    public static class Tag {
        public int id;
        public String name;
    }

    /**
     * A folder: of study material (kind STUDY, holding files), of the free video library (VIDEO)
     * or of a batch's videos (BATCH, with the batch's code). parentId 0 is the top level.
     */
    public static class Folder {
        public static final String STUDY = "study";
        public static final String VIDEO = "video";
        public static final String BATCH = "batch";

        public int id;
        public String kind;
        public String batchCode;
        public int parentId;
        public String name;
        public final List<Integer> tagIds = new ArrayList<>();
        public String createdByName;
        public String createdAt;
        public final List<FileItem> files = new ArrayList<>();
    }

    /** A file in a study-material folder, as uploaded. */
    public static class FileItem {
        public int id;
        public String fileName;
        public String format;
        public String publicId;
        public String url;
        public String createdByName;
    }

    /** A YouTube video in the free library (batchCode null) or in a batch, in a folder or at the top (0). */
    public static class Video {
        public int id;
        public String batchCode;
        public int folderId;
        public String title;
        public String url;
        public String key;
        public String thumbnailUrl;
        public String duration;
        public String type;
        public int isHidden;
        public final List<Integer> tagIds = new ArrayList<>();
        public String createdByName;
        public String createdAt;
    }

    /** A file sent to the upload address (Cloudinary's), kept to be served back. */
    public static class Upload {
        public String publicId;
        public String fileName;
        public String format;
        public byte[] bytes;
    }

    /** What the YouTube videos lookup knows of a video. duration as ISO 8601, e.g. PT4M13S. */
    public static class YoutubeVideo {
        public String id;
        public String title;
        public String duration;
        public boolean live;
    }

    public final List<Tag> tags = new ArrayList<>();
    public final List<Folder> folders = new ArrayList<>();
    public final List<Video> videos = new ArrayList<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    public final Map<String, YoutubeVideo> youtubeVideos = new HashMap<>();

    public synchronized Folder findFolder(int id) {
        for (Folder folder : folders) {
            if (folder.id == id) {
                return folder;
            }
        }
        return null;
    }

    // Area: tutor home and batches

    /** A weekly class of a batch: day 0 (Sunday) to 6, start and end as "HH:mm:ss". */
    public static class Timing {
        public int day;
        public String start;
        public String end;
    }

    /** A timetable event a tutor made for some of their batches; startTime "yyyy-MM-dd HH:mm:ss". */
    public static class Event {
        public int id;
        public int tutorUserId;
        public String name;
        public String startTime;
        public int sendSms;
        public final List<String> batchCodes = new ArrayList<>();
    }

    /** A course a tutor added to a category, or a subject added to a course (parentId). */
    public static class Option {
        public int id;
        public boolean subject;
        public int parentId;
        public String name;
    }

    public final List<Event> events = new ArrayList<>();
    public final List<Option> options = new ArrayList<>();

    // Area: tutor batch content

    /** A file sent with an announcement or a homework, as Cloudinary's answer names it. */
    public static class ContentAttachment {
        public int id;
        public String fileName;
        public String format;
        public String publicId;
        public String url;
    }

    /** What a tutor announced to a batch. */
    public static class Announcement {
        public int id;
        public String batchCode;
        public int createdByUserId;
        public String description;
        public String createdAt;
        public boolean sendSms;
        public final List<ContentAttachment> attachments = new ArrayList<>();
    }

    /** Homework a tutor set for some students of a batch, due at submissionDate (epoch ms). */
    public static class Homework {
        public int id;
        public String batchCode;
        public int createdByUserId;
        public String topic;
        public String notes;
        public long submissionDate;
        public String createdAt;
        public boolean sendSms;
        public final List<ContentAttachment> attachments = new ArrayList<>();
        public final List<HomeworkAssignee> assignees = new ArrayList<>();
    }

    /** One student's part of a homework: whether the tutor marked it complete, and when. */
    public static class HomeworkAssignee {
        public int studentUserId;
        public boolean completed;
        public String completedAt;
        public final List<ContentAttachment> attachments = new ArrayList<>();
    }

    /** A chapter of a subject, and the online tests that can be set from it. */
    public static class Chapter {
        public int id;
        public int subjectId;
        public String name;
    }

    /** An online test of a chapter: the catalogue's (createdByUserId 0) or a tutor's own. */
    public static class OnlineTest {
        public int id;
        public int chapterId;
        public String name;
        public int onlineTestType;
        public String previewUrl;
        public int createdByUserId;
    }

    /**
     * A test set for a batch: type 1 online (from an OnlineTest) or 2 offline (named by the
     * tutor). Times are ISO UTC; marks arrive once the tutor uploads them.
     */
    public static class BatchTest {
        public int id;
        public String batchCode;
        public int createdByUserId;
        public int type;
        public int onlineTestId;
        public int onlineTestType;
        public String testName;
        public int chapterId;
        public String chapterName;
        public String startTime;
        public String endTime;
        public String createdAt;
        public boolean sendSms;
        public Double maxMarks;
        public final List<TestMark> marks = new ArrayList<>();
    }

    /**
     * A student's marks in a batch test; null marks: absent. secondsTaken is the submitted online
     * attempt's time, null for marks the tutor types.
     */
    public static class TestMark {
        public int studentUserId;
        public Float marks;
        public Long secondsTaken;
    }

    /** A message a tutor broadcast to picked users. */
    public static class Broadcast {
        public int id;
        public int senderUserId;
        public final List<Integer> recipientUserIds = new ArrayList<>();
        public String messageType;
        public String messageText;
        public String attachmentUrl;
        public String createdAt;
    }

    /** A text message sent to an enquiry's contact. */
    public static class EnquiryMessage {
        public int enquiryId;
        public Integer tutorId;
        public int sentByUserId;
        public String mobile;
        public String text;
        public String createdAt;
    }

    public final List<Announcement> announcements = new ArrayList<>();
    public final List<Homework> homeworks = new ArrayList<>();
    public final List<Chapter> chapters = new ArrayList<>();
    public final List<OnlineTest> onlineTests = new ArrayList<>();
    public final List<BatchTest> batchTests = new ArrayList<>();
    public final List<Broadcast> broadcasts = new ArrayList<>();
    public final List<EnquiryMessage> enquiryMessages = new ArrayList<>();

    // Area: tutor people

    /** One student's attendance in one class of a batch; topic, rating and feedback may be null. */
    public static class AttendanceRecord {
        public String batchCode;
        public int studentUserId;
        /** yyyy-MM-dd */
        public String date;
        public boolean present;
        public String topic;
        public Integer rating;
        public String feedback;
    }

    /** A parent (user) of a student (user). */
    public static class ParentLink {
        public int studentUserId;
        public int parentUserId;
    }

    /** A tutor's enquiry; times are ISO UTC strings as AuthRoutes.isoTime writes them. */
    public static class Enquiry {
        public int id;
        public int tutorUserId;
        public int createdByUserId;
        public String name;
        public String mobile;
        public String subject;
        public String source;
        public String notes;
        public String status;
        public String createdAt;
    }

    /** A follow-up of an enquiry (call, demo, counselling): "created" until done. */
    public static class EnquiryActivity {
        public int id;
        public int enquiryId;
        public String type;
        public String status;
        public String time;
        public int createdByUserId;
        public String createdAt;
    }

    /** One line of an enquiry's history. */
    public static class EnquiryHistory {
        public int id;
        public int enquiryId;
        public String title;
        public String messageText;
        public int createdByUserId;
        public String createdAt;
    }

    /** A tutor (caretakerUserId) who looks after the enquiries of another (ownerUserId). */
    public static class EnquiryCaretaker {
        public int id;
        public int ownerUserId;
        public int caretakerUserId;
    }

    public final List<AttendanceRecord> attendance = new ArrayList<>();
    /** Topics of classes, by batchCode + "|" + date, also before attendance is marked. */
    public final Map<String, String> attendanceTopics = new HashMap<>();
    public final List<ParentLink> parentLinks = new ArrayList<>();
    public final List<Enquiry> enquiries = new ArrayList<>();
    public final List<EnquiryActivity> enquiryActivities = new ArrayList<>();
    public final List<EnquiryHistory> enquiryHistory = new ArrayList<>();
    public final List<EnquiryCaretaker> enquiryCaretakers = new ArrayList<>();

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

    /**
     * An online (CMS) test with its questions: "sections" as the test screens read them, each
     * question with "id", "text", "options" [{"id", "text"}], "correctOptionId" and "solution";
     * batchTestId is the batch test whose appear link opens it.
     */
    public static class CmsTest {
        public String id;
        public int batchTestId;
        public String name;
        public int duration;
        public String instructions;
        public com.google.gson.JsonArray sections = new com.google.gson.JsonArray();
    }

    /** One student's attempt of an online test: question id -> chosen option id. */
    public static class TestAttempt {
        public String id;
        public String testId;
        public int studentUserId;
        public final Map<Integer, Integer> answers = new HashMap<>();
        public long timeTaken;
        public boolean submitted;
    }

    public final List<CmsTest> cmsTests = new ArrayList<>();
    public final List<TestAttempt> testAttempts = new ArrayList<>();
    /** CMS access token handed out by an appear link -> the student's user id. */
    public final Map<String, Integer> cmsTokens = new HashMap<>();

    public synchronized User findStudent(int studentId) {
        for (User user : users) {
            if (user.type == AuthRoutes.STUDENT && user.roleId == studentId) {
                return user;
            }
        }
        return null;
    }
}
