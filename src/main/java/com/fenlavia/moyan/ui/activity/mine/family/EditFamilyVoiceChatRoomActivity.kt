/*
 * Edits an existing voice chat room: the launching Intent's extras fill the form, and the notice
 * is edited on a separate screen whose result comes back through noticeLauncher. The background
 * picker reuses the create screen's adapter. Saving takes two passes when a new avatar was picked.
 * The first save() only requests an upload token and returns. The token observer uploads the file
 * and, once it has a non-empty file id, calls save() again, which sends the edit request. On
 * success the screen returns RESULT_OK and finishes.
 */
package com.fenlavia.moyan.ui.activity.mine.family

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.FileUtils
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.databinding.ActivityEditVoiceRoomBinding
import com.fenlavia.moyan.kt.selectAvatar
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.FamilyModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import java.io.File

/**
 * 语聊房设置：头像、名称、公告、是否公开、背景；保存后返回 RESULT_OK
 */
class EditFamilyVoiceChatRoomActivity : BaseActivity<FamilyModel>() {

    private val binding: ActivityEditVoiceRoomBinding by binding()
    private val mBgAdapter = CreateFamilyVoiceChatRoomActivity.BackgroundAdapter()
    /**
     * Local path of a newly picked avatar. It stays null while the avatar is unchanged.
     */
    private var mAvatarPath: String? = null
    /**
     * Uploaded file id for mAvatarPath. A non-null path with a null id means an upload is still
     * owed before the edit can be sent.
     */
    private var mAvatarFid: String? = null

    /**
     * Registered as a field so it exists before the activity starts. Only a RESULT_OK result
     * replaces the notice text; a cancelled edit leaves it as it was.
     */
    private val noticeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) binding.roomNotice.text = it.data?.getStringExtra("edited_notice")
    }

    override fun getLayoutId() = R.layout.activity_edit_voice_room

    override fun getPageName() = "语聊房设置"

    override fun viewModelClass() = FamilyModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        ImageLoaderUtil.loadAvatar(binding.roomAvatar, intent.getStringExtra("avatar"))
        binding.roomName.text = intent.getStringExtra("name")
        binding.roomNotice.text = intent.getStringExtra("notice")
        // When the "status" extra is missing it defaults to 1, so the switch starts as open.
        binding.openSwitch.isChecked = intent.getIntExtra("status", 1) == 1
        mBgAdapter.bind(binding.rvBgList)
        // The list arrives asynchronously, and the current "background_fid" is passed along with
        // it so the adapter can preselect that background.
        mViewModel.getRoomBackgroundList { mBgAdapter.setBackgrounds(it, intent.getStringExtra("background_fid")) }
        binding.rlChooseAvatar.setOnClickListener {
            selectAvatar(this) { list ->
                mAvatarPath = if (list[0].compressPath.isNullOrEmpty()) list[0].realPath else list[0].compressPath
                // Clearing the id forces a fresh upload on the next save, even if an earlier pick
                // had already been uploaded.
                mAvatarFid = null
                ImageLoaderUtil.loadImg(binding.roomAvatar, mAvatarPath)
            }
        }
        binding.rlEditName.setOnClickListener { CreateFamilyVoiceChatRoomActivity.editText(this, binding.roomName) }
        binding.rlEditNotice.setOnClickListener {
            noticeLauncher.launch(Intent(this, EditFamilyVoiceChatRoomNoticeActivity::class.java)
                .putExtra("room_notice", binding.roomNotice.text.toString()))
        }
        binding.titleBar.setRightTitle("保存")
        binding.titleBar.rightView.setOnClickListener { save() }
    }

    override fun initObserver() {
        mViewModel.uploadTokenData.observe(this) { token ->
            val path = mAvatarPath ?: return@observe
            // The object key is the token's fileDir plus "0." plus the picked file's extension, so
            // a file "pic.png" is stored as fileDir + "0.png".
            val fileInfo = UploadFileInfo(token.bucketName, token.fileDir + "0." + FileUtils.getFileExtension(File(path)), path)
            // The token's OSS callback settings travel with the upload as headers.
            val headers = token.ossCallback.run {
                mapOf("callbackUrl" to callbackUrl, "callbackHost" to callbackHost, "callbackBodyType" to callbackBodyType, "callbackBody" to callbackBody)
            }
            mViewModel.upload(token.credentials, fileInfo, headers) {
                // On a null or empty id the page stays open with mAvatarFid still null, so the
                // next save tries the upload again.
                if (it.isNullOrEmpty()) showCenterToast("头像上传失败") else {
                    mAvatarFid = it
                    save()
                }
            }
        }
    }

    private fun save() {
        val name = binding.roomName.text.toString().trim()
        if (name.isEmpty()) {
            showCenterToast("请输入房间名称")
            return
        }
        // With a pending avatar, save() stops here, and the upload observer calls it again later.
        if (mAvatarPath != null && mAvatarFid == null) {
            mViewModel.getUploadToken(UploadViewModel.UploadType.ROOM_AVATAR.type)
            return
        }
        // A null mAvatarFid here means the avatar was not changed. The room id falls back to 0
        // when the extra is missing.
        mViewModel.editVoiceRoom(
            intent.getIntExtra("room_id", 0), if (binding.openSwitch.isChecked) 1 else 0, mAvatarFid, name,
            mBgAdapter.selected, binding.roomNotice.text.toString()
        ) {
            showCenterToast("修改成功")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
