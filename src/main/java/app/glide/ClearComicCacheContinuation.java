/*
 * Runs as a Kotlin coroutine body that deletes the comic_image_fragment_cache directory under the
 * app's cache directory through fileUtil.deleteDir. invoke builds a fresh instance through create
 * and runs invokeSuspend on it once with Unit. The body has no suspension point, so it finishes
 * within that call.
 */
package app.glide;

import com.dortabex.novel.util.UtilFile;

import android.content.Context;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dortabex.novel.util.UtilFile$clearComicImageFragmentCache$2", f = "UtilFile.kt", l = {}, m = "invokeSuspend")
public final class ClearComicCacheContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

	public final Context context;

	public final UtilFile fileUtil;

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows the failure if the coroutine was resumed with one, before any file is touched.
		ResultKt.throwOnFailure(result);

		File file = new File(context.getCacheDir().getPath() + "/comic_image_fragment_cache/");
		// Skipped when the path is missing or is a plain file, so clearing an already cleared
		// cache does nothing.
		if (file.exists() && file.isDirectory()) {
			fileUtil.deleteDir(file);
		}
		return Unit.INSTANCE;
	}

	public ClearComicCacheContinuation(Context context, UtilFile fileUtil, Continuation<? super ClearComicCacheContinuation> completion) {
		// Arity 2 matches the two arguments of Function2, the scope and the completion.
		super(2, (Continuation) completion);
		this.context = context;
		this.fileUtil = fileUtil;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		// The value argument is ignored; each copy reuses the same context and fileUtil.
		return (Continuation<Unit>) (Continuation) new ClearComicCacheContinuation(context, fileUtil, (Continuation) completion);
	}

	@Override
	public final Object invoke(Object coroutineScope, Object completion) {
		return ((ClearComicCacheContinuation) (Object) create(coroutineScope, (Continuation<?>) completion)).invokeSuspend(
				Unit.INSTANCE);
	}
}
