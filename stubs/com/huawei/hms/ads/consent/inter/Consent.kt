// Stand-in for Huawei's HMS Ads consent SDK: no network; every update answers on the main thread
// that no consent is needed and ads may be personalized.
package com.huawei.hms.ads.consent.inter

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.huawei.hms.ads.consent.constant.ConsentStatus

class Consent private constructor() {
    fun requestConsentUpdate(listener: ConsentUpdateListener) {
        // Answers PERSONALIZED with no consent needed, without asking HMS's servers.
        Handler(Looper.getMainLooper()).post { listener.onSuccess(ConsentStatus.PERSONALIZED, false, emptyList()) }
    }

    fun setConsentStatus(status: ConsentStatus) {}

    companion object {
        private val instance = Consent()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
