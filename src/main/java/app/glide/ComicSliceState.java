/*
 * Groups the state for decoding one image region by region: the downloaded file target, a
 * BitmapRegionDecoder, decode options, the image size, a slice index and vertical offset, a cached
 * bitmap and the list of produced tiles. Every field is public and most are mutable with no
 * synchronisation.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;

import app.ui.adapter.ComicImageAdapter;

import com.bumptech.glide.request.FutureTarget;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;

public final class ComicSliceState {
	/**
	 * The list reference is final, so its contents change but the list object does not.
	 */
	public final ArrayList<ComicImageAdapter.ComicImageTile> chunkList = new ArrayList<>();

	public final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

	public int imageHeight;

	public final int webpQuality = 50;

	public int sliceIndex;

	public int regionY;

	/**
	 * Read once, when the holder is built; 1000 applies when the key is unset.
	 */
	public final int sliceHeight = MMKV.defaultMMKV().decodeInt("key_comic_image_height", 1000);

	public Bitmap cachedBitmap;

	public FutureTarget<File> downloadTarget;

	public BitmapRegionDecoder regionDecoder;

	public File cacheDir;

	public int imageWidth;
}
