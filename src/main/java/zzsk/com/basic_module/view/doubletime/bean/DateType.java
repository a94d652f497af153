package zzsk.com.basic_module.view.doubletime.bean;

/**
 * 时间选择对话框选择的内容
 */
public enum DateType {
    /** 年 月 日 */
    TYPE_YMD,
    /** 时 分 */
    TYPE_HM,
    /** 年 月（显示为 2024年03月） */
    TYPE_CHINE_YM
}
