/*
 * Bottom dialog showing a voice room's family card. show() puts the scalar fields into the
 * arguments and hands the manager list over as a plain field. onViewCreated reads both to fill the
 * header, the join button and a horizontal manager list. The join button opens the family detail
 * page and then closes the dialog.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.voiceroom.RoomManagerListEntity
import com.fenlavia.moyan.databinding.FragmentVoiceChatRoomInfoBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.activity.mine.family.FamilyDetailActivity
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * The room's card: its family's room name, id, members and notice, and the room's managers; someone outside
 * the family can go to the family to join it.
 */
class VCRFamilyInfoDialogFragment : DialogFragment() {

    private var _binding: FragmentVoiceChatRoomInfoBinding? = null
    private val binding get() = _binding!!
    /**
     * Not kept in the arguments, so a fragment recreated by the system starts with this empty
     * list.
     */
    private var managers: List<RoomManagerListEntity> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVoiceChatRoomInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without show().
        val args = requireArguments()
        binding.roomName.text = args.getString("name")
        // %s prints the int id as text: 1234 gives "ID : 1234".
        binding.roomId.text = String.format("ID : %s", args.getInt("room_id"))
        // %d takes the member count: 12 gives "家族成员 12人".
        binding.roomMemberCount.text = String.format("家族成员 %d人", args.getInt("member_amount"))
        binding.notice.text = args.getString("notification")
        ImageLoaderUtil.loadAvatar(binding.roomAvatar, args.getString("avatar"))
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        // Family members do not see the join button.
        binding.joinFamily.setGone(args.getBoolean("is_member"))
        binding.joinFamily.setOnClickListener {
            // dismissAllowingStateLoss lets the dialog close even if the host's state was already
            // saved.
            FamilyDetailActivity.actionStart(requireContext(), args.getInt("family_id"))
            dismissAllowingStateLoss()
        }
        binding.rvMemberList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter gets a copy of managers, so later changes to the field do not show; every
        // row is labelled 管理员.
        binding.rvMemberList.adapter = object : BaseQuickAdapter<RoomManagerListEntity, BaseViewHolder>(R.layout.item_family_manager, managers.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: RoomManagerListEntity) {
                ImageLoaderUtil.loadAvatar(holder.getView(R.id.user_avatar), item.avatar)
                holder.setText(R.id.name, item.name).setText(R.id.role, "管理员")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.attributes = window.attributes.apply {
                windowAnimations = R.style.BottomDialogAnimation
                gravity = Gravity.BOTTOM
                // Full screen width at the bottom; the height is left as the layout sets it.
                width = resources.displayMetrics.widthPixels
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val TAG = "VCRFamilyInfoDialogFragment"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            roomId: Int,
            familyId: Int,
            memberAmount: Int,
            notification: String?,
            name: String,
            avatar: String,
            managers: List<RoomManagerListEntity>,
            isFamilyMember: Boolean
        ) {
            // A destroyed manager or an already shown dialog makes this a no-op.
            if (fragmentManager.isDestroyed || fragmentManager.findFragmentByTag(TAG) != null) return
            VCRFamilyInfoDialogFragment().apply {
                // Set on the instance before show(), because the list is not placed into the
                // Bundle.
                this.managers = managers
                arguments = Bundle().apply {
                    putInt("room_id", roomId)
                    putInt("family_id", familyId)
                    putInt("member_amount", memberAmount)
                    putString("notification", notification)
                    putString("name", name)
                    putString("avatar", avatar)
                    putBoolean("is_member", isFamilyMember)
                }
            }.show(fragmentManager, TAG)
        }
    }
}
