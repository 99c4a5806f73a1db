package com.fenlavia.moyan.ui.activity.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import xyz.doikki.videoplayer.player.VideoViewManager
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.replaceFragment
import com.fenlavia.moyan.ui.fragment.dynamic.CommonDynamicFragment
import com.fenlavia.moyan.ui.viewmodel.DynamicViewModel
import com.fenlavia.moyan.widget.FloatButtonView
import com.fenlavia.moyan.widget.TitleBarLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyDynamicActivity : BaseActivity<DynamicViewModel>(), View.OnClickListener {

    override fun viewModelClass(): Class<DynamicViewModel> = DynamicViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra yields 0, which is then checked with isSelf; actionStart always supplies
        // an id, defaulting to the logged-in user.
        val userId = intent.getIntExtra(EXTRA_USER_ID, 0)
        // The title and list depend on whose page this is: the own page passes no user id, while
        // another user's page passes userId to the fragment.
        val fragment = if (isSelf(userId)) {
            findViewById<TitleBarLayout>(R.id.title_bar_dynamic).setTitle("我的动态")
            CommonDynamicFragment.newInstance(3)
        } else {
            findViewById<TitleBarLayout>(R.id.title_bar_dynamic).setTitle("最近动态")
            CommonDynamicFragment.newInstance(4, userId)
        }
        findViewById<TitleBarLayout>(R.id.title_bar_dynamic).getRightView().setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<RelativeLayout>(R.id.rl_my_dynamic_message).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<FloatButtonView>(R.id.action_publish_dynamic).setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        replaceFragment(R.id.fl_mine_dynamic_container, fragment, supportFragmentManager)
        // This is the first unread-count fetch; later refreshes come from onEventDynamicNotice.
        mViewModel.loadUnReadPost()
    }

    override fun initObserver() {
        mViewModel.countUnReadLiveData.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                // The badge is hidden for null, empty or "0". A non-numeric value reaching toInt
                // would throw NumberFormatException.
                if (TextUtils.isEmpty(t) || t == "0") {
                    findViewById<TextView>(R.id.tv_my_dynamic_point)?.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_my_dynamic_point)?.visibility = View.VISIBLE
                    // Counts above 99 are capped, e.g. "150" shows "99+" while "42" shows as is.
                    findViewById<TextView>(R.id.tv_my_dynamic_point)?.text = if (t!!.toInt() > 99) "99+" else t
                }
            }

        })
    }

    override fun destroy() {
        super.destroy()
        // The player cleanup runs only while isDestroyed is still false after super.destroy().
        if (!isDestroyed) {
            VideoViewManager.instance().releaseByTag("list")
            VideoViewManager.instance().removeAll()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_my_dynamic_message, R.id.title_bar_right_out_box -> {
                DynamicMessageActivity.actionStart(this)
            }
            R.id.action_publish_dynamic -> {
                PublishDynamicActivity.actionStart(this)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDynamicNotice(event: RefreshPageEvent) {
        // Only events of type 1021 reload the unread count; all other RefreshPageEvent types are
        // ignored here.
        if (event.type == 1021) {
            mViewModel.loadUnReadPost()
        }
    }

    /**
     * Returning true opts this page into the event bus so that onEventDynamicNotice can be
     * delivered.
     */
    override fun useEventBus(): Boolean = true

    override fun darkMode(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_my_dynamic

    override fun getPageName(): String = "我的动态"

    companion object {
        private const val EXTRA_USER_ID = "extra_user_id"

        /**
         * With the default userId the page opens in its "own dynamics" mode.
         */
        fun actionStart(context: Context, userId: Int = MMKVUtils.userId) {
            context.startActivity(Intent(context, MyDynamicActivity::class.java).apply {
                putExtra(EXTRA_USER_ID, userId)
            })
        }
    }
}
