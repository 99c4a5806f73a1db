package f.a.a

import android.content.Context
import androidx.annotation.CheckResult
import androidx.annotation.StyleRes
import f.a.a.s.g_2

/**
 * Dark mode is passed as the negation of b(context).
 */
@CheckResult
@StyleRes
internal fun a(
  context: Context,
  dialogBehavior: b
): Int = dialogBehavior.d(!b(context))

@CheckResult
internal fun b(context: Context): Boolean = with(g_2) {
  q(context, attr = android.R.attr.textColorPrimary).l()
}
