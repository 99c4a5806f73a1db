package com.fenlavia.moyan.dao

import org.litepal.crud.LitePalSupport

/** Whether the user agreed to the video / voice speed-match rules. */
data class MatchRuleDao(var openVideoMatch: Boolean = false, var openVoiceMatch: Boolean = false) : LitePalSupport()

/** The new user's red packet not yet shown. */
data class InitRedPacketDao(var initBalance: Int = 0, var initMoney: Double = 0.0) : LitePalSupport()

/** Cached gift list of one kind (1 ordinary, 2 exclusive) as JSON. */
data class PresentDao(var type: Int = 0, var json: String = "") : LitePalSupport()

/** The beauty settings of the camera (FaceUnity levels). */
data class FaceBeautyDao(
    var filterName: String = "origin",
    var filterLevel: Float = 0f,
    var blurLevel: Float = 0f,
    var colorLevel: Float = 0f,
    var redLevel: Float = 0f,
    var removePouchStrength: Float = 0f,
    var removeNasolabialFoldsStrength: Float = 0f,
    var eyeBright: Float = 0f,
    var toothWhiten: Float = 0f,
    var cheekThinning: Float = 0f,
    var cheekNarrow: Float = 0f,
    var cheekSmall: Float = 0f,
    var cheekV: Float = 0f,
    var eyeEnlarging: Float = 0f,
    var intensityChin: Float = 0f,
    var intensityForehead: Float = 0f,
    var intensityNose: Float = 0f,
    var intensityMouth: Float = 0f,
    var intensityCanthus: Float = 0f,
    var intensityEyeSpace: Float = 0f,
    var intensityEyeRotate: Float = 0f,
    var intensityLongNose: Float = 0f,
    var intensityPhiltrum: Float = 0f,
    var intensitySmile: Float = 0f
) : LitePalSupport()
