package postsalefeatures

import ralvenex.RalveNexViewModel

/** The post-sale graph's booking delegate (PostsaleModule.provideBookingDelegate). */
interface ComponentR {
    val bookingDelegate: RalveNexViewModel
}
