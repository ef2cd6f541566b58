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

import c.ac;
import c.ag;
import c.az;
import c.k.b.ai;
import c.s.o;

import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.binding.MutualAidDetailsBinding;
import com.lansano.app.android.huijiahealth.data.entity.BalanceRemark;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.recharge.RechargeUserActivity;
import com.lansano.app.android.huijiahealth.ui.record.RechargeRecordActivity;
import com.lansano.app.android.huijiahealth.ui.record.TransactionRecordActivity;
import com.lansano.app.android.huijiahealth.util.AppUtils;
import com.lansano.app.android.livedata.SingleLiveEvent;

import java.util.HashMap;

import org.c.a.d_2;
import org.c.a.e_2;

@ac(a = 1, b = {1, 1, 13}, c = {1, 0, 3}, d = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0015\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0011\n\u0002\u0010\0\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0010\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0002J\b\u0010\u0010\u001a\u00020\u0011H\u0014J\b\u0010\u0012\u001a\u00020\u0013H\u0016J\b\u0010\u0014\u001a\u00020\rH\u0002J\u0012\u0010\u0015\u001a\u00020\r2\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0014J-\u0010\u0018\u001a\u00020\r2\u0006\u0010\u0019\u001a\u00020\u00112\u0016\u0010\u001a\u001a\f\u0012\b\b\u0001\u0012\u0004\u0018\u00010\u001c0\u001b\"\u0004\u0018\u00010\u001cH\u0016\u00a2\u0006\u0002\u0010\u001dJ\u0010\u0010\u001e\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f", e = {"Lcom/lansano/app/android/huijiahealth/ui/mutualaid/MutualAidDetailsActivity;", "Lcom/lansano/app/android/huijiahealth/ui/BaseActivity;", "Lcom/lansano/app/android/huijiahealth/databinding/ActivityMutualAidDetailsBinding;", "()V", "balanceRemark", "Lcom/lansano/app/android/huijiahealth/data/entity/BalanceRemark;", "id", "", "joinLvyi", "pid", "viewModel", "Lcom/lansano/app/android/huijiahealth/ui/mutualaid/MutualAidDetailsViewModel;", "clearTextStyle", "", "textView", "Landroid/widget/TextView;", "getLayoutId", "", "listEvents", "", "loadData", "onCreated", "savedInstanceState", "Landroid/os/Bundle;", "onEvent", "event", "args", "", "", "(I[Ljava/lang/Object;)V", "setTextStyle", "app_xiaomiRelease"})
public final class MutualAidDetailsActivity extends BaseActivity<MutualAidDetailsBinding> {
    private String mutualAidId;
    private String userPid;
    private String joinLvyi;
    private BalanceRemark balanceRemark;
    private MutualAidDetailsViewModel viewModel;
    private HashMap viewCache6;

    @d_2
    public static final String getMutualAidId(MutualAidDetailsActivity mutualAidDetailsActivity) {
        String id = mutualAidDetailsActivity.mutualAidId;
        if (id == null) {
            ai.c("id");
        }

        return id;
    }

    public static final void applyTextStyle(MutualAidDetailsActivity mutualAidDetailsActivity, @d_2 TextView textView) {
        mutualAidDetailsActivity.setTextStyle(textView);
    }

    public static final void setBalanceRemark(MutualAidDetailsActivity mutualAidDetailsActivity, @d_2 BalanceRemark balanceRemark) {
        mutualAidDetailsActivity.balanceRemark = balanceRemark;
    }

    public static final void setMutualAidId(MutualAidDetailsActivity mutualAidDetailsActivity, @d_2 String id) {
        mutualAidDetailsActivity.mutualAidId = id;
    }

    @d_2
    public static final BalanceRemark getBalanceRemark(MutualAidDetailsActivity mutualAidDetailsActivity) {
        BalanceRemark remark = mutualAidDetailsActivity.balanceRemark;
        if (remark == null) {
            ai.c("balanceRemark");
        }

        return remark;
    }

    public static final void setUserPid(MutualAidDetailsActivity mutualAidDetailsActivity, @d_2 String pid) {
        mutualAidDetailsActivity.userPid = pid;
    }

    @d_2
    public static final String getUserPid(MutualAidDetailsActivity mutualAidDetailsActivity) {
        String pid = mutualAidDetailsActivity.userPid;
        if (pid == null) {
            ai.c("pid");
        }

        return pid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mutual_aid_details;
    }

    @Override
    protected void onCreated(@e_2 Bundle savedInstanceState) {
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) this.findView(R.id.collapsingToolbar);
        ai.b(toolbarLayout, "collapsingToolbar");
        toolbarLayout.setTitle((CharSequence) this.getString(R.string.mutual_aid_details));
        ViewModel model = ViewModelProviders.of(this).get(MutualAidDetailsViewModel.class);
        ai.b(model, "ViewModelProviders.of(this).get(T::class.java)");
        this.viewModel = (MutualAidDetailsViewModel) model;
        String idExtra = this.getIntent().getStringExtra("id");
        ai.b(idExtra, "intent.getStringExtra(ID)");
        this.mutualAidId = idExtra;
        String joinLvyiExtra = this.getIntent().getStringExtra("join_lvyi");
        ai.b(joinLvyiExtra, "intent.getStringExtra(JOIN_LVYI)");
        this.joinLvyi = joinLvyiExtra;
        this.loadData();
        ((TextView) this.findView(R.id.aidDetailsTextTransaction)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = MutualAidDetailsActivity.this;
                ag[] extras = new ag[]{az.a("id", MutualAidDetailsActivity.getMutualAidId(MutualAidDetailsActivity.this))};
                Intent intent = new Intent(context, TransactionRecordActivity.class);

                for (ag extra : extras) {
                    intent.putExtra((String) extra.a(), (String) extra.b());
                }

                context.startActivity(intent);
            }
        }));
        ((TextView) this.findView(R.id.aidDetailsTextRecharge)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = MutualAidDetailsActivity.this;
                ag[] extras = new ag[]{az.a("id", MutualAidDetailsActivity.getMutualAidId(MutualAidDetailsActivity.this))};
                Intent intent = new Intent(context, RechargeRecordActivity.class);

                for (ag extra : extras) {
                    intent.putExtra((String) extra.a(), (String) extra.b());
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
                        .show(MutualAidDetailsActivity.this.h(), ExplanationDialogFragment.Companion.getTAG());
            }
        }));
        ((Button) this.findView(R.id.aidDetailsButtonRecharge)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RechargeUserActivity.Companion.start$default(RechargeUserActivity.Companion, (Context) MutualAidDetailsActivity.this,
                        MutualAidDetailsActivity.getUserPid(MutualAidDetailsActivity.this),
                        MutualAidDetailsActivity.getMutualAidId(MutualAidDetailsActivity.this), null, false, 24, null);
            }
        }));
    }

    private final void loadData() {
        MutualAidDetailsViewModel model = this.viewModel;
        if (model == null) {
            ai.c("viewModel");
        }

        String id = this.mutualAidId;
        if (id == null) {
            ai.c("id");
        }

        model.loadDetails(id);
        model = this.viewModel;
        if (model == null) {
            ai.c("viewModel");
        }

        SingleLiveEvent<LoadStatus> loadStatus = model.getLoadStatus();
        LifecycleOwner owner = (LifecycleOwner) this;
        loadStatus.observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleStatus((LoadStatus) value);
            }

            public final void handleStatus(@e_2 LoadStatus status) {
                if (status != null) {
                    switch (status) {
                        case SUCCESS:
                            NestedScrollView scrollView = (NestedScrollView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsScroll);
                            ai.b(scrollView, "aidDetailsScroll");
                            scrollView.setVisibility(0);
                            Button rechargeButton = (Button) MutualAidDetailsActivity.this.findView(R.id.aidDetailsButtonRecharge);
                            ai.b(rechargeButton, "aidDetailsButtonRecharge");
                            rechargeButton.setVisibility(0);
                            break;
                        case LOADING:
                            View loadingProgress = MutualAidDetailsActivity.this.findView(R.id.aidDetailsProgress);
                            ai.b(loadingProgress, "aidDetailsProgress");
                            loadingProgress.setVisibility(0);
                            break;
                        case COMPLETED:
                            View completedProgress = MutualAidDetailsActivity.this.findView(R.id.aidDetailsProgress);
                            ai.b(completedProgress, "aidDetailsProgress");
                            completedProgress.setVisibility(8);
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
            ai.c("viewModel");
        }

        model.getPid().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handlePid((String) value);
            }

            public final void handlePid(@e_2 String pid) {
                if (pid != null) {
                    MutualAidDetailsActivity.setUserPid(MutualAidDetailsActivity.this, pid);
                }

            }
        }));
        model = this.viewModel;
        if (model == null) {
            ai.c("viewModel");
        }

        model.getRelation().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleRelation((String) value);
            }

            public final void handleRelation(@e_2 String relation) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextRelation);
                ai.b(textView, "aidDetailsTextRelation");
                textView.setText((CharSequence) relation);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            ai.c("viewModel");
        }

        model.getFillIdFamily().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleFillIdFamily((Boolean) value);
            }

            public final void handleFillIdFamily(@e_2 Boolean fillIdFamily) {
                if (fillIdFamily != null && fillIdFamily.booleanValue()) {
                    TextView nameView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextName);
                    ai.b(nameView, "aidDetailsTextName");
                    MutualAidDetailsActivity.applyTextStyle(MutualAidDetailsActivity.this, nameView);
                    TextView idCardView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextIDCard);
                    ai.b(idCardView, "aidDetailsTextIDCard");
                    MutualAidDetailsActivity.applyTextStyle(MutualAidDetailsActivity.this, idCardView);
                }

            }
        }));
        model = this.viewModel;
        if (model == null) {
            ai.c("viewModel");
        }

        model.getUsername().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleUsername((String) value);
            }

            public final void handleUsername(@e_2 String username) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextName);
                ai.b(textView, "aidDetailsTextName");
                textView.setText((CharSequence) username);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            ai.c("viewModel");
        }

        model.getIdCardNo().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleIdCardNo((String) value);
            }

            public final void handleIdCardNo(@e_2 String idCardNo) {
                if (idCardNo != null) {
                    TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextIDCard);
                    ai.b(textView, "aidDetailsTextIDCard");
                    CharSequence sequence = (CharSequence) idCardNo;
                    // Show only the first and last four digits of the ID card number
                    textView.setText((CharSequence) (new o("(\\d{4})\\d{10}(\\d{4})")).a(sequence, "$1****$2"));
                }

            }
        }));
        model = this.viewModel;
        if (model == null) {
            ai.c("viewModel");
        }

        model.getStatusTxt().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleStatusTxt((String) value);
            }

            public final void handleStatusTxt(@e_2 String statusTxt) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextStatus);
                ai.b(textView, "aidDetailsTextStatus");
                textView.setText((CharSequence) statusTxt);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            ai.c("viewModel");
        }

        model.getAddDate().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleAddDate((String) value);
            }

            public final void handleAddDate(@e_2 String addDate) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextJoinTime);
                ai.b(textView, "aidDetailsTextJoinTime");
                textView.setText((CharSequence) addDate);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            ai.c("viewModel");
        }

        model.getBalance().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleBalance((String) value);
            }

            public final void handleBalance(@e_2 String balance) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextBalance);
                ai.b(textView, "aidDetailsTextBalance");
                textView.setText((CharSequence) balance);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            ai.c("viewModel");
        }

        model.getBalance().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleBalance((String) value);
            }

            public final void handleBalance(@e_2 String balance) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextBalance);
                ai.b(textView, "aidDetailsTextBalance");
                textView.setText((CharSequence) balance);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            ai.c("viewModel");
        }

        model.getBalanceStatus().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleBalanceStatus((Integer) value);
            }

            public final void handleBalanceStatus(@e_2 Integer balanceStatus) {
                if (balanceStatus != null && balanceStatus.intValue() == 0) {
                    RadioButton enoughButton = (RadioButton) MutualAidDetailsActivity.this.findView(R.id.aidDetailsRadioEnough);
                    ai.b(enoughButton, "aidDetailsRadioEnough");
                    enoughButton.setChecked(true);
                } else if (balanceStatus != null && balanceStatus.intValue() == 1) {
                    RadioButton normalButton = (RadioButton) MutualAidDetailsActivity.this.findView(R.id.aidDetailsRadioNormal);
                    ai.b(normalButton, "aidDetailsRadioNormal");
                    normalButton.setChecked(true);
                } else if (balanceStatus != null && balanceStatus.intValue() == 2) {
                    RadioButton lackButton = (RadioButton) MutualAidDetailsActivity.this.findView(R.id.aidDetailsRadioLack);
                    ai.b(lackButton, "aidDetailsRadioLack");
                    lackButton.setChecked(true);
                }

            }
        }));
        model = this.viewModel;
        if (model == null) {
            ai.c("viewModel");
        }

        model.getEffectDate().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleEffectDate((String) value);
            }

            public final void handleEffectDate(@e_2 String effectDate) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextEffectiveDate);
                ai.b(textView, "aidDetailsTextEffectiveDate");
                textView.setText((CharSequence) effectDate);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            ai.c("viewModel");
        }

        model.getFreezeMoney().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleFreezeMoney((String) value);
            }

            public final void handleFreezeMoney(@e_2 String freezeMoney) {
                TextView textView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextFreeze);
                ai.b(textView, "aidDetailsTextFreeze");
                textView.setText((CharSequence) freezeMoney);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            ai.c("viewModel");
        }

        model.getBalanceRemark().observe(owner, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.handleBalanceRemark((BalanceRemark) value);
            }

            public final void handleBalanceRemark(@e_2 BalanceRemark remark) {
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
        ai.b(paint, "textView.paint");
        paint.setUnderlineText(true);
        textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = MutualAidDetailsActivity.this;
                TextView relationView = (TextView) MutualAidDetailsActivity.this.findView(R.id.aidDetailsTextRelation);
                ai.b(relationView, "aidDetailsTextRelation");
                ag[] extras = new ag[]{az.a("relation", relationView.getText().toString()), az.a("my_pid", MutualAidDetailsActivity.getMutualAidId(MutualAidDetailsActivity.this))};
                Intent intent = new Intent(context, InputUserInfoActivity.class);

                for (ag extra : extras) {
                    intent.putExtra((String) extra.a(), (String) extra.b());
                }

                context.startActivity(intent);
            }
        }));
    }

    private final void clearTextStyle(TextView textView) {
        textView.setTextColor(AppUtils.getColor(this, R.color.grey_600));
        TextPaint paint = textView.getPaint();
        ai.b(paint, "textView.paint");
        paint.setUnderlineText(false);
        textView.setOnClickListener((View.OnClickListener) null);
    }

    @Override
    public void onEvent(int event, @d_2 Object... args) {
        ai.f(args, "args");
        if (event == 8) {
            TextView nameView = (TextView) this.findView(R.id.aidDetailsTextName);
            ai.b(nameView, "aidDetailsTextName");
            this.clearTextStyle(nameView);
            TextView idCardView = (TextView) this.findView(R.id.aidDetailsTextIDCard);
            ai.b(idCardView, "aidDetailsTextIDCard");
            this.clearTextStyle(idCardView);
            this.loadData();
        }

    }

    @Override
    @d_2
    public int[] listEvents() {
        return new int[]{8};
    }

    @Override
    public View findView(int id) {
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap();
        }

        View view = (View) this.viewCache6.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache6.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViews() {
        if (this.viewCache6 != null) {
            this.viewCache6.clear();
        }

    }
}
