/*
 * Immutable plant hint; type and text are fixed at construction and have no setters.
 */
package com.welbedex.shinephone.bean.v2;

/**
 * 电站提示: type 1 功率, 2 位置
 */
public class TipViewBean {
    private final int type;
    private final String text;

    public TipViewBean(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
