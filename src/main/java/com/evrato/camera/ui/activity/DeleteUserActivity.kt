/*
 * Shows an account-deletion warning and only calls DeleteUserVm.delUser when the typed text equals
 * confirmPhrase exactly. The warning is one SpannableString joined from three segments, and only
 * the middle one, the phrase itself, carries a span. The activity closes on cancel, or when
 * UserManager's observed user info is null.
 */
package com.evrato.camera.ui.activity

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import androidx.activity.viewModels
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.resolveThemeAttribute
import com.brivaza.base.utils.showWarningToast
import com.evrato.camera.manager.UserManager
import com.evrato.camera.model.resp.UserInfo
import com.evrato.tianya.camera.databinding.ActivityDeleteUserBinding
import unnamed.DeleteUserVm
import unnamed.SpanSegment

class DeleteUserActivity: VBActivity<ActivityDeleteUserBinding>() {

    companion object {
         private const val DEFAULT_INDEX = 0
    }

    private val deleteUserVm by viewModels<DeleteUserVm>()
    private val confirmPhrase: String = "我确定要注销当前账号"

    override fun initViews(savedInstanceState: Bundle?) {
        val segments = ArrayList<SpanSegment>()
        segments.add(SpanSegment("如果您确定要注销账号，请在下边输入框内输入\n\n", null, 0, 23))
        // 23sp is converted to pixels with the system display metrics, because TextAppearanceSpan
        // takes its size in pixels.
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 23f, Resources.getSystem().displayMetrics
        ).toInt()
        val textColor = resolveThemeAttribute(android.R.attr.colorError, this)
        val appearanceSpan = TextAppearanceSpan(
            null, Typeface.BOLD, textSize, ColorStateList.valueOf(textColor), null
        )
        // The span covers the whole phrase, from 0 to its length within this segment.
        segments.add(SpanSegment(confirmPhrase, listOf(appearanceSpan), 0, confirmPhrase.length))
        segments.add(
            SpanSegment(
                "\n\n请您谨慎操作!!!\n\n注销账户后您所有账户相关的信息包括不限于VIP权益、订单等存放在服务器端的内容都会被删除。您将无法再次通过与该账号绑定的微信或手机号登录\n\n再次提醒您，请您谨慎操作！！！",
                null, 0, 98
            )
        )
        val spannable = SpannableString(segments.joinToString("") { it.text })
        // Each segment's span range is relative to where that segment starts in the joined text
        var offset = 0
        for (segment in segments) {
            val start = segment.start + offset
            segment.spans?.forEach { span ->
                spannable.setSpan(span, start, segment.length + start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            offset += segment.text.length
        }
        binding.tvInfo.text = spannable
        binding.editInput.hint = "请您输入:$confirmPhrase"

        binding.tvCertain.setOnClickListener {
            val input = binding.editInput.text.toString()
            // The comparison is exact, with no trimming, so extra spaces count as a mismatch.
            if (input == confirmPhrase) {
                deleteUserVm.delUser()
            } else {
                showWarningToast(this@DeleteUserActivity, "输入错误!!!")
            }
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }


        deleteUserVm.init(this)

        // LiveData also delivers its current value on registration, so if it already holds null
        // the activity finishes at once.
        UserManager.userLiveData.observe(this) { info: UserInfo? ->
            if (info == null) {
                finish()
            }
        }
    }
}
