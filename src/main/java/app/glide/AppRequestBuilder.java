/*
 * Narrows Glide's RequestBuilder so that option setters, loads and clone hand back an
 * AppRequestBuilder, letting callers chain calls without casting. Each override calls the
 * inherited method and casts its result. The casts hold because Glide's setters return the same
 * builder, or a clone of it once auto-cloning is on, and cloning keeps the runtime class.
 * AppRequestManager.as creates the instances and fixes the transcode class; the builder then
 * gathers options and a model before Glide starts the request.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Unchecked warnings are suppressed because the class extends the raw RequestBuilder and casts raw
 * inherited results back to its own type.
 */
@SuppressWarnings("unchecked")
public final class AppRequestBuilder<TranscodeType> extends RequestBuilder {

    /**
     * A different signature Key changes the cache key, so otherwise identical loads are cached and
     * looked up apart from earlier ones.
     */
    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions signature(@NonNull Key signature) {
        return (AppRequestBuilder) super.signature(signature);
    }

    /**
     * True keeps this load out of the in-memory cache; disk caching is still governed by
     * diskCacheStrategy.
     */
    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions skipMemoryCache(boolean value) {
        return (AppRequestBuilder) super.skipMemoryCache(value);

    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions dontTransform() {
        return (AppRequestBuilder) super.dontTransform();
    }

    /**
     * Replaces any listeners set earlier on this builder rather than adding to them.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder listener(@Nullable RequestListener requestListener) {
        return (AppRequestBuilder) super.listener(requestListener);
    }

    /**
     * Merges the given options into this builder's own; options set in the argument take the place
     * of ones already here.
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder apply(@NonNull BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    /**
     * Sets the resource class decoded into, which is separate from the transcode class fixed at
     * construction.
     */
    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    /**
     * The optional variants mark the transformation as not required, so a resource class with no
     * matching transformation skips it instead of failing the load.
     */
    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();

    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    /**
     * Width and height in pixels replace the target's measured size when Glide decides how far to
     * downsample.
     */
    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions override(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder) super.override(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions optionalCircleCrop() {
        return (AppRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions transform(@NonNull Transformation transformation) {
        // The inherited transform passes true as isRequired.
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (AppRequestBuilder) super.format(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    @NonNull
    public final BaseRequestOptions lock() {
        // Sets isLocked and returns this as is, without cloning or casting.
        super.lock();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions placeholder(@Nullable Drawable drawable) {
        return (AppRequestBuilder) super.placeholder(drawable);
    }

    /**
     * Several transformations are combined into one and applied in the order given.
     */
    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions transform(@NonNull Transformation... transformations) {
        return (AppRequestBuilder) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Uri uri) {
        // The Uri, Object, String and File setters all share RequestBuilder's loadGeneric; a change
        // there affects each of them.
        return (AppRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable String string) {
        return (AppRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable File file) {
        return (AppRequestBuilder<TranscodeType>) super.load(file);
    }

    /**
     * The copy has its own options and listener list, so changing it leaves this builder as it was
     * and lets it start a second request.
     */
    @Override
    @CheckResult
    public final AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

	/**
	 * transcodeClass fixes the type handed to targets; glide, requestManager and context are
	 * passed through to RequestBuilder unchanged.
	 */
	public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    	super(glide, requestManager, transcodeClass, context);
    }
}
