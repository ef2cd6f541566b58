/*
 * Loads one page of doctors for a clinic and publishes each outcome as a single-shot live event.
 * DoctorListActivity calls loadDoctors with its clinic id and page and observes getDoctorList,
 * where a null value means the page could not be loaded.
 */
package com.lansano.app.android.huijiahealth.ui.doctor;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.data.entity.DoctorList;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class DoctorListViewModel extends BaseViewModel {
   @NotNull
   private final SingleLiveEvent<DoctorList> doctorList;

   @NotNull
   public final SingleLiveEvent<DoctorList> getDoctorList() {
      return this.doctorList;
   }

   /**
    * Each call sends one request carrying the shared app parameters plus the clinic number and
    * page. The result is delivered later through doctorList, not returned.
    */
   public final void loadDoctors(int id, int page) {
      Map<String, Object> map = new LinkedHashMap<>();
      ApiParamsKt.addParams(this.getApp(), map);
      map.put("clinic_no", Integer.valueOf(id));
      map.put("page", Integer.valueOf(page));
      this.getMyRepository().doctorList(map).subscribe((Consumer)(new Consumer() {
         @Override
         public void accept(Object o) {
            accept((Resource)o);
         }

         public final void accept(@NotNull Resource<DoctorList> resource) {
            Intrinsics.checkParameterIsNotNull(resource, "");
            // A Success with a null body also publishes null, so the observer handles it like a
            // failure. Resource kinds other than Success and Failure publish nothing.
            if(resource instanceof Resource.Success) {
               DoctorList list = (DoctorList)((Resource.Success)resource).getData();
               DoctorListViewModel.this.getDoctorList().setValue(list);
            } else if(resource instanceof Resource.Failure) {
               // a failed page is told to the list as null
               DoctorListViewModel.this.getDoctorList().setValue(null);
            }

         }
      }));
   }

   public DoctorListViewModel() {
      this.doctorList = new SingleLiveEvent<>();
   }
}
