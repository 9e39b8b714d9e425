/*
 * Three LiveData channels for view models to extend: text and error messages, and a loading flag.
 */
package com.dortabex.novel.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {

    val textLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData<Boolean>()
}
