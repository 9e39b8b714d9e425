package app.privacy

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Intrinsics

/**
 * Helpers the adapters and view models share: inflating an item view, joining two values into a
 * string, and posting a string resource to a LiveData.
 */
object ViewInflater {
    /**
     * Inflates [layout] with [parent]'s context; [expression] names the call in the exception
     * thrown if it gives null.
     */
    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layout: Int, root: ViewGroup?, attachToRoot: Boolean, expression: String): View {
        val view = LayoutInflater.from(parent.context).inflate(layout, root, attachToRoot)
        Intrinsics.checkNotNullExpressionValue(view, expression)
        return view
    }

    @JvmStatic
    fun concat(first: String?, second: Any?): String = "$first$second"

    /** Sets [liveData] to the text of [resId]. */
    @JvmStatic
    fun postMessage(viewModel: AndroidViewModel, @StringRes resId: Int, liveData: MutableLiveData<String>) {
        liveData.value = viewModel.getApplication<Application>().getString(resId)
    }
}

fun AndroidViewModel.postMessage(@StringRes resId: Int, liveData: MutableLiveData<String>) =
    ViewInflater.postMessage(this, resId, liveData)
