/*
 * Acts as the single analytics sink for the login, email, reset-password, social and
 * passenger-checkbox flows by implementing all five listener interfaces. Most callbacks are
 * forwarded unchanged to one of four child analytics objects, each built over the same logger. A
 * few login-level callbacks are logged here directly through this class's own inherited helpers.
 * The only other state is the environment repository, which is read when an authorization is
 * reported.
 */
package app.account.analytics

import account.passenger.PassengerAccountListener
import analytics.tracking.BaseAnalytics
import app.analytics.login.AndroidLoginErrorEvent
import app.analytics.login.AndroidLoginStartEvent
import app.analytics.login.AndroidLoginSuccessEvent
import app.analytics.login.AuthorizeFailureEvent
import app.analytics.login.AuthorizeSuccessEvent
import app.analytics.login.LoginErrorEvent
import app.analytics.login.LoginShowEvent
import app.analytics.login.LoginStartEvent
import app.analytics.login.LoginSuccessEvent
import app.analytics.login.LogoutSuccessEvent
import app.analytics.login.PageLoadSuccessEvent
import app.analytics.login.PasswordChangeOpenEvent
import app.analytics.login.PasswordChangeSubmitEvent
import app.analytics.login.ViewLoginEvent
import altevo.AuthListener
import altevo.AuthTracker
import altevo.LoginCallbacks
import altevo.SocialAuthListener
import environment.AppEnvironmentRepository
import analytics.logging.AnalyticsEventLogger
import operations.AccountOperation
import ru.zenvinex.api.account.model.account_get.Passenger

/**
 * Callers can hand this one object to every flow. Name clashes such as onClose and onError resolve
 * to one override each, which is delegated to AuthAnalytics.
 */
class CompositeAccountAnalytics(
    analyticsEventLogger: AnalyticsEventLogger,
    appEnvironmentRepository: AppEnvironmentRepository
) : BaseAnalytics(analyticsEventLogger),
    AuthTracker, LoginCallbacks, AuthListener, SocialAuthListener, PassengerAccountListener {

    /**
     * EmailAnalytics takes the repository first and the logger second, the reverse of this
     * constructor's parameter order.
     */
    private val emailAnalytics = EmailAnalytics(appEnvironmentRepository, analyticsEventLogger)
    private val authAnalytics = AuthAnalytics(analyticsEventLogger)
    private val socialAnalytics = SocialNetworkAnalytics(analyticsEventLogger)
    private val checkboxAnalytics = CheckboxAnalytics(analyticsEventLogger)

    /**
     * The environment is kept so that fontScale is read at report time, not when the object is
     * built.
     */
    private val appEnvironment = appEnvironmentRepository

    /**
     * The error status and message are forwarded unchanged to the email analytics.
     */
    override fun onErrorStatus(errorStatus: String?, errorMessage: String?) {
        emailAnalytics.onErrorStatus(errorStatus, errorMessage)
    }

    /**
     * This is logged here, not delegated, as the password-change submit event, through the simple
     * channel.
     */
    override fun onBack() {
        logSimpleEvent(PasswordChangeSubmitEvent())
    }

    override fun onActionFailed(
        action: AccountOperation.Action,
        passenger: Passenger?,
        email: String?,
        accountId: String,
        checkboxInfo: PassengerAccountListener.CheckboxInfo,
        throwable: Throwable
    ) {
        checkboxAnalytics.onActionFailed(action, passenger, email, accountId, checkboxInfo, throwable)
    }

    /**
     * Each login error is sent twice with the same five values: a full LoginErrorEvent and an
     * Android-specific variant through the simple channel.
     */
    override fun reportError(
        socialNetwork: String?,
        errorStatus: String?,
        errorKey: String?,
        clientError: String?,
        source: String?
    ) {
        logEvent(LoginErrorEvent(socialNetwork, errorStatus, errorKey, clientError, source))
        logSimpleEvent(
            AndroidLoginErrorEvent(
                socialNetwork = socialNetwork,
                errorStatus = errorStatus,
                errorKey = errorKey,
                clientError = clientError,
                source = source
            )
        )
    }

    /**
     * Throwable errors go to the reset-password analytics, while status and message errors
     * elsewhere go to the email analytics.
     */
    override fun onError(error: Throwable?) {
        authAnalytics.onError(error)
    }

    /**
     * The failure is logged here as an authorize failure event and is not passed to any child.
     */
    override fun reportFailure(throwable: Throwable?) {
        logSimpleEvent(AuthorizeFailureEvent(throwable))
    }

    /**
     * A cancelled report is recorded as the logout success event.
     */
    override fun reportCancel() {
        logSimpleEvent(LogoutSuccessEvent())
    }

    /**
     * As with errors, the start of a social login produces a full event and an Android simple
     * event carrying the same arguments in the same positional order.
     */
    override fun reportSocialLogin(
        socialNetwork: String?,
        agent: String?,
        tag: String?,
        visitId: String?,
        source: String?
    ) {
        logEvent(LoginStartEvent(socialNetwork, agent, tag, visitId, source))
        logSimpleEvent(AndroidLoginStartEvent(socialNetwork, agent, tag, visitId, source))
    }

    override fun onEmailError(email: String?, throwable: Throwable?) {
        emailAnalytics.onEmailError(email, throwable)
    }

    /**
     * Opening the login screen gives two events from one source value: the show event and the view
     * event.
     */
    override fun reportScreenOpened(source: String?) {
        logEvent(LoginShowEvent(source))
        logSimpleEvent(ViewLoginEvent(source))
    }

    override fun onRetry() {
        // A retry here is logged directly as the password-change open event.
        logSimpleEvent(PasswordChangeOpenEvent())
    }

    override fun onEmailEntered(email: String?) {
        emailAnalytics.onEmailEntered(email)
    }

    override fun onClose() {
        authAnalytics.onClose()
    }

    override fun onErrorMessage(errorStatus: String?, errorMessage: String?) {
        authAnalytics.onErrorMessage(errorStatus, errorMessage)
    }

    override fun onRetryClick() {
        authAnalytics.onRetryClick()
    }

    override fun confirmPassenger(
        passenger: Passenger?,
        email: String?,
        accountId: String,
        checkboxInfo: PassengerAccountListener.CheckboxInfo
    ) {
        checkboxAnalytics.confirmPassenger(passenger, email, accountId, checkboxInfo)
    }

    override fun onActionRequested(
        action: AccountOperation.Action,
        email: String?,
        accountId: String,
        passenger: Passenger?
    ) {
        checkboxAnalytics.onActionRequested(action, email, accountId, passenger)
    }

    /**
     * Email-screen button clicks go to the email analytics, while reset-password buttons come
     * through onButtonPressed instead.
     */
    override fun onButtonClick(email: String?, button: LoginCallbacks.ButtonType) {
        emailAnalytics.onButtonClick(email, button)
    }

    override fun onEmailConfirmed(email: String?) {
        authAnalytics.onEmailConfirmed(email)
    }

    override fun onContinue() {
        emailAnalytics.onContinue()
    }

    override fun onSkip() {
        authAnalytics.onSkip()
    }

    /**
     * The email and accountId are non-null here, unlike most callbacks. fontScale is read from the
     * environment on each call, so a change in scale between reports shows up in later events.
     */
    override fun reportAuthorization(email: String, accountId: String, isAuthorized: Boolean) {
        logEvent(
            PageLoadSuccessEvent(
                email = email,
                accountId = accountId,
                isAuthorized = isAuthorized,
                fontScale = appEnvironment.fontScale
            )
        )
    }

    override fun onButtonPressed(email: String?, button: LoginCallbacks.ButtonType) {
        authAnalytics.onButtonPressed(email, button)
    }

    /**
     * Linking by email and linking by social account go to different children: this call goes to
     * the email analytics, onSocialAccountLinked to the social one.
     */
    override fun onAccountLinked(email: String?, accountId: String?) {
        emailAnalytics.onAccountLinked(email, accountId)
    }

    override fun onActionCompleted(
        action: AccountOperation.Action,
        passenger: Passenger?,
        email: String?,
        accountId: String,
        checkboxInfo: PassengerAccountListener.CheckboxInfo
    ) {
        checkboxAnalytics.onActionCompleted(action, passenger, email, accountId, checkboxInfo)
    }

    override fun onEmailChanged(email: String?) {
        authAnalytics.onEmailChanged(email)
    }

    override fun onComplete() {
        authAnalytics.onComplete()
    }

    override fun onActionStarted(
        action: AccountOperation.Action,
        passenger: Passenger?,
        email: String?,
        accountId: String,
        checkboxInfo: PassengerAccountListener.CheckboxInfo
    ) {
        checkboxAnalytics.onActionStarted(action, passenger, email, accountId, checkboxInfo)
    }

    override fun onCancel() {
        emailAnalytics.onCancel()
    }

    override fun onSocialAccountLinked(socialNetwork: String?, accountId: String?) {
        socialAnalytics.onSocialAccountLinked(socialNetwork, accountId)
    }

    override fun onSocialEmailEntered(socialNetwork: String?, email: String?) {
        socialAnalytics.onSocialEmailEntered(socialNetwork, email)
    }

    /**
     * A selected account leads the email analytics to send three events, including a direct
     * tracker call.
     */
    override fun onAccountSelected(email: String?, accountId: String?) {
        emailAnalytics.onAccountSelected(email, accountId)
    }

    override fun onSocialEmailMismatch(
        socialNetwork: String?,
        inputEmail: String?,
        receivedEmail: String?
    ) {
        socialAnalytics.onSocialEmailMismatch(socialNetwork, inputEmail, receivedEmail)
    }

    override fun onSocialAccountSelected(socialNetwork: String?, accountId: String?) {
        socialAnalytics.onSocialAccountSelected(socialNetwork, accountId)
    }

    /**
     * A successful selection always gives the full and the Android success events with the same
     * six values.
     */
    override fun reportAccountSelection(
        socialNetwork: String?,
        accountId: String,
        agent: String?,
        tag: String?,
        visitId: String?,
        source: String?
    ) {
        logEvent(LoginSuccessEvent(socialNetwork, accountId, agent, tag, visitId, source))
        logSimpleEvent(
            AndroidLoginSuccessEvent(socialNetwork, accountId, agent, tag, visitId, source)
        )
        // The extra authorize success event is sent only when socialNetwork is null. For example,
        // a null network gives three events, while any non-null network name gives two.
        if (socialNetwork == null) logSimpleEvent(
            AuthorizeSuccessEvent()
        )
    }
}
