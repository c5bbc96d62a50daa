package com.example.travel;

/**
 * The build's constants, as Android's build writes them for the variant that it builds: the build type is the
 * Maven property android.buildType (debug unless given, as unit tests and the start run the debug variant).
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "${android.buildType}";

    private BuildConfig() {
    }
}
