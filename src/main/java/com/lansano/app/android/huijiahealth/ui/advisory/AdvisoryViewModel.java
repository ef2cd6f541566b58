/*
 * Each request builds a fresh signed parameter map, subscribes to the matching repository Flowable
 * and turns its Resource emissions into LiveData: Loading sets LOADING, Success fills the form
 * fields, other Resources and stream errors set FAILURE, and the stream's completion sets
 * COMPLETED. The form fields have values only after loadDetail or loadVipInfo succeeds, and both
 * submit calls read nothing back from them. The caller passes the consultation id and the uploaded
 * URLs back to the submit calls itself.
 */
package com.lansano.app.android.huijiahealth.ui.advisory;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.event.EventManager;
import com.lansano.app.android.huijiahealth.data.entity.AdvisoryConstant;
import com.lansano.app.android.huijiahealth.data.entity.AdvisoryDetail;
import com.lansano.app.android.huijiahealth.data.entity.AdvisoryInfo;
import com.lansano.app.android.huijiahealth.data.entity.AdvisoryInfoData;
import com.lansano.app.android.huijiahealth.data.entity.AdvisoryVipInfo;
import com.lansano.app.android.huijiahealth.data.entity.AdvisoryVipInfoData;
import com.lansano.app.android.huijiahealth.data.entity.CreateAdvisory;
import com.lansano.app.android.huijiahealth.data.entity.Remark;
import com.lansano.app.android.huijiahealth.data.entity.ReplaceImage;
import com.lansano.app.android.huijiahealth.data.entity.UploadImage;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The consultation form of {@link AdvisoryActivity}: loads the form for a doctor (advisoryInfo), uploads the picked
 * pictures (uploadImage) and submits the consultation (createAdvisory), whose id goes on with event 4 to the checkout
 * counter. {@link AdvisoryVipActivity} uses it for the VIP form (advisoryVipInfo, createAdvisoryVip).
 */
public final class AdvisoryViewModel extends BaseViewModel {
    /**
     * On load the states go LOADING, then SUCCESS or FAILURE, then COMPLETED. The submit calls
     * never set SUCCESS or FAILURE, and a stream error there ends in COMPLETED.
     */
    private final SingleLiveEvent<LoadStatus> loadStatus = new SingleLiveEvent<>();
    /** The price that the checkout counter charges. */
    private final MutableLiveData<String> showInfo = new MutableLiveData<>();
    private final MutableLiveData<String> submitText = new MutableLiveData<>();
    /** The draft being continued; not set for a new consultation. */
    private final MutableLiveData<AdvisoryDetail> detail = new MutableLiveData<>();
    private final MutableLiveData<Remark> stepRemark = new MutableLiveData<>();
    private final MutableLiveData<Remark> remark = new MutableLiveData<>();
    private final MutableLiveData<String> placeholder = new MutableLiveData<>();
    private final MutableLiveData<CharSequence> remarkTips = new MutableLiveData<>();
    private final MutableLiveData<Remark> legalRemark = new MutableLiveData<>();
    /** An uploaded picture: its grid position and its URL. */
    private final SingleLiveEvent<ReplaceImage> uploadComplete = new SingleLiveEvent<>();
    /** Set once a VIP consultation is saved. */
    private final SingleLiveEvent<Boolean> vipCommitted = new SingleLiveEvent<>();

    public final LiveData<LoadStatus> getObservableLoadStatus() {
        return loadStatus;
    }

    public final LiveData<String> getObservableShowInfo() {
        return showInfo;
    }

    public final LiveData<String> getObservableSubmitText() {
        return submitText;
    }

    public final LiveData<AdvisoryDetail> getObservableDetail() {
        return detail;
    }

    public final LiveData<Remark> getObservableConstantStepRemark() {
        return stepRemark;
    }

    public final LiveData<Remark> getObservableConstantRemark() {
        return remark;
    }

    public final LiveData<String> getObservableConstantPlaceholder() {
        return placeholder;
    }

    public final LiveData<CharSequence> getObservableConstantRemarkTips() {
        return remarkTips;
    }

    public final LiveData<Remark> getObservableConstantLegalRemark() {
        return legalRemark;
    }

    public final LiveData<ReplaceImage> getObservableUploadComplete() {
        return uploadComplete;
    }

    public final LiveData<Boolean> getVipCommitted() {
        return vipCommitted;
    }

    /**
     * A new LinkedHashMap for each request keeps one call's fields out of the next. Insertion
     * order puts the common parameters before the call's own fields.
     */
    private Map<String, Object> signedParams() {
        Map<String, Object> params = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), params);
        return params;
    }

    /** The form for the doctor; consultId is a draft to continue, 0 for a new consultation. A failure closes it. */
    public final void loadDetail(String doctorId, int consultId) {
        Map<String, Object> params = signedParams();
        params.put("doctor_id", doctorId);
        params.put("id", consultId);
        getMyRepository().advisoryInfo(params).subscribe(resource -> {
            if (resource instanceof Resource.Loading) {
                loadStatus.setValue(LoadStatus.LOADING);
            } else if (resource instanceof Resource.Success) {
                // getData is called twice: the Resource yields the API wrapper, and the wrapper's
                // data is the form.
                AdvisoryInfoData data = ((Resource.Success<AdvisoryInfo>) resource).getData().getData();
                showInfo.setValue(data.getMoney());
                // Only a draft's reply carries a detail; skipping null leaves a new consultation's
                // form without a pre-fill.
                if (data.getDetail() != null) detail.setValue(data.getDetail());
                showForm(data.getSubmitText(), data.getConstant());
            } else {
                // Any Resource that is neither Loading nor Success, such as an error reply, is
                // treated like a stream error.
                loadStatus.setValue(LoadStatus.FAILURE);
            }
        }, error -> loadStatus.setValue(LoadStatus.FAILURE), () -> loadStatus.setValue(LoadStatus.COMPLETED));
    }

    /** The VIP form; a failure closes it. */
    public final void loadVipInfo() {
        getMyRepository().advisoryVipInfo(signedParams()).subscribe(resource -> {
            if (resource instanceof Resource.Loading) {
                loadStatus.setValue(LoadStatus.LOADING);
            } else if (resource instanceof Resource.Success) {
                AdvisoryVipInfoData data = ((Resource.Success<AdvisoryVipInfo>) resource).getData().getData();
                // The VIP reply has no price or draft, so showInfo and detail keep whatever they
                // held before.
                showForm(data.getSubmitText(), data.getConstant());
            } else {
                loadStatus.setValue(LoadStatus.FAILURE);
            }
        }, error -> loadStatus.setValue(LoadStatus.FAILURE), () -> loadStatus.setValue(LoadStatus.COMPLETED));
    }

    private void showForm(String text, AdvisoryConstant constant) {
        submitText.setValue(text);
        stepRemark.setValue(constant.getStepRemark());
        remark.setValue(constant.getRemark());
        placeholder.setValue(constant.getPlaceholder());
        remarkTips.setValue(constant.getRemarkTips());
        legalRemark.setValue(constant.getLegalRemark());
        // SUCCESS is posted after every form field is set, so an observer reacting to it reads
        // filled values; COMPLETED follows when the stream ends.
        loadStatus.setValue(LoadStatus.SUCCESS);
    }

    /** Uploads a picked picture; its URL then replaces the local path at this grid position. */
    public final void uploadFile(String path, int index) {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        // Multipart has no plain form fields, so each signed parameter becomes its own text/plain
        // part; String.valueOf turns non-string values into text.
        for (Map.Entry<String, Object> param : signedParams().entrySet()) {
            parts.put(param.getKey(), RequestBody.create(MediaType.parse("text/plain"), String.valueOf(param.getValue())));
        }
        File file = new File(path);
        // Retrofit writes a PartMap part's header as form-data; name="key", so the embedded quote
        // closes the name and appends a filename: for photo.jpg the header becomes name="file";
        // filename="photo.jpg".
        parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        getMyRepository().uploadImage(parts).subscribe(resource -> {
            // Only Success is handled: uploads post no LoadStatus, and a failed one emits nothing.
            if (resource instanceof Resource.Success) {
                UploadImage upload = ((Resource.Success<UploadImage>) resource).getData();
                // Carrying the index lets the observer replace the right tile even when several
                // uploads finish in a different order than they started.
                uploadComplete.setValue(new ReplaceImage(index, upload.getData().getUrl()));
            }
        });
    }

    /** Saves the consultation (a new one when consultId is 0); event 4 then carries its id to the checkout counter. */
    public final void commitAdvisory(int consultId, String doctorId, String age, String gender, String content,
                                     ArrayList<String> images) {
        Map<String, Object> params = signedParams();
        params.put("id", consultId);
        params.put("doctor_id", doctorId);
        params.put("age", age);
        params.put("sex", gender);
        params.put("content", content);
        // The picture URLs travel as one comma-separated field; for example, ["a.jpg", "b.jpg"]
        // becomes "a.jpg,b.jpg".
        params.put("images", TextUtils.join(",", images));
        getMyRepository().createAdvisory(params).subscribe(resource -> {
            if (resource instanceof Resource.Loading) {
                loadStatus.setValue(LoadStatus.LOADING);
            } else if (resource instanceof Resource.Success) {
                CreateAdvisory created = ((Resource.Success<CreateAdvisory>) resource).getData();
                // The new consultation's id leaves through event 4 rather than through LiveData;
                // loadStatus receives no SUCCESS here.
                EventManager.INSTANCE.notify(4, created.getData().getId());
            }
        }, error -> loadStatus.setValue(LoadStatus.COMPLETED), () -> loadStatus.setValue(LoadStatus.COMPLETED));
    }

    /** Saves a VIP consultation, which waits for the platform to assign a doctor. */
    public final void commitVip(String age, String gender, String content, ArrayList<String> images) {
        // No id or doctor_id is sent, so every VIP submission creates a new consultation.
        Map<String, Object> params = signedParams();
        params.put("age", age);
        params.put("sex", gender);
        params.put("content", content);
        params.put("images", TextUtils.join(",", images));
        getMyRepository().createAdvisoryVip(params).subscribe(resource -> {
            if (resource instanceof Resource.Loading) {
                loadStatus.setValue(LoadStatus.LOADING);
            } else if (resource instanceof Resource.Success) {
                // The reply is a bare BaseEntity, so the observer gets only this flag, with no id
                // to pass on.
                vipCommitted.setValue(true);
            }
        }, error -> loadStatus.setValue(LoadStatus.COMPLETED), () -> loadStatus.setValue(LoadStatus.COMPLETED));
    }
}
