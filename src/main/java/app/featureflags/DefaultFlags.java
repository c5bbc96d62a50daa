package app.featureflags;

/**
 * The flags used when no other source gives any: the feature is off.
 */
public class DefaultFlags implements Flags {

    @Override
    public boolean isEnabled() {
        return false;
    }
}
