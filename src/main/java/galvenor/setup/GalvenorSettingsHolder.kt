package galvenor.setup

import cloud.galvenor.galvenor_firebase.FirebaseServiceHandler
import cloud.galvenor.mobile_sdk.pushes.PushServiceHandler

/**
 * Top-level value, created when this file's class loads. GalvenorInitializer passes it to the SDK.
 */
internal val galvenorSettings: PushServiceHandler = FirebaseServiceHandler
