/*
 * Shows a centered daily sign-in popup that lists reward days in a grid and lets the user claim
 * the first unclaimed one. The secondary constructor stores the sign info and callback, and
 * onCreate binds the layout, creates the view model and fills the adapter. onClick picks an item
 * and passes it to sign. sign asks the view model to sign and, on success, updates the grid, the
 * button and the day counter. The callback receives the claimed item on success, and null on
 * close, on failure, or when today is already signed. The popup must be built through the
 * secondary constructor, because onCreate reads the lateinit fields it sets.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.opensource.svgaplayer.SVGAImageView
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.sign.SignInfo
import com.fenlavia.moyan.bean.sign.SignItem
import com.fenlavia.moyan.databinding.LayoutSignPopupBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.SignViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.SvgUtil
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.lxj.xpopup.XPopup
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils

/**
 *签到弹窗
 */
@Deprecated(message = "已过时,请使用SignDialog代替", level = DeprecationLevel.WARNING)
class SignPopup(context: Context) : CenterPopupView(context), View.OnClickListener {
    private lateinit var mSignInfo: SignInfo
    private lateinit var mCallBack: (SignItem?) -> Unit
    private lateinit var binding:LayoutSignPopupBinding
    private lateinit var mViewModel: SignViewModel
    private lateinit var mAdapter: SignAdapter
    /**
     * Stays set after a failed attempt, so the next tap retries the same item instead of searching
     * again.
     */
    private var mSignItem: SignItem? = null
    /**
     * Position of mSignItem in the adapter data, set in onClick before sign so the success handler
     * marks the right row.
     */
    private var mSelectIndex = 0

    constructor(
        context: Context,
        signInfo: SignInfo,
        callBack: (SignItem?) -> Unit
    ) : this(
        context
    ) {
        this.mCallBack = callBack
        this.mSignInfo = signInfo
    }

    /** 此方法执行顺序相当于Activity#onCreate */
    override fun onCreate() {
        super.onCreate()

        binding= LayoutSignPopupBinding.bind(popupImplView)

        // Created directly by the factory rather than through a ViewModelStoreOwner, so each popup
        // gets a fresh instance that no ViewModelStore holds.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance).create(SignViewModel::class.java)
        binding.apply {
            tvSignDay.text = "${mSignInfo.signedDays}"
            actionSignNow.setOnClickListener(this@SignPopup)
            ivCloseSign.setOnClickListener(this@SignPopup)
        }
        mAdapter = SignAdapter()
        // The grid has 12 spans: the first four positions take 3 spans each (four per row) and
        // later positions take 4 (three per row), so seven items fill a row of 4 and a row of 3.
        val layoutManager  = GridLayoutManager(context, 12)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position < 4) {
                    3
                } else {
                    4
                }
            }
        }
        binding.recyclerSign.apply {
            addItemDecoration(CommonItemDecoration(0, 30, 16, 16))
            this.layoutManager = layoutManager
            adapter = mAdapter
        }
        mAdapter.setList(mSignInfo.list)
    }

    @SuppressLint("SetTextI18n")
    private fun sign(signItem: SignItem){
        mSignItem = signItem
        mViewModel.beginSign(signItem.prizeId,{
            // The success branch marks the row signed, disables the button and shows signedDays +
            // 1 without re-reading mSignInfo.
            mAdapter.data[mSelectIndex].signedStatus = 1
            mAdapter.notifyDataSetChanged()
            binding.actionSignNow.isEnabled = false
            binding.tvSignDay.text = "${mSignInfo.signedDays + 1}"
            binding.actionSignNow.setBackgroundResource(R.drawable.shape_btn_disable)
            // mSignItem is assigned at the start of sign, so here the claimed item is normally
            // passed on and the popup closes.
            mSignItem?.let {
                mCallBack(it)
                dismiss()
            }
        },{
            // The failure branch re-enables the button that onClick disabled and reports null,
            // leaving the popup open.
            binding.actionSignNow.isEnabled = true
            binding.actionSignNow.isClickable = true
            mCallBack(null)
        })
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.action_sign_now){
            // The button is disabled first to block repeat taps while a request is pending.
            v.isEnabled = false
            v.isClickable = false
            // lastSignedTime is in seconds; multiplying by 1000 gives the milliseconds that
            // TimeUtils.isToday expects.
            if (TimeUtils.isToday(mSignInfo.lastSignedTime * 1000L)){
                showCenterToast("今天已经签到了(＾Ｕ＾)ノ~ＹＯ")
                mCallBack(null)
                dismiss()
                return
            }

            if (mSignItem == null){
                // Takes the first item whose signedStatus is not 1; if every item is signed,
                // mSignItem stays null and no request is sent.
                val list = mAdapter.data.filter { it.signedStatus != 1 }
                if (list.isNotEmpty()){
                    mSignItem = list.first()
                }
            }
            mSignItem?.let {
                mSelectIndex = mAdapter.data.indexOf(it)
                sign(it)
            }

        }else if (v?.id == R.id.iv_close_sign){
            mCallBack(null)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_sign_popup
    }

    inner class SignAdapter :
        BaseQuickAdapter<SignItem, BaseViewHolder>(R.layout.item_sign) {
        override fun convert(holder: BaseViewHolder, item: SignItem) {
            holder.getView<SVGAImageView>(R.id.svg_sign_icon).run {
                layoutParams.apply {
                    // The last item gets a larger 68dp icon; every other item gets 46dp.
                    if (holder.absoluteAdapterPosition == data.size -1){
                        this.width = SizeUtils.dp2px(68f)
                        this.height = SizeUtils.dp2px(68f)
                    }else{
                        this.width = SizeUtils.dp2px(46f)
                        this.height = SizeUtils.dp2px(46f)
                    }
                }
            }
            // For a .svga URL the popup shows typeName and plays the animation; otherwise it shows
            // name and loads imgUrl as a still image.
            if (item.typeImgUrl.endsWith(".svga")){
                holder.setText(R.id.tv_sign_amount,item.typeName)
                holder.getView<SVGAImageView>(R.id.svg_sign_icon).run {
                    SvgUtil.loadSvg(item.typeImgUrl,this)
                }

            }else{
                holder.setText(R.id.tv_sign_amount,item.name)
                ImageLoaderUtil.loadImgNoPlace(holder.getView(R.id.svg_sign_icon),item.imgUrl)
            }
            // The rank label is the 1-based adapter position.
            holder.setText(R.id.tv_sign_rank,"${holder.absoluteAdapterPosition + 1}")
            holder.setVisible(R.id.iv_sign_state,item.signedStatus == 1)
            // Alpha is set in both branches because view holders are recycled.
            if (item.signedStatus == 1){
                holder.itemView.alpha = 0.4f
            }else{
                holder.itemView.alpha = 1f
            }
        }
    }
}

/**
 * Outside touches are ignored, so the popup closes only through the close button or the sign flow;
 * it is destroyed on dismiss.
 */
fun SignPopup.showPopup(context: Context){

    XPopup.Builder(context)
        .dismissOnTouchOutside(false)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
