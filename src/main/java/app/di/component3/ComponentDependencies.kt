/*
 * Lists what an outer component must supply to InjectorComponent: locale settings, connectivity,
 * the account, an AppNavigator and analytics. Provider lets a parent component hand these over.
 */
package app.di.component3

import account.AccountView
import analytics.Analytics
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import app.navigation.AppNavigator
import util.ParentComponent

interface ComponentDependencies {
    fun localeSettingSupplier(): LocaleSettingSupplier

    fun connectivity(): Connectivity

    fun getAccount(): AccountView

    fun localStorage(): AppNavigator

    fun analytics2(): Analytics

    interface Provider : ParentComponent {
        fun provideDependencies(): ComponentDependencies
    }
}
