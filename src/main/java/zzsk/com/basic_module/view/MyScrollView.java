/*
 * Extends ScrollView to report scroll direction and scroll position to two optional listeners.
 * onScrollChanged reports a direction only after a move of more than five pixels. onTouchEvent
 * reports the position on each touch event. After the finger lifts, a Handler polls getScrollY
 * every 5 ms while the view keeps moving, reporting each reading until two consecutive readings
 * match.
 */
package zzsk.com.basic_module.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义滑动ScrollView
 *
 */

public class MyScrollView extends ScrollView{
  //记录最后一次Y值  
  private int lastScrollY;  
  private OnScrollListener onScrollListener;

  /**
   * A single scroll step must exceed this many pixels to count as a direction; smaller steps are
   * ignored.
   */
  private static final int SCROLLLIMIT =5;

  public static final int SCROLL_UP=1;

  public static final int SCROLL_DOWN=16;

  private OnScrollChangeListener onScrollChangeListener;
  public MyScrollView(Context context) {
    this(context,null);
  }

  public MyScrollView(Context context, AttributeSet attrs) {
    this(context, attrs,0);
  }

  public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onScrollChanged(int x,int y,int oldx,int oldy) {
    super.onScrollChanged(x,y,oldx,oldy);
    // A falling y reports SCROLL_DOWN and a rising y reports SCROLL_UP. Example: oldy 100 to y 94
    // is a 6 px drop and reports SCROLL_DOWN, while 100 to 96 moves only 4 px and reports nothing.
    if (oldy>y&&oldy-y>SCROLLLIMIT){
      if (onScrollChangeListener!=null){
        onScrollChangeListener.onScrollChange(SCROLL_DOWN);
      }
    }else if (oldy<y&&y-oldy>SCROLLLIMIT){
      if (onScrollChangeListener!=null){
        onScrollChangeListener.onScrollChange(SCROLL_UP);
      }
    }
  }



  /**
   * Created during construction on the constructing thread, normally the UI thread. Each message
   * compares getScrollY with lastScrollY and reposts while they differ, so polling stops once the
   * scroll settles, and the final position is still reported.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      int scrollY = MyScrollView.this.getScrollY();
      //此时的距离和记录下的距离不相等，在隔5毫秒给handler发送消息
      if (lastScrollY != scrollY) {
        lastScrollY = scrollY;
        handler.sendMessageDelayed(handler.obtainMessage(), 5);
      }
      if (onScrollListener != null) {
        onScrollListener.onScroll(scrollY);
      }
    }

  };
  
  public interface OnScrollListener {
     /**
      * 回调方法， 返回MyScrollView滑动的Y方向距离
      * @param scrollY Y方向滑动距离
      */
     public void onScroll(int scrollY);
  }
  public interface OnScrollChangeListener {
    /**
     * 回调方法， 返回MyScrollView的滑动方向
     * @param direction SCROLL_UP 或 SCROLL_DOWN
     */
    public void onScrollChange(int direction);
  }

  public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
    this.onScrollChangeListener = onScrollChangeListener;
  }

  public void setOnScrollListener( OnScrollListener onScrollListener) {
    this.onScrollListener = onScrollListener;
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
     if(onScrollListener!=null){
        // Recording lastScrollY here gives the handler its starting value for the first
        // comparison.
        onScrollListener.onScroll(lastScrollY=this.getScrollY());
     }
     switch(ev.getAction()){
     case MotionEvent.ACTION_UP:
        // Only ACTION_UP starts polling, because movement after release comes from a fling.
        handler.sendMessageDelayed(handler.obtainMessage(), 5);    
     }
  return super.onTouchEvent(ev);
  }  

}
