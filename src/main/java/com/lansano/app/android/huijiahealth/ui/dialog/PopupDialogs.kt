package com.lansano.app.android.huijiahealth.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.data.entity.PopupInfo
import com.lansano.app.android.huijiahealth.ui.CenterDialogFragment
import com.lansano.app.android.huijiahealth.ui.coupon.WenyiCouponActivity

private const val POPUP_INFO = "popup_info"

/** The popup the My page shows after a load: a title, a message and a button that closes it. */
abstract class PopupDialog : CenterDialogFragment() {
    protected abstract val title: Int
    protected abstract val content: Int

    override fun getLayoutId() = R.layout.fragment_popup

    override fun afterCreated(savedInstanceState: Bundle?) {
        (findView(R.id.popupTextTitle) as TextView).setText(title)
        (findView(R.id.popupTextContent) as TextView).setText(content)
        findView(R.id.popupButton).setOnClickListener { dismissDialog() }
    }
}

/** showType 1: a plan's balance has run low. */
class PopupOneDialog : PopupDialog() {
    override val title = R.string.popup_lack_title
    override val content = R.string.popup_lack_content

    companion object {
        val TAG: String = PopupOneDialog::class.java.simpleName

        fun newInstance(popupInfo: PopupInfo) = PopupOneDialog().apply {
            arguments = Bundle().apply { putParcelable(POPUP_INFO, popupInfo) }
        }
    }
}

/** showType 2: a Wenyi coupon was given. */
class PopupTwoDialog : PopupDialog() {
    override val title = R.string.popup_gift_title
    override val content = R.string.popup_gift_content

    /** The gift is a Wenyi coupon, so the button leads to the coupon list. */
    override fun afterCreated(savedInstanceState: Bundle?) {
        super.afterCreated(savedInstanceState)
        (findView(R.id.popupButton) as TextView).setText(R.string.popup_gift_button)
        findView(R.id.popupButton).setOnClickListener {
            startActivity(Intent(context, WenyiCouponActivity::class.java))
            dismissDialog()
        }
    }

    companion object {
        val TAG: String = PopupTwoDialog::class.java.simpleName

        fun newInstance(popupInfo: PopupInfo) = PopupTwoDialog().apply {
            arguments = Bundle().apply { putParcelable(POPUP_INFO, popupInfo) }
        }
    }
}
