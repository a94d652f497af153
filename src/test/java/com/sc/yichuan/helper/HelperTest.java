/*
 * Plain JUnit tests with no Android runtime: one writes a zip to a temporary folder and checks the
 * entry names read back, the other checks which strings count as numbers.
 */
package com.sc.yichuan.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void zipEntryNamesInFileOrder() throws Exception {
        File zip = folder.newFile("zz.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Entries are written with no data, and the directory entry "dir/" is included, so the
            // names must come back in write order with the directory kept.
            for (String name : new String[]{"b.jpg", "dir/", "dir/a.jpg"}) {
                out.putNextEntry(new ZipEntry(name));
                out.closeEntry();
            }
        }
        assertEquals(Arrays.asList("b.jpg", "dir/", "dir/a.jpg"), unzip.getEntriesNames(zip));
    }

    @Test
    public void onlyPlainNumbersArePrices() {
        assertTrue(PatternHelper.isNumeric("12"));
        assertTrue(PatternHelper.isNumeric("12.50"));
        assertFalse(PatternHelper.isNumeric("登录可见"));
        // A trailing point is rejected, so only whole digits or digits with decimals pass; empty
        // and null give false rather than throwing.
        assertFalse(PatternHelper.isNumeric("12."));
        assertFalse(PatternHelper.isNumeric(""));
        assertFalse(PatternHelper.isNumeric(null));
    }
}
