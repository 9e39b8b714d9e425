/*
 * Holds privacy-page state in static fields, a set of static helpers, and one shared instance that
 * fills several interface roles. iniPrivacyConfig must run first. It sets consent, country code,
 * base URL and host, and creates the privacyInfo record that appendLanguageParams fills and
 * showStatement copies into the active web activity. The helpers cover argument and null checks,
 * boxed types, ASCII lowercasing, hashing, and wrapping or rethrowing failures through
 * sneakyThrow. As an instance it is a stream whose methods do nothing, a factory for
 * LinkedHashMap, and a stack trace trimmer that collapses repeated frame cycles.
 */
package app.privacy;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.huawei.openalliance.ad.ppskit.beans.inner.CountryCodeBean;
import com.huawei.openalliance.ad.ppskit.jc;
import com.huawei.openalliance.ad.ppskit.utils.ServerConfig;
import com.huawei.openalliance.ad.ppskit.utils.br;
import com.huawei.openalliance.ad.ppskit.utils.ce;
import com.huawei.openalliance.ad.ppskit.utils.ch;
import com.huawei.openalliance.ad.ppskit.utils.cm;
import com.huawei.openalliance.ad.ppskit.utils.co;
import com.huawei.opendevice.open.BaseWebActivity;
import com.dortabex.novel.R;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.google.gson.internal.ObjectConstructor;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * Only the shared instance is created here, and the interface methods below keep no per-instance
 * state.
 */
public class PrivacyUrlUtil implements StreamHandle, ObjectConstructor, g2.c_2, o9.l_2 {

    /**
     * Set by iniPrivacyConfig from i_2.a(context).d(); it stays false until then.
     */
    public static boolean hasConsent;

    /**
     * Stays "UNKNOWN" until iniPrivacyConfig replaces it with the CountryCodeBean value, which is
     * also handed to br.a(context).k.
     */
    public static String countryCode = "UNKNOWN";

    /**
     * Empty until iniPrivacyConfig resolves it through j_2, keyed by "privacyBaseUrl" followed by
     * ce.a(context).
     */
    public static String privacyUrl = "";

    public static String privacyHost = "";

    /**
     * When non-null, showStatement casts it to BaseWebActivity and copies privacyInfo into that
     * activity's k field.
     */
    public static y3.v_2 activeWebActivity;

    /**
     * Null until iniPrivacyConfig creates it, and appendLanguageParams writes into it with no null
     * check.
     */
    public static y3.u_2 privacyInfo;

    public static final PrivacyUrlUtil instance = new PrivacyUrlUtil();

    public static d4.a_2 cache = new d4.a_2();

    public static final k9.r_2 noDecision = new k9.r_2("NO_DECISION");

    public static final String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final int[] borderAttrs = {R.attr.hiad_border_color, R.attr.hiad_border_width, R.attr.hiad_corner_radius};

    public static final int[] wifiAttrs = {R.attr.nonNetworkText, R.attr.setButtonText, R.attr.wifiIcon};

    public static final int[] roundCornerAttrs = {R.attr.hiad_roundCorner};

    public static final int[] layoutAttrs = {R.attr.layoutRadius, R.attr.layoutScanImage};

    public static final int[] fullScreenAttrs = {R.attr.fullScreen};

    public static final int[] textAttrs = {R.attr.hiad_fixedWidth, R.attr.hiad_fontFamily, R.attr.hiad_maxWidth,
            R.attr.hiad_minWidth, R.attr.hiad_resetWidth, R.attr.hiad_styleIndex, R.attr.hiad_textColor,
            R.attr.hiad_textSize, R.attr.hiad_typefaceIndex};

    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so a pair with both sides null reports the null key; a
        // non-null pair returns with no effect.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value != null) {
        } else {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static boolean readBoolean(ContentValues contentValues, String key) {
        Object value = contentValues.get(key);
        // A missing key or a stored null reads as false.
        if (value == null) {
            return false;
        }
        // A stored Boolean returns directly; any other type falls through the ClassCastException
        // to a text or number reading.
        try {
            return ((Boolean) value).booleanValue();
        } catch (ClassCastException unused) {
            if (value instanceof CharSequence) {
                // Text is true for "true" in any casing via Boolean.valueOf, or when the value is
                // exactly the String "1"; "yes" or " 1" give false.
                return Boolean.valueOf(value.toString()).booleanValue() || "1".equals(value);
            }
            // A Number is true when its int value is non-zero, so 0.5 truncates to 0 and reads
            // false; any other type reads false.
            return (value instanceof Number) && ((Number) value).intValue() != 0;
        }
    }

    public static int hashCodeOf(Set set) {
        // Element hashes are summed with int wraparound and null counts as 0, so the result does
        // not depend on iteration order, and an empty set gives 0.
        int hash = 0;
        for (Object next : set) {
            hash += next != null ? next.hashCode() : 0;
        }
        return hash;
    }

    // 交替拼接两个字符串的字符，第一个字符串最多比第二个长一个字符
    public static String interleave(String first, String second) {
        // Only equal lengths or a first string one longer pass, e.g. "ace" with "bd" gives
        // "abcde", while "a" with "bc" throws.
        if (first.length() - second.length() >= 0 && first.length() - second.length() <= 1) {
            StringBuilder sb = new StringBuilder(first.length() + second.length());
            for (int i = 0; i < first.length(); i++) {
                sb.append(first.charAt(i));
                if (second.length() > i) {
                    sb.append(second.charAt(i));
                }
            }
            return sb.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    // 字符串的 MD5 摘要，十六进制表示
    public static final String md5(String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = text.getBytes(d9.a_2.b);
            byte[] digest = messageDigest.digest(bytes);
            // toString(16) of the positive BigInteger drops leading zero digits, so it can be
            // shorter than 32; that string and 32 go to d9.r_2.k0.
            return d9.r_2.k0(new BigInteger(1, digest).toString(16), 32);
        } catch (Throwable th) {
            // Any failure, including the checked NoSuchAlgorithmException, leaves unchanged
            // through sneakyThrow without being declared.
            throw sneakyThrow(th);
        }
    }

    public static void throwIfFatal(Throwable throwable) {
        // VirtualMachineError, ThreadDeath and LinkageError are rethrown as their own types; any
        // other throwable returns so the caller can handle it.
        if (throwable instanceof VirtualMachineError) {
            throw ((VirtualMachineError) throwable);
        } else if (throwable instanceof ThreadDeath) {
            throw ((ThreadDeath) throwable);
        } else if (throwable instanceof LinkageError) {
            throw ((LinkageError) throwable);
        }
    }

    // 仅把 ASCII 大写字母转成小写
    public static String toLowerAscii(String text) {
        // The first pass looks for the first ASCII uppercase letter; with none, i becomes -1 and
        // the same string is returned without copying.
        int length = text.length();
        int i = 0;
        while (true) {
            if (i < length) {
                char charAt = text.charAt(i);
                if (isUpperCase(charAt)) {
                    break;
                }
                i++;
            } else {
                i = -1;
                break;
            }
        }
        if (i < 0) {
            return text;
        }
        // Copying starts at the found index, since no earlier character is an ASCII uppercase
        // letter.
        char[] charArray = text.toCharArray();
        while (i < length) {
            char c = charArray[i];
            if (isUpperCase(c)) {
                // XOR with space (0x20) clears the case bit, turning 'A' (0x41) into 'a' (0x61);
                // letters such as 'Ä' stay as they are because isUpperCase accepts only A to Z.
                c ^= ' ';
            }
            charArray[i] = c;
            i++;
        }
        return String.valueOf(charArray);
    }

    public static Class wrap(Class type) {
        // Each of the nine primitive classes, void included, maps to its wrapper; any other class,
        // wrappers and null included, comes back unchanged.
        if (type == int.class) {
            return Integer.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        return type == void.class ? Void.class : type;
    }

    /**
     * 在地址末尾追加 {@code &language=}、{@code &version=} 和 {@code &script=} 参数，并记入隐私信息。
     */
    public static String appendLanguageParams(Context context, String url, String version) {
        // Language and country are both lowercased with the default locale, so English in the US
        // gives "en-us", and an empty country leaves "en-".
        String language = Locale.getDefault().getLanguage().toLowerCase(Locale.getDefault()) + "-"
                + Locale.getDefault().getCountry().toLowerCase(Locale.getDefault());
        String script = ch.c(context);
        // privacyInfo is used without a null check, so iniPrivacyConfig must have run; the same
        // three values go both into it and into the url.
        y3.u_2 info = PrivacyUrlUtil.privacyInfo;
        info.f = version;
        info.b = language;
        info.e = script;
        // Each value follows an '&' and is appended without URL encoding.
        return url + "&language=" + language + "&version=" + version + "&script=" + script;
    }

    public static void iniPrivacyConfig(Context context) {
        hasConsent = com.huawei.openalliance.ad.ppskit.i_2.a(context).d();
        // The country code is computed once, so br and the URL lookup below see the same value.
        countryCode = new CountryCodeBean(context).a();
        br.a(context).k(countryCode);
        // A fresh record replaces any earlier one, dropping values written by
        // appendLanguageParams.
        privacyInfo = new y3.u_2();
        privacyUrl = com.huawei.openalliance.ad.ppskit.j_2.a(context).a(context, ServerConfig.a(), countryCode, ServerConfig.c(), "privacyBaseUrl" + ce.a(context));
        if (jc.a()) {
            // The url is logged only when jc.a() is true, and it passes through co.a first.
            jc.a("PrivacyUrlUtil", "app: %s base url for %s is: %s", ServerConfig.a(), "privacyBaseUrl", co.a(privacyUrl));
        }
        privacyHost = ce.a(context, "hiad_privacyServer_host");
    }

    public static void showStatement(String statementUrl, y3.n_2 baseWebActivity) {
        // A null or empty url loads nothing; instead a y3.c_2 built around the activity is passed
        // to cm.a.
        if (!TextUtils.isEmpty(statementUrl)) {
            jc.b("PrivacyUrlUtil", "statement url= %s", co.a(statementUrl));
            ((BaseWebActivity) baseWebActivity).a(statementUrl);
        } else {
            BaseWebActivity activity = (BaseWebActivity) baseWebActivity;
            jc.d("BaseWebActivity", "onGrsFailed");
            cm.a(new y3.c_2(activity));
        }
        // Whichever branch ran, privacyInfo is then copied into the registered activity, if one is
        // set.
        y3.v_2 listener = activeWebActivity;
        if (listener != null) {
            y3.u_2 info = privacyInfo;
            BaseWebActivity activity = (BaseWebActivity) listener;
            jc.b("BaseWebActivity", "onPrivacyInfoUpdate");
            y3.u_2 current = activity.k;
            // A null privacyInfo, as before iniPrivacyConfig, leaves the activity's k untouched.
            if (info != null) {
                long c = info.c;
                // -1 表示未设置，保留原值
                if (c != -1L) {
                    current.c = c;
                }
                long d = info.d;
                if (d != -1L) {
                    current.d = d;
                }
                // Unlike c and d, these four fields are copied unconditionally, so a null here
                // clears the activity's value.
                current.a = info.a;
                current.b = info.b;
                current.e = info.e;
                current.f = info.f;
            }
        }
    }

    public static void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setAllowFileAccess(true);
        // The view is hidden here, and this method does not make it visible again.
        webView.setVisibility(View.INVISIBLE);
    }

    public static final UndeliveredElementException callUndeliveredElementCatchingException(v8.l_2 onUndeliveredElement, Object element, UndeliveredElementException undeliveredElementException) {
        try {
            onUndeliveredElement.invoke(element);
        } catch (Throwable ex) {
            // A new exception wrapping ex is made when none was passed in, or when ex is already
            // that exception's cause; otherwise ex is added to the given one as suppressed.
            if (undeliveredElementException == null || undeliveredElementException.getCause() == ex) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + element, ex);
            }
            addSuppressed(undeliveredElementException, ex);
        }
        // If the handler does not throw, the passed-in exception, possibly null, comes back
        // unchanged.
        return undeliveredElementException;
    }

    /**
     * 去掉栈中重复出现的帧序列，同一序列最多保留 10 份。
     */
    @Override
    public StackTraceElement[] d(StackTraceElement[] stackTrace) {
        // For each frame, lastIndex keeps the index where it last started a block or stood alone;
        // a repeat is found when the frames from that index up to the current one recur right
        // after it.
        HashMap<StackTraceElement, Integer> lastIndex = new HashMap<>();
        StackTraceElement[] trimmed = new StackTraceElement[stackTrace.length];
        int size = 0;
        int repeats = 1;
        int next;
        for (int index = 0; index < stackTrace.length; index = next + 1) {
            StackTraceElement element = stackTrace[index];
            Integer previous = lastIndex.get(element);
            handled: {
                if (previous != null) {
                    int previousIndex = previous;
                    int length = index - previousIndex;
                    boolean repeated;
                    compare: {
                        // The candidate cycle must fit within the rest of the trace, or it counts
                        // as no repeat.
                        if (index + length <= stackTrace.length) {
                            int offset = 0;
                            while (true) {
                                if (offset >= length) {
                                    repeated = true;
                                    break compare;
                                }
                                if (!stackTrace[previousIndex + offset].equals(stackTrace[index + offset])) {
                                    break;
                                }
                                offset++;
                            }
                        }
                        repeated = false;
                    }
                    if (repeated) {
                        int count = index - previous.intValue();
                        // repeats counts copies of the current cycle, the first included, so a
                        // two-frame cycle A,B seen 12 times keeps 10 copies, or 20 frames; skipped
                        // copies still advance the index.
                        if (repeats < 10) {
                            System.arraycopy(stackTrace, index, trimmed, size, count);
                            size += count;
                            repeats++;
                        }
                        count--;
                        // next lands on the cycle's last frame, so index = next + 1 moves to the
                        // frame after it.
                        next = count + index;
                        break handled;
                    }
                }
                trimmed[size] = stackTrace[index];
                size++;
                // A frame that starts no repeat resets the counter, so a later cycle gets its own
                // 10 copies.
                repeats = 1;
                next = index;
            }
            lastIndex.put(element, index);
        }
        StackTraceElement[] result = new StackTraceElement[size];
        System.arraycopy(trimmed, 0, result, 0, size);
        // With nothing dropped, e.g. A,B,A,B,A,B,C keeping all 7 frames, the original array is
        // returned rather than the copy.
        if (size < stackTrace.length) {
            return result;
        }
        return stackTrace;
    }

    public static int checkNonnegative(int value, String name) {
        // Zero passes, and the value is returned so the check can be used inline.
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static final Object createFailure(Throwable exception) {
        // Wraps the throwable in j8.e_2.a_2, the type throwOnFailure looks for.
        return new j8.e_2.a_2(exception);
    }

    public static boolean equal(Object first, Object second) {
        // Two nulls are equal, and a null first argument never equals a non-null second.
        return first == second || first != null && first.equals(second);
    }

    public static boolean isUpperCase(char c) {
        return c >= 'A' && c <= 'Z';
    }

    public static int ceilingPowerOfTwo(int value) {
        // For 5, numberOfLeadingZeros(4) is 29 and 1 << 3 gives 8; for 8, numberOfLeadingZeros(7)
        // is also 29, so 8 stays 8; for 1 the result is 1.
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    public static int saturatedCast(long value) {
        // Values outside the int range clamp to the nearer bound, e.g. 3000000000L gives
        // 2147483647.
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static final void throwOnFailure(Object result) {
        try {
            // Only a j8.e_2.a_2 result throws its stored field a; any other object, null included,
            // returns normally.
            if (result instanceof j8.e_2.a_2) {
                throw ((j8.e_2.a_2) result).a;
            }
        } catch (Throwable th) {
            // The stored throwable, checked or not, leaves unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    public static int checkPositive(int value, String name) {
        // Zero is rejected here, unlike in checkNonnegative.
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }

    public static void checkArgumentNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static final void addSuppressed(Throwable target, Throwable exception) {
        // Adding an exception to itself is skipped; every other pair goes to q8.b_2.a.a.
        if (target != exception) {
            q8.b_2.a.a(target, exception);
        }
    }

    /**
     * As a stream this instance accepts every call and does nothing, and it never reports ready.
     */
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void setCompressor(z6.j_2 compressor) {}

    @Override
    public void c(o9.s_2 url, List list) {}

    @Override
    public void writeMessage(InputStream inputStream) {}

    @Override
    public void f(o9.s_2 url) {}

    @Override
    public void flush() {}

    @Override
    public void request(int count) {}

    @Override
    public void setMaxInboundMessageSize(int size) {}

    @Override
    public void setMaxOutboundMessageSize(int size) {}

    @Override
    public void setDeadline(z6.q_2 deadline) {}

    @Override
    public void start(StreamListener listener) {}

    @Override
    public void setDecompressorRegistry(z6.o_2 registry) {}

    @Override
    public void setAuthority(String authority) {}

    @Override
    public void halfClose() {}

    @Override
    public void cancel(z6.j0_2 status) {}

    @Override
    public void appendTimeoutInsight(i.e_2 insight) {
        // The one stream method with an effect: it passes "noop" to insight.c.
        insight.c("noop");
    }

    @Override
    public Object construct() {
        // Each call returns a new empty LinkedHashMap, which keeps insertion order.
        return new LinkedHashMap<>();
    }

    @Override
    public void optimizeForDirectExecutor() {}

    @Override
    public void setFullStreamDecompression(boolean enabled) {}

    // 不声明受检异常地重新抛出任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as is and no RuntimeException is
        // ever returned; callers write throw sneakyThrow(th) where a throw statement is needed.
        throw (T) thrown;
    }
}
