/*
 * Builds the invite request parameters and turns the repository's Resource stream into two
 * single-delivery events for the screen: the invite data and the load status. Loading and failure
 * resources set the status, a success carrying data posts the invite's inner data, and completion
 * of the stream sets COMPLETED. Stream errors go to the no-op ErrorConsumer.
 */
package com.lansano.app.android.huijiahealth.ui.invite;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.network.Resource;
import com.lansano.app.android.huijiahealth.data.entity.Invite;
import com.lansano.app.android.huijiahealth.data.entity.InviteData;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InviteViewModel extends BaseViewModel {
    private final SingleLiveEvent<InviteData> invite = new SingleLiveEvent<InviteData>();
    private final SingleLiveEvent<LoadStatus> loadStatus = new SingleLiveEvent<LoadStatus>();
    
    public final SingleLiveEvent<InviteData> getInvite() {
        return invite;
    }
    
    public final SingleLiveEvent<LoadStatus> getLoadStatus() {
        return loadStatus;
    }
    
    public final void requestInvite(String pid, String username, String idNumber, String inviteCode) {
        // LinkedHashMap keeps insertion order: the common parameters from addParams come first,
        // then the request fields, and any put with the same key overwrites an earlier one.
        Map map = new LinkedHashMap();
        ApiParamsKt.addParams(getApp(), map);
        map.put("pid", pid);
        map.put("username", username);
        map.put("idcardno", idNumber);
        // An empty invite code leaves the key out instead of sending an empty value.
        if (inviteCode.length() > 0) {
            map.put("invite_ucode", inviteCode);
        }
        getMyRepository().invite(map).subscribe(new Consumer() {
            @Override
            public void accept(Object object) {
                accept((Resource<Invite>)object);
            }
            public final void accept(Resource<Invite> resource) {
                Invite invite;
                // LiveData.setValue must be called on the main thread, so these emissions must
                // arrive there.
                if ((resource instanceof Resource.Loading)) {
                    getLoadStatus().setValue(LoadStatus.LOADING);
                }else if ((resource instanceof Resource.Failure)) {
                    getLoadStatus().setValue(LoadStatus.FAILURE);
                }else if (((resource instanceof Resource.Success) && (invite = (Invite)((Resource.Success)resource).getData()) != null)) {
                    getInvite().setValue(invite.getData());
                }
            }
            }, ErrorConsumer.INSTANCE, new Action() {
                @Override
                public final void run() {
                    getLoadStatus().setValue(LoadStatus.COMPLETED);
                }
                });
    }
}
