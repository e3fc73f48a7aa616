/*
 * Binds power-plant rows in a fixed detail layout: the plant name, current and nominal power as
 * "current/nominal W", and today's and total energy as "today/total kWh".
 */
package com.welbedex.shinephone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerPlantListBean;

import java.util.List;

/**
 * 电站详情列表: 名称, 功率, 发电量
 */
public class ServerPlantDetailAdapter extends BaseQuickAdapter<ServerPlantListBean.Plant, BaseViewHolder> {

    public ServerPlantDetailAdapter(List<ServerPlantListBean.Plant> data) {
        super(R.layout.server_plant_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerPlantListBean.Plant item) {
        // %s prints whatever the getters return. For example, 1200 and 5000 become "1200/5000 W",
        // and a null value appears as "null".
        helper.setText(R.id.tvName, item.getPlantName())
                .setText(R.id.tvPower, String.format("%s/%s W", item.getCurrentPac(), item.getNominalPower()))
                .setText(R.id.tvEnergy, String.format("%s/%s kWh", item.geteToday(), item.geteTotal()));
    }
}
