// Stand-in for Zhihu's Matisse image picker (com.zhihu.android:matisse, served by no registry here):
// the picker's options, then forResult starts the picker.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

public final class SelectionCreator {
    private final Matisse matisse;
    private final SelectionSpec spec;

    SelectionCreator(Matisse matisse, SelectionSpec spec) {
        this.matisse = matisse;
        this.spec = spec;
    }

    public SelectionCreator countable(boolean countable) {
        spec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // Matisse rejects values below 1 with IllegalArgumentException; this stub keeps any value.
        spec.maxSelectable = maxSelectable;
        return this;
    }

    public void forResult(int requestCode) {
        matisse.activity.startActivityForResult(new Intent(matisse.activity, MatisseActivity.class), requestCode);
    }
}
