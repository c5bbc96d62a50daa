/*
 * Helpers for building a single-interface dynamic proxy and for checking collection membership,
 * with a debug-build allowance.
 */
package app.util;

import android.os.Build;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ProxyUtils {
    public static <T> T createProxy(@NonNull Class<T> iface, InvocationHandler invocationHandler) {
        // A null handler yields null instead of a proxy, so callers must check the result.
        if (invocationHandler == null) {
            return null;
        }
        return iface.cast(Proxy
                .newProxyInstance(ProxyUtils.class.getClassLoader(), new Class[]{iface}, invocationHandler));
    }

    // On eng/userdebug builds a value carrying the ":dev" suffix is accepted as well.
    public static boolean containsWithDebug(Collection<String> values, String value) {
        // && binds tighter than ||, so the suffixed lookup runs only when the plain value is
        // absent and the build is eng or userdebug.
        return values.contains(value) || isDebugBuild() && values.contains(value + ":dev");
    }

    private static boolean isDebugBuild() {
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }
}
