/*
 * Maps a routing Screen to the way it is displayed: a fragment, a bottom sheet, a dialog or an
 * activity launch. present hands off to the subclass's createPresentation, where null means no
 * presentation. Since ScreenPresentation is sealed, a when over it can cover these four kinds.
 */
package app.navigation6

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import routing.Screen

/**
 * Презентер для экранов
 */
abstract class ScreenPresenter {
    fun present(screen: Screen): ScreenPresentation? = createPresentation(screen)

    protected abstract fun createPresentation(screen: Screen): ScreenPresentation?

    sealed class ScreenPresentation
    class FragmentPresentation(val fragment: Fragment, val swap: Boolean = true) :
        ScreenPresentation()

    class BottomSheetPresentation(val bottomSheet: BottomSheetDialogFragment) :
        ScreenPresentation()

    class DialogPresentation protected constructor() : ScreenPresentation() {
        /**
         * Reading it before it is assigned throws, because it is lateinit, and only this class can
         * set it.
         */
        lateinit var dialog: AlertDialog
            private set
    }

    class ActivityView protected constructor() : ScreenPresentation() {
        lateinit var intent: Intent
            private set
        var startActivityOptions: Bundle? = null
            private set

        /**
         * Equal when the intents and the option bundles compare equal by their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActivityView) {
                return false
            }
            if (intent != other.intent) {
                return false
            }
            if (startActivityOptions != other.startActivityOptions) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Example: an intent hash of 10 with null options gives 10 * 31 + 0 = 310. Reading the
            // intent before it is set throws here.
            return intent.hashCode() * 31 + (startActivityOptions?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "ActivityView(intent=$intent, startActivityOptions=$startActivityOptions)"
        }
    }
}
