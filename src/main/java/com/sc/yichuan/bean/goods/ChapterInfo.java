/*
 * A chapter node with id, name, value (starts empty), index and a list of SectionInfo, all public
 * fields with no accessors.
 */
package com.sc.yichuan.bean.goods;

import java.util.ArrayList;
import java.util.List;

public class ChapterInfo extends BaseInfo {
    public String id;
    public String name;
    public String value  ="";
    public int chapterIndex;
    public List<SectionInfo> sectionInfos=new ArrayList<>();

}
