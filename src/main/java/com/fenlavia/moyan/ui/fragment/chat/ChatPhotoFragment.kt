/*
 * Shows a four-column grid of device photos inside a chat screen, with a camera tile first, and
 * lets the user tick up to three photos and send them as image messages. initView builds the
 * adapter, fills it with the camera tile and then with photos under 30 MB from the media loader,
 * and wires the gallery and send buttons. Picks reach the host activity through sendImageMessage
 * or openGallery only when it is a ChatSingleActivity or BaseChatGroupActivity; for any other host
 * these taps do nothing. The checked flag lives on each PhotoItem, and the adapter's
 * loadSelectData reads it for the three-photo cap, the send list and the button count.
 */
package com.fenlavia.moyan.ui.fragment.chat

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.jiajunhui.xapp.medialoader.MediaLoader
import com.jiajunhui.xapp.medialoader.bean.PhotoItem
import com.jiajunhui.xapp.medialoader.bean.PhotoResult
import com.jiajunhui.xapp.medialoader.callback.OnPhotoLoaderCallBack
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.BaseViewModel
import com.fenlavia.moyan.databinding.FragmentChatPhotoBinding
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.chat.BaseChatGroupActivity
import com.fenlavia.moyan.ui.activity.chat.ChatSingleActivity
import com.fenlavia.moyan.utils.GlideEngine
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.blankj.utilcode.util.FileUtils

/**
相册
 */
class ChatPhotoFragment : BaseFragment<BaseViewModel>(), View.OnClickListener {

    private val binding by binding<FragmentChatPhotoBinding>()

    override fun getLayoutId() = R.layout.fragment_chat_photo
    override fun getPageName() = "聊天相册"
    override fun viewModelClass() = BaseViewModel::class.java

    companion object {
        fun newInstance(): ChatPhotoFragment {
            return ChatPhotoFragment()
        }
    }
    /**
     * Set by initRecycler, which must run before loadData, onClick or updateSendTxt touch the
     * adapter; initView keeps that order.
     */
    private lateinit var mAdapter: ChatPhotoAdapter

    private fun initRecycler() {
        mAdapter = ChatPhotoAdapter()
        binding.recyclerChatPhoto.apply {
            (itemAnimator as (SimpleItemAnimator)).supportsChangeAnimations = false
            this.layoutManager = GridLayoutManager(mActivity, 4)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // -1 为相机入口
            if (item.id == -1) {
                openCamera()
            } else {
                // This caps the selection at 3. Below 3 any tap flips item.isChecked; at 3 only items
                // already flagged can be flipped back, and every other tap shows the toast.
                if (mAdapter.loadSelectData().size<3) {
                    item.isChecked = !item.isChecked
                    mAdapter.notifyItemChanged(position)
                    updateSendTxt()
                }else{
                    if(item.isChecked){
                        item.isChecked = !item.isChecked
                        mAdapter.notifyItemChanged(position)
                        updateSendTxt()
                    }else{
                        showCenterToast("最多只能选择3张图片")
                    }
                }
            }
        }
    }

    /**
     * The list is reset to just the camera tile before the photos arrive in the callback, so the
     * tile stays at position 0 and photos are appended after it.
     */
    private fun loadData() {
        val dataList = mutableListOf(
            PhotoItem(-1, "相机", "")
        )
        mAdapter.setList(dataList)
        MediaLoader.getLoader().loadPhotos(mActivity as FragmentActivity, object : OnPhotoLoaderCallBack() {
            override fun onResult(result: PhotoResult?) {
                // 只保留小于 30MB 的图片
                result?.items?.filter { photo -> photo.size < 30 * 1024 * 1024 }?.let {
                    mAdapter.addData(it.toMutableList())
                }
            }
        })
    }

    /**
     * Takes one camera shot and uses only the first returned LocalMedia; the image is sent at once
     * and never enters the grid or the selection count.
     */
    private fun openCamera() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .isCompress(true) //压缩
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (result != null && result.isNotEmpty()) {
                        val filePath: String? = if (result[0].isCompressed) {
                            // 判断图片是否被压缩,isCompressed()为true 压缩后的图片，
                            //false为原图
                            result[0].compressPath
                        } else {
                            //不压缩但是这里取出来的是Original图，就是原图路径
                            result[0].realPath
                        }
                        // An empty or null path, or a file no longer on disk, is dropped without
                        // notice, so no message is sent.
                        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
                            when (mActivity) {
                                is ChatSingleActivity -> {
                                    (mActivity as ChatSingleActivity).sendImageMessage(filePath!!)
                                }
                                is BaseChatGroupActivity -> {
                                    (mActivity as BaseChatGroupActivity).sendImageMessage(filePath!!)
                                }
                            }
                        }
                    }
                }

                // Cancelling the camera leaves the screen unchanged.
                override fun onCancel() {

                }
            })
    }

    /**
     * initRecycler has to come first because loadData writes into the mAdapter it creates.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
        loadData()
        binding.actionOpenGallery.setOnClickListener(this)
        binding.actionSendPhoto.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // When isFastClick(1500) reports true the tap is ignored, for both the gallery and the
        // send button.
        if(isFastClick(1500))return
        when (v?.id) {
            R.id.action_open_gallery -> {
                when (mActivity) {
                    is ChatSingleActivity -> {
                        (mActivity as ChatSingleActivity).openGallery()
                    }
                    is BaseChatGroupActivity -> {
                        (mActivity as BaseChatGroupActivity).openGallery()
                    }
                }
            }
            R.id.action_send_photo -> {
                // filter returns a new list, so clearing items with isChecked = false inside the loop does
                // not change what is being iterated.
                val selectData = mAdapter.loadSelectData()
                if (selectData.isEmpty()) {
                    showCenterToast("请至少选择一张图片")
                } else {
                    // Each photo is unchecked before it is sent, so after the loop the grid shows
                    // no ticks and the label has counted down to 发送(0). Photos go out in grid
                    // order, and the whole list is redrawn once per photo. If the host is neither
                    // chat activity, nothing is unchecked or sent.
                    selectData.forEach {
                        when (mActivity) {
                            is ChatSingleActivity -> {
                                it.isChecked = false
                                (mActivity as ChatSingleActivity).sendImageMessage(it.path)
                                mAdapter.notifyDataSetChanged()
                                updateSendTxt()
                            }
                            is BaseChatGroupActivity -> {
                                it.isChecked = false
                                (mActivity as BaseChatGroupActivity).sendImageMessage(it.path)
                                mAdapter.notifyDataSetChanged()
                                updateSendTxt()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The count is recomputed by filtering the whole list on every call; with two ticked photos
     * the label reads 发送(2).
     */
    @SuppressLint("SetTextI18n")
    private fun updateSendTxt(){
        binding.actionSendPhoto.text = "发送(${mAdapter.loadSelectData().size})"
    }

    inner class ChatPhotoAdapter : BaseQuickAdapter<PhotoItem, BaseViewHolder>(R.layout.item_chat_photo) {
        override fun convert(holder: BaseViewHolder, item: PhotoItem) {
            // The camera tile gets a fixed icon and a hidden checkbox. A photo tile loads its path
            // and sets the checkbox from item.isChecked on every bind, so a recycled view never
            // keeps another item's tick.
            if (item.id == -1) {
                holder.setImageResource(R.id.riv_chat_photo, R.mipmap.icon_chat_camera)
                holder.setGone(R.id.cb_select_photo, true)
            } else {
                ImageLoaderUtil.loadImg(
                    holder.getView(R.id.riv_chat_photo),
                    item.path
                )
                holder.setGone(R.id.cb_select_photo, false)
                holder.getView<CheckBox>(R.id.cb_select_photo).isChecked = item.isChecked
            }
        }

        /**
         * Builds a new list of checked items in adapter order. The camera tile never appears in
         * it, because tapping that tile opens the camera and never toggles its flag.
         */
        fun loadSelectData(): List<PhotoItem> {
            return data.filter {
                it.isChecked
            }
        }

    }

}
