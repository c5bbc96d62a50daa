/*
 * Handles email link clicks by delegating to EmailAppLauncher. The fallback it passes opens the
 * given URL through the injected UrlLauncher, using the same activity.
 */
package app.dialog2

import android.app.Activity
import app.common.text.UrlLauncher
import app.model.EmailAddress

class EmailLinkHandler(
    private val activity: Activity,
    private val browserActivityLauncher: UrlLauncher
) : EmailActionHandler {

    private fun openLink(urlLink: String) = browserActivityLauncher.openLink(activity, urlLink)

    /**
     * Обрабатываем клик по ссылке электронной почты
     */
    override fun onEmailClick(email: EmailAddress) {
        EmailAppLauncher.openEmailApp(activity, email.value, ::openLink)
    }
}
