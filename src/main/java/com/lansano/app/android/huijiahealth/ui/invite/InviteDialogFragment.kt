/*
 * Shows a bottom sheet of invite options: QQ, WeChat, a QR code download dialog, and cancel.
 * Whether WeChat and QQ are installed is checked once when the view is created. QQ sharing first
 * needs storage permission. If the permission is missing, it is requested with code 1, and
 * onRequestPermissionsResult either shares or offers a route to settings. Every successful share
 * dismisses the sheet and forwards the platform's enum name to WebViewActivity.invite.
 */
package com.lansano.app.android.huijiahealth.ui.invite

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.lansano.app.android.toast
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.ui.BottomDialogFragment
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity
import com.lansano.app.android.widgets.MyDialog
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class InviteDialogFragment : BottomDialogFragment() {

    /**
     * Captured once in afterCreated, so installing an app while the sheet is open is not seen
     * until it is recreated.
     */
    private var isInstallWx = false
    private var isInstallQQ = false

    override fun getLayoutId() = R.layout.fragment_invite

    override fun afterCreated(savedInstanceState: Bundle?) {
        val umShareAPI = UMShareAPI.get(activity)
        isInstallWx = umShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN)
        isInstallQQ = umShareAPI.isInstall(activity, SHARE_MEDIA.QQ)

        // QQ goes through the permission check; WeChat below does not.
        view!!.findViewById<TextView>(R.id.inviteTextQQ).setOnClickListener {
            checkPermission()
        }

        view!!.findViewById<TextView>(R.id.inviteTextQrCode).setOnClickListener {
            // Opens the download dialog before closing this one.
            DownloadDialogFragment.newInstance()
                .show(fragmentManager, DownloadDialogFragment.getTAG())
            dismiss()
        }

        view!!.findViewById<TextView>(R.id.inviteTextWechat).setOnClickListener {
            shareResult(SHARE_MEDIA.WEIXIN)
        }

        view!!.findViewById<TextView>(R.id.inviteTextCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Dismisses first, then passes the enum name, e.g. "QQ" or "WEIXIN". If the host is not
     * WebViewActivity, the tap only closes the sheet.
     */
    private fun sharePlatform(platform: String) {
        dismiss()
        activity.run {
            if (this is WebViewActivity) {
                invite(platform)
            }
        }
    }

    /**
     * Only write access is tested, but read and write are both requested. Request code 1 must
     * match the check in onRequestPermissionsResult. Does nothing if the fragment has no context.
     */
    private fun checkPermission() {
        context?.let {
            // Sharing to QQ needs storage access; ask for it first if missing
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 1
                )
            } else {
                shareQQ()
            }
        }
    }

    /**
     * Without QQ installed, a toast asks the user to install it and the sheet stays open.
     */
    private fun shareQQ() {
        if (isInstallQQ) {
            sharePlatform(SHARE_MEDIA.QQ.name)
        } else {
            requireContext().toast("请先安装QQ")
        }
    }

    private fun shareResult(shareMedia: SHARE_MEDIA) {
        // Gated on the WeChat flag whatever media is passed in.
        if (isInstallWx) {

            sharePlatform(shareMedia.name)

        } else {
            requireContext().toast("请先安装微信")
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // An empty result array, as when the request is interrupted, counts as denial. Only
            // the first entry, the read permission, is inspected.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                context?.let {
                    MyDialog.Builder(it)
                        .setMessage("在设置-应用-当前应用权限中开启读写手机存储权限，以正常使用分享")
                        .setPositiveButton("去设置", DialogInterface.OnClickListener { dialog, _ ->
                            startActivity(Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"))
                            dialog.dismiss()
                        })
                        .setNegativeButton(DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            // Declining closes both the message dialog and the invite sheet.
                            dismiss()
                        })
                        .create()
                        .show()
                }
            } else {
                // Permission granted, so the QQ share continues from where the click left off.
                shareQQ()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG = InviteDialogFragment::class.java.simpleName

        fun newInstance() = InviteDialogFragment()
    }
}
