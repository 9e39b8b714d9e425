/*
 * Handles the result of an ads consent update for the launcher screen. It stores whether
 * personalized ads may be shown under the "show_personalized_ad" key of the default MMKV store,
 * sets the matching status on the Consent singleton and then moves the launcher on. A failure is
 * treated the same as a result that still needs consent.
 */
package app.binding;

import com.huawei.hms.ads.consent.bean.AdProvider;
import com.huawei.hms.ads.consent.constant.ConsentStatus;
import com.huawei.hms.ads.consent.inter.Consent;
import com.huawei.hms.ads.consent.inter.ConsentUpdateListener;
import com.tencent.mmkv.MMKV;
import com.dortabex.novel.view.activity.ActivityLauncher;

import java.util.List;

public final class LauncherConsentListener implements ConsentUpdateListener {
    public final ActivityLauncher launcher;

    public LauncherConsentListener(ActivityLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onFail(String errorDescription) {
        MMKV.defaultMMKV().encode("show_personalized_ad", false);
        Consent.getInstance(this.launcher).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        // Navigation still happens after a failure, so the launcher moves on with non-personalized
        // settings.
        this.launcher.navigateNext(this.launcher);
    }

    /**
     * consentStatus and the provider list are ignored here, and only needConsent decides the
     * outcome.
     */
    @Override
    public final void onSuccess(ConsentStatus consentStatus, boolean needConsent, List<AdProvider> list) {
        // Personalized ads only when no further consent is required.
        if (needConsent) {
            MMKV.defaultMMKV().encode("show_personalized_ad", false);
            Consent.getInstance(this.launcher).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        } else {
            MMKV.defaultMMKV().encode("show_personalized_ad", true);
            Consent.getInstance(this.launcher).setConsentStatus(ConsentStatus.PERSONALIZED);
        }
        this.launcher.navigateNext(this.launcher);
    }
}
