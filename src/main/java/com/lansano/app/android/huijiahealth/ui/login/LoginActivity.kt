/*
 * Runs a phone-number login screen. A captcha fetched through LoginViewModel is shown in
 * verificationCode. An SMS code is requested with the phone, the typed captcha and the stored
 * verifyCode, and login sends the phone and SMS code. LiveData observers carry the view model's
 * results back to the views, and verification() gates both actions on the same field checks. A
 * successful SMS request starts a 60-step countdown held in countDown, which a later countdown or
 * onDestroy disposes.
 */
package com.lansano.app.android.huijiahealth.ui.login

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.TextView
import cn.iwgang.simplifyspan.other.OnClickableSpanListener
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lansano.app.android.entity.LoadStatus
import com.lansano.app.android.hl
import com.lansano.app.android.hlColor
import com.lansano.app.android.util.RxCountDown
import com.lansano.app.android.toast
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.binding.ActivityLoginBinding
import com.lansano.app.android.huijiahealth.util.AppUtils
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_login.*
import java.util.Locale

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Assigned first in onCreated; every listener and loadCode depend on it.
     */
    lateinit var viewModel: LoginViewModel

    // Empty until the captcha arrives; the server then refuses an SMS request with its own message.
    private var verifyCode = ""

    /**
     * Subscription of the running resend countdown, null until the first successful SMS request.
     */
    private var countDown: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        // Each new captcha value replaces verifyCode, which is later sent back unchanged with the
        // SMS request.
        viewModel.verifyCode.observe(this, Observer {
            if (it != null) {
                verifyCode = it
                // Base64-decode the value, then undo the offset and shift to get the displayed code
                val code = Base64.decode(verifyCode.toByteArray(), Base64.DEFAULT)
                val c = String(code)
                // Example: decoded text "87" gives (87 - 7) shr 3 = 10, which the padding below
                // turns into "0010"; toInt throws NumberFormatException if the decoded text is not
                // a decimal integer.
                var s = ((c.toInt() - 7) shr 3).toString()
                if (s.length < 4) {
                    // Padding to four digits matches the minimum captcha length that
                    // verification() accepts.
                    s = String.format(Locale.CHINA, "%04d", s.toInt())
                }
                verificationCode.setVerCode(s)
            }
        })
        // The first captcha is fetched only after its observer is registered.
        loadCode()

        // Tapping the captcha image or the change text both clear the input and fetch a new
        // captcha.
        verificationCode.setOnClickListener {
            loadCode()
        }
        textChange.setOnClickListener {
            loadCode()
        }

        textSMSCode.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        textSMSCode.paint.isAntiAlias = true //抗锯齿
        textSMSCode.setOnClickListener {
            verification()
        }

        buttonLogin.setOnClickListener {
            verification(true)
        }

        // The order of this list decides which page each phrase opens in getSpecialTextUnits.
        val specialTextUnits = getSpecialTextUnits(listOf("会员公约", "隐私协议"))
        checkBoxPact.text = checkBoxPact.text.toString().hl(*specialTextUnits)
    }

    /**
     * Builds one clickable unit per key in keyList, each coloured deep_orange_400 and attached to
     * checkBoxPact.
     */
    private fun getSpecialTextUnits(keyList: List<String>): Array<SpecialTextUnit> {
        val color = AppUtils.getColor(this, R.color.deep_orange_400)
        return Array(keyList.size) { i ->
            keyList[i].hlColor(color).setClickableUnit(SpecialClickableUnit(checkBoxPact, object : OnClickableSpanListener {
                override fun onClick(view: TextView, text: String) {
                    // Index 0 opens the member covenant page; every other index opens the privacy
                    // agreement page.
                    WebViewActivity.start(this@LoginActivity, when (i) {
                        0 -> "https://covenant.example/member-covenant.html"
                        else -> "http://www.privacy.example/agreement/privacy.html"
                    })
                }
            }))
        }
    }

    /**
     * Checks stop at the first failure with a toast, in this order: phone, captcha, the SMS code
     * (only when isLogin), then the agreement checkbox. A valid form requests an SMS code when
     * isLogin is false and logs in when it is true.
     */
    private fun verification(isLogin: Boolean = false) {
        val phone = editPhone.text.toString()
        val code = editCode.text.toString()
        val sms = editSMSCode.text.toString()
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return
        } else if (phone.length < 11) {
            toast("请输入正确的手机号")
            return
        } else if (code.isEmpty()) {
            toast("请输入图形验证码")
            return
        } else if (code.length < 4) {
            toast("请输入正确的图形验证码")
            return
        } else if (isLogin && sms.isEmpty()) {
            toast("请输入验证码")
            return
        } else if (isLogin && sms.length < 5) {
            toast("请输入正确的验证码")
            return
        } else if (!checkBoxPact.isChecked) {
            toast("请勾选隐私协议")
            return
        } else if (isLogin) {
            // LOADING and COMPLETED toggle the progress view, SUCCESS opens HomeActivity with the
            // extra action=login, and any other state is ignored.
            viewModel.loadStatus.observe(this, Observer {
                if (it != null) {
                    when (it) {
                        LoadStatus.LOADING -> progress.visibility = View.VISIBLE
                        LoadStatus.COMPLETED -> progress.visibility = View.GONE
                        LoadStatus.SUCCESS -> {
                            val extras = arrayOf("action" to "login")
                            val intent = Intent(this@LoginActivity, HomeActivity::class.java)
                            for ((key, value) in extras) {
                                intent.putExtra(key, value)
                            }
                            startActivity(intent)
                        }
                        else -> {
                        }
                    }
                }
            })
            viewModel.login(phone, sms)
        } else {
            viewModel.sendCodeStatus.observe(this, Observer {
                if (it != null) {
                    when (it) {
                        LoadStatus.SUCCESS -> {
                            // Disposing any earlier countdown keeps two timers from writing to
                            // textSMSCode.
                            countDown?.dispose()
                            countDown = RxCountDown.countdown(60)
                                    .doOnSubscribe {
                                        // The link is disabled and dimmed while counting, so no
                                        // second request can be sent.
                                        textSMSCode.isEnabled = false
                                        textSMSCode.setTextColor(AppUtils.getColor(this, R.color.deep_purple_100))
                                    }
                                    .subscribe({
                                        // Each emitted count is formatted into the resend string.
                                        textSMSCode.text = getString(R.string.resend, it)
                                    }, {

                                    }, {
                                        // On completion the link becomes tappable again with its
                                        // reacquire text.
                                        textSMSCode.isEnabled = true
                                        textSMSCode.text = getString(R.string.reacquire)
                                        textSMSCode.setTextColor(AppUtils.getColor(this, R.color.orange_a700))
                                    })
                        }
                        else -> {
                        }
                    }
                }
            })
            // verifyCode is passed as received, not as the decoded digits shown on screen.
            viewModel.loadSMSVerifyCode(phone, code, verifyCode)
        }
    }

    override fun onDestroy() {
        // Stops the countdown so it no longer updates views after the activity is destroyed.
        countDown?.dispose()
        super.onDestroy()
    }

    private fun loadCode() {
        // The typed captcha belongs to the old image, so it is cleared before a new one loads.
        if (editCode.text.isNotEmpty()) {
            editCode.setText("")
        }
        viewModel.loadVerifyCode()
    }
}
