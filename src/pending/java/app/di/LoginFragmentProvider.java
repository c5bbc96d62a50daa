package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation3.LoginFragmentFactory;

public final class LoginFragmentProvider implements Factory<LoginFragmentFactory> {

    /**
     * Takes no inputs, and every call goes through BottomSheetModule.createBottomSheet.
     */
    public static LoginFragmentFactory provide() {
        return Preconditions.checkNotNullFromProvides(BottomSheetModule.createBottomSheet());
    }
}
