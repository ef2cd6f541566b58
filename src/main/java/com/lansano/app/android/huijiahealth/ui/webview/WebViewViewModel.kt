package com.lansano.app.android.huijiahealth.ui.webview

import com.lansano.app.android.BaseApplication
import com.lansano.app.android.entity.Token
import com.lansano.app.android.huijiahealth.ui.BaseViewModel

/** View model of the web page screen (and the parent of Home's): login state and the invite offer's state. */
open class WebViewViewModel : BaseViewModel() {

    private val config by lazy { InviteConfig(app) }

    /** Logged in once a token is held (set at login, or loaded from the store by BaseViewModel). */
    fun isLogin(): Boolean = app.isTokenInitialized()

    fun getInviteConfig(): InviteConfig = config

    /** Home's name for the same invite state. */
    fun memberState(): InviteConfig = config
}

/**
 * The invite offer's state, kept in BaseApplication so that Home and every web page screen share it: whether the offer
 * shows (Home's isShow, the web page's isEnabled), whether this member has taken it (isHasAdded / isWebInvite, which
 * then sends the invite button to the web invite page), and the token its query string is built from.
 */
class InviteConfig(private val app: BaseApplication) {
    /** Set when the offer changed elsewhere (event 2) and stays set until Home has read its state anew. */
    private var needRefresh = false

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    fun isShow(): Boolean = app.showInvite

    fun setShow(show: Boolean) {
        app.showInvite = show
    }

    fun isHasAdded(): Boolean = app.hasInvite

    fun setHasAdded(hasAdded: Boolean) {
        app.hasInvite = hasAdded
        needRefresh = false
    }

    fun token(): Token = app.token

    fun isEnabled(): Boolean = isShow()

    fun isWebInvite(): Boolean = isHasAdded()

    fun getParams(): Token = token()
}
