package com.fenlavia.moyan.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenlavia.moyan.bean.live.LiveIndexData
import com.fenlavia.moyan.bean.videodating.VideoDatingListInfo

/** The lists a list page hands to its full-screen pager (video dating, live rooms). */
object VideoDatingListLiveData {
    val videoDatingLiveData by lazy { MutableLiveData<List<VideoDatingListInfo>>() }
    val liveListLiveData by lazy { MutableLiveData<List<LiveIndexData>>() }
}
