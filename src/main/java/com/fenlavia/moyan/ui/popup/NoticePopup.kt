/*
 * Centered dialog that shows a notice's text and its time span, with both ends formatted by the
 * same date pattern. The second constructor must be used, since onCreate reads the lateinit
 * notice. Its confirm button is the only control, and it just closes the dialog.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.kt.millis2StringFormat

//活动公告弹窗
class NoticePopup(context: Context) : CenterPopupView(context) {

    private lateinit var mNoticeInfo: NoticeInfo

    constructor(context: Context, noticeInfo: NoticeInfo) : this(context) {
        this.mNoticeInfo = noticeInfo
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_notice_content).text = mNoticeInfo.content
        // Builds "活动时间", a line break, the start time, then "至" and the end time.
        findViewById<TextView>(R.id.tv_notice_time).text = "活动时间\n${
            mNoticeInfo.startTime.millis2StringFormat(
                "yyyy年MM月dd日HH时"
            )
        }" + "至${mNoticeInfo.endTime.millis2StringFormat("yyyy年MM月dd日HH时")}"
        // This is the only way to close it, because its showPopup turns off outside-tap and
        // back-press dismissal.
        findViewById<Button>(R.id.btn_confirm_notice).setOnClickListener(
            DotOnclickListener.getDotOnclickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        dismiss()
                    }

                }
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_activity_notice
    }

}
