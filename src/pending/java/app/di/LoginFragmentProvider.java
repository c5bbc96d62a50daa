package app.di;

import af.d_2;
import af.g_2;
import app.navigation3.LoginFragmentFactory;

public final class LoginFragmentProvider implements d_2<LoginFragmentFactory> {

    /**
     * Takes no inputs, and every call goes through BottomSheetModule.createBottomSheet.
     */
    public static LoginFragmentFactory provide() {
        return g_2.d(BottomSheetModule.createBottomSheet());
    }
}
