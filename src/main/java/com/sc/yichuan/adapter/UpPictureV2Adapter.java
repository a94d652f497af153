/*
 * Shows a list of ZZhEntity upload slots in item_picture_v2, each with a title, a date line, a
 * photo and a delete icon. An image path or a Uri is loaded into the photo with delete visible,
 * and a slot with neither shows ic_add_img with delete hidden. A photo tap on a slot without a
 * path sends code 0 with the row position, a photo tap on a slot with a path opens
 * ShowImagesDialog, and a delete tap sends code 1.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.ZZhEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.image_dialog.ShowImagesDialog;

public class UpPictureV2Adapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public UpPictureV2Adapter(Context mContext, List mDatas) {
        super(mContext, R.layout.item_picture_v2, mDatas);
    }

    public void setClickListener(AdapterClickListener clickListener) {
        this.adapterClickListener = clickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object data) {

        ZZhEntity entity = (ZZhEntity) data;

        // The remark is added in parentheses only when non-empty, so remark B on name A shows
        // "A(B)".
        viewholder.setText(R.id.tv_name, entity.getName() + (!entity.getRemark().isEmpty() ? ("(" + entity.getRemark() + ")") : ""));
        // An empty date yields empty text rather than a fixed label with nothing after it.
        viewholder.setText(R.id.tv_date, !entity.getDate().isEmpty() ? ("\u5931\u6548\u65e5\u671f\uff1a" + entity.getDate()) : "");

        ImageView photo = (ImageView) viewholder.getView(R.id.ic_up_picture);
        // The image path takes precedence over the Uri: the Uri is loaded only when the path is
        // empty. Delete visibility is set in every branch, so recycled rows never keep a stale
        // icon.
        if (entity.getImagePath().isEmpty()) {

            if(entity.getUri() != null){
                viewholder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                GlideUtils.setImage(entity.getUri(), photo);
            }else {
                GlideUtils.setImage(R.mipmap.ic_add_img, photo);
                viewholder.getView(R.id.iv_delete).setVisibility(View.GONE);
            }
        } else {
            viewholder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            GlideUtils.setImage(entity.getImagePath(), photo);
        }

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty path means there is nothing to preview yet, so the tap goes to the
                // listener as code 0 even when a Uri image is showing.
                if(entity.getImagePath().isEmpty()){
                    adapterClickListener.click(0, viewholder.getPosition());
                }else {
                    new ShowImagesDialog(AppManager.activity,entity.getImagePath()).show();
                }

            }
        });


        viewholder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterClickListener.click(1, viewholder.getPosition());
            }
        });
    }
}
