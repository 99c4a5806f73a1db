package f.a.a

import android.content.Context
import androidx.annotation.CheckResult
import androidx.annotation.StyleRes
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.utils.MDUtil

/**
 * Dark mode is passed as the negation of b(context).
 */
@CheckResult
@StyleRes
internal fun a(
  context: Context,
  dialogBehavior: DialogBehavior
): Int = dialogBehavior.getThemeRes(!b(context))

@CheckResult
internal fun b(context: Context): Boolean = with(MDUtil) {
  resolveColor(context, attr = android.R.attr.textColorPrimary).isColorDark()
}
