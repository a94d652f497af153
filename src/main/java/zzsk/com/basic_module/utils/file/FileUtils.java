/*
 * Helpers for files under a fixed base folder on external storage, plus a few path-independent
 * ones: checks for existence, text reads and writes, directory creation, recursive deletion, a
 * package-archive check, saving a drawable, reading assets, and building view or picker intents.
 * Most helpers prefix their argument with filePath, whose subfolder names are held in the other
 * static fields. Callers must therefore pass paths relative to filePath, ending in a separator
 * where a folder is meant. Writing follows a fixed order: delete any old file, create the
 * directory chain and an empty file, then append. Several methods depend on AppManager.activity
 * being set before they are called.
 */
package zzsk.com.basic_module.utils.file;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.URLEncoder;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;

public class FileUtils {
    /**
     * Absolute base folder ending in a separator, so a relative name can be appended directly, as
     * in filePath + "data/" + "x.txt".
     */
    public static String filePath = File.separator + "sdcard" + File.separator +"ZZSK" + File.separator+"yichuan"+File.separator;
    public static String imagepath = "startimages"+File.separator;
    public static String shareimagepath = "startimages"+File.separator+"share"+File.separator;
    public static String apkpath = "apk" + File.separator;
    public static String data = "data" + File.separator;

    /**
     * Checks whether filePath + strFile exists. Any exception during the check counts as not
     * existing.
     */
    public static boolean fileIsExists(String strFile) {
        boolean status;
        try {
            File f = new File(filePath + strFile);
            status = f.exists();
        } catch (Exception e) {
            return false;
        }
        if (status) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The two parts are joined with no separator, so the directory must end in one: ("/a/b",
     * "c.txt") checks "/a/bc.txt".
     */
    public static boolean fileIsExists(String direcory,String strFile) {
        boolean status;
        try {
            File f = new File(direcory + strFile);
            status = f.exists();
        } catch (Exception e) {
            return false;
        }
        if (status) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only plain files are deleted. The result is file.exists() after the attempt, so it is true
     * only when the path is still there, for example a directory or a failed delete. A missing
     * file and a successful delete both give false.
     */
    public static boolean deleFile(String strFile) {
        File file = new File(filePath + strFile);
        if (!file.exists()) {
            return false;
        }

        if (file.isFile()) {
            file.delete();
        }

        return file.exists();
    }


    /**
     * Returns bare names, not full paths. A missing path gives an empty array instead of null.
     */
    public static String[] getDirectoryFile(String dir) {
        File file = new File(filePath + dir);

        if (file.exists()) {
            return file.list();
        } else {
            return new String[0];
        }
    }

    /**
     * True only for an existing directory with at least one entry.
     */
    public static boolean isDirectoryFile(String dir) {
        File file = new File(filePath + dir);

        if (file.exists()) {
            // list() returns null when the path exists but is not a directory, so a plain file
            // gives false.
            String[] names = file.list();
            return names != null && names.length > 0;
        }

        return false;
    }

    /**
     * Because any old file is deleted first, each call replaces the content with a single line,
     * even though the write later seeks to the end of the file.
     */
    public static void writeTxtToFile(String strcontent, String fileName) {
        //生成指定文件
        if (fileIsExists(fileName)) {
            deleFile(fileName);
        }

        // Creates every missing parent folder and an empty file, so the RandomAccessFile below
        // opens an existing path.
        makeFilePath(filePath, fileName);

        String strFilePath = filePath + fileName;
        // 每次写入时，都换行写
        String strContent = strcontent + "\r\n";
        try {
            File file = new File(strFilePath);
            // Only reached if makeFilePath's own creation failed and its exception was swallowed.
            // It tries again, creating the parents first.
            if (!file.exists()) {
                Log.d("TestFile", "Create the file:" + strFilePath);
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // In "rwd" mode each write of the content is pushed to storage before write returns.
            // getBytes uses the platform charset, which is UTF-8 on Android and matches the
            // decoding in readTextFromSDcard.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            try {
                raf.seek(file.length());
                raf.write(strContent.getBytes());
            } finally {
                raf.close();
            }
        } catch (Exception e) {
            Log.e("TestFile", "Error on write File:" + e);
        }
    }

    /**
     * 读取txt文本
     */
    public static String readTextFromSDcard(String sdFile) {
        // The buffer is sized from the file length, so the file must fit in an int-sized array. A
        // missing file or any error returns an empty string.
        try {
            if (fileIsExists(sdFile)) {
                File file = new File(filePath + sdFile);
                byte[] b = new byte[(int) file.length()];
                FileInputStream fis = new FileInputStream(file);
                try {
                    fis.read(b);
                } finally {
                    fis.close();
                }
                return new String(b, "UTF-8");
            }
        } catch (Exception e) {
            Log.e("TestFile", "Error on read File:" + e);
        }
        return "";
    }

    /**
     * @Title: makeFilePath
     * @Description: 生成文件
     */
    private static File makeFilePath(String filepath, String fileName) {
        // Returns the File even when creation failed. writeTxtToFile ignores the return value and
        // checks again on its own.
        makeRootDirectory(filepath);
        File file = null;
        try {
            file = new File(filepath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }


    public static void makeRootDirectory(String filePath) {
        // The path is rebuilt one level at a time. "/sdcard/ZZSK/" splits into "", "sdcard" and
        // "ZZSK", since trailing empties are dropped, giving "/", "//sdcard" and "//sdcard/ZZSK".
        // File normalises the doubled slash. A relative input still comes out as an absolute path.
        String temp[] = filePath.split("/");
        File file = null;
        int size = temp.length;
        String paht = "";
        for (int i = 0; i < size; i++) {
            paht = paht + "/" + temp[i];
            file = new File(paht);
            if (!file.exists()) {
                ShowUtils.showLog("创建文件" + file.mkdirs() + "：" + paht);
            }
        }
    }
    /**
     * mkdir creates only the last level, so this fails, and the failure is logged, when the parent
     * does not exist.
     */
    public static void makeRootDirectoryV2(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                ShowUtils.showLog("创建文件" + file.mkdir() + "：" + filePath);
            }
        } catch (Exception e) {
            ShowUtils.showErrorLog(e);
        }
    }
    /**
     * 删除单个文件
     */

    public static boolean deleteOneFile(String fileName) {
        // True only when the path was a plain file and the delete succeeded. Directories and
        // missing paths give false.
        File file = new File(fileName);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 删除目录
     */
    public static boolean deleteDirectory(String dir) {
        // The separator is added so the path printed in the messages below reads as a folder.
        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator;
        }
        File dirFile = new File(dir);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            System.out.println("删除目录失败：" + dir + "不存在！");
            return false;
        }
        // Children are deleted depth-first, stopping at the first failure. Anything already
        // deleted stays deleted, and the folder itself is kept whenever a child fails.
        boolean flag = true;
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除文件
            if (files[i].isFile()) {
                flag = deleteOneFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
            // 删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i]
                        .getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            System.out.println("删除目录失败！");
            return false;
        }
        // 删除当前目录

        if (dirFile.delete()) {
            System.out.println("删除目录" + dir + "成功！");
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when PackageManager can parse filePath + desName as a package archive. A missing or
     * unparseable file makes getPackageArchiveInfo return null, and any exception is swallowed;
     * both cases give false.
     */
    public static boolean checkDexCrcValue(Context paramContext, String desName) {
        boolean useOk = false;
        try {
            PackageManager pm = paramContext.getPackageManager();
            ShowUtils.showLog(filePath + desName);
            PackageInfo info = pm.getPackageArchiveInfo(filePath + desName,
                    PackageManager.GET_ACTIVITIES);
            if (info != null) {
                useOk = true;
            }

        } catch (Exception localNameNotFoundException) {
        }
        return useOk;
    }

    /**
     * Null or empty input yields "". Otherwise the directory chain is created if missing, and the
     * input is returned unchanged whether or not mkdirs succeeded.
     */
    public static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * 把drawable转换为String路径
     */
    public static String drawablePanth(int dwableId) {
        // The resource must be a BitmapDrawable, because this cast sits outside the try block. It
        // also needs AppManager.activity to be set.
        Bitmap bitmap = ((BitmapDrawable) AppManager.activity.getResources().getDrawable(dwableId)).getBitmap();
        // A fixed file name, so each call overwrites the previous image.
        String fileName = File.separator + "sdcard" + File.separator + "ZZSK" + File.separator + "share_image.png";

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileName);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            Log.e("TAG", "", e);
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        return fileName;
    }

    public static String getAssets(String fileName){
        StringBuffer sb = new StringBuffer("");
        BufferedReader br = null;
        try {
            // The asset is read line by line, and each line, including the last, is followed by
            // "\n". A file with "\r\n" endings therefore comes back with "\n" only. After an I/O
            // error, the text read so far is returned.
            br = new BufferedReader(new InputStreamReader(AppManager.activity.getAssets().open(fileName)));
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    public static Intent  openFileZip(File _file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(AppManager.activity, "com.sc.yichuan.fileProvider", _file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/x-zip-compressed");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(_file), "application/x-zip-compressed");
        }
        return intent;
    }

    public static Intent openDirectory(File _file) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The initial folder is given as a documents-provider Uri on the primary volume.
        // URLEncoder turns "ZZSK/yichuan/data" into "ZZSK%2Fyichuan%2Fdata", which is how that
        // provider writes a nested document id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:"+ URLEncoder.encode("ZZSK/yichuan/data"));
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            //设置初始文件目录
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        } else {
            // Below API 26 there is no initial-folder extra, so a toast is shown and null is
            // returned. Callers must check for null before starting the intent.
            ShowUtils.showToast("安卓8.0以下请在文件浏览器中手动查看");
            return null;
        }
        return intent;
    }
}
