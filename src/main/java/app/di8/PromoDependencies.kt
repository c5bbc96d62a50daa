/*
 * Declares what the promo feature needs from its host: locale settings and two navigators, with
 * ParentDependencies letting a ParentComponent expose them.
 */
package app.di8

import app.locale.LocaleSettingSupplier
import app.navigation.AppNavigator
import util.ParentComponent
import support.events.SupportNavigator

interface PromoDependencies {
    fun getLocaleSettingSupplier(): LocaleSettingSupplier

    fun getAppNavigator(): AppNavigator

    fun getSupportNavigator(): SupportNavigator

    interface ParentDependencies : ParentComponent {
        fun getPromoDependencies(): PromoDependencies
    }
}
