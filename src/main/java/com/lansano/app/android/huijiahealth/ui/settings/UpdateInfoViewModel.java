package com.lansano.app.android.huijiahealth.ui.settings;

import android.arch.lifecycle.LiveData;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.entity.BaseEntity;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;
import com.lansano.app.android.huijiahealth.data.entity.UploadImage;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

/**
 * The member's own data: a profile field (username or face) through updateUserInfo, a new picture
 * through uploadImage first, and logging out (logout, then the stored token goes).
 */
public final class UpdateInfoViewModel extends BaseViewModel {
    private final SingleLiveEvent<LoadStatus> loadStatus = new SingleLiveEvent<>();
    /** The URL of the new picture, once the member's face is set to it. */
    private final SingleLiveEvent<String> face = new SingleLiveEvent<>();
    /** Set once the server has logged the member out and the token is gone. */
    private final SingleLiveEvent<Boolean> loggedOut = new SingleLiveEvent<>();

    @NotNull
    public final LiveData<LoadStatus> loadStatus() {
        return loadStatus;
    }

    @NotNull
    public final SingleLiveEvent<String> getFace() {
        return face;
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getLoggedOut() {
        return loggedOut;
    }

    private Map<String, Object> signedParams() {
        Map<String, Object> params = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), params);
        return params;
    }

    /** Runs a request, showing its state through loadStatus; onSuccess runs on its data. */
    private <T> void run(Flowable<Resource<T>> request, io.reactivex.functions.Consumer<T> onSuccess) {
        request.subscribe(resource -> {
            if (resource instanceof Resource.Loading) {
                loadStatus.setValue(LoadStatus.LOADING);
            } else if (resource instanceof Resource.Success) {
                onSuccess.accept(((Resource.Success<T>) resource).getData());
                loadStatus.setValue(LoadStatus.SUCCESS);
            } else if (resource instanceof Resource.Failure) {
                loadStatus.setValue(LoadStatus.FAILURE);
            }
        }, error -> loadStatus.setValue(LoadStatus.FAILURE), () -> loadStatus.setValue(LoadStatus.COMPLETED));
    }

    /** Sets one profile field, "username" or "face", to value. */
    public final void updateField(@NotNull String value, @NotNull String field) {
        Map<String, Object> params = signedParams();
        params.put(field, value);
        run(getMyRepository().updateUserInfo(params), (BaseEntity entity) -> {
            if ("face".equals(field)) face.setValue(value);
        });
    }

    /** Uploads the picture file at path, then makes it the member's face. */
    public final void uploadFace(@NotNull String path) {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (Map.Entry<String, Object> param : signedParams().entrySet()) {
            parts.put(param.getKey(), RequestBody.create(MediaType.parse("text/plain"), String.valueOf(param.getValue())));
        }
        File file = new File(path);
        parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        run(getMyRepository().uploadImage(parts), (UploadImage upload) -> updateField(upload.getData().getUrl(), "face"));
    }

    /** Logs out on the server, then deletes the stored token and forgets it. */
    public final void logout() {
        run(getMyRepository().logout(signedParams()), (BaseEntity entity) -> {
            getMyRepository().deleteToken(getApp().getToken());
            getApp().token = null;
            loggedOut.setValue(true);
        });
    }
}
