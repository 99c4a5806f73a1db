/*
 * Creates a family voice room from an avatar, a name and a chosen background, and finishes with
 * RESULT_OK on success. The name and avatar are prefilled from intent extras, and picking a new
 * avatar stores its local path and clears any earlier upload id. create() checks agreement and
 * name; if a local avatar has no upload id yet, it requests an upload token instead of creating.
 * The token observer uploads the file and calls create() again with the returned id, so the avatar
 * upload always comes before the room request. A failed upload stops with a toast.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.voiceroom.CreateBackgroundInfo
import com.fenlavia.moyan.databinding.ActivityCreateFamilyVoiceRoomBinding
import com.fenlavia.moyan.kt.selectAvatar
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import java.io.File

/**
 * 创建家族语聊房：头像（默认家族头像）、名称、背景；创建成功后返回 RESULT_OK
 */
class CreateFamilyVoiceChatRoomActivity : BaseActivity<FamilyModel>() {

    private val binding: ActivityCreateFamilyVoiceRoomBinding by binding()
    private val mBgAdapter = BackgroundAdapter()
    /**
     * Local file of the picked avatar. Null keeps the prefilled avatar and means no upload
     * happens.
     */
    private var mAvatarPath: String? = null
    /**
     * Upload id for mAvatarPath. It stays null while the current pick is not yet uploaded, which
     * makes create() upload first.
     */
    private var mAvatarFid: String? = null

    override fun getLayoutId() = R.layout.activity_create_family_voice_room

    override fun getPageName() = "创建语聊房"

    override fun viewModelClass() = FamilyModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        ImageLoaderUtil.loadAvatar(binding.roomAvatar, intent.getStringExtra("avatar"))
        binding.roomName.text = intent.getStringExtra("name")
        mBgAdapter.bind(binding.rvBgList)
        // No fid is passed, so the first background is preselected once the list arrives.
        mViewModel.getRoomBackgroundList { mBgAdapter.setBackgrounds(it, null) }
        binding.rlChooseAvatar.setOnClickListener {
            selectAvatar(this) { list ->
                mAvatarPath = if (list[0].compressPath.isNullOrEmpty()) list[0].realPath else list[0].compressPath
                mAvatarFid = null
                ImageLoaderUtil.loadImg(binding.roomAvatar, mAvatarPath)
            }
        }
        binding.rlEditName.setOnClickListener { editText(this, binding.roomName) }
        binding.btnCreate.setOnClickListener { create() }
    }

    override fun initObserver() {
        // A token is ignored when no path was picked. The file is named 0 plus its original
        // extension inside the token's directory (e.g. 0.jpg), and the OSS callback settings go
        // along as headers.
        mViewModel.uploadTokenData.observe(this) { token ->
            val path = mAvatarPath ?: return@observe
            val fileInfo = UploadFileInfo(token.bucketName, token.fileDir + "0." + FileUtils.getFileExtension(File(path)), path)
            val headers = token.ossCallback.run {
                mapOf("callbackUrl" to callbackUrl, "callbackHost" to callbackHost, "callbackBodyType" to callbackBodyType, "callbackBody" to callbackBody)
            }
            mViewModel.upload(token.credentials, fileInfo, headers) {
                // A null or empty id counts as failure and stops here. On success the id is stored
                // and create() runs again, now passing the upload check.
                if (it.isNullOrEmpty()) showCenterToast("头像上传失败") else {
                    mAvatarFid = it
                    create()
                }
            }
        }
    }

    private fun create() {
        if (!binding.checkProtocol.isChecked) {
            showCenterToast("请先阅读并同意语聊房协议")
            return
        }
        val name = binding.roomName.text.toString().trim()
        if (name.isEmpty()) {
            showCenterToast("请输入房间名称")
            return
        }
        // With an upload pending, creation is put off until the upload result calls create()
        // again.
        if (mAvatarPath != null && mAvatarFid == null) {
            mViewModel.getUploadToken(UploadViewModel.UploadType.ROOM_AVATAR.type)
            return
        }
        // The family id falls back to 0. mAvatarFid is null when no new avatar was picked, and the
        // selected fid is empty when there were no backgrounds.
        mViewModel.createVoiceRoom(intent.getIntExtra("family_id", 0), mAvatarFid, name, mBgAdapter.selected, "") {
            showCenterToast("创建成功")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        /** 在弹框里修改 target 的文字 */
        fun editText(activity: Activity, target: TextView) {
            // The dialog opens with the current text; confirming writes back the trimmed input,
            // and cancelling leaves the text unchanged.
            val input = EditText(activity).apply { setText(target.text) }
            AlertDialog.Builder(activity).setView(input)
                .setPositiveButton("确定") { _, _ -> target.text = input.text.toString().trim() }
                .setNegativeButton("取消", null).show()
        }
    }

    /** 语聊房背景，点击选中 */
    class BackgroundAdapter : BaseQuickAdapter<CreateBackgroundInfo, BaseViewHolder>(0) {
        /**
         * fid of the selected background, or empty when none is selected.
         */
        var selected = ""

        fun bind(recyclerView: RecyclerView) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = this
            setOnItemClickListener { _, _, position ->
                selected = getItem(position).fid
                notifyDataSetChanged()
            }
        }

        fun setBackgrounds(list: List<CreateBackgroundInfo>, fid: String?) {
            // A given fid takes priority, then the first item's fid, then an empty string.
            selected = fid ?: list.firstOrNull()?.fid ?: ""
            setList(list)
        }

        /**
         * Items are built in code rather than inflated: each is an 80 by 120 dp ImageView with an
         * 8 dp end margin.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(SizeUtils.dp2px(80f), SizeUtils.dp2px(120f)).apply { marginEnd = SizeUtils.dp2px(8f) }
            scaleType = ImageView.ScaleType.CENTER_CROP
        })

        override fun convert(holder: BaseViewHolder, item: CreateBackgroundInfo) {
            ImageLoaderUtil.loadImg(holder.itemView as ImageView, item.url)
            // The selected background is fully opaque; the others are drawn at 40%.
            holder.itemView.alpha = if (item.fid == selected) 1f else 0.4f
        }
    }
}
