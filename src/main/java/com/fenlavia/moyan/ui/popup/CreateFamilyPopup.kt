/*
 * Shows a centered popup that collects a family avatar, name and notice, checks them, and passes
 * them as a map to a callback supplied by the caller. onCreate binds the layout, wires the clicks
 * and a character counter for the notice, then fills in the fields when existing family details
 * were passed in, which also relabels the action button. The avatar picker stores a local path
 * that createFamily reads later. showPopup opens the popup through XPopup without opening the
 * keyboard.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.BasePopupView
import com.blankj.utilcode.util.KeyboardUtils
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.family.FamilyDetailInfo
import com.fenlavia.moyan.databinding.LayoutUploadFamilyAvatarBinding
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.selectAvatar
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.listener.BaseXPopupCallback
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SensitiveWordUtil
import com.lxj.xpopup.XPopup

/**
 * 创建家族弹窗
 */
class CreateFamilyPopup : CenterPopupView, View.OnClickListener {
    private lateinit var binding: LayoutUploadFamilyAvatarBinding
    private var mFamilyDetailInfo: FamilyDetailInfo? = null
    private var mActivity: Activity? = null
    /**
     * Stays empty until a picture is picked. When editing, it is sent as an empty string unless a
     * new image was chosen.
     */
    private var mAvatarPath: String = ""
    /**
     * Only the three-argument constructor sets this, so that constructor must be used before
     * createFamily can run.
     */
    private lateinit var mCallBack: (HashMap<String, Any>) -> Unit

    constructor(context: Context) : super(context)
    /**
     * A non-null familyDetailInfo switches the popup into edit mode for an existing family.
     */
    constructor(activity: Activity, familyDetailInfo: FamilyDetailInfo? = null, callback: (HashMap<String, Any>) -> Unit) : this(activity) {
        this.mFamilyDetailInfo = familyDetailInfo
        this.mCallBack = callback
        this.mActivity = activity
    }

    private fun createFamily() {
        val familyName = binding.edFamilyName.text.toString().trim()
        val familyNotice = binding.edFamilyNotice.text.toString().trim()
        // The avatar is required only when creating; in edit mode an empty path passes this check.
        if (TextUtils.isEmpty(mAvatarPath) && mFamilyDetailInfo == null) {
            "请选择家族头像".showCenterToast()
            return
        }
        if (TextUtils.isEmpty(familyName)) {
            "请输入家族名称".showCenterToast()
            return
        }
        // Sensitive words stop the submit silently here; any message comes from SensitiveWordUtil.
        if (SensitiveWordUtil.isContainSensitiveWords(familyName)) {
            return
        }
        if (TextUtils.isEmpty(familyNotice)) {
            "请输入公告内容".showCenterToast()
            return
        }
        if (SensitiveWordUtil.isContainSensitiveWords(familyNotice)) {
            return
        }
        // Values are trimmed, so a name typed as "  Moon " is sent as "Moon".
        val params = HashMap<String, Any>()
        params["avatar"] = mAvatarPath
        params["name"] = familyName
        params["notice"] = familyNotice
        mCallBack(params)
    }

    private fun setFamilyInfo() {
        if (mFamilyDetailInfo == null) {
            return
        }
        ImageLoaderUtil.loadImg(binding.layoutAvatarContainer.civUserAvatar, mFamilyDetailInfo?.familyDetail?.avatar)
        binding.edFamilyName.setText(mFamilyDetailInfo?.familyDetail?.name)
        binding.edFamilyNotice.setText(mFamilyDetailInfo?.familyDetail?.notice)
        binding.actionCreateFamily.text = "修改"
    }

    override fun onCreate() {
        super.onCreate()

        binding = LayoutUploadFamilyAvatarBinding.bind(popupImplView)

        binding.actionCreateFamily.setOnClickListener(this)
        binding.ivClosePopup.setOnClickListener(this)
        binding.layoutAvatarContainer.slSelectAvatar.setOnClickListener(this)
        binding.edFamilyNotice.addTextChangedListener(object : BaseTextWatcher() {

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length, for example "37/100" for 37 characters; the 100 is
                // only displayed here.
                binding.tvInputNum.text = "${s?.length ?: 0}/100"
            }
        })

        // Loads the empty path first; setFamilyInfo then replaces it with the existing avatar in
        // edit mode.
        ImageLoaderUtil.loadImg(binding.layoutAvatarContainer.civUserAvatar, mAvatarPath)
        setFamilyInfo()
    }

    override fun getImplLayoutId(): Int = R.layout.layout_upload_family_avatar

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_create_family -> {
                // When isFastClick reports a repeated tap, only the toast is shown and no check
                // runs.
                if (isFastClick(5000)) {
                    "请不要频繁操作".showCenterToast()
                    return
                }
                createFamily()
            }
            R.id.iv_close_popup -> {
                dismiss()
            }
            R.id.layout_avatar_container -> {
                mActivity?.let { activity -> selectAvatar(activity) {
                    // Only the first picked item is used, preferring its compressed path and
                    // falling back to realPath when that is empty.
                    mAvatarPath = if (TextUtils.isEmpty(it[0].compressPath)) {
                        it[0].realPath
                    } else {
                        it[0].compressPath
                    }
                    ImageLoaderUtil.loadImg(binding.layoutAvatarContainer.civUserAvatar, mAvatarPath)
                } }
            }
        }
    }
}

/**
 * Because outside touches do not close it, it is dismissed by the close button or by the caller.
 */
fun CreateFamilyPopup.showPopup(context: Context) {
    XPopup.Builder(context)
        .autoOpenSoftInput(false)
        .setPopupCallback(object : BaseXPopupCallback() {
            // hide the soft keyboard once the popup is gone
            override fun onDismiss(view: BasePopupView?) {
                if (view != null) {
                    KeyboardUtils.hideSoftInput(view)
                }
            }
        })
        .dismissOnTouchOutside(false)
        .asCustom(this)
        .show()
}
