/*
 * Supplies a LoginFragmentFactory whose fragments are auth-screen bottom sheets.
 */
package app.di

import account.passwordupdate.AuthScreenFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.navigation3.LoginFragmentFactory

/**
 * BottomSheet fragment factories.
 */
internal interface BottomSheetModule {

    companion object BottomSheetFactory {

        @JvmStatic
        fun createBottomSheetProvider(): LoginFragmentFactory = object : LoginFragmentFactory {
            // Every call builds a new fragment with a null argument, so no sheet instance is
            // shared between shows.
            override fun createFragment(): BottomSheetDialogFragment = AuthScreenFragment.create(null)
        }
    }
}
