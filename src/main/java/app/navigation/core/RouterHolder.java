/*
 * Wraps one router instance that is fixed at creation through of. getCommands forwards to the
 * router's getNavigator on each call, so it reflects the router's current navigator.
 */
package app.navigation.core;

public class RouterHolder<T extends Router> {

    private final T router;

    public static <T extends Router> RouterHolder<T> of(T router) {
        return new RouterHolder<>(router);
    }

    private RouterHolder(T router) {
        this.router = router;
    }

    public Navigator getCommands() {
        return router.getNavigator();
    }

    public T getRouter() {
        return router;
    }
}
