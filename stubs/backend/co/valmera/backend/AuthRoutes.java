/*
 * Part of the stand-in for the app's backend: sign-in, sign-up and the user's own details.
 * User types as the app's AppConstants.UserType: 1 student, 2 parent, 3 tutor.
 */
package co.valmera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

final class AuthRoutes {

    static final int STUDENT = 1;
    static final int PARENT = 2;
    static final int TUTOR = 3;

    private AuthRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;

        // {mobile} -> whether the number belongs to a user, and who.
        backend.route("POST", "users/check", false, call -> {
            Store.User user = store.findByMobile(required(call, "mobile"));
            JsonObject data = new JsonObject();
            data.addProperty("exists", user == null ? 0 : 1);
            data.addProperty("signedUp", user == null ? 0 : user.signedUp);
            data.addProperty("type", user == null ? 0 : user.type);
            data.addProperty("name", user == null ? null : user.name);
            data.addProperty("imgUrl", user == null ? null : user.imgUrl);
            JsonObject answer = Backend.ok("OK");
            answer.add("data", data);
            return answer;
        });

        // {mobile} -> a new OTP, written to the log.
        backend.route("POST", "otp/generate", false, call -> {
            store.newOtp(required(call, "mobile"));
            return Backend.ok("OTP sent");
        });
        backend.route("POST", "otp/retry", false, call -> {
            store.newOtp(required(call, "mobile"));
            return Backend.ok(call.json().has("retryVoice") && call.json().get("retryVoice").getAsBoolean()
                    ? "You will get a call with the OTP" : "OTP sent");
        });

        // {mobile, otp} -> the user's login details with fresh tokens.
        backend.route("POST", "users/login", false, call -> {
            String mobile = required(call, "mobile");
            Store.User user = store.findByMobile(mobile);
            if (user == null) {
                throw new Backend.ApiError(404, "No account with this number. Please sign up.");
            }
            checkOtp(store, mobile, call);
            return loginAnswer(backend, user, true);
        });

        // {name, mobile, type, otp, email?, ...} -> a new user, logged in.
        backend.route("POST", "users/register", false, call -> {
            String mobile = required(call, "mobile");
            String name = required(call, "name");
            int type = call.json().has("type") ? call.json().get("type").getAsInt() : 0;
            if (type != STUDENT && type != PARENT && type != TUTOR) {
                throw new Backend.ApiError(400, "Unknown user type");
            }
            if (store.findByMobile(mobile) != null) {
                throw new Backend.ApiError(409, "This number is already registered");
            }
            checkOtp(store, mobile, call);
            Store.User user = store.addUser(type, name, mobile);
            JsonObject body = call.json();
            if (body.has("email") && !body.get("email").isJsonNull()) {
                user.email = body.get("email").getAsString();
            }
            for (String key : new String[]{"qualification", "experience", "course", "institution"}) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    user.extra.put(key, body.get(key).getAsString());
                }
            }
            return loginAnswer(backend, user, true);
        });

        // {refreshToken} -> a new access token.
        backend.route("POST", "users/refreshAccessToken", false, call -> {
            Store.User user = store.userForRefreshToken(
                    call.json().has("refreshToken") ? call.json().get("refreshToken").getAsString() : null);
            if (user == null) {
                throw new Backend.ApiError(403, "Refresh token is not valid. Please log in again.");
            }
            String token = store.newAccessToken(user);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            data.addProperty("refreshToken", (String) null);
            data.addProperty("tokenExpiryTime", isoTime(store.accessTokenExpiry(token)));
            JsonObject answer = Backend.ok("OK");
            answer.add("data", data);
            return answer;
        });

        backend.route("GET", "users/details", true, call -> loginAnswer(backend, call.user, false));

        // The device tokens that push messages go to.
        backend.route("POST", "users/devices", true, call -> {
            call.user.extra.put("deviceToken", call.json().toString());
            return Backend.ok("Device registered");
        });
        backend.route("DELETE", "users/devices", true, call -> {
            call.user.extra.remove("deviceToken");
            return Backend.ok("Device removed");
        });
    }

    static String required(Backend.Call call, String key) {
        JsonObject body = call.json();
        if (!body.has(key) || body.get(key).isJsonNull() || body.get(key).getAsString().isEmpty()) {
            throw new Backend.ApiError(400, "Missing " + key);
        }
        return body.get(key).getAsString();
    }

    private static void checkOtp(Store store, String mobile, Backend.Call call) {
        String otp = call.json().has("otp") ? call.json().get("otp").getAsString() : null;
        if (!store.useOtp(mobile, otp)) {
            throw new Backend.ApiError(400, "The OTP is not correct");
        }
    }

    static String isoTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The user as UserBaseModel reads it. */
    static JsonObject userJson(Store.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("name", user.name);
        json.addProperty("mobile", user.mobile);
        json.addProperty("email", user.email);
        json.addProperty("imageUrl", user.imgUrl);
        json.addProperty("type", user.type);
        json.addProperty("signedUp", user.signedUp);
        json.addProperty("bio", (String) user.extra.get("bio"));
        return json;
    }

    /** What UserLoginDetails' parsers read: the user, settings, organisation and role fields. */
    static JsonObject loginAnswer(Backend backend, Store.User user, boolean withTokens) {
        JsonObject data = new JsonObject();
        data.add("user", userJson(user));
        JsonObject settings = new JsonObject();
        for (String key : new String[]{"sms", "emails", "notifications"}) {
            settings.addProperty(key, (Integer) user.extra.getOrDefault("settings." + key, 1));
        }
        data.add("userSettings", settings);
        JsonObject organization = new JsonObject();
        organization.addProperty("id", 1);
        organization.addProperty("code", "valmera");
        organization.addProperty("name", "Valmera");
        organization.addProperty("resources", 1);
        organization.addProperty("customTest", 1);
        organization.addProperty("isPromotionalNotificationsOn", 0);
        synchronized (backend.store) {
            organization.add("drawer", backend.gson.toJsonTree(backend.store.drawerOptions));
        }
        data.add("organization", organization);
        if (withTokens) {
            String token = backend.store.newAccessToken(user);
            data.addProperty("token", token);
            data.addProperty("refreshToken", backend.store.newRefreshToken(user));
            data.addProperty("tokenExpiryTime", isoTime(backend.store.accessTokenExpiry(token)));
        } else {
            data.add("token", null);
            data.add("refreshToken", null);
            data.add("tokenExpiryTime", null);
        }
        if (user.type == TUTOR) {
            data.addProperty("tutorId", user.roleId);
            data.addProperty("qualification", (String) user.extra.get("qualification"));
            Object experience = user.extra.get("experience");
            data.addProperty("experience", experience == null ? 0 : Integer.parseInt(experience.toString()));
            data.addProperty("premiumStatus", BatchRoutes.premiumStatus(user));
            data.addProperty("premiumExpiry", (String) user.extra.get("premiumExpiry"));
        } else if (user.type == STUDENT) {
            data.addProperty("studentId", user.roleId);
            data.addProperty("course", (String) user.extra.get("course"));
            data.addProperty("institution", (String) user.extra.get("institution"));
            data.add("parents", linked(backend.store, user));
        } else if (user.type == PARENT) {
            data.addProperty("parentId", user.roleId);
            data.add("children", linked(backend.store, user));
        }
        JsonObject answer = Backend.ok("OK");
        answer.add("data", data);
        return answer;
    }

    /** A student's parents (UserBaseModel) or a parent's children (StudentBaseModel), by Store.parentLinks. */
    private static JsonArray linked(Store store, Store.User user) {
        JsonArray linked = new JsonArray();
        synchronized (store) {
            for (Store.ParentLink link : store.parentLinks) {
                if (user.type == STUDENT && link.studentUserId == user.id) {
                    linked.add(userJson(store.findById(link.parentUserId)));
                } else if (user.type == PARENT && link.parentUserId == user.id) {
                    linked.add(StudentRoutes.studentJson(store.findById(link.studentUserId)));
                }
            }
        }
        return linked;
    }
}
