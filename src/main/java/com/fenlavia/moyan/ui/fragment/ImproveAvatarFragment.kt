/*
 * Collects a nickname, an optional invite code and an avatar, and sends them together with the
 * gender and age taken from the fragment arguments. At start it asks the view model for random
 * names. Those names fill the name box and are kept so the switch link can pick another one.
 * Picking an avatar posts its path, which leads to an upload-token request; the token observer
 * uploads the file, and a returned file id triggers saveFile. Submitting checks the name and calls
 * improveUserInfo, whose observer marks the profile complete and opens MainActivity.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.FileUtils
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.UploadViewModel.UploadType
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.login.RandomNameInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.selectAvatar
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.CustomInputFilter
import com.fenlavia.moyan.ui.activity.main.MainActivity
import com.fenlavia.moyan.ui.viewmodel.ImproveInfoViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SensitiveWordUtil
import android.widget.EditText
import android.widget.ImageView
import java.io.File

class ImproveAvatarFragment : BaseFragment<ImproveInfoViewModel>(), View.OnClickListener {
    private val btn_begin_appointment get() = requireView().findViewById<View>(R.id.btn_begin_appointment)
    private val tv_switch_nickname get() = requireView().findViewById<View>(R.id.tv_switch_nickname)
    private val iv_user_avatar get() = requireView().findViewById<ImageView>(R.id.iv_user_avatar)
    private val ed_nick_name get() = requireView().findViewById<EditText>(R.id.ed_nick_name)
    private val ed_invite_code get() = requireView().findViewById<EditText>(R.id.ed_invite_code)
    /**
     * Every non-empty batch from randomUserNameLiveData is appended and never cleared, so repeated
     * emissions can hold duplicate names.
     */
    private var mNameList = mutableListOf<RandomNameInfo>()
    /**
     * Gender code sent as-is in the submit params and to LitePalUtils.updateUserGender after
     * success.
     */
    private var mGender: Int = 1
    private var mAge: String = "18"
    /**
     * File ids returned by the upload; cleared on each new upload token so saveFile only sees ids
     * from the latest upload.
     */
    private var mFidList = mutableListOf<String>()
    /**
     * Set by the avatar path observer before the token request, because uploadAvatar reads it
     * later for both the object name and the source file.
     */
    private var mFilePath: String = ""

    override fun viewModelClass() = ImproveInfoViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_improve_avatar

    override fun getPageName() = "完善基本信息-选择头像"

    override fun isShareVM() = true

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            // Bundle.getInt returns 0 when the key is absent, so the default of 1 survives only
            // when there are no arguments at all.
            mGender = this.getInt("userGender")
            mAge = this.getString("userAge") ?: "18"
        }
        initUserName()
        // All three clickable views route through this fragment's onClick, which branches on the
        // view id.
        btn_begin_appointment.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        tv_switch_nickname.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        iv_user_avatar.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
    }

    private fun initUserName() {
        // The length filter caps the nickname at 8 characters after CustomInputFilter has run on
        // the input.
        ed_nick_name.filters = arrayOf(CustomInputFilter(), InputFilter.LengthFilter(8))
    }

    override fun initData() {
        // The names arrive later through the randomUserNameLiveData observer, not as a return
        // value.
        randomNickName()
    }

    private fun randomNickName() {
        mViewModel.randomUserName()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_begin_appointment -> {
                val params = HashMap<String, Any>()
                // Trimming makes a name of only spaces count as empty, so it hits the empty-name
                // toast.
                val userName = ed_nick_name.text.toString().trim()
                val inviteCode = ed_invite_code.text.toString().trim()
                when {
                    userName.isEmpty() -> {
                        "昵称不能为空(ಥ﹏ಥ)".showCenterToast()
                        // Returning here leaves onClick before any request is made; the
                        // sensitive-word branch below does the same.
                        return
                    }
                    SensitiveWordUtil.isContainSensitiveWords(userName) -> {
                        "内容涉及敏感词汇(ಥ﹏ಥ)".showCenterToast()
                        return
                    }
                    else -> {
                        params["nickName"] = userName
                        params["gender"] = mGender
                        params["age"] = mAge
                        // The invitation code key is added only when the trimmed code is
                        // non-empty, so a blank code is left out entirely.
                        if (!TextUtils.isEmpty(inviteCode)) params["invitationCode"] = inviteCode
                        mViewModel.improveUserInfo(params)
                    }
                }
            }
            R.id.tv_switch_nickname -> {
                // Before the first batch of names arrives, tapping switch does nothing.
                if (mNameList.size > 0) {
                    // Picks one name at random from a shuffled copy; it can be the same name
                    // already shown.
                    val randomName = mNameList.shuffled().take(1)[0]
                    ed_nick_name.setText(randomName.name)
                }
            }
            R.id.iv_user_avatar -> {
                activity?.apply {
                    selectAvatar(this) {
                        // The first selected result is used, preferring its compressed path and
                        // falling back to realPath when compressPath is null or empty.
                        val path = it[0].compressPath
                        // Posting the path triggers the avatarPathLiveData observer, which stores
                        // it and requests an upload token.
                        mViewModel.avatarPathLiveData.postValue(if (TextUtils.isEmpty(path)) it[0].realPath else path)
                    }
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.improveData.observe(this, Observer { t ->
            MMKVUtils.profileCompleted = true
            LitePalUtils.updateUserGender(mGender)
            MainActivity.actionStart(mActivity, t)
        })
        mViewModel.uploadTokenData.observe(this, Observer { data ->
            mFidList.clear()
            // The dialog shown here is dismissed in the upload callback on both success and
            // failure.
            mViewModel.defUI.showDialog.call()
            uploadAvatar(data)
        })
        mViewModel.saveFileData.observe(this, Observer {
            "头像上传成功".showCenterToast()
        })
        mViewModel.randomUserNameLiveData.observe(this, Observer { data ->
            if (data.isNotEmpty()) {
                mNameList.addAll(data)
                val randomName = data.shuffled().take(1)[0]
                ed_nick_name.setText(randomName.name)
            }
        })
        mViewModel.avatarPathLiveData.observe(this, Observer {
            // The path must be stored before the token request, since uploadAvatar runs only when
            // the token arrives and reads mFilePath then.
            mFilePath = it
            mViewModel.getUploadToken(UploadType.INIT_AVATAR.type)
        })
    }

    private fun uploadAvatar(data: UploadTokenInfo) {
        // The object name is fileDir plus "0." plus the file's extension; for example, fileDir
        // "a/" and a path ending in "pic.jpg" give "a/0.jpg".
        val fileInfo =
            UploadFileInfo(
                data.bucketName,
                data.fileDir + "0." + FileUtils.getFileExtension(File(mFilePath)),
                mFilePath
            )
        val customFields = HashMap<String, String>()
        // The four callback settings from the token's ossCallback are passed unchanged to the
        // upload as custom fields.
        customFields["callbackUrl"] = data.ossCallback.callbackUrl
        customFields["callbackHost"] = data.ossCallback.callbackHost
        customFields["callbackBodyType"] = data.ossCallback.callbackBodyType
        customFields["callbackBody"] = data.ossCallback.callbackBody

        mViewModel.upload(data.credentials, fileInfo, customFields) { fid ->
            if (!TextUtils.isEmpty(fid)) {
                fid?.let { mFidList.add(it) }
                ImageLoaderUtil.loadImg(iv_user_avatar, mFilePath)
                if (mFidList.isNotEmpty()) {
                    mViewModel.defUI.dismissDialog.call()
                    uploadFile(data.bid)
                }
            } else {
                mViewModel.defUI.dismissDialog.call()
                "文件上传失败".showCenterToast()
            }
        }
    }

    /**
     * Sends every collected id under fileIds, with the bid from the same token and the INIT_AVATAR
     * type used when the token was requested.
     */
    private fun uploadFile(bid: String) {
        val params = HashMap<String, Any>()
        params["type"] = UploadType.INIT_AVATAR.type
        params["fileIds"] = mFidList
        params["bid"] = bid
        mViewModel.saveFile(params)
    }
}
