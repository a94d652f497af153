/*
 * Lists the file names in the launch-image folder under the app's file path, wrapping each in a
 * StartImageBean with 0 and true.
 */
package com.sc.yichuan.helper;

import com.sc.yichuan.bean.StartImageBean;

import java.io.File;
import java.util.ArrayList;

import zzsk.com.basic_module.utils.file.FileUtils;

public class StartImageHelper {
    /**
     * 查询启动图目录下的文件
     *
     * @return 结果集合
     */
    public static ArrayList<StartImageBean> qurayStartImage() {
        ArrayList<StartImageBean> list = new ArrayList<>();
        File mf = new File(FileUtils.filePath + FileUtils.imagepath);
        // 判断文件是否存在
        if (mf.exists()) {
            // 读取文件
            String[] Log_Name = mf.list();
            // list() returns null when the path is not a readable directory, which leaves the
            // result empty.
            if (Log_Name != null) {
                for (String ff : Log_Name) {
                    list.add(new StartImageBean(ff, 0, true));
                }
            }
        }
        return list;
    }
}
