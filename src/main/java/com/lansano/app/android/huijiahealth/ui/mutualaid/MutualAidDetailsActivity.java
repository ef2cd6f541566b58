package com.lansano.app.android.huijiahealth.ui.mutualaid;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.MutualAidDetailsBinding;
import com.lansano.app.android.huijiahealth.data.entity.BalanceRemark;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.recharge.RechargeUserActivity;
import com.lansano.app.android.huijiahealth.ui.record.RechargeRecordActivity;
import com.lansano.app.android.huijiahealth.ui.record.TransactionRecordActivity;
import com.lansano.app.android.huijiahealth.util.AppUtils;
import com.lansano.app.android.liveUtils.SingleLiveEvent;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MutualAidDetailsActivity extends BaseActivity<MutualAidDetailsBinding> {
    private String mutualAidId;
    private String userPid;
    private String joinLvyi;
    private BalanceRemark balanceRemark;
    private MutualAidDetailsViewModel viewModel;
    private HashMap viewCache;

    @NotNull
    public static final String getMutualAidId(MutualAidDetailsActivity mutualAidDetailsActivity) {
        String id = mutualAidDetailsActivity.mutualAidId;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }

        return id;
    }

    public static final void applyTextStyle(MutualAidDetailsActivity mutualAidDetailsActivity, @NotNull TextView textView) {
        mutualAidDetailsActivity.setTextStyle(textView);
    }

    public static final void setBalanceRemark(MutualAidDetailsActivity mutualAidDetailsActivity, @NotNull BalanceRemark balanceRemark) {
        mutualAidDetailsActivity.balanceRemark = balanceRemark;
    }

    public static final void setMutualAidId(MutualAidDetailsActivity mutualAidDetailsActivity, @NotNull String id) {
        mutualAidDetailsActivity.mutualAidId = id;
    }

    @NotNull
    public static final BalanceRemark getBalanceRemark(MutualAidDetailsActivity mutualAidDetailsActivity) {
        BalanceRemark remark = mutualAidDetailsActivity.balanceRemark;
        if (remark == null) {
            Intrinsics.throwUninitializedPropertyAccessException("balanceRemark");
        }

        return remark;
    }

    public static final void setUserPid(MutualAidDetailsActivity mutualAidDetailsActivity, @NotNull String pid) {
        mutualAidDetailsActivity.userPid = pid;
    }

    @NotNull
    public static final String getUserPid(MutualAidDetailsActivity mutualAidDetailsActivity) {
        String pid = mutualAidDetailsActivity.userPid;
        if (pid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pid");
        }

        return pid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mutual_aid_details;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) this.findView(R.id.collapsingToolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbarLayout, "collapsingToolbar");
        toolbarLayout.setTitle((CharSequence) this.getString(R.string.mutual_aid_details));
        ViewModel model = ViewModelProviders.of(this).get(MutualAidDetailsViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(this).get(T::class.java)");
        this.viewModel = (MutualAidDetailsViewModel) model;
        String idExtra = this.getIntent().getStringExtra("id");
        Intrinsics.checkExpressionValueIsNotNull(idExtra, "intent.getStringExtra(ID)");
        this.mutualAidId = idExtra;
        String joinLvyiExtra = this.getIntent().getStringExtra("join_lvyi");
        Intrinsics.checkExpressionValueIsNotNull(joinLvyiExtra, "intent.getStringExtra(JOIN_LVYI)");
        this.joinLvyi = joinLvyiExtra;
        this.loadData();
        ((TextView) this.findView(R.id.aidDetailsTextTransaction)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = MutualAidDetailsActivity.this;
                Pair[] extras = new Pair[]{TuplesKt.to("id", MutualAidDetailsActivity.getMutualAidId(MutualAidDetailsActivity.this))};
                Intent intent = new Intent(context, TransactionRecordActivity.class);

                for (Pair extra : extras) {
                    intent.putExtra((String) extra.getFirst(), (String) extra.getSecond());
                }

                context.startActivity(intent);
            }
        }));
        ((TextView) this.findView(R.id.aidDetailsTextRecharge)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = MutualAidDetailsActivity.this;
                Pair[] extras = new Pair[]{TuplesKt.to("id", MutualAidDetailsActivity.getMutualAidId(MutualAidDetailsActivity.this))};
                Intent intent = new Intent(context, RechargeRecordActivity.class);

                for (Pair extra : extras) {
                    intent.putExtra((String) extra.getFirst(), (String) extra.getSecond());
                }

                context.startActivity(intent);
            }
        }));
        ((ImageView) this.findView(R.id.aidDetailsExplanation)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExplanationDialogFragment.Companion.newInstance$default(ExplanationDialogFragment.Companion,
                        MutualAidDetailsActivity.getBalanceRemark(MutualAidDetailsActivity.this).getTitle(),
                        MutualAidDetailsActivity.getBalanceRemark(MutualAidDetailsActivity.this).getPicUrl(), false, 4, null)
                        .show(MutualAidDetailsActivity.this.getSupportFragmentManager(), ExplanationDialogFragment.Companion.getTAG());
            }
        }));
        ((Button) this.findView(R.id.aidDetailsButtonRecharge)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RechargeUserActivity.Companion.start((Context) MutualAidDetailsActivity.this,
                        MutualAidDetailsActivity.getUserPid(MutualAidDetailsActivity.this),
                        MutualAidDetailsActivity.getMutualAidId(MutualAidDetailsActivity.this), "recharge", false);
            }
        }));
    }

    private final void loadData() {
        MutualAidDetailsViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        String id = this.mutualAidId;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }

        model.loadDetails(id);
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        SingleLiveEvent<LoadStatus> loadStatus = model.getLoadStatus();
        LifecycleOwner owner = (LifecycleOwner) this;
        loadStatus.observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleStatus((LoadStatus) value);
            }

            public final void handleStatus(@Nullable LoadStatus status) {
                if (status != null) {
                    switch (status) {
                        case SUCCESS:
                            NestedScrollView scrollView = (NestedScrollView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsScroll);
                            Intrinsics.checkExpressionValueIsNotNull(scrollView, "aidDetailsScroll");
                            scrollView.setVisibility(View.VISIBLE);
                            Button rechargeButton = (Button) MutualAidDetailsActivity.this.findView(R.id.aidDetailsButtonRecharge);
                            Intrinsics.checkExpressionValueIsNotNull(rechargeButton, "aidDetailsButtonRecharge");
                            rechargeButton.setVisibility(View.VISIBLE);
                            break;
                        case LOADING:
                            View loadingProgress = MutualAidDetailsActivity.this.findView(R.id.aidDetailsProgress);
                            Intrinsics.checkExpressionValueIsNotNull(loadingProgress, "aidDetailsProgress");
                            loadingProgress.setVisibility(View.VISIBLE);
                            break;
                        case COMPLETED:
                            View completedProgress = MutualAidDetailsActivity.this.findView(R.id.aidDetailsProgress);
                            Intrinsics.checkExpressionValueIsNotNull(completedProgress, "aidDetailsProgress");
                            completedProgress.setVisibility(View.GONE);
                            break;
                        case FAILURE:
                            MutualAidDetailsActivity.this.finish();
                            break;
                        default:
                            break;
                    }

                }

            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        model.getPid().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handlePid((String) value);
            }

            public final void handlePid(@Nullable String pid) {
                if (pid != null) {
                    MutualAidDetailsActivity.setUserPid(MutualAidDetailsActivity.this, pid);
                }

            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        model.getRelation().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleRelation((String) value);
            }

            public final void handleRelation(@Nullable String relation) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextRelation);
                Intrinsics.checkExpressionValueIsNotNull(textView, "aidDetailsTextRelation");
                textView.setText((CharSequence) relation);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        model.getFillIdFamily().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleFillIdFamily((Boolean) value);
            }

            public final void handleFillIdFamily(@Nullable Boolean fillIdFamily) {
                if (fillIdFamily != null && fillIdFamily.booleanValue()) {
                    TextView nameView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextName);
                    Intrinsics.checkExpressionValueIsNotNull(nameView, "aidDetailsTextName");
                    MutualAidDetailsActivity.applyTextStyle(MutualAidDetailsActivity.this, nameView);
                    TextView idCardView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextIDCard);
                    Intrinsics.checkExpressionValueIsNotNull(idCardView, "aidDetailsTextIDCard");
                    MutualAidDetailsActivity.applyTextStyle(MutualAidDetailsActivity.this, idCardView);
                }

            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        model.getUsername().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleUsername((String) value);
            }

            public final void handleUsername(@Nullable String username) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextName);
                Intrinsics.checkExpressionValueIsNotNull(textView, "aidDetailsTextName");
                textView.setText((CharSequence) username);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        model.getIdCardNo().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleIdCardNo((String) value);
            }

            public final void handleIdCardNo(@Nullable String idCardNo) {
                if (idCardNo != null) {
                    TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextIDCard);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "aidDetailsTextIDCard");
                    CharSequence sequence = (CharSequence) idCardNo;
                    // Show only the first and last four digits of the ID card number
                    textView.setText((CharSequence) (new Regex("(\\d{4})\\d{10}(\\d{4})")).replace(sequence, "$1****$2"));
                }

            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        model.getStatusTxt().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleStatusTxt((String) value);
            }

            public final void handleStatusTxt(@Nullable String statusTxt) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextStatus);
                Intrinsics.checkExpressionValueIsNotNull(textView, "aidDetailsTextStatus");
                textView.setText((CharSequence) statusTxt);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        model.getAddDate().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleAddDate((String) value);
            }

            public final void handleAddDate(@Nullable String addDate) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextJoinTime);
                Intrinsics.checkExpressionValueIsNotNull(textView, "aidDetailsTextJoinTime");
                textView.setText((CharSequence) addDate);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        model.getBalance().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleBalance((String) value);
            }

            public final void handleBalance(@Nullable String balance) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextBalance);
                Intrinsics.checkExpressionValueIsNotNull(textView, "aidDetailsTextBalance");
                textView.setText((CharSequence) balance);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        model.getBalance().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleBalance((String) value);
            }

            public final void handleBalance(@Nullable String balance) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextBalance);
                Intrinsics.checkExpressionValueIsNotNull(textView, "aidDetailsTextBalance");
                textView.setText((CharSequence) balance);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        model.getBalanceStatus().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleBalanceStatus((Integer) value);
            }

            public final void handleBalanceStatus(@Nullable Integer balanceStatus) {
                if (balanceStatus != null && balanceStatus.intValue() == 0) {
                    RadioButton enoughButton = (RadioButton) MutualAidDetailsActivity.this.findView(R.id.aidDetailsRadioEnough);
                    Intrinsics.checkExpressionValueIsNotNull(enoughButton, "aidDetailsRadioEnough");
                    enoughButton.setChecked(true);
                } else if (balanceStatus != null && balanceStatus.intValue() == 1) {
                    RadioButton normalButton = (RadioButton) MutualAidDetailsActivity.this.findView(R.id.aidDetailsRadioNormal);
                    Intrinsics.checkExpressionValueIsNotNull(normalButton, "aidDetailsRadioNormal");
                    normalButton.setChecked(true);
                } else if (balanceStatus != null && balanceStatus.intValue() == 2) {
                    RadioButton lackButton = (RadioButton) MutualAidDetailsActivity.this.findView(R.id.aidDetailsRadioLack);
                    Intrinsics.checkExpressionValueIsNotNull(lackButton, "aidDetailsRadioLack");
                    lackButton.setChecked(true);
                }

            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        model.getEffectDate().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleEffectDate((String) value);
            }

            public final void handleEffectDate(@Nullable String effectDate) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextEffectiveDate);
                Intrinsics.checkExpressionValueIsNotNull(textView, "aidDetailsTextEffectiveDate");
                textView.setText((CharSequence) effectDate);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        model.getFreezeMoney().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleFreezeMoney((String) value);
            }

            public final void handleFreezeMoney(@Nullable String freezeMoney) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextFreeze);
                Intrinsics.checkExpressionValueIsNotNull(textView, "aidDetailsTextFreeze");
                textView.setText((CharSequence) freezeMoney);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        model.getBalanceRemark().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleBalanceRemark((BalanceRemark) value);
            }

            public final void handleBalanceRemark(@Nullable BalanceRemark remark) {
                if (remark != null) {
                    MutualAidDetailsActivity.setBalanceRemark(MutualAidDetailsActivity.this, remark);
                }

            }
        }));
    }

    private final void setTextStyle(TextView textView) {
        textView.setText((CharSequence) "去填写>");
        textView.setTextColor(AppUtils.getColor(this, R.color.red_400));
        TextPaint paint = textView.getPaint();
        Intrinsics.checkExpressionValueIsNotNull(paint, "textView.paint");
        paint.setUnderlineText(true);
        textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = MutualAidDetailsActivity.this;
                TextView relationView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextRelation);
                Intrinsics.checkExpressionValueIsNotNull(relationView, "aidDetailsTextRelation");
                Pair[] extras = new Pair[]{TuplesKt.to("relation", relationView.getText().toString()), TuplesKt.to("my_pid", MutualAidDetailsActivity.getMutualAidId(MutualAidDetailsActivity.this))};
                Intent intent = new Intent(context, InputUserInfoActivity.class);

                for (Pair extra : extras) {
                    intent.putExtra((String) extra.getFirst(), (String) extra.getSecond());
                }

                context.startActivity(intent);
            }
        }));
    }

    private final void clearTextStyle(TextView textView) {
        textView.setTextColor(AppUtils.getColor(this, R.color.grey_600));
        TextPaint paint = textView.getPaint();
        Intrinsics.checkExpressionValueIsNotNull(paint, "textView.paint");
        paint.setUnderlineText(false);
        textView.setOnClickListener((View.OnClickListener) null);
    }

    @Override
    public void onEvent(int event, @NotNull Object... args) {
        Intrinsics.checkParameterIsNotNull(args, "args");
        if (event == 8) {
            TextView nameView = (TextView) this.findView(R.id.aidDetailsTextName);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "aidDetailsTextName");
            this.clearTextStyle(nameView);
            TextView idCardView = (TextView) this.findView(R.id.aidDetailsTextIDCard);
            Intrinsics.checkExpressionValueIsNotNull(idCardView, "aidDetailsTextIDCard");
            this.clearTextStyle(idCardView);
            this.loadData();
        }

    }

    @Override
    @NotNull
    public int[] listEvents() {
        return new int[]{8};
    }

    @Override
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
