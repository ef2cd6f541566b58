/*
 * Loads one page of advisory orders from the repository and publishes the outcome on a single
 * shared live event that AdvisoryListActivity observes. A successful load posts the AdvisoryList,
 * and a failure posts null, which the activity treats as a failed page.
 */
package com.lansano.app.android.huijiahealth.ui.advisory;

import io.reactivex.functions.Consumer;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.data.entity.AdvisoryList;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 管理{@link AdvisoryListActivity}页面相关所有op
 */
public final class AdvisoryListViewModel extends BaseViewModel {
    /**
     * 共用的{@link SingleLiveEvent}，UI层通过订阅从这里获取operation结果
     */
    private final SingleLiveEvent<AdvisoryList> advisoryList = new SingleLiveEvent<>();
    
    public final SingleLiveEvent<AdvisoryList> getAdvisoryList() {
        return advisoryList;
    }
    
    /**
     * 加载指定页面咨询单
     */
    public final void loadPage(int page) {
        // Insertion order is kept, so the common app params come first; putting page afterward
        // overrides any page key they added.
        Map<String, Object> params = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), params);
        params.put("page", page);
        getMyRepository().advisoryList(params).subscribe(new Consumer<Resource<AdvisoryList>>() {
            @Override
            public void accept(Resource resource) {
                handleResource(resource);
            }
            
            private void handleResource(Resource<AdvisoryList> resource) {
                // Resource values that are neither Success nor Failure set nothing, so the
                // observer is not called for them.
                if (resource instanceof Resource.Success) {
                    AdvisoryList data = ((Resource.Success<AdvisoryList>) resource).getData();
                    getAdvisoryList().setValue(data);
                } else if (resource instanceof Resource.Failure) {
                    // a failed page is told to the list as null
                    getAdvisoryList().setValue(null);
                }
            }
        });
    }
}
