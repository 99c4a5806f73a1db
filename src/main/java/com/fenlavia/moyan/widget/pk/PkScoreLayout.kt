/*
 * Inflates the score bar layout and shows both sides' scores as labelled text. It then passes the
 * same two numbers to the embedded PkProgressBar, which splits its width by this side's share.
 */
package com.fenlavia.moyan.widget.pk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenlavia.moyan.databinding.LayoutPkScoreBarBinding

/** Both PK scores and the bar between them. */
class PkScoreLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private val binding = LayoutPkScoreBarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setScore(self: Long, other: Long) {
        binding.tvPkSelfValue.text = "我方 $self"
        binding.tvPkOtherValue.text = "对方 $other"
        binding.pkProgressBar.setProgress(self, other)
    }
}
