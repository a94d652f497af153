/*
 * Shows the images of the zip archive named by the intent extra "file_name", under a toolbar title
 * taken from the extra "title". onCreate passes the file name to ZipHelper.readGuidePic and logs
 * the size of mList. It then attaches a ZipImgAdapter over mList to a vertical list.
 */
package com.sc.yichuan.view.mine.my_order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.yichuan.R;
import com.sc.yichuan.adapter.order.ZipImgAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.bean.ZipImgEntity;
import com.sc.yichuan.helper.ZipHelper;

import java.util.ArrayList;

import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.view.MultiStateView;

public class SeeZipFileActivity extends BaseActivity {

    @BindView(R.id.rv_files)
    RecyclerView rvFiles;
    @BindView(R.id.msv_file)
    MultiStateView msvFile;
    private String mFileName = "";
    private ArrayList<ZipImgEntity> mList = new ArrayList<>();
    private ZipImgAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_zip_file);
        ButterKnife.bind(this);
        mFileName = getIntent().getStringExtra("file_name");
        setToolBarWhite(getIntent().getStringExtra("title"));
        // Any failure while reading the archive is logged with its stack trace. The screen is
        // still built, with the list as it stands.
        try {
            mList.addAll(ZipHelper.readGuidePic(mFileName));
            ShowUtils.showLog(mList.size() + "");
        } catch (Exception e) {
            ShowUtils.showLog(Log.getStackTraceString(e));
        }
        mAdapter = new ZipImgAdapter(this, mList);
        rvFiles.setLayoutManager(new LinearLayoutManager(this));
        rvFiles.setAdapter(mAdapter);
    }
}
