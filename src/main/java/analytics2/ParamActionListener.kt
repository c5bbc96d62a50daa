package analytics2

import analytics.tracking.AuthSession

interface ParamActionListener {
    /**
     * Параметр отображен
     */
    fun onParamShown(param: AuthSession)

    /**
     * Пользователь выбрал предложенное значение параметра
     */
    fun onParamSelected(param: AuthSession)

    /**
     * Reports that a parameter was left by exit or cancel, as given by ExitAction.
     */
    fun onParamAction(param: AuthSession, action: ExitAction)

    /**
     * Пользователь очистил значение параметра
     */
    fun onParamCleared(param: AuthSession)
}
