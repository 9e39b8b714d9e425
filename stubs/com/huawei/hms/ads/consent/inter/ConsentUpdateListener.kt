// Stand-in for Huawei's HMS Ads consent update listener.
package com.huawei.hms.ads.consent.inter

import com.huawei.hms.ads.consent.bean.AdProvider
import com.huawei.hms.ads.consent.constant.ConsentStatus

interface ConsentUpdateListener {
    fun onSuccess(consentStatus: ConsentStatus, isNeedConsent: Boolean, adProviders: List<AdProvider>)
    fun onFail(errorDescription: String)
}
