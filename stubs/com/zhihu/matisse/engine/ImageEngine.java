// Stand-in for Zhihu's Matisse image picker (com.zhihu.android:matisse, served by no registry here):
// how the picker draws a picture's thumbnail.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    /**
     * Matisse also declares GIF and full-image loaders.
     */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
