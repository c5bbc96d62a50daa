package onboarding

import app.locale2.PreferenceKey
import app.locale2.Preferences
import app.permission.PermissionStep
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Keeps the onboarding step by name under ONBOARDING_STATE_NAME. Before anything is stored the
 * onboarding starts at its first step.
 */
class PrefsOnboardingRepository @Inject constructor(
    private val preferences: Preferences,
) : OnboardingRepository {

    override fun loadState(): Single<PermissionStep> = Single.fromCallable {
        val name = preferences.getString(PreferenceKey.ONBOARDING_STATE_NAME.key, null)
        PermissionStep.values().firstOrNull { it.name == name } ?: PermissionStep.INFORMATION
    }

    override fun saveStatus(status: PermissionStep): Completable = Completable.fromAction {
        preferences[PreferenceKey.ONBOARDING_STATE_NAME] = status.name
    }
}
