package app.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b0.k_2;

import s.l_2;

/**
 * Each override returns the inherited result cast to AppRequestOptions so chained calls keep this
 * type. The casts hold only while the inherited methods return an AppRequestOptions; anything else
 * throws ClassCastException.
 */
public final class AppRequestOptions extends k0.h_2 {

    @Override
    @CheckResult
    public final k0.a_2 A(@NonNull s.e_2 bitmapTransformation) {
        return (AppRequestOptions) super.A(bitmapTransformation);
    }

    @Override
    @CheckResult
    public final k0.a_2 B(boolean b) {
        return (AppRequestOptions) super.B(true);
    }

    @Override
    @CheckResult
    public final k0.a_2 H() {
        return (AppRequestOptions) super.H();
    }

    @CheckResult
    public final AppRequestOptions applyOptions(@NonNull k0.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 a(@NonNull k0.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    @CheckResult
    public final k0.a_2 e_5() {
        return (AppRequestOptions) super.e_5();
    }

    @Override
    @CheckResult
    public final k0.a_2 f(@NonNull Class<?> clazz) {
        return (AppRequestOptions) super.f(clazz);
    }

    @Override
    @CheckResult
    public final k0.a_2 i(@NonNull u.l_2 downsampleStrategy) {
        return (AppRequestOptions) super.i(downsampleStrategy);
    }

    @Override
    @CheckResult
    public final k0.a_2 l(@NonNull k_2 decodeFormat) {
        return (AppRequestOptions) super.l(decodeFormat);
    }

    @Override
    @CheckResult
    public final k0.a_2 q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    @CheckResult
    public final k0.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    @CheckResult
    public final k0.a_2 s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    @CheckResult
    public final k0.a_2 v() {
        return (AppRequestOptions) super.v();
    }

    @Override
    @CheckResult
    public final k0.a_2 x(@NonNull com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.x(priority);
    }

    @Override
    @CheckResult
    public final k0.a_2 z(@NonNull s.g_2 option, @NonNull Object value) {
        return (AppRequestOptions) super.z(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 h() {
        // Goes through this class's own z override, so the result is cast twice.
        return (AppRequestOptions)
                z(b0.l_2.i, Boolean.FALSE);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 E(@NonNull l_2 transformation) {
        // Passes true as the second argument of F.
        return (AppRequestOptions) F(transformation, /*isRequired=*/ true);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 u(int width, int height) {
        return (AppRequestOptions) super.u(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 n(@NonNull s.b_2 decodeFormat) {
        return (AppRequestOptions) super.n(decodeFormat);
    }

    @Override
    @NonNull
    public final k0.a_2 p() {
        // Sets t and returns this unchanged, without a copy or a cast.
        t = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final k0.a_2 w(@Nullable Drawable errorDrawable) {
        return (AppRequestOptions) super.w(errorDrawable);
    }

    @Override
    @NonNull
    public final k0.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    @CheckResult
    public final Object clone() throws CloneNotSupportedException {
        // Built from e_5 instead of Object.clone, so the copy keeps whatever e_5 produces and must
        // be an AppRequestOptions.
        return (AppRequestOptions) super.e_5();
    }
}
