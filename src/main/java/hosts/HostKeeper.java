package hosts;

import java.util.List;

/**
 * The service hosts that a debug setting can replace.
 */
public interface HostKeeper {

    List<HostReplacement> getHostReplacements();
}
