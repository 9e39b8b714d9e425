// Stand-in for Zhihu's Matisse image picker (com.zhihu.android:matisse, served by no registry here):
// the entry point, from(activity).choose(types)...forResult(code), and the picked paths of a result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        SelectionSpec spec = SelectionSpec.getCleanInstance();
        spec.mimeTypeSet = mimeTypes;
        return new SelectionCreator(this, spec);
    }

    /** The file paths of the pictures the picker returned, in the order they were picked. */
    public static List<String> obtainPathResult(Intent data) {
        // Matisse returns this extra as it is, null when missing; this stub gives an empty list.
        ArrayList<String> paths = data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
        return paths == null ? new ArrayList<>() : paths;
    }
}
