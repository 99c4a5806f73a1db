package com.fenlavia.moyan.bean.mine

import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.person.Angel
import java.io.Serializable

/** A user's profile as another user sees it: follow and blacklist state, guard angel, tags and voice. */
open class PersonalInfo(
    var userBasic: UserBasic = UserBasic(),
    @set:JvmName("updateFollow") var follow: Boolean = false,
    @set:JvmName("updateBlack") var black: Boolean = false,
    var angel: Angel = Angel(),
    var tags: Tags = Tags(emptyList(), emptyList(), emptyList()),
    var voice: Voice = Voice(),
    var like: Boolean = false,
    var likeCount: Int = 0
) : Serializable {
    /** Setter form the chat screens call. */
    fun setFollow(follow: Boolean) { this.follow = follow }

    fun setBlack(black: Boolean) { this.black = black }

    /** The voice signature; duration in ms. */
    data class Voice(var url: String = "", var duration: Long = 0) : Serializable
}
