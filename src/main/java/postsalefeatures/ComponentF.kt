package postsalefeatures

import online.selvevia.OnlineRegistrationsSource

/** The post-sale graph's online registrations (PostsaleModule.provideOnlineRegistration). */
interface ComponentF {
    val onlineRegistration: OnlineRegistrationsSource
}
