/*
 * Builds a fresh header set for each outgoing OkHttp request and installs it on a copy of the
 * request before passing that copy down the chain.
 */
package app.api;

import android.os.Build;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 通用请求头拦截器：
 * 用 Content-Type、User-Agent（包名、版本、机型与系统版本）和 Accept-Language 替换请求头
 */
public final class HeaderInterceptor implements Interceptor {

    public Response intercept(Interceptor.Chain chain) throws IOException {
        Headers.Builder builder = new Headers.Builder();
        builder.add("Content-Type", "application/json; charset=UTF-8");
        // Build.MODEL and Build.VERSION.RELEASE are read on every call.
        builder.add("User-Agent", "Android/Package:com.example.reader - Version Name:2.3 - Phone Info:" + Build.MODEL + "(Android Version:" + Build.VERSION.RELEASE + ')');
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // Uses the default locale at call time, so "en" and "US" give "en-US"; a locale with no
        // country gives a trailing hyphen, as in "en-".
        builder.add("Accept-Language", language + "-" + country);
        Headers headers = builder.build();
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // 原请求头整体被上面的请求头替换
        requestBuilder.headers(headers);
        return chain.proceed(requestBuilder.build());
    }
}
