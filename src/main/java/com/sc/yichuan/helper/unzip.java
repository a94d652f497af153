package com.sc.yichuan.helper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * zip 读取
 */
public class unzip {

    /**
     * The names of all entries in the zip file, folders included, in the order the file lists
     * them.
     */
    public static ArrayList<String> getEntriesNames(File file) throws IOException {
        ArrayList<String> names = new ArrayList<>();
        try (ZipFile zipFile = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) names.add(entries.nextElement().getName());
        }
        return names;
    }
}
