/*
 * Shows the product category tree in a side popup that is nine tenths of the screen wide and full
 * height. setDate calls initData, which requests the category list. The response is built into one
 * CourseInfo root holding a ChapterInfo for each top-level entry. An entry that has children gets
 * one SectionInfo that wraps them. Only after parsing succeeds does initViews attach a
 * ChapterAdapter and route its clicks by view type. Closing the popup calls lighton on the
 * activity captured in the constructor.
 */
package com.sc.yichuan.basic.view.popuwindow;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.adapter.ChapterAdapter;
import com.sc.yichuan.basic.base.BaseActivity;
import com.sc.yichuan.basic.utils.http.HttpHelper;
import com.sc.yichuan.basic.utils.http.OnLoadResult;
import com.sc.yichuan.bean.goods.ChapterInfo;
import com.sc.yichuan.bean.goods.CourseInfo;
import com.sc.yichuan.bean.goods.SectionInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zzsk.com.basic_module.adapter.SkLinearLayoutManager;
import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.MWindowManager;

public class TreePopuWindowUtils extends PopupWindow {
    private View mView;
    private Context context;
    private Activity activity;
    /**
     * Built anew by each successful response. It is read by initViews and the click handler, and
     * it is null before the first response.
     */
    CourseInfo courseInfo;
    RecyclerView recyclerView;
    /**
     * Reads AppManager's context and activity once, at construction. The dismiss listener uses
     * this captured activity.
     */
    public TreePopuWindowUtils() {
        new BaseActivity();
        context=AppManager.context;
        activity=AppManager.activity;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载popupwindow的布局文件
        mView = inflater.inflate(R.layout.popu_tree, null);
        recyclerView=mView.findViewById(R.id.recycleview);
        // A tap on the title view closes the popup.
        mView.findViewById(R.id.teTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The popup width is nine tenths of this value; for example, a 1080 px display gives a 972
        // px popup.
        int i = ((WindowManager) context.getSystemService(Service.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // 若不定制bar中View，就直接引入res的layout
        setContentView(mView);
        // 弹窗的宽
        setWidth(i * 9 / 10);
        // 弹窗的高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 使其聚集
        setFocusable(true);
        setAnimationStyle(R.style.AnimationX);
        // 设置背景透明
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        //Popu窗口关闭事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                new MWindowManager(activity).lighton();
            }
        });
    }

    private void initData(){
        // Posts a JSON body with a single type field and expects the categories in the Result
        // array of the response.
        HttpHelper.setValue("http://203.0.113.10:8081/jiekou/app_spsortlist.ashx","{\"type\":\"商品类别\"}")
                .loadDate(new OnLoadResult() {
                    @Override
                    public void loadError(String error) {

                    }

                    @Override
                    public void loadValue(JSONObject jsonObject) {
                        try {
                            //总分类
                            courseInfo = new CourseInfo();
                            courseInfo.name = "全部分类";
                            JSONArray jsonArray = jsonObject.getJSONArray("Result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsob = jsonArray.getJSONObject(i);//总分类
                                ChapterInfo chapterInfo = new ChapterInfo();
                                chapterInfo.name = jsob.getString("title");
                                //写入列表
                                chapterInfo.chapterIndex=i;
                                // Only entries that carry a list get a section. A chapter without
                                // one has no sections, and the click handler treats it as a leaf.
                                if (jsob.has("list")) {
                                    SectionInfo sectionInfo = new SectionInfo();
                                    sectionInfo.name = jsob.getString("title");
                                    // Each chapter holds at most one section, so the section index
                                    // reuses the chapter position i.
                                    sectionInfo.chapterIndex=i;sectionInfo.sectionIndex=i;

                                    ArrayList<SectionInfo> sectionInfos2=new ArrayList<>();
                                    JSONArray jsonArray1 = jsob.getJSONArray("list");
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        JSONObject jsob2 = jsonArray1.getJSONObject(j);//子分类
                                        SectionInfo sectionInfo2 = new SectionInfo();
                                        sectionInfo2.name = jsob2.getString("title");
                                        sectionInfo2.id = jsob2.getString("parent_id");
                                        // Each child takes its id from parent_id. gridIndex is its
                                        // position j inside the parent's list.
                                        sectionInfo2.chapterIndex=i;sectionInfo2.sectionIndex=i;sectionInfo2.gridIndex=j;
                                        sectionInfos2.add(sectionInfo2);
                                    }
                                    sectionInfo.setList(sectionInfos2);
                                    chapterInfo.sectionInfos.add(sectionInfo);//添加到本组
                                }
                                courseInfo.chapterInfos.add(chapterInfo);//总体列表
                            }

                            // Views are set up only after the whole response parses. If parsing
                            // throws, the stack trace is printed and no adapter is attached.
                            initViews();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initViews() {
        recyclerView.setLayoutManager(new SkLinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        final ChapterAdapter adapter = new ChapterAdapter(courseInfo);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChapterAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View v, ChapterAdapter.ViewName name, int groupPosition, int childPosition) {
                switch (name) {
                    case CHAPTER_ITEM:
                        // For a chapter with sections, nothing is called. If it is also the last
                        // chapter, the list scrolls toward its end.
                        if (courseInfo.chapterInfos.get(groupPosition).sectionInfos.size() > 0) {
                            if (groupPosition + 1 == courseInfo.chapterInfos.size()) {
                                recyclerView.smoothScrollToPosition(adapter.getItemCount());
                            }
                        } else {
                            onClickChapter(groupPosition);
                        }
                        break;
                    case CHAPTER_ITEM_PRACTISE:
                        onClickPractise(groupPosition);
                        break;
                    case SECTION_ITEM:
                        onClickSection(groupPosition, childPosition);
                        break;
                    // Tapping a child in the grid closes the popup.
                    case GRID_ITEM:
                        dismiss();
                        break;
                }
            }
        });

        SkLinearLayoutManager layoutManager = new SkLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Must be called to fill the popup. Each call requests the data again and builds a new
     * adapter.
     */
    public void setDate() {
        initData();
    }
    private void onClickChapter(int position){

    }
    private void onClickPractise(int position){

    }
    private void onClickSection(int parentPos,int position){

    }
}
