/*
 * Declares a bandwidth meter that exposes a media3 TransferListener and lets callers register
 * listeners for bandwidth samples, each delivered on the Handler it was registered with.
 * ListenerList keeps the registrations in a CopyOnWriteArrayList, so notify and remove walk a
 * snapshot while other threads add or remove entries. Samples are posted to each handler rather
 * than called inline.
 */
package app.media.bandwidth;

import androidx.media3.common.util.Assertions;

import android.os.Handler;

import androidx.media3.datasource.TransferListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface BandwidthMeter {

    public interface EventListener {
        void onBandwidthSample(int i, long j, long j2);

        final class ListenerList {
            private final CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<>();

            private static void invokeListener(ListenerHolder listenerHolder, int i, long j, long j2) {
                listenerHolder.listener.onBandwidthSample(i, j, j2);
            }

            /**
             * Assertions.checkNotNull throws on a null handler or listener.
             */
            public void add(Handler handler, EventListener eventListener) {
                Assertions.checkNotNull(handler);
                Assertions.checkNotNull(eventListener);
                // Removing first means that a listener added again with a different handler ends
                // up registered once, on the new handler.
                remove(eventListener);
                this.listeners.add(new ListenerHolder(handler, eventListener));
            }

            public void notifyBandwidthSample(final int i, final long j, final long j2) {
                Iterator<ListenerHolder> it = listeners.iterator();
                while (it.hasNext()) {
                    final ListenerHolder next = it.next();
                    // A holder is removed from the list as soon as it is released, so this check
                    // only matters for a holder released while this iteration's snapshot still
                    // contains it.
                    if (!next.released) {
                        next.handler.post(() -> {
                            invokeListener(next, i, j, j2);
                        });
                    }
                }
            }

            public void remove(EventListener eventListener) {
                Iterator<ListenerHolder> it = listeners.iterator();
                while (it.hasNext()) {
                    ListenerHolder next = it.next();
                    // Listeners are matched by identity, not equals.
                    if (next.listener == eventListener) {
                        next.release();
                        // The snapshot iterator of a CopyOnWriteArrayList cannot remove entries,
                        // so removal goes through the list; the loop continues and also drops any
                        // further holders for the same listener.
                        listeners.remove(next);
                    }
                }
            }

            private static final class ListenerHolder {
                private boolean released;
                private final Handler handler;
                private final EventListener listener;

                public ListenerHolder(Handler handler, EventListener eventListener) {
                    this.handler = handler;
                    this.listener = eventListener;
                }

                public void release() {
                    this.released = true;
                }
            }
        }
    }

    TransferListener getTransferListener();

    void addEventListener(Handler handler, EventListener eventListener);

    void removeEventListener(EventListener eventListener);
}
