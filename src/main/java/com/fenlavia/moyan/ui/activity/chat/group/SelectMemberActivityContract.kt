package com.fenlavia.moyan.ui.activity.chat.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.fenlavia.moyan.bean.SelectPresenterInfo

/**
 * Intent extra keys: the screen's input argument and its returned selection.
 */
const val SELECT_MEMBER_ARG = "select_member_arg"//参数
const val SELECT_MEMBER_RESULT = "select_member_result"//返回

/**
 * Opens SelectMemberActivity with the SelectMemberArg; the result is the picked members, or null
 * when nothing was picked.
 */
class SelectMemberActivityContract : ActivityResultContract<SelectMemberArg, List<SelectPresenterInfo>?>() {

    override fun createIntent(context: Context, input: SelectMemberArg) =
        Intent(context, SelectMemberActivity::class.java).putExtra(SELECT_MEMBER_ARG, input)

    @Suppress("UNCHECKED_CAST")
    override fun parseResult(resultCode: Int, intent: Intent?) =
        if (resultCode == Activity.RESULT_OK) intent?.getSerializableExtra(SELECT_MEMBER_RESULT) as? List<SelectPresenterInfo> else null
}
