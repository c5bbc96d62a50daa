package profile

/**
 * The user profile store that the booking container's dependencies hand out (container.Deps.getUserProfile); no caller reads a member of it.
 */
interface UserProfileRepository
