/*
 * Lists what the login component needs from its parent: nine properties and one function, each of
 * which must return an object the parent supplies.
 */
package app.login.di

import account.AccountView
import account.api.AccountApi2
import airline.api.AirlinesRepo
import citizenshipdata.GetPriorityCitizenshipsUseCase
import app.locale2.Connectivity
import util.ParentComponent
import app.locale.LocaleSettingSupplier
import app.navigation.AppNavigator
import account.passenger.PassengerAccountListener
import suggestion.CountryRepository
import app.travel3.TravelApi

interface LoginComponentDeps {

    /**
     * Source lets a ParentComponent hand out these deps through get().
     */
    interface Source : ParentComponent {
        fun get(): LoginComponentDeps
    }

    /**
     * Dagger matches these members by return type, not by name. For example, navigator supplies
     * the CountryRepository binding.
     */
    val navigator: CountryRepository
    val airlinesRepo: AirlinesRepo
    val travelApi: TravelApi
    val preferences: GetPriorityCitizenshipsUseCase
    val localeSettingSupplier: LocaleSettingSupplier
    val analytics: Connectivity
    val account: AccountView
    val errorReporter: AccountApi2
    val appNavigator: AppNavigator
    fun authApi(): PassengerAccountListener
}
