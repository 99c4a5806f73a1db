/*
 * Shows a centered daily sign-in popup that lists SignItem rewards in a grid and lets the user
 * claim the first unclaimed one. The companion show() removes any SignDialog already under the
 * tag, registers the caller's listener for the "signItem" result key, and shows a new instance
 * carrying the SignInfo in its arguments. onViewCreated reads that argument back and fills the day
 * count and the adapter. onClick then picks the item that sign() passes to the view model. The
 * close icon and each handled branch of the sign button post a "signItem" result, and only the
 * first callback of beginSign attaches the claimed item.
 */
package com.fenlavia.moyan.ui.popup

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.sign.SignInfo
import com.fenlavia.moyan.bean.sign.SignItem
import com.fenlavia.moyan.databinding.LayoutSignPopupBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.SignViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import kotlin.jvm.JvmStatic

/**
 * Describe: 每日签到
 */
class SignDialog : DialogFragment(), View.OnClickListener {
    private val mViewModel: SignViewModel by viewModels()
    private var _binding: LayoutSignPopupBinding? = null
    /**
     * Valid only between onCreateView and onDestroy, where _binding is cleared; reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!

    private var mSignInfo: SignInfo? = null
    /**
     * Chosen on the first sign tap; it stays set after a failed attempt, so the next tap retries
     * the same item.
     */
    private var mSignItem: SignItem? = null
    /**
     * Position of mSignItem in mAdapter.data, set in onClick before sign() and read by the first
     * beginSign callback to mark that row.
     */
    private var mSelectIndex = 0
    private lateinit var mAdapter: SignAdapter

    companion object {
        private const val TAG = "SignDialog"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            signInfo: SignInfo,
            lifecycleOwner: LifecycleOwner,
            listener: FragmentResultListener
        ) {
            try {
                if (!fragmentManager.isDestroyed) {
                    var fragment = fragmentManager.findFragmentByTag(TAG)
                    // The tag could belong to another fragment type, so only a SignDialog is
                    // removed.
                    if (fragment !is SignDialog) fragment = null
                    // commitAllowingStateLoss lets the removal go through even after the manager's
                    // state has been saved.
                    if (fragment != null) fragmentManager.beginTransaction().remove(fragment)
                        .commitAllowingStateLoss()

                    // A new dialog replaces the removed one, whose view model is cleared with it.
                    val signDialog = SignDialog().apply {
                        arguments = Bundle().apply {
                            putSerializable("signInfo", signInfo)
                        }
                    }

                    // A freshly constructed fragment is not added yet, so this check passes here.
                    if (!signDialog.isAdded) {
                        // Replaces any listener already set for "signItem" on this manager;
                        // results are delivered only while lifecycleOwner is at least STARTED.
                        fragmentManager.setFragmentResultListener(
                            "signItem",
                            lifecycleOwner,
                            listener
                        )
                        signDialog.show(fragmentManager, TAG)
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the transaction or show() are printed and swallowed, so the
                // caller carries on without a dialog.
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutSignPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let {
            val params = it.attributes
            it.setBackgroundDrawableResource(android.R.color.transparent)
            params.windowAnimations = R.style.BottomDialogAnimation
            params.gravity = Gravity.CENTER
            // The width is nine tenths of ScreenUtils.getAppScreenWidth(). For example, 1080 gives 972.
            params.width = ScreenUtils.getAppScreenWidth() * 9 / 10
            params.dimAmount = 0.5f
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrong-typed argument leaves the popup empty, with no click listeners on its
        // buttons.
        val signInfo = arguments?.getSerializable("signInfo") as? SignInfo
        if (signInfo != null) {
            mSignInfo = signInfo

            binding.tvSignDay.text = signInfo.signedDays.toString()
            binding.actionSignNow.setOnClickListener(this)
            binding.ivCloseSign.setOnClickListener(this)
            mAdapter = SignAdapter()
            // Twelve spans per row: the first four positions take 3 spans each (four per row) and
            // the rest take 4 (three per row), so seven items give rows of 4 and 3.
            val gridLayoutManager = GridLayoutManager(context, 12)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (position < 4) {
                        3
                    } else 4
            }
            binding.recyclerSign.apply {
                addItemDecoration(CommonItemDecoration(0, 30, 16, 16))
                layoutManager = gridLayoutManager
                adapter = mAdapter
            }.let { mAdapter.setList(signInfo.list) }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_sign_now -> {
                // Disabled at once to block repeated taps; only the second beginSign callback
                // turns it back on.
                v?.isEnabled = false
                v?.isClickable = false
                mSignInfo?.let {
                    // Already signed in today
                    if (TimeUtils.isToday(it.lastSignedTime * 1000L)) {
                        showCenterToast("今天已经签到了(＾Ｕ＾)ノ~ＹＯ")
                        // An empty bundle tells the listener the popup closed without a new claim.
                        setFragmentResult("signItem", Bundle())
                        dismiss()
                        return
                    }
                }
                if (mSignItem == null) {
                    // The first item whose signedStatus is not 1 is the next to claim; if every
                    // item is signed, mSignItem stays null and the button stays disabled.
                    val notSignedItems: List<SignItem> = mAdapter.data.filter { it.signedStatus != 1 }
                    if (notSignedItems.isNotEmpty()) mSignItem = notSignedItems.first()
                }
                if (mSignItem != null){
                    // indexOf relies on SignItem equality to find the row.
                    mSelectIndex = mAdapter.data.indexOf(mSignItem!!)
                    sign(mSignItem!!)
                }

            }
            R.id.iv_close_sign -> {
                setFragmentResult("signItem", Bundle())
                dismiss()
            }
        }
    }

    private fun sign(signItem: SignItem) {
        mSignItem = signItem
        // The first callback marks the row signed, bumps the day count and closes with the item;
        // the second posts an empty result and re-enables the button.
        mViewModel.beginSign(signItem.prizeId, {
            val itemData = mAdapter.data[mSelectIndex]
            itemData.signedStatus = 1
            mAdapter.notifyDataSetChanged()
            binding.actionSignNow.isEnabled = false
            // Shows the day count from the original SignInfo plus one, counting from 0 when
            // mSignInfo is null.
            binding.tvSignDay.text = ((mSignInfo?.signedDays ?: 0) + 1).toString()
            binding.actionSignNow.setBackgroundResource(R.drawable.shape_btn_disable)
            mSignItem?.let {
                // The claimed SignItem is stored under the same "signItem" key as the result
                // itself.
                setFragmentResult("signItem", Bundle().apply { putSerializable("signItem", it) })
                dismiss()
            }

        }, {
            // The dialog stays open here, so the user can tap again to retry.
            setFragmentResult("signItem", Bundle())
            binding.actionSignNow.isEnabled = true
            binding.actionSignNow.isClickable = true
        })

    }

    private inner class SignAdapter : BaseQuickAdapter<SignItem, BaseViewHolder>(R.layout.item_sign) {

        /**
         * Binds one reward row; since views are recycled, each branch sets size, text and alpha
         * explicitly.
         */
        override fun convert(holder: BaseViewHolder, item: SignItem) {
            val svgImage = holder.getView<SVGAImageView>(R.id.svg_sign_icon)
            val layoutParams = svgImage.layoutParams
            // The last item is shown larger
            if (holder.absoluteAdapterPosition == data.size - 1) {
                layoutParams.width = SizeUtils.dp2px(68f)
                layoutParams.height = SizeUtils.dp2px(68f)
            } else {
                layoutParams.width = SizeUtils.dp2px(46f)
                layoutParams.height = SizeUtils.dp2px(46f)
            }

            // Items whose typeImgUrl ends with ".svga" show typeName and load an animation from
            // typeImgUrl; others show name and load imgUrl into the same view as a plain image.
            if (item.typeImgUrl.endsWith(".svga")) {
                holder.setText(R.id.tv_sign_amount, item.typeName)
                SvgUtil.loadSvg(item.typeImgUrl, svgImage)
            } else {
                holder.setText(R.id.tv_sign_amount, item.name)
                ImageLoaderUtil.loadImgNoPlace(
                    holder.getView<ImageView>(R.id.svg_sign_icon),
                    item.imgUrl
                )
            }
            // The rank label is the 1-based position, so the first item shows 1.
            holder.setText(R.id.tv_sign_rank, (holder.absoluteAdapterPosition + 1).toString())
            holder.setVisible(R.id.iv_sign_state, item.signedStatus == 1)
            // signedStatus 1 marks a claimed reward: the check icon is shown and the row fades to
            // 0.4 alpha.
            if (item.signedStatus == 1) {
                holder.itemView.alpha = 0.4f
            } else {
                holder.itemView.alpha = 1f
            }
        }
    }
}
