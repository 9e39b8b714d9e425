/*
 * One call hands the implementation a context together with every URL at once.
 */
package app.listener;

import android.content.Context;

import java.util.List;

/**
 * Opens a full-screen preview of the given image URLs.
 */
public interface ImagePreviewLauncher {
    void launch(Context context, List<String> urls);
}
