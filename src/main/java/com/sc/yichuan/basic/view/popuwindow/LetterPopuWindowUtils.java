/*
 * Shows a side panel for picking a manufacturer by initial letter: an eight-column grid of A to Z
 * plus ~, and a vertical list of manufacturers. Tapping a letter regenerates the manufacturer list
 * in place. Tapping a manufacturer checks it, stores its name in SectionInfo.LAST_CJ_VALUE and
 * closes the panel. setDate builds both lists and adapters and must be called before the panel is
 * used. Each list tracks its selection twice: as a bean (lastLetter, lastCj) for rebinding, and as
 * a view (LASTVIEW, LASTVIEW2) for repainting on tap.
 */
package com.sc.yichuan.basic.view.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.goods.GoodsBean;
import com.sc.yichuan.bean.goods.SectionInfo;

import java.util.ArrayList;

import zzsk.com.basic_module.adapter.PerfectAdapter;
import zzsk.com.basic_module.adapter.PerfectViewholder;
import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;

public class LetterPopuWindowUtils extends PopupWindow {
    private Activity activity;
    private View mView;
    RecyclerView letterRecyclerView;
    RecyclerView factoryRecyclerView;
    private ArrayList<GoodsBean> leList;
    private PerfectAdapter leAdapter;
    private PerfectAdapter cjAdapter;
    private ArrayList<GoodsBean> cjList;
    /**
     * Cell currently painted as the selected letter; the next letter tap repaints it gray before
     * painting the new one.
     */
    private TextView LASTVIEW;
    private Drawable drawableLeft;
    /**
     * Cell currently checked in the manufacturer list, cleared in the same way on the next
     * manufacturer tap.
     */
    private TextView LASTVIEW2;
    /**
     * The letter and the manufacturer currently chosen, kept by item so that rebinding a cell
     * draws it in the right state.
     */
    private GoodsBean lastLetter;
    private GoodsBean lastCj;


    /**
     * Uses AppManager.activity, which must be set beforehand; the panel takes 90% of the display
     * width and the full height.
     */
    public LetterPopuWindowUtils() {
        activity = AppManager.activity;
        LayoutInflater mLayoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mLayoutInflater.inflate(R.layout.popu_letter, null);
        letterRecyclerView = (RecyclerView) mView.findViewById(R.id.rvLetter);
        factoryRecyclerView = (RecyclerView) mView.findViewById(R.id.rvCJ);
        // Tapping the title closes the panel, which also runs the dismiss listener below.
        mView.findViewById(R.id.teTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        WindowManager mWindowManager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        final int W = mWindowManager.getDefaultDisplay().getWidth();
        setContentView(mView);
        setWidth(W * 9 / 10);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 高度
        setFocusable(true);
        setAnimationStyle(R.style.AnimationX);// 动画效果
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                MWindowManager mWindowManager = new MWindowManager(activity);
                mWindowManager.lighton();
            }
        });
    }

    /**
     * Builds 27 letter entries and 20 manufacturer entries named 厂家0 to 厂家19; each call creates
     * new list objects.
     */
    private void initList() {
        leList = new ArrayList<>();
        cjList = new ArrayList<>();
        leList.add(new GoodsBean("A"));
        leList.add(new GoodsBean("B"));
        leList.add(new GoodsBean("C"));
        leList.add(new GoodsBean("D"));
        leList.add(new GoodsBean("E"));
        leList.add(new GoodsBean("F"));
        leList.add(new GoodsBean("G"));
        leList.add(new GoodsBean("H"));
        leList.add(new GoodsBean("I"));
        leList.add(new GoodsBean("J"));
        leList.add(new GoodsBean("K"));
        leList.add(new GoodsBean("L"));
        leList.add(new GoodsBean("M"));
        leList.add(new GoodsBean("N"));
        leList.add(new GoodsBean("O"));
        leList.add(new GoodsBean("P"));
        leList.add(new GoodsBean("Q"));
        leList.add(new GoodsBean("R"));
        leList.add(new GoodsBean("S"));
        leList.add(new GoodsBean("T"));
        leList.add(new GoodsBean("U"));
        leList.add(new GoodsBean("V"));
        leList.add(new GoodsBean("W"));
        leList.add(new GoodsBean("X"));
        leList.add(new GoodsBean("Y"));
        leList.add(new GoodsBean("Z"));
        leList.add(new GoodsBean("~"));

        for (int i = 0; i < 20; i++) {
            cjList.add(new GoodsBean("厂家" + i));
        }
    }
    /**
     * Refills the manufacturer list for the chosen letter.
     */
    private void initcj(String s){
        // Refills the same list object that cjAdapter holds instead of assigning a new one, so a
        // range notification shows the new entries. For example, letter B gives (refresh)B+厂家0
        // through (refresh)B+厂家19. These new beans never equal lastCj, so no row is drawn checked
        // after a letter change.
        cjList.clear();

        for (int i = 0; i < 20; i++) {
            cjList.add(new GoodsBean("(refresh)"+s+"+厂家" + i));
        }
    }

    /**
     * Resets the letter selection but not lastCj; because initList creates fresh beans, an earlier
     * manufacturer choice matches no row after this call.
     */
    public void setDate() {
        initList();
        lastLetter = null;
        LASTVIEW = null;
        leAdapter = new PerfectAdapter(activity, R.layout.item_letter, leList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object o) {
                final GoodsBean bean = (GoodsBean) o;
                final TextView textView = viewholder.getView(R.id.teItem);
                textView.setText(bean.getName());


                textView.setBackgroundResource(R.drawable.bk_kongxin_gray_zj);
                // On every bind, the cell height is set to the width held in its layout params.
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                params.height=params.width;
                textView.setLayoutParams(params);
                // Position 0 ("A") is drawn as selected only while nothing has been chosen yet;
                // otherwise the chosen letter is drawn red and LASTVIEW follows its cell.
                if(bean==lastLetter || (lastLetter==null && viewholder.getPosition()==0)){
                    textView.setBackgroundResource(R.drawable.bk_kongxin_red_zj);
                    textView.setTextColor(activity.getResources().getColor(R.color.red));
                    LASTVIEW=textView;
                }else {
                    textView.setBackgroundResource(R.drawable.bk_kongxin_gray_zj);
                    textView.setTextColor(activity.getResources().getColor(R.color.gray));
                }
                // A tap repaints only the previous and the new cell, then reloads the manufacturer
                // list. cjAdapter is assigned further down in setDate, before any tap can occur.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (LASTVIEW != null) {
                            LASTVIEW.setBackgroundResource(R.drawable.bk_kongxin_gray_zj);
                            LASTVIEW.setTextColor( activity.getResources().getColor(R.color.gray));
                        }
                        textView.setBackgroundResource(R.drawable.bk_kongxin_red_zj);
                        textView.setTextColor( activity.getResources().getColor(R.color.red));
                        LASTVIEW = textView;
                        lastLetter = bean;
                        initcj(bean.getName());
                        // Marks all 20 positions as changed; the count stays at 20, so no insert
                        // or remove notification is needed.
                        cjAdapter.notifyItemRangeChanged(0,cjList.size());
                    }
                });

            }
        };
        letterRecyclerView.setLayoutManager(new GridLayoutManager(activity, 8));
        letterRecyclerView.setAdapter(leAdapter);

        // Manufacturer rows reuse the letter cell layout, but their text is centered vertically.
        cjAdapter = new PerfectAdapter(activity,R.layout.item_letter,cjList) {
            @Override
            public void setData(PerfectViewholder viewholder, Object o) {
                final GoodsBean bean = (GoodsBean) o;
                final TextView textView = viewholder.getView(R.id.teItem);
                textView.setText(bean.getName());
                textView.setGravity(Gravity.CENTER_VERTICAL);
                // lastCj is set only by a manufacturer tap, which also loads drawableLeft, so the
                // check icon exists whenever a row matches here.
                if (bean == lastCj) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    // Disabled so the checked row fires no further clicks.
                    textView.setEnabled(false);
                    textView.setTextColor(activity.getResources().getColor(R.color.red));
                    LASTVIEW2 = textView;
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    textView.setEnabled(true);
                    textView.setTextColor(activity.getResources().getColor(R.color.gray));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (LASTVIEW2!=null){
                                                        LASTVIEW2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                                        LASTVIEW2.setEnabled(true);
                                                        LASTVIEW2.setTextColor(activity.getResources().getColor(R.color.gray));
                                                    }
                                                    if (drawableLeft==null) {
                                                        drawableLeft = activity.getResources().getDrawable(R.drawable.ic_check_red_400_18dp);
                                                    }
                                                    textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                                                    textView.setEnabled(false);
                                                    textView.setTextColor(activity.getResources().getColor(R.color.red));
                                                    LASTVIEW2 =textView;
                                                    lastCj = bean;
                                                    // The choice leaves this class only through this
                                                    // static field, written before dismiss so the
                                                    // dismiss listener and later readers see it.
                                                    SectionInfo.LAST_CJ_VALUE=bean.getName();
                                                    dismiss();
                                                }
                                            });

                                        }
                                    };
                                    // Manufacturers scroll as a vertical list, while the 27
                                    // letters fill four grid rows of 8, 8, 8 and 3.
                                    factoryRecyclerView.setLayoutManager(new SkLinearLayoutManager(activity));
                                    factoryRecyclerView.setAdapter(cjAdapter);

                                }
                            }
