/*
 * Binds rows of the "who is interested in me" list. In mystery mode the avatar is blurred, the
 * verified badge, glamour icon and gender are hidden, and a fixed string replaces the name.
 * Otherwise the real avatar, name, badge, rich icon and gender/age style are shown. changeMystery
 * switches mode and redraws all rows, and isMystery reports the current mode. Every row ends with
 * the last-visit time in MM-dd HH:mm and a fixed "nearby" suffix.
 */
package com.fenlavia.moyan.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenlavia.moyan.R
import com.fenlavia.moyan.bean.chat.FollowData
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.setUserGenderStyle
import com.fenlavia.moyan.utils.ImageLoaderUtil

/**
 * 谁对我感兴趣 列表采用数据
 *
 */
class InterestMeAdapter(mystery: Boolean) : BaseQuickAdapter<FollowData, BaseViewHolder>(R.layout.item_interest_me), LoadMoreModule {

    /**
     * Set once from the constructor; after that only changeMystery alters it.
     */
    private var mystery = false

    init {
        this.mystery = mystery
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "NotifyDataSetChanged")
    fun changeMystery(mystery: Boolean) {
        this.mystery = mystery
        notifyDataSetChanged()
    }

    val isMystery: Boolean
        get() = mystery

    override fun convert(holder: BaseViewHolder, item: FollowData) {
        val basic = item.userBasic
        if (mystery) {
            // setVisible false keeps the badge's space, while setGone takes the glamour icon out
            // of the layout.
            holder.setVisible(R.id.iv_interest_verified, false)
            holder.setGone(R.id.iv_interest_glamour, true)
            ImageLoaderUtil.loadImgBlurWithPlaceholderAndSuffix(
                holder.getView(R.id.iv_interest_user_avatar),
                basic.avatar,
                R.color.color_f1,
                2
            )
            holder.setText(R.id.tv_interest_name, R.string.txt_mystery_men)
        } else {
            holder.setVisible(R.id.iv_interest_verified, basic.verified)
            holder.setGone(R.id.iv_interest_glamour, TextUtils.isEmpty(basic.richIcon))
            ImageLoaderUtil.loadAvatar(holder.getView(R.id.iv_interest_user_avatar), basic.avatar)
            ImageLoaderUtil.loadImg(holder.getView(R.id.iv_interest_glamour), basic.richIcon)
            holder.setText(R.id.tv_interest_name, basic.name)
            setUserGenderStyle(holder.getView<TextView>(R.id.tv_interest_gender), basic.gender, basic.age)
        }
        // Set after both branches, so a recycled row that switches mode gets its gender view back
        // or hides it.
        holder.setGone(R.id.tv_interest_gender, mystery)

        // 最近来访：时间|附近的人
        holder.setText(
            R.id.tv_interest_time,
            "最近来访：" + item.time.millis2StringFormat("MM-dd HH:mm") + "|附近的人"
        )
    }
}
