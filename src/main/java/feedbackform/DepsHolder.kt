package feedbackform

import app.di.factories.RateAppAction
import app.di.factories.RateAppWithTextAction
import app.resources.RateAppRouter
import ratings.di.RateAppComponent

/**
 * Dependencies of rating the app and its feedback form, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getRateAppRouter(): RateAppRouter
    fun getRateAppComponent(): RateAppComponent
    fun getRateAppAction(): RateAppAction
    fun getRateAppWithTextAction(): RateAppWithTextAction
}
