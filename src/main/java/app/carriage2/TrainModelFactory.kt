/*
 * Builds a Train from a network TrainJson, mapping its cars with CarriageListMapper and the
 * segment id, and adding the train number and a brand taken from the name.
 */
package app.carriage2

import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.rzd.data.network.model.TrainJson
import train.model.Train
import train.model.TrainBrand

class TrainModelFactory(
  private val trainJson: TrainJson,
  private val segmentId: SegmentId,
) :
  () -> Train {

  override fun invoke(): Train =
    Train.create(
      CarriageListMapper(trainJson.cars, segmentId).invoke(),
      trainJson.trainNumber,
      trainJson.trainName.toBrand(),
    )

  /**
   * An exact name match gives Sapsan, null gives EmptyBrand, and any other name is kept as Other.
   */
  private fun String?.toBrand() =
    when (this) {
      "САПСАН" -> TrainBrand.Sapsan("САПСАН")
      null -> TrainBrand.EmptyBrand
      else -> TrainBrand.Other(this)
    }
}
