/*
 * Holds step-one validation params in a BehaviorSubject seeded with the current date and false;
 * the property reads its latest value and emits each assignment.
 */
package app.validation.state

import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.validation.state.StepOneValidationParams as ConfigProvider
import java.util.Date

class StepOneValidationStoreImpl : StepOneValidationStore {
    private val subject: BehaviorSubject<ConfigProvider> =
        BehaviorSubject.createDefault(ConfigProvider(Date(), false))

    override var stepOneValidationParams: ConfigProvider
        get() = subject.value!!
        set(value) = subject.onNext(value)
}
