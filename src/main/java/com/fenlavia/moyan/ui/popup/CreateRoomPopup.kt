/*
 * Shows a centered dialog that collects a room avatar, name and notice, either for a new room or,
 * when a RoomInfo is passed, prefilled for editing an existing one. onCreate binds the layout,
 * sets the labels and a notice length counter, wires the click handler and fills in any existing
 * room data. onClick sends taps to avatar picking, closing or createParty. createParty checks the
 * inputs in a fixed order, packs them into a map for the caller's callback and then dismisses the
 * popup.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.LayoutUploadFamilyAvatarBinding
import com.fenlavia.moyan.kt.checkName
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.selectAvatar
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SensitiveWordUtil

class CreateRoomPopup(context: Context) : CenterPopupView(context), View.OnClickListener {

    private lateinit var binding: LayoutUploadFamilyAvatarBinding

    /**
     * Hosts the avatar picker; when it is null, tapping the avatar area does nothing.
     */
    private var mActivity: Activity? = null
    private var mRoomInfo: RoomInfo? = null
    /**
     * Local path of a newly picked avatar; it stays empty until the user picks one, so an edit
     * without a new pick sends an empty avatar.
     */
    private var mAvatarPath: String = ""
    /**
     * Receives the checked room fields from createParty; it is assigned by the secondary
     * constructor.
     */
    private lateinit var mCallBack: ((HashMap<String, Any>) -> Unit)

    constructor(activity: Activity, roomInfo: RoomInfo? = null, callback: (HashMap<String, Any>) -> Unit) : this(
        activity
    ) {
        this.mActivity = activity
        this.mRoomInfo = roomInfo
        this.mCallBack = callback
    }


    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.action_create_family -> {
                // Repeated taps that isFastClick flags within the 5_000 window show a toast and
                // skip creation.
                if (isFastClick(5_000)) {
                    showCenterToast("房间创建中，请不要频繁操作")
                    return
                }
                //创建
                createParty()

            }

            R.id.iv_close_popup -> {
                dismiss()
            }

            R.id.layout_avatar_container -> {
                mActivity?.let {
                    selectAvatar(it) { result ->
                        // Prefer the compressed image, fall back to the original file
                        val cutPath = result[0].compressPath
                        // For example, an empty compressPath makes the realPath of the first
                        // selected item the avatar.
                        mAvatarPath = if (!TextUtils.isEmpty(cutPath)) cutPath else result[0].realPath
                        val rivUserAvatar = binding.layoutAvatarContainer.civUserAvatar
                        ImageLoaderUtil.loadImg(rivUserAvatar, mAvatarPath)
                    }
                }
            }

        }
    }

    /**
     * 创建房间
     */
    private fun createParty() {
        val partyName = binding.edFamilyName.text.toString().trim()
        val notice = binding.edFamilyNotice.text.toString().trim()
        // An avatar is required only when creating; in edit mode the existing avatar loaded by
        // setRoomInfo is accepted.
        if (TextUtils.isEmpty(mAvatarPath) && mRoomInfo == null) {
            showCenterToast("请选择房间头像")
            return
        }
        if (TextUtils.isEmpty(partyName)) {
            showCenterToast("请输入房间名称")
            return
        }
        // A true result from checkName means the name is rejected.
        if (partyName.checkName()) {
            showCenterToast("名称不能包含特殊字符")
            return
        }
        // A sensitive-word match stops here without a toast from this method.
        if (SensitiveWordUtil.isContainSensitiveWords(partyName)) {
            return
        }
        if (TextUtils.isEmpty(notice)) {
            showCenterToast("请输入房间公告内容")
            return
        }
        if (SensitiveWordUtil.isContainSensitiveWords(notice)) {
            return
        }
        val params = HashMap<String, Any>()
        // An edit keeps the room's number, while a new room uses the current user's id.
        params["roomNumber"] = mRoomInfo?.roomNumber ?: MMKVUtils.userId
        params["avatar"] = mAvatarPath
        params["name"] = partyName
        params["notice"] = notice

        // The callback runs before dismiss, so the caller gets the map while the popup is still
        // attached.
        mCallBack.invoke(params)
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        // binding must be set before initRoom and setRoomInfo, because both read it.
        binding = LayoutUploadFamilyAvatarBinding.bind(popupImplView)
        initRoom()
        binding.actionCreateFamily.setOnClickListener(this)
        binding.ivClosePopup.setOnClickListener(this)
        binding.layoutAvatarContainer.slSelectAvatar.setOnClickListener(this)
        ImageLoaderUtil.loadImg(binding.layoutAvatarContainer.civUserAvatar, mAvatarPath)
        // This runs after initRoom has added the watcher, so setting the existing notice also
        // updates the counter.
        setRoomInfo()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_upload_family_avatar
    }

    private fun initRoom() {
        binding.edFamilyName.hint = "请输入房间名称"
        binding.tvFamilyAvatar.text = "房间头像"
        binding.tvFamilyNameTitle.text = "房间名称"
        binding.tvFamilyNotice.text = "房间公告"
        binding.edFamilyNotice.addTextChangedListener(object : BaseTextWatcher() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable?) {
                // A notice of 12 characters shows "12/100"; a null editable shows "0/100".
                binding.tvInputNum.text = "${editable?.length ?: 0}/100"
            }
        })
    }

    private fun setRoomInfo() {
        if (mRoomInfo == null) {
            return
        }
        // Replaces the image loaded from the empty path in onCreate with the room's saved avatar.
        ImageLoaderUtil.loadImg(binding.layoutAvatarContainer.civUserAvatar, mRoomInfo?.avatarUrl)
        binding.edFamilyName.setText(mRoomInfo?.name)
        binding.edFamilyNotice.setText(mRoomInfo?.notice)
        binding.actionCreateFamily.text = "修改"
    }
}
