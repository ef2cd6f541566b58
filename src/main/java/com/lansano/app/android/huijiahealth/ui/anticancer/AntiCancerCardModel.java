package com.lansano.app.android.huijiahealth.ui.anticancer;

import a.a.f.g;

import c.k.b.ai;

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

import org.c.a.d_2;

/**
 * 防癌卡
 */
public final class AntiCancerCardModel extends BaseViewModel {
    @d_2
    private final SingleLiveEvent<ArrayList<AntiCancerCard>> cardList = new SingleLiveEvent();

    @d_2
    public final SingleLiveEvent<ArrayList<AntiCancerCard>> getCardList() {
        return this.cardList;
    }

    /**
     * Requests the card list with only the common params and posts it to cardList.
     */
    public final void loadData() {
        Map linkedHashMap = new LinkedHashMap();
        ApiParamsKt.addParams(getApp(), linkedHashMap);
        getMyRepository().getAntiCancerCards(linkedHashMap).k((g) new g() {
            @Override
            public void a(Object value) {
                onResult((Resource) value);
            }

            public final void onResult(@d_2 Resource<AntiCancerCardList> result) {
                ai.f(result, "t");
                // Failures and a success with null data post nothing. The screen keeps its current
                // rows, and no Empty placeholder appears for them.
                if (result instanceof Resource.Success) {
                    AntiCancerCardList list = (AntiCancerCardList) ((Resource.Success) result).getData();
                    if (list != null) {
                        AntiCancerCardData data = list.getData();
                        AntiCancerCardModel.this.getCardList().b(data.getCardList());
                    }
                }
            }
        });
    }
}
