/*
 * A 3x3 lottery board with eight prize cells around a centre "start" cell, all built in code. A
 * single step Runnable moves the highlight one cell clockwise on each post. While stepsLeft is -1
 * it loops forever at a fixed delay. tryToStop sets a finite count, after which each step adds
 * 25ms and the last one fires the end listener. The fields current, running, stepsLeft and delay
 * are shared between startGame, tryToStop, the Runnable and detach.
 */
package zzsk.com.basic_module.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ui_ilbrary.entity.ItemDataBean;

import java.util.ArrayList;

import zzsk.com.basic_module.utils.image.GlideUtils;

/**
 * 九宫格抽奖盘：外圈 8 个奖品（第 0 个在左上角，顺时针排列），中间是“抽奖”按钮。
 * startGame() 让高亮框顺时针转圈；tryToStop(position) 后减速，再转一圈多停在第 position 个奖品上，
 * 停下后回调 LuckyMonkeyAnimationListener.onAnimationEnd()。
 */
public class LuckyPanelView extends FrameLayout {

    /** 外圈第 i 个奖品在 3x3 网格中的序号 */
    private static final int[] RING = {0, 1, 2, 5, 8, 7, 6, 3};
    private static final int COLOR_NORMAL = Color.parseColor("#FFF3E0");
    private static final int COLOR_LIGHT = Color.parseColor("#FFC107");

    /**
     * Indexed by ring position, not by grid position, so index i+1 is always the next cell
     * clockwise.
     */
    private final LinearLayout[] cells = new LinearLayout[8];
    private final ImageView[] images = new ImageView[8];
    private final TextView[] names = new TextView[8];
    private int current;
    private boolean running;
    /**
     * -1 means spin without stopping. A positive value counts the highlight moves left before the
     * board stops.
     */
    private int stepsLeft = -1;
    /**
     * Milliseconds between moves. It starts at 80 and only grows after tryToStop.
     */
    private long delay;
    private LuckyMonkeyAnimationListener gameListener;
    private OnStartClickListener startClickListener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // The highlight moves before the count is checked, so the move that brings stepsLeft
            // to 0 is the one that lands on the target.
            setHighlight((current + 1) % 8);
            if (stepsLeft > 0) {
                delay += 25;
                // Stopping ends the loop by not posting again. The listener runs on the UI thread
                // while running is already false.
                if (--stepsLeft == 0) {
                    running = false;
                    if (gameListener != null) {
                        gameListener.onAnimationEnd();
                    }
                    return;
                }
            }
            postDelayed(this, delay);
        }
    };

    public LuckyPanelView(Context context) {
        this(context, null);
    }

    public LuckyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The nine grid cells in row-major order. Index 4 is the centre cell.
        ViewGroup[] all = new ViewGroup[9];
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(context);
            // Weight 1 on each row and each cell splits the view into equal thirds.
            grid.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            for (int col = 0; col < 3; col++) {
                LinearLayout cell = new LinearLayout(context);
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                lp.setMargins((int) (3 * d), (int) (3 * d), (int) (3 * d), (int) (3 * d));
                line.addView(cell, lp);
                all[row * 3 + col] = cell;
            }
        }
        for (int i = 0; i < 8; i++) {
            // RING maps a ring index to a grid index. For example, cells[3] is grid cell 5, the
            // middle of the right column.
            cells[i] = (LinearLayout) all[RING[i]];
            images[i] = new ImageView(context);
            cells[i].addView(images[i], new LinearLayout.LayoutParams((int) (40 * d), (int) (40 * d)));
            names[i] = new TextView(context);
            names[i].setGravity(Gravity.CENTER);
            names[i].setTextColor(Color.parseColor("#333333"));
            cells[i].addView(names[i]);
        }
        TextView start = new TextView(context);
        start.setText("抽奖");
        start.setTextColor(Color.WHITE);
        start.setTextSize(20);
        start.setGravity(Gravity.CENTER);
        // The centre cell only forwards clicks. The caller decides whether to call startGame.
        all[4].setBackground(round(Color.parseColor("#FD3D1D")));
        all[4].addView(start, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        all[4].setOnClickListener(v -> {
            if (startClickListener != null) {
                startClickListener.onStartClick();
            }
        });
        // Starts with ring cell 0 (top-left) lit, which sets current to 0.
        setHighlight(0);
    }

    private GradientDrawable round(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        return bg;
    }

    private void setHighlight(int position) {
        current = position;
        for (int i = 0; i < 8; i++) {
            // Each call builds eight new drawables, one per ring cell, on every animation step.
            cells[i].setBackground(round(i == position ? COLOR_LIGHT : COLOR_NORMAL));
        }
    }

    /** 奖品名称与图片（按顺序放入外圈，最多 8 个） */
    public void setItemData(ArrayList<ItemDataBean> list) {
        // A shorter list leaves the remaining cells unchanged. Items past the eighth are ignored.
        for (int i = 0; i < 8 && i < list.size(); i++) {
            names[i].setText(list.get(i).getName());
            GlideUtils.setImage(list.get(i).getImageUrl(), images[i]);
        }
    }

    public void setOnStartClickListener(OnStartClickListener listener) {
        this.startClickListener = listener;
    }

    public void setGameListener(LuckyMonkeyAnimationListener listener) {
        this.gameListener = listener;
    }

    public boolean isGameRunning() {
        return running;
    }

    public void startGame() {
        // Repeated calls while spinning are ignored, so only one step chain is ever posted.
        if (running) {
            return;
        }
        running = true;
        stepsLeft = -1;
        delay = 80;
        postDelayed(step, delay);
    }

    /** 停在第 position 个奖品（再多转一圈后减速停下） */
    public void tryToStop(int position) {
        if (!running) {
            return;
        }
        // Normalises any int to 0..7. For example, -1 becomes 7 and 10 becomes 2.
        int target = ((position % 8) + 8) % 8;
        // The distance to the target plus one extra lap. From current 2 to target 5 this is 3+8=11
        // moves, ending at (2+11)%8=5. When current equals the target it takes exactly 8 moves.
        stepsLeft = (target - current + 8) % 8 + 8;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending step so it does not keep posting after detach. The end listener is
        // not called in this case.
        removeCallbacks(step);
        running = false;
    }

    public interface LuckyMonkeyAnimationListener {
        void onAnimationEnd();
    }

    public interface OnStartClickListener {
        void onStartClick();
    }
}
