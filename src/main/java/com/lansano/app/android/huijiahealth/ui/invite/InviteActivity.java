/*
 * A form screen that takes a real name, an ID number and an optional invite code, checks that the
 * first two are not empty, and asks InviteViewModel to send them. Each valid click first
 * subscribes to the view model's invite and load-status events with this activity as lifecycle
 * owner, then fires the request, so results posted during the request reach the screen. An invite
 * result opens its URL, with parameters built from the app token appended, in WebViewActivity,
 * notifies EventManager with code 2 and closes the activity. The load status shows or hides a
 * progress view. Views come from a lazily filled id-to-view cache.
 */
package com.lansano.app.android.huijiahealth.ui.invite;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.Extensions;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.ActivityInviteBinding;
import com.lansano.app.android.huijiahealth.util.AppUtils;
import com.lansano.app.android.huijiahealth.data.entity.InviteData;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.event.EventManager;

import java.util.HashMap;

public final class InviteActivity extends BaseActivity<ActivityInviteBinding> {
    public InviteViewModel viewModel;
    private HashMap viewCache;
    
    public final void setViewModel(InviteViewModel inviteViewModel) {
        viewModel = inviteViewModel;
    }
    
    public final InviteViewModel getViewModel() {
        return viewModel;
    }
    
    @Override
    protected void onCreated(Bundle bundle) {
        // ViewModelProviders.of(this) returns the same InviteViewModel instance for this activity
        // across configuration changes.
        viewModel = ViewModelProviders.of(this).get(InviteViewModel.class);
        EditText editText = (EditText)findView(R.id.inviteEditNumber);
        AppUtils.setupEditTexts(editText);
        findView(R.id.inviteButtonReceive).setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(View it) {
                EditText editText = (EditText)findView(R.id.inviteEditName);
                CharSequence charSequence = editText.getText();
                // Only a zero-length text is rejected; a name made only of spaces passes this
                // check.
                if (charSequence.length() == 0) {
                    Extensions.toast(InviteActivity.this, InviteActivity.this.getString(R.string.please_enter_real_name));
                } else {
                    editText = (EditText)findView(R.id.inviteEditNumber);
                    charSequence = editText.getText();
                    if (charSequence.length() == 0) {
                        Extensions.toast(InviteActivity.this, InviteActivity.this.getString(R.string.please_enter_id_number));
                    } else {
                        // These observers are registered inside the click handler, so they are
                        // added on each valid click, not once in onCreated.
                        InviteActivity.this.getViewModel().getInvite().observe(InviteActivity.this, new Observer() {
                            @Override
                            public void onChanged(Object object) {
                                this.onChanged((InviteData)object);
                            }
                            public final void onChanged(InviteData inviteData){
                                // The null check guards only the web view launch; a null invite
                                // still notifies EventManager and finishes the activity.
                                if (inviteData != null) {
                                    // The empty literal adds nothing, so the returned URL and the
                                    // addParams result are joined exactly as they are.
                                    WebViewActivity.Companion.start(InviteActivity.this, inviteData.getUrl() + "" + ApiParamsKt.addParams(InviteActivity.this.getViewModel().getApp().getToken()), false);
                                }
                                EventManager.INSTANCE.notify(2, new Object[0]);
                                InviteActivity.this.finish();
                            }
                        });
                        InviteActivity.this.getViewModel().getLoadStatus().observe(InviteActivity.this, new Observer() {
                            @Override
                            public void onChanged(Object object) {
                                this.onChanged((LoadStatus)object);
                            }
                            public final void onChanged(LoadStatus it){
                                if (it != null) {
                                    // Only LOADING and COMPLETED change the progress view; FAILURE
                                    // falls to default and leaves it as it was until COMPLETED
                                    // arrives.
                                    switch (it) { case LOADING: {
                                            View view = findView(R.id.inviteProgress);
                                            view.setVisibility(View.VISIBLE);
                                            break;
                                        }
                                        case COMPLETED: {
                                            View view = findView(R.id.inviteProgress);
                                            view.setVisibility(View.GONE);
                                            break;
                                        }
                                        default: {
                                            break;
                                        }
                                    }
                                }
                            }
                        });
                        // The fields are read again here, after validation, so the values sent are
                        // the texts at click time.
                        InviteViewModel viewModel = InviteActivity.this.getViewModel();
                        editText = (EditText)findView(R.id.inviteEditName);
                        String str = editText.getText().toString();
                        editText = (EditText)findView(R.id.inviteEditNumber);
                        String str2 = editText.getText().toString();
                        editText = (EditText)findView(R.id.inviteEditCode);
                        // The pid is always the literal "1" here; an empty invite code is passed
                        // through and dropped by the view model.
                        viewModel.requestInvite("1", str, str2, editText.getText().toString());
                    }
                }
            }
        });
    }
    // Looks up a view by id once and caches it.
    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(Integer.valueOf(i));
        // A null from findViewById is cached but reads back as null, so that id is looked up again
        // on the next call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }
    
    @Override
    public void clearViews(){
        {
            // Emptying the cache makes later findView calls query the layout again; a cache never
            // created stays null.
            if (this.viewCache != null) {
                this.viewCache.clear();
            }
        }
    }
}
