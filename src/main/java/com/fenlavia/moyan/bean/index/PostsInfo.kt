package com.fenlavia.moyan.bean.index

/** A photo (type 1) or video (type 2) of a user's latest posts, shown on the near-by card. */
data class PostsInfo(var type: Int = 1, var url: String = "")
