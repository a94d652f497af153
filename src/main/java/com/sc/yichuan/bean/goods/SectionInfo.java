/*
 * Represents a selectable node that can hold child nodes of the same type, with public position
 * indices and a select flag.
 */
package com.sc.yichuan.bean.goods;

import java.util.ArrayList;

public class SectionInfo extends BaseInfo {

  public ArrayList<SectionInfo> list;

  public int chapterIndex;
  public int sectionIndex;
  public int gridIndex;
  public String name;
  public String id;

  private boolean isSelect;

  /**
   * These are static, so each value is shared by every instance and kept across them. Each starts
   * as "" until assigned.
   */
  public static String LAST_FL_ID = "";
  public static String LAST_FL_VALUE = "";
  public static String LAST_CJ_VALUE = "";

  public ArrayList<SectionInfo> getList() {
    return list;
  }

  public boolean isSelect() {
    return isSelect;
  }

  public void setList(ArrayList<SectionInfo> list) {
    this.list = list;
  }

  public void setSelect(boolean select) {
    isSelect = select;
  }
}
