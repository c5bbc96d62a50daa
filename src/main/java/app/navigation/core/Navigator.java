/*
 * Contract for a navigator that attaches to a CommandReceiver and later detaches from it.
 */
package app.navigation.core;

public interface Navigator {

    void detach();

    void attach(CommandReceiver receiver);
}
