/*
 * Receives one batch of navigation commands to apply in a single call.
 */
package app.navigation.core;

import androidx.annotation.NonNull;

import ru.zenvinex.cicerone.commands.Command;

public interface CommandReceiver {

    void executeCommands(@NonNull Command[] commands);
}
