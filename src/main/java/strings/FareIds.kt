package strings

import app.avia.model.AviaFareId
import tariff.TariffId

/** The fare id as a plain string, the form the baggage offers and the baggage step keep. */
fun AviaFareId.normalize(): String = value

/** The tariff id as a plain string, the form the baggage offers and the baggage step keep. */
fun TariffId.normalize(): String = value
