/*
 * Shows a bottom popup that ranks contributors for one PK side of a room: the top entry goes into
 * a fixed header view and the rest go into a paged list. Each refresh or load-more request goes
 * through the activity's LiveModel. A refresh replaces the header and the list, and a load-more
 * appends rows and decides whether paging ends. The showPopup extension builds and displays the
 * popup through XPopup.
 */
package com.fenlavia.moyan.ui.popup.pk

import android.content.Context
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.pk.PkContributeData
import com.fenlavia.moyan.databinding.LayoutPkContributeBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setVisible
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.EmptyView
import com.lxj.xpopup.XPopup

/**
 * Bottom popup listing the contribution ranking of a PK side.
 */
class PkContributePopup constructor(context: Context) : BottomPopupView(context) {

    private lateinit var binding: LayoutPkContributeBinding
    /**
     * The delegate is tied to the activity, so the context must be a ComponentActivity; the cast
     * runs when the popup is constructed, and the popup shares the activity's LiveModel.
     */
    private val viewModel: LiveModel by (context as ComponentActivity).viewModels()
    private lateinit var mAdapter: PkContributeAdapter

    private var mBlue: Boolean = true
    private var mRoomId: Int = 0
    private var mPkId: Int = 0
    /**
     * Epoch seconds sent with every rank request; it is reset only on refresh, so all load-more
     * pages after one refresh send the same timestamp.
     */
    private var startTime = System.currentTimeMillis() / 1000

    /**
     * Without this constructor the popup keeps the blue side and room and PK ids of 0.
     */
    constructor(context: Context, blue: Boolean, roomId: Int, pkId: Int) : this(context) {
        mBlue = blue
        mRoomId = roomId
        mPkId = pkId
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, so the binding must match
        // layout_pk_contribute.
        binding = LayoutPkContributeBinding.bind(popupImplView)
        binding.ivPkContributeBg.setImageResource(
            if (mBlue) R.mipmap.icon_pk_contribute_blue_bg else R.mipmap.icon_pk_contribute_red_bg
        )
        loadPkRankData(true)
        initRecycler()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pk_contribute
    }

    private fun initRecycler() {
        mAdapter = PkContributeAdapter()
        binding.recyclerPkContribute.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            mAdapter.setEmptyView(EmptyView(mAdapter.context))
            mAdapter.loadMoreModule.apply {
                setOnLoadMoreListener {
                    loadPkRankData(false)
                }
            }
        }
    }

    /**
     * The first callback handles refresh results and replaces the header and list, the second
     * handles load-more pages and appends them, and the third marks the load-more as failed.
     */
    private fun loadPkRankData(isRefresh: Boolean) {
        if (isRefresh) {
            startTime = System.currentTimeMillis() / 1000
        }
        viewModel.loadPkContributeRank(isRefresh, mRoomId, mPkId, startTime, { netData ->
            if (netData.isNotEmpty()) {
                binding.includeContributeNumOne.clContributeItem.setVisible(true)
                // rank 1 is shown in the header, the list starts at rank 2
                loadNumberOneData(netData[0])
                // This removes the first item from the received list itself, so rank 1 is not
                // repeated as a row; for example, 10 items give the header plus 9 rows.
                netData.removeFirst()
            } else {
                // An empty refresh hides the header, and setList with the empty list makes the
                // adapter show its EmptyView.
                binding.includeContributeNumOne.clContributeItem.setVisible(false)
            }
            mAdapter.setList(netData)
        }, { netData ->
            if (netData.isEmpty()) {
                mAdapter.loadMoreModule.apply {
                    // An empty page ends paging, which also happens when the previous page held
                    // exactly 10 items.
                    loadMoreEnd(true)
                }
            } else {
                mAdapter.addData(netData)
                // a short page means there is nothing more to load
                if (netData.size < 10) {
                    mAdapter.loadMoreModule.apply {
                        loadMoreEnd(true)
                    }
                }
            }
            mAdapter.loadMoreModule.apply {
                loadMoreComplete()
            }
        }, {
            mAdapter.loadMoreModule.apply {
                loadMoreFail()
            }
        })
    }


    private fun loadNumberOneData(mData: PkContributeData) {
        binding.includeContributeNumOne.apply {
            // The header always shows rank 1, because it holds the first item of a refresh.
            tvContributeNum.text = String.format("1")
            tvContributeName.text = mData.name
            tvContributeValue.text = String.format("%s贡献", mData.contribution)
            // Each badge is hidden when its icon URL is null or empty, and the image is still
            // requested.
            ivContributeVip.setGone(TextUtils.isEmpty(mData.vipIcon))
            ivContributeRich.setGone(TextUtils.isEmpty(mData.richLevelIcon))
            ImageLoaderUtil.loadAvatar(civContributeAvatar, mData.avatar)
            ImageLoaderUtil.loadImgNoPlace(ivContributeVip, mData.vipIcon)
            ImageLoaderUtil.loadImgNoPlace(ivContributeRich, mData.richLevelIcon)
        }
    }

    /**
     * Rows for ranks 2 onward; implementing LoadMoreModule gives the adapter the loadMoreModule
     * used for paging.
     */
    inner class PkContributeAdapter:
        BaseQuickAdapter<PkContributeData,BaseViewHolder>(R.layout.item_pk_contribute),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: PkContributeData) {
            // Adapter position 0 shows "2" because rank 1 was moved to the header, so position 4
            // shows rank 6.
            holder.setText(R.id.tv_contribute_num, (holder.absoluteAdapterPosition + 2).toString())
            holder.setTextColor(R.id.tv_contribute_num, ContextCompat.getColor(context, R.color.color_666))
            // List rows show the contribution in the right-hand text view and hide the left one.
            holder.setGone(R.id.tv_contribute_value, true)
            holder.setGone(R.id.tv_right_contribute_value, false)
            holder.setText(R.id.tv_right_contribute_value, String.format("%s贡献", item.contribution))
            holder.setTextColor(R.id.tv_contribute_name, ContextCompat.getColor(context, R.color.color_333))
            holder.setText(R.id.tv_contribute_name, item.name)
            ImageLoaderUtil.loadAvatar(holder.getView(R.id.civ_contribute_avatar), item.avatar)
            ImageLoaderUtil.loadAvatar(holder.getView(R.id.iv_contribute_vip), item.vipIcon)
            holder.setGone(R.id.iv_contribute_vip, TextUtils.isEmpty(item.vipIcon))
            holder.setGone(R.id.iv_contribute_rich, TextUtils.isEmpty(item.richLevelIcon))
            ImageLoaderUtil.loadAvatar(holder.getView(R.id.iv_contribute_rich), item.richLevelIcon)
        }
    }

}

fun PkContributePopup.showPopup(context: Context) {
    // The popup is destroyed on dismiss, does not shift up for the keyboard, has no shadow
    // background and cannot be dragged closed.
    XPopup.Builder(context).moveUpToKeyboard(false).isDestroyOnDismiss(true).hasShadowBg(false).enableDrag(false).asCustom(this).show()
}
