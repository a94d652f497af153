/*
 * Empty Serializable base that ChapterInfo and CourseInfo extend.
 */
package com.sc.yichuan.bean.goods;

import java.io.Serializable;

public class BaseInfo implements Serializable{
}
