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

    /** A student's marks in a batch test; null marks: absent. */
    public static class TestMark {
        public int studentUserId;
        public Float marks;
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

    // Area: tutor fee management

    // Area: student and parent
}
