/*
 * Narrows Glide's RequestOptions so each setter returns AppRequestOptions and option chains keep
 * the app type. Every override calls the inherited setter and casts the result. The inherited
 * setters return this instance, or a clone once autoClone has been called, and cloning keeps the
 * class, so the cast holds. AppRequestManager turns foreign RequestOptions into this type through
 * applyOptions.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {

    /**
     * A new signature changes the cache key, keeping this load's cached results apart from earlier
     * ones.
     */
    @Override
    @CheckResult
    public final AppRequestOptions signature(@NonNull Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    public final AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    public final AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    /**
     * Accepts wildcard-typed options and merges them in the same way as apply: fields set on
     * options replace those here, and unset ones are left as they were.
     */
    @CheckResult
    public final AppRequestOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final AppRequestOptions apply(@NonNull BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * The copy is unlocked and independent, so it can still be changed after this instance is
     * locked.
     */
    @Override
    @CheckResult
    public final AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    public final AppRequestOptions decode(@NonNull Class<?> clazz) {
        return (AppRequestOptions) super.decode(clazz);
    }

    @Override
    @CheckResult
    public final AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * Chooses how far the decoder scales the source down toward the requested size.
     */
    @Override
    @CheckResult
    public final AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    public final AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    public final AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    public final AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    public final AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    public final AppRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    public final AppRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    /**
     * Also sets the matching downsample strategy, so decoding and scaling aim at the same fitted
     * size.
     */
    @Override
    @CheckResult
    @NonNull
    public final AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    /**
     * Turns off hardware bitmaps for this load, which keeps the decoded pixels readable by
     * software.
     */
    @Override
    @CheckResult
    @NonNull
    public final AppRequestOptions disallowHardwareConfig() {
        // Goes through this class's own set override, so the result is cast twice.
        return (AppRequestOptions)
                set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE);
    }

    @Override
    @CheckResult
    @NonNull
    public final AppRequestOptions transform(@NonNull Transformation transformation) {
        // The inherited transform passes true as isRequired.
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * Width and height in pixels replace the target's measured size.
     */
    @Override
    @CheckResult
    @NonNull
    public final AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final AppRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (AppRequestOptions) super.format(decodeFormat);
    }

    @Override
    @NonNull
    public final AppRequestOptions lock() {
        // Sets isLocked and returns this unchanged, without a copy or a cast.
        super.lock();
        return this;
    }

    /**
     * Shown while the load runs; null leaves no placeholder.
     */
    @Override
    @CheckResult
    @NonNull
    public final AppRequestOptions placeholder(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    /**
     * Also locks this instance; from then on each setter works on a clone, so callers adding
     * options never change these shared defaults.
     */
    @Override
    @NonNull
    public final AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }
}
