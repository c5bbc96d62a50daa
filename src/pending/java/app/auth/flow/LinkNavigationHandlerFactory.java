package app.auth.flow;

import af.d_2;
import app.config5.AppConfigRepo;
import navigation2.ScreenRouter;
import rh.a_2;

/**
 * Creates a new LinkNavigationHandler per get() from a ScreenRouter and an AppConfigRepo.
 */
public final class LinkNavigationHandlerFactory implements d_2<LinkNavigationHandler> {

    private final a_2<ScreenRouter> screenRouter;
    private final a_2<AppConfigRepo> appConfigRepo;

    public LinkNavigationHandlerFactory(a_2<ScreenRouter> screenRouter, a_2<AppConfigRepo> appConfigRepo) {
        this.screenRouter = screenRouter;
        this.appConfigRepo = appConfigRepo;
    }

    public static LinkNavigationHandlerFactory create(a_2<ScreenRouter> screenRouter, a_2<AppConfigRepo> appConfigRepo) {
        return new LinkNavigationHandlerFactory(screenRouter, appConfigRepo);
    }

    public static LinkNavigationHandler newInstance(ScreenRouter screenRouter, AppConfigRepo appConfigRepo) {
        return new LinkNavigationHandler(screenRouter, appConfigRepo);
    }

    @Override
    public LinkNavigationHandler get() {
        // Both values are fetched on every call, so the handler gets whatever each field yields at
        // that moment.
        return newInstance(screenRouter.get(), appConfigRepo.get());
    }
}
