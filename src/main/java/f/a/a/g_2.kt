package f.a.a

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.afollestad.materialdialogs.utils.MDUtil
import kotlin.math.min

internal object g_2 : DialogBehavior {

  override fun setBackgroundColor(layout: DialogLayout, @ColorInt color: Int, radius: Float) {
    // 设置固定的左上角和右上角圆角半径为指定的半径
    layout.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    val frame = GradientDrawable()
    // 设置全部圆角
    frame.cornerRadius = radius
    frame.setColor(color)
    layout.background = frame
  }

  // 返回对话框布局的根视图
  @SuppressLint("InflateParams")
  override fun createView(
    creatingContext: Context,
    dialogWindow: Window,
    layoutInflater: LayoutInflater,
    dialog: MaterialDialog
  ): ViewGroup {
    return layoutInflater.inflate(R.layout.md_dialog_base, null, false) as ViewGroup
  }

  override fun getThemeRes(isDarkMode: Boolean): Int {
    return if (isDarkMode) R.style.MD_Dark else R.style.MD_Light
  }

  // 调整窗口大小
  override fun setWindowConstraints(
    context: Context,
    window: Window,
    layout: DialogLayout,
    maxWidth: Int?
  ) {
    // Zero skips all sizing, including the soft input mode; null falls back to the default width
    // dimension.
    if (maxWidth == 0) {
      return
    }
    window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

    val windowRoot = window.windowManager ?: return
    val res = context.resources
    val (windowWidth, windowHeight) = with(MDUtil) { windowRoot.getWidthAndHeight() }
    // Leaves an md_dialog_vertical_margin above and below, e.g. 2000 - 2 × 48 = 1904.
    val maxHeight = windowHeight - res.getDimensionPixelSize(R.dimen.md_dialog_vertical_margin) * 2
    layout.maxHeight = maxHeight

    val params = WindowManager.LayoutParams()
    // Copying first keeps every other window attribute and changes only the width.
    params.copyFrom(window.attributes)
    val availableWidth = windowWidth -
        res.getDimensionPixelSize(R.dimen.md_dialog_horizontal_margin) * 2
    // The chosen width is capped to the room left after side margins, e.g. 1080 - 2 × 16 = 1048.
    params.width =
        min(maxWidth ?: res.getDimensionPixelSize(R.dimen.md_dialog_max_width), availableWidth)
    window.attributes = params
  }

  // 将 ViewGroup 转换为 DialogLayout，实际上就是转型操作
  override fun getDialogLayout(group: ViewGroup): DialogLayout {
    return group as DialogLayout
  }

  override fun onPreShow(dialog: MaterialDialog) {}

  // 请求按钮焦点
  override fun onPostShow(dialog: MaterialDialog) {
    // The negative button is tried before the positive one; with neither visible, nothing is
    // focused.
    val actionButtons = dialog.getActionButton(WhichButton.NEGATIVE)
      .takeIf { it.isVisible }
      ?: dialog.getActionButton(WhichButton.POSITIVE).takeIf { it.isVisible }
      ?: return
    actionButtons.post { actionButtons.requestFocus() }
  }

  override fun onDismiss(): Boolean {
    return false
  }
}
