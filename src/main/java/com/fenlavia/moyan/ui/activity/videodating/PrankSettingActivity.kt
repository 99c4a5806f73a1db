/*
 * Shows a screen for editing a list of prank entries. Each entry has a gift icon, a title, a
 * content string and a count limited to 1..100. A header form builds new entries and puts them at
 * the top of the RecyclerView. Each list row switches between a display mode and an edit mode, and
 * in edit mode its gift, content and count can be changed. Gift choice runs through
 * PrankGiftSelectActivity via an activity-result launcher, content choice through one shared
 * options picker. Results are written back through the view/item field pairs, which each click
 * handler sets just before it opens a chooser.
 */
package com.fenlavia.moyan.ui.activity.videodating

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.google.android.material.imageview.ShapeableImageView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.picker.PickerData
import com.fenlavia.moyan.bean.videodating.PrankGiftData
import com.fenlavia.moyan.bean.videodating.PrankItemData
import com.fenlavia.moyan.databinding.ActivityPrankSettingBinding
import com.fenlavia.moyan.kt.createOptionsPickerView
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.VideoDatingViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.InputFilterMinMax

/**
 * onClick handles only the header and toolbar views; taps inside list rows go to the item-child
 * listener set in initData.
 */
class PrankSettingActivity : BaseActivity<VideoDatingViewModel>(), View.OnClickListener {

    /**
     * TextView that handlePrank writes the picked content into; it points at either the header
     * field or a row's field.
     */
    private var mPrankContentView: TextView? = null
    /**
     * Image view that the gift result is loaded into; it is set by whichever click opened the gift
     * chooser.
     */
    private var mPrankGiftView: ShapeableImageView? = null
    /**
     * List row whose gift or content is being picked, or null when the header was tapped.
     */
    private var mPrankGiftItem: PrankItemData? = null
    /**
     * Counterpart of mPrankGiftItem for the content picker; handlePrank updates it only when it is
     * non-null.
     */
    private var mPrankContentItem: PrankItemData? = null

    private val binding: ActivityPrankSettingBinding by binding()

    private lateinit var mAdapter: PrankAdapter

    private lateinit var mActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Created on the first initPrankPicker call and reused after that, so it is built only once.
     */
    private var mOptionsPickerView: OptionsPickerView<Any>? = null
    /**
     * Filled once from R.array.prankArray; the picker's first-column index selects an entry here.
     */
    private val optionPrankList: MutableList<PickerData> = mutableListOf()


    /**
     * The child ids registered here are the ones the listener in initData switches on, so a new
     * clickable child needs an id here and a branch there.
     */
    inner class PrankAdapter :
        BaseQuickAdapter<PrankItemData, BaseViewHolder>(R.layout.item_prank_setting) {
        init {
            addChildClickViewIds(
                R.id.action_sub_num,
                R.id.action_add_num,
                R.id.action_delete_prank,
                R.id.action_save_prank,
                R.id.action_prank_content,
                R.id.riv_prank_gift
            )
        }

        override fun convert(holder: BaseViewHolder, item: PrankItemData) {
            // The 1..100 filter is set again on every bind because recycled holders may come from
            // any row.
            holder.getView<EditText>(R.id.ed_prank_num).filters = arrayOf<InputFilter>(
                InputFilterMinMax(
                    1, 100
                )
            )
            holder.setText(R.id.ed_prank_num, "${item.num}")
            ImageLoaderUtil.loadImg(holder.getView(R.id.riv_prank_gift), item.icon)
            // For example, title "A" with num 3 shows as "Ax3".
            holder.setText(R.id.tv_prank_title, item.title + "x" + item.num)
            holder.setText(R.id.action_prank_content, item.content)
            // Display mode: the count stepper is hidden, the title and delete button are shown,
            // and the content text loses its trailing drawable.
            if (!item.editStatus) {
                holder.setGone(R.id.include_add_container, true)
                holder.setVisible(R.id.tv_prank_title, true)
                holder.setGone(R.id.action_delete_prank, false)
                holder.setText(R.id.action_save_prank, "修改")
                holder.getView<TextView>(R.id.action_prank_content)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                // Edit mode reverses that: the stepper is shown, the title and delete button are
                // hidden, and the content text gets a right arrow.
                holder.setGone(R.id.include_add_container, false)
                holder.setVisible(R.id.tv_prank_title, false)
                holder.setGone(R.id.action_delete_prank, true)
                holder.setText(R.id.action_save_prank, "保存")
                holder.getView<TextView>(R.id.action_prank_content)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0,
                        R.mipmap.icon_arrow_right, 0
                    )
            }

        }
    }

    override fun viewModelClass(): Class<VideoDatingViewModel> = VideoDatingViewModel::class.java
    override fun getLayoutId(): Int = R.layout.activity_prank_setting

    override fun initView(savedInstanceState: Bundle?) {
        // The header count field gets the same 1..100 filter that list rows get in convert.
        binding.includePrankContainer.includeAddContainer.edPrankNum.filters = arrayOf<InputFilter>(
            InputFilterMinMax(1, 100)
        )
        binding.titleBarPrank.rightView.setOnClickListener(this)

        binding.includePrankContainer.includeAddContainer.actionAddNum.setOnClickListener(this)
        binding.includePrankContainer.includeAddContainer.actionSubNum.setOnClickListener(this)
        binding.includePrankContainer.actionPrankContent.setOnClickListener(this)
        binding.includePrankContainer.actionSavePrank.setOnClickListener(this)
        binding.includePrankContainer.rivPrankGift.setOnClickListener(this)

        initData()


        // registerForActivityResult is only allowed before the activity is started, so this call
        // must stay in setup and not move into a click handler.
        mActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            run {
                // 10000: result code returned after a gift has been selected
                if (result.resultCode == 10000) {
                    // as? gives null when the extra is missing or of another type. The tapped
                    // view's image is updated, and for a list row its item as well.
                    val data: PrankGiftData? =
                        result.data?.getSerializableExtra(PrankGiftSelectActivity.EXTRA_SELECT_GIFT) as? PrankGiftData
                    data?.let { mPrankGiftItem?.icon = it.icon }
                    // When the extra was absent, data?.icon is null and that null is passed to
                    // loadImg.
                    mPrankGiftView?.let {
                        ImageLoaderUtil.loadImg(
                            it,
                            data?.icon
                        )
                    }
                }
            }
        }
    }

    private fun addNum(text: EditText?) {
        text?.let {
            val number: String = text.text.toString()
            text.setText(
                (if (!TextUtils.isEmpty(number) && number.toInt() < 100) {
                    number.toInt() + 1
                } else {
                    100
                }).toString()
            )
        }
    }

    private fun subNum(text: EditText?) {
        text?.let {
            val number: String = text.text.toString()
            text.setText(
                (if (!TextUtils.isEmpty(number) && number.toInt() > 1) {
                    number.toInt() - 1
                } else {
                    1
                }).toString()
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_right_edit -> {

            }
            // Header gift tap: clearing mPrankGiftItem means the result updates only the header
            // image.
            R.id.riv_prank_gift -> {
                mPrankGiftView = binding.includePrankContainer.rivPrankGift
                mPrankGiftItem = null
                mActivityResultLauncher.launch(
                    Intent(
                        this@PrankSettingActivity,
                        PrankGiftSelectActivity::class.java
                    )
                )
            }
            // Header content tap: with mPrankContentItem cleared, handlePrank changes only the
            // header text.
            R.id.action_prank_content -> {
                mPrankContentView = binding.includePrankContainer.actionPrankContent
                mPrankContentItem = null
                initPrankPicker()
            }
            // Checks the header count and content in that order, shows a toast and stops at the
            // first one that is empty.
            R.id.action_save_prank -> {
                val num = binding.includePrankContainer.includeAddContainer.edPrankNum
                    .text.toString()
                val content = binding.includePrankContainer.actionPrankContent.text.toString()
                if (TextUtils.isEmpty(num)) {
                    showCenterToast("整蛊礼物数量不能为空")
                    return
                }
                if (TextUtils.isEmpty(content)) {
                    showCenterToast("整蛊内容不能为空")
                    return
                }
                // The new row goes to index 0 with an empty icon and a fixed title. num is
                // non-empty here, so toInt parses the field text.
                mAdapter.addData(
                    0,
                    PrankItemData(
                        "",
                        "恋爱符",
                        content,
                        num.toInt()
                    )
                )
                // Scrolls to the top so the row just inserted at index 0 can be seen.
                binding.recyclerPrankList.scrollToPosition(0)
            }
            // The header steppers act on the header count field only.
            R.id.action_sub_num -> {
                subNum(binding.includePrankContainer.includeAddContainer.edPrankNum)
            }
            R.id.action_add_num -> {
                addNum(binding.includePrankContainer.includeAddContainer.edPrankNum)
            }
        }

    }


    private fun initData() {
        mAdapter = PrankAdapter()
        binding.recyclerPrankList.layoutManager = LinearLayoutManager(this)
        binding.recyclerPrankList.adapter = mAdapter

        val mutableListOf: MutableList<PrankItemData> = mutableListOf()
        for (i in 0..9) {
            mutableListOf.add(
                    PrankItemData(
                        "",
                        "恋爱符",
                        "额头画乌龟",
                        i + 2
                    )
            )
        }
        mAdapter.setList(mutableListOf)
        // The item is read at the tapped position before the switch, and each branch below uses
        // it.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.action_add_num -> {
                    // When the lookup gives no EditText, addNum's null check turns the tap into a
                    // no-op. The same holds for subNum below.
                    addNum(mAdapter.getViewByPosition(position, R.id.ed_prank_num) as? EditText)
                }
                R.id.action_sub_num -> {
                    subNum(mAdapter.getViewByPosition(position, R.id.ed_prank_num) as? EditText)
                }
                R.id.action_delete_prank -> {
                    // Deleting needs no edit mode, but convert hides this button while a row is in
                    // edit mode.
                    mAdapter.removeAt(position)
                }
                // This flips editStatus and rebinds the row. Leaving edit mode writes the edited
                // count field back to item.num.
                R.id.action_save_prank -> {
                    // The old state is read before the flip. For example, in edit mode with field
                    // "12", num becomes 12, then the row leaves edit mode and rebinds as "…x12".
                    // Empty or non-numeric text leaves num as it was.
                    val editStatus = item.editStatus
                    if (editStatus) {
                        (mAdapter.getViewByPosition(position, R.id.ed_prank_num) as? EditText)
                            ?.text?.toString()?.toIntOrNull()?.let { item.num = it }
                    }
                    item.editStatus = !editStatus
                    mAdapter.notifyItemChanged(position)
                }
                R.id.action_prank_content -> {
                    // Content and gift taps do nothing unless the row is in edit mode. They store
                    // both the view and the item so the chosen value reaches the screen and the
                    // data.
                    if (item.editStatus) {
                        mPrankContentView = view as? TextView
                        mPrankContentItem = item
                        initPrankPicker()
                    }
                }
                R.id.riv_prank_gift -> {
                    if (item.editStatus) {
                        // If the tapped view is not a ShapeableImageView, the result still updates
                        // the item icon, but no image is reloaded.
                        mPrankGiftView = view as? ShapeableImageView
                        mPrankGiftItem = item
                        mActivityResultLauncher.launch(
                                Intent(
                                    this@PrankSettingActivity,
                                    PrankGiftSelectActivity::class.java
                                )
                        )
                    }
                }
            }
        }
    }


    private fun initPrankPicker() {
        // When reused, the picker keeps its options, so optionPrankList does not get duplicate
        // entries.
        if (mOptionsPickerView != null) {
            mOptionsPickerView?.show()
        } else {
            // On the first call, entry i gets array[i] as its title and i as a string for its
            // second field.
            val array = resources.getStringArray(R.array.prankArray)
            for (i in array.indices) {
                optionPrankList.add(
                    PickerData(
                        array[i],
                        i.toString()
                    )
                )
            }
            mOptionsPickerView = createOptionsPickerView(
                this,
                "整蛊内容",
                { mOptionsPickerView?.dismiss() },
                {
                    // The confirm action calls returnData and then dismiss. The trailing lambda
                    // maps the first-column index to its PickerData.
                    mOptionsPickerView?.returnData()
                    mOptionsPickerView?.dismiss()
                }) { options1, _, _ -> handlePrank(optionPrankList[options1]) }
            mOptionsPickerView?.setPicker(optionPrankList)
            mOptionsPickerView?.show()
        }
    }

    private fun handlePrank(data: PickerData) {
        // Writes the picked title to the view currently stored, and also to the row item when a
        // list row opened the picker.
        mPrankContentView?.text = data.title
        mPrankContentItem?.content = data.title
    }

    override fun getPageName(): String = "整蛊设置"


    companion object {
        /**
         * Accepts only an Activity and starts this screen from it.
         */
        fun actionStart(context: Activity) {
            context.startActivity(Intent(context, PrankSettingActivity::class.java))
        }
    }
}
