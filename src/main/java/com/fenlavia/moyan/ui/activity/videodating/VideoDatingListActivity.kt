/*
 * Shows the video dating list by placing VideoDatingListFragment in the container, with a back
 * button and a host button whose visibility depends on the user's gender and whose label and
 * target depend on whether the user is already a call anchor. For boys it also asks
 * VideoDatingViewModel for a system recommendation. If one arrives, it starts a countdown that
 * opens VideoDatingSysTalkActivity when it finishes. The countdown's Disposable is shared state
 * that is disposed in onPause, onStop and destroy.
 */
package com.fenlavia.moyan.ui.activity.videodating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.ActivityVideoDatingListBinding
import com.fenlavia.moyan.kt.checkRtcChannelStatus
import com.fenlavia.moyan.kt.countDown
import com.fenlavia.moyan.kt.isBoy
import com.fenlavia.moyan.kt.replaceFragment
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.fragment.VideoDatingListFragment
import com.fenlavia.moyan.ui.activity.videodatingtalk.VideoDatingSysTalkActivity
import com.fenlavia.moyan.ui.viewmodel.VideoDatingViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 视频约会列表
 */
class VideoDatingListActivity : BaseActivity<VideoDatingViewModel>(), View.OnClickListener {

    private val binding: ActivityVideoDatingListBinding by binding()

    /**
     * The countdown is only created in initView's recommendation callback, so leaving the page
     * before it completes cancels the automatic jump to the talk screen.
     */
    private var mCountDownDisposable: Disposable? = null

    companion object {

        fun actionStart(context: Context) {
            val intent = Intent(context, VideoDatingListActivity::class.java)
            // The activity is started only inside the checkRtcChannelStatus callback (called with
            // 4), so no screen opens unless that check calls back.
            checkRtcChannelStatus(4){
                context.startActivity(intent)
            }
        }
    }


    override fun destroy() {
        super.destroy()
        mCountDownDisposable?.dispose()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_dating_list
    }

    override fun viewModelClass(): Class<VideoDatingViewModel> {
        return VideoDatingViewModel::class.java
    }

    override fun getPageName(): String {
        return "视频约会"
    }

    override fun initView(savedInstanceState: Bundle?) {
        replaceFragment(R.id.fl_video_dating_container, VideoDatingListFragment.newInstance(), supportFragmentManager)

        binding.actionBackVideoDating.setOnClickListener(this)

        // 申请入驻
        binding.actionApplyHost.apply {
            setGone(isBoy(MMKVUtils.userGender))
            setOnClickListener(this@VideoDatingListActivity)
            // Reads the same isCallAnchor flag that onClick uses to choose between the settings
            // and application screens.
            text = if (MMKVUtils.isCallAnchor) "聊主设置" else "申请入驻"
        }

        // 请求系统推荐
        if (isBoy(MMKVUtils.userGender)) {
            mViewModel.loadSystemRecommendDating {
                // A null result, or one with isSystemRecommend false, starts no countdown.
                if (it != null && it.isSystemRecommend) {
                    // After stayTime counts down, the recommendation's targetId and videoUrl are
                    // passed on to open the talk screen.
                    mCountDownDisposable = countDown(it.stayTime, true,
                        callCompleteBack = {
                            VideoDatingSysTalkActivity.actionStart(this@VideoDatingListActivity, it.targetId, it.videoUrl)
                        }
                    )
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_back_video_dating -> finish()

            R.id.action_apply_host -> {
                if (MMKVUtils.isCallAnchor) {
                    HostedSettingActivity.actionStart(this)
                } else {
                    // The application screen opens only if the condition result's status is true;
                    // otherwise the user is told an application was already submitted.
                    mViewModel.loadVideoDatingCondition {
                        if (it.status) {
                            ApplyHostActivity.actionStart(this)
                        } else {
                            showCenterToast("您已提交申请,请勿重复提交申请")
                        }
                    }
                }
            }

        }
    }

    override fun onPause() {
        super.onPause()
        mCountDownDisposable?.dispose()
    }

    override fun onStop() {
        super.onStop()
        mCountDownDisposable?.dispose()
    }

}
