/*
 * fetch normalizes the URL and calls onStart synchronously, then OkHttp's enqueue runs the request
 * on its own thread, and each outcome is posted to mainHandler for the callback. parse scans the
 * raw HTML with regular expressions instead of building a DOM, reading only quoted attribute
 * values. Missing fields fall back in a fixed order: the title element after og:title, the plain
 * description meta after og:description, and the response URL after og:url.
 */
package co.valmera.app.utils.linkpreview;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a page and reads its preview from the Open Graph tags, falling back to the page title
 * and the description meta tag. The request runs in the background; the callback hears the
 * result on the main thread, an empty one when the page could not be read.
 */
public class UrlMetaLoader {

    /**
     * One client shared by every loader, so its connection pool and dispatcher threads are reused
     * across fetches.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Pattern META_TAG = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 is the attribute name; group 3 holds a double-quoted value and group 4 a
     * single-quoted one, so unquoted values never match.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");
    /**
     * DOTALL lets the title span lines, and the reluctant .*? stops at the first closing tag.
     */
    private static final Pattern TITLE_TAG = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * Bound to the main looper, so results reach the callback on the main thread whichever thread
     * OkHttp answers on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void fetch(final UrlMetaCallback callback, String url) {
        callback.onStart();
        final String pageUrl = url.matches("(?i)^https?://.*") ? url : "http://" + url;
        // Returned with empty set to true on every failure path; it carries only the normalized
        // URL.
        final UrlMetaData empty = new UrlMetaData();
        empty.setUrl(pageUrl);

        HttpUrl httpUrl = HttpUrl.parse(pageUrl);
        // HttpUrl.parse gives null for text it cannot read as an http or https URL; even this
        // result goes through the handler rather than being called directly.
        if (httpUrl == null) {
            mainHandler.post(() -> callback.onResult(empty, true));
            return;
        }
        CLIENT.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onResult(empty, true));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the body on every path, which releases the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        mainHandler.post(() -> callback.onResult(empty, true));
                        return;
                    }
                    // The final request URL, which after redirects may differ from pageUrl, is the
                    // base for resolving relative image URLs.
                    final UrlMetaData data = parse(body.string(), response.request().url());
                    // A page read successfully but with no title, description or image is still
                    // reported as empty.
                    mainHandler.post(() -> callback.onResult(data, data.isEmpty()));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onResult(empty, true));
                }
            }
        });
    }

    /**
     * Each later matching tag overwrites title, description or URL, while images accumulate in
     * page order with duplicates dropped.
     */
    private static UrlMetaData parse(String html, HttpUrl pageUrl) {
        UrlMetaData data = new UrlMetaData();
        String description = null;
        String canonicalUrl = null;

        Matcher metaMatcher = META_TAG.matcher(html);
        while (metaMatcher.find()) {
            // Reset for each tag so the attributes of one tag never mix with another's.
            String key = null;
            String content = null;
            Matcher attributes = ATTRIBUTE.matcher(metaMatcher.group());
            while (attributes.find()) {
                String name = attributes.group(1).toLowerCase();
                String value = attributes.group(3) != null ? attributes.group(3) : attributes.group(4);
                // Open Graph tags use property and plain ones use name; whichever comes last in
                // the tag sets the key.
                if (name.equals("property") || name.equals("name")) {
                    key = value.toLowerCase();
                } else if (name.equals("content")) {
                    content = decode(value);
                }
            }
            if (key == null || content == null || content.isEmpty()) continue;

            switch (key) {
                case "og:title":
                    data.setTitle(content);
                    break;
                case "og:description":
                    data.setDescription(content);
                    break;
                // Held aside instead of set directly, so og:description wins whatever the tag
                // order.
                case "description":
                    description = content;
                    break;
                case "og:url":
                    canonicalUrl = content;
                    break;
                case "og:image":
                    HttpUrl image = pageUrl.resolve(content);
                    if (image != null && !data.getImages().contains(image.toString())) {
                        data.getImages().add(image.toString());
                    }
                    break;
            }
        }

        // The title element is read only when no og:title was found.
        if (data.getTitle() == null) {
            Matcher title = TITLE_TAG.matcher(html);
            if (title.find()) {
                data.setTitle(decode(title.group(1).trim()));
            }
        }
        if (data.getDescription() == null) {
            data.setDescription(description);
        }
        // og:url is stored as written, not resolved against the page as images are.
        data.setUrl(canonicalUrl != null ? canonicalUrl : pageUrl.toString());
        return data;
    }

    /**
     * Html.fromHtml turns entities and any inner tags into plain text, so "&amp;" becomes "&".
     */
    private static String decode(String text) {
        return Html.fromHtml(text).toString().trim();
    }
}
