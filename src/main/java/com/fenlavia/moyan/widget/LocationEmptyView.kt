package com.fenlavia.moyan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenlavia.moyan.databinding.LayoutLocationEmptyViewBinding
import com.fenlavia.moyan.ui.activity.main.MainPushActivity

/**
 * 附近列表的空页：没有定位权限时显示，"开启定位"再次申请定位（成功或退回IP定位后附近列表会刷新）
 */
class LocationEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        LayoutLocationEmptyViewBinding.inflate(LayoutInflater.from(context), this, true).actionOpenLocation.setOnClickListener {
            (context as? MainPushActivity)?.requestPermission()
        }
    }
}
