/*
 * Lets the navigator carry out commands whose answer must be sent back to the router under the
 * command's request id. The single implementation handles only permission requests: it checks
 * which permissions are already granted, asks the user for the rest through the activity's result
 * registry, and then reports every requested permission with its final state.
 */
package app.navdelegate

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import android.content.pm.PackageManager
import app.navcommand.DelegateCommand
import app.navigation.AppNavigator
import permissions.PermissionRequest
import ru.zenvinex.core.main.model.Permission

/**
 * Carries out the commands whose answer goes back to the router as a result.
 */
interface NavigatorDelegate {

    /**
     * Commands this delegate does not handle are dropped without any result reaching the router.
     */
    fun dispatchLocalCommand(command: DelegateCommand, router: AppNavigator)

    companion object {
        fun create(activity: FragmentActivity): NavigatorDelegate = PermissionDelegate(activity)
    }
}

/**
 * Asks the user for the permissions that are not granted yet; the answer is the list of [Permission]s.
 */
private class PermissionDelegate(private val activity: FragmentActivity) : NavigatorDelegate {

    override fun dispatchLocalCommand(command: DelegateCommand, router: AppNavigator) {
        // Any other command returns here and sends no result, so a caller waiting on its request
        // id gets nothing.
        if (command !is PermissionRequest) return
        val missing = command.permissions.filterNot(::isGranted)
        if (missing.isEmpty()) {
            // When everything is already granted, no dialog appears and the answer is sent at
            // once, each permission checked as granted.
            router.hasResult(command.requestId, answer(command, emptyMap()))
            return
        }
        // The key includes the request id, so requests with different ids each get their own
        // registration.
        val key = "permission_request_${command.requestId}"
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // Registered without a lifecycle owner, so the callback unregisters itself; launcher is a
        // nullable var because the callback refers to it before it is assigned.
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            launcher?.unregister()
            router.hasResult(command.requestId, answer(command, granted))
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private fun answer(command: PermissionRequest, granted: Map<String, Boolean>): List<Permission> =
        command.permissions.map { Permission(it, granted[it] ?: isGranted(it)) }
}
