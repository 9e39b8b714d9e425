package app.glide;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import h0.o_2;

import java.io.File;

@SuppressWarnings("unchecked")
public final class AppRequestManager extends RequestManager {
	@Override
	public final void v(@NonNull k0.h_2 toSet) {
		// Options are kept only as AppRequestOptions. Any other options object is copied onto a
		// fresh AppRequestOptions first, so later casts to that type hold.
		if (toSet instanceof AppRequestOptions) {
			super.v(toSet);
		} else {
			super.v(new AppRequestOptions().applyOptions(toSet));
		}
	}

	@Override
	@NonNull
	@CheckResult
	public final RequestBuilder c(@NonNull Class<?> resourceClass) {
		// Every builder made here is an AppRequestBuilder. The casts in k, l, m, r and s hold only
		// if the inherited methods build through c.
		return new AppRequestBuilder<>(a, this, resourceClass, b);
	}

    @Override
    @NonNull
    public final RequestManager a(k0.g_2 requestListener) {
        // Adds to i and returns this so calls can be chained.
        i.add(requestListener);
        return this;
    }


    @Override
    @NonNull
	@CheckResult
	public final RequestBuilder k() {
		return (AppRequestBuilder) super.k();
	}

	@Override
	@NonNull
	@CheckResult
	public final RequestBuilder n() {
		return (AppRequestBuilder) c(f0.c_2.class).J_2(RequestManager.l);
	}

	@Override
	@NonNull
	@CheckResult
	public final RequestBuilder p(@Nullable Uri uri) {
		// Starts from l(), so the Uri is set on the builder that method returns.
		return (AppRequestBuilder) l().P(uri);
	}

	@Override
	@NonNull
	@CheckResult
	public final RequestBuilder q(@Nullable File file) {
		return (AppRequestBuilder) l().R(file);
	}

	@NonNull
	@CheckResult
	@Override
	public final RequestBuilder l() {
		return (AppRequestBuilder) super.l();
	}

	@Override
	@NonNull
	@CheckResult
	public final RequestBuilder m() {
		return (AppRequestBuilder) super.m();
	}

	@Override
	@NonNull
	@CheckResult
	public final RequestBuilder r(@Nullable Object model) {
		return (AppRequestBuilder) super.r(model);
	}

    @NonNull
	@CheckResult
	@Override
	public final RequestBuilder s(@Nullable String string) {
		return (AppRequestBuilder) super.s(string);
	}

    public AppRequestManager(@NonNull Glide glide, @NonNull h0.j_2 lifecycle, @NonNull o_2 treeNode, @NonNull Context context) {
    	super(glide, lifecycle, treeNode, context);
    }
}
