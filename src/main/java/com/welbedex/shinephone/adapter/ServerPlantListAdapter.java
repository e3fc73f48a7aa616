/*
 * Adapter for a plant table laid out as a flat list of cells. Each cell carries a plant and a
 * column number, and shows that plant's value for the column.
 */
package com.welbedex.shinephone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.bean.ServerPlantTableListBean;

import java.util.List;

/**
 * 电站表格: 每格显示其电站的第 colNum 列
 */
public class ServerPlantListAdapter extends BaseQuickAdapter<ServerPlantTableListBean, BaseViewHolder> {

    public ServerPlantListAdapter(List<ServerPlantTableListBean> data) {
        super(R.layout.server_plant_table_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerPlantTableListBean item) {
        helper.setText(R.id.tvValue, value(item.getPlant(), item.getColNum()));
    }

    /** 列号 0..11 对应的电站数据 */
    public static String value(ServerPlantListBean.Plant p, int colNum) {
        // Column order: 0 name, 1 alias, 2 city, 3 timezone, 4 creation date, 5 device count, 6
        // current power, 7 nominal power, 8 today's energy, 9 total energy, 10 today's money, 11
        // total money.
        Object[] cols = {p.getPlantName(), p.getAlias(), p.getCity(), p.getTimezone(), p.getCreateDateText(), p.getDeviceCount(),
                p.getCurrentPac(), p.getNominalPower(), p.geteToday(), p.geteTotal(), p.getEtodayMoney(), p.getEtotalMoney()};
        // For example, colNum 6 shows getCurrentPac(). A colNum outside 0 to 11 throws
        // ArrayIndexOutOfBoundsException, and a null value shows as "null".
        return String.valueOf(cols[colNum]);
    }
}
