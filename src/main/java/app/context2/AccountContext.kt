/*
 * Groups four read-only properties into one dependency: the account view, its analytics, the
 * environment repository and the special service view.
 */
package app.context2

import account.AccountView
import analytics.Analytics
import environment.AppEnvironmentRepository
import specialservice.view.SpecialServiceView

interface AccountContext {

    val account: AccountView

    val accountAnalytics: Analytics

    val environmentRepository: AppEnvironmentRepository

    val specialServiceView: SpecialServiceView
}
