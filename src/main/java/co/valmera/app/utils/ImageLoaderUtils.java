/*
 * Static helpers that bind images to views through the shared Universal Image Loader instance,
 * with disk and memory caching and a fallback drawable shown while loading and on failure. A null
 * or empty URL skips the loader and sets the fallback directly. Initials avatars come from
 * createInitialsAvatar, which the string overload of loadCircularImage uses as its fallback. Two
 * further helpers act on views: one enables or disables a whole subtree, and one tells whether a
 * TextView's text was cut off.
 */
package co.valmera.app.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.valmera.zenith.R;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class ImageLoaderUtils {
    private ImageLoaderUtils() {
    }

    /**
     * Uses the system display density, so 10dp at density 1.5 gives 15px; the result is rounded to
     * the nearest pixel.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void loadCircularImage(CircularImageView imageView, String imageUrl, String initialString) {

        TextDrawable fallbackDrawable = createInitialsAvatar(initialString);
        DisplayImageOptions.Builder displayImageOptions = new DisplayImageOptions.Builder();
        // The value from this first build() is discarded, but the cache flags stay set on the
        // builder and reach the options built further down.
        displayImageOptions.cacheOnDisk(true)
                .cacheInMemory(true)
                .build();
        if (fallbackDrawable != null) {
            displayImageOptions.showImageOnLoading(fallbackDrawable);
            displayImageOptions.showImageOnFail(fallbackDrawable);
        } else {
            displayImageOptions.showImageOnLoading(R.drawable.ic_logo);
            displayImageOptions.showImageOnFail(R.drawable.ic_logo);
        }

        DisplayImageOptions options = displayImageOptions.build();

        if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
            // Only the fallback is shown and the loader is not called, so no cached image is
            // looked up for an empty URL.
            imageView.setImageDrawable(fallbackDrawable);
        } else {
            ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
        }
    }

    public static void loadCircularImage(CircularImageView imageView, String imageUrl, Drawable fallbackDrawable) {
        DisplayImageOptions.Builder displayImageOptions = new DisplayImageOptions.Builder();
        displayImageOptions.cacheOnDisk(true)
                .cacheInMemory(true)
                .build();
        if (fallbackDrawable != null) {
            displayImageOptions.showImageOnLoading(fallbackDrawable);
            displayImageOptions.showImageOnFail(fallbackDrawable);
        } else {
            displayImageOptions.showImageOnLoading(R.drawable.ic_logo);
            displayImageOptions.showImageOnFail(R.drawable.ic_logo);
        }

        DisplayImageOptions options = displayImageOptions.build();

        if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
            // When the fallback is also null, this clears the view's image.
            imageView.setImageDrawable(fallbackDrawable);
        } else {
            ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
        }
    }

    public static void loadImage(ImageView imageView, String imageUrl, Drawable fallbackDrawable) {
        DisplayImageOptions.Builder displayImageOptions = new DisplayImageOptions.Builder();
        displayImageOptions.cacheOnDisk(true)
                .cacheInMemory(true)
                .build();
        if (fallbackDrawable != null) {
            displayImageOptions.showImageOnLoading(fallbackDrawable);
            displayImageOptions.showImageOnFail(fallbackDrawable);
        } else {
            displayImageOptions.showImageOnLoading(R.drawable.ic_logo);
            displayImageOptions.showImageOnFail(R.drawable.ic_logo);
        }

        DisplayImageOptions options = displayImageOptions.build();

        if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
            imageView.setImageDrawable(fallbackDrawable);
        } else {
            ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
        }
    }

    /**
     * A caller whose argument has the static type TextDrawable gets this overload rather than the
     * Drawable one, and with a null fallback it shows ic_image_placeholder instead of ic_logo.
     */
    public static void loadImage(ImageView imageView, String imageUrl, TextDrawable fallbackDrawable) {
        DisplayImageOptions.Builder displayImageOptions = new DisplayImageOptions.Builder();
        displayImageOptions.cacheOnDisk(true)
                .cacheInMemory(true)
                .build();
        if (fallbackDrawable != null) {
            displayImageOptions.showImageOnLoading(fallbackDrawable);
            displayImageOptions.showImageOnFail(fallbackDrawable);
        } else {
            displayImageOptions.showImageOnLoading(R.drawable.ic_image_placeholder);
            displayImageOptions.showImageOnFail(R.drawable.ic_image_placeholder);
        }

        DisplayImageOptions options = displayImageOptions.build();

        if (imageUrl == null || TextUtils.isEmpty(imageUrl)) {
            imageView.setImageDrawable(fallbackDrawable);
        } else {
            ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
        }
    }

    public static TextDrawable createInitialsAvatar(String name) {
        // A null, empty or whitespace-only name falls back to "X", so the result always has at
        // least one letter.
        if (name == null || name.equals("")) name = "X";
        name = name.trim();
        if (TextUtils.isEmpty(name)) {
            name = "X";
        }

        // Trimming first means the split has no empty leading token, so substring(0, 1) always has
        // a character. Only the first two words count: "blue sky team" gives "BS".
        String[] split = name.split("\\s+");
        String initials = "";
        for (int i = 0; i < split.length && i < 2; i++) {
            initials += split[i].substring(0, 1).toUpperCase();
        }
        // The colour is keyed on the trimmed name, so the same name gets the same colour on each
        // call.
        int color = ColorGenerator.MATERIAL.getColor(name);
        return TextDrawable.builder().buildRound(initials, color);
    }

    public static void loadFileImage(ImageView view, String path) {
        DisplayImageOptions imageLoaderOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.ic_logo)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .considerExifParams(true)
                .build();

        ImageLoader.getInstance().displayImage("file://" + path, view, imageLoaderOptions);
    }

    public static void loadFileImage(CircularImageView view, String path) {
        // This variant sets no failure image, so a failed load leaves the view as it was.
        DisplayImageOptions imageLoaderOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .considerExifParams(true)
                .build();

        ImageLoader.getInstance().displayImage("file://" + path, view, imageLoaderOptions);
    }

    /**
     * Walks depth-first through every descendant, but the group passed in keeps its own enabled
     * state.
     */
    public static void setEnabledRecursive(ViewGroup viewGroup, boolean enabled) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(enabled);

            if (child instanceof ViewGroup) {
                setEnabledRecursive((ViewGroup) child, enabled);
            }
        }
    }

    /**
     * Only the last line is checked, since with a line limit the ellipsis sits there. Before the
     * first layout pass getLayout() is null, so the result is false until the view has been
     * measured.
     */
    public static boolean isEllipsized(TextView view) {
        final Layout layout = view.getLayout();
        boolean result = false;
        if (layout != null) {
            int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                if (ellipsisCount > 0) {
                    result = true;
                }
            }
        }

        return result;
    }
}
