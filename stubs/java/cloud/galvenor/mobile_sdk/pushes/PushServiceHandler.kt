// Stand-in for the marketing/push platform SDK's push-service handler type, handed to GalvenorSdk.init.
package cloud.galvenor.mobile_sdk.pushes

interface PushServiceHandler
