// Stand-in for the Android-PickerView library (not served): own small implementation of the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/** Up to three linked wheels of options: the second level's list follows the first pick, the third follows the first two. */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker w1, w2, w3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, boolean isDialog, String title, int cancelColor, int submitColor, OnOptionsSelectListener listener) {
        super(context, isDialog, title, cancelColor, submitColor);
        this.listener = listener;
        w1 = addWheel();
        w2 = addWheel();
        w3 = addWheel();
        w1.setOnValueChangedListener((p, o, n) -> linkLevels());
        w2.setOnValueChangedListener((p, o, n) -> linkLevels());
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        fill(w1, options1);
        linkLevels();
    }

    private void linkLevels() {
        int a = w1.getValue();
        fill(w2, items2 == null ? null : at(items2, a));
        List<List<T>> third = items3 == null ? null : at(items3, a);
        fill(w3, third == null ? null : at(third, w2.getValue()));
    }

    private static <E> E at(List<E> list, int i) {
        return i < list.size() ? list.get(i) : null;
    }

    /** Shows the items on the wheel (hidden when null) and keeps its pick in range. */
    private static void fill(NumberPicker p, List<?> items) {
        p.setVisibility(items == null ? View.GONE : View.VISIBLE);
        int n = items == null ? 0 : items.size();
        String[] names = new String[Math.max(n, 1)];
        names[0] = "";
        // Each row shows String.valueOf of its item, unlike the library, which shows
        // getPickerViewText() for items that implement IPickerViewData.
        for (int i = 0; i < n; i++) names[i] = String.valueOf(items.get(i));
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setValue(Math.min(p.getValue(), names.length - 1));
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null)
            listener.onOptionsSelect(w1.getValue(), w2.getVisibility() == View.VISIBLE ? w2.getValue() : 0, w3.getVisibility() == View.VISIBLE ? w3.getValue() : 0, v);
    }
}
