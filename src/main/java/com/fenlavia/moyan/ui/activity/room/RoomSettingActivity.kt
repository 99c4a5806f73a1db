/*
 * Lets the user edit a room passed in by intent. A switch sends the showCar flag at once, and a
 * popup collects the fields for a full update. An avatar change takes two steps: the popup
 * callback asks the view model for an upload token, then the token observer uploads the local file
 * and updateRoom sends the returned file id. Both paths write into the shared mParams map and call
 * updateRoomInfo. The update observer merges the result into mRoomInfo, shows a toast, closes the
 * popup and posts an EventBus event.
 */
package com.fenlavia.moyan.ui.activity.room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.room.RoomInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.databinding.ActivityRoomSettingBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.uploadAvatar
import com.fenlavia.moyan.ui.popup.CreateRoomPopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.RoomModel
import org.greenrobot.eventbus.EventBus

class RoomSettingActivity : BaseActivity<RoomModel>(), View.OnClickListener {
    private val binding: ActivityRoomSettingBinding by binding()

    private lateinit var mRoomInfo: RoomInfo

    override fun viewModelClass(): Class<RoomModel> {
        return RoomModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_room_setting
    }

    override fun getPageName(): String {
        return "房间设置"
    }

    override fun initObserver() {
        observerLoadToken()
        observerUpdateRoomInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // mRoomInfo must be set here before setOnClickListener reads showCar; a missing extra
        // makes this cast throw.
        mRoomInfo = intent.getSerializableExtra(EXTRA_ROOM_INFO) as RoomInfo
        setOnClickListener()
    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.action_room_update->{
                updateRoomInfo()
            }
            R.id.action_room_manager->{
                PartyRoomManagerActivity.actionStart(this)
            }
            R.id.action_room_black_list->{
                RoomBlacklistActivity.actionStart(this,mRoomInfo)
            }
        }
    }

    private fun setOnClickListener(){
        binding.actionRoomUpdate.setOnClickListener(this)
        binding.actionRoomManager.setOnClickListener(this)
        binding.actionRoomBlackList.setOnClickListener(this)
        // The stored flag is applied before the listener is attached, so setting it does not send
        // an update.
        binding.switchCarbarnEnter.isChecked = mRoomInfo.showCar
        binding.switchCarbarnEnter.setOnCheckedChangeListener { _, isChecked ->
            mParams["roomNumber"] = mRoomInfo.roomNumber
            mParams["name"] = mRoomInfo.name
            mParams["notice"] = mRoomInfo.notice
            mParams["showCar"] = isChecked
            mViewModel.updateRoomInfo(mParams)
        }
    }


    private var mPopup: CreateRoomPopup? = null

    private fun updateRoomInfo(){
        mPopup = CreateRoomPopup(this,mRoomInfo){map ->
            mParams=map
            // An empty avatar means no new image, so the old file id is cleared and updateRoom
            // sends no avatar.
            if (TextUtils.isEmpty("${map["avatar"]}")){
                mFileId=null
                this.updateRoom()
            }else{
                // Same file already uploaded: reuse its file id instead of uploading again
                if (mFilePath!=null&&mFilePath==map["avatar"]&&mFileId!=null){
                    this.updateRoom()
                }else{
                    // For example, submitting "/a.jpg" for the first time records that path and
                    // requests a token. Submitting "/a.jpg" again after its upload returned an id
                    // takes the branch above instead.
                    mFilePath = "${map["avatar"]}"
                    mViewModel.getUploadToken(UploadViewModel.UploadType.ROOM_AVATAR.type)
                }
            }
        }
        // Shows the popup only if it is not already visible.
        if (mPopup != null) {
            if (!mPopup!!.isShow){
                mPopup?.showPopup(this)
            }
        }
    }

    private var mParams:HashMap<String, Any> = hashMapOf()

    private fun updateRoom(){
        // In the popup map the avatar value is a local path. It is removed so that only an
        // uploaded file id, if there is one, reaches the server.
        mParams.remove("avatar")
        mFileId?.let {
            mParams["avatar"] = it
        }
        mParams["sex"] = 1
        mViewModel.updateRoomInfo(mParams)
    }

    private var mFileId: String? = null
    private var mFilePath: String? = null

    private fun observerLoadToken() {
        mViewModel.uploadTokenData.observe(this) { uploadTokenInfo: UploadTokenInfo ->
            mViewModel.defUI.showDialog.call()
            mFilePath?.let {
                mViewModel.uploadAvatar(uploadTokenInfo, it) { fileId ->
                    mFileId = fileId
                    this@RoomSettingActivity.updateRoom()
                }
            }
        }
    }

    private fun observerUpdateRoomInfo(){
        mViewModel.updateRoomData.observe(this){
            setRoomInfo(it)
            showCenterToast("修改成功")
            if (mPopup!=null){
                if (mPopup!!.isShown){
                    mPopup?.dismiss()
                }
            }
            // Sends the merged mRoomInfo so that other pages can refresh.
            EventBus.getDefault().post(RefreshPageEvent(600002,mRoomInfo))
        }
    }

    private fun setRoomInfo(roomInfo: RoomInfo){
        // Blank fields in the response keep the local values, while showCar is always copied.
        if (!TextUtils.isEmpty(roomInfo.avatarUrl)){
            mRoomInfo.avatarUrl = roomInfo.avatarUrl
        }
        if (!TextUtils.isEmpty(roomInfo.name)){
            mRoomInfo.name= roomInfo.name
        }
        if (!TextUtils.isEmpty(roomInfo.notice)){
            mRoomInfo.notice = roomInfo.notice
        }
        mRoomInfo.showCar = roomInfo.showCar
    }

    companion object {
        private const val EXTRA_ROOM_INFO = "extra_room_info"

        /**
         * The RoomInfo is passed as a Serializable extra, which initView reads back under the same
         * key.
         */
        fun actionStart(context: Context,roomInfo: RoomInfo) {
            val intent = Intent(context, RoomSettingActivity::class.java)
            intent.putExtra(EXTRA_ROOM_INFO,roomInfo)
            context.startActivity(intent)
        }
    }
}
