// Stand-in for Zhihu's Matisse image picker (com.zhihu.android:matisse, served by no registry here):
// a grid of the device's pictures of the chosen types; a tap picks one, and the picks go back
// (as content Uris and file paths) once maxSelectable are picked or OK is tapped.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.Collections;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final SelectionSpec spec = SelectionSpec.getInstance();
    private final ArrayList<Uri> pickedUris = new ArrayList<>();
    private final ArrayList<String> pickedPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (spec.themeId != 0) setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(spec.orientation);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithPicks());
        root.addView(done);
        // Unlike Matisse, there is no album switcher or preview, only one grid of every matching
        // picture, newest first.
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(spec.spanCount);
        int size = getResources().getDisplayMetrics().widthPixels / spec.spanCount;
        ArrayList<String> types = new ArrayList<>();
        for (MimeType type : spec.mimeTypeSet) types.add(type.mimeType);
        String where = MediaStore.Images.Media.MIME_TYPE + " IN (" + String.join(",", Collections.nCopies(types.size(), "?")) + ")";
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, where,
                types.toArray(new String[0]), MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                String path = cursor.getString(1);
                ImageView image = new ImageView(this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                if (spec.imageEngine != null) {
                    spec.imageEngine.loadThumbnail(this, (int) (size * spec.thumbnailScale), null, image, uri);
                } else {
                    image.setImageURI(uri);
                }
                image.setOnClickListener(v -> toggle(image, uri, path));
                grid.addView(image);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(grid);
        root.addView(scroll);
        setContentView(root);
    }

    private void toggle(ImageView image, Uri uri, String path) {
        if (pickedUris.remove(uri)) {
            pickedPaths.remove(path);
            image.setAlpha(1f);
            return;
        }
        pickedUris.add(uri);
        pickedPaths.add(path);
        image.setAlpha(0.5f);
        // Matisse's own picker stays open at the limit until its apply button is tapped; this stub
        // returns as soon as maxSelectable pictures are picked.
        if (pickedUris.size() >= spec.maxSelectable) finishWithPicks();
    }

    private void finishWithPicks() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, pickedUris);
        data.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, pickedPaths);
        setResult(pickedUris.isEmpty() ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }
}
