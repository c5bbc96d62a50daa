/*
 * Handles a tap on the account entry: a signed-in user gets a loading indicator and the auth flow
 * is exited; otherwise the account auth flow opens with the OTHER screen key.
 */
package app.auth.flow

import account.AccountView
import app.screen2.ScreenKey
import navigation2.ScreenRouter
import routing.AuthRouter
import auth.AuthNavigation

/**
 * Обработчик нажатия на пункт аккаунта.
 *
 * Открывает экран авторизации, если пользователь не авторизован.
 */
class AccountAuthGate(
    private val authRouter: AuthRouter,
    private val externalNavigation: ScreenRouter,
    private val account: AccountView,
) {
    fun onAccountEntryClick() {
        if (account.isSignedIn()) {
            externalNavigation.showLoading()
            authRouter.exit()
        } else {
            authRouter.open(
                AuthNavigation.instance.accountFlow(ScreenKey.OTHER.key)
            )
        }
    }
}
