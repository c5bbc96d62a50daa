package app.auth.flow

import app.screen2.ScreenKey
import app.search.util.SignInViewModel
import routing.AuthRouter
import auth.AuthNavigation

/**
 * Обработчик ввода email для входа/регистрации
 */
class AccountLoginEmailHandler(
    private val accountLoginViewModel: SignInViewModel,
    private val authRouter: AuthRouter,
) {
    /**
     * Сохраняет введённый email и открывает экран авторизации
     */
    fun submitEmail(emailAddress: String) {
        // The email is stored before navigating, so it is already in the view model when the next
        // screen opens.
        accountLoginViewModel.emailField.setValue(emailAddress)
        authRouter.navigateTo(
            AuthNavigation.instance.accountFlow(ScreenKey.OTHER.key)
        )
    }
}
