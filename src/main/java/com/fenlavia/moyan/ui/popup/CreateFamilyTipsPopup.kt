/*
 * A centered popup lists the conditions for creating a family under a title. Each row shows a
 * check or cross image by its status, beside text rendered as HTML. The data comes through the
 * second constructor and is read in onCreate, which binds the inflated layout, fills the list and
 * wires both buttons. Either button dismisses the popup, and the left one first opens a web page.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.family.FamilyConditionData
import com.fenlavia.moyan.bean.family.FamilyConditionItem
import com.fenlavia.moyan.common.Constants
import com.fenlavia.moyan.databinding.LayoutCreateFamilyTipsBinding
import com.fenlavia.moyan.kt.fromHtml
import com.fenlavia.moyan.ui.activity.WebViewActivity

class CreateFamilyTipsPopup : CenterPopupView, View.OnClickListener {

    private lateinit var binding: LayoutCreateFamilyTipsBinding

    private var mFamilyConditionData: FamilyConditionData? = null

    constructor(context: Context) : super(context)

    /**
     * This only stores the data. It is read in onCreate, so it must be set before the popup is
     * created.
     */
    constructor(context: Context, mFamilyConditionData: FamilyConditionData?) : this(context) {
        this.mFamilyConditionData = mFamilyConditionData
    }

    private fun initRecycler() {
        val conditionAdapter = FamilyConditionAdapter()
        // If the data or its list is null, null is passed straight to setList. The title below
        // likewise stays null.
        conditionAdapter.setList(mFamilyConditionData?.list)
        binding.recyclerCreateCondition.run {
            layoutManager = LinearLayoutManager(context)
            adapter = conditionAdapter
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_create_family_tips
    }

    override fun onCreate() {
        super.onCreate()
        // Binding has to happen here, after the layout named by getImplLayoutId is inflated into
        // popupImplView. The lateinit binding is used by initRecycler and the title line.
        binding = LayoutCreateFamilyTipsBinding.bind(popupImplView)
        initRecycler()

        binding.tvConditionTitle.text = mFamilyConditionData?.title
        binding.ivCloseTip.setOnClickListener(this)
        binding.actionLeft.setOnClickListener(this)
    }

    inner class FamilyConditionAdapter :
        BaseQuickAdapter<FamilyConditionItem, BaseViewHolder>(R.layout.item_family_condition) {
        override fun convert(holder: BaseViewHolder, item: FamilyConditionItem) {
            // A true status picks the check image and false picks the cross.
            holder.setImageResource(
                R.id.iv_condition_status,
                if (item.status) R.mipmap.img_family_create_gou else R.mipmap.img_family_create_cha
            )
            holder.setText(
                R.id.tv_condition_content,
                item.title.fromHtml()
            )
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_close_tip -> {
                // only dismisses
            }
            R.id.action_left -> {
                WebViewActivity.actionStart(context, Constants.URL_MY_LEVEL)
            }
        }
        // This runs after either case and for any other view, so every click dismisses the popup.
        dismiss()
    }
}
