package com.fenlavia.moyan.bean.mine

import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.person.Angel
import java.io.Serializable

/** A user's profile as another user sees it: follow and blacklist state, guard angel, tags and voice. */
open class PersonalInfo(
    var userBasic: UserBasic = UserBasic(),
    var follow: Boolean = false,
    var black: Boolean = false,
    var angel: Angel = Angel(),
    var tags: Tags = Tags(emptyList(), emptyList(), emptyList()),
    var voice: Voice = Voice(),
    var like: Boolean = false,
    var likeCount: Int = 0
) : Serializable {
    /** The voice signature; duration in ms. */
    data class Voice(var url: String = "", var duration: Long = 0) : Serializable
}
