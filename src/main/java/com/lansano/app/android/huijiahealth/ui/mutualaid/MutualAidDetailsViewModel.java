/*
 * Loads one mutual aid record by id from the repository and spreads its fields across separate
 * observable events for the screen. loadDetails builds the request parameters, subscribes, and
 * turns each Resource state into a loadStatus value. On success it also fills the data fields and
 * maps the balance text code to one of three int constants. The subscription is kept in details so
 * onCleared can dispose it, and stream errors go to IgnoreErrorConsumer.
 */
package com.lansano.app.android.huijiahealth.ui.mutualaid;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.data.entity.BalanceRemark;
import com.lansano.app.android.huijiahealth.data.entity.MutualAidDetails;
import com.lansano.app.android.huijiahealth.data.entity.MutualAidDetailsData;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.network.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MutualAidDetailsViewModel extends BaseViewModel {
  public static final Companion Companion = new Companion();

  /**
   * loadDetails stores these int codes in balanceStatus. BALANCE_LACK is also the fallback for any
   * balance text it does not recognize.
   */
  public static final int BALANCE_ENOUGH = 0;
  public static final int BALANCE_LACK = 2;
  public static final int BALANCE_NORMAL = 1;

  @NotNull private final SingleLiveEvent<String> addDate = new SingleLiveEvent();
  @NotNull private final SingleLiveEvent<String> balance = new SingleLiveEvent();
  @NotNull private final SingleLiveEvent<BalanceRemark> balanceRemark = new SingleLiveEvent();
  @NotNull private final SingleLiveEvent<Integer> balanceStatus = new SingleLiveEvent();
  @NotNull private final SingleLiveEvent<String> effectDate = new SingleLiveEvent();
  @NotNull private final SingleLiveEvent<Boolean> fillIdFamily = new SingleLiveEvent();
  @NotNull private final SingleLiveEvent<String> freezeMoney = new SingleLiveEvent();
  @NotNull private final SingleLiveEvent<String> idCardNo = new SingleLiveEvent();
  @NotNull private final SingleLiveEvent<LoadStatus> loadStatus = new SingleLiveEvent();
  /**
   * Holds the subscription from the last loadDetails call; onCleared disposes it.
   */
  private Disposable details;
  @NotNull private final SingleLiveEvent<String> pid = new SingleLiveEvent();
  @NotNull private final SingleLiveEvent<String> relation = new SingleLiveEvent();
  @NotNull private final SingleLiveEvent<String> statusTxt = new SingleLiveEvent();
  @NotNull private final SingleLiveEvent<String> username = new SingleLiveEvent();

  @NotNull
  public final SingleLiveEvent<String> getAddDate() {
    return addDate;
  }

  @NotNull
  public final SingleLiveEvent<String> getBalance() {
    return balance;
  }

  @NotNull
  public final SingleLiveEvent<BalanceRemark> getBalanceRemark() {
    return balanceRemark;
  }

  @NotNull
  public final SingleLiveEvent<Integer> getBalanceStatus() {
    return balanceStatus;
  }

  @NotNull
  public final SingleLiveEvent<String> getEffectDate() {
    return effectDate;
  }

  @NotNull
  public final SingleLiveEvent<Boolean> getFillIdFamily() {
    return fillIdFamily;
  }

  @NotNull
  public final SingleLiveEvent<String> getFreezeMoney() {
    return freezeMoney;
  }

  @NotNull
  public final SingleLiveEvent<String> getIdCardNo() {
    return idCardNo;
  }

  @NotNull
  public final SingleLiveEvent<LoadStatus> getLoadStatus() {
    return loadStatus;
  }

  @NotNull
  public final SingleLiveEvent<String> getPid() {
    return pid;
  }

  @NotNull
  public final SingleLiveEvent<String> getRelation() {
    return relation;
  }

  @NotNull
  public final SingleLiveEvent<String> getStatusTxt() {
    return statusTxt;
  }

  @NotNull
  public final SingleLiveEvent<String> getUsername() {
    return username;
  }

  /**
   * 加载互助保障详情
   * @param paramId 互助保障ID
   */
  public final void loadDetails(@NotNull String paramId) {
    Intrinsics.checkParameterIsNotNull(paramId, "paramId");

    // The shared request parameters go in first. Putting id afterwards means it replaces any id
    // entry that addParams may have added.
    Map params = new LinkedHashMap();
    ApiParamsKt.addParams(getApp(), params);
    params.put("id", paramId);
    // Keeping the Disposable lets onCleared stop the callbacks from writing events after the view
    // model is gone.
    details = getMyRepository().mutualAidDetails(params).subscribe(new Consumer<Resource<MutualAidDetails>>() {
      @Override
      public final void accept(@NotNull Resource<MutualAidDetails> resource) {
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        // Each emission overwrites loadStatus, so observers see the states in the order the
        // repository sends them.
        if (resource instanceof Resource.Loading) {
          getLoadStatus().setValue(LoadStatus.LOADING);
        } else if (resource instanceof Resource.Success) {
          // This local details is the response body; it shadows the Disposable field of the same
          // name.
          MutualAidDetails details = ((Resource.Success<MutualAidDetails>) resource).getData();
          getLoadStatus().setValue(LoadStatus.SUCCESS);
          // A success with null data still reports SUCCESS but sets none of the field values.
          if (details != null) {
            MutualAidDetailsData data = details.getData();
            getPid().setValue(data.getPid());
            getRelation().setValue(data.getRelation());
            // Name and ID card number are only shown when no family ID has been filled in
            if (data.getFillIdFamily() == 0) {
              getUsername().setValue(data.getUsername());
              getIdCardNo().setValue(data.getIdCardNo());
              getFillIdFamily().setValue(false);
            } else {
              // Any nonzero flag counts as filled. username and idCardNo then keep whatever value
              // they last had.
              getFillIdFamily().setValue(true);
            }
            getStatusTxt().setValue(data.getStatusTxt());
            getAddDate().setValue(data.getAddDate());
            getEffectDate().setValue(data.getEffectDate());
            getBalance().setValue(data.getBalance());
            int balanceStatusValue;
            // For example, hzb-normal gives BALANCE_NORMAL, which is 1. A code other than the
            // three listed falls to default and gives BALANCE_LACK, which is 2.
            switch (data.getBalanceTxt()) {
              case "hzb-enough":
                balanceStatusValue = BALANCE_ENOUGH;
                break;
              case "hzb-normal":
                balanceStatusValue = BALANCE_NORMAL;
                break;
              case "hzb-lack":
                balanceStatusValue = BALANCE_LACK;
                break;
              default:
                balanceStatusValue = BALANCE_LACK;
                break;
            }
            getBalanceStatus().setValue(balanceStatusValue);
            getFreezeMoney().setValue(data.getFreezeMoney());
            getBalanceRemark().setValue(data.getBalanceRemark());
          }
        } else if (resource instanceof Resource.Failure) {
          // Failure arrives here as a value. Stream errors bypass this consumer and go to
          // IgnoreErrorConsumer instead.
          getLoadStatus().setValue(LoadStatus.FAILURE);
        }
      }
    }, IgnoreErrorConsumer.INSTANCE, new io.reactivex.functions.Action() {
      @Override
      public final void run() {
        // Runs only when the stream completes normally. A stream error ends at
        // IgnoreErrorConsumer, which leaves loadStatus at its last value.
        getLoadStatus().setValue(LoadStatus.COMPLETED);
      }
    });
  }

  @Override
  protected void onCleared() {
    // details is null when loadDetails was never called.
    if (details != null) details.dispose();
    super.onCleared();
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
