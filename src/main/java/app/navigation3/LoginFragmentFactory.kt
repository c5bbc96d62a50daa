/*
 * Supplies the bottom-sheet fragment that ScreenFactory.loginScreen opens under the login key.
 */
package app.navigation3

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface LoginFragmentFactory {

    fun createFragment(): BottomSheetDialogFragment
}
