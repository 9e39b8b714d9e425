/*
 * Makes Glide's RequestManager hand out AppRequestBuilder instances and keep AppRequestOptions as
 * its default options. as creates every builder. asBitmap, asGif, asDrawable, asFile and the load
 * shortcuts cast what the inherited code returns from it. setRequestOptions wraps plain
 * RequestOptions in AppRequestOptions before storing them.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

@SuppressWarnings("unchecked")
public final class AppRequestManager extends RequestManager {
	/**
	 * AppRequestOptions are stored as given; any other RequestOptions are copied onto a fresh
	 * AppRequestOptions by applyOptions, so the defaults kept by this override have the app type.
	 */
	@Override
	public final void setRequestOptions(@NonNull RequestOptions toSet) {
		if (toSet instanceof AppRequestOptions) {
			super.setRequestOptions(toSet);
		} else {
			super.setRequestOptions(new AppRequestOptions().applyOptions(toSet));
		}
	}

	@Override
	@NonNull
	@CheckResult
	public final RequestBuilder as(@NonNull Class resourceClass) {
		// Every builder made here is an AppRequestBuilder. The casts in asBitmap, asDrawable, asFile
		// and the loads hold only if the inherited methods build through as.
		return new AppRequestBuilder<>(glide, this, resourceClass, context);
	}

    @Override
    @NonNull
    public final RequestManager addDefaultRequestListener(RequestListener requestListener) {
        // Adds to the default listeners and returns this so calls can be chained.
        super.addDefaultRequestListener(requestListener);
        return this;
    }


    @Override
    @NonNull
	@CheckResult
	public final RequestBuilder asBitmap() {
		return (AppRequestBuilder) super.asBitmap();
	}

	/**
	 * The inherited asGif builds through as with GifDrawable as the transcode class, so the cast
	 * gets the builder made above.
	 */
	@Override
	@NonNull
	@CheckResult
	public final RequestBuilder asGif() {
		return (AppRequestBuilder) super.asGif();
	}

	@Override
	@NonNull
	@CheckResult
	public final RequestBuilder load(@Nullable Uri uri) {
		// Starts from asDrawable(), so the Uri is set on the builder that method returns.
		return (AppRequestBuilder) asDrawable().load(uri);
	}

	@Override
	@NonNull
	@CheckResult
	public final RequestBuilder load(@Nullable File file) {
		return (AppRequestBuilder) asDrawable().load(file);
	}

	@NonNull
	@CheckResult
	@Override
	public final RequestBuilder asDrawable() {
		return (AppRequestBuilder) super.asDrawable();
	}

	@Override
	@NonNull
	@CheckResult
	public final RequestBuilder asFile() {
		return (AppRequestBuilder) super.asFile();
	}

	/**
	 * Unlike the Uri and File loads above, these go through the inherited load, which in Glide
	 * also starts from asDrawable and so from as.
	 */
	@Override
	@NonNull
	@CheckResult
	public final RequestBuilder load(@Nullable Object model) {
		return (AppRequestBuilder) super.load(model);
	}

    @NonNull
	@CheckResult
	@Override
	public final RequestBuilder load(@Nullable String string) {
		return (AppRequestBuilder) super.load(string);
	}

    /**
     * lifecycle ties this manager's requests to the host's start, stop and destroy, and treeNode
     * links it to child managers.
     */
    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    	super(glide, lifecycle, treeNode, context);
    }
}
