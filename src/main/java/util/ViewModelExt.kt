/*
 * The JvmName lets Java call this as ViewModelExt.postString(viewModel, resId, liveData). Setting
 * the value directly, not posting it, means the call must run on the main thread.
 */
@file:JvmName("ViewModelExt")

package util

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Sets [liveData] to the string [resId], in the app's language, for the screen that observes it
 * (usually as a toast).
 */
fun AndroidViewModel.postString(@StringRes resId: Int, liveData: MutableLiveData<String>) {
    // The text is read from the application's resources, so no activity context is needed.
    liveData.value = getApplication<Application>().getString(resId)
}
