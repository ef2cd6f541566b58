/*
 * Lets the member type a name and ID number and shows the relation from the intent. It hands both
 * trimmed values, with my_pid, to InputUserInfoViewModel.submitNameId. The view model's load
 * status drives the screen: progress and a disabled button while loading, the button back when the
 * call completes, and event 8 plus finish on success.
 */
package com.lansano.app.android.huijiahealth.ui.mutualaid;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;

import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.event.EventManager;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.ActivityInputUserInfoBinding;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;

import org.jetbrains.annotations.Nullable;

/**
 * Fills in the missing name and ID number of a plan's member (extras "relation" and "my_pid", from the red
 * "去填写>" links of MutualAidDetailsActivity). Once they are saved, event 8 has the details reload.
 */
public final class InputUserInfoActivity extends BaseActivity<ActivityInputUserInfoBinding> {
    private InputUserInfoViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_user_info;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(InputUserInfoViewModel.class);
        ((CollapsingToolbarLayout) findView(R.id.collapsingToolbar)).setTitle(getString(R.string.input_user_info));
        // Read once here and used by every later tap of the button.
        final String myPid = getIntent().getStringExtra("my_pid");
        binding.inputUserInfoTextRelation.setText(getString(R.string.input_user_info_relation, getIntent().getStringExtra("relation")));
        viewModel.getLoadStatus().observe(this, new Observer<LoadStatus>() {
            @Override
            public void onChanged(@Nullable LoadStatus status) {
                // The button is disabled while a call runs, so a second tap cannot send the same
                // values again.
                if (status == LoadStatus.LOADING) {
                    binding.inputUserInfoProgress.setVisibility(View.VISIBLE);
                    binding.inputUserInfoButton.setEnabled(false);
                } else if (status == LoadStatus.COMPLETED) {
                    binding.inputUserInfoProgress.setVisibility(View.GONE);
                    binding.inputUserInfoButton.setEnabled(true);
                } else if (status == LoadStatus.SUCCESS) {
                    // Only SUCCESS closes the screen. FAILURE has no branch, so the screen stays
                    // open and COMPLETED re-enables the button for another try.
                    EventManager.INSTANCE.notify(8);
                    finish();
                }
            }
        });
        binding.inputUserInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are sent as typed, after trimming, with no local check; empty fields go
                // to the server as empty strings.
                viewModel.submitNameId(myPid, binding.inputUserInfoEditName.getText().toString().trim(),
                        binding.inputUserInfoEditIdNumber.getText().toString().trim());
            }
        });
    }
}
