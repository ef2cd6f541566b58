/*
 * Fetches the current user's anti-cancer cards and publishes them through the cardList
 * SingleLiveEvent, which AntiCancerCardActivity observes. loadData sends only the app's common
 * parameters to the repository's antiCancerCard call. A successful Resource with a body pushes its
 * card list, and if that list is null or empty the activity shows its placeholder row.
 */
package com.lansano.app.android.huijiahealth.ui.anticancer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.huijiahealth.data.entity.AntiCancerCard;
import com.lansano.app.android.huijiahealth.data.entity.AntiCancerCardData;
import com.lansano.app.android.huijiahealth.data.entity.AntiCancerCardList;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.network.Resource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 防癌卡
 */
public final class AntiCancerCardModel extends BaseViewModel {
    @NotNull
    private final SingleLiveEvent<ArrayList<AntiCancerCard>> cardList = new SingleLiveEvent();

    @NotNull
    public final SingleLiveEvent<ArrayList<AntiCancerCard>> getCardList() {
        return this.cardList;
    }

    public final void loadData() {
        // Unlike AddUserModel, no request-specific key is added; the map holds only what addParams
        // writes.
        Map linkedHashMap = new LinkedHashMap();
        ApiParamsKt.addParams(getApp(), linkedHashMap);
        getMyRepository().antiCancerCard(linkedHashMap).subscribe((Consumer) new Consumer() {
            @Override
            public void accept(Object value) {
                onResult((Resource) value);
            }

            public final void onResult(@NotNull Resource<AntiCancerCardList> result) {
                Intrinsics.checkParameterIsNotNull(result, "t");
                // Failed and other non-success results are dropped, so the activity's observer
                // never fires and no rows, not even the Empty placeholder, appear.
                if (result instanceof Resource.Success) {
                    AntiCancerCardList list = (AntiCancerCardList) ((Resource.Success) result).getData();
                    if (list != null) {
                        AntiCancerCardData data = list.getData();
                        AntiCancerCardModel.this.getCardList().setValue(data.getCardList());
                    }
                }
            }
        });
    }
}
