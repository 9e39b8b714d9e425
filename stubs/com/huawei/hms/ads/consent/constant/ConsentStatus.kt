// Stand-in for Huawei's HMS Ads consent status.
package com.huawei.hms.ads.consent.constant

/**
 * HMS also has UNKNOWN.
 */
enum class ConsentStatus { PERSONALIZED, NON_PERSONALIZED }
