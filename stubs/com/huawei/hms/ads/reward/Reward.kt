// Stand-in for Huawei's HMS Ads reward of a watched rewarded ad (never given: no ad ever shows).
package com.huawei.hms.ads.reward

/**
 * Lacks HMS's getName and getAmount.
 */
interface Reward
