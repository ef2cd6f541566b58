/*
 * Shows the invite remark in a centered dialog. Its receive button sends a logged-in member to
 * InviteActivity and anyone else to LoginActivity, then closes the dialog; the close text only
 * closes it. Both values arrive through newInstance's arguments.
 */
package com.lansano.app.android.huijiahealth.ui.invite

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.ui.CenterDialogFragment
import com.lansano.app.android.huijiahealth.ui.login.LoginActivity

/** The invite offer Home shows while the member has not taken it: its text, and a button to claim it (after logging in). */
class InviteOfferDialog : CenterDialogFragment() {

    companion object {
        @JvmField
        val TAG: String = InviteOfferDialog::class.java.simpleName
        private const val REMARK = "invite_remark"
        private const val IS_LOGIN = "is_login"

        /**
         * Keeps the remark and the login flag in the fragment's arguments, which Android restores
         * when it re-creates the fragment.
         */
        fun newInstance(inviteRemark: String, isLogin: Boolean) = InviteOfferDialog().apply {
            arguments = Bundle().apply {
                putString(REMARK, inviteRemark)
                putBoolean(IS_LOGIN, isLogin)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_invite_offer

    override fun afterCreated(savedInstanceState: Bundle?) {
        (findView(R.id.inviteOfferTextRemark) as TextView).text = arguments?.getString(REMARK)
        findView(R.id.inviteOfferButtonReceive).setOnClickListener {
            // A missing flag reads as false, so the button then leads to LoginActivity.
            val target = if (arguments?.getBoolean(IS_LOGIN) == true) InviteActivity::class.java else LoginActivity::class.java
            startActivity(Intent(context, target))
            dismissDialog()
        }
        findView(R.id.inviteOfferTextClose).setOnClickListener { dismissDialog() }
    }
}
