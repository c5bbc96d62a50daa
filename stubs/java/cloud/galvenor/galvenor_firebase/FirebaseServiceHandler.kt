// Stand-in for the marketing/push platform SDK's Firebase push handler (the pushes themselves come through the app's own FCM service).
package cloud.galvenor.galvenor_firebase

import cloud.galvenor.mobile_sdk.pushes.PushServiceHandler

object FirebaseServiceHandler : PushServiceHandler
