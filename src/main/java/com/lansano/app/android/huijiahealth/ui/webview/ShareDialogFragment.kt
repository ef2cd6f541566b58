/*
 * Shows a share-target sheet pinned to the bottom of the screen and hands the chosen platform's
 * name to the hosting WebViewActivity. onCreateDialog builds a full-width, title-less dialog with
 * a transparent background and a slide animation. afterCreated asks the share SDK once whether
 * WeChat and QQ are installed and stores the answers in two flags. The WeChat and Moments buttons
 * check the WeChat flag, and the QQ and Qzone buttons check the QQ flag. Buttons whose check
 * passes, and the Sina button, which has no check, go through shareResult.
 */
package com.lansano.app.android.huijiahealth.ui.webview

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import com.lansano.app.android.toast
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.ui.BaseDialogFragment
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareDialogFragment : BaseDialogFragment() {

    companion object {

        fun newInstance(): ShareDialogFragment {
            return ShareDialogFragment()
        }

        val TAG: String = ShareDialogFragment::class.java.simpleName
    }

    /**
     * Read only once in afterCreated, so it does not change if WeChat is installed while the
     * dialog is open.
     */
    private var isInstallWx = false

    /**
     * Read once in afterCreated like the WeChat flag; it gates both the QQ and the Qzone buttons.
     */
    private var isInstallQQ = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = RelativeLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(layout)

            window?.apply {
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.anim_push_bottom)
                // An ARGB value of 0 is fully transparent, so the window adds no background of its
                // own behind the content.
                setBackgroundDrawable(ColorDrawable(0))
                // Width fills the screen and height wraps the content, so the sheet rests at the
                // bottom edge set by the gravity above.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_share_dialog
    }

    override fun afterCreated(savedInstanceState: Bundle?) {
        val api = UMShareAPI.get(activity)
        isInstallWx = api.isInstall(activity, SHARE_MEDIA.WEIXIN)
        isInstallQQ = api.isInstall(activity, SHARE_MEDIA.QQ)

        // Each button passes the SHARE_MEDIA enum name as a string, for example "WEIXIN_CIRCLE"
        // for the Moments button.
        view!!.findViewById<TextView>(R.id.shareTextWeChat).setOnClickListener {
            shareIfWxInstalled(SHARE_MEDIA.WEIXIN)
        }
        view!!.findViewById<TextView>(R.id.shareTextPyq).setOnClickListener {
            shareIfWxInstalled(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        view!!.findViewById<TextView>(R.id.shareTextQq).setOnClickListener {
            shareIfQQInstalled(SHARE_MEDIA.QQ)
        }
        view!!.findViewById<TextView>(R.id.shareTextWb).setOnClickListener {
            shareResult(SHARE_MEDIA.SINA.name)
        }
        view!!.findViewById<TextView>(R.id.shareTextQzone).setOnClickListener {
            shareIfQQInstalled(SHARE_MEDIA.QZONE)
        }
        view!!.findViewById<TextView>(R.id.shareTextCancel).setOnClickListener {
            dismiss()
        }
    }

    private fun shareResult(shareMedia: String) {
        // Dismisses before forwarding, so the dialog closes even when the host is not a
        // WebViewActivity and nothing is shared.
        dismiss()
        if (activity is WebViewActivity) {
            (activity as WebViewActivity).share(shareMedia)
        }
    }

    private fun shareIfQQInstalled(platform: SHARE_MEDIA) {
        if (isInstallQQ) {
            shareResult(platform.name)
        } else {
            requireContext().toast("请先安装QQ")
        }
    }

    private fun shareIfWxInstalled(platform: SHARE_MEDIA) {
        if (isInstallWx) {
            shareResult(platform.name)
        } else {
            requireContext().toast("请先安装微信")
        }
    }

}
