package app.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;

import app.ui.adapter.ComicImageAdapter;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;

public final class ComicImageHolder {
	public final ArrayList<ComicImageAdapter.ComicImage> chunkList = new ArrayList<>();

	public final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

	public int currentRow;

	public final int tileSize = 50;

	public int regionX;

	public int regionY;

	/**
	 * Read once, when the holder is built; 1000 applies when the key is unset.
	 */
	public final int maxImageHeight = MMKV.defaultMMKV().decodeInt("key_comic_image_height", 1000);

	public Bitmap cachedBitmap;

	public k0.f_2 decodeOptions;

	public BitmapRegionDecoder regionDecoder;

	public File sourceFile;

	public int imageWidth;
}
