/*
 * Part of the stand-in for the app's backend: the routes of the area "onboarding and common screens (profile, settings, credits, counselling, uploads, push)".
 */
package co.valmera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class OnboardingRoutes {

    private OnboardingRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;

        // A new tutor asks to be called: {mobile, countryCode, name, appointmentDate}.
        backend.route("POST", "users/leads", false, call -> {
            Store.Lead lead = new Store.Lead();
            lead.mobile = AuthRoutes.required(call, "mobile");
            lead.name = AuthRoutes.required(call, "name");
            lead.appointmentDate = AuthRoutes.required(call, "appointmentDate");
            lead.countryCode = call.json().has("countryCode") ? call.json().get("countryCode").getAsInt() : 91;
            synchronized (store) {
                store.leads.add(lead);
            }
            return Backend.ok("We will call you on " + lead.appointmentDate);
        });

        // The user's profile: name and bio, a new picture, a tutor's bank details.
        backend.route("PATCH", "profiles", true, call -> {
            JsonObject body = call.json();
            if (body.has("name")) {
                call.user.name = body.get("name").getAsString();
            }
            if (body.has("bio")) {
                call.user.extra.put("bio", body.get("bio").getAsString());
            }
            if (body.has("imageUrl")) {
                call.user.imgUrl = body.get("imageUrl").getAsString();
            }
            if (body.has("bankDetails")) {
                JsonObject bank = body.getAsJsonObject("bankDetails");
                for (String key : new String[]{"beneficiaryName", "accountNumber", "ifscCode"}) {
                    if (bank.has(key)) {
                        call.user.extra.put(key, bank.get(key).getAsString());
                    }
                }
            }
            return Backend.ok("Profile updated");
        });

        backend.route("GET", "payments/accounts", true, call -> {
            JsonObject data = new JsonObject();
            for (String key : new String[]{"beneficiaryName", "accountNumber", "ifscCode"}) {
                data.addProperty(key, (String) call.user.extra.get(key));
            }
            JsonObject answer = Backend.ok("OK");
            answer.add("data", data);
            return answer;
        });

        // {sms?, emails?, notifications?}: 1 on, 0 off.
        backend.route("PATCH", "users/settings", true, call -> {
            for (String key : new String[]{"sms", "emails", "notifications"}) {
                if (call.json().has(key)) {
                    call.user.extra.put("settings." + key, call.json().get(key).getAsInt());
                }
            }
            return Backend.ok("Settings updated");
        });

        // The credit history, newest first, a page at a time, with the balance of all of it.
        backend.route("GET", "credits", true, call -> {
            List<Store.Credit> mine = creditsOf(store, call.user);
            int total = 0;
            for (Store.Credit credit : mine) {
                total += credit.amount;
            }
            int limit = call.queryInt("limit", 20);
            int offset = call.queryInt("offset", 0);
            JsonArray history = new JsonArray();
            for (int i = mine.size() - 1 - offset; i >= 0 && history.size() < limit; i--) {
                Store.Credit credit = mine.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("amount", credit.amount);
                item.addProperty("action", credit.action);
                item.addProperty("createdAt", credit.createdAt);
                history.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalCredits", String.valueOf(total));
            data.add("history", history);
            JsonObject answer = Backend.ok("OK");
            answer.add("data", data);
            return answer;
        });

        backend.route("GET", "credits/info", true, call -> {
            int total = 0;
            for (Store.Credit credit : creditsOf(store, call.user)) {
                total += credit.amount;
            }
            return Backend.ok("You have " + total + " credits. You earn credits when people you refer"
                    + " join, and spend them on premium features.");
        });

        // The counselling videos, a page at a time.
        backend.route("GET", "v2/changemakers", true, call -> {
            int limit = call.queryInt("limit", 10);
            int offset = call.queryInt("offset", 0);
            JsonArray videos = new JsonArray();
            synchronized (store) {
                for (int i = offset; i < store.counsellingVideos.size() && videos.size() < limit; i++) {
                    videos.add(backend.gson.toJsonTree(store.counsellingVideos.get(i)));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("heading", "Learn from champions");
            data.add("videos", videos);
            JsonObject answer = Backend.ok("OK");
            answer.add("data", data);
            return answer;
        });

        // The phone's contacts: {contacts: [{name, mobile}]}; kept with the user.
        backend.route("POST", "users/contacts", true, call -> {
            JsonElement contacts = call.json().get("contacts");
            call.user.extra.put("contacts", contacts == null ? new JsonArray() : contacts);
            return Backend.ok("Contacts saved");
        });

        // Whether the app at versionName must update: it must when older than the minimum.
        backend.route("GET", "orgs/{orgCode}/forceUpdate", true, call -> {
            JsonObject data = new JsonObject();
            String version = call.queryOr("versionName", null);
            data.addProperty("forceUpdate", version != null && compareVersions(version, store.minimumAppVersion) < 0 ? 1 : 0);
            JsonObject answer = Backend.ok("OK");
            answer.add("data", data);
            return answer;
        });
    }

    /** The user's credits (coins): all of them, or those dated in the given month ("yyyy-MM"). */
    static int balance(Store store, Store.User user, String month) {
        int total = 0;
        for (Store.Credit credit : creditsOf(store, user)) {
            if (month == null || (credit.createdAt != null && credit.createdAt.startsWith(month))) {
                total += credit.amount;
            }
        }
        return total;
    }

    private static List<Store.Credit> creditsOf(Store store, Store.User user) {
        List<Store.Credit> mine = new ArrayList<>();
        synchronized (store) {
            for (Store.Credit credit : store.credits) {
                if (credit.userId == user.id) {
                    mine.add(credit);
                }
            }
        }
        return mine;
    }

    /** Dotted versions part by part: "1.0.48.1" is older than "1.1". */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }
}
