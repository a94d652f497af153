/*
 * Shows a side filter panel where the user picks one item from a three-column grid, types into
 * edCJ and chooses a category through a second TreePopuWindowUtils panel. setDate supplies the
 * items, and the grid first shows at most 15 of them. teJX switches between those 15 and the full
 * list by rebuilding the adapter. The selection is held both in each GoodsBean's iSselct flag and
 * in lastPosition, which item taps, reset and confirm all read. Confirming closes the panel and
 * passes the chosen name, lbId and the edCJ text to the PopuWindowInter given at construction.
 */
package com.sc.yichuan.basic.view.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.bean.goods.SectionInfo;

import java.util.List;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.interfaces.PopuWindowInter;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;

public class LeftPopuWindowUtils extends PopupWindow implements View.OnClickListener {
    Context context;
    private View mView;
    private Activity activity;
    RecyclerView filterRecyclerView;
    private PerfectAdapter adapter;
    private TextView teJx;
    private TextView teQBFL;
    private EditText edCJ;
    private Button btnCZ;
    private Button btnSure;
    private PopuWindowInter popuWindowInter;
    /**
     * Full item list from setDate; alList is either this same list or its first 15 entries, so any
     * position below 15 refers to the same GoodsBean in both.
     */
    List<GoodsBean> list;
    List<GoodsBean> alList;
    Drawable drawableLeft;
    /**
     * Grid position of the selected item, or -1 when none; it survives expand and collapse because
     * both views start at index 0.
     */
    int lastPosition = -1;
    private Drawable drawableUp;
    private Drawable drawableDown;
    /**
     * False while the grid is collapsed; teJX flips it after each rebuild.
     */
    private boolean isShow = false;
    private TreePopuWindowUtils treePopuWindowUtils;
    /**
     * Category id copied from SectionInfo.LAST_FL_ID when the category panel closes; empty means
     * none was chosen.
     */
    private String lbId="";

    public LeftPopuWindowUtils(PopuWindowInter PopuWindowInter) {
        this.popuWindowInter = PopuWindowInter;
        // Context and activity are read from AppManager's static fields, so those must be set
        // before this panel is built.
        context = AppManager.context;
        activity = AppManager.activity;
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mLayoutInflater.inflate(R.layout.popu_screen, null);
        filterRecyclerView = (RecyclerView) mView.findViewById(R.id.rvSX);
        teJx = (TextView) mView.findViewById(R.id.teJX);
        teQBFL = (TextView) mView.findViewById(R.id.teQBFL);
        edCJ = (EditText) mView.findViewById(R.id.teCJ);
        btnCZ = (Button) mView.findViewById(R.id.btnCZ);
        btnSure = (Button) mView.findViewById(R.id.btnSure);
        btnCZ.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        teJx.setOnClickListener(this);
        teQBFL.setOnClickListener(this);

        WindowManager mWindowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        final int W = mWindowManager.getDefaultDisplay().getWidth();
        setContentView(mView);
        // For example, a 1080-pixel-wide display gives a 972-pixel panel; integer division drops
        // any fraction.
        setWidth(W * 9 / 10);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 高度
        setFocusable(true);
        setAnimationStyle(R.style.AnimationX);// 动画效果
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every dismissal, including the one triggered by the confirm button, calls lighton on an
        // MWindowManager for the activity.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                MWindowManager mWindowManager = new MWindowManager(activity);
                mWindowManager.lighton();
            }
        });
        drawableLeft=context.getResources().getDrawable(R.drawable.ic_check_red_400_18dp);


    }

    //初始化筛选适配器
    private PerfectAdapter initAdapter() {
        // Binds against alList as it is at call time, so rebuilding the adapter is how the grid
        // switches between 15 items and all of them.
        return new PerfectAdapter(activity,R.layout.item_screen,alList) {
            @Override
            public void setData(final PerfectViewholder viewholder, Object o) {
                final GoodsBean bean = (GoodsBean) o;
                TextView teItem = viewholder.getView(R.id.teItem);
                // The selected cell gets the red check and is disabled, so tapping it again fires
                // no click; the other cells are gray and tappable.
                if (bean.isiSselct()) {
                    teItem.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    teItem.setEnabled(false);
                    teItem.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    teItem.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    teItem.setEnabled(true);
                    teItem.setTextColor(context.getResources().getColor(R.color.gray));
                }
                teItem.setText(bean.getName());
                teItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the previous choice first so only one bean stays flagged. The
                        // size guard skips alList when the old position lies beyond a collapsed
                        // grid: with lastPosition 20 and 15 items shown, only list is cleared.
                        if (lastPosition != -1) {
                            list.get(lastPosition).setiSselct(false);
                            if (lastPosition < alList.size()) {
                                alList.get(lastPosition).setiSselct(false);
                            }
                            notifyItemChanged(lastPosition);
                        }
                        alList.get(viewholder.getPosition()).setiSselct(true);
                        list.get(viewholder.getPosition()).setiSselct(true);
                        notifyItemChanged(viewholder.getPosition());
                        lastPosition = viewholder.getPosition();

                    }
                });
            }
        };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reset clears the selected item, the edCJ text, the teQBFL label and lbId, but it
            // leaves the category panel and SectionInfo untouched.
            case R.id.btnCZ:
                if (lastPosition != -1) {
                    list.get(lastPosition).setiSselct(false);
                    if (lastPosition < alList.size()) {
                        alList.get(lastPosition).setiSselct(false);
                    }
                    adapter.notifyItemChanged(lastPosition);
                    lastPosition = -1;
                }
                edCJ.setText("");
                teQBFL.setText("全部分类");
                lbId="";
                break;
            case R.id.btnSure:
                String pz;
                // Dismisses before the callback, so the dismiss listener runs first; with nothing
                // selected, the name passed on is the empty string.
                dismiss();
                if (lastPosition != -1) {
                    pz = list.get(lastPosition).getName();
                    adapter.notifyDataSetChanged();
                } else {
                    pz = "";
                }
                popuWindowInter.result(pz,lbId, edCJ.getText().toString());
                break;
            /**
             * 筛选界面余下一排显示，多余的收起
             */
            case R.id.teJX:
                // With an empty list the toggle does nothing. With 40 items, the first tap shows
                // all 40 under the label 收起, and the next tap trims the grid to 15 under 全部.
                if (list.size() > 0) {
                    if (isShow) {
                        if (alList.size() > 15)
                            alList = list.subList(0, 15);
                        teJx.setText("全部");
                        if (drawableDown == null) {
                            drawableDown = context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_grey_400_24dp);
                        }
                        teJx.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                    } else {
                        teJx.setText("收起");
                        if (drawableUp == null)
                            drawableUp = context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_grey_400_24dp);

                        teJx.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                        alList = list;
                    }
                    adapter = initAdapter();
                    filterRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                    filterRecyclerView.setNestedScrollingEnabled(false);
                    filterRecyclerView.setAdapter(adapter);
                    isShow= !isShow;
                }
                break;
            /**
             * 选择分类
             */
            case R.id.teQBFL:
                // The category panel is built and filled once, then reused. Each time it closes,
                // its listener copies SectionInfo's last value (drawn in sky blue after 全部分类) and
                // its id.
                if (treePopuWindowUtils==null){
                    treePopuWindowUtils=new TreePopuWindowUtils();
                    treePopuWindowUtils.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            teQBFL.setText(Html.fromHtml("全部分类　<html><font color='#87ceeb'>"+ SectionInfo.LAST_FL_VALUE+"</html>"));
                            lbId=SectionInfo.LAST_FL_ID;
                        }
                    });
                    treePopuWindowUtils.setDate();
                }
                // Anchored to the right edge of the activity's R.id.linear view.
                treePopuWindowUtils.showAtLocation((View) activity.findViewById(R.id.linear), Gravity.RIGHT,0, 0);
                break;
        }

    }

    /**
     * Must run before any click handler, because those read list, alList and adapter. list keeps
     * the whole input and alList holds at most 15 entries; lastPosition is not reset here.
     */
    public void setDate(List<GoodsBean> alList) {
        this.alList = alList;
        this.list = alList;
        if (this.alList.size() > 15)
            this.alList = alList.subList(0, 15);
        adapter = initAdapter();
        filterRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        filterRecyclerView.setNestedScrollingEnabled(false);
        filterRecyclerView.setAdapter(adapter);
    }
}
