package onboarding

import app.permission.PermissionStep
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Where the first-launch onboarding stands: the step to show next, or SHOWN once it is done.
 */
interface OnboardingRepository {

    fun loadState(): Single<PermissionStep>

    fun saveStatus(status: PermissionStep): Completable
}
