/*
 * Part of the stand-in for the app's backend: the routes of the area "student and parent". A
 * student's routes take the optional query "studentId" (a student's roleId), which a parent sends
 * for the child being viewed; without it the caller is the student. The online-test (CMS) routes
 * are authorised by the x-cms-access-token that a test's appear link hands out.
 */
package co.valmera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;

final class StudentRoutes {

    private StudentRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;

        // The student's batches, joined by request and accepted.
        backend.route("GET", "students/batches", true, call -> {
            Store.User student = student(store, call);
            JsonArray batches = new JsonArray();
            for (Store.Batch batch : batchesOf(store, student)) {
                JsonObject json = BatchRoutes.batchJson(store, batch);
                Store.User owner = store.findById(batch.ownerId);
                json.addProperty("ownerName", owner == null ? null : owner.name);
                json.addProperty("ownerImageUrl", owner == null ? null : owner.imgUrl);
                json.add("timings", BatchRoutes.timingsJson(batch));
                batches.add(json);
            }
            return backend.data(batches);
        });

        // A request to join the batch with this code; the tutor accepts it among the sign-ups.
        backend.route("POST", "students/batches/{batchCode}/requests", true, call -> {
            Store.User student = student(store, call);
            Store.Batch batch = batch(store, call.path.get("batchCode"));
            synchronized (store) {
                for (Store.Membership membership : batch.students) {
                    if (membership.studentUserId == student.id) {
                        throw new Backend.ApiError(409, "current".equals(membership.status)
                                ? "You are already in this batch" : "Request already sent");
                    }
                }
                Store.Membership membership = new Store.Membership();
                membership.studentUserId = student.id;
                membership.status = "requested";
                membership.joinedAt = AuthRoutes.isoTime(System.currentTimeMillis());
                batch.students.add(membership);
            }
            return Backend.ok("Request sent to " + batch.name);
        });

        // The overview of one of the student's batches.
        backend.route("GET", "students/batches/{batchCode}/details", true, call -> {
            Store.User student = student(store, call);
            Store.Batch batch = memberBatch(store, student, call.path.get("batchCode"));
            JsonObject data = new JsonObject();
            BatchRoutes.overview(store, batch, student.id, data);
            data.addProperty("batchStudyMaterialUrl", batch.studyMaterialUrl);
            data.add("students", new JsonArray());
            data.addProperty("currentStudentsCount", BatchRoutes.members(batch, "current").size());
            data.add("timings", BatchRoutes.timingsJson(batch));
            return backend.data(data);
        });

        backend.route("GET", "students/dashboard", true, call -> {
            Store.User student = student(store, call);
            JsonObject data = new JsonObject();
            int tests = 0;
            JsonArray batches = new JsonArray();
            for (Store.Batch batch : batchesOf(store, student)) {
                tests += tests(store, batch, student).size();
                batches.add(BatchRoutes.batchJson(store, batch));
            }
            data.addProperty("totalTests", tests);
            data.addProperty("totalCredits", String.valueOf(OnboardingRoutes.balance(store, student, null)));
            data.add("batchList", batches);
            return backend.data(data);
        });

        // The student's tests of one batch, for the dashboard's chart and list.
        backend.route("GET", "students/dashboard/batches/{batchCode}", true, call -> {
            Store.User student = student(store, call);
            return backend.data(tests(store, memberBatch(store, student, call.path.get("batchCode")), student));
        });

        // The batch's videos that are not hidden.
        backend.route("GET", "v2/students/{batchCode}/resources", true, call -> {
            Store.User student = student(store, call);
            Store.Batch batch = memberBatch(store, student, call.path.get("batchCode"));
            List<JsonObject> resources = new ArrayList<>();
            synchronized (store) {
                for (Store.Video video : store.videos) {
                    if (batch.code.equals(video.batchCode) && video.isHidden == 0) {
                        resources.add(ResourceRoutes.videoJson(store, video));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", resources.size());
            data.add("list", backend.gson.toJsonTree(page(call, resources)));
            return backend.data(data);
        });

        // The months ("yyyy-MM") with attendance in the batch, and the classes attended of all.
        backend.route("GET", "students/attendance/batches/{batchCode}/months", true, call -> {
            Store.User student = student(store, call);
            TreeSet<String> months = new TreeSet<>();
            int attended = 0;
            List<Store.AttendanceRecord> classes = attendance(store, student, call.path.get("batchCode"));
            for (Store.AttendanceRecord held : classes) {
                months.add(held.date.substring(0, 7));
                attended += held.present ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.add("months", backend.gson.toJsonTree(months));
            data.addProperty("classesAttended", attended);
            data.addProperty("totalClasses", classes.size());
            return backend.data(data);
        });

        // The classes of one month, each with the student's own rating and feedback.
        backend.route("GET", "students/attendance/batches/{batchCode}", true, call -> {
            Store.User student = student(store, call);
            String month = call.queryOr("month", "");
            JsonArray attendance = new JsonArray();
            for (Store.AttendanceRecord held : attendance(store, student, call.path.get("batchCode"))) {
                if (held.date.startsWith(month)) {
                    attendance.add(PeopleRoutes.classJson(held));
                }
            }
            JsonObject data = new JsonObject();
            data.add("attendance", attendance);
            return backend.data(data);
        });

        // {feedback, rating 1-5, batchCode, attendanceDate}: the student's word on one class, kept
        // in its attendance record; a second one for the class replaces the first.
        backend.route("POST", "v2/students/feedbacks", true, call -> {
            Store.User student = student(store, call);
            JsonObject body = call.json();
            int rating = body.has("rating") && !body.get("rating").isJsonNull() ? body.get("rating").getAsInt() : 0;
            if (rating < 1 || rating > 5) {
                throw new Backend.ApiError(400, "Rate the class from 1 to 5");
            }
            String batchCode = AuthRoutes.required(call, "batchCode");
            String date = AuthRoutes.required(call, "attendanceDate");
            memberBatch(store, student, batchCode);
            synchronized (store) {
                Store.AttendanceRecord record = null;
                for (Store.AttendanceRecord held : attendance(store, student, batchCode)) {
                    if (date.startsWith(held.date)) {
                        record = held;
                    }
                }
                if (record == null) {
                    throw new Backend.ApiError(404, "No class on this date");
                }
                record.rating = rating;
                record.feedback = text(body, "feedback");
            }
            return Backend.ok("Feedback submitted");
        });

        // {amount, handlingFee, instalments: [ids], paymentTransactionId}: the instalments a
        // payment made through the gateway paid, recorded as online payments of the fee records.
        backend.route("POST", "students/fees/transactions/pay", true, call -> {
            Store.User student = student(store, call);
            String paymentId = AuthRoutes.required(call, "paymentTransactionId");
            JsonArray ids = call.json().has("instalments") ? call.json().getAsJsonArray("instalments") : new JsonArray();
            if (ids.size() == 0) {
                throw new Backend.ApiError(400, "No instalments to pay");
            }
            synchronized (store) {
                List<Store.FeeRecord> records = new ArrayList<>();
                List<Store.FeeInstalment> paying = new ArrayList<>();
                for (JsonElement id : ids) {
                    Store.FeeRecord record = null;
                    Store.FeeInstalment fee = null;
                    for (Store.FeeRecord held : store.feeRecords) {
                        for (Store.FeeInstalment instalment : held.instalments) {
                            if (held.studentUserId == student.id && instalment.id == id.getAsInt()
                                    && instalment.isActive == 1 && FeeRoutes.payment(store, instalment) == null) {
                                record = held;
                                fee = instalment;
                            }
                        }
                    }
                    if (fee == null) {
                        throw new Backend.ApiError(400, "Instalment " + id + " is not due from this student");
                    }
                    records.add(record);
                    paying.add(fee);
                }
                for (int i = 0; i < paying.size(); i++) {
                    FeeRoutes.pay(store, records.get(i), paying.get(i), "online", LocalDate.now().toString(), paymentId);
                }
            }
            return Backend.ok("Payment recorded");
        });

        // {keyword}: students whose name or mobile number contains it.
        backend.route("POST", "parents/students/search", true, call -> {
            String keyword = AuthRoutes.required(call, "keyword").toLowerCase();
            JsonArray found = new JsonArray();
            synchronized (store) {
                for (Store.User user : store.users) {
                    if (user.type == AuthRoutes.STUDENT && ((user.name != null && user.name.toLowerCase().contains(keyword))
                            || (user.mobile != null && user.mobile.contains(keyword)))) {
                        found.add(studentJson(user));
                    }
                }
            }
            return backend.data(found);
        });

        // {studentId, otp}: links the student to the calling parent, with the OTP last sent to the
        // student's number.
        backend.route("POST", "parents/students", true, call -> {
            if (call.user.type != AuthRoutes.PARENT) {
                throw new Backend.ApiError(403, "Only a parent can link a student");
            }
            Store.User student = store.findStudent(call.json().has("studentId") ? call.json().get("studentId").getAsInt() : -1);
            if (student == null) {
                throw new Backend.ApiError(404, "No such student");
            }
            if (!store.useOtp(student.mobile, text(call.json(), "otp"))) {
                throw new Backend.ApiError(400, "The OTP is not correct");
            }
            synchronized (store) {
                for (Store.ParentLink link : store.parentLinks) {
                    if (link.parentUserId == call.user.id && link.studentUserId == student.id) {
                        throw new Backend.ApiError(409, "Student already added");
                    }
                }
                Store.ParentLink link = new Store.ParentLink();
                link.parentUserId = call.user.id;
                link.studentUserId = student.id;
                store.parentLinks.add(link);
            }
            return Backend.ok("Student linked");
        });

        // The online test's instructions.
        backend.route("GET", "test/{testId}/instructions", false, call -> {
            cmsStudent(store, call);
            Store.CmsTest test = onlineTest(store, call.path.get("testId"));
            JsonObject instructions = new JsonObject();
            instructions.addProperty("name", test.name);
            instructions.addProperty("totalQuestions", questions(test).size());
            instructions.addProperty("duration", test.duration);
            instructions.addProperty("instructions", test.instructions);
            JsonArray sections = new JsonArray();
            for (JsonElement held : test.sections) {
                JsonObject section = new JsonObject();
                section.add("name", held.getAsJsonObject().get("name"));
                section.addProperty("totalQuestions", held.getAsJsonObject().getAsJsonArray("questions").size());
                sections.add(section);
            }
            instructions.add("sections", sections);
            JsonObject data = new JsonObject();
            data.add("instructions", instructions);
            return backend.data(data);
        });

        // {testId}: starts (or resumes) the student's attempt; the questions come without their
        // answers.
        backend.route("POST", "test/start", false, call -> {
            Store.User student = cmsStudent(store, call);
            Store.CmsTest test = onlineTest(store, AuthRoutes.required(call, "testId"));
            Store.TestAttempt attempt = null;
            synchronized (store) {
                for (Store.TestAttempt held : store.testAttempts) {
                    if (held.testId.equals(test.id) && held.studentUserId == student.id && !held.submitted) {
                        attempt = held;
                    }
                }
                if (attempt == null) {
                    attempt = new Store.TestAttempt();
                    attempt.id = String.valueOf(store.nextId());
                    attempt.testId = test.id;
                    attempt.studentUserId = student.id;
                    store.testAttempts.add(attempt);
                }
            }
            JsonArray sections = test.sections.deepCopy();
            for (JsonObject question : questions(sections)) {
                question.remove("correctOptionId");
                question.remove("solution");
            }
            JsonObject data = new JsonObject();
            data.addProperty("testId", test.id);
            data.addProperty("studentTestId", attempt.id);
            data.addProperty("name", test.name);
            data.addProperty("duration", test.duration);
            data.addProperty("maxMarks", questions(test).size());
            data.add("sections", sections);
            return backend.data(data);
        });

        // {testId, studentTestId, timeTaken, answers: [{questionId, optionId}]}: one mark for each
        // correct answer.
        backend.route("POST", "test/evaluate", false, call -> {
            Store.User student = cmsStudent(store, call);
            Store.CmsTest test = onlineTest(store, AuthRoutes.required(call, "testId"));
            Store.TestAttempt attempt = attempt(store, student, AuthRoutes.required(call, "studentTestId"));
            synchronized (store) {
                if (attempt.submitted) {
                    throw new Backend.ApiError(409, "This test is already submitted");
                }
                JsonArray answers = call.json().has("answers") ? call.json().getAsJsonArray("answers") : new JsonArray();
                for (JsonElement answer : answers) {
                    attempt.answers.put(answer.getAsJsonObject().get("questionId").getAsInt(),
                            answer.getAsJsonObject().get("optionId").getAsInt());
                }
                attempt.timeTaken = call.json().has("timeTaken") ? call.json().get("timeTaken").getAsLong() : 0;
                attempt.submitted = true;
            }
            int correct = 0;
            int answered = 0;
            List<JsonObject> questions = questions(test);
            for (JsonObject question : questions) {
                Integer chosen = attempt.answers.get(question.get("id").getAsInt());
                if (chosen != null) {
                    answered++;
                    correct += chosen == question.get("correctOptionId").getAsInt() ? 1 : 0;
                }
            }
            // The score is the student's mark on the batch test the online test belongs to.
            synchronized (store) {
                for (Store.BatchTest batchTest : store.batchTests) {
                    if (batchTest.id == test.batchTestId) {
                        Store.TestMark mark = ContentRoutes.mark(batchTest, student.id);
                        if (mark == null) {
                            mark = new Store.TestMark();
                            mark.studentUserId = student.id;
                            batchTest.marks.add(mark);
                        }
                        mark.marks = (float) correct;
                        mark.secondsTaken = attempt.timeTaken;
                        if (batchTest.maxMarks == null) {
                            batchTest.maxMarks = (double) questions.size();
                        }
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("studentTestId", attempt.id);
            data.addProperty("timeTaken", attempt.timeTaken);
            data.addProperty("score", correct);
            data.addProperty("maxMarks", questions.size());
            data.addProperty("correct", correct);
            data.addProperty("incorrect", answered - correct);
            data.addProperty("unanswered", questions.size() - answered);
            return backend.data(data);
        });

        // The submitted attempt's questions with the correct option, the solution and the
        // student's answer.
        backend.route("GET", "test/{testId}/student/{studentTestId}/solutions", false, call -> {
            Store.User student = cmsStudent(store, call);
            Store.CmsTest test = onlineTest(store, call.path.get("testId"));
            Store.TestAttempt attempt = attempt(store, student, call.path.get("studentTestId"));
            if (!attempt.submitted || !attempt.testId.equals(test.id)) {
                throw new Backend.ApiError(400, "Submit the test to see its solutions");
            }
            JsonArray sections = test.sections.deepCopy();
            for (JsonObject question : questions(sections)) {
                question.addProperty("answer", attempt.answers.get(question.get("id").getAsInt()));
            }
            JsonObject data = new JsonObject();
            data.add("sections", sections);
            return backend.data(data);
        });
    }

    /**
     * The student the call is about: "studentId" when sent, else the calling student; a parent's
     * GET without it (no child linked yet) sees no student's data.
     */
    static Store.User student(Store store, Backend.Call call) {
        String studentId = call.query.get("studentId");
        if (studentId != null && !studentId.isEmpty()) {
            Store.User student = store.findStudent(Integer.parseInt(studentId));
            if (student == null) {
                throw new Backend.ApiError(404, "No such student");
            }
            return student;
        }
        if (call.user.type == AuthRoutes.PARENT && call.method.equals("GET")) {
            return new Store.User();
        }
        if (call.user.type != AuthRoutes.STUDENT) {
            throw new Backend.ApiError(400, "Missing studentId");
        }
        return call.user;
    }

    /** The student's user, as StudentBaseModel reads it. */
    static JsonObject studentJson(Store.User student) {
        JsonObject json = AuthRoutes.userJson(student);
        json.addProperty("studentId", student.roleId);
        json.addProperty("course", (String) student.extra.get("course"));
        json.addProperty("isActive", 1);
        return json;
    }

    private static Store.Batch batch(Store store, String code) {
        Store.Batch batch = store.findBatch(code);
        if (batch == null) {
            throw new Backend.ApiError(404, "No batch with the code " + code);
        }
        return batch;
    }

    private static List<Store.Batch> batchesOf(Store store, Store.User student) {
        List<Store.Batch> batches = new ArrayList<>();
        synchronized (store) {
            for (Store.Batch batch : store.batches) {
                for (Store.Membership membership : BatchRoutes.members(batch, "current")) {
                    if (membership.studentUserId == student.id) {
                        batches.add(batch);
                    }
                }
            }
        }
        return batches;
    }

    private static Store.Batch memberBatch(Store store, Store.User student, String code) {
        Store.Batch batch = batch(store, code);
        if (!batchesOf(store, student).contains(batch)) {
            throw new Backend.ApiError(403, "The student is not in this batch");
        }
        return batch;
    }

    /** Query "offset" and "limit" (all when absent). */
    private static List<JsonObject> page(Backend.Call call, List<JsonObject> all) {
        int offset = Math.min(call.queryInt("offset", 0), all.size());
        int limit = call.queryInt("limit", all.size());
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)));
    }

    /**
     * The batch's tests whose marks are uploaded, each with the student's marks (null: absent)
     * and the percentage they make.
     */
    private static List<JsonObject> tests(Store store, Store.Batch batch, Store.User student) {
        List<JsonObject> tests = new ArrayList<>();
        synchronized (store) {
            for (Store.BatchTest test : store.batchTests) {
                if (test.batchCode.equals(batch.code) && test.maxMarks != null) {
                    Store.TestMark mark = ContentRoutes.mark(test, student.id);
                    Float marks = mark == null ? null : mark.marks;
                    JsonObject json = ContentRoutes.testJson(store, batch, test);
                    json.addProperty("name", test.testName);
                    json.addProperty("maxMarks", test.maxMarks);
                    json.addProperty("scoredMarks", marks);
                    json.addProperty("percentage", marks == null || test.maxMarks == 0 ? 0 : marks * 100 / test.maxMarks);
                    tests.add(json);
                }
            }
        }
        return tests;
    }

    /** The student's attendance records in the batch, as tutor people keeps them. */
    private static List<Store.AttendanceRecord> attendance(Store store, Store.User student, String batchCode) {
        List<Store.AttendanceRecord> records = new ArrayList<>();
        synchronized (store) {
            for (Store.AttendanceRecord record : store.attendance) {
                if (record.studentUserId == student.id && record.batchCode.equalsIgnoreCase(batchCode)) {
                    records.add(record);
                }
            }
        }
        return records;
    }

    /** The student whose CMS access token the call carries. */
    private static Store.User cmsStudent(Store store, Backend.Call call) {
        Integer userId;
        synchronized (store) {
            userId = call.cmsToken == null ? null : store.cmsTokens.get(call.cmsToken);
        }
        if (userId == null) {
            throw new Backend.ApiError(403, "The test link has expired. Open the test again.");
        }
        return store.findById(userId);
    }

    /**
     * The link that opens a CMS online test of the given batch test: a new CMS access token for the
     * student; null when no CMS test is held for it.
     */
    static JsonObject cmsLink(Store store, Store.User student, String batchTestId) {
        Store.CmsTest test = null;
        synchronized (store) {
            for (Store.CmsTest held : store.cmsTests) {
                if (String.valueOf(held.batchTestId).equals(batchTestId)) {
                    test = held;
                }
            }
        }
        if (test == null) {
            return null;
        }
        String cmsToken = UUID.randomUUID().toString();
        synchronized (store) {
            store.cmsTokens.put(cmsToken, student.id);
        }
        JsonObject link = new JsonObject();
        link.addProperty("URL", "test/" + test.id);
        link.addProperty("onlineTestType", 2);
        link.addProperty("testId", test.id);
        link.addProperty("cmsAccessToken", cmsToken);
        link.addProperty("isNative", 1);
        return link;
    }

    private static Store.CmsTest onlineTest(Store store, String id) {
        synchronized (store) {
            for (Store.CmsTest test : store.cmsTests) {
                if (test.id.equals(id)) {
                    return test;
                }
            }
        }
        throw new Backend.ApiError(404, "No such test");
    }

    private static Store.TestAttempt attempt(Store store, Store.User student, String id) {
        synchronized (store) {
            for (Store.TestAttempt attempt : store.testAttempts) {
                if (attempt.id.equals(id) && attempt.studentUserId == student.id) {
                    return attempt;
                }
            }
        }
        throw new Backend.ApiError(404, "No such attempt");
    }

    private static List<JsonObject> questions(Store.CmsTest test) {
        return questions(test.sections);
    }

    private static List<JsonObject> questions(JsonArray sections) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement section : sections) {
            for (JsonElement question : section.getAsJsonObject().getAsJsonArray("questions")) {
                questions.add(question.getAsJsonObject());
            }
        }
        return questions;
    }

    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }
}
