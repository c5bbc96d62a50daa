package app.win32;

import com.sun.jna.Callback;

/**
 * Marker interface for native callbacks.
 */
public interface NativeCallback extends Callback {
}
