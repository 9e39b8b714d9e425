package com.dortabex.novel.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortabex.novel.base.BaseAndroidViewModel
import app.repository.LauncherRepository

/**
 * Holds the launcher repository; publicConfig() (account.coroutines) posts configResult once the
 * config is stored, or errorResult when the public config could not be fetched.
 */
class VMLauncher @JvmOverloads constructor(
    app: Application,
    val repLauncher: LauncherRepository = LauncherRepository()
) : BaseAndroidViewModel(app) {

    val configResult = MutableLiveData<Boolean>()
    val errorResult = MutableLiveData<String>()

}
