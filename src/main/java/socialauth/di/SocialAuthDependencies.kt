/*
 * Declares what the social auth injector takes from its parent component: a navigator, an account
 * view and a config repo, exposed through DependenciesProvider.
 */
package socialauth.di

import account.AccountView
import app.config5.AppConfigRepo
import app.navigation.AppNavigator
import util.ParentComponent

interface SocialAuthDependencies {

    val remoteConfig: AppNavigator
    val account: AccountView
    val coroutineDispatchers: AppConfigRepo

    interface DependenciesProvider : ParentComponent {
        val dependencies8: SocialAuthDependencies
    }
}
