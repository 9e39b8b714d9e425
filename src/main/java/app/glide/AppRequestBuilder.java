package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b0.k_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import s.l_2;

/**
 * Extends the raw RequestBuilder, so each override casts the inherited result back to
 * AppRequestBuilder to keep chains on this type. A superclass method that returns another type
 * makes these casts throw ClassCastException.
 */
@SuppressWarnings("unchecked")
public final class AppRequestBuilder<TranscodeType> extends RequestBuilder {

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 A(@NonNull s.e_2 bitmapTransform) {
        return (AppRequestBuilder) super.A(bitmapTransform);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 B(boolean value) {
        return (AppRequestBuilder) super.B(true);

    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 H() {
        return (AppRequestBuilder) super.H();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder I(@Nullable k0.g_2 requestListener) {
        return (AppRequestBuilder) super.I(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder J_2(@NonNull k0.a_2 options) {
        return (AppRequestBuilder) super.J_2(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 c() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 d() {
        return (AppRequestBuilder) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 e_5() {
        // Uses the covariant clone below, so the copy is always an AppRequestBuilder.
        return clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 f(@NonNull Class<?> resourceClass) {
        return (AppRequestBuilder) super.f(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 i(@NonNull u.l_2 strategy) {
        return (AppRequestBuilder) super.i(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 l(@NonNull k_2 encodeFormat) {
        return (AppRequestBuilder) super.l(encodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 q() {
        return (AppRequestBuilder) super.q();

    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 r() {
        return (AppRequestBuilder) super.r();
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 s() {
        return (AppRequestBuilder) super.s();
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 u(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder) super.u(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 v() {
        return (AppRequestBuilder) super.v();
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 x(@NonNull com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder) super.x(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 z(@NonNull s.g_2 option, @NonNull Object value) {
        return (AppRequestBuilder) super.z(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 E(@NonNull l_2 transformation) {
        // Passes true as the second argument of F.
        return (AppRequestBuilder) super.F(transformation,/*isRequired=*/ true);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 n(@NonNull s.b_2 decodeFormat) {
        return (AppRequestBuilder) super.n(s.b_2.PREFER_ARGB_8888);
    }

    @Override
    @NonNull
    public final k0.a_2 p() {
        // Sets t and returns this as is, without cloning or casting.
        t = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 w(@Nullable Drawable errorDrawable) {
        return (AppRequestBuilder) super.w(errorDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 G(@NonNull l_2... transformations) {
        return (AppRequestBuilder) super.G(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder P(@Nullable Uri uri) {
        // The Uri, Object, String and File setters all share U; a change there affects each of
        // them.
        return (AppRequestBuilder<TranscodeType>) U(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder S(@Nullable Object model) {
        return (AppRequestBuilder<TranscodeType>) U(model);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder T(@Nullable String string) {
        return (AppRequestBuilder<TranscodeType>) U(string);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder R(@Nullable File file) {
        return (AppRequestBuilder<TranscodeType>) U(file);
    }

    @Override
    @CheckResult
    public final AppRequestBuilder<TranscodeType> clone() {
        // Safe only while super.clone() keeps the runtime class, since the cast targets this
        // subclass.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

	public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    	super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
	@Override
	public final k0.a_2 a(@NonNull k0.a_2<?> requestOptions) {
		// Goes to super.J_2, not super.a, so both methods share one path.
		return (AppRequestBuilder) super.J_2(requestOptions);
	}
}
