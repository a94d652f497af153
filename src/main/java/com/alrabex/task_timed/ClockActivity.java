/*
 * Alarm screen for a stored event: onCreate loads the sound, the vibrator and the Event sent as
 * "extra.event", and finishes at once if there is none. Each onStart or onNewIntent runs clock()
 * to play the sound, vibrate and show the event's title and notes. Tapping the layout finishes the
 * screen, and onDestroy stops and releases the player and cancels vibration.
 */
package com.alrabex.task_timed;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrabex.task_timed.entity.Event;
import com.alrabex.task_timed.manager.EventManager;

public class ClockActivity extends Activity {
	private MediaPlayer mediaPlayer;
	private Vibrator mVibrator;
	private EventManager mEventManger = EventManager.getInstance();
	private Event event;
	/**
	 * Relies on initData having already set mediaPlayer, mVibrator and event.
	 */
	private void clock(){
		mediaPlayer.start();
		long[] pattern = { 1500, 1000 };
		// Repeat index 0 loops the pattern (wait 1500 ms, vibrate 1000 ms, again) until onDestroy
		// cancels it.
		mVibrator.vibrate(pattern, 0);
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("您有一个代办任务：" + event.getmTitle());
		TextView tvContent = (TextView) findViewById(R.id.tv_content);
		tvContent.setText("备注：" + event.getmContent());
		LinearLayout llClock= (LinearLayout) findViewById(R.id.ll_clock);
		llClock.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ClockActivity.this.finish();
			}
		});
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		clock();
	}
	@Override
	protected void onStart() {
		super.onStart();
		this.clock();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stop comes before release, because a released player cannot be used again.
		mediaPlayer.stop();
		mediaPlayer.release();
		mVibrator.cancel();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2 );
		initData();
	}
	protected void initData(){
		mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.clock);
		mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
		event = (Event) getIntent().getParcelableExtra("extra.event");
		if(event == null){
			this.finish();
		} 
	}
}
