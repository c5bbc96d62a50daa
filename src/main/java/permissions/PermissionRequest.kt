package permissions

import app.navcommand.DelegateCommand

/**
 * Asks for [permissions]; the answer goes back to the router under [requestId].
 */
class PermissionRequest(val requestId: Int, val permissions: Array<String>) : DelegateCommand
