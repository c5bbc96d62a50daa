/*
 * Turns screen-level calls into command batches passed to the inherited execute, and keeps result
 * callbacks keyed by integer id. The navigation methods build Forward, Replace, Back and BackTo
 * commands. setResult pops the current screen and then hands data to the listener registered for
 * that id, so a caller must register through setResultListener beforehand and remove the listener
 * when done.
 */
package app.navigation.core;

import java.util.HashMap;

import app.callback.ResultCallback;
import analytics.Analytics;

import ru.zenvinex.cicerone.commands.Back;
import ru.zenvinex.cicerone.commands.BackTo;
import ru.zenvinex.cicerone.commands.Forward;
import ru.zenvinex.cicerone.commands.Replace;

public class NavigationRouter extends Router {

    /**
     * A plain HashMap: a second registration under the same id replaces the earlier callback, and
     * a null id is accepted as a key.
     */
    private final HashMap<Integer, ResultCallback> resultListeners = new HashMap<>();

    public NavigationRouter(Analytics logger) {
        super(logger);
    }

    public void newRootScreen(String screenKey) {
        newRootScreenWithData(screenKey, null);
    }

    public void newRootScreenWithData(String screenKey, Object data) {
        // Both commands go into one execute call and so form one batch: BackTo with a null key
        // first, then Replace with the new screen and data.
        execute(new BackTo(null), new Replace(screenKey, data));
    }

    public void removeResultListener(Integer id) {
        resultListeners.remove(id);
    }

    public void setResultListener(Integer id, ResultCallback callback) {
        resultListeners.put(id, callback);
    }

    public void back() {
        execute(new Back());
    }

    // Leaves the current screen, as back does.
    public void exit() {
        back();
    }

    public void navigateTo(String screenKey) {
        navigateToWithData(screenKey, null);
    }

    /**
     * Back is issued before the listener runs, and the boolean from hasResult is dropped, so a
     * missing listener goes unnoticed here.
     */
    public void setResult(Integer id, Object data) {
        back();
        hasResult(id, data);
    }

    // Delivers the result to the listener registered under id; false if there is none.
    public boolean hasResult(Integer id, Object data) {
        boolean hasListener = true;
        // A callback stored as null is treated the same as no listener.
        ResultCallback listener = resultListeners.get(id);
        if (listener != null) {
            listener.onResult(data);
        } else {
            hasListener = false;
        }
        return hasListener;
    }

    public void replaceScreen(String screenKey, Object data) {
        execute(new Replace(screenKey, data));
    }

    public void replaceScreenNoData(String screenKey) {
        replaceScreen(screenKey, null);
    }

    public void navigateToWithData(String screenKey, Object data) {
        execute(new Forward(screenKey, data));
    }
}
