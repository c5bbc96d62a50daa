/*
 * Bundles a ScheduleChange with a TransportCatalog so the two can be passed together.
 */
package booking.schedulechange

import app.booking.view.TransportCatalog
import ru.zenvinex.api.booking.model.ScheduleChange

class ScheduleChangeWithCodes(val scheduleChange: ScheduleChange, val codes: TransportCatalog)
