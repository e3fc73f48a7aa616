/*
 * Rounds half-up from the double's decimal string, so round(2.675, 2) gives 2.68.
 */
package com.welbedex.shinephone.util.max;

import java.math.BigDecimal;

/**
 * 精确运算
 */
public class Arith {
    /**
     * 四舍五入保留 scale 位小数
     */
    public static double round(double v, int scale) {
        return new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
