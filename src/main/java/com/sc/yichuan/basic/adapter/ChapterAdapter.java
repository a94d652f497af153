/*
 * Flattens the chapter/section tree of one CourseInfo into a single row list for a RecyclerView. A
 * set of opened chapter indices decides which section rows appear. Chapter rows are plain text,
 * and each section row holds its own three-column RecyclerView driven by the inner GridAdapter. A
 * chapter tap changes the opened set and rebuilds the rows, while a grid tap rewrites the
 * selection flags across the whole CourseInfo. Both then refresh the outer adapter, and every tap
 * goes through report.
 */
package com.sc.yichuan.basic.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.yichuan.R;
import com.sc.yichuan.bean.goods.ChapterInfo;
import com.sc.yichuan.bean.goods.CourseInfo;
import com.sc.yichuan.bean.goods.SectionInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Category tree: one row per chapter (first level); a tap on a chapter with sections opens or
 * closes them, each section showing its sub categories as a three-column grid. Choosing a grid
 * item marks it selected and stores it as SectionInfo.LAST_FL_ID / LAST_FL_VALUE. Every tap is
 * reported with what was tapped, the chapter index and the section or grid index (-1 for a
 * chapter).
 */
public class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The name passed with each tap; this adapter reports CHAPTER_ITEM, SECTION_ITEM and
     * GRID_ITEM.
     */
    public enum ViewName {
        CHAPTER_ITEM, CHAPTER_ITEM_PRACTISE, SECTION_ITEM, GRID_ITEM
    }

    public interface OnRecyclerViewItemClickListener {
        void onClick(View v, ViewName name, int groupPosition, int childPosition);
    }

    /**
     * A row whose section index is -1 gets the chapter type; any other row gets the section type,
     * with its grid.
     */
    private static final int TYPE_CHAPTER = 0, TYPE_SECTION = 1;

    private final CourseInfo courseInfo;
    /**
     * Indices of chapters whose section rows are shown; buildRows reads it and a chapter tap
     * toggles it.
     */
    private final Set<Integer> opened = new HashSet<>();
    /**
     * Visible rows: {chapter index, section index or -1}.
     */
    private final List<int[]> rows = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public ChapterAdapter(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
        // Rows are built here and otherwise only after a chapter tap, so later changes to
        // courseInfo's lists show only after such a rebuild.
        buildRows();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Example: two chapters, the first opened with two sections, give {0,-1}, {0,0}, {0,1},
     * {1,-1}; with the first closed, just {0,-1}, {1,-1}.
     */
    private void buildRows() {
        rows.clear();
        for (int c = 0; c < courseInfo.chapterInfos.size(); c++) {
            rows.add(new int[]{c, -1});
            if (opened.contains(c)) {
                for (int s = 0; s < courseInfo.chapterInfos.get(c).sectionInfos.size(); s++) {
                    rows.add(new int[]{c, s});
                }
            }
        }
    }

    private void report(View v, ViewName name, int group, int child) {
        // Without a listener, taps still open chapters and select grid items; only the report is
        // skipped.
        if (listener != null) {
            listener.onClick(v, name, group, child);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position)[1] < 0 ? TYPE_CHAPTER : TYPE_SECTION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(viewType == TYPE_CHAPTER ? R.layout.own_item_text
                : R.layout.own_item_section, parent, false);
        if (viewType == TYPE_CHAPTER) {
            ((TextView) view).setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        } else {
            RecyclerView grid = view.findViewById(R.id.rv_grid);
            grid.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
            grid.setNestedScrollingEnabled(false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int chapter = rows.get(position)[0], section = rows.get(position)[1];
        final ChapterInfo chapterInfo = courseInfo.chapterInfos.get(chapter);
        if (section < 0) {
            ((TextView) holder.itemView).setText(chapterInfo.name);
            holder.itemView.setOnClickListener(v -> {
                if (!chapterInfo.sectionInfos.isEmpty()) {
                    // remove returns false when the chapter was closed, so one tap adds it and the
                    // next removes it.
                    if (!opened.remove(chapter)) {
                        opened.add(chapter);
                    }
                    buildRows();
                    // A full refresh is used because opening or closing inserts or removes a
                    // varying number of rows after this one. A chapter with no sections keeps the
                    // rows as they are and only reports.
                    notifyDataSetChanged();
                }
                report(v, ViewName.CHAPTER_ITEM, chapter, -1);
            });
            return;
        }
        SectionInfo sectionInfo = chapterInfo.sectionInfos.get(section);
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        tvName.setText(sectionInfo.name);
        // The section name only reports; it opens and selects nothing.
        tvName.setOnClickListener(v -> report(v, ViewName.SECTION_ITEM, chapter, section));
        RecyclerView grid = holder.itemView.findViewById(R.id.rv_grid);
        // A new GridAdapter is set on every bind, so each outer refresh redraws the grid colours;
        // a null list shows an empty grid.
        grid.setAdapter(new GridAdapter(chapter, sectionInfo.getList() != null
                ? sectionInfo.getList() : new ArrayList<>()));
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int chapter;
        private final List<SectionInfo> items;

        GridAdapter(int chapter, List<SectionInfo> items) {
            this.chapter = chapter;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.own_item_text, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final SectionInfo item = items.get(position);
            TextView tv = (TextView) holder.itemView;
            tv.setText(item.name);
            tv.setTextColor(ContextCompat.getColor(tv.getContext(),
                    item.isSelect() ? R.color.own_accent : R.color.own_text));
            tv.setOnClickListener(v -> {
                // Clears the flag on every grid item of every section of every chapter, so after
                // this tap only the item set below stays selected.
                for (ChapterInfo c : courseInfo.chapterInfos) {
                    for (SectionInfo s : c.sectionInfos) {
                        if (s.getList() != null) {
                            for (SectionInfo g : s.getList()) {
                                g.setSelect(false);
                            }
                        }
                    }
                }
                item.setSelect(true);
                SectionInfo.LAST_FL_ID = item.id;
                SectionInfo.LAST_FL_VALUE = item.name;
                // Refreshes the outer adapter rather than this one, so every section row rebinds
                // with a new GridAdapter and the earlier selection loses its colour as well.
                ChapterAdapter.this.notifyDataSetChanged();
                report(v, ViewName.GRID_ITEM, chapter, position);
            });
        }
    }
}
