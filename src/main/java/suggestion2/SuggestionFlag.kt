package suggestion2

/** Функция получения флага для работы саджестов */
interface SuggestionFlag {

    /**
     * True when suggestions should be shown; read through SuggestionFlagProvider.getFlag.
     */
    val isEnabled: Boolean
}
