/*
 * Extends the gift dialog with a header that shows the selected user's name, gender and age style,
 * VIP icon and either a background animation or image or a plain avatar, plus a horizontal row of
 * management actions for that user. show() passes the gift arguments to the parent's show and
 * stores the family id, mute flag and action callback. onViewCreated then wires the avatar click,
 * loads the user info, builds the adapter and fetches the actions. A family id of 0 selects the
 * square action list and any other value the family list, and the same test sets isSquare in the
 * callback. Tapping an action reports its function id and dismisses the dialog.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.SelectPresenterInfo
import com.fenlavia.moyan.bean.UserAuthorityInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.gift.SealInfo
import com.fenlavia.moyan.databinding.LayoutGiftPermissionDialogBinding
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.queryUserFullInfo
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.fragment.gift.GiftDialogFragment
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.opensource.svgaplayer.SVGAImageView
import java.util.HashMap

class GiftPermissionDialogFragment : GiftDialogFragment() {

    companion object {
        fun newInstance(): GiftPermissionDialogFragment {
            return GiftPermissionDialogFragment()
        }
    }

    /**
     * Set in createHeaderView and cleared in onDestroyView, so permissionBinding throws a
     * NullPointerException if it is read outside that window.
     */
    private var _permissionBinding: LayoutGiftPermissionDialogBinding? = null

    private val permissionBinding get() = _permissionBinding!!

    //家族id
    private var mFamilyId: Int = 0

    /**
     * 是否被禁言
     */
    private var mIsMute: Boolean = false

    /**
     * Receives the action choice. isSquare is true exactly when mFamilyId is 0. The default does
     * nothing, so clicks before show() assigns a callback are dropped.
     */
    private var mUserPermissionCallBack: (isSquare: Boolean, functionId: Int) -> Unit =
        { _, _ -> }


    /**
     * Created in initPermission. onViewCreated calls that before loadUserPermission, so the list
     * callbacks find the adapter initialised.
     */
    private lateinit var mPermissionAdapter: UserPermissionAdapter

    //用户头像
    private var mUserAvatar = ""

    // 头像背景动画正在播放的来源
    private val currentPlaySvgaMap = HashMap<SVGAImageView, String>()

    /**
     * Builds the action adapter and shows its items in a single horizontal row.
     */
    private fun initPermission() {
        mPermissionAdapter = UserPermissionAdapter().apply {
            // 条目点击
            setOnItemClickListener { _, _, position ->
                if (isFastClick()) {
                    "您的操作过于频繁，请稍后尝试".showCenterToast()
                    // A rapid repeat tap only shows a toast: no action is sent and the dialog
                    // stays open.
                    return@setOnItemClickListener
                }

                // Sends the functionId chosen by the loaders, which may differ from the server id,
                // for example 13 instead of 12 when the user is muted in a family.
                setUserPermissionClick(getItem(position).functionId)

                dismiss()
            }
        }
        permissionBinding.rvUserPermission.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mPermissionAdapter
        }
    }

    /**
     * Only the first gift user is the target. An empty list or a null userId both give "0".
     */
    private fun getUserId() = if (getGiftUsers().isNotEmpty()) {
        getGiftUsers()[0].userId ?: "0"
    } else {
        "0"
    }

    //获取家族用户权限
    private fun loadMyFamilyManageAuthority() {
        // Family request: type 3, the family id from show() and the target user id.
        val params = HashMap<String, Any>()
        params["type"] = 3
        params["familyId"] = mFamilyId
        params["userId"] = getUserId()
        mViewModel.loadMyFamilyManageAuthority(
            params,
            {
                // Hides the row when nothing is returned. The failure callback below hides it too.
                permissionBinding.rvUserPermission.setGone(it.isEmpty())
                if (it.isNotEmpty()) {
                    val permissionList = mutableListOf<UserAuthorityInfo>()
                    it.forEach { bean ->
                        if (bean.id == 12 || bean.id == 13) {
                            // Entries with id 12 or 13 are turned into one mute toggle that
                            // follows mIsMute: when muted it becomes "解除禁言" with function id 13,
                            // otherwise "禁言" with 12, whichever of the two ids the server sent.
                            val functionText = if (mIsMute) "解除禁言" else "禁言"
                            val functionId = if (mIsMute) 13 else 12
                            permissionList.add(
                                UserAuthorityInfo(
                                    icon = bean.icon,
                                    functionId = functionId,
                                    functionText = functionText
                                )
                            )
                        } else {
                            // Other family entries keep the server's functionId and functionText,
                            // although the match above tests bean.id.
                            permissionList.add(
                                UserAuthorityInfo(
                                    icon = bean.icon,
                                    functionId = bean.functionId,
                                    functionText = bean.functionText
                                )
                            )
                        }
                    }

                    // setList replaces any earlier list instead of adding to it.
                    mPermissionAdapter.setList(permissionList)
                }
            },
            { permissionBinding.rvUserPermission.setGone(true) }
        )
    }

    //获取广场用户权限
    private fun loadSquareManageAuthority() {
        // The square list takes no parameters. Its entries use id as the function id and name as
        // the label.
        mViewModel.loadSquarePermissionList(
            {
                permissionBinding.rvUserPermission.setGone(it.isEmpty())
                if (it.isNotEmpty()) {
                    val permissionList = mutableListOf<UserAuthorityInfo>()
                    it.forEach { bean ->
                        if (bean.id == 4) {
                            // Entry 4 is the square mute toggle. Only its label follows mIsMute;
                            // its function id stays 4 in both states, unlike the family branch.
                            val functionText = if (mIsMute) "解除禁言" else "禁言"
                            val id = bean.id
                            permissionList.add(
                                UserAuthorityInfo(
                                    icon = bean.icon,
                                    functionId = id,
                                    functionText = functionText
                                )
                            )
                        } else {
                            permissionList.add(
                                UserAuthorityInfo(
                                    icon = bean.icon,
                                    functionId = bean.id,
                                    functionText = bean.name
                                )
                            )
                        }
                    }

                    mPermissionAdapter.setList(permissionList)
                }
            },
            { permissionBinding.rvUserPermission.setGone(true) }
        )
    }

    private fun loadUserInfo() {
        // Fills the header for the target user and copies the name into the parent's
        // currentSealUserInfo when that is not null.
        queryUserFullInfo(getUserId()) {
            permissionBinding.tvUserName.text = it.name
            currentSealUserInfo?.name = it.name
            mUserAvatar = it.avatar
            setUserGenderStyle(permissionBinding.tvUserAge, it.gender, it.age)
            // The background container and the circular avatar are shown in turn: a non-empty
            // introBg shows the container and hides the avatar, and an empty one does the reverse.
            permissionBinding.clUserSvgContainer.setGone(it.introBg.isNullOrEmpty())
            permissionBinding.ivVipIcon.setGone(it.vipIcon.isNullOrEmpty())
            ImageLoaderUtil.loadImgNoPlace(permissionBinding.ivVipIcon, it.vipIcon)
            if (it.introBg.isNullOrEmpty().not()) {
                permissionBinding.civUserAvatar.setGone(true)
                // A source containing ".svga" goes to the SVGA player. Any other source is loaded
                // as a plain image into the same view.
                if (it.introBg?.contains(".svga") == true) {
                    SvgUtil.loadSvgVideoEntity(
                        it.introBg!!,
                        permissionBinding.svgUserAvatar,
                        svgaCallback = object : SvgUtil.SimpleSvgViewCallback(){
                            // On the first finish the view is tagged and its source is recorded in
                            // currentPlaySvgaMap without a restart. On later finishes the
                            // animation restarts only if the map still holds this same source for
                            // the view.
                            override fun onFinished() {
                                permissionBinding.svgUserAvatar.loops = 0
                                it.introBg?.apply {
                                    permissionBinding.svgUserAvatar.tag = this
                                    if (currentPlaySvgaMap.containsKey(permissionBinding.svgUserAvatar).not()) {
                                        currentPlaySvgaMap[permissionBinding.svgUserAvatar] = this
                                    } else if (currentPlaySvgaMap[permissionBinding.svgUserAvatar] == this) {
                                        permissionBinding.svgUserAvatar.startAnimation()
                                    }
                                }

                            }
                        }
                    )
                } else {
                    ImageLoaderUtil.loadImg(permissionBinding.svgUserAvatar, it.introBg)
                }
            } else {
                // With no background, the regular avatar is shown and loaded instead.
                permissionBinding.civUserAvatar.setGone(false)
                ImageLoaderUtil.loadAvatar(permissionBinding.civUserAvatar, it.avatar)
            }
        }
    }

    /**
     * Chooses the action list with the same family-id test that setUserPermissionClick uses.
     */
    private fun loadUserPermission() {
        if (mFamilyId == 0) {
            loadSquareManageAuthority()
        } else {
            loadMyFamilyManageAuthority()
        }

    }

    private fun setUserPermissionClick(id: Int) {
        if (mFamilyId == 0) {
            //广场
            mUserPermissionCallBack(true, id)
        } else {
            //家族
            mUserPermissionCallBack(false, id)
        }
    }


    /**
     * Inflates without attaching, returning the root so the parent decides where the header goes.
     */
    override fun createHeaderView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View? {
        _permissionBinding = LayoutGiftPermissionDialogBinding.inflate(inflater, container, false)
        return permissionBinding.root
    }


    fun show(
        manager: FragmentManager,
        kind: Int = 1,//礼物类型
        handleId: String = "0",
        familyId: Int = 0,
        userId: String = "0",
        mute: Boolean = false,
        selectIndex: Int = 0,
        dark: Boolean = false,
        callBack: ((data: GiftData) -> Unit) = {},
        groupCallBack: ((data: List<GiftData>) -> Unit) = {},
        sealCallBack: ((data: SealInfo) -> Unit) = {},
        userPermissionCallBack: ((isSquare: Boolean, functionId: Int) -> Unit) = { _, _ -> },
        tag: String? = "fm"
    ) {
        // Builds the selected-user info from userId alone, and passes false for one of the
        // parent's flags.
        show(
            manager,
            kind,
            handleId,
            SelectPresenterInfo(userId = userId),
            selectIndex,
            dark,
            false,
            callBack,
            groupCallBack,
            sealCallBack,
            tag
        )
        // These fields are set after the parent's show call. They are read only once the view
        // exists and an item is tapped, so they rely on the view being created after this returns.
        mUserPermissionCallBack = userPermissionCallBack
        mFamilyId = familyId
        mIsMute = mute
        needRound = false
    }

    /**
     * The parent handles the click first. The avatar opens the personal center with the target id
     * turned into an Int and the cached avatar URL, then closes the dialog.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.civ_user_avatar -> {
                requireContext().apply {
                    PersonalCenterActivity.actionStart(
                        this,
                        getUserId().toInt(),
                        mUserAvatar
                    )
                }
                dismiss()
            }
        }
    }

    /**
     * Drops the binding so the destroyed view is not kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _permissionBinding = null
    }


    /**
     * The order matters: the adapter must exist before loadUserPermission can fill it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionBinding.civUserAvatar.setOnClickListener(this)
        loadUserInfo()
        initPermission()
        loadUserPermission()
    }


    /**
     * Binds each action's label and icon. Click handling is attached in initPermission.
     */
    inner class UserPermissionAdapter :
        BaseQuickAdapter<UserAuthorityInfo, BaseViewHolder>(R.layout.item_author_permission) {
        override fun convert(holder: BaseViewHolder, item: UserAuthorityInfo) {
            holder.setText(R.id.tv_permission_title, item.functionText)
            val icon = holder.getView<ImageView>(R.id.iv_permission_icon)
            ImageLoaderUtil.loadImgNoPlace(icon, item.icon)
        }

    }


}
