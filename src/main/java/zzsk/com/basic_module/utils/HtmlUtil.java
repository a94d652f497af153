/*
 * Turns an HTML fragment into plain text using regex removals and a few entity replacements.
 */
package zzsk.com.basic_module.utils;

/**
 * HTML 文本处理
 */
public class HtmlUtil {

    /**
     * 去掉 HTML 标签（含 script、style 的内容），常用实体换成字符，并去掉首尾空白
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // Script and style blocks go first, matched case-insensitively across lines up to the same
        // closing tag; &amp; is decoded last, so "&amp;lt;" yields "&lt;" rather than "<".
        return htmlStr.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&")
                .trim();
    }
}
