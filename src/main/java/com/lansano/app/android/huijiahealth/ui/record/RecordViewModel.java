/*
 * Fetches one page of a plan's records, choosing rechargeRecord or transactionRecord by the
 * recharge flag and sending the same id and page parameters to either. A delivered page goes to
 * records. A Failure state and a stream error both post true on failed, which RecordActivity uses
 * to end its spinners. Loading states are ignored.
 */
package com.lansano.app.android.huijiahealth.ui.record;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.data.entity.RecordBean;
import com.lansano.app.android.huijiahealth.data.entity.RecordData;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/** One page of a plan's recharge records (rechargeRecord) or transaction records (transactionRecord). */
public final class RecordViewModel extends BaseViewModel {
    @NotNull
    private final SingleLiveEvent<RecordData> records = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<Boolean> failed = new SingleLiveEvent<>();

    /** The page that arrived. */
    @NotNull
    public final SingleLiveEvent<RecordData> getRecords() {
        return records;
    }

    /** Posted when a page could not be had, so the list stops refreshing. */
    @NotNull
    public final SingleLiveEvent<Boolean> getFailed() {
        return failed;
    }

    /**
     * The page counts from 1 as RecordActivity uses it, and no check is made on it here.
     */
    public final void loadRecords(boolean recharge, @NotNull String id, int page) {
        Map<String, Object> params = new LinkedHashMap<>();
        ApiParamsKt.addParams(getApp(), params);
        params.put("id", id);
        params.put("page", page);
        Flowable<Resource<RecordBean>> request = recharge
                ? getMyRepository().rechargeRecord(params) : getMyRepository().transactionRecord(params);
        request.subscribe(new Consumer<Resource<RecordBean>>() {
            @Override
            public void accept(@NotNull Resource<RecordBean> resource) {
                if (resource instanceof Resource.Success) {
                    RecordBean bean = ((Resource.Success<RecordBean>) resource).getData();
                    // A Success with a null body posts neither stream.
                    if (bean != null) {
                        records.setValue(bean.getData());
                    }
                } else if (resource instanceof Resource.Failure) {
                    failed.setValue(true);
                }
            }
        }, new Consumer<Throwable>() {
            // An error raised by the stream itself ends the same way as a Failure state.
            @Override
            public void accept(Throwable throwable) {
                failed.setValue(true);
            }
        });
    }
}
