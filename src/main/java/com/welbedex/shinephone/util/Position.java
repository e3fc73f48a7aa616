/*
 * Enum with two constants naming the left or right side.
 */
package com.welbedex.shinephone.util;

/**
 * 标题栏图标位置
 */
public enum Position {
    LEFT, RIGHT
}
