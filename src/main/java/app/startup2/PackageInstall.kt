package app.startup2

import android.content.Context

/**
 * Проверяет, что приложение не обновлялось с момента установки
 */
fun Context.isNeverUpdated() =
    runCatching {
        // Equal install and update times mean never updated; failures give false.
        packageManager.getPackageInfo(packageName, 0).firstInstallTime ==
            packageManager.getPackageInfo(packageName, 0).lastUpdateTime
    }.getOrDefault(false)
