// Stand-in for Vungle's ad load callback.
package com.vungle.warren

import com.vungle.warren.error.VungleException

interface LoadAdCallback {
    fun onAdLoad(placementId: String)
    fun onError(placementId: String, exception: VungleException)
}
