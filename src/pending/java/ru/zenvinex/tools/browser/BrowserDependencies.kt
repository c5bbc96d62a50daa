package ru.zenvinex.tools.browser

import analytics.Analytics
import app.locale2.Connectivity
import util.ParentComponent
import environment.AppEnvironmentRepository
import app.logging.AppLogger
import app.localization.LocalizationDelegate as HttpClientBuilder
import onboarding.OnboardingRepository
import auth.smartlock.SmartLockApi
import specialservice.view.SpecialServiceView
import app.di4.Initializable

/**
 * Everything the browser graph takes from outside; these are reached through DependenciesProvider.
 */
interface BrowserDependencies {

    fun initializable(): Initializable

    fun appEnvironmentRepository(): AppEnvironmentRepository

    fun connectivity(): Connectivity

    fun onboardingRepository(): OnboardingRepository

    fun httpClientBuilder(): HttpClientBuilder

    fun analytics(): Analytics

    fun appLogger(): AppLogger

    fun specialServiceView(): SpecialServiceView

    fun smartLockApi(): SmartLockApi

    /**
     * Implemented by the activity or application; BrowserActivity checks only those two and throws
     * otherwise.
     */
    interface DependenciesProvider : ParentComponent {

        val browserDependencies: BrowserDependencies
    }
}
