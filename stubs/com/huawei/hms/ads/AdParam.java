// Stand-in for Huawei HMS Ads' AdParam (com.huawei.hms:ads-lite, served only by Huawei's own
// repository): the ad request the app builds; it carries nothing.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
