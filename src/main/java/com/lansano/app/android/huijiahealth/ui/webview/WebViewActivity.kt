/*
 * Hosts a WebviewFragment that loads the "url" extra, passes back-key presses, activity results
 * and share and invite calls on to it, and can show an invite button. start builds the intent.
 * onCreated adds the fragment and sets isShowInvite when the URL's pid parameter is "1". It then
 * gets the view model and calls showInviteButton. Events 3 and 2 reload the page or re-check the
 * invite button.
 */
package com.lansano.app.android.huijiahealth.ui.webview

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import com.lansano.app.android.ApiParamsKt.addParams as buildQuery
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.binding.WebviewBinding as ActivityWebviewBinding
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.huijiahealth.ui.invite.InviteActivity
import com.lansano.app.android.huijiahealth.ui.login.LoginActivity
import com.umeng.analytics.MobclickAgent

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {

    /**
     * Provides the invite configuration and the login state. It is set in onCreated before
     * showInviteButton first reads it.
     */
    lateinit var viewModel: WebViewViewModel

    /**
     * Set only when the url extra is non-empty, or through setFragment. onKeyDown and onEvent
     * check isInitialized first, but share, invite and onActivityResult do not.
     */
    private lateinit var fragment: WebviewFragment

    private var isShowInvite = false

    override fun onCreated(savedInstanceState: Bundle?) {
        // Turns off the analytics SDK's automatic per-activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false)

        val url = intent.getStringExtra("url")
        if (url.isNotEmpty()) {
            val transaction = supportFragmentManager.beginTransaction()
            fragment = WebviewFragment.newInstance(url, false)
            fragment.userVisibleHint = true
            transaction.replace(R.id.fragmentContainer, fragment, WebviewFragment.TAG)
            transaction.commit()
            // For example, "...?pid=1&x=2" sets the flag, while "pid=2" or no pid leaves it false.
            val u = Uri.parse(url)
            // The invite button is only offered for pages opened with pid=1
            u.queryParameterNames.forEach {
                if (it == "pid" && u.getQueryParameter(it) == "1") {
                    isShowInvite = true
                }
            }
        }

        viewModel = ViewModelProviders.of(this).get(WebViewViewModel::class.java)

        showInviteButton()
    }

    private fun showInviteButton() {
        if (isShowInvite) {
            // Runs only when the invite configuration is enabled. Otherwise the button's
            // visibility is left as it is.
            if (viewModel.getInviteConfig().isEnabled()) {
                findViewById<ImageButton>(R.id.webviewImageInvite).visibility = View.VISIBLE
                // Read once per call and captured by the listener. True shows the invite-friends
                // icon and opens the web invite page in a new WebViewActivity. False shows the
                // other icon and opens InviteActivity.
                val b = viewModel.getInviteConfig().isWebInvite()
                findViewById<ImageButton>(R.id.webviewImageInvite).setImageResource(
                    if (b)
                        R.mipmap.ic_invite_friends
                    else
                        R.mipmap.ic_mutual_benefit
                )

                findViewById<ImageButton>(R.id.webviewImageInvite).setOnClickListener {
                    // Login is checked at click time. A user who is not logged in goes to
                    // LoginActivity whatever b is.
                    if (viewModel.isLogin())
                        if (b) {
                            // The URL's query string is built from the invite configuration's
                            // params through buildQuery.
                            start(
                                this,
                                "https://api.example/api/invite/invite-index?${buildQuery(viewModel.getInviteConfig().getParams())}",
                                false
                            )
                        }
                        else {
                            startActivity(Intent(this, InviteActivity::class.java))
                        }
                    else
                        startActivity(Intent(this, LoginActivity::class.java))
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            // Back goes to the fragment first. If it consumes the press this returns true;
            // otherwise the default handling runs.
            if (this::fragment.isInitialized && fragment.onKeyDown(keyCode, event)) {
                return true
            }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    fun share(shareMedia: String) {
        fragment.share(shareMedia)
    }

    fun invite(shareMedia: String) {
        fragment.invite(shareMedia)
    }

    /**
     * These are the only event ids onEvent handles.
     */
    override fun listEvents(): IntArray {
        return intArrayOf(3, 2)
    }

    override fun onEvent(event: Int, vararg args: Any?) {
        when (event) {
            3 -> if (this::fragment.isInitialized) fragment.reloadUrl()
            2 -> {
                // Marks the invite configuration for refresh, then re-runs showInviteButton, which
                // sets the icon and click listener again. That call does nothing unless pid=1 was
                // seen at creation.
                viewModel.getInviteConfig().setNeedRefresh(true)
                showInviteButton()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    companion object {

        /**
         * These static accessors let Java callers read or replace the activity's fragment.
         */
        @JvmStatic
        fun getFragment(activity: WebViewActivity): WebviewFragment = activity.fragment

        @JvmStatic
        fun setFragment(activity: WebViewActivity, fragment: WebviewFragment) {
            activity.fragment = fragment
        }

        @JvmStatic @JvmOverloads
        fun start(context: Context?, url: String, isPush: Boolean = false): Unit? {
            return context?.let {
                val intent = Intent(it, WebViewActivity::class.java)
                intent.putExtra("url", url)
                if (isPush) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.startActivity(intent)
            }
        }
    }
}
