package app.passengers.form

import app.document.validation.ErrorView
import app.document.validation.InputFieldBase
import app.document.validation.PassengerRule
import app.passenger2.PassengerField
import java.util.EnumMap
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

/**
 * Keeps field errors and group errors per traveller index. changes emits after clearAll,
 * successful clearErrorType and setErrors. It does not emit after resetFor, disable or flag
 * updates.
 */
class PassengerErrorsStore {
    private val changesRelay = PublishSubject.create<Unit>()

    val changes: Observable<Unit> = changesRelay

    /**
     * Флаги пассажиров по индексу: [resetFor] выставляет все в true,
     * [markValidAt] и [markAllValid] сбрасывают в false
     */
    var validFlags: Array<Boolean> = emptyArray()
        private set

    /**
     * true если проверка пассажиров активна
     */
    var isEnabled: Boolean = true
        private set

    /**
     * Both lists must stay the same length as validFlags, and resetFor rebuilds all three
     * together.
     */
    private var groupErrors: MutableList<EnumMap<PassengerField, Collection<PassengerRule>>> = ArrayList()
    private var travellerErrors: MutableList<EnumMap<PassengerField, Collection<InputFieldBase>>> = ArrayList()

    /**
     * Объединяет таблицу ошибок и групповых ошибок в одну таблицу
     * с приоритетом записи из таблицы ошибок
     **/
    private fun mergeErrors(
        errors: List<EnumMap<PassengerField, Collection<InputFieldBase>>>,
        groupErrors: List<EnumMap<PassengerField, Collection<PassengerRule>>>,
    ): List<Map<PassengerField, Collection<ErrorView>>> {

        val mergedErrors = mutableListOf<Map<PassengerField, Collection<ErrorView>>>()
        for (document in 0 until travellerErrors.size) {
            val mergedTraveler: Map<PassengerField, Collection<ErrorView>> =
                PassengerField.entries.associateWith {
                    val fieldErrors = errors[document][it].orEmpty()
                    val fieldGroupErrors = groupErrors[document][it].orEmpty()
                    // Field errors win over group errors. For example, DOC_NUMBER with a format
                    // error and SameDocuments yields only the format error; group errors appear
                    // only when the field has none.
                    return@associateWith fieldErrors.ifEmpty { null } ?: fieldGroupErrors
                }
            mergedErrors.add(document, mergedTraveler)
        }
        return mergedErrors
    }

    fun clearAll() {
        // The maps are cleared but the list sizes are kept, so indexes stay valid for later
        // setErrors calls. validFlags is untouched.
        for (i in 0..travellerErrors.lastIndex) {
            travellerErrors[i].clear()
        }
        for (i in 0..groupErrors.lastIndex) {
            groupErrors[i].clear()
        }
        changesRelay.onNext(Unit)
    }

    fun clearErrorType(index: Int, type: PassengerField): Boolean {
        // An out-of-range index changes nothing, emits nothing and returns false.
        return if (index in 0 until travellerErrors.size) {
            travellerErrors[index][type] = emptyList()
            groupErrors[index][type] = emptyList()
            changesRelay.onNext(Unit)
            true
        } else {
            false
        }
    }

    fun disable() {
        isEnabled = false
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside the count given to resetFor.
     */
    fun markValidAt(index: Int) {
        validFlags[index] = false
    }

    fun markAllValid() {
        for (i in validFlags.indices) {
            validFlags[i] = false
        }
    }

    /**
     * @return ошибки полученные на этапе выполнения бизнес правил для полей и групповых бизнес правил для полей
     * если есть ошибка и для поля и для груповой ошибки для поля
     * то отдаем только ошибку для поля
     */
    fun getMergedErrors(): List<Map<PassengerField, Collection<ErrorView>>> {
        return mergeErrors(travellerErrors, groupErrors)
    }

    /**
     * @param index индекс путешественника
     * @param errors таблица текущий ошибок типа InputFieldBase, полученная от стандартных бизнес правил
     * @param groupErrors таблица ошибок, полученная от групповых бизнес правил
     */
    fun setErrors(
        index: Int,
        errors: Map<PassengerField, Collection<InputFieldBase>> = emptyMap(),
        groupErrors: Map<PassengerField, Collection<PassengerRule>> = emptyMap()
    ) {
        // Every field is overwritten, so fields absent from the maps become empty. The toList call
        // stores a separate list instead of the caller's collection.
        PassengerField.entries.forEach { fieldType ->
            travellerErrors[index][fieldType] = errors[fieldType]?.toList() ?: emptyList()
            this.groupErrors[index][fieldType] = groupErrors[fieldType]?.toList() ?: emptyList()
        }
        changesRelay.onNext(Unit)
    }

    /**
     * Создает для каждого пассажира пустые таблицы ошибок полей и групповых ошибок,
     * выставляет все [validFlags] в true и включает проверку
     */
    fun resetFor(totalPassengersCount: Int) {
        // Replaces the lists rather than clearing them, and does not emit on changes.
        validFlags = Array(totalPassengersCount) { true }
        isEnabled = true
        travellerErrors = ArrayList(totalPassengersCount)
        groupErrors = ArrayList(totalPassengersCount)

        // ArrayList(capacity) starts empty, so the entries must be added before any index can be
        // used.
        repeat(totalPassengersCount) {
            travellerErrors.add(EnumMap<PassengerField, Collection<InputFieldBase>>(PassengerField::class.java))
            groupErrors.add(EnumMap<PassengerField, Collection<PassengerRule>>(PassengerField::class.java))
        }
    }

}
