// Stand-in for Zhihu's Matisse image picker (com.zhihu.android:matisse, served by no registry here):
// the picture types the app lets its users pick.
package com.zhihu.matisse;

public enum MimeType {
    /**
     * Matisse lists more image and video types.
     */
    JPEG("image/jpeg"),
    PNG("image/png");

    public final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
