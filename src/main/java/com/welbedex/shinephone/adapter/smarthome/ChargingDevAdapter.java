/*
 * Adapter for charging-pile rows. convert binds nothing, so each row shows only what its layout
 * already holds.
 */
package com.welbedex.shinephone.adapter.smarthome;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.ChargingDevBean;

import java.util.List;

/**
 * 充电桩行 (条目无数据)
 */
public class ChargingDevAdapter extends BaseQuickAdapter<ChargingDevBean, BaseViewHolder> {

    public ChargingDevAdapter(List<ChargingDevBean> data) {
        super(R.layout.item_smarthome_charging, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargingDevBean item) {
    }
}
