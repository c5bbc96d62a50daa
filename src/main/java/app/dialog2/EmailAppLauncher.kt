/*
 * Opens a mail app for an email address. A known domain suffix picks a specific mail app package
 * and its web inbox; any other address gets the system chooser of email apps. When there is no
 * activity, or nothing can be launched, the caller's defaultBlock receives a fallback URL:
 * about:blank, or the provider's web link when one was matched.
 */
package app.dialog2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import app.resources.StringRes
import app.ui.getLaunchIntentIfResolvable
import app.ui.showToast
import ru.zenvinex.core.main.utils.toLowerEnglish

/**
 * Открыть почту
 */
object EmailAppLauncher {

    private fun findMailProvider(email: String): Pair<String, String>? {
        val lowerEmail = toLowerEnglish(email)
        return when {
            lowerEmail.run { endsWith("gmail.com") || endsWith("gmail.ru") } ->
                "com.google.android.gm" to "https://mail.google.com/"
            lowerEmail.run { endsWith("mail.ru") || endsWith("bk.ru") || endsWith("inbox.ru") || endsWith("list.ru") } ->
                "ru.mail.mailapp" to "https://mail.ru/"
            lowerEmail.run { endsWith("yandex.ru") } ->
                "ru.yandex.mail" to "https://mail.yandex.ru/"
            else -> null
        }
    }

    private fun openMailAppChooser(activity: Activity): Boolean {
        return try {
            // The selector limits the chooser to apps in the email category. The method returns
            // false only when no activity can handle that intent.
            val mailWithAdditionalAction = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            activity.startActivity(Intent.createChooser(mailWithAdditionalAction, ""))
            true
        } catch (ignore: ActivityNotFoundException) {
            // That means no application in the device can handle email, so show user a toast with the message
            activity.showToast(StringRes.EMAIL_APP_NOT_FOUND)
            false
        }
    }

    fun openEmailApp(
        activity: Activity?,
        email: String,
        defaultBlock: (String) -> Unit
    ) {
        if(activity == null ) {
            defaultBlock("about:blank")
            return
        }

        val result = findMailProvider(email)

        if (result == null) {
            if (openMailAppChooser(activity).not()) defaultBlock("about:blank")
            return
        }

        val (packageId, webLink) = result
        // If the package can't be resolved, the chooser is tried before falling back to the web
        // inbox.
        val launchIntent = activity.getLaunchIntentIfResolvable(packageId)

        if (launchIntent != null) {
            activity.startActivity(launchIntent)
        } else if (openMailAppChooser(activity).not()) {
            defaultBlock(webLink)
        }

    }
}
