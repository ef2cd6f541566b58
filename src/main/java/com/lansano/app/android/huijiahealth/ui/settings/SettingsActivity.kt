/*
 * Shows the member's picture, nickname and phone number from the extras that start sets, then
 * keeps them current. A picture picked with PictureSelector comes back in onActivityResult and
 * goes to UpdateInfoViewModel.uploadFace; its face stream redraws the picture and tells other
 * screens through event 5. Nickname changes arrive as event 6. The view model's loading status
 * drives the progress view, and a finished logout sends the app to HomeActivity and closes this
 * screen.
 */
package com.lansano.app.android.huijiahealth.ui.settings

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CollapsingToolbarLayout
import android.view.View
import com.lansano.app.android.entity.LoadStatus
import com.lansano.app.android.event.EventManager
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.binding.SettingsBinding
import com.lansano.app.android.huijiahealth.data.entity.User
import com.lansano.app.android.huijiahealth.ui.BaseActivity
import com.lansano.app.android.huijiahealth.ui.home.HomeActivity
import com.lansano.app.android.loadImage
import com.luck.picture.lib.PictureSelector

/**
 * The member's settings: the profile picture (picked, uploaded, then event 5), the nickname
 * (UpdateNameActivity, which sends event 6), About us, and logging out.
 */
class SettingsActivity : BaseActivity<SettingsBinding>() {

    private lateinit var viewModel: UpdateInfoViewModel

    override fun getLayoutId() = R.layout.activity_settings

    override fun onCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(UpdateInfoViewModel::class.java)
        (findView(R.id.collapsingToolbar) as CollapsingToolbarLayout).title = getString(R.string.settings)

        // These views are filled once from the extras. Later changes come only from the face
        // stream and event 6.
        loadImage(binding.headImage, intent.getStringExtra(FACE))
        binding.nicknameValueText.text = intent.getStringExtra(USERNAME)
        binding.phoneNumberValueText.text = intent.getStringExtra(MOBILE)

        // One listener is shared by the label and the picture, and the result comes back to
        // onActivityResult under REQUEST_PICTURE.
        val pickPicture = View.OnClickListener { PictureSelector.create(this).forResult(REQUEST_PICTURE) }
        binding.headPortraitText.setOnClickListener(pickPicture)
        binding.headImage.setOnClickListener(pickPicture)
        binding.nicknameText.setOnClickListener {
            // Passes the name shown now, which may already be a value received through event 6.
            UpdateNameActivity.start(this, binding.nicknameValueText.text.toString())
        }
        binding.aboutUsText.setOnClickListener { startActivity(Intent(this, AboutUsActivity::class.java)) }
        binding.signOutText.setOnClickListener { viewModel.logout() }

        viewModel.loadStatus().observe(this, Observer {
            // Any status other than LOADING hides the progress, including SUCCESS, FAILURE and
            // COMPLETED. The progress view is nullable in the binding, so the call is skipped when
            // it is absent.
            binding.progress?.visibility = if (it == LoadStatus.LOADING) View.VISIBLE else View.GONE
        })
        viewModel.face.observe(this, Observer { face ->
            if (face != null) {
                loadImage(binding.headImage, face)
                EventManager.notify(5, face)
            }
        })
        viewModel.loggedOut.observe(this, Observer {
            // Home rebuilds its pages for the logged-out state.
            startActivity(Intent(this, HomeActivity::class.java).putExtra(HomeActivity.ACTION, HomeActivity.EXIT))
            finish()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing data does nothing. Only the first selected item is uploaded,
        // by its local path.
        if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
            PictureSelector.obtainMultipleResult(data).firstOrNull()?.let { viewModel.uploadFace(it.path) }
        }
    }

    /** A new nickname from UpdateNameActivity. */
    override fun listEvents() = intArrayOf(6)

    override fun onEvent(event: Int, vararg args: Any?) {
        // The first argument is the new name, and an event 6 without arguments is ignored.
        if (event == 6 && args.isNotEmpty()) binding.nicknameValueText.text = args[0].toString()
    }

    companion object {
        private const val FACE = "face"
        private const val USERNAME = "username"
        private const val MOBILE = "mobile"
        /**
         * Request code that onActivityResult checks for; results under any other code are passed
         * over there.
         */
        private const val REQUEST_PICTURE = 188

        fun start(context: Context, user: User) {
            context.startActivity(Intent(context, SettingsActivity::class.java)
                    .putExtra(FACE, user.face).putExtra(USERNAME, user.username).putExtra(MOBILE, user.mobile))
        }
    }
}
