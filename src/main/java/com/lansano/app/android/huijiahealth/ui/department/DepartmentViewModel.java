/*
 * Requests the department list from the repository and publishes the result as a single-shot live
 * event. The caller observes getDepartmentList and then calls loadDepartments; only successful
 * responses that carry a body reach observers.
 */
package com.lansano.app.android.huijiahealth.ui.department;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.data.entity.DepartmentData;
import com.lansano.app.android.huijiahealth.data.entity.DepartmentList;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class DepartmentViewModel extends BaseViewModel {
   /**
    * Holds the inner DepartmentData, not the DepartmentList wrapper, so observers receive the
    * unwrapped payload.
    */
   @NotNull
   private final SingleLiveEvent<DepartmentData> departmentList;

   @NotNull
   public final SingleLiveEvent<DepartmentData> getDepartmentList() {
      return this.departmentList;
   }

   public final void loadDepartments() {
      // ApiParamsKt.addParams fills the map first and the request type is added after it;
      // LinkedHashMap keeps that insertion order.
      Map<String, Object> map = new LinkedHashMap<>();
      ApiParamsKt.addParams(this.getApp(), map);
      map.put("type", "keshi_list");
      this.getMyRepository().departmentList(map).subscribe((Consumer)(new Consumer() {
         @Override
         public void accept(Object o) {
            // Bridges the raw Consumer callback to the typed overload below.
            accept((Resource)o);
         }

         public final void accept(@NotNull Resource<DepartmentList> resource) {
            Intrinsics.checkParameterIsNotNull(resource, "");
            // Failures and other resource kinds are ignored, as is a Success whose body is null,
            // so in those cases observers get no event at all.
            if(resource instanceof Resource.Success) {
               DepartmentList list = (DepartmentList)((Resource.Success)resource).getData();
               if(list != null) {
                  DepartmentViewModel.this.getDepartmentList().setValue(list.getData());
               }
            }

         }
      }));
   }

   public DepartmentViewModel() {
      this.departmentList = new SingleLiveEvent<>();
   }
}
