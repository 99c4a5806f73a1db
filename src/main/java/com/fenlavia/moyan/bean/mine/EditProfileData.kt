/*
 * Describes the own profile for the edit page: plain text fields first, then media parts, each
 * carrying a Status with its review state. Every nested type has defaults, so a default
 * EditProfileData is complete; only birthday, monologue and the reminder texts can be null.
 */
package com.fenlavia.moyan.bean.mine

/** The own profile as the edit page shows it, each media item with its review state. */
data class EditProfileData(
    var name: String = "",
    var gender: Int = 0,
    var birthday: String? = null,
    var monologue: String? = null,
    var emotional: String = "",
    var job: String = "",
    var income: String = "",
    var height: String = "",
    var weight: String = "",
    var isCohabit: Int = 0,
    var isAppointment: Int = 0,
    var location: Location = Location(),
    var avatar: Media = Media(),
    var voice: Voice = Voice(),
    var video: Video = Video(),
    var photos: Photos = Photos(),
    var interests: Interests = Interests(),
    var taskReminder: TaskReminder = TaskReminder()
) {
    data class Location(var lastArea: String = "")
    /**
     * Shared by the avatar and each gallery photo.
     */
    data class Media(var id: String = "", var url: String = "", var status: Status = Status())
    data class Voice(var url: String = "", var duration: Long = 0, var status: Status = Status())
    data class Video(var videoUrl: String = "", var coverUrl: String = "", var status: Status = Status())
    data class Photos(var urlList: List<Media> = emptyList())
    data class Interests(var texts: List<String> = emptyList())
    /**
     * Each reminder text may be null, so check it before showing it.
     */
    data class TaskReminder(
        var avatarReminder: String? = null,
        var voiceSignReminder: String? = null,
        var perfectPhotoReminder: String? = null,
        var perfectInfoReminder: String? = null
    )
}
