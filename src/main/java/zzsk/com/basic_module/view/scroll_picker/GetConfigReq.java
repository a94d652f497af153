/*
 * Holds the option type for the wheel picker; each DatasBean carries one immutable name used for
 * display and matching.
 */
package zzsk.com.basic_module.view.scroll_picker;

/**
 * PickerScrollView 的选项
 */
public class GetConfigReq {

    public static class DatasBean {
        private final String categoryName;

        public DatasBean(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
