/*
 * Fills smart-home tiles. An item whose device name is null is the add tile: it shows no text and
 * a full-strength icon. Other tiles show the name and today's energy in kWh, with the icon dimmed
 * when the device does not exist.
 */
package com.welbedex.shinephone.adapter.smarthome;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.HomeDeviceTypeBean;

import java.util.List;

/**
 * 智能家居首页设备格: 图标 (未接入时淡), 名称, 今日电量; 无名称的为添加
 */
public class HomeListAdapter extends BaseQuickAdapter<HomeDeviceTypeBean, BaseViewHolder> {

    public HomeListAdapter(List<HomeDeviceTypeBean> data) {
        super(R.layout.item_smarthome_tile, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDeviceTypeBean item) {
        // A null name is what marks the add tile here.
        boolean add = item.getDevName() == null;
        helper.setImageResource(R.id.iv_icon, item.getIconId())
                .setText(R.id.tv_name, add ? "" : item.getDevName())
                .setText(R.id.tv_ele, add ? "" : item.getEleDay() + "kWh");
        // Alpha is always set on every bind, since recycled tiles would keep a previous tile's
        // dimming. For example, a device whose isExist is false gets 0.4.
        helper.getView(R.id.iv_icon).setAlpha(add || item.isExist() ? 1f : 0.4f);
    }
}
