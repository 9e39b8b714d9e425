package util

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/** Posts string resources to a view model's message LiveData. */
object ViewModelExt {
    /** Sets [liveData] to the text of [resId], read from the view model's application; main thread only. */
    @JvmStatic
    fun postString(viewModel: AndroidViewModel, resId: Int, liveData: MutableLiveData<String>) {
        liveData.value = viewModel.getApplication<Application>().getString(resId)
    }
}
