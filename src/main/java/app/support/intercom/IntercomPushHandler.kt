/*
 * Recognises Intercom push payloads inside a chain of notification handlers. It passes them to the
 * Intercom SDK only while an account is signed in, and re-tags them with the "intercom" type. A
 * missing payload or a non-Intercom payload gives null.
 */
package app.support.intercom

import android.app.Application
import android.content.Context
import account.AccountView
import app.chain.ChainHandler
import app.notification.model.NotificationData
import io.intercom.android.sdk.push.IntercomPushClient

internal class IntercomPushHandler(
    private val context: Context,
    private val account: AccountView
) :
    ChainHandler() {
    private val pushClient = IntercomPushClient()

    /**
     * A recognised payload is returned tagged even when the SDK did not receive it, for example
     * when signed out or when the context is not an Application.
     */
    override fun processData(data: NotificationData): NotificationData? {
        val validData = data.data
        if (validData == null) return null
        else return if (pushClient.isIntercomPush(validData)) {
            if (account.isSignedIn()) {
                context.let {
                    // handlePush takes an Application, so any other Context kind skips SDK
                    // handling without error.
                    if (it is Application) pushClient.handlePush(it, validData)
                }
            }
            NotificationData(
                data = validData,
                type = NOTIFICATION_TYPE
            )
        } else {
            null
        }
    }

    companion object {
        private const val NOTIFICATION_TYPE = "intercom"
    }

}
