/*
 * Wraps a list of plant hints so they can be sent together as one event.
 */
package com.welbedex.shinephone.bean.v2;

import java.util.List;

/**
 * 电站提示列表 (EventBus 粘性事件)
 */
public class TipViewList {
    private List<TipViewBean> newList;

    public List<TipViewBean> getNewList() {
        return newList;
    }

    public void setNewList(List<TipViewBean> newList) {
        this.newList = newList;
    }
}
