/*
 * Gift panel aimed at one user. showSingle records that user and the card action, then opens the
 * base panel with the user as recipient; createHeaderView reads both fields, so the header shows
 * the default SelectPresenterInfo if it is built without showSingle.
 */
package com.fenlavia.moyan.ui.activity.voice_chat_room

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.fenlavia.moyan.bean.SelectPresenterInfo
import com.fenlavia.moyan.bean.chat.GiftData
import com.fenlavia.moyan.bean.gift.SealInfo
import com.fenlavia.moyan.databinding.LayoutSingleGiftHeaderBinding
import com.fenlavia.moyan.ui.fragment.gift.GiftDialogFragment
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * The gift panel for the user on a seat: the user's avatar and name above it; the avatar and the card
 * link open the user's card.
 */
class VCRUserGiftDialogFragment : GiftDialogFragment() {

    private var user = SelectPresenterInfo()
    /**
     * A no-op default, so the header's click is callable even without showSingle.
     */
    private var onUserClick: () -> Unit = {}

    fun showSingle(
        manager: FragmentManager,
        roomId: String,
        userId: Int,
        name: String,
        avatar: String,
        onUserClick: () -> Unit,
        callBack: (GiftData) -> Unit,
        sealCallBack: (SealInfo) -> Unit
    ) {
        // The numeric id is kept as a string, the same form the seat panel compares.
        user = SelectPresenterInfo(name, userId.toString(), avatar)
        this.onUserClick = onUserClick
        show(manager, 6, roomId, user, dark = true, callBack = callBack, sealCallBack = sealCallBack)
    }

    override fun createHeaderView(inflater: LayoutInflater, container: ViewGroup): View {
        val header = LayoutSingleGiftHeaderBinding.inflate(inflater, container, false)
        header.userName.text = user.name
        ImageLoaderUtil.loadAvatar(header.avatarView, user.avatar)
        // One listener serves both views: it runs the caller's action, then closes the panel, and
        // allowing state loss lets it close even after the activity has saved its state.
        val click = View.OnClickListener {
            onUserClick()
            dismissAllowingStateLoss()
        }
        header.avatarView.setOnClickListener(click)
        header.userInfoCard.setOnClickListener(click)
        return header.root
    }

    companion object {
        fun newInstance() = VCRUserGiftDialogFragment()
    }
}
