package app.api;

import android.os.Build;

import java.io.IOException;
import java.util.Locale;

import o9.b0_2;
import o9.r_2;
import o9.t_2;
import o9.y_2;

/**
 * 通用请求头拦截器：
 * 用 Content-Type、User-Agent（包名、版本、机型与系统版本）和 Accept-Language 替换请求头
 */
public final class HeaderInterceptor implements t_2 {

    public b0_2 a(t_2.a_2 chain) throws IOException {
        r_2.a_2 builder = new r_2.a_2();
        builder.a("Content-Type", "application/json; charset=UTF-8");
        builder.a("User-Agent", "Android/Package:com.example.reader - Version Name:2.3 - Phone Info:" + Build.MODEL + "(Android Version:" + Build.VERSION.RELEASE + ')');
        // Gives e.g. "zh-CN". An empty country leaves a trailing hyphen, as in "en-".
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        builder.a("Accept-Language", language + "-" + country);
        r_2 headers = builder.c();
        // Any other chain type fails this cast with ClassCastException.
        t9.f_2 realChain = (t9.f_2) chain;
        y_2 request = realChain.e;
        y_2.a_2 requestBuilder = new y_2.a_2(request);
        // 原请求头整体被上面的请求头替换
        requestBuilder.c = headers.c();
        return realChain.c(new y_2(requestBuilder));
    }
}
