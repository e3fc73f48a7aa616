/*
 * Fills the device strip at the top of the device page. The icon is chosen by device type, the
 * text is the custom name or else the device name, and the row's selected state follows the item's
 * checked flag.
 */
package com.welbedex.shinephone.adapter.smarthome;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.TuyaDeviceHeadBean.HeadDevice;

import java.util.List;

/**
 * 设备页头部设备条: 图标按类型, 名称, 选中状态; 类型 6 为添加
 */
public class HeadDevListAdapter extends BaseQuickAdapter<HeadDevice, BaseViewHolder> {

    /**
     * Ordered by device type minus one, so type 1 uses the first icon and type 6 uses the add
     * icon.
     */
    private static final int[] ICONS = {R.drawable.tuya_device_thermostat_icon, R.drawable.tuya_paddle_socket_open,
            R.drawable.tuya_device_shineboost_on, R.drawable.smart_home_charging_on, R.drawable.air_conditioning, R.drawable.add};

    public HeadDevListAdapter(List<HeadDevice> data) {
        super(R.layout.item_smarthome_tile, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadDevice item) {
        // A custom name, when set, replaces the device name.
        String name = item.getCustomName() != null ? item.getCustomName() : item.getDevName();
        // devType must be 1 to 6; any other value throws ArrayIndexOutOfBoundsException.
        helper.setImageResource(R.id.iv_icon, ICONS[item.getDevType() - 1])
                .setText(R.id.tv_name, name == null ? "" : name);
        // Selection is reapplied on every bind because rows are recycled and would otherwise keep
        // an earlier item's state.
        helper.itemView.setSelected(item.isChecked());
    }
}
