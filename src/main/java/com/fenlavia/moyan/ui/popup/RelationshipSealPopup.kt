/*
 * Shows a centered popup that previews a relationship seal and, on confirm, passes a parameter map
 * to the caller's callback. onCreate binds the layout and builds a GiftViewModel, then initData
 * requests the seal detail with friendId, sum and sealId, and setListener wires the two buttons
 * and the name field. When isCustom is true the name input is shown and its trimmed text is
 * mirrored into the preview tag; otherwise the sent name comes from the detail response.
 * Validation failures and a missing detail name return early and keep the popup open; every other
 * click hides the keyboard and dismisses.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutRelationshipSealBinding
import com.fenlavia.moyan.kt.checkName
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.listener.BaseTextWatcher
import com.fenlavia.moyan.ui.viewmodel.GiftViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.lxj.xpopup.XPopup

/**
 * The primary constructor leaves sealData unset, and initData reads it in onCreate, so the popup
 * must be built through the secondary constructor.
 */
class RelationshipSealPopup(context: Context) : CenterPopupView(context), View.OnClickListener {


    private lateinit var binding: LayoutRelationshipSealBinding
    private lateinit var viewModel: GiftViewModel
    private var callBack: (HashMap<String, Any>) -> Unit = {}
    private lateinit var sealData:SealData
    private var isCustom:Boolean=false
    /**
     * Holds the seal name from the detail response; it is null until sealDetail calls back, and
     * onClick sends it only when isCustom is false.
     */
    private var detailName: String? = null


    constructor(
        context: Context,
        isCustom: Boolean=false,
        sealData:SealData,
        callBack: (HashMap<String, Any>) -> Unit = {}
    ) : this(context) {
        this.callBack = callBack
        this.sealData = sealData
        this.isCustom = isCustom
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        binding.tvSealTips.movementMethod = ScrollingMovementMethod.getInstance()

        binding.llCustomize.setGone(!isCustom)
        binding.tvSealName.setBackgroundResource(if (isCustom) R.drawable.shape_define_seal_tag_bg else R.drawable.shape_normal_seal_tag_bg)

        val maps = HashMap<String, Any>()
        maps["friendId"] = sealData.friendId
        maps["sum"] = sealData.sum
        maps["sealId"] = sealData.sealId
        viewModel.sealDetail(maps) {
            ImageLoaderUtil.loadImgWithPlaceholder(
                binding.ivSealTag,
                it.medal,
                R.mipmap.img_seal_tag
            )
            binding.tvSealName.text = it.sealName
            // Read back from the view, so detailName matches exactly the text the tag shows.
            detailName = binding.tvSealName.text.toString()
            binding.tvTime.text = "${it.effectiveTime}天"
            binding.tvCoin.text = "${it.price}金币"
            val format = resources.getString(R.string.txt_real_des)
            // The tip text puts accumulateGold into the txt_real_des format string.
            binding.tvSealTips.text = String.format(format, it.accumulateGold)
        }
    }

    private fun setListener() {
        binding.actionClose.setOnClickListener(this)
        binding.actionSeal.setOnClickListener(this)

        binding.etSealName.addTextChangedListener(object : BaseTextWatcher() {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Mirrors the trimmed input into the preview tag; onClick sends the input itself.
                binding.tvSealName.text = s?.trim()?.toString()
            }
        })

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_close -> {

            }
            R.id.action_seal -> {
                val params = HashMap<String, Any>()
                val sealName = binding.etSealName.text.toString().trim()
                // The empty check runs first, so blank input gets the enter-a-name toast and never
                // reaches checkName; both checks apply only in custom mode.
                if (isCustom && sealName.isEmpty()) {
                    showCenterToast("请输入关系名称")
                    return
                } else if (isCustom && checkName(sealName)) {
                    showCenterToast("关系名称不能包含特殊字符")
                    return
                }

                params["friendId"] =sealData.friendId
                // The detail request used the key "sum", but the callback map carries the same
                // value under "num".
                params["num"] = sealData.sum
                // If the detail has not arrived, detailName is null and the elvis return leaves
                // onClick before the callback, keyboard hiding and dismiss.
                params["name"] = if (isCustom) sealName else detailName ?: return
                params["sealId"] = sealData.sealId
                callBack.invoke(params)
            }


        }

        // Reached after close, after a successful seal, and for any other click id.
        KeyboardUtils.hideSoftInput(binding.etSealName)
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()

        binding = LayoutRelationshipSealBinding.bind(popupImplView)
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance)
            .create(GiftViewModel::class.java)

        initData()
        setListener()
    }

    override fun getImplLayoutId(): Int = R.layout.layout_relationship_seal

}

/**
 * Outside touches and the back key do not dismiss, so the popup closes only through onClick; it is
 * destroyed on dismiss.
 */
fun RelationshipSealPopup.showPopup(context: Context) {
    XPopup.Builder(context).dismissOnTouchOutside(false).isDestroyOnDismiss(true).autoOpenSoftInput(false).autoFocusEditText(false).dismissOnBackPressed(false).asCustom(this).show()
}
