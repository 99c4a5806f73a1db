package com.fenlavia.moyan.bean.person

import com.fenlavia.moyan.bean.BasicInfo
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.mine.PersonalInfo
import com.fenlavia.moyan.bean.mine.Tags

/** The personal centre of a user: profile, gallery (photos and videos), voice, tags, guard angel and the basic info rows. */
open class PersonalHomeInfo(
    var userBasic: UserBasic = UserBasic(),
    var realName: Boolean = false,
    var monologue: String = "",
    var gallery: List<Gallery> = emptyList(),
    var voice: PersonalInfo.Voice = PersonalInfo.Voice(),
    var like: Boolean = false,
    var likeCount: Int = 0,
    var tags: Tags = Tags(emptyList(), emptyList(), emptyList()),
    var angel: Angel = Angel(),
    var basicInfo: List<BasicInfo> = emptyList()
) {
    /** A gallery item: a photo (url), or a video (url) with its cover (thumb). */
    data class Gallery(var url: String = "", var thumb: String = "", var video: Boolean = false)
}
