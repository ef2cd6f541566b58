/*
 * Lists the clinic departments and opens the doctor list of the one tapped, or the VIP
 * consultation form from the bottom button. onCreated calls loadDepartments once. On the first
 * non-null answer it builds the adapter with bindAdapter; each later answer only replaces the rows
 * through putItems. bindAdapter maps the Department class to item_department, shows each name and
 * sends a tapped department's id and name to DoctorListActivity.
 */
package com.lansano.app.android.huijiahealth.ui.department;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.DepartmentBinding;
import com.lansano.app.android.huijiahealth.data.entity.Department;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.advisory.AdvisoryVipActivity;
import com.lansano.app.android.huijiahealth.ui.doctor.DoctorListActivity;
import com.lansano.app.android.huijiahealth.util.AppUtils;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;

import kotlin.jvm.internal.Reflection;

/**
 * 选择科室: the clinic departments (departmentList, type keshi_list); a department opens its doctors. The button at
 * the bottom asks a VIP consultation, which needs no doctor.
 */
public final class DepartmentActivity extends BaseActivity<DepartmentBinding> {
    /**
     * Stays null until the first department list arrives.
     */
    private RecyclerViewAdapter<Department> adapter;
    private DepartmentViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DepartmentActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department;
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(DepartmentViewModel.class);
        ((CollapsingToolbarLayout) findView(R.id.collapsingToolbar)).setTitle(getString(R.string.department));
        RecyclerView recycler = (RecyclerView) findView(R.id.departmentRecycler);
        recycler.addItemDecoration(AppUtils.createItemDecoration(this));
        findView(R.id.departmentButtonVip).setOnClickListener(v -> AdvisoryVipActivity.Companion.start(this));
        viewModel.getDepartmentList().observe(this, data -> {
            // A null answer changes nothing, and the adapter stays unbuilt until a non-null one
            // comes.
            if (data == null) return;
            // The null check builds and attaches the adapter only once, however many times the
            // list comes again.
            if (adapter == null) bindAdapter(recycler);
            com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.putItems(adapter, data.getDepartmentList());
        });
        // This is the only load call the screen makes; there is no refresh.
        viewModel.loadDepartments();
    }

    private void bindAdapter(RecyclerView recycler) {
        // match ties the Department class to item_department, so every row uses that one layout.
        RecyclerViewAdapter<Department> departments = com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.match(new RecyclerViewAdapter<Department>(this),
                Reflection.getOrCreateKotlinClass(Department.class), R.layout.item_department);
        departments.setListener(new com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener<RecyclerViewHolder>() {
            @Override
            public void onBindViewHolder(RecyclerViewHolder holder, int position, java.util.List<Object> payloads) {
                ((TextView) holder.b_(R.id.itemDepartmentText)).setText(adapter.c(position).getName());
            }
        });
        departments.setListener(new com.wuhenzhizao.adapter.interfaces.ClickListener<RecyclerViewHolder>() {
            @Override
            public void onClick(RecyclerViewHolder holder, int position) {
                Department department = adapter.c(position);
                // Only the department's id and name are passed to DoctorListActivity.start.
                DoctorListActivity.Companion.start(DepartmentActivity.this, department.getId(), department.getName());
            }
        });
        // attach hooks the adapter onto the recycler, and its result becomes the field that the
        // bind and click listeners read.
        adapter = com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.attach(departments, recycler);
    }

    /** The adapter, for DepartmentAdapterProperty. */
    static RecyclerViewAdapter getAdapter(DepartmentActivity activity) {
        return activity.adapter;
    }

    @SuppressWarnings("unchecked")
    static void setAdapter(DepartmentActivity activity, RecyclerViewAdapter adapter) {
        activity.adapter = adapter;
    }
}
