/*
 * Shows a list of ZZhEntity upload slots in item_picture, each with a title, a photo view, an
 * update control and a delete icon. A slot with an image path shows that image at 105 dp with the
 * delete icon visible. A slot with only a Uri shows it at 105 dp without delete, and an empty slot
 * shows a 45 dp ic_up_picture icon. Clicks reach the listener as code 0 for a photo tap on a slot
 * without a path, 1 for update and 2 for delete, each with the row position; a photo tap on a slot
 * with a path opens ShowImagesDialog instead.
 */
package com.sc.yichuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.AdapterClickListener;
import com.sc.yichuan.bean.ZZhEntity;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.DensityUtil;
import zzsk.com.basic_module.utils.image.GlideUtils;
import zzsk.com.basic_module.view.image_dialog.ShowImagesDialog;

public class UpPictureAdapter extends PerfectAdapter {

    private AdapterClickListener adapterClickListener;

    public UpPictureAdapter(Context mContext, List mDatas) {
        super(mContext, R.layout.item_picture, mDatas);
    }

    public void setClickListener(AdapterClickListener clickListener) {
        this.adapterClickListener = clickListener;
    }

    @Override
    public void setData(PerfectViewholder viewholder, Object data) {

        ZZhEntity entity = (ZZhEntity) data;

        // The remark is added in parentheses only when non-empty: name A with remark B gives
        // "A(B)", and an empty remark gives "A".
        viewholder.setText(R.id.tv_name, entity.getName() + (!entity.getRemark().isEmpty() ? ("(" + entity.getRemark() + ")") : ""));

        ImageView photo = (ImageView) viewholder.getView(R.id.iv_photo);

        // The same LayoutParams object is resized and set again in every branch, so a recycled row
        // always gets its own size. A branch that skipped this would keep the previous row's 45 or
        // 105 dp size.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) photo.getLayoutParams();

        if (entity.getImagePath().isEmpty()) {

            if(entity.getUri() != null){

                viewholder.getView(R.id.iv_delete).setVisibility(View.GONE);
                layoutParams.height = DensityUtil.dip2px(mContext, 105);
                layoutParams.width = DensityUtil.dip2px(mContext, 105);
                photo.setLayoutParams(layoutParams);
                GlideUtils.setImage(entity.getUri(), photo);
            }else {
                GlideUtils.setImage(R.drawable.ic_up_picture, photo);
                viewholder.getView(R.id.iv_delete).setVisibility(View.GONE);

                layoutParams.height = DensityUtil.dip2px(mContext, 45);
                layoutParams.width = DensityUtil.dip2px(mContext, 45);
                photo.setLayoutParams(layoutParams);
            }
        } else {
            viewholder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            GlideUtils.setImage(entity.getImagePath(), photo);

            layoutParams.height = DensityUtil.dip2px(mContext, 105);
            layoutParams.width = DensityUtil.dip2px(mContext, 105);
            photo.setLayoutParams(layoutParams);
        }

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is made at tap time from the entity captured when the row was bound.
                if(entity.getImagePath().isEmpty()){
                    adapterClickListener.click(0, viewholder.getPosition());
                }else {
                    // AppManager.activity hosts the dialog, which is given the slot's image path.
                    new ShowImagesDialog(AppManager.activity,entity.getImagePath()).show();
                }

            }
        });
        viewholder.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterClickListener.click(1, viewholder.getPosition());
            }
        });
        viewholder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterClickListener.click(2, viewholder.getPosition());
            }
        });
    }
}
