/*
 * Part of the stand-in for the app's backend: the routes of the area "free resources and batch resources".
 * Study material (folders of files), the free video library and each batch's videos, all in
 * folders, with tags; the upload address the Cloudinary client is pointed at, which keeps each
 * file and serves it back; and the YouTube videos lookup, answered from the videos it knows
 * (Store.youtubeVideos), with their thumbnails served here as a plain placeholder image. Only
 * tutors add, change or delete; a student does not see hidden videos.
 */
package co.valmera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import javax.imageio.ImageIO;

final class ResourceRoutes {

    private ResourceRoutes() {
    }

    static void register(Backend backend) {
        Store store = backend.store;

        // ---- study material ----

        // One page of the top-level folders: tags (ids, any matches), search (in the name), sortBy.
        route(backend, "GET", "v2/folders", call -> {
            List<Store.Folder> list = new ArrayList<>();
            Set<Integer> tagFilter = ids(call.query.get("tags"));
            String search = call.query.get("search");
            for (Store.Folder folder : store.folders) {
                if (folder.kind.equals(Store.Folder.STUDY) && folder.parentId == 0
                        && (tagFilter.isEmpty() || folder.tagIds.stream().anyMatch(tagFilter::contains))
                        && (search == null || folder.name.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)))) {
                    list.add(folder);
                }
            }
            if ("name".equals(call.query.get("sortBy"))) {
                list.sort(Comparator.comparing(folder -> folder.name.toLowerCase(Locale.ROOT)));
            } else {
                list.sort(Comparator.comparing((Store.Folder folder) -> folder.createdAt).reversed());
            }
            return page(backend, call, list, folder -> folderJson(store, folder));
        });

        // {name, parentFolderId?, tagsIdColl, attachments} -> a new study-material folder.
        route(backend, "POST", "v2/folders", call -> {
            Store.Folder folder = newFolder(store, call, Store.Folder.STUDY, null);
            for (JsonElement item : array(call.json(), "attachments")) {
                folder.files.add(newFile(store, call, item.getAsJsonObject()));
            }
            return Backend.ok("Folder created");
        });
        route(backend, "PATCH", "v2/folders/{folderId}", call -> {
            editFolder(store, call, folder(store, call.path.get("folderId"), Store.Folder.STUDY, null));
            return Backend.ok("Folder updated");
        });
        route(backend, "DELETE", "v2/folders", call -> deleteFolders(store, call, Store.Folder.STUDY, null));

        // A study-material folder: its subfolders and files.
        route(backend, "GET", "v2/folder/{folderId}", call -> {
            Store.Folder folder = folder(store, call.path.get("folderId"), Store.Folder.STUDY, null);
            JsonObject data = new JsonObject();
            JsonArray children = childrenJson(store, Store.Folder.STUDY, null, folder.id);
            data.addProperty("foldersCount", children.size());
            data.add("folders", children);
            data.add("attachments", filesJson(folder));
            return backend.data(data);
        });
        route(backend, "GET", "v2/attachments/{folderId}", call -> {
            JsonObject data = new JsonObject();
            data.add("attachments", filesJson(folder(store, call.path.get("folderId"), Store.Folder.STUDY, null)));
            return backend.data(data);
        });
        // {folderId, attachments:[{fileName, format, public_id, url}]}
        route(backend, "POST", "v2/attachments", call -> {
            tutor(call);
            Store.Folder folder = folder(store, AuthRoutes.required(call, "folderId"), Store.Folder.STUDY, null);
            for (JsonElement item : array(call.json(), "attachments")) {
                folder.files.add(newFile(store, call, item.getAsJsonObject()));
            }
            return Backend.ok("Attachments added");
        });
        // {folderId, attachmentsIdColl:[ids]}
        route(backend, "DELETE", "v2/attachments", call -> {
            tutor(call);
            Store.Folder folder = folder(store, AuthRoutes.required(call, "folderId"), Store.Folder.STUDY, null);
            Set<Integer> ids = ids(array(call.json(), "attachmentsIdColl"));
            folder.files.removeIf(file -> ids.contains(file.id));
            return Backend.ok("Attachments removed");
        });

        // ---- tags ----

        // default=1: the tags in use (in the batch's videos, or in the free resources without a
        // batchCode); otherwise every tag.
        route(backend, "GET", "v2/tags", call -> {
            Set<Integer> used = null;
            if ("1".equals(call.query.get("default"))) {
                String batchCode = call.query.get("batchCode");
                used = new HashSet<>();
                for (Store.Folder folder : store.folders) {
                    if (batchCode == null ? folder.batchCode == null : batchCode.equals(folder.batchCode)) {
                        used.addAll(folder.tagIds);
                    }
                }
                for (Store.Video video : store.videos) {
                    if (batchCode == null ? video.batchCode == null : batchCode.equals(video.batchCode)) {
                        used.addAll(video.tagIds);
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (Store.Tag tag : store.tags) {
                if (used == null || used.contains(tag.id)) {
                    list.add(tagJson(tag));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return backend.data(data);
        });
        // {name} -> the tag of that name, made if new.
        route(backend, "POST", "v2/tags", call -> {
            tutor(call);
            String name = AuthRoutes.required(call, "name").trim();
            Store.Tag found = null;
            for (Store.Tag tag : store.tags) {
                if (tag.name.equalsIgnoreCase(name)) {
                    found = tag;
                }
            }
            if (found == null) {
                found = new Store.Tag();
                found.id = store.nextId();
                found.name = name;
                store.tags.add(found);
            }
            JsonObject data = new JsonObject();
            data.add("tag", tagJson(found));
            return backend.data(data);
        });

        // ---- the free video library ----

        route(backend, "POST", "v2/videos/folders", call -> {
            newFolder(store, call, Store.Folder.VIDEO, null);
            return Backend.ok("Folder created");
        });
        // The top level comes with an empty id.
        route(backend, "GET", "v2/videos/folder/", call -> videoFolderAnswer(backend, Store.Folder.VIDEO, null, 0, true));
        route(backend, "GET", "v2/videos/folder/{folderId}", call -> videoFolderAnswer(backend, Store.Folder.VIDEO, null,
                folder(store, call.path.get("folderId"), Store.Folder.VIDEO, null).id, true));
        route(backend, "PATCH", "v2/videos/folders/{folderId}", call -> {
            editFolder(store, call, folder(store, call.path.get("folderId"), Store.Folder.VIDEO, null));
            return Backend.ok("Folder updated");
        });
        route(backend, "DELETE", "v2/videos/folders", call -> deleteFolders(store, call, Store.Folder.VIDEO, null));
        route(backend, "POST", "v2/videos", call -> {
            newVideo(store, call, null);
            return Backend.ok("Video added");
        });
        // {videosIdColl:[ids], parentFolderId?}
        route(backend, "DELETE", "v2/videos", call -> {
            tutor(call);
            Set<Integer> ids = ids(array(call.json(), "videosIdColl"));
            store.videos.removeIf(video -> video.batchCode == null && ids.contains(video.id));
            return Backend.ok("Deleted");
        });

        // ---- a batch's videos ----

        route(backend, "POST", "v2/resources/{batchCode}", call -> {
            newFolder(store, call, Store.Folder.BATCH, batch(store, call).code);
            return Backend.ok("Folder created");
        });
        route(backend, "GET", "v2/resources/{batchCode}/{folderId}", call -> {
            String code = batch(store, call).code;
            return videoFolderAnswer(backend, Store.Folder.BATCH, code, batchFolderId(store, call, code), true);
        });
        route(backend, "GET", "v2/students/resources/{batchCode}/{folderId}", call -> {
            String code = batch(store, call).code;
            return videoFolderAnswer(backend, Store.Folder.BATCH, code, batchFolderId(store, call, code), false);
        });
        route(backend, "PATCH", "v2/resources/{batchCode}/{folderId}", call -> {
            String code = batch(store, call).code;
            editFolder(store, call, folder(store, call.path.get("folderId"), Store.Folder.BATCH, code));
            return Backend.ok("Folder updated");
        });
        route(backend, "DELETE", "v2/resources/{batchCode}", call ->
                deleteFolders(store, call, Store.Folder.BATCH, batch(store, call).code));
        // One page of the batch's videos, in all its folders: tags (ids, any matches), search (in
        // the title), sortBy ("title", else the newest first).
        route(backend, "GET", "v2/batches/{batchCode}/resources", call -> {
            String code = batch(store, call).code;
            Set<Integer> tagFilter = ids(call.query.get("tags"));
            String search = call.queryOr("search", "").toLowerCase(Locale.ROOT);
            List<Store.Video> list = new ArrayList<>();
            for (Store.Video video : store.videos) {
                if (code.equals(video.batchCode) && (tagFilter.isEmpty() || video.tagIds.stream().anyMatch(tagFilter::contains))
                        && video.title.toLowerCase(Locale.ROOT).contains(search)) {
                    list.add(video);
                }
            }
            list.sort("title".equals(call.query.get("sortBy"))
                    ? Comparator.comparing((Store.Video video) -> video.title.toLowerCase(Locale.ROOT))
                    : Comparator.comparing((Store.Video video) -> video.createdAt).reversed());
            return page(backend, call, list, video -> videoJson(store, video));
        });
        route(backend, "POST", "batches/{batchCode}/resources", call -> {
            newVideo(store, call, batch(store, call).code);
            return Backend.ok("Video added");
        });
        // {isHidden}
        route(backend, "PATCH", "batches/{batchCode}/resources/{videoId}", call -> {
            tutor(call);
            Store.Video video = batchVideo(store, call);
            if (call.json().has("isHidden")) {
                video.isHidden = call.json().get("isHidden").getAsInt();
            }
            return Backend.ok("Updated");
        });
        route(backend, "DELETE", "batches/{batchCode}/resources/{videoId}", call -> {
            tutor(call);
            store.videos.remove(batchVideo(store, call));
            return Backend.ok("Deleted");
        });

        // ---- Cloudinary's upload address and the files it serves back ----

        route(backend, "POST", "v1_1/{cloudName}/{resourceType}/upload", call -> {
            Multipart form = Multipart.parse(call);
            if (form.fileBytes == null) {
                throw new Backend.ApiError(400, "Missing required parameter - file");
            }
            Store.Upload upload = new Store.Upload();
            upload.publicId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            upload.fileName = form.fileName == null ? "file" : form.fileName;
            int dot = upload.fileName.lastIndexOf('.');
            upload.format = dot < 0 ? null : upload.fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
            upload.bytes = form.fileBytes;
            store.uploads.put(upload.publicId, upload);
            String url = backend.url() + "files/" + upload.publicId + "/"
                    + URLEncoder.encode(upload.fileName, StandardCharsets.UTF_8).replace("+", "%20");
            JsonObject answer = new JsonObject();
            answer.addProperty("public_id", upload.publicId);
            answer.addProperty("version", 1);
            if (upload.format != null) {
                answer.addProperty("format", upload.format);
            }
            answer.addProperty("resource_type", isImage(upload.format) ? "image" : "raw");
            answer.addProperty("bytes", upload.bytes.length);
            answer.addProperty("original_filename", dot < 0 ? upload.fileName : upload.fileName.substring(0, dot));
            answer.addProperty("upload_preset", form.fields.get("upload_preset"));
            answer.addProperty("url", url);
            answer.addProperty("secure_url", url);
            return answer;
        });
        backend.route("GET", "files/{publicId}/{fileName}", false, call -> {
            Store.Upload upload;
            synchronized (store) {
                upload = store.uploads.get(call.path.get("publicId"));
            }
            if (upload == null) {
                throw new Backend.ApiError(404, "No such file");
            }
            return upload.bytes;
        });

        // ---- the YouTube videos lookup: the known videos among the ids ----

        route(backend, "GET", "youtube/v3/videos", call -> {
            JsonArray items = new JsonArray();
            for (String id : call.queryOr("id", "").split(",")) {
                Store.YoutubeVideo video = store.youtubeVideos.get(id.trim());
                if (video == null) {
                    continue;
                }
                JsonObject medium = new JsonObject();
                medium.addProperty("url", backend.url() + "youtube/thumbnails/" + video.id);
                JsonObject thumbnails = new JsonObject();
                thumbnails.add("medium", medium);
                JsonObject snippet = new JsonObject();
                snippet.addProperty("title", video.title);
                snippet.add("thumbnails", thumbnails);
                snippet.addProperty("liveBroadcastContent", video.live ? "live" : "none");
                JsonObject details = new JsonObject();
                details.addProperty("duration", video.duration);
                JsonObject item = new JsonObject();
                item.addProperty("kind", "youtube#video");
                item.addProperty("id", video.id);
                item.add("snippet", snippet);
                item.add("contentDetails", details);
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("kind", "youtube#videoListResponse");
            answer.add("items", items);
            return answer;
        });
        // A known video's thumbnail: a plain grey placeholder.
        route(backend, "GET", "youtube/thumbnails/{videoId}", call -> {
            if (!store.youtubeVideos.containsKey(call.path.get("videoId"))) {
                throw new Backend.ApiError(404, "No such video");
            }
            BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), 0x9E9E9E);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new Backend.FileAnswer("image/png", png.toByteArray());
        });
    }

    /** The app's calls run on the server's threads; the store's lists are used under its lock. */
    private static void route(Backend backend, String method, String template, Backend.Handler handler) {
        boolean auth = !template.startsWith("v1_1/") && !template.startsWith("youtube/");
        backend.route(method, template, auth, call -> {
            synchronized (backend.store) {
                return handler.handle(call);
            }
        });
    }

    private static void tutor(Backend.Call call) {
        if (call.user.type != AuthRoutes.TUTOR) {
            throw new Backend.ApiError(403, "Only tutors can change resources");
        }
    }

    private static Store.Batch batch(Store store, Backend.Call call) {
        Store.Batch batch = store.findBatch(call.path.get("batchCode"));
        if (batch == null) {
            throw new Backend.ApiError(404, "No such batch");
        }
        return batch;
    }

    private static Store.Folder folder(Store store, String id, String kind, String batchCode) {
        Store.Folder folder = id == null || !id.matches("\\d+") ? null : store.findFolder(Integer.parseInt(id));
        if (folder == null || !folder.kind.equals(kind)
                || (batchCode != null && !batchCode.equals(folder.batchCode))) {
            throw new Backend.ApiError(404, "No such folder");
        }
        return folder;
    }

    /** A batch folder's id from the path; 0 is the batch's top level. */
    private static int batchFolderId(Store store, Backend.Call call, String code) {
        String id = call.path.get("folderId");
        return "0".equals(id) ? 0 : folder(store, id, Store.Folder.BATCH, code).id;
    }

    private static Store.Video batchVideo(Store store, Backend.Call call) {
        String code = batch(store, call).code;
        String id = call.path.get("videoId");
        for (Store.Video video : store.videos) {
            if (code.equals(video.batchCode) && String.valueOf(video.id).equals(id)) {
                return video;
            }
        }
        throw new Backend.ApiError(404, "No such video");
    }

    /** {name, parentFolderId?, tagsIdColl} -> a folder of this kind; the parent must be one too. */
    private static Store.Folder newFolder(Store store, Backend.Call call, String kind, String batchCode) {
        tutor(call);
        JsonObject body = call.json();
        Store.Folder folder = new Store.Folder();
        folder.kind = kind;
        folder.batchCode = batchCode;
        folder.name = AuthRoutes.required(call, "name").trim();
        if (body.has("parentFolderId") && !body.get("parentFolderId").isJsonNull() && body.get("parentFolderId").getAsInt() > 0) {
            folder.parentId = folder(store, body.get("parentFolderId").getAsString(), kind, batchCode).id;
        }
        folder.tagIds.addAll(ids(array(body, "tagsIdColl")));
        folder.createdByName = call.user.name;
        folder.createdAt = AuthRoutes.isoTime(System.currentTimeMillis());
        folder.id = store.nextId();
        store.folders.add(folder);
        return folder;
    }

    /** {name, tags:[ids]} */
    private static void editFolder(Store store, Backend.Call call, Store.Folder folder) {
        tutor(call);
        folder.name = AuthRoutes.required(call, "name").trim();
        if (call.json().has("tags")) {
            folder.tagIds.clear();
            folder.tagIds.addAll(ids(array(call.json(), "tags")));
        }
    }

    /** {folderIdColl:[ids]}: the folders with everything in them. */
    private static JsonObject deleteFolders(Store store, Backend.Call call, String kind, String batchCode) {
        tutor(call);
        Set<Integer> doomed = new HashSet<>();
        for (int id : ids(array(call.json(), "folderIdColl"))) {
            doomed.add(folder(store, String.valueOf(id), kind, batchCode).id);
        }
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Store.Folder folder : store.folders) {
                if (doomed.contains(folder.parentId) && doomed.add(folder.id)) {
                    grew = true;
                }
            }
        }
        store.folders.removeIf(folder -> doomed.contains(folder.id));
        store.videos.removeIf(video -> doomed.contains(video.folderId));
        return Backend.ok("Deleted");
    }

    /** {title, url, key, thumbnailUrl, duration, type, parentFolderId, tags?:[ids]} */
    private static void newVideo(Store store, Backend.Call call, String batchCode) {
        tutor(call);
        JsonObject body = call.json();
        Store.Video video = new Store.Video();
        video.batchCode = batchCode;
        video.title = AuthRoutes.required(call, "title");
        video.url = AuthRoutes.required(call, "url");
        video.key = AuthRoutes.required(call, "key");
        video.thumbnailUrl = text(body, "thumbnailUrl");
        video.duration = text(body, "duration");
        video.type = text(body, "type");
        int parent = body.has("parentFolderId") && !body.get("parentFolderId").isJsonNull() ? body.get("parentFolderId").getAsInt() : 0;
        video.folderId = parent > 0 ? folder(store, String.valueOf(parent),
                batchCode == null ? Store.Folder.VIDEO : Store.Folder.BATCH, batchCode).id : 0;
        video.tagIds.addAll(ids(array(body, "tags")));
        video.createdByName = call.user.name;
        video.createdAt = AuthRoutes.isoTime(System.currentTimeMillis());
        video.id = store.nextId();
        store.videos.add(video);
    }

    private static Store.FileItem newFile(Store store, Backend.Call call, JsonObject item) {
        Store.FileItem file = new Store.FileItem();
        file.id = store.nextId();
        file.fileName = text(item, "fileName");
        file.format = text(item, "format");
        file.publicId = text(item, "public_id");
        file.url = text(item, "url");
        file.createdByName = call.user.name;
        return file;
    }

    /** A video folder's subfolders and videos; withHidden false leaves out the hidden videos. */
    private static JsonObject videoFolderAnswer(Backend backend, String kind, String batchCode, int folderId, boolean withHidden) {
        Store store = backend.store;
        JsonArray folders = childrenJson(store, kind, batchCode, folderId);
        JsonArray videos = new JsonArray();
        for (Store.Video video : store.videos) {
            if (video.folderId == folderId && (batchCode == null ? video.batchCode == null : batchCode.equals(video.batchCode))
                    && (withHidden || video.isHidden == 0)) {
                videos.add(videoJson(store, video));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("foldersCount", folders.size());
        data.addProperty("videoCount", videos.size());
        data.add("folders", folders);
        data.add("videos", videos);
        return backend.data(data);
    }

    private static JsonArray childrenJson(Store store, String kind, String batchCode, int parentId) {
        JsonArray list = new JsonArray();
        for (Store.Folder folder : store.folders) {
            if (folder.kind.equals(kind) && folder.parentId == parentId
                    && (batchCode == null || batchCode.equals(folder.batchCode))) {
                list.add(folderJson(store, folder));
            }
        }
        return list;
    }

    /** One page (limit, offset) of the list, as {list, totalCount}. */
    private static <T> JsonObject page(Backend backend, Backend.Call call, List<T> list, Function<T, JsonObject> toJson) {
        int offset = Math.min(call.queryInt("offset", 0), list.size());
        int end = Math.min(offset + call.queryInt("limit", 20), list.size());
        JsonArray page = new JsonArray();
        for (T item : list.subList(offset, end)) {
            page.add(toJson.apply(item));
        }
        JsonObject data = new JsonObject();
        data.add("list", page);
        data.addProperty("totalCount", list.size());
        return backend.data(data);
    }

    /** As FolderModel reads it. */
    private static JsonObject folderJson(Store store, Store.Folder folder) {
        JsonObject json = new JsonObject();
        json.addProperty("id", folder.id);
        json.addProperty("name", folder.name);
        json.add("tags", tagsJson(store, folder.tagIds));
        json.addProperty("createdByName", folder.createdByName);
        json.addProperty("createdAt", folder.createdAt);
        return json;
    }

    /** As Attachment reads it. */
    private static JsonArray filesJson(Store.Folder folder) {
        JsonArray list = new JsonArray();
        for (Store.FileItem file : folder.files) {
            JsonObject json = new JsonObject();
            json.addProperty("id", file.id);
            json.addProperty("fileName", file.fileName);
            json.addProperty("format", file.format);
            json.addProperty("public_id", file.publicId);
            json.addProperty("url", file.url);
            json.addProperty("createdByName", file.createdByName);
            list.add(json);
        }
        return list;
    }

    /** As ResourceItem reads it. */
    static JsonObject videoJson(Store store, Store.Video video) {
        JsonObject json = new JsonObject();
        json.addProperty("id", video.id);
        json.addProperty("title", video.title);
        json.addProperty("url", video.url);
        json.addProperty("key", video.key);
        json.addProperty("thumbnailUrl", video.thumbnailUrl);
        json.addProperty("duration", video.duration);
        json.addProperty("isLive", "youtube-live".equals(video.type) ? 1 : 0);
        json.addProperty("isHidden", video.isHidden);
        json.add("tags", tagsJson(store, video.tagIds));
        json.addProperty("createdByName", video.createdByName);
        json.addProperty("createdAt", video.createdAt);
        return json;
    }

    private static JsonArray tagsJson(Store store, List<Integer> ids) {
        JsonArray list = new JsonArray();
        for (Store.Tag tag : store.tags) {
            if (ids.contains(tag.id)) {
                list.add(tagJson(tag));
            }
        }
        return list;
    }

    /** As NameId reads it. */
    private static JsonObject tagJson(Store.Tag tag) {
        JsonObject json = new JsonObject();
        json.addProperty("id", tag.id);
        json.addProperty("name", tag.name);
        return json;
    }

    private static JsonArray array(JsonObject body, String key) {
        return body.has(key) && body.get(key).isJsonArray() ? body.getAsJsonArray(key) : new JsonArray();
    }

    private static Set<Integer> ids(JsonArray array) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement element : array) {
            ids.add(element.getAsInt());
        }
        return ids;
    }

    /** "3,7" -> {3, 7}; null or empty -> none. */
    private static Set<Integer> ids(String commaSeparated) {
        Set<Integer> ids = new HashSet<>();
        if (commaSeparated != null) {
            for (String id : commaSeparated.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
        }
        return ids;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static boolean isImage(String format) {
        return format != null && (format.equals("jpg") || format.equals("jpeg") || format.equals("png")
                || format.equals("gif") || format.equals("webp"));
    }

    /** A multipart/form-data body: its text fields and its "file" part. */
    private static final class Multipart {
        final java.util.Map<String, String> fields = new java.util.HashMap<>();
        String fileName;
        byte[] fileBytes;

        static Multipart parse(Backend.Call call) {
            Multipart form = new Multipart();
            String type = call.contentType == null ? "" : call.contentType;
            int at = type.indexOf("boundary=");
            if (!type.startsWith("multipart/") || at < 0) {
                throw new Backend.ApiError(400, "Expected a multipart upload");
            }
            String boundary = "--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim();
            // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
            String body = new String(call.raw, StandardCharsets.ISO_8859_1);
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                if (headersEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headersEnd);
                String content = part.substring(headersEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attribute(headers, "name");
                if (name == null) {
                    continue;
                }
                if (name.equals("file")) {
                    form.fileName = attribute(headers, "filename");
                    form.fileBytes = content.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    form.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            return form;
        }

        private static String attribute(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }
    }
}
