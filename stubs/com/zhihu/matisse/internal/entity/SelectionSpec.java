// Stand-in for Zhihu's Matisse image picker (com.zhihu.android:matisse, served by no registry here):
// the one set of picker options that the caller fills and the picker reads.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.EnumSet;
import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public int spanCount;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public boolean hasInited;
    public int originalMaxSize;
    public boolean showPreview;

    private SelectionSpec() {
        reset();
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        INSTANCE.reset();
        return INSTANCE;
    }

    private void reset() {
        mimeTypeSet = EnumSet.allOf(MimeType.class);
        mediaTypeExclusive = true;
        // Matisse defaults to its own theme; 0 skips setTheme.
        themeId = 0;
        orientation = -1;
        countable = false;
        maxSelectable = 1;
        spanCount = 3;
        thumbnailScale = 0.5f;
        // Matisse defaults to a Glide engine; null here makes MatisseActivity use setImageURI.
        imageEngine = null;
        hasInited = true;
        originalMaxSize = Integer.MAX_VALUE;
        showPreview = true;
    }
}
