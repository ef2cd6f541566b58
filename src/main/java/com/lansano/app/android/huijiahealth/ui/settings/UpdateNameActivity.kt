/*
 * Edits the user's nickname. start() passes the current name in an intent extra, and onCreated
 * puts it in the field and shows its width. A TextWatcher then keeps the text within maxLen width
 * units as the user types. Tapping save sends the trimmed name to UpdateInfoViewModel and watches
 * its load status to show progress. On success it hands the name to EventManager before closing.
 */
package com.lansano.app.android.huijiahealth.ui.settings

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.lansano.app.android.event.EventManager
import com.lansano.app.android.entity.LoadStatus
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.binding.UpdateNameBinding as ActivityUpdateNameBinding
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.toast
import kotlinx.android.synthetic.main.activity_update_name.*

class UpdateNameActivity : BaseActivity<ActivityUpdateNameBinding>() {

    // Set in onCreated; updateName reads it, so save works only after creation.
    private lateinit var viewModel: UpdateInfoViewModel

    private val textWatcher = object : TextWatcher {
        private var selectionStart = 0
        private var selectionEnd = 0

        override fun afterTextChanged(s: Editable) {
            selectionStart = updateNameEdt.selectionStart
            selectionEnd = updateNameEdt.selectionEnd

            // The setText below would fire this watcher again, so it is detached for the edit and
            // re-attached at the end.
            updateNameEdt.removeTextChangedListener(this)

            if (!TextUtils.isEmpty(updateNameEdt.text)) {
                // Drops the character just before the cursor until the width fits, so an over-long
                // paste loses its own tail and not the earlier text; nothing before the cursor is left
                // to drop once it reaches the start.
                while (measureWidth(s.toString()) > maxLen && selectionStart > 0) {
                    // With maxLen 16, typing a 17th ASCII letter leaves the cursor at 17, so
                    // delete(16, 17) removes it and the loop stops at width 16 with the cursor at
                    // 16.
                    s.delete(selectionStart - 1, selectionEnd)
                    selectionStart -= 1
                    selectionEnd -= 1
                }
            }

            // Setting the text moves the cursor, so the saved start is restored right after.
            updateNameEdt.setText(s)
            updateNameEdt.setSelection(selectionStart)

            val value = updateNameEdt.text.toString().trim()

            // The counter counts the trimmed text, while the limit loop above counts spaces at
            // either end too.
            val length = measureWidth(value)

            updateNameTextCount.text = getString(R.string.max_name, length)

            updateNameEdt.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //不需要处理
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //不需要处理
        }

        // CJK and other non-ASCII characters count as two, the rest as one; the counter on opening uses it too
        fun measureWidth(str: String): Int {
            // Every character at or above 0x80 counts two, which takes in both named ranges. So
            // "Tom李" gives 1+1+1+2 = 5.
            return str.toCharArray().fold(0) { r, c ->
                val g = ('\u2e80' <= c && '\ufe4f' >= c) || ('\ua13f' <= c && '\uaa40' >= c) || c.toInt() >= 0x80
                r + if (g) 2 else 1
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_update_name
    }

    override fun onCreated(savedInstanceState: Bundle?) {

        viewModel = ViewModelProviders.of(this).get(UpdateInfoViewModel::class.java)

        collapsingToolbar.title = "修改昵称"

        // The key matches the one start() puts in the intent.
        val username: String = intent.getStringExtra("username")
        if (!TextUtils.isEmpty(username)) {
            updateNameEdt.setText(username)
            try {
                updateNameEdt.setSelection(username.length)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }

        }

        // The watcher is attached only after the setText above, so the initial name is not trimmed
        // and the counter must be filled here.
        updateNameTextCount.text = getString(R.string.max_name, if (TextUtils.isEmpty(username))
            0
        else
            textWatcher.measureWidth(username))

        updateNameEdt.addTextChangedListener(textWatcher)
        // Clearing fires the watcher, which skips the trim on empty text and shows a width of 0.
        updateNameImageClean.setOnClickListener { updateNameEdt.setText("") }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The menu_save menu inflated above supplies this item; the call returns true so the
            // tap counts as handled.
            R.id.action_save -> updateName()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    private fun updateName() {
        val name = updateNameEdt.text.toString().trim()

        // A name made only of spaces trims to empty and is refused.
        if (TextUtils.isEmpty(name)) {
            toast("请输入用户名")
            return
        }

        // A save already on its way is not sent again, and one observer however often save is
        // tapped, so the name is sent on once.
        if (updateNameProgress.visibility == View.VISIBLE) return
        viewModel.loadStatus().removeObservers(this)
        // The observer is tied to this activity's lifecycle and is registered before updateField,
        // so the LOADING status is seen.
        viewModel.loadStatus().observe(this, Observer<LoadStatus> {
            if (it != null) {
                when (it) {
                    LoadStatus.LOADING -> updateNameProgress.visibility = View.VISIBLE
                    LoadStatus.COMPLETED -> updateNameProgress.visibility = View.GONE
                    LoadStatus.SUCCESS -> {
                        // The trimmed name goes out to EventManager listeners before the screen
                        // closes.
                        EventManager.notify(6, name)
                        finish()
                    }
                    // On failure the screen closes without notifying anyone.
                    LoadStatus.FAILURE -> finish()
                    else -> {
                        return@Observer
                    }
                }
            }
        })

        // This drives the load-status changes handled by the observer above.
        viewModel.updateField(name, "username")
    }

    companion object UpdateNameLauncher {
        /**
         * Measured with measureWidth, so this allows 16 ASCII characters or 8 CJK ones.
         */
        private const val maxLen = 16

        fun start(context: Context, username: String) {
            // "username" must match the key onCreated reads.
            val params = arrayOf("username" to username)
            val intent = Intent(context, UpdateNameActivity::class.java)
            for ((k, v) in params) {
                intent.putExtra(k, v)
            }
            context.startActivity(intent)
        }
    }
}
