/*
 * Flags implementation backed by one Flags per thread in a static ThreadLocal. The value is set by
 * the constructor or the first isEnabled call, using FlagsFactory's result or DefaultFlags when
 * that is null.
 */
package app.flags;

import java.io.Serializable;

import app.featureflags.DefaultFlags;
import app.featureflags.Flags;

public class CachedFlags implements Flags, Serializable {

    /**
     * A value set on one thread is not visible on another, so each thread creates its own Flags.
     */
    private final static ThreadLocal<Flags> instance = new ThreadLocal<>();

    public CachedFlags() {
        if (instance.get() == null) {
            instance.set(createFlags());
        }
    }

    private Flags createFlags() {
        final Flags defaultFlags = new DefaultFlags();
        final Flags flags = new FlagsFactory().create();
        return flags != null ? flags : defaultFlags;
    }

    @Override
    public boolean isEnabled() {
        // On a thread where no CachedFlags was constructed, the Flags is created on first use.
        if (instance.get() == null) {
            instance.set(createFlags());
        }
        return instance.get().isEnabled();
    }
}
