/*
 * Shows the strings in R.array.hobbiesTags as wrapping tags in a centered popup. Tapping a tag
 * toggles its check, with at most five checked, and the title shows the running count. Each toggle
 * refreshes mSelectHobbies, and onClick reads it on confirm to decide whether to call the
 * callback. The close button dismisses the popup without calling the callback.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.HobbiesLabel
import com.fenlavia.moyan.adapter.HobbiesTagListAdapter
import com.fenlavia.moyan.databinding.LayoutSelectHobbiesPopupBinding
import com.fenlavia.moyan.kt.showCenterToast

class SelectHobbiesPopup(context: Context) : CenterPopupView(context),
    View.OnClickListener {

    private lateinit var mCallback: (content: List<HobbiesLabel>) -> Unit
    private lateinit var mAdapter: HobbiesTagListAdapter

    /**
     * Stays null until the first tap on a tag, then holds the labels checked after the latest
     * toggle.
     */
    private var mSelectHobbies: List<HobbiesLabel>? = null

    private lateinit var binding: LayoutSelectHobbiesPopupBinding

    constructor(context: Context, callBack: (content: List<HobbiesLabel>) -> Unit) : this(context) {
        mCallback = callBack
    }

    @SuppressLint("SetTextI18n")
    private fun initRecycler() {
        // Lays tags left to right, wraps them onto new lines when a row fills, and packs each line
        // at the start.
        val flexBoxLayoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvHobbies.layoutManager = flexBoxLayoutManager
        mAdapter = HobbiesTagListAdapter()
        val list = mutableListOf<HobbiesLabel>()
        val texts = resources.getStringArray(R.array.hobbiesTags)
        texts.forEach {
            list.add(HobbiesLabel(it))
        }
        mAdapter.setList(list)
        binding.rvHobbies.adapter = mAdapter
        (binding.rvHobbies.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // At most 5 labels may be checked; unchecking is always allowed
        mAdapter.setOnItemClickListener { adapter,view,position ->
            val hobbiesLabels = mAdapter.loadSelectLabel()
            // For example, with 5 checked, tapping an unchecked tag shows the toast and changes
            // nothing. Tapping a checked tag falls through and unchecks it, leaving 4.
            if (hobbiesLabels.size >= 5) {
                val label = mAdapter.data[position]
                if (!label.check) {
                    showCenterToast("最多只能选择5个标签(ಥ﹏ಥ)")
                    return@setOnItemClickListener
                }
            }
            val label = mAdapter.data[position]
            label.check = !label.check
            mAdapter.notifyItemChanged(position)
            // onClick reads this field, so it must be updated after every toggle.
            mSelectHobbies = mAdapter.loadSelectLabel()
            binding.tvHobbiesTitle.text = "兴趣爱好（${mAdapter.loadSelectLabel().size}/5）"
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_select_hobbies_popup

    override fun onClick(view: View?) {
        val id = view?.id
        // Close has no action of its own and falls through to dismiss.
        if (id == R.id.action_close) {
        } else if (id == R.id.action_confirm) {
            // If no tag was ever tapped, mSelectHobbies is null, so this check is false and the
            // let below is skipped. The popup then dismisses without calling the callback. If tags
            // were tapped and then all unchecked, the list is empty, so the toast shows and the
            // popup stays open.
            if (mSelectHobbies?.isEmpty() == true) {
                showCenterToast("请选择您的兴趣标签(#^.^#)")
                return
            }
            mSelectHobbies?.let { mCallback(it) }
        }
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        // The binding is set before the listeners are attached and before initRecycler, since both
        // read it.
        binding = LayoutSelectHobbiesPopupBinding.bind(popupImplView)
        binding.run {
            actionClose.setOnClickListener(this@SelectHobbiesPopup)
            actionConfirm.setOnClickListener(this@SelectHobbiesPopup)
        }
        initRecycler()
    }

}
