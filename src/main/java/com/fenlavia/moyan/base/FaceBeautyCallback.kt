package com.fenlavia.moyan.base

import com.faceunity.nama.ui.FaceUnityView
import com.fenlavia.moyan.dao.LitePalUtils

/**
 * Keeps the beauty panel's filter choice, so the next capture starts with it (see initVideoModule).
 */
class FaceBeautyCallback : FaceUnityView.OnFaceBeautyChangeListener {
    override fun onFilterLevelChanged(filterName: String, level: Float) {
        LitePalUtils.loadFaceBeautyDao().apply {
            this.filterName = filterName
            filterLevel = level
        }.save()
    }
}
