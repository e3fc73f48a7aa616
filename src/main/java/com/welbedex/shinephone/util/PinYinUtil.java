/*
 * Converts each character to toneless lowercase pinyin with pinyin4j and reports whether any
 * character converted.
 */
package com.welbedex.shinephone.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 汉字转拼音
 */
public class PinYinUtil {

    /**
     * @return 汉字换成小写拼音后的字符串; 不含汉字时 "-1"
     */
    public static String isPinYin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        boolean hasChinese = false;
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                // A conversion error is treated like a character that has no reading.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception ignored) {
            }
            if (pinyin != null && pinyin.length > 0) {
                hasChinese = true;
                // A character with several readings takes the first one, and other characters are
                // kept as they are; e.g. "北京A" gives "beijingA", while "ABC" or "" gives "-1".
                sb.append(pinyin[0]);
            } else {
                sb.append(c);
            }
        }
        return hasChinese ? sb.toString() : "-1";
    }
}
