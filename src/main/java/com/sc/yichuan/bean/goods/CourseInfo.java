/*
 * Course node with an int id, a name and an initially empty public list of ChapterInfo.
 */
package com.sc.yichuan.bean.goods;

import java.util.ArrayList;
import java.util.List;

public class CourseInfo extends BaseInfo{
    public int id;
    public String name;
    public List<ChapterInfo> chapterInfos=new ArrayList<>();
}
