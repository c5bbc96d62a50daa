package galvenor.setup

import cloud.galvenor.galvenor_firebase.b_2
import t9.a_2

/**
 * Top-level value, created when this file's class loads. GalvenorInitializer passes it to the SDK.
 */
internal val galvenorSettings: a_2 = b_2.a_7
