// Stand-in for the marketing/push platform SDK's in-app message.
package models

data class InApp(val id: String)
