/*
 * Fills each device-type tile for the add-device grid with the type's icon resource and its name.
 */
package com.welbedex.shinephone.adapter.smarthome;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.HomeDeviceTypeBean;

import java.util.List;

/**
 * 添加设备的类型格: 图标, 名称
 */
public class AddDevTypeAdapter extends BaseQuickAdapter<HomeDeviceTypeBean, BaseViewHolder> {

    public AddDevTypeAdapter(List<HomeDeviceTypeBean> data) {
        super(R.layout.item_smarthome_tile, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDeviceTypeBean item) {
        // getIconId must be a valid drawable resource id.
        helper.setImageResource(R.id.iv_icon, item.getIconId()).setText(R.id.tv_name, item.getDevName());
    }
}
