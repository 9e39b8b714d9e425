// Stand-in for Vungle's ad error.
package com.vungle.warren.error

class VungleException(val exceptionCode: Int) : Exception() {
    companion object {
        const val NO_SERVE = 1
    }
}
