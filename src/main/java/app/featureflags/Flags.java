package app.featureflags;

/**
 * A feature switch: whether the feature is on.
 */
public interface Flags {

    boolean isEnabled();
}
