package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation3.LoginFragmentFactory;

public final class LoginFragmentProvider {

    /**
     * Takes no inputs, and every call goes through BottomSheetModule.createBottomSheetProvider.
     */
    public static LoginFragmentFactory provide() {
        return Preconditions.checkNotNullFromProvides(BottomSheetModule.createBottomSheetProvider());
    }
}
