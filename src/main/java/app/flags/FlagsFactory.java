package app.flags;

import app.featureflags.Flags;

/**
 * The source of configured flags; none is configured, so create() gives null and CachedFlags
 * falls back to DefaultFlags.
 */
public class FlagsFactory {

    public Flags create() {
        return null;
    }
}
