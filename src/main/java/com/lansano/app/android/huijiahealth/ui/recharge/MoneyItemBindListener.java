/*
 * Draws each amount of the recharge grid as a radio button, checked only at lastSelectedIndex. A
 * tap moves that index, redraws the grid and hands the amount to RechargeActivity. The amount
 * becomes mutualAidUnitPrice; the plan list is then redrawn and the total recomputed through
 * calculatedAmount.
 */
package com.lansano.app.android.huijiahealth.ui.recharge;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import kotlin.jvm.internal.Ref;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.Money;
import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;

import java.util.List;

/**
 * Binds an amount of RechargeActivity's money grid. lastSelectedIndex is the chosen amount (the first one at
 * start). Choosing an amount makes it each plan's recharge; choosing "其他" (money "0") shows the own-amount
 * field and takes what it holds.
 */
final class MoneyItemBindListener implements com.wuhenzhizao.adapter.interfaces.ViewHolderBindListener<RecyclerViewHolder> {
    private final RechargeActivity activity;
    /**
     * A Kotlin Ref box shared with RechargeActivity, so the new index from a tap is seen by every
     * later bind.
     */
    private final Ref.IntRef lastSelectedIndex;

    MoneyItemBindListener(RechargeActivity activity, Ref.IntRef lastSelectedIndex) {
        this.activity = activity;
        this.lastSelectedIndex = lastSelectedIndex;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position, List<Object> payloads) {
        final Money item = (Money) RechargeActivity.requireMoneyAdapter(activity).c(position);
        RadioButton radio = holder.b_(R.id.itemRechargeRadio);
        radio.setText(item.getTitle());
        // Binding checks only the stored position, so after notifyDataSetChanged exactly one radio
        // stays checked.
        radio.setChecked(position == lastSelectedIndex.element);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current = holder.getAdapterPosition();
                // A holder no longer in the adapter, or a tap on the amount already chosen,
                // changes nothing and skips the recalculation.
                if (current == RecyclerView.NO_POSITION || current == lastSelectedIndex.element) {
                    return;
                }
                lastSelectedIndex.element = current;
                RechargeActivity.requireMoneyAdapter(activity).notifyDataSetChanged();
                activity.visibleRechargeEdit(item);
                String money = item.getMoney();
                if ("0".equals(money)) {
                    String own = ((EditText) activity.findView(R.id.rechargeEditMoney)).getText().toString();
                    // An empty own-amount field counts as "0"; a field holding "50" gives 50.
                    money = TextUtils.isEmpty(own) ? "0" : own;
                }
                // parseInt needs whole decimal digits; for example, "100" becomes 100.
                activity.mutualAidUnitPrice = Integer.parseInt(money);
                RechargeActivity.requireMutualAidPlanAdapter(activity).notifyDataSetChanged();
                activity.calculatedAmount(money);
            }
        });
    }
}
