/*
 * Receives a request reply; MyControl.mixSet passes cmd 0 with the raw JSON.
 */
package com.welbedex.shinephone.listener;

/**
 * 请求应答回调
 */
public interface OnHandlerListener {
    void handlerDeal(int cmd, String json);
}
