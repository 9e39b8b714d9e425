// Stand-in for Huawei's HMS Ads consent ad-provider entry (the stand-in lists none).
package com.huawei.hms.ads.consent.bean

class AdProvider
