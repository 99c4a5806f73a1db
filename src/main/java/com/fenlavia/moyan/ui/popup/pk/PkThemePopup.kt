/*
 * Bottom sheet that shows a titled wheel picker of option labels and, on confirm, passes the
 * selected option to a callback. The secondary constructor supplies the title, options and
 * callback. onCreate then binds the layout, sets the title, wires both buttons and fills the
 * wheel. Either button closes the popup.
 */
package com.fenlavia.moyan.ui.popup.pk

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.contrarywind.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.pk.OptionItemData
import com.fenlavia.moyan.databinding.LayoutPkThemeBinding

class PkThemePopup (context: Context) : BottomPopupView(context), View.OnClickListener {
    private var mTitle: String = "PK主题"
    private var mCallback: ((OptionItemData)->Unit)? =null
    private var mDataList:List<OptionItemData> = arrayListOf()
    private lateinit var binding: LayoutPkThemeBinding

    /**
     * Using only the primary constructor keeps the default title, an empty list and no callback,
     * so confirming just dismisses.
     */
    constructor(
        context: Context,
        title: String,
        dataList:List<OptionItemData>,
        callback: ((OptionItemData)->Unit)
    ):this(context){
        mCallback = callback
        mDataList = dataList
        mTitle = title
    }

    private fun initRecycler() {
        val list = arrayListOf<String>()
        mDataList.forEach{
            // Labels for types "2" and "4" get a minutes suffix, so content "15" shows as "15分钟".
            // Other types show their content unchanged.
            list.add(if(it.type =="2" || it.type =="4") it.content + "分钟" else it.content)
        }
        binding.wheelView.apply {
            setLineSpacingMultiplier(3.0f)             //设置间距倍数
            setTextSize(16.0f)                          //设置字体大小
            setDividerType(WheelView.DividerType.RECT)    //设置分割线的类型
            setDividerColor(ContextCompat.getColor(this.context, R.color.white_10))           //设置分割线的颜色
            setItemsVisibleCount(7)                             //设置可见item的数量
            setCyclic(true)                                    //是否循环滚动
            setTextXOffset(0)                                  //设置文字水平偏移量
            setAlphaGradient(true)                             //设置透明渐变
            setTextColorCenter(ContextCompat.getColor(this.context, R.color.color_white))          //中间item的文字颜色
            setTextColorOut(ContextCompat.getColor(this.context, R.color.color_white))            //其他item的文字颜色
            setAdapter(ArrayWheelAdapter(list))
        }
    }

    private fun setClickListener() {
        binding.actionCancelDialog.setOnClickListener(this)
        binding.actionConfirmDialog.setOnClickListener(this)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.layout_pk_theme
    }

    override fun onCreate() {
        super.onCreate()
        // Binding must be assigned before the title, listeners and wheel are set up, since each of
        // them reads it.
        binding = LayoutPkThemeBinding.bind(popupImplView)
        binding.tvDialogTitle.text = mTitle
        setClickListener()
        initRecycler()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_cancel_dialog -> {
            }
            R.id.action_confirm_dialog -> {
                // The wheel index goes straight into mDataList, which works because the labels
                // were added in list order.
                mCallback?.invoke(mDataList[binding.wheelView.currentItem])
            }
        }
        // Runs after either button, so cancel dismisses without invoking the callback.
        dismiss()
    }

}
