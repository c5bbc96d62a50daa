package app.validation.state

import ph.a_2
import validation.ConfigProvider
import java.util.Date

class StepOneValidationStoreImpl : StepOneValidationStore {
    private val subject: a_2<ConfigProvider> =
        a_2.M1(ConfigProvider(Date(), false))

    override var stepOneValidationParams: ConfigProvider
        get() = subject.N1()!!
        set(value) = subject.g(value)
}
