/*
 * Part of the stand-in for the app's backend: the routes of the area "chat (contacts, conversations, messages; Pusher events through PusherServer)".
 * Who may chat: a tutor (owner or co-owner of a batch) and the current students of that batch.
 * Conversation ids are "private-conversation-<n>", so that they name private Pusher channels.
 */
package co.valmera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatRoutes {

    private ChatRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;
        backend.pusher = PusherServer.listen();

        // The people the user shares a batch with, with the names of those batches.
        backend.route("GET", "conversationContacts", true, call -> {
            JsonArray contacts = new JsonArray();
            synchronized (store) {
                for (Map.Entry<Integer, List<String>> entry : batchMates(store, call.user).entrySet()) {
                    Store.User user = store.findById(entry.getKey());
                    if (user == null) {
                        continue;
                    }
                    JsonObject contact = new JsonObject();
                    contact.addProperty("userId", user.id);
                    contact.addProperty("name", user.name);
                    contact.addProperty("imageUrl", user.imgUrl);
                    contact.addProperty("batchData", String.join(", ", entry.getValue()));
                    contacts.add(contact);
                }
            }
            return backend.data(contacts);
        });

        // The user's conversations, latest message first.
        backend.route("GET", "conversations/all", true, call -> {
            JsonArray list = new JsonArray();
            synchronized (store) {
                List<Store.Conversation> mine = new ArrayList<>();
                for (Store.Conversation conversation : store.conversations) {
                    if (conversation.userIds.contains(call.user.id)) {
                        mine.add(conversation);
                    }
                }
                mine.sort(Comparator.comparingInt(ChatRoutes::lastMessageId).reversed());
                for (Store.Conversation conversation : mine) {
                    list.add(conversationJson(backend, conversation, call.user));
                }
            }
            return backend.data(list);
        });

        // The one-to-one conversation with a user, started on first use.
        backend.route("GET", "conversations/users/{userId}", true, call -> {
            Store.User other = store.findById(Integer.parseInt(call.path.get("userId")));
            if (other == null || other.id == call.user.id) {
                throw new Backend.ApiError(404, "No such user to chat with");
            }
            Store.Conversation found = null;
            synchronized (store) {
                for (Store.Conversation conversation : store.conversations) {
                    if (conversation.userIds.contains(call.user.id) && conversation.userIds.contains(other.id)) {
                        found = conversation;
                    }
                }
                if (found == null) {
                    found = new Store.Conversation();
                    found.id = "private-conversation-" + store.nextId();
                    found.userIds.add(call.user.id);
                    found.userIds.add(other.id);
                    store.conversations.add(found);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("conversationId", found.id);
            JsonObject answer = Backend.ok("OK");
            answer.add("data", data);
            return answer;
        });

        // ?afterMessageId: the newer messages, oldest first; else ?limit&offset: a page counted from
        // the newest message, newest first.
        backend.route("GET", "conversations/{conversationId}", true, call -> {
            List<Store.Message> page = new ArrayList<>();
            synchronized (store) {
                List<Store.Message> messages = conversationOf(store, call).messages;
                if (call.query.containsKey("afterMessageId")) {
                    int after = call.queryInt("afterMessageId", 0);
                    for (Store.Message message : messages) {
                        if (message.messageId > after) {
                            page.add(message);
                        }
                    }
                } else {
                    int limit = call.queryInt("limit", 15);
                    int offset = call.queryInt("offset", 0);
                    for (int i = messages.size() - 1 - offset; i >= 0 && page.size() < limit; i--) {
                        page.add(messages.get(i));
                    }
                }
            }
            return backend.data(page);
        });

        // {messageType, messageText, attachmentUrl?} -> the stored message, pushed as new-message.
        backend.route("POST", "conversations/{conversationId}", true, call -> {
            Store.Message message = new Store.Message();
            Store.Conversation conversation;
            synchronized (store) {
                conversation = conversationOf(store, call);
                if (conversation.replyStatus != 1 && call.user.type != AuthRoutes.TUTOR) {
                    throw new Backend.ApiError(403, "Replies are turned off in this conversation");
                }
                JsonObject body = call.json();
                message.messageId = store.nextId();
                message.conversationId = conversation.id;
                message.senderUserId = call.user.id;
                message.senderName = call.user.name;
                message.messageText = text(body, "messageText");
                message.messageType = text(body, "messageType");
                message.attachmentUrl = text(body, "attachmentUrl");
                message.messageCreatedAt = AuthRoutes.isoTime(System.currentTimeMillis());
                conversation.messages.add(message);
            }
            backend.pusher.trigger(conversation.id, "new-message", backend.gson.toJsonTree(message));
            return backend.data(message);
        });

        // A tutor of the conversation turns the other side's replies off or back on.
        backend.route("PATCH", "tutor/conversations/{conversationId}", true, call -> {
            Store.Conversation conversation;
            synchronized (store) {
                conversation = conversationOf(store, call);
                if (call.user.type != AuthRoutes.TUTOR) {
                    throw new Backend.ApiError(403, "Only a tutor can turn replies on or off");
                }
                conversation.replyStatus = conversation.replyStatus == 1 ? 0 : 1;
            }
            JsonObject event = new JsonObject();
            event.addProperty("conversationId", conversation.id);
            event.addProperty("replyStatus", conversation.replyStatus);
            backend.pusher.trigger(conversation.id, "reply-toggle", event);
            return Backend.ok(conversation.replyStatus == 1 ? "Replies turned on" : "Replies turned off");
        });

        // Pusher's authorizer: form {socket_id, channel_name} -> {"auth": "key:signature"} for a
        // participant of the conversation the channel is named after.
        backend.route("POST", "pusher/auth", true, call -> {
            String channel = text(call.json(), "channel_name");
            call.path.put("conversationId", channel == null ? "" : channel);
            synchronized (store) {
                conversationOf(store, call);
            }
            String auth = backend.pusher.sign(text(call.json(), "socket_id"), channel);
            if (auth == null) {
                throw new Backend.ApiError(403, "Unknown socket");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("auth", auth);
            return answer;
        });
    }

    /** The conversation the path names, when the caller takes part in it. */
    private static Store.Conversation conversationOf(Store store, Backend.Call call) {
        String id = call.path.get("conversationId");
        for (Store.Conversation conversation : store.conversations) {
            if (conversation.id.equals(id)) {
                if (!conversation.userIds.contains(call.user.id)) {
                    throw new Backend.ApiError(403, "Not a participant of this conversation");
                }
                return conversation;
            }
        }
        throw new Backend.ApiError(404, "No such conversation");
    }

    /** User id -> names of the batches shared with the user, in batch order. */
    private static Map<Integer, List<String>> batchMates(Store store, Store.User user) {
        Map<Integer, List<String>> mates = new LinkedHashMap<>();
        for (Store.Batch batch : store.batches) {
            List<Integer> tutors = new ArrayList<>(batch.coOwnerIds);
            tutors.add(0, batch.ownerId);
            List<Integer> students = new ArrayList<>();
            for (Store.Membership membership : batch.students) {
                if ("current".equals(membership.status)) {
                    students.add(membership.studentUserId);
                }
            }
            List<Integer> others = tutors.contains(user.id) ? students
                    : students.contains(user.id) ? tutors : new ArrayList<>();
            for (int id : others) {
                if (id != user.id) {
                    mates.computeIfAbsent(id, key -> new ArrayList<>()).add(batch.name);
                }
            }
        }
        return mates;
    }

    /** As the app's Conversation reads it; lastMessage is an empty object before the first one. */
    private static JsonObject conversationJson(Backend backend, Store.Conversation conversation, Store.User viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("id", conversation.id);
        json.addProperty("type", conversation.type);
        JsonArray participants = new JsonArray();
        for (int id : conversation.userIds) {
            Store.User user = backend.store.findById(id);
            JsonObject participant = new JsonObject();
            participant.addProperty("id", id);
            participant.addProperty("name", user == null ? null : user.name);
            participant.addProperty("imageUrl", user == null ? null : user.imgUrl);
            participants.add(participant);
            if (id != viewer.id) {
                json.addProperty("name", user == null ? null : user.name);
                json.addProperty("imageUrl", user == null ? null : user.imgUrl);
            }
        }
        json.addProperty("replyStatus", conversation.replyStatus);
        json.add("lastMessage", conversation.messages.isEmpty() ? new JsonObject()
                : backend.gson.toJsonTree(conversation.messages.get(conversation.messages.size() - 1)));
        json.add("participants", participants);
        return json;
    }

    private static int lastMessageId(Store.Conversation conversation) {
        return conversation.messages.isEmpty() ? 0 : conversation.messages.get(conversation.messages.size() - 1).messageId;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }
}
