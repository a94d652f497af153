/*
 * One-method callback that SearchFragment invokes with the trimmed keyword before closing.
 */
package zzsk.com.basic_module.view.search.custom;

/**
 * 搜索框点“搜索”后的回调，参数为输入的关键字
 */
public interface IOnSearchClickListener {
    void OnSearchClick(String keyword);
}
