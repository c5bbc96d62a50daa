package postsalefeatures

/** PostsaleComponent's third feature part: nothing in the tree reads a member of it. */
interface ComponentD
