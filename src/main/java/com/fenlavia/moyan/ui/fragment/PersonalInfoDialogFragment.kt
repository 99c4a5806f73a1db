/*
 * Shows a bottom dialog with a user's profile card and, optionally, a grid of actions that can be
 * taken on that user. show() replaces any instance already under TAG and passes the user id, IM id
 * and action list through the fragment arguments; the result callback is set directly on the new
 * instance. onViewCreated reads those arguments, then loadUserInfo fetches the profile through
 * LiveModel and fills the card while initPermission builds the action grid. Action clicks hand the
 * loaded PersonalUserInfo and the chosen action id to the callback, so they have an effect only
 * after the profile fetch has completed.
 */
package com.fenlavia.moyan.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.live.PersonalUserInfo
import com.fenlavia.moyan.bean.live.UserAuthority
import com.fenlavia.moyan.databinding.FragmentPersonalUserInfoBinding
import com.fenlavia.moyan.kt.isFastClick
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.kt.setVisible
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.kt.urlToBitmap
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.viewmodel.LiveModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.opensource.svgaplayer.SVGADynamicEntity

class PersonalInfoDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Set in onAttach; later used to check that the host is still alive and as the context for
     * navigation and bitmap loading.
     */
    private lateinit var mActivity: Activity

    private var userId: Int = 0
    private var imId: String? = null
    private var permissionList: List<UserAuthority>? = null
    /**
     * Kept only on the instance, not in the arguments Bundle, so an instance the framework
     * recreates from saved state starts with this no-op default.
     */
    private var userPermissionCallBack: (userInfo: PersonalUserInfo, functionId: Int) -> Unit = { _, _ -> }
    private lateinit var userAuthorityAdapter: UserAuthorityAdapter
    private var mUserAvatar = ""
    /**
     * Stays null until the profile fetch completes; action clicks skip the callback while it is
     * null.
     */
    private var mUserBasic: PersonalUserInfo? = null

    private var _binding: FragmentPersonalUserInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: LiveModel by viewModels()

    companion object {

        private const val TAG = "PersonalInfoDialogFragment"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            userId: Int,
            imId: String?,
            permissionList: List<UserAuthority>? = null,
            userPermissionCallBack: (userInfo: PersonalUserInfo, functionId: Int) -> Unit = { _, _ -> }
        ) {
            // Nothing is shown once the manager is destroyed, since a transaction on it can no
            // longer run.
            if (!fragmentManager.isDestroyed) {
                var dialog = fragmentManager.findFragmentByTag(TAG) as? PersonalInfoDialogFragment
                if (dialog != null) {
                    // An instance already under TAG is removed, and a new one is then built, so
                    // the arguments and callback passed in are always the ones used.
                    fragmentManager.beginTransaction().remove(dialog).commitAllowingStateLoss()
                    dialog = null
                }
                if (dialog == null) {
                    dialog = PersonalInfoDialogFragment()
                    val bundle = Bundle()
                    bundle.putInt("user_id", userId)
                    bundle.putString("im_id", imId)
                    bundle.putParcelableArrayList(
                        "permission_list",
                        permissionList?.let { ArrayList(it) }
                    )
                    dialog.userPermissionCallBack = userPermissionCallBack
                    dialog.arguments = bundle
                }
                // Guards against showing an instance that is already attached.
                if (!dialog.isAdded) {
                    dialog.show(fragmentManager, TAG)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        mActivity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonalUserInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set in onStart because the dialog and its window exist by then;
        // the result is a transparent, undimmed, full-width panel anchored to the bottom with its
        // own enter and exit animation.
        this.dialog?.apply {
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                val layoutParams = attributes
                layoutParams.windowAnimations = R.style.BottomDialogAnimation
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = layoutParams
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing user_id falls back to 0.
        userId = arguments?.getInt("user_id", 0) ?: 0
        imId = arguments?.getString("im_id")
        // permissionList must be read before initPermission runs two lines below, since that
        // method reads the field.
        permissionList = arguments?.getParcelableArrayList("permission_list")
        binding.civUserAvatar.setOnClickListener(this)
        loadUserInfo()
        initPermission()
    }

    private fun loadUserInfo() {
        viewModel.getPersonalUserInfo(userId, onCompleted = {
            if (!mActivity.isDestroyed && !mActivity.isFinishing) {
                mUserBasic = it.user
                mUserAvatar = it.user.avatar
                // Passed !anchor, so the level row's visibility follows whether the user is an
                // anchor.
                binding.llLiveLevel.setGone(!it.anchor)
                binding.tvUserName.text = it.user.name
                binding.ivVipIcon.setGone(TextUtils.isEmpty(it.user.vipIcon))
                ImageLoaderUtil.loadImgNoPlace(binding.ivVipIcon, it.user.vipIcon)
                ImageLoaderUtil.loadImgNoPlace(binding.ivRealCertification, it.commonIcons.realPersonIcon)
                ImageLoaderUtil.loadImgNoPlace(binding.ivNameCertification, it.commonIcons.realNameIcon)
                // For userId 1024, city "X" and 30 fans this gives "ID：1024 | X | 粉丝：30".
                binding.tvUserInfo.text = String.format(
                    "ID：%s | %s | 粉丝：%s",
                    userId,
                    it.city,
                    it.fans
                )
                // With richLevel 5 and richRemark "abc" the text is "Lv.5 abc"; the charm and
                // anchor lines below follow the same pattern.
                binding.tvRichLevel.text = String.format(
                    "Lv.%d %s",
                    it.richLevel,
                    it.richRemark
                )
                binding.tvCharmLevel.text = String.format(
                    "Lv.%d %s",
                    it.glamourLevel,
                    it.glamourRemark
                )
                binding.tvAnchorLevel.text = String.format(
                    "Lv.%d %s",
                    it.anchorLevel,
                    it.anchorRemark
                )
                setUserGenderStyle(binding.tvUserAge, it.user.gender, it.user.age)

                // A non-empty introBg shows the animated or static intro container and hides the
                // plain circular avatar; an empty one does the reverse in the else branch.
                binding.clUserSvgContainer.setGone(TextUtils.isEmpty(it.user.introBg))
                if (!TextUtils.isEmpty(it.user.introBg)) {
                    binding.civUserAvatar.setVisible(false)
                    /**
                     * 播放SVG文件
                     */
                    if (it.user.introBg.contains(".svga")) {
                        SvgUtil.loadSvgVideoEntity(
                            it.user.introBg,
                            binding.svgUserAvatar,
                            callBack = { entity ->
                                val dynamicEntity = SVGADynamicEntity()
                                it.user.avatar.urlToBitmap(mActivity) { bitmap ->
                                    bitmap.setHasMipMap(true)
                                    dynamicEntity.setDynamicImage(
                                        bitmap,
                                        "22d3c74195"
                                    )  // 将头像添加到 SVGAImageView 的“占位图”上
                                    binding.svgUserAvatar.apply {
                                        setVideoItem(entity, dynamicEntity)
                                        startAnimation()
                                    }
                                }
                            })
                    } else {
                        // An introBg that is not an .svga file is loaded as an ordinary image into
                        // the same view.
                        ImageLoaderUtil.loadImg(binding.svgUserAvatar, it.user.introBg)
                    }
                } else {
                    binding.civUserAvatar.setVisible(true)
                    ImageLoaderUtil.loadAvatar(binding.civUserAvatar, it.user.avatar)
                }
            }
        })
    }

    private fun initPermission() {
        // With no actions the grid container is hidden and the adapter is never created.
        if (permissionList.isNullOrEmpty()) {
            binding.llUserPermissionContainer.setGone(true)
        } else {
            binding.llUserPermissionContainer.setGone(false)
            userAuthorityAdapter = UserAuthorityAdapter()
            userAuthorityAdapter.setList(permissionList)
            // A rapid repeat click only shows a toast and keeps the dialog open; a normal click
            // forwards the action and then always dismisses, even when the profile has not loaded
            // yet.
            userAuthorityAdapter.setOnItemClickListener { _, _, position ->
                if (isFastClick()) {
                    showCenterToast("您的操作过于频繁，请稍后尝试")
                } else {
                    mUserBasic?.let {
                        userPermissionCallBack.invoke(it, userAuthorityAdapter.getItem(position).id)
                    }
                    dismiss()
                }
            }
            binding.rvUserPermission.apply {
                setHasFixedSize(true)
                // Four columns, so for example six actions lay out as a row of four and a row of
                // two.
                layoutManager = GridLayoutManager(context, 4)
                adapter = userAuthorityAdapter
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.civ_user_avatar -> {
                // mUserAvatar still holds its initial value until loadUserInfo has completed.
                PersonalCenterActivity.actionStart(mActivity, userId, mUserAvatar)
                dismiss()
            }
        }
    }


    /**
     * Declared inner, so it can reach the fragment's members; each cell shows an action's name and
     * loads its icon from item.icon.
     */
    inner class UserAuthorityAdapter :
        BaseQuickAdapter<UserAuthority, BaseViewHolder>(R.layout.item_live_authority) {
        override fun convert(holder: BaseViewHolder, item: UserAuthority) {
            holder.setText(R.id.tv_authority_name, item.name)
            val ivAuthorityIcon: ImageView = holder.getView(R.id.iv_authority_icon)
            ImageLoaderUtil.loadImgNoPlace(ivAuthorityIcon, item.icon)
        }
    }

}
