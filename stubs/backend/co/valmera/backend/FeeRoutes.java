/*
 * Part of the stand-in for the app's backend: the routes of the area "tutor fee management".
 * Fee structures, fee records with instalments, payments, reminders, fee settings and fee
 * caretakers. The paid, unpaid (due today or earlier) and upcoming summaries and transactions are
 * computed from the records and payments held in the Store. Amounts of "fees excluding tax"
 * (taxType 2) carry the tutor's tax percent on top. A "tutorId" query names the tutor whose fees
 * are read (the caller, or a tutor the caller is a fee caretaker of); without it the caller's own.
 */
package co.valmera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class FeeRoutes {

    static final int FEES_EXCLUDING_TAX = 2;
    static final String PAID = "paid";
    static final String UNPAID = "unpaid";
    static final String UPCOMING = "upcoming";

    private FeeRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;

        // Tutors whose fees the caller may see: the caller (a tutor) and those who made them caretaker.
        backend.route("GET", "v2/fees/caretaker/tutors", true, call -> locked(store, () -> {
            JsonArray tutors = new JsonArray();
            if (call.user.type == AuthRoutes.TUTOR) {
                tutors.add(tutorJson(call.user));
            }
            for (Store.FeeCaretaker caretaker : store.feeCaretakers) {
                if (caretaker.caretakerUserId == call.user.id) {
                    tutors.add(tutorJson(store.findById(caretaker.tutorUserId)));
                }
            }
            JsonObject data = new JsonObject();
            data.add("tutors", tutors);
            return backend.data(data);
        }));
        backend.route("GET", "v2/fees/caretakers", true, call -> locked(store, () -> {
            JsonArray caretakers = new JsonArray();
            for (Store.FeeCaretaker caretaker : store.feeCaretakers) {
                if (caretaker.tutorUserId == call.user.id) {
                    caretakers.add(tutorJson(store.findById(caretaker.caretakerUserId)));
                }
            }
            JsonObject data = new JsonObject();
            data.add("caretakers", caretakers);
            return backend.data(data);
        }));
        // {name, contact: {mobile, countryCode}}.
        backend.route("POST", "v2/fees/caretakers", true, call -> locked(store, () -> {
            Store.User caretakerUser = caretakerUser(store, call);
            if (caretakerUser.id == call.user.id || caretakerOf(store, call.user, caretakerUser) != null) {
                throw new Backend.ApiError(409, "Already a caretaker");
            }
            Store.FeeCaretaker caretaker = new Store.FeeCaretaker();
            caretaker.tutorUserId = call.user.id;
            caretaker.caretakerUserId = caretakerUser.id;
            store.feeCaretakers.add(caretaker);
            return Backend.ok("Caretaker added");
        }));
        backend.route("DELETE", "v2/fees/caretakers/{caretakerTutorId}", true, call -> locked(store, () -> {
            Store.User caretakerUser = byRoleId(store, intPath(call, "caretakerTutorId"), AuthRoutes.TUTOR);
            Store.FeeCaretaker caretaker = caretakerUser == null ? null : caretakerOf(store, call.user, caretakerUser);
            if (caretaker == null) {
                throw new Backend.ApiError(404, "No such caretaker");
            }
            store.feeCaretakers.remove(caretaker);
            return Backend.ok("Caretaker removed");
        }));

        backend.route("GET", "fees/settings", true, call -> locked(store, () ->
                backend.data(settingsJson(settings(store, feeOwner(store, call))))));
        // Any of {gstNumber, billingDetails, tax, address, notifications: {"1", "3", "7"}}.
        backend.route("PATCH", "fees/settings", true, call -> locked(store, () -> {
            Store.FeeSettings settings = settings(store, feeOwner(store, call));
            JsonObject body = call.json();
            if (has(body, "tax")) {
                float tax = body.get("tax").getAsFloat();
                if (tax < 0 || tax > 100) {
                    throw new Backend.ApiError(400, "Tax must be between 0 and 100");
                }
                settings.tax = tax;
            }
            settings.gstNumber = has(body, "gstNumber") ? body.get("gstNumber").getAsString() : settings.gstNumber;
            settings.billingDetails = has(body, "billingDetails") ? body.get("billingDetails").getAsString() : settings.billingDetails;
            settings.address = has(body, "address") ? body.get("address").getAsString() : settings.address;
            if (has(body, "notifications")) {
                for (String day : new String[]{"1", "3", "7"}) {
                    JsonObject notifications = body.getAsJsonObject("notifications");
                    if (has(notifications, day)) {
                        settings.notifications.put(day, notifications.get(day).getAsInt());
                    }
                }
            }
            return Backend.ok("Settings updated");
        }));

        backend.route("GET", "fees/structure", true, call -> locked(store, () -> {
            Store.User owner = feeOwner(store, call);
            List<JsonObject> structures = new ArrayList<>();
            for (Store.FeeStructure structure : store.feeStructures) {
                if (structure.tutorUserId == owner.id) {
                    structures.add(structureJson(store, structure));
                }
            }
            return backend.data(page(structures, call.queryInt("limit", structures.size()), call.queryInt("offset", 0)));
        }));
        backend.route("POST", "fees/structure", true, call -> locked(store, () -> {
            Store.FeeStructure structure = new Store.FeeStructure();
            structure.id = store.nextId();
            structure.tutorUserId = feeOwner(store, call).id;
            readStructure(store, structure, call.json());
            store.feeStructures.add(structure);
            return backend.data(structureJson(store, structure));
        }));
        backend.route("PATCH", "fees/structure", true, call -> locked(store, () -> {
            Store.FeeStructure structure = structure(store, feeOwner(store, call), intField(call.json(), "id"));
            readStructure(store, structure, call.json());
            return Backend.ok("Structure updated");
        }));
        backend.route("DELETE", "fees/structure/{structureId}", true, call -> locked(store, () -> {
            store.feeStructures.remove(structure(store, feeOwner(store, call), intPath(call, "structureId")));
            return Backend.ok("Structure deleted");
        }));

        // {structureId, studentId: [..], name, discount, amount, dateOfJoining, handlingFeePayerType,
        // gstinType?, instalments: [{instalmentAmount, dueDate, isActive, remarks?}]}: one record a student.
        backend.route("POST", "fees/record", true, call -> locked(store, () -> {
            Store.User owner = feeOwner(store, call);
            JsonObject body = call.json();
            Store.FeeStructure structure = structure(store, owner, intField(body, "structureId"));
            if (!has(body, "studentId") || body.getAsJsonArray("studentId").size() == 0) {
                throw new Backend.ApiError(400, "Select at least one student");
            }
            List<Store.User> students = new ArrayList<>();
            for (JsonElement studentId : body.getAsJsonArray("studentId")) {
                Store.User student = byRoleId(store, studentId.getAsInt(), AuthRoutes.STUDENT);
                if (student == null) {
                    throw new Backend.ApiError(404, "No such student");
                }
                students.add(student);
            }
            for (Store.User student : students) {
                Store.FeeRecord record = new Store.FeeRecord();
                record.id = store.nextId();
                record.tutorUserId = owner.id;
                record.studentUserId = student.id;
                record.structureId = structure.id;
                record.taxType = structure.taxType;
                record.name = AuthRoutes.required(call, "name");
                record.dateOfJoining = AuthRoutes.required(call, "dateOfJoining");
                record.gstinType = has(body, "gstinType") ? body.get("gstinType").getAsInt() : null;
                readRecord(store, record, body);
                store.feeRecords.add(record);
            }
            return Backend.ok("Record created");
        }));
        backend.route("GET", "fees/record/{recordId}", true, call -> locked(store, () ->
                backend.data(recordJson(backend, record(store, feeOwner(store, call), intPath(call, "recordId"))))));
        // {id, discount, amount, handlingFeePayerType, instalments: [{id?, isPaid?, instalmentAmount,
        // dueDate, isActive, remarks?}]}: instalments without an id are new; paid ones stay as they are.
        backend.route("PATCH", "fees/record", true, call -> locked(store, () -> {
            readRecord(store, record(store, feeOwner(store, call), intField(call.json(), "id")), call.json());
            return Backend.ok("Record updated");
        }));
        backend.route("DELETE", "fees/record/{recordId}", true, call -> locked(store, () -> {
            Store.FeeRecord record = record(store, feeOwner(store, call), intPath(call, "recordId"));
            store.feeRecords.remove(record);
            store.feePayments.removeIf(payment -> payment.recordId == record.id);
            return Backend.ok("Record deleted");
        }));
        // {recordId, instalmentId, paymentMode, receiptDate, remarks, sendSMS, sendInvoice}
        backend.route("POST", "fees/record/payment", true, call -> locked(store, () -> {
            JsonObject body = call.json();
            Store.FeeRecord record = record(store, feeOwner(store, call), intField(body, "recordId"));
            Store.FeeInstalment instalment = instalment(record, intField(body, "instalmentId"));
            String mode = AuthRoutes.required(call, "paymentMode");
            if (!List.of("cash", "card", "cheque", "dd", "others").contains(mode)) {
                throw new Backend.ApiError(400, "Unknown payment mode");
            }
            pay(store, record, instalment, mode, date(AuthRoutes.required(call, "receiptDate")),
                    has(body, "remarks") ? body.get("remarks").getAsString() : null);
            return Backend.ok("Payment recorded");
        }));
        backend.route("GET", "fees/record/{recordId}/instalment/{instalmentId}/reminder", true, call -> locked(store, () -> {
            Store.FeeRecord record = record(store, feeOwner(store, call), intPath(call, "recordId"));
            Store.FeeInstalment instalment = instalment(record, intPath(call, "instalmentId"));
            if (payment(store, instalment) != null) {
                throw new Backend.ApiError(400, "This instalment is already paid");
            }
            if (instalment.isActive != 1) {
                throw new Backend.ApiError(400, "Make the instalment active first");
            }
            Backend.log("Fee reminder to " + store.findById(record.studentUserId).mobile + " for " + record.name
                    + " instalment " + (record.instalments.indexOf(instalment) + 1));
            return Backend.ok("Reminder sent");
        }));

        backend.route("GET", "fees/summary", true, call -> locked(store, () ->
                summary(backend, call, transactions(backend, feeOwner(store, call), null, call))));
        backend.route("GET", "fees/transactions", true, call -> locked(store, () ->
                transactionPage(backend, call, transactions(backend, feeOwner(store, call), null, call))));
        backend.route("GET", "students/fees/summary", true, call -> locked(store, () ->
                summary(backend, call, transactions(backend, null, StudentRoutes.student(store, call), call))));
        backend.route("GET", "students/fees/transactions", true, call -> locked(store, () ->
                transactionPage(backend, call, transactions(backend, null, StudentRoutes.student(store, call), call))));
        backend.route("GET", "fees/student/{studentId}/transactions", true, call -> locked(store, () -> {
            Store.User student = student(store, intPath(call, "studentId"));
            List<JsonObject> list = new ArrayList<>();
            for (Item item : transactions(backend, feeOwner(store, call), student, call)) {
                list.add(item.json);
            }
            return backend.data(list);
        }));
        backend.route("GET", "fees/student/{studentId}/summary", true, call -> locked(store, () -> {
            Store.User student = student(store, intPath(call, "studentId"));
            double paid = 0;
            double unpaid = 0;
            for (Item item : transactions(backend, feeOwner(store, call), student, null)) {
                if (item.status.equals(PAID)) {
                    paid += item.amount;
                } else {
                    unpaid += item.amount;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("paid", paid);
            data.addProperty("unpaid", unpaid);
            data.addProperty("total", paid + unpaid);
            return backend.data(data);
        }));

        // The students of the tutor's batches, by name: limit, offset, search.
        backend.route("GET", "tutors/students", true, call -> locked(store, () -> {
            Store.User owner = feeOwner(store, call);
            String search = call.queryOr("search", "").toLowerCase(Locale.ROOT);
            List<Store.User> students = new ArrayList<>();
            for (Store.Batch batch : BatchRoutes.tutorBatches(store, owner)) {
                for (Store.Membership membership : batch.students) {
                    Store.User student = store.findById(membership.studentUserId);
                    if ("current".equals(membership.status) && student != null && !students.contains(student)
                            && student.name.toLowerCase(Locale.ROOT).contains(search)) {
                        students.add(student);
                    }
                }
            }
            students.sort(Comparator.comparing(student -> student.name));
            List<JsonObject> list = new ArrayList<>();
            for (Store.User student : students) {
                list.add(StudentRoutes.studentJson(student));
            }
            return backend.data(page(list, call.queryInt("limit", list.size()), call.queryInt("offset", 0)));
        }));
        // The tutor's batches (for a fee structure's batches).
        backend.route("GET", "v2/tutors/batches", true, call -> locked(store, () -> {
            JsonArray batches = new JsonArray();
            for (Store.Batch batch : BatchRoutes.tutorBatches(store, feeOwner(store, call))) {
                batches.add(BatchRoutes.batchJson(store, batch));
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", batches.size());
            data.add("batches", batches);
            return backend.data(data);
        }));

        // A payment's receipt, as a small text file (the app downloads it without its token).
        backend.route("GET", "fees/receipts/{file}", false, call -> locked(store, () -> {
            for (Store.FeePayment payment : store.feePayments) {
                if (call.path.get("file").equals(payment.receiptKey + ".txt")) {
                    Store.FeeRecord record = recordById(store, payment.recordId);
                    String text = "Fee receipt\n"
                            + "Tutor: " + store.findById(record.tutorUserId).name + "\n"
                            + "Student: " + store.findById(record.studentUserId).name + "\n"
                            + "Fee: " + record.name + ", instalment " + (record.instalments.indexOf(instalment(record, payment.instalmentId)) + 1) + "\n"
                            + "Amount: " + String.format(Locale.ENGLISH, "%.2f", payment.amount) + "\n"
                            + "Paid by: " + payment.mode + " on " + payment.receiptDate + "\n";
                    return new Backend.FileAnswer("text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
                }
            }
            throw new Backend.ApiError(404, "No such receipt");
        }));
    }

    // ---- who is asking about whom ----

    private static Object locked(Store store, java.util.function.Supplier<Object> work) {
        synchronized (store) {
            return work.get();
        }
    }

    /** The tutor whose fees are read: the "tutorId" query (the caller or a tutor they take care of), else the caller. */
    static Store.User feeOwner(Store store, Backend.Call call) {
        String tutorId = call.query.get("tutorId");
        if (tutorId == null || tutorId.isEmpty()) {
            if (call.user.type != AuthRoutes.TUTOR) {
                throw new Backend.ApiError(403, "Only tutors manage fees");
            }
            return call.user;
        }
        Store.User owner = byRoleId(store, Integer.parseInt(tutorId), AuthRoutes.TUTOR);
        if (owner == null) {
            throw new Backend.ApiError(404, "No such tutor");
        }
        if (owner.id != call.user.id && caretakerOf(store, owner, call.user) == null) {
            throw new Backend.ApiError(403, "You are not a caretaker of this tutor's fees");
        }
        return owner;
    }

    private static Store.User student(Store store, int studentId) {
        Store.User student = byRoleId(store, studentId, AuthRoutes.STUDENT);
        if (student == null) {
            throw new Backend.ApiError(404, "No such student");
        }
        return student;
    }

    static Store.User byRoleId(Store store, int roleId, int type) {
        for (Store.User user : store.users) {
            if (user.roleId == roleId && user.type == type) {
                return user;
            }
        }
        return null;
    }

    /** The caretaker a {name, contact: {mobile}} body names; a number not yet registered gets a tutor account. */
    static Store.User caretakerUser(Store store, Backend.Call call) {
        JsonObject contact = call.json().has("contact") ? call.json().getAsJsonObject("contact") : new JsonObject();
        String mobile = contact.has("mobile") ? contact.get("mobile").getAsString() : "";
        if (mobile.isEmpty()) {
            throw new Backend.ApiError(400, "Missing mobile");
        }
        Store.User caretakerUser = store.findByMobile(mobile);
        if (caretakerUser == null) {
            caretakerUser = store.addUser(AuthRoutes.TUTOR, AuthRoutes.required(call, "name"), mobile);
            caretakerUser.signedUp = 0;
        }
        return caretakerUser;
    }

    private static Store.FeeCaretaker caretakerOf(Store store, Store.User tutor, Store.User caretakerUser) {
        for (Store.FeeCaretaker caretaker : store.feeCaretakers) {
            if (caretaker.tutorUserId == tutor.id && caretaker.caretakerUserId == caretakerUser.id) {
                return caretaker;
            }
        }
        return null;
    }

    // ---- structures, records and payments ----

    static Store.FeeSettings settings(Store store, Store.User tutor) {
        for (Store.FeeSettings settings : store.feeSettings) {
            if (settings.tutorUserId == tutor.id) {
                return settings;
            }
        }
        Store.FeeSettings settings = new Store.FeeSettings();
        settings.id = store.nextId();
        settings.tutorUserId = tutor.id;
        for (String day : new String[]{"1", "3", "7"}) {
            settings.notifications.put(day, 0);
        }
        store.feeSettings.add(settings);
        return settings;
    }

    private static Store.FeeStructure structure(Store store, Store.User owner, int id) {
        for (Store.FeeStructure structure : store.feeStructures) {
            if (structure.id == id && structure.tutorUserId == owner.id) {
                return structure;
            }
        }
        throw new Backend.ApiError(404, "No such fee structure");
    }

    /** The structure's fields from the app's FeeStructure JSON; its instalments must add up to its amount. */
    private static void readStructure(Store store, Store.FeeStructure structure, JsonObject body) {
        String name = has(body, "name") ? body.get("name").getAsString().trim() : "";
        double amount = has(body, "amount") ? body.get("amount").getAsDouble() : 0;
        JsonArray instalments = has(body, "instalments") ? body.getAsJsonArray("instalments") : new JsonArray();
        if (name.isEmpty() || amount < 1 || instalments.size() == 0) {
            throw new Backend.ApiError(400, "A structure needs a name, an amount and instalments");
        }
        List<Store.StructureInstalment> parts = new ArrayList<>();
        double total = 0;
        for (JsonElement element : instalments) {
            JsonObject json = element.getAsJsonObject();
            Store.StructureInstalment part = new Store.StructureInstalment();
            part.id = store.nextId();
            part.amount = json.get("instalmentAmount").getAsDouble();
            part.trigger = json.get("triggerDate").getAsString();
            part.triggerValue = has(json, "triggerDateValue") ? json.get("triggerDateValue").getAsInt() : 0;
            total += part.amount;
            parts.add(part);
        }
        if (Math.abs(total - amount) > 0.001) {
            throw new Backend.ApiError(400, "Instalments must add up to the structure amount");
        }
        structure.name = name;
        structure.amount = amount;
        structure.taxType = has(body, "taxType") ? body.get("taxType").getAsInt() : 0;
        structure.autoStructure = has(body, "autoStructure") ? body.get("autoStructure").getAsInt() : 0;
        structure.paymentType = has(body, "paymentType") ? body.get("paymentType").getAsInt() : null;
        structure.batchIds.clear();
        if (has(body, "batchIds")) {
            for (JsonElement batch : body.getAsJsonArray("batchIds")) {
                structure.batchIds.add(batch.getAsJsonObject().get("batchId").getAsInt());
            }
        }
        structure.instalments.clear();
        structure.instalments.addAll(parts);
    }

    private static Store.FeeRecord record(Store store, Store.User owner, int id) {
        Store.FeeRecord record = recordById(store, id);
        if (record == null || record.tutorUserId != owner.id) {
            throw new Backend.ApiError(404, "No such fee record");
        }
        return record;
    }

    private static Store.FeeRecord recordById(Store store, int id) {
        for (Store.FeeRecord record : store.feeRecords) {
            if (record.id == id) {
                return record;
            }
        }
        return null;
    }

    private static Store.FeeInstalment instalment(Store.FeeRecord record, int id) {
        for (Store.FeeInstalment instalment : record.instalments) {
            if (instalment.id == id) {
                return instalment;
            }
        }
        throw new Backend.ApiError(404, "No such instalment");
    }

    /**
     * discount, amount, handlingFeePayerType and the instalments. Instalments with an id replace
     * the record's; paid instalments keep their amount and date; unpaid ones left out are removed.
     * All instalments must add up to the amount.
     */
    private static void readRecord(Store store, Store.FeeRecord record, JsonObject body) {
        double amount = has(body, "amount") ? body.get("amount").getAsDouble() : 0;
        JsonArray instalments = has(body, "instalments") ? body.getAsJsonArray("instalments") : new JsonArray();
        if (amount < 0 || instalments.size() == 0 || instalments.size() > 20) {
            throw new Backend.ApiError(400, "A record needs an amount and 1 to 20 instalments");
        }
        List<Store.FeeInstalment> parts = new ArrayList<>();
        double total = 0;
        for (JsonElement element : instalments) {
            JsonObject json = element.getAsJsonObject();
            Store.FeeInstalment part;
            if (has(json, "id") && json.get("id").getAsInt() != 0) {
                part = instalment(record, json.get("id").getAsInt());
            } else {
                part = new Store.FeeInstalment();
                part.id = store.nextId();
            }
            if (payment(store, part) == null) {
                part.amount = json.get("instalmentAmount").getAsDouble();
                part.dueDate = date(json.get("dueDate").getAsString());
                part.isActive = has(json, "isActive") ? json.get("isActive").getAsInt() : 1;
                part.remarks = has(json, "remarks") ? json.get("remarks").getAsString() : null;
            }
            total += part.amount;
            parts.add(part);
        }
        for (Store.FeeInstalment old : record.instalments) {
            if (!parts.contains(old) && payment(store, old) != null) {
                throw new Backend.ApiError(400, "A paid instalment cannot be removed");
            }
        }
        if (Math.abs(total - amount) > 0.001) {
            throw new Backend.ApiError(400, "Instalments must add up to the record amount");
        }
        record.amount = amount;
        record.discount = has(body, "discount") ? body.get("discount").getAsInt() : record.discount;
        record.handlingFeePayerType = has(body, "handlingFeePayerType") ? body.get("handlingFeePayerType").getAsInt() : record.handlingFeePayerType;
        record.instalments.clear();
        record.instalments.addAll(parts);
    }

    static Store.FeePayment payment(Store store, Store.FeeInstalment instalment) {
        for (Store.FeePayment payment : store.feePayments) {
            if (payment.instalmentId == instalment.id) {
                return payment;
            }
        }
        return null;
    }

    /** Records the instalment's payment, with the tax then due, and its receipt. */
    static Store.FeePayment pay(Store store, Store.FeeRecord record, Store.FeeInstalment instalment,
                                String mode, String receiptDate, String remarks) {
        if (payment(store, instalment) != null) {
            throw new Backend.ApiError(400, "This instalment is already paid");
        }
        if (instalment.isActive != 1) {
            throw new Backend.ApiError(400, "Make the instalment active first");
        }
        Store.FeePayment payment = new Store.FeePayment();
        payment.id = store.nextId();
        payment.recordId = record.id;
        payment.instalmentId = instalment.id;
        payment.mode = mode;
        payment.receiptDate = receiptDate;
        payment.remarks = remarks;
        payment.tax = settings(store, store.findById(record.tutorUserId)).tax;
        payment.amount = withTax(instalment.amount, record.taxType, payment.tax);
        payment.receiptKey = UUID.randomUUID().toString();
        store.feePayments.add(payment);
        return payment;
    }

    static double withTax(double amount, int taxType, float tax) {
        return taxType == FEES_EXCLUDING_TAX ? amount + amount * tax / 100 : amount;
    }

    // ---- transactions and summaries ----

    /** One instalment as a transaction: its status, amount with tax, the date it is filed under and its JSON. */
    static final class Item {
        String status;
        double amount;
        String date;
        String mode;
        String search;
        JsonObject json;
    }

    /**
     * The instalments of the tutor's records (owner) and/or the student's, as transactions. With a
     * call, its "type", "search", "startDate" and "endDate" filter them (paid ones by receipt date,
     * the others by due date); unpaid ones come by due date, paid ones latest receipt first.
     */
    static List<Item> transactions(Backend backend, Store.User owner, Store.User student, Backend.Call call) {
        Store store = backend.store;
        String today = LocalDate.now().toString();
        String type = call == null ? null : call.query.get("type");
        String search = call == null ? "" : call.queryOr("search", "").toLowerCase(Locale.ROOT);
        String start = call == null ? null : call.query.get("startDate");
        String end = call == null ? null : call.query.get("endDate");
        List<Item> items = new ArrayList<>();
        for (Store.FeeRecord record : store.feeRecords) {
            if ((owner != null && record.tutorUserId != owner.id) || (student != null && record.studentUserId != student.id)) {
                continue;
            }
            Store.User tutor = store.findById(record.tutorUserId);
            Store.User studentUser = store.findById(record.studentUserId);
            for (Store.FeeInstalment instalment : record.instalments) {
                Store.FeePayment payment = payment(store, instalment);
                Item item = new Item();
                item.status = payment != null ? PAID : instalment.dueDate.compareTo(today) <= 0 ? UNPAID : UPCOMING;
                item.date = payment != null ? payment.receiptDate : instalment.dueDate;
                item.mode = payment == null ? null : payment.mode;
                float tax = payment != null ? payment.tax : settings(store, tutor).tax;
                item.amount = payment != null ? payment.amount : withTax(instalment.amount, record.taxType, tax);
                item.search = (record.name + " " + studentUser.name).toLowerCase(Locale.ROOT);
                if ((type != null && !type.equals(item.status)) || !item.search.contains(search)
                        || (start != null && item.date.compareTo(date(start)) < 0)
                        || (end != null && item.date.compareTo(date(end)) > 0)) {
                    continue;
                }
                JsonObject json = instalmentJson(backend, record, instalment);
                json.addProperty("name", record.name);
                json.addProperty("taxType", record.taxType);
                json.addProperty("tax", tax);
                json.add("student", StudentRoutes.studentJson(studentUser));
                json.add("tutor", tutorJson(tutor));
                json.addProperty("handlingFeePercentage", 0);
                json.addProperty("handlingFeePayerType", record.handlingFeePayerType);
                json.addProperty("sendInvoice", false);
                json.addProperty("sendSMS", false);
                item.json = json;
                items.add(item);
            }
        }
        items.sort((a, b) -> a.status.equals(PAID) && b.status.equals(PAID) ? b.date.compareTo(a.date)
                : a.status.equals(PAID) != b.status.equals(PAID) ? Boolean.compare(a.status.equals(PAID), b.status.equals(PAID))
                : a.date.compareTo(b.date));
        return items;
    }

    private static JsonObject transactionPage(Backend backend, Backend.Call call, List<Item> items) {
        List<JsonObject> list = new ArrayList<>();
        for (Item item : items) {
            list.add(item.json);
        }
        return backend.data(page(list, call.queryInt("limit", list.size()), call.queryInt("offset", 0)));
    }

    /** Unpaid and upcoming: {outstanding}; paid: {outstanding (the total), card (card and online), cash (the rest)}. */
    private static JsonObject summary(Backend backend, Backend.Call call, List<Item> items) {
        double total = 0;
        double card = 0;
        for (Item item : items) {
            total += item.amount;
            card += "card".equals(item.mode) || "online".equals(item.mode) ? item.amount : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("outstanding", total);
        if (PAID.equals(call.query.get("type"))) {
            data.addProperty("card", card);
            data.addProperty("cash", total - card);
        }
        return backend.data(data);
    }

    // ---- JSON in the shapes the app's models read ----

    private static JsonObject instalmentJson(Backend backend, Store.FeeRecord record, Store.FeeInstalment instalment) {
        Store store = backend.store;
        Store.FeePayment payment = payment(store, instalment);
        JsonObject json = new JsonObject();
        json.addProperty("id", instalment.id);
        json.addProperty("userFeeId", record.id);
        json.addProperty("instalmentAmount", instalment.amount);
        json.addProperty("dueDate", isoDate(instalment.dueDate));
        json.addProperty("isPaid", payment == null ? 0 : 1);
        json.addProperty("paymentMode", payment == null ? null : payment.mode);
        json.addProperty("receiptUrl", payment == null ? null : backend.url() + "fees/receipts/" + payment.receiptKey + ".txt");
        json.addProperty("receiptDate", payment == null ? null : isoDate(payment.receiptDate));
        json.addProperty("remarks", payment != null && payment.remarks != null ? payment.remarks : instalment.remarks);
        json.addProperty("instalmentNumber", record.instalments.indexOf(instalment) + 1);
        json.addProperty("tax", payment == null ? 0 : payment.tax);
        json.addProperty("isActive", instalment.isActive);
        return json;
    }

    private static JsonObject recordJson(Backend backend, Store.FeeRecord record) {
        Store store = backend.store;
        JsonObject json = new JsonObject();
        json.addProperty("id", record.id);
        json.add("student", StudentRoutes.studentJson(store.findById(record.studentUserId)));
        json.addProperty("structureId", record.structureId);
        json.addProperty("name", record.name);
        json.addProperty("taxType", record.taxType);
        json.addProperty("discount", record.discount);
        json.addProperty("numberOfInstalments", record.instalments.size());
        json.addProperty("dateOfJoining", record.dateOfJoining);
        JsonArray instalments = new JsonArray();
        double paid = 0;
        for (Store.FeeInstalment instalment : record.instalments) {
            instalments.add(instalmentJson(backend, record, instalment));
            paid += payment(store, instalment) == null ? 0 : instalment.amount;
        }
        json.add("instalments", instalments);
        json.addProperty("discountedAmount", record.amount);
        json.addProperty("discountedAmountPaid", paid);
        json.addProperty("gstinType", record.gstinType);
        json.addProperty("handlingFeePayerType", record.handlingFeePayerType);
        return json;
    }

    private static JsonObject structureJson(Store store, Store.FeeStructure structure) {
        JsonObject json = new JsonObject();
        json.addProperty("id", structure.id);
        json.addProperty("name", structure.name);
        json.addProperty("amount", structure.amount);
        json.addProperty("taxType", structure.taxType);
        JsonArray instalments = new JsonArray();
        for (Store.StructureInstalment part : structure.instalments) {
            JsonObject instalment = new JsonObject();
            instalment.addProperty("id", part.id);
            instalment.addProperty("structureId", structure.id);
            instalment.addProperty("instalmentAmount", part.amount);
            instalment.addProperty("triggerDate", part.trigger);
            instalment.addProperty("triggerDateValue", part.triggerValue);
            instalments.add(instalment);
        }
        json.add("instalments", instalments);
        json.addProperty("autoStructure", structure.autoStructure);
        JsonArray batches = new JsonArray();
        for (Store.Batch batch : store.batches) {
            if (structure.batchIds.contains(batch.id)) {
                batches.add(BatchRoutes.batchJson(store, batch));
            }
        }
        json.add("batchIds", batches);
        json.addProperty("paymentType", structure.paymentType);
        return json;
    }

    private static JsonObject settingsJson(Store.FeeSettings settings) {
        JsonObject json = new JsonObject();
        json.addProperty("id", settings.id);
        json.addProperty("tutorId", settings.tutorUserId);
        json.addProperty("billingDetails", settings.billingDetails);
        json.addProperty("address", settings.address);
        json.addProperty("tax", settings.tax);
        json.addProperty("gstNumber", settings.gstNumber);
        JsonObject notifications = new JsonObject();
        settings.notifications.forEach(notifications::addProperty);
        json.add("notifications", notifications);
        return json;
    }

    /** TutorBaseModel; a tutor's "premiumStatus" as BatchRoutes.premiumStatus reads it. */
    static JsonObject tutorJson(Store.User tutor) {
        JsonObject json = AuthRoutes.userJson(tutor);
        json.addProperty("mobile", tutor.countryCode + tutor.mobile);
        json.addProperty("tutorId", tutor.roleId);
        json.addProperty("premiumStatus", BatchRoutes.premiumStatus(tutor));
        return json;
    }


    // ---- small helpers ----

    private static boolean has(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull();
    }

    private static int intField(JsonObject json, String key) {
        if (!has(json, key)) {
            throw new Backend.ApiError(400, "Missing " + key);
        }
        return json.get(key).getAsInt();
    }

    private static int intPath(Backend.Call call, String name) {
        try {
            return Integer.parseInt(call.path.get(name));
        } catch (NumberFormatException e) {
            throw new Backend.ApiError(400, "Bad " + name);
        }
    }

    /** yyyy-MM-dd from either that form or the app's ISO times (the date part). */
    static String date(String text) {
        try {
            return LocalDate.parse(text.substring(0, Math.min(10, text.length()))).toString();
        } catch (RuntimeException e) {
            throw new Backend.ApiError(400, "Bad date " + text);
        }
    }

    private static String isoDate(String date) {
        return date + "T00:00:00.000Z";
    }

    private static <T> List<T> page(List<T> list, int limit, int offset) {
        return list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()));
    }
}
