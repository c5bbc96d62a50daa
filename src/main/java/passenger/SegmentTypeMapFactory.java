package passenger;

import app.carriage.CarriageType;
import app.carriage.SegmentTypeMap;
import app.scheduler.Scheduler;
import app.search.model.Subvariant.SubvariantType;
import java.util.LinkedHashMap;
import java.util.Map;
import ru.zenvinex.core.main.model.ItinerarySegmentIndex;

/**
 * Builds the carriage types by itinerary segment from the railway initialization params on
 * every call: each segment's search subvariant type becomes the carriage type of the same name.
 */
public final class SegmentTypeMapFactory {
  private SegmentTypeMapFactory() {
  }

  public static SegmentTypeMap create(Scheduler params) {
    Map<ItinerarySegmentIndex, CarriageType> types = new LinkedHashMap<>();
    for (Map.Entry<ItinerarySegmentIndex, SubvariantType> entry : params.get().entrySet()) {
      types.put(entry.getKey(), CarriageType.valueOf(entry.getValue().name()));
    }
    return new SegmentTypeMap(types);
  }
}
