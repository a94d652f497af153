/*
 * Plays one video in a JzvdStd player, using the url, description, toolbar title and cover image
 * from the Intent extras "url", "content", "title" and "cover". onCreate sets up the player, the
 * sensor manager and an auto-fullscreen listener. onResume registers that listener for the
 * accelerometer, and onPause unregisters it and releases all videos, so the listener only gets
 * events while the screen is in the foreground.
 */
package com.sc.yichuan.view.video;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.base.BaseActivity;

import zzsk.com.basic_module.utils.image.GlideUtils;

public class VideoStudentActivity extends BaseActivity {

    @BindView(R.id.dvView)
    JzvdStd dvView;
    private String mUrl;
    private SensorManager mSensorManager;
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;
    private String mName;
    private String mContent;
    private String mCoverUrl;

    /**
     * Must run before onResume and onPause, because both dereference the mSensorManager assigned
     * here.
     */
    private void initVideo() {
        // The player shows mContent as its own title, while mName goes to the toolbar.
        dvView.setUp(mUrl
                , mContent, 0);

        GlideUtils.setImageNoCar(mCoverUrl, dvView.thumbImageView);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        //监听全局旋转方向角
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();

        //设置视频画面显示方式
        Jzvd.setVideoImageDisplayType(1);
    }


    @Override
    public void onBackPressed() {
        // When the player consumes the press, for example by leaving fullscreen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_student);
        ButterKnife.bind(this);

        mUrl = getIntent().getStringExtra("url");
        mContent = getIntent().getStringExtra("content");
        mName = getIntent().getStringExtra("title");
        mCoverUrl = getIntent().getStringExtra("cover");

        setToolBar(mName);
        initVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing playback here means the video stops whenever the activity leaves the
        // foreground.
        Jzvd.releaseAllVideos();
        mSensorManager.unregisterListener(mSensorEventListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Each registration here is matched by the unregisterListener call in onPause.
        mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

}
