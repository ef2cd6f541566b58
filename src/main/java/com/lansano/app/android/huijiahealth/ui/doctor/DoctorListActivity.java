/*
 * Shows one department's doctors as a paged, pull-to-refresh list and opens a doctor's advisory
 * screen on tap. The refresh and load-more listeners set the shared currentPage and isRefresh and
 * ask DoctorListViewModel for a page. The doctorList observer then reads isRefresh to decide
 * whether the page starts the list or extends it. The adapter is built lazily on the first
 * successful refresh, and findView caches view lookups.
 */
package com.lansano.app.android.huijiahealth.ui.doctor;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansano.app.android.ImageLoader;
import com.lansano.app.android.TextSpans;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.Doctor;
import com.lansano.app.android.huijiahealth.data.entity.DoctorData;
import com.lansano.app.android.huijiahealth.data.entity.DoctorList;
import com.lansano.app.android.huijiahealth.binding.DoctorListBinding;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.advisory.AdvisoryActivity;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.lansano.app.android.huijiahealth.util.AppUtils;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;
import com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener;
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DoctorListActivity extends BaseActivity<DoctorListBinding> {
   private RecyclerViewAdapter<Doctor> adapter;
   private int currentPage;
   /**
    * True while the request in flight is a refresh. The observer reads it only when the response
    * arrives, so it must still match that request.
    */
   private boolean isRefresh;
   private DoctorListViewModel viewModel;
   private int id;
   public static final Companion Companion;
   private HashMap viewCache;
   /**
    * The same extra key is written by Companion.start and read in onCreated.
    */
   private static final String DEPARTMENT = "department";

   @Override
   protected void onCreated(@Nullable Bundle savedInstanceState) {
      ViewModel model = ViewModelProviders.of(this).get(DoctorListViewModel.class);
      Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(this).get(T::class.java)");
      this.viewModel = (DoctorListViewModel)model;
      // Reads the clinic id from the same extra key that Companion.start writes; 0 if it is
      // absent.
      this.id = this.getIntent().getIntExtra("", 0);
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout)this.findView(R.id.collapsingToolbar);
      Intrinsics.checkExpressionValueIsNotNull(toolbarLayout, "collapsingToolbar");
      toolbarLayout.setTitle(this.getIntent().getStringExtra(DEPARTMENT));
      RecyclerView recyclerView = (RecyclerView)this.findView(R.id.doctorListRecycler);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "doctorListRecycler");
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      ((RecyclerView)this.findView(R.id.doctorListRecycler)).addItemDecoration(AppUtils.createItemDecoration(this));
      // The listeners must be set before autoRefresh so that the refresh it starts goes through
      // onRefresh and loads the first page.
      this.bindListener();
      ((SmartRefreshLayout)this.findView(R.id.doctorListRefresh)).autoRefresh();
      DoctorListViewModel doctorListViewModel = this.viewModel;
      if(doctorListViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      doctorListViewModel.getDoctorList().observe(this, new Observer() {
         @Override
         public void onChanged(Object o) {
            onChanged((DoctorList)o);
         }

         public final void onChanged(@Nullable DoctorList list) {
            if(list != null) {
               DoctorData data = list.getData();
               if(DoctorListActivity.access$isRefresh$p(DoctorListActivity.this)) {
                  // The adapter is created only here, on the first successful refresh; the
                  // load-more branch below depends on it already existing.
                  if(DoctorListActivity.access$getAdapterRaw$p(DoctorListActivity.this) == null) {
                     DoctorListActivity.access$bindAdapter(DoctorListActivity.this);
                  }

                  // A refresh page goes to putItems and clears the no-more-data flag so loading
                  // more is possible again; later pages go to addItems.
                  com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.putItems((com.wuhenzhizao.adapter.AbsRecyclerViewAdapter)DoctorListActivity.access$getAdapter$p(DoctorListActivity.this), data.getDoctorList());
                  ((SmartRefreshLayout)DoctorListActivity.this.findView(R.id.doctorListRefresh)).finishRefresh();
                  ((SmartRefreshLayout)DoctorListActivity.this.findView(R.id.doctorListRefresh)).setNoMoreData(false);
               } else {
                  com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItems((com.wuhenzhizao.adapter.AbsRecyclerViewAdapter)DoctorListActivity.access$getAdapter$p(DoctorListActivity.this), data.getDoctorList());
               }

               // hasMore decides whether the footer can load again or shows that no more data
               // exists.
               if(data.getHasMore()) {
                  ((SmartRefreshLayout)DoctorListActivity.this.findView(R.id.doctorListRefresh)).finishLoadMore();
               } else {
                  ((SmartRefreshLayout)DoctorListActivity.this.findView(R.id.doctorListRefresh)).finishLoadMoreWithNoMoreData();
               }
            } else if(DoctorListActivity.access$isRefresh$p(DoctorListActivity.this)) {
               // the page failed: stop the spinner, and the next pull asks for the same page
               ((SmartRefreshLayout)DoctorListActivity.this.findView(R.id.doctorListRefresh)).finishRefresh();
            } else {
               // Undoes the increment made in onLoadMore so the retry asks for the same page, e.g.
               // a failed page 3 sets currentPage back to 2 and the next load-more asks for 3
               // again.
               DoctorListActivity.access$setCurrentPage$p(DoctorListActivity.this, DoctorListActivity.access$getCurrentPage$p(DoctorListActivity.this) - 1);
               ((SmartRefreshLayout)DoctorListActivity.this.findView(R.id.doctorListRefresh)).finishLoadMore();
            }

         }
      });
   }

   private final void bindListener() {
      ((SmartRefreshLayout)this.findView(R.id.doctorListRefresh)).setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener)(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
         @Override
         public void onRefresh(@NotNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
            Intrinsics.checkParameterIsNotNull(refreshlayout, "refreshlayout");
            // Load-more always clears isRefresh, so isRefresh being true means currentPage is
            // already 1. A refresh after paging to 3 therefore resets to page 1, and every refresh
            // loads page 1.
            if(!DoctorListActivity.access$isRefresh$p(DoctorListActivity.this)) {
               DoctorListActivity.access$setCurrentPage$p(DoctorListActivity.this, 1);
               DoctorListActivity.access$setRefresh$p(DoctorListActivity.this, true);
            }

            DoctorListActivity.access$getViewModel$p(DoctorListActivity.this).loadDoctors(DoctorListActivity.access$getId$p(DoctorListActivity.this), DoctorListActivity.access$getCurrentPage$p(DoctorListActivity.this));
         }

         @Override
         public void onLoadMore(@NotNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
            Intrinsics.checkParameterIsNotNull(refreshlayout, "refreshlayout");
            DoctorListActivity activity = DoctorListActivity.this;
            // The page is incremented before the request, e.g. from 1 to 2, and the flag is
            // cleared so the observer appends the result.
            DoctorListActivity.access$setCurrentPage$p(activity, DoctorListActivity.access$getCurrentPage$p(activity) + 1);
            if(DoctorListActivity.access$isRefresh$p(DoctorListActivity.this)) {
               DoctorListActivity.access$setRefresh$p(DoctorListActivity.this, false);
            }

            DoctorListActivity.access$getViewModel$p(DoctorListActivity.this).loadDoctors(DoctorListActivity.access$getId$p(DoctorListActivity.this), DoctorListActivity.access$getCurrentPage$p(DoctorListActivity.this));
         }
      }));
   }

   private final void bindAdapter() {
      // Ties the Doctor item type to the item_doctor_list layout, adds a bind listener and a click
      // listener, then attaches the adapter to the recycler and keeps the attached result in the
      // adapter field.
      com.wuhenzhizao.adapter.AbsRecyclerViewAdapter baseAdapter = com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.match((com.wuhenzhizao.adapter.AbsRecyclerViewAdapter)(new RecyclerViewAdapter(this)), Reflection.getOrCreateKotlinClass(Doctor.class), R.layout.item_doctor_list);
      baseAdapter.setListener((com.wuhenzhizao.adapter.interfaces.Listener)(new ViewHolderBindListener() {
         @Override
         public void onBindViewHolder(Object o, int position, @Nullable List payloads) {
            RecyclerViewHolder holder = (RecyclerViewHolder)o;
            DoctorListActivity.access$onViewHolderBind(DoctorListActivity.this, holder, position);
         }
      }));
      baseAdapter.setListener((com.wuhenzhizao.adapter.interfaces.Listener)(new com.wuhenzhizao.adapter.interfaces.ClickListener() {
         @Override
         public void onClick(Object o, int position) {
            // The doctor's numeric id is turned into a String for AdvisoryActivity.start, which is
            // called with 0 as its third argument.
            String doctorId = "" + ((Doctor)DoctorListActivity.access$getAdapter$p(DoctorListActivity.this).c(position)).getId();
            AdvisoryActivity.Companion.start(DoctorListActivity.this, doctorId, 0);
         }
      }));
      this.adapter = (RecyclerViewAdapter)com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.attach(baseAdapter, (RecyclerView)this.findView(R.id.doctorListRecycler));
   }

   /**
    * Fills one row from the Doctor at this position. Throws if the adapter field has not been set,
    * which cannot happen once bindAdapter has attached it.
    */
   private final void onViewHolderBind(RecyclerViewHolder holder, int position) {
      RecyclerViewAdapter<Doctor> doctorAdapter = this.adapter;
      if(doctorAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      Doctor doctor = doctorAdapter.c(position);
      ImageLoader.loadImage((ImageView)holder.b_(R.id.doctorListImageHead), doctor.getImage());
      ((TextView)holder.b_(R.id.doctorListTextName)).setText(doctor.getName());
      ((TextView)holder.b_(R.id.doctorListTextJobTitle)).setText(doctor.getTitle());
      ((TextView)holder.b_(R.id.doctorListTextHosp)).setText(doctor.getHospitalName());
      ((TextView)holder.b_(R.id.doctorListTextGoodAt)).setText(doctor.getGoodAt());
      TextView moneyText = (TextView)holder.b_(R.id.doctorListTextMoney);
      String price = "" + doctor.getPrice();
      // Builds the text as price, a space, then purchase count, and has TextSpans.highlight colour
      // the price part; e.g. price 50 and 12 purchases give "50 12" with "50" in deep_orange_400.
      moneyText.setText(TextSpans.highlight(price + " " + doctor.getPurchaseNum() + "", price, AppUtils.getColor(this, R.color.deep_orange_400)));
   }

   // Static accessors used by the anonymous listeners.
   public static final void access$setCurrentPage$p(DoctorListActivity activity, int currentPage) {
      activity.currentPage = currentPage;
   }

   public static final void access$setViewModel$p(DoctorListActivity activity, @NotNull DoctorListViewModel viewModel) {
      activity.viewModel = viewModel;
   }

   public static final void access$onViewHolderBind(DoctorListActivity activity, @NotNull RecyclerViewHolder holder, int position) {
      activity.onViewHolderBind(holder, position);
   }

   public static final void access$setAdapter$p(DoctorListActivity activity, @NotNull RecyclerViewAdapter adapter) {
      activity.adapter = adapter;
   }

   public static final void access$setRefresh$p(DoctorListActivity activity, boolean isRefresh) {
      activity.isRefresh = isRefresh;
   }

   public static final boolean access$isRefresh$p(DoctorListActivity activity) {
      return activity.isRefresh;
   }

   /**
    * Throws UninitializedPropertyAccessException when no adapter has been built yet. Null checks
    * go through access$getAdapterRaw$p instead.
    */
   @NotNull
   public static final RecyclerViewAdapter access$getAdapter$p(DoctorListActivity activity) {
      RecyclerViewAdapter<Doctor> adapter = activity.adapter;
      if(adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      return adapter;
   }

   public static final void access$setId$p(DoctorListActivity activity, int id) {
      activity.id = id;
   }

   public static final void access$setAdapterRaw$p(DoctorListActivity activity, @NotNull RecyclerViewAdapter adapter) {
      activity.adapter = adapter;
   }

   // Returns the adapter without the initialization check.
   @NotNull
   public static final RecyclerViewAdapter access$getAdapterRaw$p(DoctorListActivity activity) {
      return activity.adapter;
   }

   public static final void access$bindAdapter(DoctorListActivity activity) {
      activity.bindAdapter();
   }

   public static final int access$getCurrentPage$p(DoctorListActivity activity) {
      return activity.currentPage;
   }

   /**
    * Throws if onCreated has not yet assigned the view model.
    */
   @NotNull
   public static final DoctorListViewModel access$getViewModel$p(DoctorListActivity activity) {
      DoctorListViewModel viewModel = activity.viewModel;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      return viewModel;
   }

   public static final int access$getId$p(DoctorListActivity activity) {
      return activity.id;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_doctor_list;
   }

   /**
    * Caches each lookup by id. A null result from findViewById is stored, but get returns null for
    * it, so the next call for that id looks it up again.
    */
   @Override
   public View findView(int viewId) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      if(view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }
      return view;
   }

   @Override
   public void clearViews() {
      // Emptying the cache makes later findView calls query the hierarchy again.
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   /**
    * Starting on page 1 in refresh mode makes the first response go through the refresh branch,
    * which builds the adapter.
    */
   public DoctorListActivity() {
      this.currentPage = 1;
      this.isRefresh = true;
   }

   static {
      Companion = new Companion(null);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * With a null context nothing starts and null is returned. Otherwise the id and department
       * extras that onCreated reads are set, the activity starts and Unit is returned.
       */
      @Nullable
      public final Unit start(@Nullable Context context, int id, @NotNull String department) {
         Intrinsics.checkParameterIsNotNull(department, "department");
         if(context != null) {
            Intent intent = new Intent(context, DoctorListActivity.class);
            intent.putExtra("", id);
            intent.putExtra(DEPARTMENT, department);
            context.startActivity(intent);
            return Unit.INSTANCE;
         } else {
            return null;
         }
      }
   }
}
