package zzsk.com.basic_module.utils;

/**
 * @description: 符号工具
 */
public class SymbolHelp {
    /**
     * 乘号
     */
    public static String cheng = "\u00D7";

    /**
     * 人民币符号
     */
    public static String rmb = "\u00a5";
}
