package train.model

import app.carriage.Carriage
import app.carriage.CarriageId
import app.carriage.CarriageType

interface Train {
    /**
     * Throws when the id is absent; use findCarriage for an optional lookup.
     */
    fun getCarriage(carriageId: CarriageId): Carriage

    // The carriage with [carriageId], as getCarriage finds it.
    fun carriageOf(carriageId: CarriageId): Carriage = getCarriage(carriageId)

    fun findCarriage(predicate: (Carriage) -> Boolean): Carriage?

    val carriagesByType: Map<CarriageType, List<Carriage>>

    /**
     * Можно ли выбрать детский тариф в вагоне с [carriageId]; в мягких вагонах ФПК нельзя.
     */
    fun isCarriageSoft(carriageId: CarriageId): Boolean

    val trainNumber: String

    val brand: TrainBrand

    companion object TrainFactory {
        /**
         * Carriages that share an id collapse to the last one given.
         */
        fun create(carriages: Collection<Carriage>, trainNumber: String, trainBrand: TrainBrand): Train {
            return TrainImpl(carriages, trainNumber, trainBrand)
        }
    }
}
