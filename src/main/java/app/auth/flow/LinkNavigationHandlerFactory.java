/*
 * Produces LinkNavigationHandler objects from a ScreenRouter and an AppConfigRepo, read from their
 * providers only when get() runs rather than when the factory is created.
 */
package app.auth.flow;

import dagger.internal.Factory;
import app.config5.AppConfigRepo;
import navigation2.ScreenRouter;
import javax.inject.Provider;

public final class LinkNavigationHandlerFactory implements Factory<LinkNavigationHandler> {

    private final Provider<ScreenRouter> screenRouter;
    private final Provider<AppConfigRepo> appConfigRepo;

    public LinkNavigationHandlerFactory(Provider<ScreenRouter> screenRouter, Provider<AppConfigRepo> appConfigRepo) {
        this.screenRouter = screenRouter;
        this.appConfigRepo = appConfigRepo;
    }

    public static LinkNavigationHandlerFactory create(Provider<ScreenRouter> screenRouter, Provider<AppConfigRepo> appConfigRepo) {
        return new LinkNavigationHandlerFactory(screenRouter, appConfigRepo);
    }

    public static LinkNavigationHandler newInstance(ScreenRouter screenRouter, AppConfigRepo appConfigRepo) {
        return new LinkNavigationHandler(screenRouter, appConfigRepo);
    }

    @Override
    public LinkNavigationHandler get() {
        // Resolution happens at this point, so the factory can be built before its dependencies
        // exist. An exception thrown by either provider surfaces from get(), not from create().
        return newInstance(screenRouter.get(), appConfigRepo.get());
    }
}
