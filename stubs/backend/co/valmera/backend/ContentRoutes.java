/*
 * Part of the stand-in for the app's backend: the routes of the area "tutor batch content (announcements, homework, tests, messages)".
 * Students are named by their student id (User.roleId) in bodies, and answered with both ids.
 * Test types as the app's AppConstants.TestType: 1 online, 2 offline.
 */
package co.valmera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

final class ContentRoutes {

    private static final int ONLINE = 1;
    private static final int OFFLINE = 2;

    private ContentRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;

        // ---- Announcements ----
        // {description, attachments?, sendSMS} -> the new announcement, as a one-item list.
        route(backend, "POST", "batches/{batchCode}/announcements", call -> {
            Store.Announcement notice = announce(store, call, batch(store, call.path.get("batchCode")).code);
            JsonArray created = new JsonArray();
            created.add(noticeJson(store, notice));
            return answer(created);
        });
        // {description, batchCodeColl, attachments?, sendSMS} -> one announcement per batch.
        route(backend, "POST", "v2/batches/announcements/multiple", call -> {
            JsonArray codes = array(call.json(), "batchCodeColl");
            if (codes.size() == 0) {
                throw new Backend.ApiError(400, "Select the batches");
            }
            for (JsonElement code : codes) {
                announce(store, call, batch(store, code.getAsString()).code);
            }
            return Backend.ok("Announcement sent to " + codes.size() + " batches");
        });
        Backend.Handler listNotices = call -> {
            String code = batch(store, call.path.get("batchCode")).code;
            String search = call.query.get("search");
            List<JsonObject> items = new ArrayList<>();
            for (Store.Announcement notice : store.announcements) {
                if (notice.batchCode.equals(code) && matches(notice.description, search)) {
                    items.add(noticeJson(store, notice));
                }
            }
            items.sort(Comparator.comparing((JsonObject item) -> item.get("time").getAsString()).reversed());
            return answer(backend.gson.toJsonTree(page(items, call)));
        };
        route(backend, "GET", "batches/{batchCode}/announcements", listNotices);
        route(backend, "GET", "students/{batchCode}/announcements", listNotices);
        route(backend, "PATCH", "batches/{batchCode}/announcements/{id}", call -> {
            notice(store, call).description = AuthRoutes.required(call, "description");
            return Backend.ok("Announcement updated");
        });
        route(backend, "DELETE", "batches/{batchCode}/announcements/{id}", call -> {
            store.announcements.remove(notice(store, call));
            return Backend.ok("Announcement deleted");
        });

        // ---- Homework ----
        // {batchCode, topic, notes, submissionDate, students, attachments, sendSMS}
        route(backend, "POST", "v2/homeworks", call -> {
            Store.Homework homework = new Store.Homework();
            homework.id = store.nextId();
            homework.batchCode = batch(store, AuthRoutes.required(call, "batchCode")).code;
            homework.createdByUserId = call.user.id;
            homework.createdAt = AuthRoutes.isoTime(System.currentTimeMillis());
            fillHomework(store, homework, call.json());
            store.homeworks.add(homework);
            return Backend.ok("Homework assigned");
        });
        // {homeworkId, topic, notes, submissionDate, students, attachments, sendSMS}
        route(backend, "PATCH", "v2/homeworks/edit", call -> {
            fillHomework(store, homework(store, call.json().get("homeworkId").getAsInt()), call.json());
            return Backend.ok("Homework updated");
        });
        // ?limit&offset&search&studentId -> a page of the batch's homework, the latest due first; a
        // student (or the studentId a parent views) sees only theirs.
        route(backend, "GET", "v2/homeworks/{batchCode}", call -> {
            String code = batch(store, call.path.get("batchCode")).code;
            Store.User student = viewedStudent(store, call);
            List<Store.Homework> found = new ArrayList<>();
            for (Store.Homework homework : store.homeworks) {
                if (homework.batchCode.equals(code) && matches(homework.topic, call.query.get("search"))
                        && (student == null || assignee(homework, student.id) != null)) {
                    found.add(homework);
                }
            }
            found.sort(Comparator.comparingLong((Store.Homework homework) -> homework.submissionDate).reversed());
            List<JsonObject> items = new ArrayList<>();
            for (Store.Homework homework : found) {
                items.add(homeworkJson(store, homework, student));
            }
            JsonObject data = new JsonObject();
            data.add("homeworks", backend.gson.toJsonTree(page(items, call)));
            return answer(data);
        });
        route(backend, "GET", "v2/homeworks/{batchCode}/{id}", call -> {
            Store.Homework homework = homework(store, Integer.parseInt(call.path.get("id")));
            Store.User student = viewedStudent(store, call);
            JsonObject json = homeworkJson(store, homework, student);
            json.addProperty("sendSMS", homework.sendSms);
            json.addProperty("isActive", 1);
            json.addProperty("createdAt", homework.createdAt);
            json.add("attachments", attachmentsJson(homework.attachments));
            JsonArray students = new JsonArray();
            JsonArray submitted = new JsonArray();
            for (Store.HomeworkAssignee assignee : homework.assignees) {
                if (student == null || assignee.studentUserId == student.id) {
                    JsonObject item = StudentRoutes.studentJson(store.findById(assignee.studentUserId));
                    item.addProperty("isCompleted", assignee.completed ? 1 : 0);
                    item.add("attachments", attachmentsJson(assignee.attachments));
                    students.add(item);
                    submitted.addAll(attachmentsJson(assignee.attachments));
                }
            }
            json.add("students", students);
            json.add("studentAttachments", submitted);
            JsonObject data = new JsonObject();
            data.add("homework", json);
            return answer(data);
        });
        route(backend, "DELETE", "v2/homeworks/{id}", call -> {
            store.homeworks.remove(homework(store, Integer.parseInt(call.path.get("id"))));
            return Backend.ok("Homework deleted");
        });
        // {students, sendSMS}: these students completed it.
        route(backend, "PATCH", "v2/homeworks/complete/{id}", call -> {
            Store.Homework homework = homework(store, Integer.parseInt(call.path.get("id")));
            for (JsonElement id : array(call.json(), "students")) {
                Store.HomeworkAssignee assignee = assignee(homework, student(store, id.getAsInt()).id);
                if (assignee == null) {
                    throw new Backend.ApiError(400, "The homework is not assigned to this student");
                }
                assignee.completed = true;
                assignee.completedAt = AuthRoutes.isoTime(System.currentTimeMillis());
            }
            return Backend.ok("Homework status updated");
        });

        // ---- Tests ----
        route(backend, "GET", "tutors/chapters", call -> {
            int subjectId = call.queryInt("subjectId", 0);
            JsonArray data = new JsonArray();
            for (Store.Chapter chapter : store.chapters) {
                if (chapter.subjectId == subjectId) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", chapter.id);
                    item.addProperty("name", chapter.name);
                    data.add(item);
                }
            }
            return answer(data);
        });
        // The chapter's online tests: the tutor's own, and the catalogue's.
        route(backend, "GET", "tests/chapters/{chapterId}", call -> {
            int chapterId = Integer.parseInt(call.path.get("chapterId"));
            JsonArray byTutor = new JsonArray();
            JsonArray catalogue = new JsonArray();
            for (Store.OnlineTest test : store.onlineTests) {
                if (test.chapterId == chapterId && (test.createdByUserId == 0 || test.createdByUserId == call.user.id)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", test.id);
                    item.addProperty("name", test.name);
                    item.addProperty("onlineTestType", test.onlineTestType);
                    item.addProperty("previewUrl", test.previewUrl);
                    (test.createdByUserId == 0 ? catalogue : byTutor).add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("byTutor", byTutor);
            data.add("byXprep", catalogue);
            return answer(data);
        });
        // {testType "online"|"offline", testId (online), testName (offline), batchCode, testTime,
        // startTestTime?, sendSMS}: an online test ends at testTime, an offline one is held then.
        route(backend, "POST", "tests", call -> {
            JsonObject body = call.json();
            Store.BatchTest test = new Store.BatchTest();
            test.id = store.nextId();
            test.batchCode = batch(store, AuthRoutes.required(call, "batchCode")).code;
            test.createdByUserId = call.user.id;
            test.createdAt = AuthRoutes.isoTime(System.currentTimeMillis());
            test.sendSms = flag(body, "sendSMS");
            String time = time(AuthRoutes.required(call, "testTime"));
            if ("online".equals(AuthRoutes.required(call, "testType"))) {
                Store.OnlineTest online = onlineTest(store, body.has("testId") ? body.get("testId").getAsInt() : 0);
                test.type = ONLINE;
                test.onlineTestId = online.id;
                test.onlineTestType = online.onlineTestType;
                test.testName = online.name;
                test.chapterId = online.chapterId;
                test.chapterName = chapterName(store, online.chapterId);
                test.startTime = body.has("startTestTime") ? time(body.get("startTestTime").getAsString()) : test.createdAt;
                test.endTime = time;
            } else {
                test.type = OFFLINE;
                test.testName = AuthRoutes.required(call, "testName");
                test.startTime = time;
            }
            store.batchTests.add(test);
            JsonObject data = new JsonObject();
            data.addProperty("batchTestId", test.id);
            return answer(data);
        });
        route(backend, "GET", "tests/batches/{batchCode}", call -> testsAnswer(store, call));
        route(backend, "GET", "students/batches/{batchCode}/tests/details", call -> testsAnswer(store, call));
        // {batchCode, testTime, startTestTime?}
        route(backend, "PATCH", "tests/{id}", call -> {
            Store.BatchTest test = batchTest(store, Integer.parseInt(call.path.get("id")));
            String time = time(AuthRoutes.required(call, "testTime"));
            if (test.type == ONLINE) {
                test.endTime = time;
                if (call.json().has("startTestTime")) {
                    test.startTime = time(call.json().get("startTestTime").getAsString());
                }
            } else {
                test.startTime = time;
            }
            return Backend.ok("Test updated");
        });
        route(backend, "DELETE", "tests/{id}", call -> {
            store.batchTests.remove(batchTest(store, Integer.parseInt(call.path.get("id"))));
            return Backend.ok("Test deleted");
        });
        route(backend, "GET", "tests/stats/{id}", call -> {
            Store.BatchTest test = batchTest(store, Integer.parseInt(call.path.get("id")));
            List<Float> scored = scored(test);
            JsonObject data = new JsonObject();
            data.addProperty("appearedStudents", scored.size());
            data.addProperty("totalStudents", currentStudents(batch(store, test.batchCode)));
            // "HH:mm:ss", as the stats screen reads it.
            long seconds = secondsTaken(store, test, null);
            data.addProperty("avgTimeTaken", clock(seconds));
            data.addProperty("maxMarks", test.maxMarks == null ? 0 : test.maxMarks);
            double avg = average(scored);
            data.addProperty("avgMarks", avg);
            data.addProperty("avgGrade", scored.isEmpty() ? null : grade(avg, test.maxMarks));
            JsonObject grades = new JsonObject();
            for (String grade : new String[]{"A", "B", "C", "D", "E", "F"}) {
                grades.addProperty(grade, 0);
            }
            JsonArray students = new JsonArray();
            for (Store.TestMark mark : test.marks) {
                JsonObject item = StudentRoutes.studentJson(store.findById(mark.studentUserId));
                item.addProperty("scoredMarks", mark.marks);
                item.addProperty("grade", mark.marks == null ? null : grade(mark.marks, test.maxMarks));
                item.addProperty("duration", mark.secondsTaken == null ? null : clock(mark.secondsTaken));
                item.add("solutionUrl", null);
                students.add(item);
                if (mark.marks != null) {
                    String grade = item.get("grade").getAsString();
                    grades.addProperty(grade, grades.get(grade).getAsInt() + 1);
                }
            }
            data.add("grades", grades);
            data.add("students", students);
            return answer(data);
        });
        // {batchTestId, maxMarks?, sendSMS, studentMarks: [{studentId, scoredMarks}]}: the first upload
        // needs maxMarks; later ones keep it when it is left out.
        Backend.Handler saveMarks = call -> {
            JsonObject body = call.json();
            Store.BatchTest test = batchTest(store, body.get("batchTestId").getAsInt());
            if (body.has("maxMarks")) {
                test.maxMarks = body.get("maxMarks").getAsDouble();
            } else if (test.maxMarks == null) {
                throw new Backend.ApiError(400, "Enter the maximum marks");
            }
            for (JsonElement element : array(body, "studentMarks")) {
                JsonObject item = element.getAsJsonObject();
                Store.User student = student(store, item.get("studentId").getAsInt());
                Float marks = item.has("scoredMarks") && !item.get("scoredMarks").isJsonNull()
                        ? item.get("scoredMarks").getAsFloat() : null;
                if (marks != null && (marks < 0 || marks > test.maxMarks)) {
                    throw new Backend.ApiError(400, "Marks must be between 0 and " + test.maxMarks);
                }
                Store.TestMark mark = mark(test, student.id);
                if (mark == null) {
                    mark = new Store.TestMark();
                    mark.studentUserId = student.id;
                    test.marks.add(mark);
                }
                mark.marks = marks;
            }
            return Backend.ok("Marks saved");
        };
        route(backend, "POST", "tests/stats", saveMarks);
        route(backend, "PATCH", "tests/stats/update", saveMarks);
        // One student's result against the batch's.
        route(backend, "GET", "students/batches/{batchCode}/tests/{id}/stats", call -> {
            Store.BatchTest test = batchTest(store, Integer.parseInt(call.path.get("id")));
            Store.User student = viewedStudent(store, call);
            Store.TestMark mark = student == null ? null : mark(test, student.id);
            List<Float> scored = scored(test);
            JsonObject data = new JsonObject();
            data.addProperty("avgMarks", average(scored));
            data.addProperty("maxMarks", test.maxMarks == null ? 0 : test.maxMarks);
            data.addProperty("maxScoredMarks", scored.isEmpty() ? 0 : scored.stream().max(Float::compare).get());
            data.addProperty("scoredMarks", mark == null ? null : mark.marks);
            // Times as "HH:mm", which the screen reads whatever the test.
            long seconds = secondsTaken(store, test, null);
            data.addProperty("avgTimeTaken", String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds / 60 % 60));
            data.addProperty("avgGrade", scored.isEmpty() ? "-" : grade(average(scored), test.maxMarks));
            seconds = student == null ? 0 : secondsTaken(store, test, student);
            data.addProperty("timeTaken", String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds / 60 % 60));
            data.addProperty("yourGrade", mark == null || mark.marks == null ? null : grade(mark.marks, test.maxMarks));
            data.add("solutionUrl", null);
            return answer(data);
        });
        // Where a student takes an online test.
        route(backend, "GET", "students/tests/{id}/appear", call -> {
            // A test the CMS holds questions for is taken in the app (the student area's routes).
            JsonObject cms = StudentRoutes.cmsLink(store, call.user, call.path.get("id"));
            if (cms != null) {
                return answer(cms);
            }
            Store.BatchTest test = batchTest(store, Integer.parseInt(call.path.get("id")));
            if (test.type != ONLINE) {
                throw new Backend.ApiError(400, "An offline test is taken in class");
            }
            Store.OnlineTest online = onlineTest(store, test.onlineTestId);
            JsonObject data = new JsonObject();
            data.addProperty("URL", online.previewUrl);
            data.addProperty("onlineTestType", online.onlineTestType);
            data.addProperty("testId", String.valueOf(online.id));
            data.addProperty("cmsAccessToken", call.token);
            // Any other test has no questions here: it is taken on its page, in a web view.
            data.addProperty("isNative", 0);
            return answer(data);
        });

        // ---- Messages ----
        // The batches the tutor owns or co-owns, with their current students.
        route(backend, "GET", "tutors/batches/details", call -> {
            JsonArray data = new JsonArray();
            for (Store.Batch batch : BatchRoutes.tutorBatches(store, call.user)) {
                JsonObject item = BatchRoutes.batchJson(store, batch);
                JsonArray students = new JsonArray();
                for (Store.Membership member : batch.students) {
                    if ("current".equals(member.status)) {
                        students.add(StudentRoutes.studentJson(store.findById(member.studentUserId)));
                    }
                }
                item.add("students", students);
                item.addProperty("currentStudentsCount", students.size());
                data.add(item);
            }
            return answer(data);
        });
        // {recipients: [user ids], messageType, messageText?, attachmentUrl?}
        route(backend, "POST", "tutor/broadcast", call -> {
            Store.Broadcast broadcast = new Store.Broadcast();
            for (JsonElement id : array(call.json(), "recipients")) {
                Store.User user = store.findById(id.getAsInt());
                if (user == null) {
                    throw new Backend.ApiError(400, "Unknown recipient " + id.getAsString());
                }
                broadcast.recipientUserIds.add(user.id);
            }
            if (broadcast.recipientUserIds.isEmpty()) {
                throw new Backend.ApiError(400, "Select recipients first");
            }
            broadcast.id = store.nextId();
            broadcast.senderUserId = call.user.id;
            broadcast.messageType = AuthRoutes.required(call, "messageType");
            broadcast.messageText = text(call.json(), "messageText");
            broadcast.attachmentUrl = text(call.json(), "attachmentUrl");
            broadcast.createdAt = AuthRoutes.isoTime(System.currentTimeMillis());
            store.broadcasts.add(broadcast);
            return Backend.ok("Broadcast sent");
        });
        // {messageText, mobile}
        route(backend, "POST", "v2/enquiry/{id}/message", call -> {
            Store.EnquiryMessage message = new Store.EnquiryMessage();
            message.enquiryId = Integer.parseInt(call.path.get("id"));
            message.tutorId = call.query.containsKey("tutorId") ? call.queryInt("tutorId", 0) : null;
            message.sentByUserId = call.user.id;
            message.mobile = AuthRoutes.required(call, "mobile");
            message.text = AuthRoutes.required(call, "messageText");
            message.createdAt = AuthRoutes.isoTime(System.currentTimeMillis());
            store.enquiryMessages.add(message);
            Backend.log("SMS to " + message.mobile + ": " + message.text);
            return Backend.ok("Message sent");
        });
    }

    /** An authorised route whose work holds the store's lock. */
    private static void route(Backend backend, String method, String path, Backend.Handler handler) {
        backend.route(method, path, true, call -> {
            synchronized (backend.store) {
                return handler.handle(call);
            }
        });
    }

    private static JsonObject answer(JsonElement data) {
        JsonObject answer = Backend.ok("OK");
        answer.add("data", data);
        return answer;
    }

    private static <T> List<T> page(List<T> items, Backend.Call call) {
        int offset = Math.min(call.queryInt("offset", 0), items.size());
        int limit = call.queryInt("limit", items.size());
        return new ArrayList<>(items.subList(offset, Math.min(items.size(), offset + limit)));
    }

    private static boolean matches(String text, String search) {
        return search == null || search.isEmpty()
                || (text != null && text.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)));
    }

    private static JsonArray array(JsonObject body, String key) {
        return body.has(key) && body.get(key).isJsonArray() ? body.getAsJsonArray(key) : new JsonArray();
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static boolean flag(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull()
                && (body.get(key).getAsJsonPrimitive().isBoolean() ? body.get(key).getAsBoolean() : body.get(key).getAsInt() == 1);
    }

    /**
     * A time the app sends (its own "yyyy-MM-dd HH:mm:ss" in the device's zone, or ISO) as ISO UTC.
     */
    static String time(String value) {
        String[][] patterns = {{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "UTC"}, {"yyyy-MM-dd'T'HH:mm:ssZ", null},
                {"yyyy-MM-dd HH:mm:ss", null}};
        for (String[] pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern[0], Locale.US);
            if (pattern[1] != null) {
                format.setTimeZone(TimeZone.getTimeZone(pattern[1]));
            }
            try {
                return AuthRoutes.isoTime(format.parse(value).getTime());
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        throw new Backend.ApiError(400, "Unreadable time " + value);
    }

    private static Store.Batch batch(Store store, String code) {
        Store.Batch batch = code == null ? null : store.findBatch(code);
        if (batch == null) {
            throw new Backend.ApiError(404, "No batch " + code);
        }
        return batch;
    }


    private static int currentStudents(Store.Batch batch) {
        int count = 0;
        for (Store.Membership member : batch.students) {
            count += "current".equals(member.status) ? 1 : 0;
        }
        return count;
    }

    /** The student with this student id (User.roleId). */
    private static Store.User student(Store store, int studentId) {
        for (Store.User user : store.users) {
            if (user.type == AuthRoutes.STUDENT && user.roleId == studentId) {
                return user;
            }
        }
        throw new Backend.ApiError(404, "No student " + studentId);
    }

    /** The student the call is about: the calling student, or the studentId a parent views. */
    private static Store.User viewedStudent(Store store, Backend.Call call) {
        if (call.query.containsKey("studentId")) {
            return student(store, call.queryInt("studentId", 0));
        }
        return call.user.type == AuthRoutes.STUDENT ? call.user : null;
    }

    private static Store.Announcement announce(Store store, Backend.Call call, String batchCode) {
        Store.Announcement notice = new Store.Announcement();
        notice.id = store.nextId();
        notice.batchCode = batchCode;
        notice.createdByUserId = call.user.id;
        notice.description = AuthRoutes.required(call, "description");
        notice.createdAt = AuthRoutes.isoTime(System.currentTimeMillis());
        notice.sendSms = flag(call.json(), "sendSMS");
        notice.attachments.addAll(attachments(store, array(call.json(), "attachments")));
        store.announcements.add(notice);
        return notice;
    }

    private static Store.Announcement notice(Store store, Backend.Call call) {
        int id = Integer.parseInt(call.path.get("id"));
        for (Store.Announcement notice : store.announcements) {
            if (notice.id == id && notice.batchCode.equals(call.path.get("batchCode"))) {
                return notice;
            }
        }
        throw new Backend.ApiError(404, "No announcement " + id);
    }

    static JsonObject noticeJson(Store store, Store.Announcement notice) {
        JsonObject json = new JsonObject();
        json.addProperty("id", notice.id);
        json.addProperty("description", notice.description);
        json.addProperty("time", notice.createdAt);
        json.addProperty("tutorName", store.findById(notice.createdByUserId).name);
        json.addProperty("userId", notice.createdByUserId);
        json.add("attachments", attachmentsJson(notice.attachments));
        return json;
    }

    private static List<Store.ContentAttachment> attachments(Store store, JsonArray items) {
        List<Store.ContentAttachment> attachments = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            Store.ContentAttachment attachment = new Store.ContentAttachment();
            attachment.id = item.has("id") ? item.get("id").getAsInt() : store.nextId();
            attachment.fileName = text(item, "fileName");
            attachment.format = text(item, "format");
            attachment.publicId = text(item, "public_id");
            attachment.url = text(item, "url");
            attachments.add(attachment);
        }
        return attachments;
    }

    private static JsonArray attachmentsJson(List<Store.ContentAttachment> attachments) {
        JsonArray array = new JsonArray();
        for (Store.ContentAttachment attachment : attachments) {
            JsonObject item = new JsonObject();
            item.addProperty("id", attachment.id);
            item.addProperty("fileName", attachment.fileName);
            item.addProperty("format", attachment.format);
            item.addProperty("public_id", attachment.publicId);
            item.addProperty("url", attachment.url);
            array.add(item);
        }
        return array;
    }

    /** Topic, notes, due date, attachments and the assigned students (their states kept). */
    private static void fillHomework(Store store, Store.Homework homework, JsonObject body) {
        String topic = text(body, "topic");
        if (topic == null || topic.length() < 3) {
            throw new Backend.ApiError(400, "Enter a topic of at least 3 characters");
        }
        JsonArray ids = array(body, "students");
        if (ids.size() == 0) {
            throw new Backend.ApiError(400, "Select at least 1 student");
        }
        List<Store.HomeworkAssignee> assignees = new ArrayList<>();
        for (JsonElement id : ids) {
            Store.User student = student(store, id.getAsInt());
            Store.HomeworkAssignee assignee = assignee(homework, student.id);
            if (assignee == null) {
                assignee = new Store.HomeworkAssignee();
                assignee.studentUserId = student.id;
            }
            assignees.add(assignee);
        }
        homework.topic = topic;
        homework.notes = text(body, "notes");
        homework.submissionDate = body.get("submissionDate").getAsLong();
        homework.sendSms = flag(body, "sendSMS");
        homework.attachments.clear();
        homework.attachments.addAll(attachments(store, array(body, "attachments")));
        homework.assignees.clear();
        homework.assignees.addAll(assignees);
    }

    private static Store.Homework homework(Store store, int id) {
        for (Store.Homework homework : store.homeworks) {
            if (homework.id == id) {
                return homework;
            }
        }
        throw new Backend.ApiError(404, "No homework " + id);
    }

    private static Store.HomeworkAssignee assignee(Store.Homework homework, int studentUserId) {
        for (Store.HomeworkAssignee assignee : homework.assignees) {
            if (assignee.studentUserId == studentUserId) {
                return assignee;
            }
        }
        return null;
    }

    /** The homework as a list row; isCompleted is the given student's state. */
    private static JsonObject homeworkJson(Store store, Store.Homework homework, Store.User student) {
        int completed = 0;
        for (Store.HomeworkAssignee assignee : homework.assignees) {
            completed += assignee.completed ? 1 : 0;
        }
        Store.User tutor = store.findById(homework.createdByUserId);
        JsonObject assignedBy = AuthRoutes.userJson(tutor);
        assignedBy.addProperty("tutorId", tutor.roleId);
        JsonObject json = new JsonObject();
        json.addProperty("id", homework.id);
        json.addProperty("topic", homework.topic);
        json.addProperty("batchCode", homework.batchCode);
        json.add("assignedBy", assignedBy);
        json.addProperty("notes", homework.notes);
        json.addProperty("submissionDate", homework.submissionDate);
        json.addProperty("attachmentsCount", homework.attachments.size());
        json.addProperty("totalAssigned", homework.assignees.size());
        json.addProperty("totalSubmissions", completed);
        Store.HomeworkAssignee own = student == null ? null : assignee(homework, student.id);
        json.addProperty("isCompleted", own == null ? null : own.completed ? 1 : 0);
        return json;
    }


    private static Store.OnlineTest onlineTest(Store store, int id) {
        for (Store.OnlineTest test : store.onlineTests) {
            if (test.id == id) {
                return test;
            }
        }
        throw new Backend.ApiError(404, "No online test " + id);
    }

    private static String chapterName(Store store, int chapterId) {
        for (Store.Chapter chapter : store.chapters) {
            if (chapter.id == chapterId) {
                return chapter.name;
            }
        }
        return null;
    }

    private static Store.BatchTest batchTest(Store store, int id) {
        for (Store.BatchTest test : store.batchTests) {
            if (test.id == id) {
                return test;
            }
        }
        throw new Backend.ApiError(404, "No test " + id);
    }

    static Store.TestMark mark(Store.BatchTest test, int studentUserId) {
        for (Store.TestMark mark : test.marks) {
            if (mark.studentUserId == studentUserId) {
                return mark;
            }
        }
        return null;
    }

    /**
     * The batch's tests split at now: a test is past once its time (an online test's end, an
     * offline test's start) has gone; the latest first.
     */
    private static JsonObject testsAnswer(Store store, Backend.Call call) {
        Store.Batch batch = batch(store, call.path.get("batchCode"));
        String now = AuthRoutes.isoTime(System.currentTimeMillis());
        List<Store.BatchTest> tests = new ArrayList<>();
        for (Store.BatchTest test : store.batchTests) {
            if (test.batchCode.equals(batch.code)) {
                tests.add(test);
            }
        }
        tests.sort(Comparator.comparing(ContentRoutes::heldAt).reversed());
        JsonArray ongoing = new JsonArray();
        JsonArray past = new JsonArray();
        for (Store.BatchTest test : tests) {
            (heldAt(test).compareTo(now) > 0 ? ongoing : past).add(testJson(store, batch, test));
        }
        JsonObject data = new JsonObject();
        data.add("ongoing", ongoing);
        data.add("past", past);
        return answer(data);
    }

    /** A test of the batch as TestBaseModel reads it. */
    static JsonObject testJson(Store store, Store.Batch batch, Store.BatchTest test) {
        JsonObject json = new JsonObject();
        json.addProperty("batchTestId", test.id);
        json.addProperty("testName", test.testName);
        json.addProperty("chapterId", test.chapterId);
        json.addProperty("chapterName", test.chapterName);
        json.addProperty("subjectId", batch.subjectId);
        json.addProperty("subjectName", batch.subjectName);
        json.addProperty("batchCode", batch.code);
        json.addProperty("batchName", batch.name);
        json.addProperty("startTime", test.startTime);
        json.addProperty("endTime", test.endTime);
        json.addProperty("testType", test.type);
        json.addProperty("onlineTestType", test.onlineTestType);
        json.addProperty("assignedById", test.createdByUserId);
        json.addProperty("assignedByName", store.findById(test.createdByUserId).name);
        json.addProperty("sendSMS", test.sendSms);
        return json;
    }

    private static String heldAt(Store.BatchTest test) {
        return test.type == ONLINE ? test.endTime : test.startTime;
    }

    private static List<Float> scored(Store.BatchTest test) {
        List<Float> scored = new ArrayList<>();
        for (Store.TestMark mark : test.marks) {
            if (mark.marks != null) {
                scored.add(mark.marks);
            }
        }
        return scored;
    }

    /**
     * The seconds the submitted attempts of the test's CMS test took on average, all students' or
     * one student's; 0 where none is held (marks entered by the tutor have no time).
     */
    private static long secondsTaken(Store store, Store.BatchTest test, Store.User student) {
        long sum = 0;
        int count = 0;
        for (Store.TestAttempt attempt : store.testAttempts) {
            for (Store.CmsTest cms : store.cmsTests) {
                if (attempt.submitted && cms.id.equals(attempt.testId) && cms.batchTestId == test.id
                        && (student == null || attempt.studentUserId == student.id)) {
                    sum += attempt.timeTaken;
                    count++;
                }
            }
        }
        return count == 0 ? 0 : sum / count;
    }

    /** The seconds as "HH:mm:ss". */
    private static String clock(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static double average(List<Float> marks) {
        double sum = 0;
        for (Float mark : marks) {
            sum += mark;
        }
        return marks.isEmpty() ? 0 : sum / marks.size();
    }

    /** A at 90% and above, then B 75%, C 60%, D 45%, E 33%, F below. */
    private static String grade(double marks, Double maxMarks) {
        double percent = maxMarks == null || maxMarks == 0 ? 0 : marks * 100 / maxMarks;
        return percent >= 90 ? "A" : percent >= 75 ? "B" : percent >= 60 ? "C" : percent >= 45 ? "D" : percent >= 33 ? "E" : "F";
    }
}
