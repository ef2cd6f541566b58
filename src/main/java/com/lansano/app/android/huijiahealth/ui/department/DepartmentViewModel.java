package com.lansano.app.android.huijiahealth.ui.department;

import a.a.f.g;

import c.ac;
import c.k.b.ai;

import com.lansano.app.android.ApiParamsKt;
import com.lansano.app.android.huijiahealth.data.entity.DepartmentData;
import com.lansano.app.android.huijiahealth.data.entity.DepartmentList;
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
   e = {"Lcom/lansano/app/android/huijiahealth/ui/department/DepartmentViewModel;", "Lcom/lansano/app/android/huijiahealth/ui/BaseViewModel;", "()V", "departmentList", "Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "Lcom/lansano/app/android/huijiahealth/data/entity/DepartmentData;", "getDepartmentList", "()Lcom/lansano/app/android/liveUtils/SingleLiveEvent;", "", "app_xiaomiRelease"}
)
public final class DepartmentViewModel extends BaseViewModel {
   @d_2
   private final SingleLiveEvent<DepartmentData> departmentList;

   @d_2
   public final SingleLiveEvent<DepartmentData> getDepartmentList() {
      return this.departmentList;
   }

   public final void loadDepartments() {
      Map<String, Object> map = new LinkedHashMap<>();
      ApiParamsKt.addParams(this.getApp(), map);
      map.put("type", "keshi_list");
      this.getMyRepository().fetchDepartments(map).k((g)(new g() {
         @Override
         public void a(Object o) {
            a((Resource)o);
         }

         public final void a(@d_2 Resource<DepartmentList> resource) {
            ai.f(resource, "");
            if(resource instanceof Resource.Success) {
               DepartmentList list = (DepartmentList)((Resource.Success)resource).getData();
               if(list != null) {
                  DepartmentViewModel.this.getDepartmentList().b(list.getData());
               }
            }

         }
      }));
   }

   public DepartmentViewModel() {
      this.departmentList = new SingleLiveEvent<>();
   }
}
