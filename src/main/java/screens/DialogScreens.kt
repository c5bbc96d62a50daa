package screens

/**
 * Dialogs that a host makes by screen key, before the navigator's own dialog factory is asked.
 */
interface DialogScreens {

    fun interface Creator {
        /**
         * Null when the key is not one of the host's dialogs.
         */
        fun createDialog(screenKey: String, data: Any?): Any?
    }
}
