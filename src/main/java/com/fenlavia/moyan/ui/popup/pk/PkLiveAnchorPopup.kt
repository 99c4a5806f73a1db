/*
 * Shows a bottom sheet listing live anchors, loaded page by page through the activity's LiveModel,
 * and passes the chosen anchor to a callback when its invite button is tapped. onCreate binds the
 * layout, wires the back and refresh buttons, sets up the list and its load-more trigger, and then
 * loads the first page. Refresh resets a start time in seconds, and every later page request sends
 * that same value until the next refresh. The showPopup extension builds and shows the popup.
 */
package com.fenlavia.moyan.ui.popup.pk

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.pk.PkLivingAnchorData
import com.fenlavia.moyan.databinding.LayoutPkLivingAnchorBinding
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.EmptyView
import com.lxj.xpopup.XPopup

class PkLiveAnchorPopup(context: Context) :
    BottomPopupView(context), View.OnClickListener {

    /**
     * The callback is optional; without it, tapping invite only dismisses the popup.
     */
    constructor(context: Context, callback: (PkLivingAnchorData) -> Unit) : this(context) {
        mCallback = callback
    }

    override fun getImplLayoutId(): Int = R.layout.layout_pk_living_anchor

    /**
     * The model is scoped to the host activity, so the context must be a ComponentActivity or this
     * cast throws.
     */
    private val viewModel by (context as ComponentActivity).viewModels<LiveModel>()

    private lateinit var binding: LayoutPkLivingAnchorBinding
    private lateinit var mAdapter: LivingAnchorAdapter
    private var startTime = System.currentTimeMillis() / 1000
    private var mCallback: ((PkLivingAnchorData) -> Unit)? = null

    private fun bindData(isRefresh: Boolean) {
        if (isRefresh) {
            startTime = System.currentTimeMillis() / 1000
        }
        // The first lambda replaces the whole list, the second appends a page and updates the
        // load-more state, and the third marks the load as failed.
        viewModel.loadLivingAnchor(isRefresh, startTime, {
            mAdapter.setList(it)
        }, {
            if (it.isEmpty()) {
                // Passing true hides the end-of-list footer instead of showing it.
                mAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                mAdapter.addData(it)
                // A page shorter than 10 items means there is nothing more to load
                if (it.size < 10) {
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
            mAdapter.loadMoreModule.loadMoreComplete()
        }, {
            mAdapter.loadMoreModule.loadMoreFail()
        })
    }

    private fun initRecycler() {
        mAdapter = LivingAnchorAdapter()
        binding.recyclerLivingAnchor.apply {
            // Any exception here is swallowed, which leaves the list without a layout manager or
            // adapter.
            runCatching {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
        }
        mAdapter.setEmptyView(EmptyView(mAdapter.context).apply {
            setEmptyTextColor(R.color.color_white)
            setEmptyImg(R.mipmap.img_dark_empty_placeholder)
            setEmptyText("还没有正在直播的主播,快去召唤小伙伴吧~")
        })
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.action_invite_pk -> {
                    // The callback runs before dismiss with the item at the tapped row.
                    mCallback?.invoke(mAdapter.getItem(position))
                    dismiss()
                }
            }
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Paging keeps the current startTime, so it does not start over.
            bindData(false)
        }
    }

    private fun setClickListener() {
        binding.actionBackPk.setOnClickListener(this)
        binding.actionRefreshPk.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.action_back_pk -> dismiss()
            R.id.action_refresh_pk -> bindData(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before the listeners and the recycler use it, and initRecycler
        // must run before bindData because the load callbacks touch the lateinit adapter.
        binding = LayoutPkLivingAnchorBinding.bind(popupImplView)
        setClickListener()
        initRecycler()
        bindData(true)
    }

    inner class LivingAnchorAdapter :
        BaseQuickAdapter<PkLivingAnchorData, BaseViewHolder>(R.layout.item_living_anchor),
        LoadMoreModule {
        init {
            // Registering the button routes its taps to setOnItemChildClickListener.
            addChildClickViewIds(R.id.action_invite_pk)
        }

        override fun convert(holder: BaseViewHolder, item: PkLivingAnchorData) {
            ImageLoaderUtil.apply {
                loadAvatar(
                    holder.getView(R.id.civ_anchor_avatar),
                    item.user.avatar
                )
                holder.setText(R.id.tv_anchor_name, item.user.name)
                holder.setGone(R.id.iv_anchor_vip, TextUtils.isEmpty(item.user.vipIcon))
                loadImgNoPlace(
                    holder.getView(R.id.iv_anchor_vip), item.user.vipIcon
                )
                loadImgNoPlace(
                    holder.getView(R.id.iv_anchor_rich), if (TextUtils.isEmpty(item.user.glamourIcon)) {
                        item.user.richLevelIcon
                    } else {
                        item.user.glamourIcon
                    }
                )
            }
        }
    }
}

fun PkLiveAnchorPopup.showPopup(context: Context) {
    // The popup is destroyed on dismiss, so each showing needs a new instance, and it stays in
    // place when the keyboard opens.
    XPopup.Builder(context).isDestroyOnDismiss(true).moveUpToKeyboard(false).asCustom(this).show()
}
