/*
 * A plain data holder for a user card. The nested PersonalUserInfo and CommonIcons parts default
 * to empty objects, so readers never meet null there.
 */
package com.fenlavia.moyan.bean.live

/** A user card: profile, levels, city and fan count. */
data class UserCardIndo(
    var user: PersonalUserInfo = PersonalUserInfo(),
    var anchor: Boolean = false,
    var city: String = "",
    var fans: Int = 0,
    var richLevel: Int = 0,
    var richRemark: String = "",
    var glamourLevel: Int = 0,
    var glamourRemark: String = "",
    var anchorLevel: Int = 0,
    var anchorRemark: String = "",
    var commonIcons: CommonIcons = CommonIcons()
) {
    /**
     * The real-person and real-name badge icons, each an empty string by default.
     */
    data class CommonIcons(var realPersonIcon: String = "", var realNameIcon: String = "")
}
