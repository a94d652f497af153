/*
 * Turns the action sheet choice into a camera or gallery request started from AppManager.activity,
 * so that activity must handle REQUEST_CAMERA and REQUEST_PICK. Only the camera path calls the
 * listener, and it does so before the camera opens, because the photo's location is decided here.
 * A picked image is known only from the result Intent.
 */
package com.sc.yichuan.view.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;

import com.sc.yichuan.basic.adapter.actionSheet.AndroidActionSheetFragment;

import java.io.File;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.file.FileUtils;

/**
 * 选择图片: offers "拍照" and "从相册选择". Taking a photo hands the file the camera will write to
 * the listener first and opens the camera with request code 1; choosing from the album opens the
 * system picker with request code 2. The results reach the current activity's onActivityResult.
 */
public class SelectPictureHelper {
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_PICK = 2;

    public void showPictureDialog(FragmentManager manager, final OnSelectPictureListener listener) {
        AndroidActionSheetFragment.build(manager)
                .setChoice(AndroidActionSheetFragment.Builder.CHOICE.ITEM)
                .setItems(new String[]{"拍照", "从相册选择"})
                .setOnItemClickListener(new AndroidActionSheetFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Positions follow the items array: 0 is 拍照 and 1 is 从相册选择. Any other
                        // position does nothing.
                        if (position == 0) takePhoto(listener);
                        else if (position == 1) selectPhoto();
                    }
                }).setTitle("选择图片").show();
    }

    private void takePhoto(OnSelectPictureListener listener) {
        // Each photo gets a new file in the image folder under FileUtils.filePath, named by the
        // current time in milliseconds.
        File file = new File(FileUtils.checkDirPath(FileUtils.filePath + "image/"), System.currentTimeMillis() + ".jpg");
        // From Android N on, a file: Uri handed to another app fails, so a FileProvider content
        // Uri under com.sc.yichuan.fileProvider is used instead. Older versions take the plain
        // file Uri.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(AppManager.activity, "com.sc.yichuan.fileProvider", file)
                : Uri.fromFile(file);
        // The caller gets the file and Uri now, since with EXTRA_OUTPUT set the camera writes the
        // image there rather than into its result.
        listener.resultPictureFile(file, uri);
        // The write grant lets the camera app write into the content Uri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri);
        AppManager.activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*");
        AppManager.activity.startActivityForResult(intent, REQUEST_PICK);
    }
}
