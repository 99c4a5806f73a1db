/*
 * Shows a two-column grid of chat groups and lets the user join one. A pull-to-refresh, also
 * started automatically when the screen opens, asks GroupSquareViewModel to load the groups. The
 * observer on its groupLiveData stops the refresh animation and replaces the adapter's list.
 * Tapping a cell asks TencentManager to join that group. Result code 0 opens ChatGroupActivity
 * with a ChatInfo built from the group, and other codes show a toast or a popup. Each cell also
 * draws a row of overlapping member avatars.
 */
package com.fenlavia.moyan.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.chat.group.GroupData
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.ui.activity.chat.group.ChatGroupActivity
import com.fenlavia.moyan.ui.popup.CenterTipPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.GroupSquareViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.TitleBarLayout

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

import de.hdodenhof.circleimageview.CircleImageView

class GroupSquareActivity : BaseActivity<GroupSquareViewModel>(), OnRefreshListener {

    private lateinit var mAdapter: SquareAdapter
    /**
     * Opacity for each member avatar by its position: the first is nearly opaque and the third is
     * one-third opaque. convert looks it up with each avatar's index.
     */
    private val alphaList = mutableListOf(0.99f, 0.66f, 0.33f);

    override fun viewModelClass(): Class<GroupSquareViewModel> {
        return GroupSquareViewModel::class.java
    }

    /**
     * Creates mAdapter before wiring the refresh layout, because the load that initRefresh starts
     * ends in the observer writing to mAdapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        initRefresh()
        findViewById<TitleBarLayout>(R.id.title_bar_base).setTitle("脱单广场")
    }

    private fun initRefresh() {
        findViewById<SmartRefreshLayout>(R.id.refresh_base).run {
            setOnRefreshListener(this@GroupSquareActivity)
            // Calls onRefresh right away, so the first load takes the same path as a pull by the
            // user.
            autoRefresh()
        }
    }

    private fun initRecyclerView() {
        mAdapter = SquareAdapter()
        findViewById<RecyclerView>(R.id.recycler_base).run {
            layoutManager = GridLayoutManager(this@GroupSquareActivity, 2)
            adapter = mAdapter
        }
        mAdapter.run {
            // The adapter shows this while its list is empty, including after a load that returns
            // no groups.
            setEmptyView(R.layout.layout_empty_view)

            adapterAnimation = AlphaInAnimation()

            setOnItemClickListener { _, _, position ->
                val chatInfo = ChatInfo()
                // The group is read before the asynchronous join, so the callback works with the
                // tapped cell's data.
                val groupData = data[position]
                // Only the result code is used; the message string is ignored.
                TencentManager.joinGroup(groupData.groupId) { code: Int, _: String ->
                    when (code) {
                        // On success the ChatInfo gets the group's name, id and member count, and
                        // then the group chat opens.
                        0 -> {
                            chatInfo.run {
                                chatName = groupData.groupName
                                type = 2 // V2TIMConversation.V2TIM_GROUP
                                id = groupData.groupId
                                memberCount = groupData.memberNum
                            }
                            ChatGroupActivity.actionStart(this@GroupSquareActivity, chatInfo)
                        }
                        // 进入过于频繁
                        10013 -> {
                            showCenterToast("进入太频繁了,等一会再来哟ღ( ´･ᴗ･` )")
                        }
                        // 群组不存在
                        10010 -> {
                            showCenterToast("群组不存在，或者曾经存在过，但是目前已经被解散")
                        }
                        // 该房间暂未开放
                        10007 -> {
                            CenterTipPopup(
                                this@GroupSquareActivity,
                                "抱歉，该房间暂未开放，您还可以进入已开放的房间进行互动哟",
                                "确定"
                            ) {
                            }.showPopup(this@GroupSquareActivity)
                        }
                        else -> {
                            // Any other code, including ones not listed above, ends here with a
                            // generic toast.
                            showCenterToast("请不要频繁进入广场")
                        }
                    }
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.groupLiveData.observe(this, Observer {
            // Stops the refresh spinner whenever new data arrives, whether the user pulled or
            // autoRefresh started the load.
            findViewById<SmartRefreshLayout>(R.id.refresh_base).finishRefresh()
            // setList replaces the whole list, so each refresh shows only the latest result and
            // does not append pages.
            mAdapter.setList(it)
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    private fun loadData() {
        mViewModel.loadGroupData()
    }

    inner class SquareAdapter : BaseQuickAdapter<GroupData, BaseViewHolder>(R.layout.item_square),
        LoadMoreModule {

        /**
         * Binds one group cell: the group avatar, the member count text and the group name, then
         * it rebuilds the stacked member avatars.
         */
        override fun convert(holder: BaseViewHolder, item: GroupData) {
            ImageLoaderUtil.loadImg(holder.getView(R.id.iv_square_avatar),
                item.faceUrl
            )
            holder.setText(R.id.tv_square_num, "${item.memberNum}人在聊")
            holder.setText(R.id.tv_together_dedan, item.groupName)
            val container = holder.getView<FrameLayout>(R.id.fl_avatar_list)
            // Holders are recycled, so the avatars added for an earlier item must be removed
            // before this item's avatars are added.
            container.removeAllViews()
            if (item.memberFaces.isNotEmpty()) {
                item.memberFaces.forEachIndexed { index, avatar ->
                    CircleImageView(context).run {
                        ImageLoaderUtil.loadImg(this, avatar)
                        borderColor = Color.WHITE
                        borderWidth = SizeUtils.dp2px(2f)
                        alpha = alphaList[index]
                        // Later indexes get a lower z, which keeps the first avatar on top: index
                        // 0 gets 0, index 1 gets -100 and index 2 gets -200.
                        z = (-index * 100).toFloat()
                        layoutParams = FrameLayout.LayoutParams(
                            SizeUtils.dp2px(25f),
                            SizeUtils.dp2px(25f)
                        ).apply {
                            // Each avatar starts half a width after the one before it, so
                            // neighbours overlap by half: index 2 starts one full 25dp width from
                            // the left.
                            marginStart = SizeUtils.dp2px(25f) / 2 * index
                        }
                        container.addView(this)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base_recycler_refresh
    }

    override fun getPageName(): String {
        return "脱单广场"
    }

    companion object {
        /**
         * Starts the screen with no extras; everything it shows is loaded after launch.
         */
        fun actionStart(activity: Context) {
            activity.startActivity(Intent(activity, GroupSquareActivity::class.java))
        }
    }
}
