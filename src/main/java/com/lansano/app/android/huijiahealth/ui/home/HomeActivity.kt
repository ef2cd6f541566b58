/*
 * Hosts a four-tab home screen where a bottom navigation bar drives a ViewPager holding three web
 * pages and one MyFragment page. Tab taps go through a listener. If the last tab is picked without
 * a login, the listener opens login and puts the bar back on the previous tab. Invite data
 * observed from HomeViewModel sets the member state, may show an offer dialog, and sets up a
 * floating invite button. Incoming intents and numbered events select tabs, rebuild the pager
 * after login or exit, reload invite data or pass updates to MyFragment, and a second back press
 * within two seconds closes the screen.
 */
package com.lansano.app.android.huijiahealth.ui.home

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.KeyEvent
import android.view.View
import com.jude.swipbackhelper.SwipeBackHelper
import com.lansano.app.android.toast
import com.lansano.app.android.ApiParamsKt.addParams as buildQuery
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.binding.ActivityHomeBinding
import com.lansano.app.android.huijiahealth.util.AppUtils
import com.lansano.app.android.huijiahealth.data.entity.InviteInfoData
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.huijiahealth.ui.invite.InviteActivity
import com.lansano.app.android.huijiahealth.ui.invite.InviteOfferDialog
import com.lansano.app.android.huijiahealth.ui.login.LoginActivity
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity
import com.lansano.app.android.huijiahealth.ui.webview.WebviewFragment
import com.lansano.app.android.widgets.ItemTab
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_home.*
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener
import java.util.Timer
import java.util.TimerTask

class HomeActivity : BaseActivity<ActivityHomeBinding>() {



    lateinit var viewModel: HomeViewModel
    /**
     * Set only once the navigation bar is built in onCreated, which is why the listener and
     * setSelPosition reach it through safe calls.
     */
    private var controller: NavigationController? = null
    private lateinit var mFragmentAdapter: MyFragmentPagerAdapter
    /**
     * Index of the last accepted tab. The listener falls back to it when a login redirect rejects
     * the my tab, and REFRESH checks it.
     */
    private var itemPosition = 0

    /**
     * The tab indices follow both the order in which items are added in onCreated and the adapter
     * positions, so the bar and the pager stay in step.
     */
    companion object {
        const val homeIndex = 0
        const val findIndex = 1
        const val publicityIndex = 2
        const val myIndex = 3
        const val EXIT = "exit"
        const val ACTION = "action"
        const val REFRESH = "refresh"
        const val BACK_TO_HOME = "back_to_home"
    }

    private val listener = object : OnTabItemSelectedListener {
        override fun onSelected(position: Int, old: Int) {
            // Example: the home tab (0) is showing and a logged-out user taps tab 3. Login starts
            // and setSelect(0) moves the bar back, while itemPosition stays 0 and the pager never
            // moves.
            if (position == myIndex && viewModel.isNotLogin()) {
                startLoginActivity()
                controller?.setSelect(itemPosition)
            } else {
                itemPosition = position
                homeViewPager.setCurrentItem(itemPosition, false)
                // The invite button is shown only while the home tab is selected and the offer is on.
                homeImageInvite.visibility = if (position == homeIndex && viewModel.memberState().isShow()) View.VISIBLE else View.GONE
            }
        }

        override fun onRepeat(position: Int) {
        }
    }

    /**
     * Points to the MyFragment page so that events and REFRESH can call it. It is filled either by
     * the adapter or from saved state.
     */
    private var myFragment: Fragment? = null
    private val pagerCount = 4
    private val myFragmentKey = "my_fragment"
    override fun onCreated(savedInstanceState: Bundle?) {
        MobclickAgent.openActivityDurationTrack(false)
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false)
        // FragmentStatePagerAdapter brings back its saved fragments without calling getItem, so
        // without this lookup myFragment would stay null after the activity is recreated.
        savedInstanceState?.let {
            myFragment = supportFragmentManager.getFragment(it, myFragmentKey)
        }
        viewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        // An offscreen limit equal to the page count keeps all four pages alive, so web pages are
        // not rebuilt when switching tabs.
        homeViewPager.setOffscreenPageLimit(pagerCount)
        mFragmentAdapter = MyFragmentPagerAdapter(supportFragmentManager)
        homeViewPager.setAdapter(mFragmentAdapter)

        pageNavigationView.custom()
            .addItem(newItem(R.mipmap.icon_home, R.mipmap.icon_home_selected, getString(R.string.home)))
            .addItem(newItem(R.mipmap.icon_find, R.mipmap.icon_find_selected, getString(R.string.members_only)))
            .addItem(newItem(R.mipmap.ic_publicity, R.mipmap.ic_publicity_selected, getString(R.string.publicity)))
            .addItem(newItem(R.mipmap.icon_my, R.mipmap.icon_my_selected, getString(R.string.my)))
            .build().apply {
                controller = this
                addTabItemSelectedListener(listener)
            }


        homeViewPager.setCurrentItem(homeIndex, false)
        loadInviteInfo()
        uploadPushToken()
    }

    /**
     * The push token is sent only while logged in. After a later login, the login intent calls
     * this again.
     */
    private fun uploadPushToken() {
        if(viewModel.isLogin()){
            viewModel.uploadPushToken()
        }
    }

    private fun loadInviteInfo() {
        viewModel.loadInviteInfo()
        // Each call adds an observer. It sets the member state from show == 1 and hasAdd, and
        // shows the dialog only while the offer is on and the user has not yet added.
        viewModel.inviteInfo.observe(this, Observer<InviteInfoData> { data ->
            data?.let {
                viewModel.memberState().setShow(it.show == 1)
                viewModel.memberState().setHasAdded(it.hasAdd)
                // Example: show = 1 and hasAdd = false gives the dialog plus the mutual-benefit
                // button that opens InviteActivity. With hasAdd = true there is no dialog, and the
                // invite-friends button opens a web page carrying the token query.
                if (viewModel.memberState().isShow() && !viewModel.memberState().isHasAdded()) {
                    InviteOfferDialog.newInstance(it.inviteRemark, viewModel.isLogin())
                        .show(supportFragmentManager, InviteOfferDialog.TAG)
                }
                showInviteButton()
            }
        })
    }

    private fun showInviteButton() {
        // When the offer is off, nothing is changed here, so the button keeps whatever visibility
        // it already had.
        if (viewModel.memberState().isShow()) {
            homeImageInvite.visibility = View.VISIBLE
            // The added flag is captured when the listener is set, and clicks use that value until
            // this method runs again.
            val state = viewModel.memberState().isHasAdded()
            homeImageInvite.setImageResource(if (state) R.mipmap.ic_invite_friends else R.mipmap.ic_mutual_benefit)
            homeImageInvite.setOnClickListener {
                if (viewModel.isLogin()) {
                    if (state) WebViewActivity.start(
                        this,
                        "https://backend.site.example/api/invite/invite-index?${buildQuery(viewModel.memberState().token())}"
                    )
                    else startActivity(Intent(this, InviteActivity::class.java))
                } else startLoginActivity()
            }
        }
    }

    /**
     * An inner class, so getItem can store the page it creates into the activity's myFragment.
     */
    private inner class MyFragmentPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return pagerCount
        }

        /**
         * Only positions 0 to 3 are requested because getCount returns pagerCount, so the
         * FindFragment branch is never reached.
         */
        override fun getItem(position: Int): Fragment? {
            return when (position) {
                homeIndex, findIndex, publicityIndex -> {
                    val url = when (position) {
                        homeIndex -> "http://h5.site.example/wap/index?v=11"
                        findIndex -> "http://h5.site.example/wap/detail?pid=6"
                        else -> "http://h5.site.example/wap/helpIndex"
                    }
                    WebviewFragment.newInstance(url)
                }
                myIndex -> MyFragment().apply {
                    myFragment = this
                }
                else -> FindFragment()
            }
        }
    }


    /**
     * The same grey is used for default and checked text, so only the icon changes to mark the
     * selected tab.
     */
    private fun newItem(
        drawable: Int,
        checkedDrawable: Int,
        text: String
    ): BaseTabItem {
        return ItemTab(this).apply {
            initialize(drawable, checkedDrawable, text)
            val color = AppUtils.getColor(this@HomeActivity, R.color.grey_800)
            setTextDefaultColor(color)
            setTextCheckedColor(color)
        }

    }


    /**
     * Saves the MyFragment page under its key so that onCreated can find it again after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        myFragment?.let {
            supportFragmentManager.putFragment(outState, myFragmentKey, it)
        }
    }

    @Volatile
    private var isExit = false

    /**
     * Only the back key is consumed here, and all other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                finish()
            } else {
                isExit = true
                toast("再按一次退出${getString(R.string.appname)}")
                // The second back press within 2000 ms finishes the activity. After that, a timer
                // thread clears the flag, and ends itself, so the next press only shows the toast again.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        isExit = false
                        timer.cancel()
                    }
                }, 2000)
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Picks a tab or reloads state from the ACTION extra. A missing or unknown value does nothing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            when (it.getStringExtra(ACTION)) {
                "discover" -> setSelPosition(findIndex)
                "myIndex" -> setSelPosition(myIndex)
                BACK_TO_HOME -> setSelPosition()
                "helpShow" -> setSelPosition(publicityIndex)
                // After an exit or login, the pager is rebuilt so its pages are recreated for the
                // new session, the view returns to home, and invite data and the push token are
                // refreshed.
                EXIT, "login" -> {
                    restart()
                    loadInviteInfo()
                    uploadPushToken()
                }
                // Switches to the my tab only when it is not already showing. The cast needs
                // myFragment to be set.
                REFRESH -> {
                    if (itemPosition != myIndex) setSelPosition(myIndex)
                    (myFragment as MyFragment).refresh()
                }
                else -> {
                }
            }
        }
    }

    /**
     * A fresh adapter on the same fragment manager makes the pager ask for new pages, and then
     * home is selected.
     */
    private fun restart() {
        homeViewPager?.let {
            mFragmentAdapter = MyFragmentPagerAdapter(supportFragmentManager)
            homeViewPager.setAdapter(mFragmentAdapter)
            setSelPosition()
        }
    }

    /**
     * Moves the bar and the pager together and records the index, with home as the default. Event
     * 7 and the intent actions use it.
     */
    fun setSelPosition(index: Int = homeIndex) {
        homeViewPager?.let {
            itemPosition = index
            controller?.setSelect(itemPosition)
            homeViewPager.setCurrentItem(itemPosition, false)
        }
    }

    private fun startLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * Event 1 opens login and event 2 reloads invite data. Ids not listed are ignored.
     */
    override fun onEvent(id: Int, vararg objects: Any?) {
        when (id) {
            1 -> {
                startLoginActivity()
            }
            2 -> loadInviteInfo()
            // passes the first argument on to MyFragment; the flag is true for event 5
            5, 6 -> if (myFragment != null) {
                (myFragment as MyFragment).update(
                    if (objects.isNotEmpty()) objects[0].toString() else "",
                    id == 5
                )
            }
            // the first argument is the tab index to select
            7 -> {
                if (objects.isNotEmpty()) {
                    setSelPosition(objects[0].toString().toInt())
                }
            }
            else -> {
            }
        }
    }

    /**
     * These ids are the ones handled in onEvent, and the order does not matter to the dispatch.
     */
    override fun listEvents(): IntArray {
        return intArrayOf(
            1,
            2,
            6,
            5,
            7
        )

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }
}
