/*
 * Formats values for display: groups digits with commas, turns digits into Chinese numeral
 * characters, shows a placeholder for empty values, and counts or limits wide characters in text.
 */
package com.torvenia.eric.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {


    /**
     * Strips existing commas, then inserts a comma every three characters counted from the end, so
     * "1234567" becomes "1,234,567". Null or empty input gives "0".
     */
    public static String formatNumber(String value){
        if(TextUtils.isEmpty(value) || value.length() <= 0){
            value = "0";
        }else {
            value = value.replaceAll(",", "");
            StringBuffer sb = new StringBuffer();
            for (int i = value.length() - 1; i >= 0; i--) {
                sb.append(value.charAt(i));
                // The digit check keeps a sign out of the grouping: for "-123" three characters
                // have been read at i = 1, but the next character '-' is no digit, so no comma is
                // added.
                if ((value.length() - i) % 3 == 0 && i > 0 && Character.isDigit(value.charAt(i - 1))) {
                    sb.append(",");
                }
            }

            value = sb.toString();
            if (value.lastIndexOf(",") == value.length() - 1) {
                value = value.substring(0, value.length() - 1);
                sb = new StringBuffer(value);
            }
            value = sb.reverse().toString();
        }
        return value;
    }

    /**
     * Groups the digits before the point in threes: "20.75" stays, "1234.50" becomes "1,234.50".
     */
    public static String formatNumberFloat(String value){
        if(TextUtils.isEmpty(value) || value.length() <= 0){
            value = "0";
        }else {
            value = value.replaceAll(",", "");
            // point is the index of the first '.', or the length when there is none, so only the
            // digits before it are grouped.
            int point = value.indexOf('.') < 0 ? value.length() : value.indexOf('.');
            StringBuffer sb = new StringBuffer();
            for (int i = value.length() - 1; i >= 0; i--) {
                sb.append(value.charAt(i));
                if (i > 0 && i < point && (point - i) % 3 == 0 && Character.isDigit(value.charAt(i - 1))) {
                    sb.append(",");
                }
            }

            value = sb.toString();
            if (value.lastIndexOf(",") == value.length() - 1) {
                value = value.substring(0, value.length() - 1);
                sb = new StringBuffer(value);
            }
            value = sb.reverse().toString();
        }
        return value;
    }


    /**
     * 逐位转换为中文数字
     * **/
    static char[] numArray = {'零','一','二','三','四','五','六','七','八','九'};
    /**
     * Requires num >= 0, because the '-' of a negative number is no digit and Integer.valueOf
     * throws NumberFormatException. For example, 305 yields numArray[3], numArray[0] and
     * numArray[5].
     */
    public static String formatFractionalPart(int num){
        char[] val = String.valueOf(num).toCharArray();
        int len = val.length;
        StringBuilder sb = new StringBuilder();

        for (int i=0;i<len;i++) {
            int n = Integer.valueOf(val[i]+"");
            sb.append(numArray[n]);
        }
        return sb.toString();
    }

    public static String formatDiscount(double dis){
        char[] val = null;
        // Rounds and clamps to 1 through 9, so val always holds one digit and the result is one
        // character: 0.3 gives 1, 7.6 gives 8, 12 gives 9.
        if(Math.round(dis) <1){
            val = String.valueOf(1).toCharArray();
        }else if (Math.round(dis) > 9) {
            val = String.valueOf(9).toCharArray();
        }else{
            val = String.valueOf(Math.round(dis)).toCharArray();
        }
        int len = val.length;
        StringBuilder sb = new StringBuilder();

        for (int i=0;i<len;i++) {
            int n = Integer.valueOf(val[0]+"");
            sb.append(numArray[n]);
        }
        return sb.toString();
    }

    /**
     * 空字符串显示为"--"
     */
    public static String formatEmpty(String value){
        if(TextUtils.isEmpty(value)){
            value = "--";
        }
        return value;
    }

    public static int zhCount(String str){
        // Counts characters from U+4E00 to U+9FA5. str must not be null, since matcher then throws
        // NullPointerException.
        Matcher m = Pattern.compile("[\u4e00-\u9fa5]").matcher(str);
        int i = 0;
        while ( m.find() ){
            i ++;
        }
        return i;
    }

    /**
     * 截取中英文
     */
    public static boolean ZhSub(String name,EditText editText){
        boolean over = false;
        char[] temp = name.toCharArray();
        int n = 0;
        //计算中文字符的个数
        for (int j = 0; j < temp.length; j++) {
            // A binary string longer than eight digits means the char value is 256 or more.
            if (Integer.toBinaryString(temp[j]).length() > 8) {
                n++;
            }
            // At the 250th such character, name is cut just before it, so 249 wide characters
            // remain along with the narrower ones before the cut. With a null editText nothing is
            // cut and false is returned.
            if (n == 250  && editText != null) {
                name = name.subSequence(0, j) + "";
                editText.setText(name);
                over = true;
                break;
            }
        }
        return over;
    }

}
