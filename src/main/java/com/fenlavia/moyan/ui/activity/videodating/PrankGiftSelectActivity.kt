/*
 * Shows a four-column grid of prank gifts and returns the tapped one to the caller. initView fills
 * the adapter. The lazy binding inflates the layout and sets the content view the first time
 * initRecycler reads it. A tap puts the chosen PrankGiftData under EXTRA_SELECT_GIFT in the result
 * intent and closes the screen.
 */
package com.fenlavia.moyan.ui.activity.videodating

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.videodating.PrankGiftData
import com.fenlavia.moyan.databinding.ActivityPrankGiftSelectBinding
import com.fenlavia.moyan.ui.viewmodel.VideoDatingViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil

//选择整蛊礼物
class PrankGiftSelectActivity : BaseActivity<VideoDatingViewModel>() {

    companion object {
        /**
         * Key for the selected gift in the result intent; the receiving screen must read the same
         * key.
         */
        const val EXTRA_SELECT_GIFT = "EXTRA_SELECT_GIFT"
    }

    private lateinit var mAdapter: PrankGiftAdapter

    inner class PrankGiftAdapter :
        BaseQuickAdapter<PrankGiftData, BaseViewHolder>(R.layout.item_prank_gift) {

        /**
         * Binds one cell, showing the amount as its decimal string.
         */
        override fun convert(holder: BaseViewHolder, item: PrankGiftData) {
            ImageLoaderUtil.loadImg(holder.getView<ImageView>(R.id.iv_gift_icon), item.icon)
            holder.setText(R.id.tv_gift_name, item.name)
            holder.setText(R.id.tv_gift_amount, item.amount.toString())
        }
    }

    /**
     * Lazy, so inflation and setContentView happen on first access, which is the first binding
     * read in initRecycler.
     */
    private val binding: ActivityPrankGiftSelectBinding by lazy {
        ActivityPrankGiftSelectBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
            // Data binding layouts need a lifecycle owner to observe LiveData
            val viewBinding: ViewBinding = this
            if (viewBinding is ViewDataBinding) {
                viewBinding.lifecycleOwner = this@PrankGiftSelectActivity
            }
        }
    }

    private fun initRecycler() {
        mAdapter = PrankGiftAdapter()
        binding.recyclerPrankGift.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerPrankGift.adapter = mAdapter
        val gifts = mutableListOf<PrankGiftData>()
        // Builds 50 entries whose amount is (i + 1) * 5, so 5 for the first and 250 for the last;
        // four columns give 12 full rows plus a row of two.
        for (i in 0 until 50) {
            gifts.add(
                PrankGiftData(
                    "http://static-user.cdn.example/gift_icon/331614325898454.png",
                    "大保健",
                    (i + 1) * 5
                )
            )
        }
        mAdapter.setList(gifts)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, PrankSettingActivity::class.java)
            intent.putExtra(EXTRA_SELECT_GIFT, mAdapter.getItem(position))
            // The caller receives result code 10000 in its result callback, and finish then
            // returns control to it.
            setResult(10000, intent)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_prank_gift_select
    }

    override fun getPageName(): String {
        return "选择整蛊礼物"
    }

    override fun viewModelClass(): Class<VideoDatingViewModel> {
        return VideoDatingViewModel::class.java
    }
}
