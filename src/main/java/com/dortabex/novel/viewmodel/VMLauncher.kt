package com.dortabex.novel.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dortabex.novel.base.BaseAndroidViewModel
import app.repository.RepLauncher

/**
 * Holds the launcher repository and exposes no observable state of its own.
 */
class VMLauncher(
    app: Application,
    private val repository: RepLauncher
) : BaseAndroidViewModel(app) {

    private val stateLiveData = MutableLiveData<Boolean>()


}
