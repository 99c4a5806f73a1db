/*
 * Shows the room's mike applications from loadLiveConnectApplyList and fetches them again in
 * lazyLoad, after each agree or refuse answer and on event 710000011. Each row's buttons depend on
 * item.connect, and ending a guest's mike only posts true to the shared liveEndConnectLiveData.
 */
package com.fenlavia.moyan.ui.fragment.live

import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.bean.live.LiveUserBasic
import com.fenlavia.moyan.databinding.LayoutRecyclerViewBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.EmptyView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The anchor's 连麦申请 page: the guests who applied for the mike (LiveConnectWaitFragment). Agreeing brings
 * the guest on the mike, refusing drops the application, and a guest on the mike can be ended from the row.
 */
class LiveConnectApplyFragment : BaseFragment<LiveModel>() {

    companion object {
        private const val EXTRA_ROOM_ID = "EXTRA_ROOM_ID"
        /**
         * The room id lives in the arguments; lazyLoad reads it with requireArguments, which
         * throws if the arguments are missing.
         */
        fun newInstance(roomId: Int) = LiveConnectApplyFragment().apply { arguments = bundleOf(EXTRA_ROOM_ID to roomId) }
    }

    private val binding by binding<LayoutRecyclerViewBinding>()
    private val mAdapter = ConnectApplyAdapter()

    override fun getLayoutId() = R.layout.layout_recycler_view

    override fun getPageName() = "连麦申请列表"

    override fun viewModelClass() = LiveModel::class.java

    // the live page's model: ending a guest's mike goes through its liveEndConnectLiveData
    override fun isShareVM() = true

    override fun useEventBus() = true

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter.setEmptyView(EmptyView(mActivity).apply {
            setEmptyText("暂时无人申请连麦")
            // White text and the dark picture fit the dark sheet of LiveListDialog.
            setEmptyTextColor(R.color.color_white)
            setEmptyImg(R.mipmap.img_dark_empty_placeholder)
        })
        binding.recyclerPresenter.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerPresenter.adapter = mAdapter
        // The child click listener fires only for these registered ids.
        mAdapter.addChildClickViewIds(R.id.action_agree_apply, R.id.action_refuse_apply, R.id.action_end_connect)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val userId = mAdapter.getItem(position).userId
            when (view.id) {
                // Each answer reloads the whole list instead of removing the row, so the rows
                // match the server.
                R.id.action_agree_apply -> mViewModel.anchorPassConnect(userId) { lazyLoad() }
                R.id.action_refuse_apply -> mViewModel.anchorRefuseConnect(userId) { lazyLoad() }
                // No server call here: only true is posted to the shared model's LiveData.
                R.id.action_end_connect -> mViewModel.liveEndConnectLiveData.postValue(true)
            }
        }
    }

    override fun lazyLoad() {
        // setList replaces all rows; an empty list shows the empty view.
        mViewModel.loadLiveConnectApplyList(requireArguments().getInt(EXTRA_ROOM_ID)) { mAdapter.setList(it) }
    }

    // a guest applied or withdrew
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectApplyChange(event: RefreshPageEvent) {
        if (event.type == 710000011) lazyLoad()
    }

    inner class ConnectApplyAdapter : BaseQuickAdapter<LiveUserBasic, BaseViewHolder>(R.layout.item_connect_apply) {

        override fun convert(holder: BaseViewHolder, item: LiveUserBasic) {
            ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.civ_user_avatar), item.avatar)
            // The VIP icon is hidden when the user has none.
            holder.setGone(R.id.iv_user_vip_icon, TextUtils.isEmpty(item.vipIcon))
            ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_user_vip_icon), item.vipIcon)
            // The glamour icon is shown when there is one, otherwise the rich level icon.
            ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.iv_user_rich_icon),
                if (!TextUtils.isEmpty(item.glamourIcon)) item.glamourIcon else item.richLevelIcon)
            holder.setText(R.id.tv_user_name, item.name)
            // an application is agreed or refused; a guest on the mike can be ended
            holder.setGone(R.id.action_agree_apply, item.connect)
            holder.setGone(R.id.action_refuse_apply, item.connect)
            holder.setGone(R.id.action_end_connect, !item.connect)
        }
    }
}
