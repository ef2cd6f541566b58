/*
 * Runs a checkout screen. The PayViewModel loads a subject header, the users, optional packages
 * and pay info, and each is appended as a row to one recycler list. Ticking a package row
 * recomputes totalMoney and relabels the pay button. The radio group sets payType, and the coupon
 * screen sets couponId. The pay button asks the view model to create an order. Its WeChat request
 * or Alipay order string comes back through observers and goes to the matching SDK. A paid result,
 * from the view model, from Alipay or from event 3, opens PayStatusActivity.
 */
package com.lansano.app.android.huijiahealth.ui.pay;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lansano.app.android.Extensions;
import com.lansano.app.android.ImageLoader;
import com.lansano.app.android.TextSpans;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.PayResult;
import com.lansano.app.android.huijiahealth.binding.PayBinding;
import com.lansano.app.android.huijiahealth.util.AppUtils;
import com.lansano.app.android.huijiahealth.data.entity.Coupon;
import com.lansano.app.android.huijiahealth.data.entity.FreeLvyi;
import com.lansano.app.android.huijiahealth.data.entity.Key;
import com.lansano.app.android.huijiahealth.data.entity.PackageRemark;
import com.lansano.app.android.huijiahealth.data.entity.PackageTwo;
import com.lansano.app.android.huijiahealth.data.entity.PackageWenyi;
import com.lansano.app.android.huijiahealth.data.entity.PackageWenyiGift;
import com.lansano.app.android.huijiahealth.data.entity.PayInfo;
import com.lansano.app.android.huijiahealth.data.entity.PaySubject;
import com.lansano.app.android.huijiahealth.data.entity.UpgradeUser;
import com.lansano.app.android.huijiahealth.data.entity.WeChatPay;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.coupon.CouponActivity;
import com.lansano.app.android.huijiahealth.ui.mutualaid.ExplanationDialogFragment;
import com.lansano.app.android.huijiahealth.ui.webview.WebViewActivity;
import com.lansano.app.android.widgets.MyDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PayActivity extends BaseActivity<PayBinding> {

    /**
     * Created and attached in bindAdapter, which must run before any observer appends rows to it.
     */
    private RecyclerViewAdapter<Object> adapter;
    private PayViewModel viewModel;
    /**
     * Starts as "wxpay", and the radio group switches it between "wxpay" and "alipay". Both the
     * click handler and the button label branch on it.
     */
    private String payType = "wxpay";
    /**
     * Read from the intent in onCreated and replaced by any differing pid the view model emits.
     * createOrder sends the latest value.
     */
    @NotNull
    public String pid;
    /**
     * Base amount from the view model's pay-money event, excluding any package.
     */
    private int payMoney;
    /**
     * payMoney plus the prices of the ticked packages. The pay button shows it, and the coupon
     * result subtracts gift money from it.
     */
    private int totalMoney;
    // the price each ticked package adds to payMoney, 0 while unticked
    private int packageAntiCancerMoney;
    private int packageWenyiMoney;
    /**
     * Created only in the WeChat branch of the pay-button click, and wxPay uses that same instance
     * later.
     */
    private IWXAPI wxApi;
    private boolean isCheckedPackageAntiCancer;
    private boolean isCheckedPackageWenyi;
    /**
     * Starts true and follows the gift row's toggle. It is sent as the last createOrder argument.
     */
    private boolean isCheckedCoupon = true;
    private String couponId;
    /**
     * Gift money of the chosen coupon, kept as a string. "0" is treated as a free join.
     */
    private String giftMoney;

    @NotNull
    public final String getPid() {
        return pid;
    }

    public final void setPid(@NotNull String pid) {
        this.pid = pid;
    }

    /**
     * Static accessors that read and write the given activity's couponId.
     */
    public static final String getCouponId(PayActivity activity) {
        return activity.couponId;
    }

    public static final void setCouponId(PayActivity activity, String couponId) {
        activity.couponId = couponId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        // The adapter exists before the users are requested, so the rows that the observers below
        // append have somewhere to go.
        viewModel = ViewModelProviders.of(this).get(PayViewModel.class);
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        collapsingToolbar.setTitle("支付");
        getBinding().payRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Bottom padding with clipToPadding off lets the last rows scroll up by dp100 while items
        // still draw into the padded area.
        getBinding().payRecycler.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp100));
        getBinding().payRecycler.setClipToPadding(false);
        bindAdapter();
        pid = getIntent().getStringExtra("pid");
        // An IS_ADD extra of exactly "1" adds the USER_LIST users for this pid. Any other value,
        // or none, replaces the users instead.
        boolean isAdd = Objects.equals(getIntent().getStringExtra(IS_ADD), "1");
        String users = getIntent().getStringExtra(USER_LIST);
        if (isAdd) {
            viewModel.addUsers(pid, users);
        } else {
            viewModel.setUsers(pid, users);
        }
        // FAILURE closes the screen. SUCCESS shows the pay button, and COMPLETED only hides the
        // progress view.
        viewModel.getLoadStatus().observe(this, status -> {
            if (status == null) return;
            switch (status) {
                case LOADING:
                    findViewById(R.id.payProgress).setVisibility(View.VISIBLE);
                    break;
                case COMPLETED:
                    findViewById(R.id.payProgress).setVisibility(View.GONE);
                    break;
                case FAILURE:
                    finish();
                    break;
                case SUCCESS:
                    findViewById(R.id.payButton).setVisibility(View.VISIBLE);
                    break;
            }
        });
        // Keeps pid in step with the view model, so an order is created for the pid the server
        // last reported.
        viewModel.getPidEvent().observe(this, pid -> {
            if (pid != null && !Objects.equals(this.pid, pid)) {
                setPid(pid);
            }
        });
        // Each emission appends a PaySubject header followed by every user. Nothing in this class
        // removes rows, so a second emission adds them again.
        viewModel.getUpgradeUsers().observe(this, upgradeUsers -> {
            com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItem(adapter, new PaySubject());
            if (upgradeUsers != null) {
                for (UpgradeUser user : upgradeUsers) {
                    com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItem(adapter, user);
                }
            }
        });
        // Each package-like row is appended only when its show flag is 1. A null value or any
        // other flag adds nothing.
        viewModel.getPackageTwo().observe(this, it -> {
            if (it == null) return;
            if (it.getShow() == 1) {
                com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItem(adapter, it);
            }
        });
        viewModel.getPackageWenyi().observe(this, it -> {
            if (it == null) return;
            if (it.getShow() == 1) {
                com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItem(adapter, it);
            }
        });
        viewModel.getPackageWenyiGift().observe(this, it -> {
            if (it == null) return;
            if (it.getShow() == 1) {
                com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItem(adapter, it);
            }
        });
        viewModel.getFreeLvyi().observe(this, it -> {
            if (it == null) return;
            if (it.getShow() == 1) {
                com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItem(adapter, it);
            }
        });
        // Resets totalMoney to the bare payMoney and relabels the button. Package prices count
        // again only when a package row next binds.
        viewModel.getPayMoneyEvent().observe(this, it -> {
            if (it == null) return;
            payMoney = it;
            totalMoney = payMoney;
            updatePayButton();
        });
        viewModel.getPayInfo().observe(this, it -> {
            if (it != null) com.wuhenzhizao.adapter.extension.AdapterExtensionsKt.addItem(adapter, it);
        });
        // Any non-null value, true or false, opens the pay-status screen.
        viewModel.getPaySuccess().observe(this, success -> {
            if (success != null)
                startPayStatusActivity();
        });
        viewModel.getWeChatPay().observe(this, weChatPay -> {
            if (weChatPay != null)
                wxPay(weChatPay);
        });

        viewModel.getAliPayInfo().observe(this, aliPay -> {
            if (aliPay != null) {
                aliPay(aliPay);
            }
        });
        // WeChat needs the app installed and a supported API level at or above the constant before
        // an order is made. Alipay goes straight to createOrder.
        findViewById(R.id.payButton).setOnClickListener(v -> {
            switch (payType) {
                case "wxpay":
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        // wxApi is created here, and wxPay relies on this instance when the
                        // order's WeChat request arrives.
                        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                        if (wxApi.getWXAppSupportAPI() >= 570425345) {
                            createOrder();
                        } else {
                            Extensions.toast(this, "您的微信不支持支付，请升级");
                        }
                    } else {
                        Extensions.toast(this, "请先安装微信");
                    }
                    break;
                case "alipay":
                    createOrder();
                    break;
            }
        });
    }

    /**
     * A null couponId is sent as an empty string. The package and coupon flags go as 1 or 0, and
     * the fourth argument is always 0.
     */
    private void createOrder() {
        String couponId = "";
        if (this.couponId != null) {
            couponId = this.couponId;
        }
        viewModel.createOrder(pid, payType, couponId, 0, booleanToInt(isCheckedPackageWenyi), booleanToInt(isCheckedPackageAntiCancer), isCheckedCoupon ? 1 : 0);
    }

    /**
     * Builds the adapter with a layout factory and a bind listener that forwards each bind to
     * onViewHolderBind, then attaches it to payRecycler.
     */
    private void bindAdapter() {
        com.wuhenzhizao.adapter.AbsRecyclerViewAdapter itemAdapter = new RecyclerViewAdapter<Object>(this);
        itemAdapter.setFactory(new com.wuhenzhizao.adapter.interfaces.LayoutFactory() {
            // Picks the row layout by the runtime type of the object for this position. A type not
            // listed gets layout 0.
            @Override
            public int getLayoutId(int position) {
                Object item = adapter.c(position);
                int layout = 0;
                if (item instanceof PaySubject) {
                    layout = R.layout.item_pay_subject;
                } else if (item instanceof UpgradeUser) {
                    layout = R.layout.item_pay_user;
                } else if (item instanceof FreeLvyi) {
                    layout = R.layout.item_pay_free_lvyi;
                } else if (item instanceof PackageTwo) {
                    layout = R.layout.item_pay_package_anti_cancer;
                } else if (item instanceof PackageWenyi) {
                    layout = R.layout.item_pay_package_wenyi;
                } else if (item instanceof PackageWenyiGift) {
                    layout = R.layout.item_pay_package_wenyi_gift;
                } else if (item instanceof PayInfo) {
                    layout = R.layout.item_pay_info;
                }
                return layout;
            }
        });
        itemAdapter.setListener(new com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener() {
            @Override
            public void onBindViewHolder(Object value, int position, @Nullable List payloads) {
                RecyclerViewHolder holder = (RecyclerViewHolder) value;
                onViewHolderBind(holder, position);
            }
        });
        adapter = (RecyclerViewAdapter<Object>) com.wuhenzhizao.adapter.AbsRecyclerViewAdapterKt.attach(itemAdapter, getBinding().payRecycler);
    }

    /**
     * Fills one row according to its item type. The package branches also update shared price
     * state, so binding order affects totalMoney.
     */
    private void onViewHolderBind(RecyclerViewHolder holder, int position) {
        Object item = adapter.c(position);
        if (item instanceof UpgradeUser) {
            ((TextView) holder.b_(R.id.payUserTextRealName)).setText(((UpgradeUser) item).getUsername());
            ((TextView) holder.b_(R.id.payUserTextType)).setText(((UpgradeUser) item).getSubject());
            ((TextView) holder.b_(R.id.payUserTextMoney)).setText(formatYuan(((UpgradeUser) item).getMoney()));
        } else if (item instanceof FreeLvyi) {
            ((TextView) holder.b_(R.id.payFreeLvyiText)).setText(((FreeLvyi) item).getContent());
        } else if (item instanceof PackageTwo) {
            // The level price less the discount money is the ticked price. For example, 20 less 5
            // is 15.
            int money = ((PackageTwo) item).getDiscount().getMoney();
            int levelPrice = ((PackageTwo) item).getLevelMoney();
            int levelRealPrice = levelPrice - money;
            ((TextView) holder.b_(R.id.payPackageAntiCancerTextTitle)).setText(((PackageTwo) item).getTitle());
            ImageView view = (ImageView) holder.b_(R.id.payPackageAntiCancerImageDesc);
            // Every bind stores this package's price and rebuilds totalMoney from payMoney plus
            // both packages' prices, so the Wenyi row binding afterwards keeps this one.
            if (isCheckedPackageAntiCancer) {
                // Worked example: payMoney 30, level money 20 and discount 5 give levelRealPrice
                // 15 and, without the Wenyi package, totalMoney 45.
                packageAntiCancerMoney = levelRealPrice;
                ImageLoader.loadImage(view, ((PackageTwo) item).getPicChecked());
            } else {
                packageAntiCancerMoney = 0;
                ImageLoader.loadImage(view, ((PackageTwo) item).getPicNormal());
            }
            totalMoney = payMoney + packageAntiCancerMoney + packageWenyiMoney;
            updatePayButton();
            // A tap flips the flag and rebinds this row and the next one. That reruns this branch,
            // so the image, price and totalMoney follow the new state.
            view.setOnClickListener(v -> {
                isCheckedPackageAntiCancer = !isCheckedPackageAntiCancer;
                adapter.notifyItemRangeChanged(position, 2, 0);
            });
            ((ImageView) holder.b_(R.id.payPackageAntiCancerImageDiscount))
                    .setVisibility(((PackageTwo) item).getDiscount().getShow() == 1 && !isCheckedPackageAntiCancer ? View.VISIBLE : View.GONE);
            ((TextView) holder.b_(R.id.payPackageAntiCancerTextPrice)).setText(getString(R.string.format_unit_price, !isCheckedPackageAntiCancer ? levelPrice : levelRealPrice));
            holder.b_(R.id.payTextPackageAntiCancerSeeDetails).setOnClickListener(v -> showDetails((PackageTwo) item));
            ((TextView) holder.b_(R.id.payImagePackageAntiCancerUser)).setText(((PackageTwo) item).getLevelRemark());
            // Opens an explanation dialog built from the package's learn-more title and picture.
            holder.b_(R.id.payPackageAntiCancerViewLearnMore).setOnClickListener(v -> {
                ExplanationDialogFragment
                        .Companion.newInstance(((PackageTwo) item).getLearnMore().getTitle(), ((PackageTwo) item).getLearnMore().getPic(), false)
                        .show(getSupportFragmentManager(), ExplanationDialogFragment.Companion.getTAG());
            });
        } else if (item instanceof PackageWenyi) {
            // The discounted monthly price is the item money less the discount money.
            int money = ((PackageWenyi) item).getDiscount().getMoney();
            int itemMoney = ((PackageWenyi) item).getMoney();
            int realMoney = itemMoney - money;
            ((TextView) holder.b_(R.id.payPackageWenyiTextTitle)).setText(((PackageWenyi) item).getTitle());
            ImageView view = (ImageView) holder.b_(R.id.payPackageWenyiImageDesc);
            if (isCheckedPackageWenyi) {
                // Worked example: itemMoney 20 with discount 5 gives realMoney 15, and with
                // payMoney 30 and no anti-cancer package totalMoney becomes 45.
                packageWenyiMoney = realMoney;
                ImageLoader.loadImage(view, ((PackageWenyi) item).getPicChecked());
            } else {
                packageWenyiMoney = 0;
                ImageLoader.loadImage(view, ((PackageWenyi) item).getPicNormal());
            }
            totalMoney = payMoney + packageAntiCancerMoney + packageWenyiMoney;
            updatePayButton();
            // Same toggle-and-rebind pattern as the anti-cancer row, driving packageWenyiMoney and
            // totalMoney.
            view.setOnClickListener(v -> {
                isCheckedPackageWenyi = !isCheckedPackageWenyi;
                adapter.notifyItemRangeChanged(position, 2, 0);
            });
            ((ImageView) holder.b_(R.id.payPackageWenyiImageDiscount))
                    .setVisibility(((PackageWenyi) item).getDiscount().getShow() == 1 && !isCheckedPackageWenyi ? View.VISIBLE : View.GONE);
            ((TextView) holder.b_(R.id.payPackageWenyiTextPrice)).setText(getString(R.string.format_unit_price_month, !isCheckedPackageWenyi ? ((PackageWenyi) item).getMoney() : realMoney));
            // The crossed-out original monthly price appears only while ticked, next to the
            // discounted price.
            TextView originalPrice = (TextView) holder.b_(R.id.payPackageWenyiTextOriginalPrice);
            if (isCheckedPackageWenyi) {
                originalPrice.setText(getString(R.string.format_original_price_month, itemMoney));
                originalPrice.setVisibility(View.VISIBLE);
            } else {
                originalPrice.setVisibility(View.GONE);
            }
        } else if (item instanceof PackageWenyiGift) {
            ((TextView) holder.b_(R.id.payPackageWenyiGiftTextTitle)).setText(((PackageWenyiGift) item).getTitle());
            ((TextView) holder.b_(R.id.payPackageWenyiGiftTextContent)).setText(((PackageWenyiGift) item).getContent());
            ImageView freeLabel = (ImageView) holder.b_(R.id.payPackageWenyiGiftImageFreeLabel);
            // The free label's first visibility comes from the act show flag. The toggle below
            // overrides it afterwards.
            if (((PackageWenyiGift) item).getAct().getShow() == 1) {
                freeLabel.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(freeLabel, ((PackageWenyiGift) item).getAct().getPic());
            } else {
                freeLabel.setVisibility(View.GONE);
            }

            ImageLoader.loadImage((ImageView) holder.b_(R.id.payPackageWenyiGiftImageTwoYuan), ((PackageWenyiGift) item).getPic());
            ((ToggleButton) holder.b_(R.id.payPackageWenyiGiftToggle)).setOnCheckedChangeListener((buttonView, isChecked) -> {
                ImageView view = (ImageView) holder.b_(R.id.payPackageWenyiGiftImageFreeLabel);
                // Checking the toggle hides the label but keeps its space, and sets
                // isCheckedCoupon. Unchecking shows it again and clears the flag. totalMoney is
                // not changed by this.
                if (isChecked) {
                    view.setVisibility(View.INVISIBLE);
                    isCheckedCoupon = true;
                } else {
                    view.setVisibility(View.VISIBLE);
                    isCheckedCoupon = false;
                }
                updatePayButton();
            });
        } else if (item instanceof PayInfo) {
            ((TextView) holder.b_(R.id.payTextMoney)).setText(formatYuan(payMoney));
            // This row shows payMoney, not totalMoney, as the amount.
            TextView couponCount = (TextView) holder.b_(R.id.payTextCouponCount);
            CharSequence couponCountText;
            // Once a coupon is chosen, the offer text shows its gift money, or totalMoney when the
            // gift money is "0". Otherwise it shows how many coupons the pay info lists.
            if (couponId != null) {
                couponCount.setTextColor(AppUtils.getColor(this, R.color.deep_orange_400));
                couponCountText = getString(R.string.format_Offer, Objects.equals(giftMoney, "0") ? totalMoney : giftMoney);
            } else {
                couponCountText = getString(R.string.coupon_count, ((PayInfo) item).getCoupons().size());
            }
            couponCount.setText(couponCountText);
            // Opens CouponActivity with this row's coupons, and the choice comes back through
            // onActivityResult.
            couponCount.setOnClickListener(v -> {
                CouponActivity.Companion.start(this, ((PayInfo) item).getCoupons());
            });
            ((RadioGroup) holder.b_(R.id.payRadioGroup)).setOnCheckedChangeListener((group, checkedId) -> {
                // Only the two known radio ids change payType, and the button is relabelled in
                // both cases.
                switch (checkedId) {
                    case R.id.payAlipay:
                        payType = "alipay";
                        break;
                    case R.id.payWechat:
                        payType = "wxpay";
                        break;
                }
                updatePayButton();
            });
            ((TextView) holder.b_(R.id.payTextPromise)).setText(((PayInfo) item).getPromise());
            TextView clause = (TextView) holder.b_(R.id.payTextClause);
            // An empty clause hides the view. Otherwise each clause key is highlighted and made
            // clickable in the content.
            boolean isEmpty = ((PayInfo) item).getClause().getContent().isEmpty();
            clause.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            if (!isEmpty) {
                String content = ((PayInfo) item).getClause().getContent();
                clause.setText(TextSpans.hl(content, getSpecialTextUnits(clause, ((PayInfo) item).getClause().getKey())));
            }
        }
    }

    /**
     * Shows the package's detail remark in a dialog whose buttons only dismiss it.
     */
    private void showDetails(PackageTwo it) {
        new MyDialog.Builder(this)
                .setMessage(getTextSpan(it.getDetailsRemark()))
                .setPositiveButton("好的", (dialog, which) -> {
                })
                .setNegativeButton(("gone"), (dialog, which) -> {
                })
                .create().show();
    }

    /**
     * Styles only the first key of the remark, or passes an empty key when the list is empty, in
     * the deep-orange colour at size 20.
     */
    private SpannableStringBuilder getTextSpan(PackageRemark remark) {
        return TextSpans.setStyle(remark.getContent()
                , remark.getKey().isEmpty() ? "" : remark.getKey().get(0)
                , AppUtils.getColor(this, R.color.deep_orange_400)
                , 20);
    }

    /**
     * The int is turned into a string before it fills the yuan format.
     */
    private String formatYuan(int moneyYuan) {
        return getString(R.string.format_yuan, String.valueOf(moneyYuan));
    }

    /**
     * Builds one highlight unit per key, in key order. Each click opens a web view on the URL of
     * its own key.
     */
    private SpecialTextUnit[] getSpecialTextUnits(TextView clause, List<Key> keys) {
        int color = AppUtils.getColor(this, R.color.cyan_300);
        SpecialTextUnit[] units = new SpecialTextUnit[keys.size()];
        for (int index = 0; index < units.length; index++) {
            Key key = keys.get(index);
            units[index] = TextSpans.hlColor(key.getTitle(), color)
                    .setClickableUnit(new cn.iwgang.simplifyspan.unit.SpecialClickableUnit(clause, (textView, clickableText) -> {
                        WebViewActivity.Companion.start(this, key.getUrl());
                    }));
        }
        return units;
    }

    /**
     * "wxpay" gets the WeChat label. Any other payType gets the Alipay label.
     */
    private String formatPayMoney(int moneyYuan) {
        return getString(R.string.pay_format, Objects.equals(payType, "wxpay") ? "微信" : "支付宝", moneyYuan);
    }

    /**
     * Always shows totalMoney, so it replaces a coupon-discounted label set in onActivityResult.
     */
    private void updatePayButton() {
        ((Button) findViewById(R.id.payButton)).setText(formatPayMoney(totalMoney));
    }

    /**
     * Registers the app id, then copies each field of the server's WeChat response into a PayReq
     * and sends it.
     */
    private void wxPay(WeChatPay weChatPay) {
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq payReq = new PayReq();
        payReq.appId = weChatPay.getAppId();
        payReq.partnerId = weChatPay.getPartnerId();
        payReq.prepayId = weChatPay.getPrepayId();
        payReq.nonceStr = weChatPay.getNonceStr();
        payReq.timeStamp = weChatPay.getTimestamp();
        payReq.packageValue = weChatPay.getPackageValue();
        payReq.sign = weChatPay.getSign();
        wxApi.sendReq(payReq);
    }

    private void aliPay(String aliPay) {
        // payV2 blocks, so it runs on the io scheduler, and the result is handled back on the main
        // thread.
        Observable.just(new PayTask(this))
                .subscribeOn(Schedulers.io())
                .map(task -> {
                    return task.payV2(aliPay, true);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // PayResult parses the raw result map, and only its resultStatus is checked.
                    PayResult payResult = new PayResult(res);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startPayStatusActivity();
                    } else {
                        Extensions.toast(this, "支付失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE_COUPONS carrying a non-null coupon extra changes the coupon.
        if (resultCode == CouponActivity.RESULT_CODE_COUPONS) {
            // A missing intent or a missing coupon extra leaves the screen unchanged.
            Coupon coupon = data != null ? (Coupon) data.getParcelableExtra(CouponActivity.EXTRA_COUPONS) : null;
            if (coupon != null) {
                // Rebinds the last row so the pay-info text switches to the offer. The rebind
                // happens in a later layout pass, which reads couponId after it is set below.
                adapter.notifyItemChanged(adapter.getItemCount() - 1, 0);
                giftMoney = coupon.getGiftMoney();
                Button payButton = (Button) findViewById(R.id.payButton);
                CharSequence text;
                // A gift money of "0" always means a free join. Any other value is parsed with
                // Integer.parseInt, which throws on text that is not a number.
                if (Objects.equals(giftMoney, "0")) {
                    text = getString(R.string.join_for_free);
                } else {
                    // For example, totalMoney 45 less gift money 10 leaves 35, which gets the pay
                    // label. A gift money of 50 would leave -5, which reads as a free join.
                    int needPayMoney = totalMoney - Integer.parseInt(coupon.getGiftMoney());
                    text = needPayMoney <= 0 ? getString(R.string.join_for_free) : formatPayMoney(needPayMoney);
                }
                payButton.setText(text);
                // The coupon id is stored here and sent with the next createOrder.
                couponId = coupon.getGiftId();
            }
        }
    }

    private void startPayStatusActivity() {
        PayStatusActivity.Companion.start(this, true);
    }

    private int booleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Event 3 is the only one handled, and it opens the pay-status screen.
     */
    @Override
    public void onEvent(int eventId, @NotNull Object... objects) {
        if (eventId == 3) {
            startPayStatusActivity();
        }
    }

    @NotNull
    @Override
    public int[] listEvents() {
        // Lists the same single event id that onEvent handles.
        return new int[]{3};
    }

    public static final String MY_PID = "my_pid";
    /**
     * Intent extra keys read in onCreated. An IS_ADD value of "1" adds the USER_LIST users, and
     * anything else replaces them.
     */
    public static final String IS_ADD = "is_add";
    public static final String USER_LIST = "user_list";
}
