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
import com.afollestad.materialdialogs.internal.main.DialogLayout
import f.a.a.k.a
import f.a.a.s.g
import kotlin.math.min

internal object g_2 : b {

  override fun a(layout: DialogLayout, @ColorInt color: Int, radius: Float) {
    // 设置固定的左上角和右上角圆角半径为指定的半径
    layout.setCornerRadii(floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
    val frame = GradientDrawable()
    // 设置全部圆角
    frame.cornerRadius = radius
    frame.setColor(color)
    layout.background = frame
  }

  // 返回对话框布局的根视图
  @SuppressLint("InflateParams")
  override fun b(
    creatingContext: Context,
    dialogWindow: Window,
    layoutInflater: LayoutInflater,
    dialog: d_2
  ): ViewGroup {
    return layoutInflater.inflate(h_2.j_2.D, null, false) as ViewGroup
  }

  override fun d(isDarkMode: Boolean): Int {
    return if (isDarkMode) h_2.l_2.g2 else h_2.l_2.m2
  }

  // 调整窗口大小
  override fun e(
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
    val (windowWidth, windowHeight) = f.a.a.s.g_2.g(windowRoot)
    // Leaves a q1 margin above and below, e.g. 2000 - 2 × 48 = 1904.
    val maxHeight = windowHeight - res.getDimensionPixelSize(h_2.e_2.q1) * 2
    layout.maxHeight = maxHeight

    val params = WindowManager.LayoutParams()
    // Copying first keeps every other window attribute and changes only the width.
    params.copyFrom(window.attributes)
    val availableWidth = windowWidth -
        res.getDimensionPixelSize(h_2.e_2.n1) * 2
    // The chosen width is capped to the room left after side margins, e.g. 1080 - 2 × 16 = 1048.
    params.width =
        min(maxWidth ?: res.getDimensionPixelSize(h_2.e_2.o1), availableWidth)
    window.attributes = params
  }

  // 将 ViewGroup 转换为 DialogLayout，实际上就是转型操作
  override fun f(group: ViewGroup): DialogLayout {
    return group as DialogLayout
  }

  override fun c(dialog: d_2) {}

  // 请求按钮焦点
  override fun g(dialog: d_2) {
    // The negative button is tried before the positive one; with neither passing g(), nothing is
    // focused.
    val actionButtons = dialog.a(j_2.NEGATIVE)
      .takeIf { it.g() }
      ?: dialog.a(j_2.POSITIVE).takeIf { it.g() }
      ?: return
    actionButtons.post { actionButtons.requestFocus() }
  }

  override fun onDismiss(): Boolean {
    return false
  }
}
