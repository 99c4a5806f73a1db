package com.fenlavia.moyan.bean.live

/** A sample video shown beside an application. */
data class ExampleVideo(var cover: String = "", var url: String = "")
