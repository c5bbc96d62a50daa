package app.main

import java.util.Locale

/**
 * The build type named [buildType] ("release", "staging", "debug", in any case), whose update
 * channel the build follows; IllegalArgumentException for another name.
 */
fun getUpdateSourceForBuildType(buildType: String): BuildType =
    BuildType.valueOf(buildType.uppercase(Locale.ENGLISH))
