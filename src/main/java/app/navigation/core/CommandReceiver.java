package app.navigation.core;

import androidx.annotation.NonNull;

import com.github.terrakok.cicerone.Command;

public interface CommandReceiver {

    /**
     * Receives a batch of commands at once; the array must not be null.
     */
    void executeCommands(@NonNull Command[] commands);
}
