package com.lansano.app.android.huijiahealth.ui.doctor;

import a.a.f.g;

import c.ac;
import c.k.b.ai;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.data.entity.DoctorList;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.SingleLiveEvent;
import com.lansano.app.android.network.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

import org.c.a.d_2;

@ac(
   a = 1,
   b = {1, 1, 13},
   c = {1, 0, 3},
   d = "",
   e = {"Lcom/lansano/app/android/huijiahealth/ui/doctor/DoctorListViewModel;", "Lcom/lansano/app/android/huijiahealth/ui/BaseViewModel;", "()V", "doctorList", "Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "Lcom/lansano/app/android/huijiahealth/data/entity/DoctorList;", "getDoctorList", "()Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "", "id", "", "page", "app_xiaomiRelease"}
)
public final class DoctorListViewModel extends BaseViewModel {
   @d_2
   private final SingleLiveEvent<DoctorList> doctorList;

   @d_2
   public final SingleLiveEvent<DoctorList> getDoctorList() {
      return this.doctorList;
   }

   public final void loadDoctors(int id, int page) {
      Map<String, Object> map = new LinkedHashMap<>();
      ApiParamsKt.addParams(this.getApp(), map);
      map.put("clinic_no", Integer.valueOf(id));
      map.put("page", Integer.valueOf(page));
      this.getMyRepository().fetchDoctors(map).k((g)(new g() {
         @Override
         public void a(Object o) {
            a((Resource)o);
         }

         public final void a(@d_2 Resource<DoctorList> resource) {
            ai.f(resource, "");
            if(resource instanceof Resource.Success) {
               DoctorList list = (DoctorList)((Resource.Success)resource).getData();
               DoctorListViewModel.this.getDoctorList().b(list);
            }

         }
      }));
   }

   public DoctorListViewModel() {
      this.doctorList = new SingleLiveEvent<>();
   }
}
