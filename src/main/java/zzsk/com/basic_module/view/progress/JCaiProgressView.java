/*
 * Reuses the parent's bar drawing but labels it with the raw counts, allowing a fractional current
 * value.
 */
package zzsk.com.basic_module.view.progress;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 集采进度条：按 已集数量/需求数量 填充，显示“已集 当前/总数”
 */
public class JCaiProgressView extends DiscountProgressView {

    public JCaiProgressView(Context context) {
        super(context);
    }

    public JCaiProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalAndCurrentCount(int total, float current) {
        // Whole values print without a decimal: 12.0 gives "12" while 12.5 stays "12.5"; with
        // total 20 the label reads 已集12/20.
        String num = current == (long) current ? String.valueOf((long) current) : String.valueOf(current);
        setProgress(ratio(total, current), "已集" + num + "/" + total);
    }

    /**
     * Overrides the parent's int version, so even calls through a DiscountProgressView reference
     * get this count label.
     */
    public void setTotalAndCurrentCount(int total, int current) {
        setTotalAndCurrentCount(total, (float) current);
    }
}
