package com.fenlavia.moyan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.fenlavia.moyan.databinding.LayoutLoadingHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * App-wide pull-to-refresh header: a line telling the refresh state.
 */
class HeartHeartRefreshView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    private val binding = LayoutLoadingHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        binding.tvLoadingDes.text = when (newState) {
            RefreshState.PullDownToRefresh -> "下拉刷新"
            RefreshState.ReleaseToRefresh -> "释放立即刷新"
            RefreshState.Refreshing, RefreshState.RefreshReleased -> "正在刷新..."
            RefreshState.RefreshFinish -> "刷新完成"
            else -> return
        }
    }
}
