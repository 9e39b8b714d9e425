package app.glide;

import app.privacy.y1_2;

import android.content.Context;

import f9.d0_2;

import java.io.File;

import v8.p_2;

@p8.e_2(c = "com.dortabex.novel.util.UtilFile$clearComicImageFragmentCache$2", f = "UtilFile.kt", l = {}, m = "invokeSuspend")
public final class ClearComicCacheContinuation extends p8.i_2 implements p_2 {

	public final Context context;

	public final d0_2 scope;

	@Override
	public final Object invokeSuspend(Object result) {
		y1_2.M(result);

		// The trailing slash does not change which directory File resolves.
		File file = new File(context.getCacheDir().getPath() + "/comic_image_fragment_cache/");
		// A missing path or a plain file leaves the cache untouched.
		if (file.exists() && file.isDirectory()) {
			scope.c(file);
		}
		return j8.g_2.a;
	}

	public ClearComicCacheContinuation(Context context, d0_2 scope, n8.d_2<? super ClearComicCacheContinuation> completion) {
		// 2 is the number of arguments invoke takes.
		super(2, (n8.d_2) completion);
		this.context = context;
		this.scope = scope;
	}

	@Override
	public final n8.d_2<j8.g_2> create(Object value, n8.d_2<?> completion) {
		// The value argument is ignored; each copy reuses the same context and scope.
		return (n8.d_2<j8.g_2>) (n8.d_2) new ClearComicCacheContinuation(context, scope, (n8.d_2) completion);
	}

	@Override
	public final Object invoke(Object coroutineScope, Object completion) {
		// Each call runs on a fresh instance, so repeated invocations share no state.
		return ((ClearComicCacheContinuation) (Object) create(coroutineScope, (n8.d_2<?>) completion)).invokeSuspend(
				j8.g_2.a);
	}
}
