/*
 * Fills real-time data tiles: icon, item name, and a value built from the data followed directly
 * by its unit, drawn in the item's own text color.
 */
package com.welbedex.shinephone.adapter.smarthome;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.DeviceDataBean;

import java.util.List;

/**
 * 设备实时数据格: 图标, 名称, 数值和单位
 */
public class DeviceDataAdapter extends BaseQuickAdapter<DeviceDataBean, BaseViewHolder> {

    public DeviceDataAdapter(List<DeviceDataBean> data) {
        super(R.layout.item_smarthome_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceDataBean item) {
        // The value and unit are joined with no space. For example, data "3.2" and unit "kW" show
        // "3.2kW", and a null part shows as "null".
        helper.setImageResource(R.id.iv_icon, item.getIconId())
                .setText(R.id.tv_name, item.getItemName())
                .setText(R.id.tv_value, item.getData() + item.getUnit())
                .setTextColor(R.id.tv_value, item.getTextColor());
    }
}
