package app.content2

/**
 * The rule shown at the foot of the VIP information screen (InformationVipScreen.rule). Its
 * mapper is not in the build yet.
 */
class NoChangesFoundState
