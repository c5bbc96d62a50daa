/*
 * Navigator extension that shows bottom sheet and dialog screens itself and returns true for them.
 * For any other direction it returns false, so the host navigator tries its later extensions or
 * its own handling.
 */
package app.navigation6

import com.github.terrakok.cicerone.Command

class BottomSheetExtension : ExtensibleNavigator.Extension() {

    private fun showBottomSheet(screen: BottomSheetScreen) {
        val transaction = hostNavigator.fragmentManager.beginTransaction()
        transaction.addToBackStack("bottomsheet_dialog:${screen.key}")
        // The back stack entry name carries a prefix, but the host's name list gets the bare key.
        hostNavigator.backStackNames.add(screen.key)
        val dialog = screen.createFragment(hostNavigator.factory)
        dialog.show(transaction, screen.key)
    }


    override fun handleCommand(command: Command): Boolean =
        when (val direction = command.direction) {
            is BottomSheetScreen -> {
                showBottomSheet(direction)
                true
            }
            is DialogScreen -> {
                // A dialog goes through no transaction and never touches the back stack; a null
                // dialog is skipped, yet the command still counts as handled.
                direction.createDialog(hostNavigator.activity)?.show()
                true
            }
            else -> super.handleCommand(command)
        }
}
