/*
 * Validates mobile, landline and email text with regex matches over the whole string.
 */
package zzsk.com.basic_module.utils;

import java.util.regex.Pattern;

/**
 * 手机号、座机号、邮箱的格式校验
 */
public class RegexUtils {

    private static boolean matches(String regex, String input) {
        // Null is rejected and surrounding whitespace ignored; Pattern.matches needs the whole
        // trimmed text to match, so " 13812345678 " passes but "13812345678x" does not.
        return input != null && Pattern.matches(regex, input.trim());
    }

    /** 中国大陆手机号：1 开头，第二位 3-9，共 11 位 */
    public static boolean checkMobile(String mobile) {
        return matches("1[3-9]\\d{9}", mobile);
    }

    /** 座机号：可带 3-4 位区号（区号后可有 "-"），号码 7-8 位，如 010-12345678、02812345678 */
    public static boolean checkPhone(String phone) {
        return matches("(0\\d{2,3}-?)?[1-9]\\d{6,7}", phone);
    }

    /** 邮箱：用户名@域名.后缀 */
    public static boolean checkEmail(String email) {
        return matches("[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}", email);
    }
}
