/*
 * Navigator that carries out care-service commands. The help center opens in a custom tab on the
 * activity, while chat and the refund agreement go to the ExternalNavigator.
 */
package care.service

import android.net.Uri
import androidx.activity.ComponentActivity
import app.ui.launchCustomTab
import care.service.CareServiceStore.CareServiceCommand
import care.service.CareServiceStore.OpenChat
import care.service.CareServiceStore.OpenHelpCenter
import care.service.CareServiceStore.OpenRefundAgreement
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator

class ExternalCommandExecutor(
    private val activity: ComponentActivity,
    private val externalNavigator: ExternalNavigator,
) : Navigator {

    /**
     * Parsed once for each executor.
     */
    private val helpcenterLink = Uri.parse("https://help.example")

    override fun applyCommands(commands: Array<out Command>) {
        // Commands of any other type are skipped without notice; within a batch they run in order.
        commands.filterIsInstance<CareServiceCommand>().forEach { command ->
            when (command) {
                OpenHelpCenter -> activity.launchCustomTab(helpcenterLink)
                OpenRefundAgreement -> externalNavigator.openRefundAgreement()
                OpenChat -> externalNavigator.openChat()
            }
        }
    }
}
