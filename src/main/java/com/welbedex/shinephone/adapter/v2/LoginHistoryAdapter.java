/*
 * Lists past login accounts, showing one username per row in tvName.
 */
package com.welbedex.shinephone.adapter.v2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.v2.LoginHistoryBean;

import java.util.List;

/**
 * 登录历史
 */
public class LoginHistoryAdapter extends BaseQuickAdapter<LoginHistoryBean, BaseViewHolder> {

    public LoginHistoryAdapter(List<LoginHistoryBean> data) {
        super(R.layout.item_login_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginHistoryBean item) {
        // Only the username is shown; other bean fields are not bound.
        helper.setText(R.id.tvName, item.getUsername());
    }
}
