/*
 * Adapter for the users authorized on a charging pile. It reuses the charging row layout and binds
 * no item data.
 */
package com.welbedex.shinephone.adapter.smarthome;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.ChargingUserBean;

import java.util.List;

/**
 * 充电桩授权用户行 (条目无数据)
 */
public class ChargingUserAdapter extends BaseQuickAdapter<ChargingUserBean, BaseViewHolder> {

    public ChargingUserAdapter(List<ChargingUserBean> data) {
        super(R.layout.item_smarthome_charging, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargingUserBean item) {
    }
}
