/*
 * Builds floating overlay windows for a speed-match wait, a video chat and a voice chat. Each
 * method sizes a FloatView from the screen and bar dimensions, inflates a layout into it, attaches
 * it to the window, and returns it so the caller can remove it later. Taps are wrapped by
 * DotOnclickListener and reported through the given callback. getInstance makes a new instance on
 * every call, and the methods share no state.
 */
package com.fenlavia.moyan.utils

import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.ui.activity.speedmatch.SpeedMatchActivity
import com.fenlavia.moyan.widget.FloatView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * 工具类 - 小窗口
 */
class TinyWindowUtil {

    companion object {
        @JvmStatic
        fun getInstance(): TinyWindowUtil {
            return TinyWindowUtil()
        }
    }

    /**
     * 显示快速匹配弹窗
     */
    fun showSpeedMatchWindow(context: Context, isQuick: Boolean, callBack: (cancel: Boolean) -> Unit): FloatView {
        App.instance.speedType = if (isQuick) 101 else 102
        val marginHeight = BarUtils.getNavBarHeight()
        // Height leaves marginHeight at both top and bottom plus SizeUtils.dp2px(154f); width leaves
        // SizeUtils.dp2px(120f).
        val height = ScreenUtils.getAppScreenHeight() - marginHeight * 2 - SizeUtils.dp2px(154f)
        val width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(120f)
        val floatView = FloatView(App.context, width, height)
        val rootView = View.inflate(context, R.layout.float_speeding_layout, null)
        ImageLoaderUtil.loadAvatar(rootView.findViewById<ImageView>(R.id.civ_float_icon), LitePalUtils.getUserDao().avatar)
        floatView.addView(rootView)
        // The close button reports cancel=true and the ll_show area reports cancel=false. In both
        // cases the window is removed only after the callback has run.
        rootView.findViewById<ImageView>(R.id.img_speed_close).setOnClickListener(DotOnclickListener.getDotOnclickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                callBack.invoke(true)
                floatView.removeFromWindow()
            }
        }))
        rootView.findViewById<LinearLayout>(R.id.ll_show).setOnClickListener(DotOnclickListener.getDotOnclickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                callBack.invoke(false)
                floatView.removeFromWindow()
            }
        }))
        // ActivityUtils.finishActivity receives SpeedMatchActivity only if the window was actually attached.
        if (floatView.addToWindow()) {
            ActivityUtils.finishActivity(SpeedMatchActivity::class.java)
        }
        return floatView
    }

    /**
     * 显示视频聊天窗口
     */
    fun showVideoChatWindow(surfaceView: SurfaceView, callBack: () -> Unit): FloatView {
        val margin = BarUtils.getActionBarHeight()
        // Example: on a 1080 px wide screen where dp2px(120f) is 360 px, the window is 720 px
        // wide. Its height is only the status bar plus the action bar height.
        val width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(120f)
        val height = BarUtils.getStatusBarHeight() + margin
        val floatView = FloatView(App.context, width, height)
        val rootView = View.inflate(App.context, R.layout.alert_float_video_layout, null)
        val surfaceViewMine = rootView.findViewById<FrameLayout>(R.id.surface_view_mine)
        // Moves the caller's SurfaceView into the overlay. A view can have only one parent, so
        // surface_view_mine is emptied on tap before callBack runs, which lets the view be added
        // elsewhere.
        surfaceViewMine?.addView(surfaceView)
        floatView.addView(rootView)
        // Unlike the speed-match window, the result of addToWindow is ignored here. The click
        // listener is attached after the window is shown.
        floatView.addToWindow()
        rootView?.setOnClickListener(DotOnclickListener.getDotOnclickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                surfaceViewMine?.removeAllViews()
                callBack.invoke()
            }
        }))
        return floatView
    }

    /**
     * 显示语音聊天窗口
     */
    fun showVoiceChatWindow(duration: Long, callBack: () -> Unit): FloatView {
        val width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(120f)
        val height = BarUtils.getStatusBarHeight() + BarUtils.getActionBarHeight()
        val floatView = FloatView(App.context, width, height)
        floatView.clearShapeStyle()
        val rootView = View.inflate(App.context, R.layout.alert_float_voice_layout, null)
        // countDown gets whole seconds, and each tick value is turned back into milliseconds for
        // formatting. For example, a duration of 65500 becomes 65, so the last 500 ms are dropped.
        countDown(duration / 1000, false, {
            val tvTime = rootView.findViewById<TextView>(R.id.tv_voice_float_time)
            tvTime.text = TimeUtil.getTimeSmartFormat(it * 1000)
        })
        floatView.addView(rootView)
        floatView.addToWindow()
        // A tap only calls callBack. The window stays until the caller removes it through the
        // returned FloatView.
        rootView?.setOnClickListener(DotOnclickListener.getDotOnclickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                callBack.invoke()
            }
        }))
        return floatView
    }

}
