/*
 * Shows a room member's profile in a bottom sheet and, when the member has permission entries, a
 * grid of permission actions. onCreate binds the layout, makes a RoomModel and, only if params
 * were given, loads the member info and the permission list through two separate callbacks. Member
 * info wires the click handlers and fills the header. A non-empty permission list reveals its
 * container and fills the grid once a mute-state query returns. Taps are reported outward through
 * mCallBack (code 1 for follow, 2 for gift or function 21) or through mPermissionCallBack with the
 * member's user id.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.ChatInfo
import com.fenlavia.moyan.bean.room.RoomAuthorityInfo
import com.fenlavia.moyan.bean.room.RoomMemberInfo
import com.fenlavia.moyan.databinding.LayoutRoomPersonalInfoPopupBinding
import com.fenlavia.moyan.kt.copyText
import com.fenlavia.moyan.kt.formatCoin
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.queryUserMuteState
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.chat.ChatSingleActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity
import com.fenlavia.moyan.ui.activity.setting.ComplaintActivity.Companion.ComplaintSource
import com.fenlavia.moyan.ui.viewmodel.RoomModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

class RoomPersonalInfoPopup : BottomPopupView, View.OnClickListener {

    private lateinit var binding: LayoutRoomPersonalInfoPopupBinding
    /**
     * Assigned only in the five-argument constructor. With the one-argument constructor mParams
     * stays null, so initRecyclerPermission never runs and this field is never read.
     */
    private lateinit var mPermissionCallBack: (Int, RoomAuthorityInfo) -> Unit
    private lateinit var mPermissionAdapter: RoomPermissionAdapter
    /**
     * The first argument is an action code: 1 passes the follow state from before the toggle, and
     * 2 passes false.
     */
    private var mCallBack: (Int, RoomMemberInfo?, Boolean) -> Unit = { _, _, _ -> }
    /**
     * Null until the member-info callback runs, so every handler that reads it does nothing, or
     * uses fallbacks, before loading finishes.
     */
    private var mRoomMemberInfo: RoomMemberInfo? = null
    private lateinit var mViewModel: RoomModel
    /**
     * Request parameters for loadRoomMemberInfoAndPermission; when null, the popup loads and shows
     * nothing.
     */
    private var mParams: HashMap<String, Any>? = null
    private var mGroupId: String = ""

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        groupId: String,
        params: HashMap<String, Any>? = null,
        callback: (Int, RoomMemberInfo?, Boolean) -> Unit,
        permissionCallBack: (Int, RoomAuthorityInfo) -> Unit
    ) : this(context) {
        mCallBack = callback
        mGroupId = groupId
        mPermissionCallBack = permissionCallBack
        mParams = params
    }

    override fun getImplLayoutId(): Int = R.layout.layout_room_personal_info_popup

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before initRecyclerPermission, which writes to
        // binding.recyclerUserPermission.
        binding = LayoutRoomPersonalInfoPopupBinding.bind(popupImplView)
        // Built straight from the application factory rather than through an owner, so each popup
        // gets its own RoomModel.
        mViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance).create(RoomModel::class.java)
        mParams?.let {
            // The adapter has to exist before the permission callback below calls setList on it.
            initRecyclerPermission()
            mViewModel.loadRoomMemberInfoAndPermission(it, { memberInfo ->
                setOnClickListener()
                setPersonalInfo(memberInfo)
            }, { permissionList ->
                if (permissionList.isNotEmpty()) {
                    binding.rlPermissionContainer.setGone(false)
                    // The user id comes from mRoomMemberInfo, so this relies on the member-info
                    // callback having run first. The query's results are ignored, and the list is
                    // shown only after the query calls back.
                    queryUserMuteState(
                        mGroupId,
                        mRoomMemberInfo?.partyUserBasic?.userId.toString()
                    ) { _, _ ->
                        mPermissionAdapter.setList(permissionList)
                    }
                }
            })
        }
    }

    private fun initRecyclerPermission() {
        mPermissionAdapter = RoomPermissionAdapter()
        // A tap looks up the item by its adapter position. It does nothing while member info or
        // its partyUserBasic is null, and otherwise the popup closes after the callback.
        mPermissionAdapter.setOnItemClickListener { _, _, position ->
            val item = mPermissionAdapter.data[position]
            mRoomMemberInfo?.partyUserBasic?.let {
                // Function 21 is handed to the member callback instead of the permission callback
                if (item.functionId == 21) {
                    mCallBack(2, mRoomMemberInfo, false)
                    dismiss()
                    return@setOnItemClickListener
                }
                mPermissionCallBack(it.userId, item)
                dismiss()
            }
        }
        binding.recyclerUserPermission.run {
            setHasFixedSize(true)
            // The permission grid has four columns.
            layoutManager = GridLayoutManager(context, 4)
            adapter = mPermissionAdapter
        }
    }

    private fun setOnClickListener() {
        binding.actionComplaint.setOnClickListener(this)
        binding.actionCopyId.setOnClickListener(this)
        binding.actionGotoPersonalCenter.setOnClickListener(this)
        binding.actionGotoFollowers.setOnClickListener(this)
        binding.actionGotoMessage.setOnClickListener(this)
        binding.actionSendGift.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun setPersonalInfo(roomMemberInfo: RoomMemberInfo?) {
        mRoomMemberInfo = roomMemberInfo
        roomMemberInfo?.partyUserBasic?.let { user ->
            binding.tvUserName.text = user.name
            // copyUserId copies the bare user id, not this displayed text.
            binding.tvUserId.text = "ID：${user.userId}"
            binding.tvWealthValue.text = formatCoin(user.richScore)
            binding.tvAnchorValue.text = formatCoin(user.glamourScore)
            binding.tvFansNumber.text = "${user.fans}"
            binding.actionGotoFollowers.text = if (roomMemberInfo.isFollow) "已关注" else "关注"
            ImageLoaderUtil.loadAvatar(binding.civUserAvatar, user.avatar)
            ImageLoaderUtil.loadImgNoPlace(binding.ivRichIcon, user.richIcon)
            setUserGenderStyle(binding.tvUserAge, user.gender, user.age)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_complaint -> {
                mRoomMemberInfo?.partyUserBasic?.let {
                    // A self-complaint only shows a toast and keeps the popup open.
                    if (isSelf(it.userId)) {
                        showCenterToast("自己举报自己不太好吧o(╥﹏╥)o")
                        return
                    }
                    ComplaintActivity.actionStart(
                        context as Activity,
                        ComplaintSource.ROOM_PERSONAL.source,
                        mRoomMemberInfo?.partyUserBasic?.userId!!
                    )
                    dismiss()
                }
            }
            R.id.action_copy_id -> {
                copyUserId()
            }
            R.id.action_send_gift -> {
                mRoomMemberInfo?.let { mCallBack(2, it, false) }
                dismiss()
            }
            R.id.action_goto_personal_center -> {
                val user = mRoomMemberInfo?.partyUserBasic
                // Before member info loads, this falls back to user id 0 and an empty avatar.
                PersonalCenterActivity.actionStart(context as Activity, user?.userId ?: 0, user?.avatar ?: "")
                dismiss()
            }
            R.id.action_goto_followers -> {
                mRoomMemberInfo?.let { memberInfo ->
                    if (memberInfo.partyUserBasic?.let { isSelf(it.userId) } == true) {
                        showCenterToast("自己不能关注自己哟(＾Ｕ＾)ノ~ＹＯ")
                        return
                    }
                    // The callback receives the state from before the toggle. If isFollow was
                    // false, the call is (1, info, false), the flag becomes true and the label
                    // reads 已关注. memberInfo and mRoomMemberInfo are the same object, so the next
                    // lines read the toggled value, and the popup stays open.
                    mCallBack(1, memberInfo, memberInfo.isFollow)
                    mRoomMemberInfo?.run {
                        isFollow = !memberInfo.isFollow
                    }
                    binding.actionGotoFollowers.text = if (memberInfo.isFollow) "已关注" else "关注"
                }
            }
            R.id.action_goto_message -> {
                mRoomMemberInfo?.partyUserBasic?.let {
                    if (isSelf(it.userId)) {
                        showCenterToast("自己不能私信自己哟(＾Ｕ＾)ノ~ＹＯ")
                        return
                    }
                    // The chat target is built from the member's name, avatar and user id as a
                    // string.
                    val info = ChatInfo().apply {
                        chatName = it.name
                        id = it.userId.toString()
                        avatar = it.avatar
                    }
                    ChatSingleActivity.actionStart(context, info)
                    dismiss()
                }
            }
        }
    }

    private fun copyUserId() {
        // The copied value is the bare user id, e.g. "1024".
        val uId = mRoomMemberInfo?.partyUserBasic?.userId?.toString() ?: ""
        // An empty id means member info is not loaded, so copying is skipped. The toast appears
        // only when copyText reports success.
        if (uId.isNotEmpty()) {
            if (copyText(uId)) {
                showCenterToast("复制成功(*^▽^*)")
            }
        }
    }

    private inner class RoomPermissionAdapter :
        BaseQuickAdapter<RoomAuthorityInfo, BaseViewHolder>(R.layout.item_author_permission) {
        /**
         * Each permission cell shows the entry's functionText and loads its icon.
         */
        override fun convert(holder: BaseViewHolder, item: RoomAuthorityInfo) {
            holder.setText(R.id.tv_permission_title, item.functionText)
            ImageLoaderUtil.loadImg(holder.getView(R.id.iv_permission_icon), item.icon)
        }
    }

}
