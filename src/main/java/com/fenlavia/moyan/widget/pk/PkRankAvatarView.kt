/*
 * Inflates the rank avatar layout and fills its round image. A null or empty url shows the bundled
 * empty-rank picture, and any other url is loaded through ImageLoaderUtil.loadAvatar.
 */
package com.fenlavia.moyan.widget.pk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenlavia.moyan.R
import com.fenlavia.moyan.databinding.LayoutPkRankAvatarBinding
import com.fenlavia.moyan.utils.ImageLoaderUtil

/** A top contributor of one PK side; an empty place shows the empty-rank avatar. */
class PkRankAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private val binding = LayoutPkRankAvatarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setAvatar(url: String?) {
        // Setting the placeholder explicitly means a reused view does not keep showing a previous
        // contributor's avatar.
        if (url.isNullOrEmpty()) binding.civUserRankAvatar.setImageResource(R.mipmap.icon_empty_rank_avatar)
        else ImageLoaderUtil.loadAvatar(binding.civUserRankAvatar, url)
    }
}
