/*
 * Static setters that each write one dependency straight into a field of an AuthScreenFragment:
 * the AccountView, the logger, the Cicerone navigator holder and router, and the ScreenRouter.
 * Each call overwrites its field with whatever is passed, null included, and no setter depends on
 * another, so they can be called in any order.
 */
package account.passwordupdate;

import account.AccountView;
import app.logging.AppLogger;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import navigation2.ScreenRouter;

public final class ProviderInjector {
    public static void setIpProvider(AuthScreenFragment instance, AccountView ipProvider) {
        instance.ipProvider = ipProvider;
    }

    public static void setTracker(AuthScreenFragment instance, AppLogger tracker) {
        instance.tracker = tracker;
    }

    public static void setAuthNavigatorHolder(AuthScreenFragment instance, NavigatorHolder authNavigatorHolder) {
        instance.authNavigatorHolder = authNavigatorHolder;
    }

    public static void setAuthRouter(AuthScreenFragment instance, Router authRouter) {
        instance.authRouter = authRouter;
    }

    public static void setExternalNavigationService(AuthScreenFragment instance, ScreenRouter externalNavigationService) {
        instance.externalNavigationService = externalNavigationService;
    }
}
