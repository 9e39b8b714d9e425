/*
 * Picks a privacy-statement page from the app's assets and hands its path to the loader. The
 * boolean from t_2.a, computed on two values obtained from ch, selects one of two asset
 * directories, each with its own en-us default page. SimplePrivacyActivity.K then turns the
 * directory, the default path and the lower-cased locale country and language into the final path.
 * That path is logged and passed to the loader.
 */
package app.task;

import com.huawei.openalliance.ad.ppskit.jc;
import com.huawei.openalliance.ad.ppskit.utils.ch;
import com.huawei.openalliance.ad.ppskit.utils.co;
import com.huawei.openalliance.ad.ppskit.utils.t_2;
import com.huawei.opendevice.open.BaseWebActivity;
import com.huawei.opendevice.open.SimplePrivacyActivity;

import java.util.Locale;

public final class PrivacyPageLoadTask implements Runnable {
    public final SimplePrivacyActivity activity;
    public final PrivacyPageLoader loader;

    public PrivacyPageLoadTask(SimplePrivacyActivity simplePrivacyActivity, PrivacyPageLoader pageLoader) {
        this.activity = simplePrivacyActivity;
        this.loader = pageLoader;
    }

    @Override
    public void run() {
        String countryCode = ch.A(this.activity.getApplicationContext());
        // Language and country are lower-cased with the default locale, so "US" becomes "us" and
        // "en" stays "en".
        String language = Locale.getDefault().getLanguage().toLowerCase(Locale.getDefault());
        String country = Locale.getDefault().getCountry().toLowerCase(Locale.getDefault());
        String simCountryIso = ch.a(this.activity.getApplicationContext(), activity.getContentResolver());
        boolean isChina = t_2.a(countryCode, simCountryIso);
        String assetDir;
        String defaultPath;
        // True selects the _cn directory and false the oversea one; both default pages point to
        // the en-us statement inside their own directory.
        if (isChina) {
            assetDir = "htm/privacy_oobe_cn/";
            defaultPath = "file:///android_asset/htm/privacy_oobe_cn/privacy-statement-en-us.htm";
        } else {
            assetDir = "htm/privacy_oobe_oversea/";
            defaultPath = "file:///android_asset/htm/privacy_oobe_oversea/privacy-statement-en-us.htm";
        }
        String filePath = SimplePrivacyActivity.K(this.activity, assetDir, defaultPath, country, language);
        // Only the output of co.a on the path is logged. The loader is then cast to
        // BaseWebActivity, so a loader of any other type throws ClassCastException.
        jc.a("SimplePrivacyActivity", "filePath: %s", new Object[]{co.a(filePath)});
        ((BaseWebActivity) this.loader).a(filePath);
    }

}
