package push

/**
 * The device's push setting as the regional settings see it: whether pushes are on, and turning
 * them off when the language or currency no longer gets them.
 */
interface PushSettingsInteractor {
    val isEnabled: Boolean

    /**
     * Turns pushes off. [enabling] is the consent that asked for the change (null: none);
     * [asForRussianLanguage] keeps the pushes that only the Russian language gets.
     */
    fun disable(enabling: Boolean?, asForRussianLanguage: Boolean)
}
