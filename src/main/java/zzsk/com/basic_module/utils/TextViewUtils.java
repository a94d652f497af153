/*
 * Builds styled text for labels. Each static method takes a preformatted string, finds a marker in
 * it such as a newline, the currency sign, "#" or "+", and attaches size, colour, bold,
 * strikethrough or badge spans to the ranges around it, returning a SpannableString. Every span
 * index is derived from those markers and fixed offsets, so callers must build the strings in the
 * expected shape. A few plain string helpers trim zeros and spaces or split text, and the nested
 * RoundBackgroundColorSpan draws the rounded badge used by the tag methods.
 */
package zzsk.com.basic_module.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

public class TextViewUtils {
    /**
     * 改变换算积分大小
     *
     * @param str
     */
    public static SpannableString changJf(String str) {
        // The separator plus the two-char suffix makes three chars, which is why the last three
        // are shrunk. For "120" the span covers indices 3 to 6.
        String string1 = str + "\u2000积分";
        SpannableString strBuilder = new SpannableString(string1);
        strBuilder.setSpan(new RelativeSizeSpan(0.4f), strBuilder.length() - 3, strBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return strBuilder;
    }

    /**
     * 改变抢购区，商品购买积分大小
     *
     * @param str
     */
    public static SpannableString changBuyJf(String str) {
        String string1 = str + "积分";
        SpannableString strBuilder = new SpannableString(string1);
        // There is no separator here, so only the two-char suffix is shrunk, from length - 2 to
        // length.
        strBuilder.setSpan(new RelativeSizeSpan(0.7f), strBuilder.length() - 2, strBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return strBuilder;
    }

    /**
     * 改变字段大小
     *
     * @param str
     */
    public static SpannableString changLastsize(String str) {
        SpannableString strBuilder = new SpannableString(str);
        // The first char and everything from the dot on are shrunk to 0.8, so "¥12.50" keeps only
        // "12" at full size. The string needs at least one char, since the second span always
        // covers index 0 to 1.
        if (str.contains(".")) {
            strBuilder.setSpan(new RelativeSizeSpan(0.8f), str.indexOf("."), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        strBuilder.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return strBuilder;
    }

    /**
     * 改变字段大小
     *
     * @param str
     */
    public static SpannableString changLastsize_order(String str) {
        SpannableString strBuilder = new SpannableString(str);
        // The +3 skips the two-char label and the sign, so for "实付¥88.00" the span enlarges
        // "88.00" from index 3. Strings without the label come back unstyled.
        if (str.contains("实付" + SymbolHelp.rmb)) {
            strBuilder.setSpan(new RelativeSizeSpan(1.2f), str.indexOf("实付" + SymbolHelp.rmb) + 3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return strBuilder;
    }

    /**
     * 改变字段大小
     *
     * @param str
     */
    public static SpannableString changYe(String str) {
        SpannableString strBuilder = new SpannableString(str);
        if (str.contains("\n")) {
            int index = str.indexOf("\n");
            strBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4417")), index, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            strBuilder.setSpan(new RelativeSizeSpan(0.85f), index + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (str.contains("\u2000")) {
            int index = str.indexOf("\u2000");
            strBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4417")), index, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return strBuilder;
    }

    /**
     * 改变字段大小
     *
     * @param str
     */
    public static SpannableString changNoValue(String str) {
        // Expects a newline, since its index is the start of both spans. The size span starts one
        // char later so the newline itself is not resized.
        int index = str.indexOf("\n");
        SpannableString strBuilder = new SpannableString(str);
        strBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#878791")), index, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.setSpan(new RelativeSizeSpan(0.85f), index + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return strBuilder;
    }

    /**
     * 优惠券金额
     *
     * @param str
     */
    public static SpannableString changYhqJe(String str) {
        if (str.matches(".*\\.0+")) {
            // A fraction made only of zeros is cut, so "100.0" and "100.00" become "100".
            str = str.substring(0, str.indexOf(".0"));
        }

        // For six or more chars without a dot the first char (the currency sign) is dropped and the rest becomes
        // whole ten-thousands; "¥50000" becomes "¥5w" and "¥12000" becomes "¥1w". Non-digits left
        // over make parseInt throw.
        if (str.length() >= 6 && !str.contains(".")) {
            str = str.substring(1, str.length());
            str = SymbolHelp.rmb + (Integer.parseInt(str) / 10000 )+"w";
        }

        SpannableString strBuilder = new SpannableString(str);
        // In every branch, the first char, which is the sign, is shrunk to 0.6.
        strBuilder.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return strBuilder;
    }

    /**
     * 改变字段大小
     *
     * @param str
     */
    public static SpannableString changYhqZk(String str) {
        SpannableString strBuilder = new SpannableString(str);
        // Only the final char is shrunk to half size, so the string must not be empty.
        strBuilder.setSpan(new RelativeSizeSpan(0.5f), str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return strBuilder;
    }

    /**
     * 改变车型金额
     *
     * @param str
     */
    public static SpannableString changeCarRealPrice(String str) {
        // payIndex is taken before any newline is removed. It stays valid because a newline is
        // removed only when it is the very last char.
        int payIndex = str.indexOf("实付");
        int lineIndex = 0;
        ShowUtils.showLog(payIndex+","+lineIndex+","+str.length());
        // A newline that is missing or only at the end means one line. It is dropped and lineIndex
        // stays 0, which below means colour to the end.
        if (str.indexOf("\n") == str.length() - 1 || !str.contains("\n")) {
            str = str.replace("\n", "");
            lineIndex = 0;
        } else {
            lineIndex = str.indexOf("\n");
        }

        SpannableString strBuilder = new SpannableString(str);

        // When the label starts after index 3, the text up to payIndex - 1 is shrunk and coloured,
        // leaving out the char just before the label. For "abcde 实付¥80", payIndex is 6 and indices
        // 0 to 4 get both spans. Any lower payIndex, including -1 for no label, is treated as 0.
        if (payIndex > 3) {
            strBuilder.setSpan(new RelativeSizeSpan(0.85f), 0, payIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            strBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FD3D1D")), 0,   payIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            payIndex = 0;
        }
        // payIndex + 3 skips the label and the sign, and the colour runs to the second line or to
        // the end. In the example that is "80" from index 9.
        strBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FD3D1D")), payIndex + 3, lineIndex==0?str.length():lineIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if(lineIndex>0){
            // The second line, including its newline, is drawn at 0.7.
            strBuilder.setSpan(new RelativeSizeSpan(0.7f), lineIndex, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return strBuilder;
    }

    /**
     * 改变优惠券数量(满100可用)
     *
     * @param str
     */
    public static SpannableString changeYhqNum(String str) {
        SpannableString strBuilder = new SpannableString(str);
        int index = str.indexOf("\n");
        // All spans are placed relative to the newline. The first char after it and the last char
        // stay #878791, the chars between take #FD3D1D, and everything from the newline on is
        // 0.85. For a second line "X123Y", only "123" is coloured. Needs a newline with at least
        // two chars after it.
        strBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#878791")), index + 1, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#878791")), str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FD3D1D")), index + 2 , str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.setSpan(new RelativeSizeSpan(0.85f), index, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return strBuilder;
    }

    /**
     * 日期转字符，小于10 补零
     *
     * @param str
     */
    public static String dateAddZero(long str) {
        // 5 gives "05" and 12 gives "12". Any value below 10 gets the prefix.
        return str < 10 ? "0" + str : str + "";
    }

    /**
     * 首页商品名称
     *
     * @param str
     * @param color 文字颜色
     */
    public static SpannableString homeGoodsName(String str, int color) {
        // Both markers are needed, and text missing either comes back unstyled. tagIndex comes
        // from the raw string and plusIndex from the string with every # removed, so both point
        // into the final text, where + becomes a space. "AB#Name+info" becomes "ABName info", with
        // tag 2 and plus 6: "AB" is the badge, "Name" is bold, and "info" is small and coloured.
        // Expects # before +.
        if (str.contains("+") && str.contains("#")) {
            int tagIndex = str.indexOf("#");
            str = str.replace("#", "");
            int plusIndex = str.indexOf("+");
            str = str.replace("+", " ");

            //设置字体前景色
            SpannableString strBuilder = new SpannableString(str);
            strBuilder.setSpan(new RelativeSizeSpan(0.8f), plusIndex + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            strBuilder.setSpan(new ForegroundColorSpan(color), plusIndex + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            strBuilder.setSpan(new StyleSpan(Typeface.NORMAL), plusIndex + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            strBuilder.setSpan(new StyleSpan(Typeface.BOLD), tagIndex, plusIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            strBuilder.setSpan(new RelativeSizeSpan(0.8f), 0, tagIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The badge covers indices 0 to tagIndex, the text before the marker.
            strBuilder.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#FD3D1D"), Color.parseColor("#FFFFFF")),
                    0, tagIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return strBuilder;
        }
        return new SpannableString(str);
    }

    /**
     * 去除空格
     *
     * @param str
     */
    public static String removeEmpty(String str) {
        // Drops every space and every newline. Tabs and other whitespace stay.
        return str.replace(" ", "").replaceAll("\n", "");
    }

    /**
     * 清除 . 小于 0 的
     *
     * @param str
     */
    public static String removeZero(String str) {
        // Only strings with a dot after index 0 are trimmed, so "100" keeps its zeros and ".50" is
        // left as it is.
        if (str.indexOf(".") > 0) {
            //去掉多余的0
            str = str.replaceAll("0+?$", "");
            //如最后一位是.则去掉
            str = str.replaceAll("[.]$", "");
            // Trailing zeros go first, then a dot left at the end. "12.500" becomes "12.5" and
            // "12.00" becomes "12".
            return str;
        }
        return str;
    }

    /**
     * 首页商品价格
     *
     * @param str
     */
    public static SpannableString homeGoodsPrice(String str) {
        SpannableString strBuilder = new SpannableString(str);
        int rmbIndex = str.indexOf(SymbolHelp.rmb);
        // Text before the currency sign is shrunk; with no sign nothing is shrunk here.
        if (rmbIndex > 0) {
            strBuilder.setSpan(new RelativeSizeSpan(0.7f), 0, rmbIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (str.contains(SymbolHelp.rmb)) {
            // The sign itself drops to 0.6. For "-¥5.0", the "-" is at 0.7, the sign at 0.6 and
            // "5.0" at full size.
            strBuilder.setSpan(new RelativeSizeSpan(0.6f), rmbIndex, rmbIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return strBuilder;
    }

    /**
     * 优惠金额，如 -¥5.0
     *
     * @param str
     */
    public static SpannableString yhPrice(float str) {
        // The float becomes text by concatenation, so 5 shows as "5.0".
        return homeGoodsPrice("-" + SymbolHelp.rmb + str);
    }

    /**
     * 按指定字符拆分字符串
     *
     * @param str
     */
    public static String[] rexChar(String str, String rex) {
        // One slot per char is the most pieces possible, and slots past the last piece stay null:
        // "a," yields {"a", null}. Consecutive delimiters give empty strings, and a trailing
        // delimiter adds no empty last piece. A rex longer than one char never matches, so the
        // whole string becomes one piece, and empty input gives an empty array.
        String[] sums = new String[str.length()];
        int count = 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (rex.equals(String.valueOf(str.charAt(i))) || i == str.length() - 1) {
                // The delimiter that ends a piece is dropped, while the final char of the string is
                // kept; "a,bc" with "," gives "a" and "bc".
                sums[count] = rex.equals(String.valueOf(str.charAt(i))) ? sb.substring(0, sb.length() - 1) : sb.toString();
                count++;
                sb = new StringBuilder();
            }
        }
        return sums;
    }

    /**
     * 首页商品详情
     *
     * @param str
     * @param color 文字颜色
     */
    public static SpannableString homeGoodsXq(String str, int color) {
        SpannableString strBuilder = new SpannableString(str);
        if (str.contains(" ")) {
            // Everything after the first space gets the caller's colour and bold. Text without a
            // space stays plain.
            strBuilder.setSpan(new ForegroundColorSpan(color), str.indexOf(" ") + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            strBuilder.setSpan(new StyleSpan(Typeface.BOLD), str.indexOf(" ") + 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return strBuilder;
    }

    /**
     * 是否包含中文
     *
     * @param str
     * @return true 包含中文字符 false 不包含中文字符
     */
    public static boolean isChinese(String str) {
        // Null and empty input give false, and the loop stops at the first matching char.
        if (str == null) {
            return false;
        }
        char[] chars = str.toCharArray();
        boolean isGB2312 = false;
        for (int i = 0; i < chars.length; i++) {
            if (isChinese(chars[i])) {
                isGB2312 = true;
                break;
            }
        }
        return isGB2312;
    }

    private static boolean isChinese(char c) {
        // U+4E00 to U+9FA5 lies inside the CJK Unified Ideographs block, so full-width punctuation
        // and ideographs outside that range do not count.
        return c >= 0x4E00 && c <= 0x9FA5;// 根据字节码判断
    }

    /**
     * 商品详情价格
     *
     * @param str1   原价
     * @param str2   现价，为0时只显示原价
     */
    public static SpannableString goodsDetailsPrice(Float str1, Float str2) {
        // str2 is unboxed for the comparison. With str2 = 79 and str1 = 99, the text is "¥79.0",
        // the separator, then "原价 ¥99.0", and the label and old price are struck through and
        // shrunk to 0.65. When str2 is zero, only the old price shows, with its sign shrunk.
        if(str2 != 0) {
            String string = SymbolHelp.rmb + str2 +"\u2000"+ "原价"+" "+ SymbolHelp.rmb +str1;
            SpannableString strBuilder = new SpannableString(string);

            strBuilder.setSpan(new StrikethroughSpan(), string.indexOf("原价"), string.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            strBuilder.setSpan(new RelativeSizeSpan(0.65f), string.indexOf("原价"), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return strBuilder;
        }else {
            String string = SymbolHelp.rmb + str1;
            SpannableString strBuilder = new SpannableString(string);

            strBuilder.setSpan(new RelativeSizeSpan(0.65f), 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return strBuilder;
        }
    }

    /**
     * 设置字体有加粗背景
     *
     * @param str
     * @param isBold 是否加粗
     * @return
     */
    public static SpannableString goodsNameAndCxbs(String str,boolean isBold) {
        // Text before the first # becomes the badge, and the rest, with every # removed, is the
        // name. For "HOT#Name" the badge is "HOT", and isBold makes "Name" bold.
        if(str.contains("#")){
            int tagIndex = str.indexOf("#");
            str = str.replace("#", "");
            SpannableString strBuilder = new SpannableString(str);
            if(isBold) {//加粗
                strBuilder.setSpan(new StyleSpan(Typeface.BOLD), tagIndex, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            strBuilder.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#FD3D1D"), Color.parseColor("#FFFFFF")),
                    0, tagIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return strBuilder;
        }
        return new SpannableString(str);
    }


    /**
     * 设置字体有背景
     *
     * @param str
     */
    public static SpannableString addTag(String str) {
        // The appended separator lies outside the badge span, so text that follows the tag starts
        // after a plain char.
        String string = str + "\u2000";
        SpannableString strBuilder = new SpannableString(string);
        //设置背景色
        strBuilder.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#FD3D1D"), Color.parseColor("#FFFFFF")),
                0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return strBuilder;
    }

    /**
     * Draws its chars as a rounded rectangle in bgColor with the text in textColor on top. getSize
     * reports 44 px beyond the text width while the rectangle spans only 20 beyond it, so 24 px of
     * empty space follow each badge.
     */
    public static  class RoundBackgroundColorSpan extends ReplacementSpan {
        private int bgColor;
        private int textColor;

        public RoundBackgroundColorSpan(int bgColor, int textColor) {
            super();
            this.bgColor = bgColor;
            this.textColor = textColor;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) paint.measureText(text, start, end) + 44;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The caller's paint colour is saved and restored at the end, since the same Paint
            // goes on to draw the rest of the line.
            int color = paint.getColor();
            // 绘制圆角矩形，然后将文本绘制上去
            paint.setColor(bgColor);
            // The rectangle fills the line from top to bottom, and 15 is the corner radius on both
            // axes.
            RectF rect = new RectF(x, top, x + (int) paint.measureText(text, start, end) + 20, bottom);
            canvas.drawRoundRect(rect, 15, 15, paint);
            paint.setColor(textColor);
            // The text is inset 8 from the rectangle's left edge and raised 2 above the baseline.
            canvas.drawText(text, start, end, x + 8, y - 2, paint);
            paint.setColor(color);
        }
    }
}
