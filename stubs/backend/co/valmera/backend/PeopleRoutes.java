/*
 * Part of the stand-in for the app's backend: the routes of the area "tutor people (attendance, sign-ups, students, enquiries)".
 * Students are named by their studentId (Store.User.roleId) and kept in batches by user id; tutors by
 * their tutorId (roleId) in queries. Batches are Store.batches as the batches area fills them.
 */
package co.valmera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

final class PeopleRoutes {

    private PeopleRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;

        // ---- attendance ----

        backend.route("GET", "batches/{batchCode}/attendanceDates", true, call -> {
            synchronized (store) {
                String code = batch(store, call).code;
                TreeSet<String> dates = new TreeSet<>();
                for (Store.AttendanceRecord r : store.attendance) {
                    if (r.batchCode.equals(code)) {
                        dates.add(r.date);
                    }
                }
                return backend.data(new ArrayList<>(dates));
            }
        });

        // One date's students: the marked ones first, then current students not yet marked.
        backend.route("GET", "v2/batches/{batchCode}/attendance", true, call -> {
            synchronized (store) {
                Store.Batch batch = batch(store, call);
                String date = call.query.get("date");
                JsonArray items = new JsonArray();
                List<Integer> listed = new ArrayList<>();
                int rated = 0;
                float ratings = 0;
                for (Store.AttendanceRecord r : records(store, batch.code, date)) {
                    Store.User student = store.findById(r.studentUserId);
                    if (student == null) {
                        continue;
                    }
                    JsonObject item = studentJson(student);
                    item.addProperty("isPresent", r.present ? 1 : 0);
                    item.addProperty("isMarked", 1);
                    item.addProperty("rating", r.rating);
                    item.addProperty("feedback", r.feedback);
                    items.add(item);
                    listed.add(r.studentUserId);
                    if (r.rating != null) {
                        rated++;
                        ratings += r.rating;
                    }
                }
                for (Store.Membership m : batch.students) {
                    Store.User student = store.findById(m.studentUserId);
                    if ("current".equals(m.status) && student != null && !listed.contains(m.studentUserId)) {
                        JsonObject item = studentJson(student);
                        item.addProperty("isPresent", 1);
                        item.addProperty("isMarked", 0);
                        items.add(item);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("attendance", items);
                data.addProperty("topicName", store.attendanceTopics.get(batch.code + "|" + date));
                data.addProperty("averageRating", rated == 0 ? null : ratings / rated);
                return backend.data(data);
            }
        });

        // {attendanceDate, attendanceList: [{studentId, isPresent}], sendSMS}
        backend.route("POST", "batches/{batchCode}/attendance", true, call -> {
            synchronized (store) {
                Store.Batch batch = batch(store, call);
                String date = AuthRoutes.required(call, "attendanceDate");
                if (!records(store, batch.code, date).isEmpty()) {
                    throw new Backend.ApiError(409, "Attendance is already marked for this date");
                }
                saveAttendance(store, batch.code, date, call.json());
                return Backend.ok("Attendance marked");
            }
        });

        // {attendanceDate, attendanceList, sendSMS} changes marks; {attendanceDate, topicName} sets the topic.
        backend.route("PATCH", "batches/{batchCode}/attendance", true, call -> {
            synchronized (store) {
                Store.Batch batch = batch(store, call);
                String date = AuthRoutes.required(call, "attendanceDate");
                JsonObject body = call.json();
                if (body.has("topicName")) {
                    String topic = body.get("topicName").getAsString();
                    store.attendanceTopics.put(batch.code + "|" + date, topic);
                    for (Store.AttendanceRecord r : records(store, batch.code, date)) {
                        r.topic = topic;
                    }
                }
                if (body.has("attendanceList")) {
                    saveAttendance(store, batch.code, date, body);
                }
                return Backend.ok("Attendance updated");
            }
        });

        // The months ("yyyy-MM") in which a student's attendance was marked.
        backend.route("GET", "batches/{batchCode}/attendance/months", true, call -> {
            synchronized (store) {
                String code = batch(store, call).code;
                Store.User student = studentByRoleId(store, call.queryInt("studentId", 0));
                TreeSet<String> months = new TreeSet<>();
                for (Store.AttendanceRecord r : store.attendance) {
                    if (r.batchCode.equals(code) && r.studentUserId == student.id) {
                        months.add(r.date.substring(0, 7));
                    }
                }
                return backend.data(new ArrayList<>(months));
            }
        });

        backend.route("GET", "batches/{batchCode}/attendance/students/{studentId}/months", true, call -> {
            synchronized (store) {
                String code = batch(store, call).code;
                Store.User student = studentByRoleId(store, Integer.parseInt(call.path.get("studentId")));
                String month = call.queryOr("month", YearMonth.now().format(DateTimeFormatter.ofPattern("yyyy-MM")));
                JsonArray classes = new JsonArray();
                for (Store.AttendanceRecord r : store.attendance) {
                    if (r.batchCode.equals(code) && r.studentUserId == student.id && r.date.startsWith(month)) {
                        classes.add(classJson(r));
                    }
                }
                return backend.data(classes);
            }
        });

        // ---- sign-ups and users ----

        // type=1: students who signed up (with how many batches they are in); type=1,2: students and parents.
        backend.route("GET", "v2/users", true, call -> {
            synchronized (store) {
                List<String> types = Arrays.asList(call.queryOr("type", "1").split(","));
                String search = call.query.get("search");
                Integer signedUp = call.query.containsKey("signedUp") ? call.queryInt("signedUp", 0) : null;
                List<Store.User> found = new ArrayList<>();
                for (Store.User user : store.users) {
                    if (types.contains(String.valueOf(user.type)) && (signedUp == null || user.signedUp == signedUp)
                            && matches(search, user.name, user.mobile)) {
                        found.add(user);
                    }
                }
                found.sort(Comparator.comparingInt((Store.User u) -> u.id).reversed());
                JsonArray users = new JsonArray();
                for (Store.User user : page(found, call)) {
                    JsonObject json = user.type == AuthRoutes.STUDENT ? studentJson(user) : userJson(user);
                    json.addProperty("batchCount", batchesOf(store, user.id).size());
                    json.add("createdDate", JsonNull.INSTANCE);
                    users.add(json);
                }
                JsonObject data = new JsonObject();
                data.add("users", users);
                data.addProperty("count", found.size());
                return backend.data(data);
            }
        });

        // userIds=4,9,12: the students and parents go, with their batch places and parent links.
        backend.route("DELETE", "v2/users", true, call -> {
            synchronized (store) {
                for (String id : call.queryOr("userIds", "").split(",")) {
                    Store.User user = id.isEmpty() ? null : store.findById(Integer.parseInt(id.trim()));
                    if (user == null || (user.type != AuthRoutes.STUDENT && user.type != AuthRoutes.PARENT)) {
                        continue;
                    }
                    store.users.remove(user);
                    for (Store.Batch batch : store.batches) {
                        batch.students.removeIf(m -> m.studentUserId == user.id);
                    }
                    store.parentLinks.removeIf(l -> l.studentUserId == user.id || l.parentUserId == user.id);
                }
                return Backend.ok("Users deleted");
            }
        });

        // {batchCodeColl: [...], name, mobile}: one student into several batches.
        backend.route("POST", "batches/students/multiple", true, call -> {
            synchronized (store) {
                JsonObject body = call.json();
                String mobile = digits(AuthRoutes.required(call, "mobile"));
                if (mobile.length() < 10) {
                    throw new Backend.ApiError(400, "Invalid mobile number");
                }
                List<Store.Batch> batches = new ArrayList<>();
                for (JsonElement code : body.has("batchCodeColl") ? body.getAsJsonArray("batchCodeColl") : new JsonArray()) {
                    batches.add(batch(store, code.getAsString()));
                }
                if (batches.isEmpty()) {
                    throw new Backend.ApiError(400, "Select at least one batch");
                }
                Store.User student = findOrAddUser(store, AuthRoutes.STUDENT, AuthRoutes.required(call, "name"), mobile);
                for (Store.Batch batch : batches) {
                    join(batch, student);
                }
                return Backend.ok("Student added");
            }
        });

        // ---- a student in a batch ----

        backend.route("GET", "students/{studentId}/batches/{batchCode}/details", true, call -> {
            synchronized (store) {
                Store.Batch batch = batch(store, call);
                Store.User student = studentByRoleId(store, Integer.parseInt(call.path.get("studentId")));
                JsonArray parents = new JsonArray();
                for (Store.ParentLink link : store.parentLinks) {
                    Store.User parent = link.studentUserId == student.id ? store.findById(link.parentUserId) : null;
                    if (parent != null) {
                        parents.add(userJson(parent));
                    }
                }
                int total = 0;
                int attended = 0;
                for (Store.AttendanceRecord r : store.attendance) {
                    if (r.batchCode.equals(batch.code) && r.studentUserId == student.id) {
                        total++;
                        attended += r.present ? 1 : 0;
                    }
                }
                JsonObject attendance = new JsonObject();
                attendance.addProperty("totalClasses", total);
                attendance.addProperty("classesAttended", attended);
                JsonObject data = new JsonObject();
                data.add("parents", parents);
                data.add("testPerformance", testPerformance(store, batch, student));
                data.add("payments", payments(store, student));
                data.add("attendance", attendance);
                return backend.data(data);
            }
        });

        // {userId, type, name, mobile?, batchCode?}: a tutor edits a student's or parent's name and number.
        backend.route("POST", "tutors/update/profile", true, call -> {
            synchronized (store) {
                Store.User user = store.findById(Integer.parseInt(AuthRoutes.required(call, "userId")));
                if (user == null) {
                    throw new Backend.ApiError(404, "No such user");
                }
                user.name = AuthRoutes.required(call, "name");
                if (call.json().has("mobile")) {
                    String mobile = last10(digits(call.json().get("mobile").getAsString()));
                    Store.User other = findByMobile(store, mobile);
                    if (mobile.length() < 10 || (other != null && other != user)) {
                        throw new Backend.ApiError(400, "Invalid or used mobile number");
                    }
                    user.mobile = mobile;
                }
                return Backend.ok("Profile updated");
            }
        });

        // {name, mobile, countryCode}: a parent (found by number, or invited) for the student.
        backend.route("POST", "tutors/students/{studentId}/parents", true, call -> {
            synchronized (store) {
                Store.User student = studentByRoleId(store, Integer.parseInt(call.path.get("studentId")));
                String mobile = call.json().has("mobile") ? digits(call.json().get("mobile").getAsString()) : "";
                if (mobile.length() < 10) {
                    throw new Backend.ApiError(400, "Invalid mobile number");
                }
                Store.User parent = findOrAddUser(store, AuthRoutes.PARENT, AuthRoutes.required(call, "name"), mobile);
                for (Store.ParentLink link : store.parentLinks) {
                    if (link.studentUserId == student.id && link.parentUserId == parent.id) {
                        throw new Backend.ApiError(409, "This parent is already added");
                    }
                }
                Store.ParentLink link = new Store.ParentLink();
                link.studentUserId = student.id;
                link.parentUserId = parent.id;
                store.parentLinks.add(link);
                return Backend.ok("Parent added");
            }
        });

        // ---- enquiries (tutorId: the tutor whose enquiries a caretaker works on) ----

        backend.route("GET", "enquiries", true, call -> {
            synchronized (store) {
                int owner = enquiryOwner(store, call);
                List<String> statuses = list(call.query.get("status"));
                List<String> followUps = list(call.query.get("followUpType"));
                List<Store.Enquiry> found = new ArrayList<>();
                for (Store.Enquiry e : store.enquiries) {
                    Store.EnquiryActivity recent = recentActivity(store, e.id);
                    if (e.tutorUserId == owner && matches(call.query.get("search"), e.name, e.mobile, e.subject)
                            && (statuses == null || statuses.contains(e.status))
                            && (followUps == null || (recent != null && followUps.contains(recent.type)))) {
                        found.add(e);
                    }
                }
                found.sort(Comparator.comparingInt((Store.Enquiry e) -> e.id).reversed());
                JsonArray enquiries = new JsonArray();
                for (Store.Enquiry e : page(found, call)) {
                    enquiries.add(enquiryJson(store, e));
                }
                return backend.data(enquiries);
            }
        });

        // {name, mobile, subject, source, status, notes, followUpType?, followUpAt?}
        backend.route("POST", "enquiries", true, call -> {
            synchronized (store) {
                JsonObject body = call.json();
                Store.Enquiry e = new Store.Enquiry();
                e.id = store.nextId();
                e.tutorUserId = enquiryOwner(store, call);
                e.createdByUserId = call.user.id;
                e.name = AuthRoutes.required(call, "name");
                e.mobile = AuthRoutes.required(call, "mobile");
                e.subject = text(body, "subject");
                e.source = text(body, "source");
                e.notes = text(body, "notes");
                e.status = text(body, "status");
                e.createdAt = AuthRoutes.isoTime(System.currentTimeMillis());
                store.enquiries.add(e);
                history(store, e.id, call.user, "Enquiry created", e.notes);
                if (text(body, "followUpType") != null) {
                    addActivity(store, e.id, call.user, text(body, "followUpType"), text(body, "followUpAt"));
                }
                return Backend.ok("Enquiry added");
            }
        });

        // Any of name, mobile, subject, source, notes, status.
        backend.route("PATCH", "enquiries/{enquiryId}", true, call -> {
            synchronized (store) {
                Store.Enquiry e = enquiry(store, call);
                JsonObject body = call.json();
                if (body.has("status")) {
                    e.status = text(body, "status");
                    history(store, e.id, call.user, "Status changed to " + e.status, null);
                }
                if (body.has("name")) {
                    e.name = text(body, "name");
                    e.mobile = body.has("mobile") ? text(body, "mobile") : e.mobile;
                    e.subject = text(body, "subject");
                    e.source = text(body, "source");
                    e.notes = text(body, "notes");
                    history(store, e.id, call.user, "Enquiry edited", e.notes);
                }
                return Backend.ok("Enquiry updated");
            }
        });

        backend.route("DELETE", "enquiries/{enquiryId}", true, call -> {
            synchronized (store) {
                Store.Enquiry e = enquiry(store, call);
                store.enquiries.remove(e);
                store.enquiryActivities.removeIf(a -> a.enquiryId == e.id);
                store.enquiryHistory.removeIf(h -> h.enquiryId == e.id);
                return Backend.ok("Enquiry deleted");
            }
        });

        // status=created: the follow-ups still to do, soonest first.
        backend.route("GET", "enquiries/{enquiryId}/activities", true, call -> {
            synchronized (store) {
                Store.Enquiry e = enquiry(store, call);
                String status = call.query.get("status");
                List<Store.EnquiryActivity> found = new ArrayList<>();
                for (Store.EnquiryActivity a : store.enquiryActivities) {
                    if (a.enquiryId == e.id && (status == null || status.equals(a.status))) {
                        found.add(a);
                    }
                }
                found.sort(Comparator.comparing((Store.EnquiryActivity a) -> a.time == null ? "" : a.time));
                JsonArray activities = new JsonArray();
                for (Store.EnquiryActivity a : found) {
                    activities.add(activityJson(a));
                }
                return backend.data(activities);
            }
        });

        // {type, time}
        backend.route("POST", "enquiries/{enquiryId}/activities", true, call -> {
            synchronized (store) {
                Store.Enquiry e = enquiry(store, call);
                addActivity(store, e.id, call.user, AuthRoutes.required(call, "type"), AuthRoutes.required(call, "time"));
                return Backend.ok("Activity added");
            }
        });

        // {status}
        backend.route("PATCH", "enquiries/{enquiryId}/activities/{activityId}", true, call -> {
            synchronized (store) {
                Store.Enquiry e = enquiry(store, call);
                int id = Integer.parseInt(call.path.get("activityId"));
                for (Store.EnquiryActivity a : store.enquiryActivities) {
                    if (a.id == id && a.enquiryId == e.id) {
                        a.status = AuthRoutes.required(call, "status");
                        history(store, e.id, call.user, capitalize(a.type) + " " + a.status, null);
                        return Backend.ok("Activity updated");
                    }
                }
                throw new Backend.ApiError(404, "No such activity");
            }
        });

        backend.route("GET", "enquiries/{enquiryId}/history", true, call -> {
            synchronized (store) {
                Store.Enquiry e = enquiry(store, call);
                List<Store.EnquiryHistory> found = new ArrayList<>();
                for (Store.EnquiryHistory h : store.enquiryHistory) {
                    if (h.enquiryId == e.id) {
                        found.add(0, h);
                    }
                }
                JsonArray history = new JsonArray();
                for (Store.EnquiryHistory h : page(found, call)) {
                    JsonObject json = new JsonObject();
                    json.addProperty("id", h.id);
                    json.addProperty("enquiryId", h.enquiryId);
                    json.addProperty("title", h.title);
                    json.addProperty("messageText", h.messageText);
                    json.addProperty("createdBy", h.createdByUserId);
                    json.addProperty("createdAt", h.createdAt);
                    history.add(json);
                }
                return backend.data(history);
            }
        });

        // The caller's enquiry caretakers: each lists the caller under its "Enquiries of" choice.
        backend.route("GET", "v2/enquiry/caretakers", true, call -> {
            synchronized (store) {
                JsonArray caretakers = new JsonArray();
                for (Store.EnquiryCaretaker c : store.enquiryCaretakers) {
                    if (c.ownerUserId == call.user.id) {
                        caretakers.add(FeeRoutes.tutorJson(store.findById(c.caretakerUserId)));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("caretakers", caretakers);
                return backend.data(data);
            }
        });
        // {name, contact: {mobile, countryCode}}.
        backend.route("POST", "v2/enquiry/caretakers", true, call -> {
            synchronized (store) {
                Store.User caretakerUser = FeeRoutes.caretakerUser(store, call);
                if (caretakerUser.id == call.user.id || store.enquiryCaretakers.stream()
                        .anyMatch(c -> c.ownerUserId == call.user.id && c.caretakerUserId == caretakerUser.id)) {
                    throw new Backend.ApiError(409, "Already a caretaker");
                }
                Store.EnquiryCaretaker caretaker = new Store.EnquiryCaretaker();
                caretaker.id = store.nextId();
                caretaker.ownerUserId = call.user.id;
                caretaker.caretakerUserId = caretakerUser.id;
                store.enquiryCaretakers.add(caretaker);
                return Backend.ok("Caretaker added");
            }
        });
        backend.route("DELETE", "v2/enquiry/caretakers/{caretakerTutorId}", true, call -> {
            synchronized (store) {
                Store.User caretakerUser = FeeRoutes.byRoleId(store, Integer.parseInt(call.path.get("caretakerTutorId")), AuthRoutes.TUTOR);
                if (caretakerUser == null || !store.enquiryCaretakers.removeIf(
                        c -> c.ownerUserId == call.user.id && c.caretakerUserId == caretakerUser.id)) {
                    throw new Backend.ApiError(404, "No such caretaker");
                }
                return Backend.ok("Caretaker removed");
            }
        });

        // The tutors whose enquiries the caller looks after.
        backend.route("GET", "v2/enquiry/caretaker/tutors", true, call -> {
            synchronized (store) {
                JsonArray tutors = new JsonArray();
                for (Store.EnquiryCaretaker c : store.enquiryCaretakers) {
                    Store.User owner = c.caretakerUserId == call.user.id ? store.findById(c.ownerUserId) : null;
                    if (owner != null) {
                        JsonObject json = AuthRoutes.userJson(owner);
                        json.addProperty("tutorId", owner.roleId);
                        tutors.add(json);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("tutors", tutors);
                return backend.data(data);
            }
        });
    }

    // ---- helpers (called with the store locked) ----

    private static Store.Batch batch(Store store, Backend.Call call) {
        return batch(store, call.path.get("batchCode"));
    }

    private static Store.Batch batch(Store store, String code) {
        Store.Batch batch = code == null ? null : store.findBatch(code);
        if (batch == null) {
            throw new Backend.ApiError(404, "No such batch");
        }
        return batch;
    }

    private static List<Store.AttendanceRecord> records(Store store, String batchCode, String date) {
        List<Store.AttendanceRecord> found = new ArrayList<>();
        for (Store.AttendanceRecord r : store.attendance) {
            if (r.batchCode.equals(batchCode) && r.date.equals(date)) {
                found.add(r);
            }
        }
        return found;
    }

    /** One class of a student as StudentAttendance reads it. */
    /** The student's marked tests of the batch, as TestPerformance reads them. */
    private static JsonArray testPerformance(Store store, Store.Batch batch, Store.User student) {
        JsonArray tests = new JsonArray();
        for (Store.BatchTest test : store.batchTests) {
            Store.TestMark mark = test.batchCode.equalsIgnoreCase(batch.code)
                    ? ContentRoutes.mark(test, student.id) : null;
            if (mark != null && mark.marks != null) {
                JsonObject json = new JsonObject();
                json.addProperty("name", test.testName);
                json.addProperty("scoredMarks", mark.marks);
                json.addProperty("percentage", test.maxMarks == null || test.maxMarks == 0 ? 0
                        : (float) (mark.marks * 100 / test.maxMarks));
                tests.add(json);
            }
        }
        return tests;
    }

    /** What the student has paid on their fee records, and in how many online and offline payments. */
    private static JsonObject payments(Store store, Store.User student) {
        double amount = 0;
        int online = 0;
        int offline = 0;
        for (Store.FeeRecord record : store.feeRecords) {
            for (Store.FeePayment payment : store.feePayments) {
                if (record.studentUserId == student.id && payment.recordId == record.id) {
                    amount += payment.amount;
                    if ("online".equals(payment.mode)) {
                        online++;
                    } else {
                        offline++;
                    }
                }
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("amount", String.format(java.util.Locale.ENGLISH, "%.2f", amount));
        json.addProperty("onlineTransactions", String.valueOf(online));
        json.addProperty("offlineTransactions", String.valueOf(offline));
        return json;
    }

    static JsonObject classJson(Store.AttendanceRecord r) {
        JsonObject json = new JsonObject();
        json.addProperty("attendanceDate", r.date + "T00:00:00.000Z");
        json.addProperty("isPresent", r.present ? 1 : 0);
        json.addProperty("topicName", r.topic);
        json.addProperty("rating", r.rating);
        json.addProperty("feedback", r.feedback);
        return json;
    }

    /** Creates or changes one record per entry of attendanceList; the class's topic goes with it. */
    private static void saveAttendance(Store store, String batchCode, String date, JsonObject body) {
        for (JsonElement element : body.getAsJsonArray("attendanceList")) {
            JsonObject entry = element.getAsJsonObject();
            Store.User student = studentByRoleId(store, entry.get("studentId").getAsInt());
            Store.AttendanceRecord record = null;
            for (Store.AttendanceRecord r : records(store, batchCode, date)) {
                if (r.studentUserId == student.id) {
                    record = r;
                }
            }
            if (record == null) {
                record = new Store.AttendanceRecord();
                record.batchCode = batchCode;
                record.studentUserId = student.id;
                record.date = date;
                record.topic = store.attendanceTopics.get(batchCode + "|" + date);
                store.attendance.add(record);
            }
            record.present = entry.get("isPresent").getAsInt() == 1;
        }
    }

    private static Store.User studentByRoleId(Store store, int studentId) {
        for (Store.User user : store.users) {
            if (user.type == AuthRoutes.STUDENT && user.roleId == studentId) {
                return user;
            }
        }
        throw new Backend.ApiError(404, "No such student");
    }

    /** A student or parent as the tutor's lists read them: the mobile with its country code. */
    private static JsonObject userJson(Store.User user) {
        JsonObject json = AuthRoutes.userJson(user);
        json.addProperty("mobile", user.countryCode + user.mobile);
        return json;
    }

    /** The user as StudentBaseModel reads it. */
    static JsonObject studentJson(Store.User user) {
        JsonObject json = userJson(user);
        json.addProperty("studentId", user.roleId);
        json.addProperty("course", (String) user.extra.get("course"));
        return json;
    }

    private static List<Store.Batch> batchesOf(Store store, int studentUserId) {
        List<Store.Batch> found = new ArrayList<>();
        for (Store.Batch batch : store.batches) {
            for (Store.Membership m : batch.students) {
                if (m.studentUserId == studentUserId && "current".equals(m.status)) {
                    found.add(batch);
                }
            }
        }
        return found;
    }

    /** Adds the student as current; false when already in the batch. */
    private static boolean join(Store.Batch batch, Store.User student) {
        for (Store.Membership m : batch.students) {
            if (m.studentUserId == student.id) {
                if ("current".equals(m.status)) {
                    return false;
                }
                m.status = "current";
                return true;
            }
        }
        Store.Membership m = new Store.Membership();
        m.studentUserId = student.id;
        m.status = "current";
        m.joinedAt = AuthRoutes.isoTime(System.currentTimeMillis());
        batch.students.add(m);
        return true;
    }

    /** The user with this number (its last ten digits), or a new one who has not signed up yet. */
    private static Store.User findOrAddUser(Store store, int type, String name, String mobile) {
        Store.User user = findByMobile(store, last10(mobile));
        if (user == null) {
            user = store.addUser(type, name, last10(mobile));
            user.signedUp = 0;
        } else if (user.type != type) {
            throw new Backend.ApiError(409, "This number belongs to another kind of user");
        }
        return user;
    }

    private static Store.User findByMobile(Store store, String mobile10) {
        for (Store.User user : store.users) {
            if (user.mobile != null && last10(digits(user.mobile)).equals(mobile10)) {
                return user;
            }
        }
        return null;
    }

    private static String digits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    private static String last10(String digits) {
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private static boolean matches(String search, String... fields) {
        if (search == null || search.isEmpty()) {
            return true;
        }
        for (String field : fields) {
            if (field != null && field.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private static <T> List<T> page(List<T> all, Backend.Call call) {
        int offset = Math.min(call.queryInt("offset", 0), all.size());
        int limit = call.queryInt("limit", all.size());
        return all.subList(offset, Math.min(all.size(), offset + limit));
    }

    private static List<String> list(String commaSeparated) {
        return commaSeparated == null || commaSeparated.isEmpty() ? null : Arrays.asList(commaSeparated.split(","));
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    /** The enquiries' tutor: the caller, or the tutorId the caller looks after. */
    private static int enquiryOwner(Store store, Backend.Call call) {
        if (call.user.type != AuthRoutes.TUTOR) {
            throw new Backend.ApiError(403, "Only tutors have enquiries");
        }
        if (!call.query.containsKey("tutorId")) {
            return call.user.id;
        }
        int tutorId = call.queryInt("tutorId", 0);
        for (Store.EnquiryCaretaker c : store.enquiryCaretakers) {
            Store.User owner = store.findById(c.ownerUserId);
            if (c.caretakerUserId == call.user.id && owner != null && owner.roleId == tutorId) {
                return owner.id;
            }
        }
        if (tutorId == call.user.roleId) {
            return call.user.id;
        }
        throw new Backend.ApiError(403, "You do not look after this tutor's enquiries");
    }

    private static Store.Enquiry enquiry(Store store, Backend.Call call) {
        int owner = enquiryOwner(store, call);
        int id = Integer.parseInt(call.path.get("enquiryId"));
        for (Store.Enquiry e : store.enquiries) {
            if (e.id == id && e.tutorUserId == owner) {
                return e;
            }
        }
        throw new Backend.ApiError(404, "No such enquiry");
    }

    /** The follow-up added last. */
    private static Store.EnquiryActivity recentActivity(Store store, int enquiryId) {
        Store.EnquiryActivity recent = null;
        for (Store.EnquiryActivity a : store.enquiryActivities) {
            if (a.enquiryId == enquiryId) {
                recent = a;
            }
        }
        return recent;
    }

    private static JsonObject enquiryJson(Store store, Store.Enquiry e) {
        Store.EnquiryActivity recent = recentActivity(store, e.id);
        Store.User creator = store.findById(e.createdByUserId);
        JsonObject json = new JsonObject();
        json.addProperty("id", e.id);
        json.addProperty("name", e.name);
        json.addProperty("mobile", e.mobile);
        json.addProperty("subject", e.subject);
        json.addProperty("source", e.source);
        json.addProperty("notes", e.notes);
        json.addProperty("status", e.status);
        json.addProperty("followUpType", recent == null ? null : recent.type);
        json.addProperty("followUpAt", recent == null ? null : recent.time);
        json.addProperty("followUpStatus", recent == null ? null : recent.status);
        json.addProperty("createdByName", creator == null ? null : creator.name);
        return json;
    }

    private static JsonObject activityJson(Store.EnquiryActivity a) {
        JsonObject json = new JsonObject();
        json.addProperty("id", a.id);
        json.addProperty("enquiryId", a.enquiryId);
        json.addProperty("type", a.type);
        json.addProperty("status", a.status);
        json.addProperty("time", a.time);
        json.addProperty("createdBy", a.createdByUserId);
        json.addProperty("createdAt", a.createdAt);
        return json;
    }

    /** time comes as the app's "yyyy-MM-dd HH:mm:ss" and is kept in the ISO form it reads back. */
    private static void addActivity(Store store, int enquiryId, Store.User by, String type, String time) {
        Store.EnquiryActivity a = new Store.EnquiryActivity();
        a.id = store.nextId();
        a.enquiryId = enquiryId;
        a.type = type;
        a.status = "created";
        a.time = time == null || time.contains("T") ? time : time.replace(' ', 'T') + ".000Z";
        a.createdByUserId = by.id;
        a.createdAt = AuthRoutes.isoTime(System.currentTimeMillis());
        store.enquiryActivities.add(a);
        history(store, enquiryId, by, capitalize(type) + " scheduled", null);
    }

    private static void history(Store store, int enquiryId, Store.User by, String title, String message) {
        Store.EnquiryHistory h = new Store.EnquiryHistory();
        h.id = store.nextId();
        h.enquiryId = enquiryId;
        h.title = title;
        h.messageText = message;
        h.createdByUserId = by.id;
        h.createdAt = AuthRoutes.isoTime(System.currentTimeMillis());
        store.enquiryHistory.add(h);
    }

    private static String capitalize(String text) {
        return text == null || text.isEmpty() ? "Follow-up" : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
