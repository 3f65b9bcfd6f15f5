/*
 * Part of the stand-in for the app's backend: the routes of the area "tutor home and batches".
 * Store.Batch is the record every batch route reads: ownerId and coOwnerIds are user ids,
 * memberships name the student's user id; the JSON gives the role ids (tutorId, studentId) the app
 * compares with its own. batchJson renders a batch as BatchBaseModel reads it.
 */
package co.valmera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

final class BatchRoutes {

    /** The batch categories, as the app's AppConstants.getCategories lists them. */
    private static final String[] CATEGORIES = {"School", "College", "Competitive Exams", "Languages", "Hobbies & Skills"};

    /** The co-owner permissions a new batch starts with, all off. */
    private static final String[] PERMISSIONS = {"feePermission", "attendancePermission", "announcementPermission",
            "testPermission", "batchEditPermission", "studentManagementPermission", "resourceManagementPermission",
            "homeworkManagementPermission"};

    private BatchRoutes() {
    }

    interface Work {
        Object run(Backend.Call call, Store store);
    }

    /** Routes that need a signed-in user; each runs alone on the store. */
    private static void route(Backend backend, String method, String path, Work work) {
        backend.route(method, path, true, call -> {
            synchronized (backend.store) {
                return work.run(call, backend.store);
            }
        });
    }

    static void register(Backend backend) {
        // Home: the tutor's batches with their students, the dashboard counts, the timetable.
        route(backend, "GET", "v2/batches/details", (call, store) -> {
            JsonArray list = new JsonArray();
            for (Store.Batch batch : tutorBatches(store, call.user)) {
                list.add(batchListJson(store, batch));
            }
            JsonObject data = new JsonObject();
            data.add("totalBatches", list);
            return answer(data);
        });
        route(backend, "GET", "tutors/batches", (call, store) -> {
            JsonArray list = new JsonArray();
            for (Store.Batch batch : tutorBatches(store, call.user)) {
                list.add(batchJson(store, batch));
            }
            return answer(list);
        });
        route(backend, "GET", "tutors/dashboard", (call, store) -> dashboard(store, call.user));
        route(backend, "GET", "events", (call, store) -> events(store, call));
        route(backend, "POST", "tutors/events", (call, store) -> {
            JsonObject body = call.json();
            Store.Event event = new Store.Event();
            event.id = store.nextId();
            event.tutorUserId = call.user.id;
            event.name = AuthRoutes.required(call, "name");
            event.startTime = dateTime(AuthRoutes.required(call, "startTime"));
            event.sendSms = body.has("sendSMS") ? body.get("sendSMS").getAsInt() : 0;
            for (JsonElement code : body.has("batchCode") ? body.getAsJsonArray("batchCode") : new JsonArray()) {
                event.batchCodes.add(tutorBatch(store, call, code.getAsString()).code);
            }
            if (event.batchCodes.isEmpty()) {
                throw new Backend.ApiError(400, "Select at least one batch");
            }
            store.events.add(event);
            return Backend.ok("Event created");
        });
        route(backend, "PATCH", "tutors/events", (call, store) -> {
            Store.Event event = event(store, call, call.json().has("id") ? call.json().get("id").getAsInt() : 0);
            event.name = AuthRoutes.required(call, "name");
            event.startTime = dateTime(AuthRoutes.required(call, "startTime"));
            if (call.json().has("sendSMS")) {
                event.sendSms = call.json().get("sendSMS").getAsInt();
            }
            return Backend.ok("Event updated");
        });
        route(backend, "DELETE", "tutors/events/{id}", (call, store) -> {
            store.events.remove(event(store, call, Integer.parseInt(call.path.get("id"))));
            return Backend.ok("Event deleted");
        });

        // Creating a batch: courses and subjects, the code check, the batch itself.
        route(backend, "GET", "tutors/courses", (call, store) -> options(store, false, call.queryInt("categoryId", 0)));
        route(backend, "GET", "tutors/subjects", (call, store) -> options(store, true, call.queryInt("courseId", 0)));
        route(backend, "POST", "tutors/courses", (call, store) -> addOption(store, call, false, "categoryId"));
        route(backend, "POST", "tutors/subjects", (call, store) -> addOption(store, call, true, "courseId"));
        route(backend, "GET", "batches/{batchCode}/check", (call, store) -> {
            JsonObject data = new JsonObject();
            data.addProperty("isAvailable", store.findBatch(call.path.get("batchCode").toLowerCase(Locale.US)) == null ? 1 : 0);
            return answer(data);
        });
        route(backend, "POST", "batches", (call, store) -> {
            String code = AuthRoutes.required(call, "batchCode").toLowerCase(Locale.US);
            if (store.findBatch(code) != null) {
                throw new Backend.ApiError(409, "Batch code not available");
            }
            Store.Batch batch = new Store.Batch();
            batch.id = store.nextId();
            batch.code = code;
            batch.ownerId = call.user.id;
            for (String permission : PERMISSIONS) {
                batch.permissions.put(permission, 0);
            }
            setInfo(store, call, batch);
            setTimings(call, batch);
            for (JsonElement studentId : call.json().has("students") ? call.json().getAsJsonArray("students") : new JsonArray()) {
                Store.User student = student(store, studentId.getAsInt());
                if (student != null && membership(batch, student.id) == null) {
                    batch.students.add(member(student, "current"));
                }
            }
            store.batches.add(batch);
            return Backend.ok("Batch created");
        });
        route(backend, "PATCH", "batches/{batchCode}/info", (call, store) -> {
            Store.Batch batch = tutorBatch(store, call, call.path.get("batchCode"));
            String code = AuthRoutes.required(call, "batchCode").toLowerCase(Locale.US);
            Store.Batch other = store.findBatch(code);
            if (other != null && other != batch) {
                throw new Backend.ApiError(409, "Batch code not available");
            }
            batch.code = code;
            setInfo(store, call, batch);
            return Backend.ok("Batch updated");
        });
        route(backend, "PATCH", "batches/{batchCode}/timings", (call, store) -> {
            setTimings(call, tutorBatch(store, call, call.path.get("batchCode")));
            return Backend.ok("Batch timings updated");
        });

        // One batch: overview, study material, settings, co-owners, deletion.
        route(backend, "GET", "batches/{batchCode}/details", (call, store) -> {
            Store.Batch batch = tutorBatch(store, call, call.path.get("batchCode"));
            JsonObject data = new JsonObject();
            overview(store, batch, null, data);
            data.addProperty("batchStudyMaterialUrl", batch.studyMaterialUrl);
            JsonArray students = new JsonArray();
            for (Store.Membership membership : members(batch, "current")) {
                students.add(studentJson(store, membership));
            }
            data.add("students", students);
            data.addProperty("currentStudentsCount", students.size());
            data.add("timings", timingsJson(batch));
            return answer(data);
        });
        route(backend, "POST", "v2/batches/{batchCode}/study-material", (call, store) -> {
            Store.Batch batch = tutorBatch(store, call, call.path.get("batchCode"));
            allowed(store, call.user, batch, "resourceManagementPermission");
            JsonElement url = call.json().get("batchStudyMaterialUrl");
            batch.studyMaterialUrl = url == null || url.isJsonNull() ? "" : url.getAsString();
            return Backend.ok(batch.studyMaterialUrl.isEmpty() ? "Study material removed" : "Study material saved");
        });
        route(backend, "GET", "batches/{batchCode}/settings", (call, store) -> {
            Store.Batch batch = tutorBatch(store, call, call.path.get("batchCode"));
            JsonArray owners = new JsonArray();
            owners.add(ownerJson(store.findById(batch.ownerId), 1));
            JsonArray coOwners = new JsonArray();
            for (int id : batch.coOwnerIds) {
                coOwners.add(ownerJson(store.findById(id), 2));
            }
            JsonObject data = new JsonObject();
            data.add("owners", owners);
            data.add("coowners", coOwners);
            data.add("settings", permissionsJson(batch));
            return answer(data);
        });
        route(backend, "PATCH", "batches/{batchCode}/permissions", (call, store) -> {
            Store.Batch batch = ownBatch(store, call);
            for (String key : call.json().keySet()) {
                if (!batch.permissions.containsKey(key)) {
                    throw new Backend.ApiError(400, "Unknown permission " + key);
                }
                batch.permissions.put(key, call.json().get(key).getAsInt() == 1 ? 1 : 0);
            }
            return Backend.ok("Permissions updated");
        });
        route(backend, "DELETE", "batches/{batchCode}", (call, store) -> {
            Store.Batch batch = ownBatch(store, call);
            store.batches.remove(batch);
            for (Store.Event event : store.events) {
                event.batchCodes.remove(batch.code);
            }
            store.events.removeIf(event -> event.batchCodes.isEmpty());
            return Backend.ok("Batch deleted");
        });
        route(backend, "POST", "batches/{batchCode}/coowners", (call, store) -> {
            Store.Batch batch = ownBatch(store, call);
            String mobile = AuthRoutes.required(call, "mobile");
            Store.User tutor = store.findByMobile(mobile);
            if (tutor == null) {
                tutor = store.addUser(AuthRoutes.TUTOR, AuthRoutes.required(call, "name"), mobile);
                tutor.signedUp = 0;
            } else if (tutor.type != AuthRoutes.TUTOR) {
                throw new Backend.ApiError(400, "This number belongs to a user who is not a tutor");
            }
            if (tutor.id == batch.ownerId || batch.coOwnerIds.contains(tutor.id)) {
                throw new Backend.ApiError(409, "Already a faculty of this batch");
            }
            batch.coOwnerIds.add(tutor.id);
            return Backend.ok("Faculty added");
        });
        route(backend, "DELETE", "batches/{batchCode}/coowners", (call, store) -> {
            Store.Batch batch = ownBatch(store, call);
            int tutorId = call.json().has("coownerId") ? call.json().get("coownerId").getAsInt() : 0;
            if (!batch.coOwnerIds.removeIf(id -> store.findById(id).roleId == tutorId)) {
                throw new Backend.ApiError(404, "No such faculty in this batch");
            }
            return Backend.ok("Faculty removed");
        });

        // The students of a batch: the list, adding, requests, removal, status.
        route(backend, "GET", "v2/batches/{batchCode}/students", (call, store) -> {
            Store.Batch batch = tutorBatch(store, call, call.path.get("batchCode"));
            String search = call.queryOr("search", "").toLowerCase(Locale.US);
            String active = call.query.get("isActive");
            List<JsonObject> found = new ArrayList<>();
            for (Store.Membership membership : members(batch, call.queryOr("type", "current"))) {
                Store.User user = store.findById(membership.studentUserId);
                boolean matches = user.name.toLowerCase(Locale.US).contains(search) || user.mobile.contains(search);
                if (matches && (active == null || active.equals(String.valueOf(membership.active)))) {
                    found.add(studentJson(store, membership));
                }
            }
            int offset = Math.min(call.queryInt("offset", 0), found.size());
            int limit = call.queryInt("limit", found.size());
            JsonArray page = new JsonArray();
            found.subList(offset, Math.min(found.size(), offset + limit)).forEach(page::add);
            JsonObject data = new JsonObject();
            data.add("students", page);
            data.addProperty("studentsCount", found.size());
            return answer(data);
        });
        route(backend, "POST", "batches/{batchCode}/students", (call, store) -> {
            Store.Batch batch = tutorBatch(store, call, call.path.get("batchCode"));
            allowed(store, call.user, batch, "studentManagementPermission");
            JsonArray duplicates = new JsonArray();
            JsonArray invalid = new JsonArray();
            JsonArray contacts = call.json().has("studentContacts") ? call.json().getAsJsonArray("studentContacts") : new JsonArray();
            for (JsonElement element : contacts) {
                JsonObject contact = element.getAsJsonObject();
                String name = contact.has("name") ? contact.get("name").getAsString().trim() : "";
                String digits = contact.has("mobile") ? contact.get("mobile").getAsString().replaceAll("[^0-9]", "") : "";
                if (digits.length() < 10 || name.isEmpty()) {
                    invalid.add(contactJson(name, digits));
                    continue;
                }
                String mobile = digits.substring(digits.length() - 10);
                Store.User student = store.findByMobile(mobile);
                if (student == null) {
                    student = store.addUser(AuthRoutes.STUDENT, name, mobile);
                    student.signedUp = 0;
                } else if (student.type != AuthRoutes.STUDENT) {
                    invalid.add(contactJson(name, mobile));
                    continue;
                }
                Store.Membership membership = membership(batch, student.id);
                if (membership != null && "current".equals(membership.status)) {
                    duplicates.add(studentJson(store, membership));
                } else if (membership != null) {
                    membership.status = "current";
                } else {
                    batch.students.add(member(student, "current"));
                }
            }
            JsonObject answer = Backend.ok(duplicates.size() + invalid.size() == 0 ? "Students added" : "Some contacts were not added");
            if (duplicates.size() + invalid.size() > 0) {
                JsonObject data = new JsonObject();
                data.add("duplicateStudents", duplicates);
                data.add("invalidContacts", invalid);
                answer.add("data", data);
            }
            return answer;
        });
        route(backend, "PATCH", "batches/{batchCode}/requests", (call, store) -> {
            Store.Batch batch = tutorBatch(store, call, call.path.get("batchCode"));
            allowed(store, call.user, batch, "studentManagementPermission");
            Store.Membership membership = studentMembership(store, batch, call.json().get("studentId").getAsInt());
            if (!"requested".equals(membership.status)) {
                throw new Backend.ApiError(409, "This student has not asked to join");
            }
            if (call.json().get("type").getAsInt() == 1) {
                membership.status = "current";
                membership.joinedAt = AuthRoutes.isoTime(System.currentTimeMillis());
                return Backend.ok("Request accepted");
            }
            batch.students.remove(membership);
            return Backend.ok("Request rejected");
        });
        route(backend, "DELETE", "students/batches/{batchCode}/{studentId}", (call, store) -> {
            Store.Batch batch = tutorBatch(store, call, call.path.get("batchCode"));
            allowed(store, call.user, batch, "studentManagementPermission");
            batch.students.remove(studentMembership(store, batch, Integer.parseInt(call.path.get("studentId"))));
            return Backend.ok("Student removed from batch");
        });
        route(backend, "PATCH", "v2/batches/student/changeStatus", (call, store) -> {
            Store.Batch batch = tutorBatch(store, call, AuthRoutes.required(call, "batchCode"));
            allowed(store, call.user, batch, "studentManagementPermission");
            studentMembership(store, batch, call.json().get("studentId").getAsInt()).active =
                    call.json().get("isActive").getAsInt() == 1 ? 1 : 0;
            return Backend.ok("Student status changed");
        });
    }

    /** The batch as BatchBaseModel reads it; ownerId is the owner's tutorId. */
    static JsonObject batchJson(Store store, Store.Batch batch) {
        Store.User owner = store.findById(batch.ownerId);
        JsonObject json = new JsonObject();
        json.addProperty("batchId", batch.id);
        json.addProperty("batchCode", batch.code);
        json.addProperty("batchName", batch.name);
        json.addProperty("categoryId", batch.categoryId);
        json.addProperty("categoryName", batch.categoryName);
        json.addProperty("courseId", batch.courseId);
        json.addProperty("courseName", batch.courseName);
        json.addProperty("subjectId", batch.subjectId);
        json.addProperty("subjectName", batch.subjectName);
        json.addProperty("createdDate", batch.createdDate);
        json.addProperty("ownerId", owner.roleId);
        json.addProperty("ownerPremiumStatus", premiumStatus(owner));
        return json;
    }

    /**
     * A tutor's Pro status as login reports it: 0 unless the user's extra "premiumStatus" says
     * otherwise.
     */
    static int premiumStatus(Store.User tutor) {
        Object status = tutor.extra.get("premiumStatus");
        return status == null ? 0 : Integer.parseInt(status.toString());
    }

    /** A member as StudentBaseModel reads it: the mobile with its country code. */
    static JsonObject studentJson(Store store, Store.Membership membership) {
        Store.User user = store.findById(membership.studentUserId);
        JsonObject json = AuthRoutes.userJson(user);
        json.addProperty("mobile", user.countryCode + user.mobile);
        json.addProperty("studentId", user.roleId);
        json.addProperty("course", (String) user.extra.get("course"));
        json.addProperty("isActive", membership.active);
        return json;
    }

    /** A batch of the home list (BatchList): its students, requests and co-owner permissions. */
    private static JsonObject batchListJson(Store store, Store.Batch batch) {
        JsonObject json = batchJson(store, batch);
        JsonArray students = new JsonArray();
        for (Store.Membership membership : members(batch, "current")) {
            students.add(studentJson(store, membership));
        }
        JsonArray requests = new JsonArray();
        for (Store.Membership membership : members(batch, "requested")) {
            requests.add(studentJson(store, membership));
        }
        json.add("students", students);
        json.add("studentRequests", requests);
        json.add("batchSettings", permissionsJson(batch));
        json.addProperty("currentStudentsCount", students.size());
        json.addProperty("requestedStudentsCount", requests.size());
        return json;
    }

    private static JsonObject permissionsJson(Store.Batch batch) {
        JsonObject json = new JsonObject();
        batch.permissions.forEach(json::addProperty);
        return json;
    }

    static JsonArray timingsJson(Store.Batch batch) {
        JsonArray timings = new JsonArray();
        for (Store.Timing timing : batch.timings) {
            JsonObject json = new JsonObject();
            json.addProperty("day", timing.day);
            json.addProperty("start", timing.start);
            json.addProperty("end", timing.end);
            timings.add(json);
        }
        return timings;
    }

    /** A tutor as BatchOwner reads it: ownerType 1 for the owner, 2 for a co-owner. */
    private static JsonObject ownerJson(Store.User tutor, int ownerType) {
        JsonObject json = AuthRoutes.userJson(tutor);
        json.addProperty("mobile", tutor.countryCode + tutor.mobile);
        json.addProperty("tutorId", tutor.roleId);
        json.addProperty("premiumStatus", premiumStatus(tutor));
        json.addProperty("ownerType", ownerType);
        return json;
    }

    private static JsonObject contactJson(String name, String mobile) {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("mobile", mobile);
        return json;
    }

    private static JsonObject answer(JsonElement data) {
        JsonObject answer = Backend.ok("OK");
        answer.add("data", data);
        return answer;
    }

    /** The batches the user owns or is a co-owner of, oldest first. */
    static List<Store.Batch> tutorBatches(Store store, Store.User user) {
        List<Store.Batch> batches = new ArrayList<>();
        for (Store.Batch batch : store.batches) {
            if (batch.ownerId == user.id || batch.coOwnerIds.contains(user.id)) {
                batches.add(batch);
            }
        }
        return batches;
    }

    private static Store.Batch tutorBatch(Store store, Backend.Call call, String code) {
        Store.Batch batch = store.findBatch(code.toLowerCase(Locale.US));
        if (batch == null) {
            throw new Backend.ApiError(404, "No batch with code " + code);
        }
        if (batch.ownerId != call.user.id && !batch.coOwnerIds.contains(call.user.id)) {
            throw new Backend.ApiError(403, "You are not a faculty of this batch");
        }
        return batch;
    }

    /** A batch only its owner may change this way. */
    private static Store.Batch ownBatch(Store store, Backend.Call call) {
        Store.Batch batch = tutorBatch(store, call, call.path.get("batchCode"));
        if (batch.ownerId != call.user.id) {
            throw new Backend.ApiError(403, "Only the batch owner can do this");
        }
        return batch;
    }

    /** The owner may do anything; a co-owner only what the permission allows. */
    private static void allowed(Store store, Store.User user, Store.Batch batch, String permission) {
        if (batch.ownerId != user.id && batch.permissions.getOrDefault(permission, 0) != 1) {
            throw new Backend.ApiError(403, "Ask batch owner for permission");
        }
    }

    static List<Store.Membership> members(Store.Batch batch, String status) {
        List<Store.Membership> members = new ArrayList<>();
        for (Store.Membership membership : batch.students) {
            if (membership.status.equals(status)) {
                members.add(membership);
            }
        }
        return members;
    }

    private static Store.Membership membership(Store.Batch batch, int userId) {
        for (Store.Membership membership : batch.students) {
            if (membership.studentUserId == userId) {
                return membership;
            }
        }
        return null;
    }

    private static Store.Membership studentMembership(Store store, Store.Batch batch, int studentId) {
        Store.User student = student(store, studentId);
        Store.Membership membership = student == null ? null : membership(batch, student.id);
        if (membership == null) {
            throw new Backend.ApiError(404, "The student is not in this batch");
        }
        return membership;
    }

    private static Store.Membership member(Store.User student, String status) {
        Store.Membership membership = new Store.Membership();
        membership.studentUserId = student.id;
        membership.status = status;
        membership.joinedAt = AuthRoutes.isoTime(System.currentTimeMillis());
        return membership;
    }

    /** The student whose studentId (role id) this is. */
    private static Store.User student(Store store, int studentId) {
        for (Store.User user : store.users) {
            if (user.type == AuthRoutes.STUDENT && user.roleId == studentId) {
                return user;
            }
        }
        return null;
    }

    /** Name, code, subject (and from it course and category) and start date from the body. */
    private static void setInfo(Store store, Backend.Call call, Store.Batch batch) {
        Store.Option subject = option(store, true, call.json().has("subjectId") ? call.json().get("subjectId").getAsInt() : 0);
        Store.Option course = option(store, false, subject == null ? 0 : subject.parentId);
        if (course == null || course.parentId < 1 || course.parentId > CATEGORIES.length) {
            throw new Backend.ApiError(400, "Select a subject");
        }
        batch.name = AuthRoutes.required(call, "batchName").trim();
        batch.subjectId = subject.id;
        batch.subjectName = subject.name;
        batch.courseId = course.id;
        batch.courseName = course.name;
        batch.categoryId = course.parentId;
        batch.categoryName = CATEGORIES[course.parentId - 1];
        batch.createdDate = AuthRoutes.isoTime(parse(AuthRoutes.required(call, "batchStartTS"), "yyyy-MM-dd").getTimeInMillis());
    }

    private static void setTimings(Backend.Call call, Store.Batch batch) {
        batch.timings.clear();
        for (JsonElement element : call.json().has("timings") ? call.json().getAsJsonArray("timings") : new JsonArray()) {
            JsonObject json = element.getAsJsonObject();
            Store.Timing timing = new Store.Timing();
            timing.day = json.get("day").getAsInt();
            timing.start = json.get("start").getAsString();
            timing.end = json.get("end").getAsString();
            if (timing.day < 0 || timing.day > 6 || timing.end.compareTo(timing.start) <= 0) {
                throw new Backend.ApiError(400, "Class must end after it starts");
            }
            batch.timings.add(timing);
        }
    }

    private static Store.Option option(Store store, boolean subject, int id) {
        for (Store.Option option : store.options) {
            if (option.subject == subject && option.id == id) {
                return option;
            }
        }
        return null;
    }

    private static JsonObject options(Store store, boolean subject, int parentId) {
        JsonArray list = new JsonArray();
        for (Store.Option option : store.options) {
            if (option.subject == subject && option.parentId == parentId) {
                list.add(optionJson(option));
            }
        }
        return answer(list);
    }

    private static JsonObject addOption(Store store, Backend.Call call, boolean subject, String parentKey) {
        Store.Option option = new Store.Option();
        option.subject = subject;
        option.parentId = call.json().has(parentKey) ? call.json().get(parentKey).getAsInt() : 0;
        option.name = AuthRoutes.required(call, "name").trim();
        if (subject ? option(store, false, option.parentId) == null : option.parentId < 1 || option.parentId > CATEGORIES.length) {
            throw new Backend.ApiError(400, subject ? "No such course" : "No such category");
        }
        for (Store.Option other : store.options) {
            if (other.subject == subject && other.parentId == option.parentId && other.name.equalsIgnoreCase(option.name)) {
                throw new Backend.ApiError(409, option.name + " is already in the list");
            }
        }
        option.id = store.nextId();
        store.options.add(option);
        JsonArray list = new JsonArray();
        list.add(optionJson(option));
        return answer(list);
    }

    private static JsonObject optionJson(Store.Option option) {
        JsonObject json = new JsonObject();
        json.addProperty("id", option.id);
        json.addProperty("name", option.name);
        return json;
    }

    private static Store.Event event(Store store, Backend.Call call, int id) {
        for (Store.Event event : store.events) {
            if (event.id == id && event.tutorUserId == call.user.id) {
                return event;
            }
        }
        throw new Backend.ApiError(404, "No such event");
    }

    /**
     * The timetable of one day ("date", today when absent): the classes of the user's batches on
     * that weekday and the tutors' events of the day, by time. A tutor sees their batches, a
     * student the batches they are in, a parent those of the student "studentId" names (none
     * before a child is linked).
     */
    private static JsonObject events(Store store, Backend.Call call) {
        String date = call.queryOr("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        Calendar day = parse(date, "yyyy-MM-dd");
        Store.User user = call.user;
        if (user.type == AuthRoutes.PARENT) {
            user = StudentRoutes.student(store, call);
        }
        Set<Store.Batch> batches = new LinkedHashSet<>();
        for (Store.Batch batch : store.batches) {
            Store.Membership membership = membership(batch, user.id);
            if (user.type == AuthRoutes.TUTOR ? tutorBatches(store, user).contains(batch)
                    : membership != null && "current".equals(membership.status)) {
                batches.add(batch);
            }
        }
        List<JsonObject> events = new ArrayList<>();
        for (Store.Batch batch : batches) {
            for (Store.Timing timing : batch.timings) {
                if (timing.day == day.get(Calendar.DAY_OF_WEEK) - 1) {
                    events.add(eventJson(batch.id, batch.name, batch.courseName + ", " + batch.subjectName,
                            format(parse(timing.start, "HH:mm:ss"), "hh:mm a") + " - " + format(parse(timing.end, "HH:mm:ss"), "hh:mm a"),
                            timing.start, "Batch"));
                }
            }
        }
        for (Store.Event event : store.events) {
            List<String> names = new ArrayList<>();
            for (Store.Batch batch : batches) {
                if (event.batchCodes.contains(batch.code)) {
                    names.add(batch.name);
                }
            }
            if (event.startTime.startsWith(date) && !names.isEmpty()) {
                events.add(eventJson(event.id, event.name, String.join(", ", names), "",
                        event.startTime.substring(11), "Custom"));
            }
        }
        events.sort((a, b) -> a.get("time").getAsString().compareTo(b.get("time").getAsString()));
        JsonArray list = new JsonArray();
        events.forEach(list::add);
        return answer(list);
    }

    private static JsonObject eventJson(int id, String name, String detail1, String detail2, String time, String type) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("name", name);
        json.addProperty("detail1", detail1);
        json.addProperty("detail2", detail2);
        json.addProperty("time", time);
        json.addProperty("type", type);
        return json;
    }

    /**
     * The overview's counts of the batch's attendance (of one student, when given: a user id) and
     * its latest announcement.
     */
    static void overview(Store store, Store.Batch batch, Integer studentUserId, JsonObject data) {
        int present = 0;
        int absent = 0;
        for (Store.AttendanceRecord record : store.attendance) {
            if (record.batchCode.equalsIgnoreCase(batch.code)
                    && (studentUserId == null || record.studentUserId == studentUserId)) {
                if (record.present) {
                    present++;
                } else {
                    absent++;
                }
            }
        }
        Store.Announcement latest = null;
        for (Store.Announcement notice : store.announcements) {
            if (notice.batchCode.equalsIgnoreCase(batch.code)) {
                latest = notice;
            }
        }
        JsonArray announcement = new JsonArray();
        if (latest != null) {
            announcement.add(ContentRoutes.noticeJson(store, latest));
        }
        data.addProperty("presentNo", present);
        data.addProperty("absentNo", absent);
        data.add("announcement", announcement);
    }

    /** The counts of the tutor's batches: classes held (days with attendance) and tests set. */
    private static JsonObject dashboard(Store store, Store.User tutor) {
        Set<Integer> students = new LinkedHashSet<>();
        int classes = 0;
        List<Store.Batch> batches = tutorBatches(store, tutor);
        for (Store.Batch batch : batches) {
            classes += batch.timings.size();
            for (Store.Membership membership : members(batch, "current")) {
                students.add(membership.studentUserId);
            }
        }
        int signedUp = 0;
        for (int id : students) {
            signedUp += store.findById(id).signedUp;
        }
        int sms = 0;
        for (Store.Event event : store.events) {
            sms += event.tutorUserId == tutor.id ? event.sendSms : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("batches", batches.size());
        data.addProperty("students", students.size());
        data.addProperty("signedUpStudents", signedUp);
        data.addProperty("classes", classes);
        Set<String> classesHeld = new LinkedHashSet<>();
        for (Store.AttendanceRecord record : store.attendance) {
            for (Store.Batch batch : batches) {
                if (record.batchCode.equalsIgnoreCase(batch.code)) {
                    classesHeld.add(batch.code + " " + record.date);
                }
            }
        }
        int tests = 0;
        for (Store.BatchTest test : store.batchTests) {
            for (Store.Batch batch : batches) {
                tests += test.batchCode.equalsIgnoreCase(batch.code) ? 1 : 0;
            }
        }
        data.addProperty("attendances", classesHeld.size());
        data.addProperty("tests", tests);
        data.addProperty("sms", sms);
        data.addProperty("media", 0);
        java.util.Calendar previous = java.util.Calendar.getInstance();
        previous.add(java.util.Calendar.MONTH, -1);
        String lastMonth = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US).format(previous.getTime());
        data.addProperty("totalCoins", String.valueOf(OnboardingRoutes.balance(store, tutor, null)));
        data.addProperty("lastMonthCoins", String.valueOf(OnboardingRoutes.balance(store, tutor, lastMonth)));
        data.addProperty("projectedCoins", 0);
        data.addProperty("projectedTrend", 0);
        return answer(data);
    }

    /** "yyyy-MM-dd HH:mm:ss", checked. */
    private static String dateTime(String text) {
        return format(parse(text, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
    }

    private static Calendar parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
            calendar.setTime(format.parse(text));
            return calendar;
        } catch (ParseException e) {
            throw new Backend.ApiError(400, "Not a date in the form " + pattern + ": " + text);
        }
    }

    private static String format(Calendar calendar, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(calendar.getTime());
    }
}
