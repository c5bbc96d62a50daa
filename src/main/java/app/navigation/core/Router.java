package app.navigation.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

import ru.zenvinex.cicerone.commands.Back;
import ru.zenvinex.cicerone.commands.Command;

/**
 * Sends navigation commands to the receiver that is attached to its navigator. While no receiver
 * is attached (an activity between onPause and onResume), the commands wait and are delivered in
 * order on the next attach.
 */
public class Router {

    private final Analytics analytics;

    private final CommandBuffer navigator = new CommandBuffer();

    public Router(Analytics analytics) {
        this.analytics = analytics;
    }

    /**
     * The holder that an activity attaches its command receiver to.
     */
    public Navigator getNavigator() {
        return navigator;
    }

    protected void execute(Command... commands) {
        for (Command command : commands) {
            analytics.log("navigation: " + command.getClass().getSimpleName());
        }
        navigator.send(commands);
    }

    public void sendCommand(Command command) {
        execute(command);
    }

    public void executeCommand(Command command) {
        execute(command);
    }

    /**
     * Closes the current screen.
     */
    public void reset() {
        execute(new Back());
    }

    private static final class CommandBuffer implements Navigator {

        private CommandReceiver receiver;

        private final List<Command[]> pending = new ArrayList<>();

        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void attach(CommandReceiver receiver) {
            this.receiver = receiver;
            while (this.receiver != null && !pending.isEmpty()) {
                this.receiver.executeCommands(pending.remove(0));
            }
        }

        @Override
        public void detach() {
            receiver = null;
        }

        void send(Command[] commands) {
            // The screens change on the main thread: commands sent from another thread (a router call
            // subscribed on a background scheduler) are handed to it.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                main.post(() -> send(commands));
                return;
            }
            if (receiver != null) {
                receiver.executeCommands(commands);
            } else {
                pending.add(commands);
            }
        }
    }
}
