package app.dispatch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import links.OpenLinkCommand

/**
 * Carries out the commands that need only the activity.
 */
interface CommandDispatcher {

    fun dispatchCommand(command: DispatchCommand)

    companion object {
        fun create(activity: FragmentActivity): CommandDispatcher = object : CommandDispatcher {
            override fun dispatchCommand(command: DispatchCommand) {
                when (command) {
                    is OpenLinkCommand -> try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(command.link)))
                    } catch (e: ActivityNotFoundException) {
                        // No app on the device opens this link.
                    }
                }
            }
        }
    }
}
