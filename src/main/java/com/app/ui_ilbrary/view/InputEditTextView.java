/*
 * Compound form field that inflates a layout holding a label, an edit text, a clear icon, a search
 * button and a state marker, then styles them from stored fields. Construction reads XML
 * attributes into fields, inflates the layout, wires the listeners and ends in insertData, which
 * pushes the fields onto the child views. Most setters only store a value, and refresh() must be
 * called to apply it; setEvText, setTvText and setInput update the views directly. Focus on the
 * edit text drives the label highlight and the clear icon.
 */
package com.app.ui_ilbrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ui_ilbrary.R;

public class InputEditTextView extends RelativeLayout {
    private Context mContext;

    /**
     * Colors are ARGB ints, and sizes go to TextView.setTextSize, which reads them as sp. The tv
     * values style the label and the ev values the edit text; tvSelectColor and tvSelectSize apply
     * while the edit text has focus.
     */
    private int tvColor, hintColor, evColor, tvSize, evSize, tvSelectColor, tvSelectSize;

    /**
     * These empty defaults last only for the constructors without attributes;
     * initView(AttributeSet) overwrites them with getString, which yields null when an attribute
     * is absent.
     */
    private String tvText = "", hintText = "", evText = "";

    private int maxLine = 1;

    private boolean isMustFill = false, isInputNumber = false, isInput = false;

    private RelativeLayout rlEt;

    private TextView tvInput, tvState;
    private EditText etInput;
    private ImageView ivClear;
    private Button btnSearch;


    /**
     * Attributes are read before inflation so that insertData can apply them.
     */
    public InputEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(attrs);
    }

    /**
     * Without attributes every field keeps its declared default, so isInput is false and the edit
     * text is made non-editable until setInput(true).
     */
    public InputEditTextView(Context context) {
        super(context);
        this.mContext = context;
        initView(true);
    }

    public InputEditTextView(Context context, boolean isVertical) {
        super(context);
        this.mContext = context;
        initView(isVertical);
    }

    /**
     * Each attribute falls back when unset in XML: ev_is_input defaults to true, must_fill and
     * input_number to false, and max_line to 1.
     */
    private void initView(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.InputEditTextView);
        tvColor = typedArray.getColor(R.styleable.InputEditTextView_tv_color, Color.parseColor("#FF191F25"));
        tvSelectColor = typedArray.getColor(R.styleable.InputEditTextView_tv_select_color, Color.parseColor("#FFFD5E1F"));
        hintColor = typedArray.getColor(R.styleable.InputEditTextView_ev_hint_color, Color.parseColor("#FFA3A5A8"));
        evColor = typedArray.getColor(R.styleable.InputEditTextView_ev_text_color, Color.parseColor("#FF585858"));
        tvSize = typedArray.getColor(R.styleable.InputEditTextView_tv_text_size, 14);
        tvSelectSize = typedArray.getColor(R.styleable.InputEditTextView_tv_select_text_size, 14);
        evSize = typedArray.getColor(R.styleable.InputEditTextView_ev_text_size, 15);
        tvText = typedArray.getString(R.styleable.InputEditTextView_tv_text);
        evText = typedArray.getString(R.styleable.InputEditTextView_ev_text);
        hintText = typedArray.getString(R.styleable.InputEditTextView_ev_hint_text);
        isMustFill = typedArray.getBoolean(R.styleable.InputEditTextView_must_fill, false);
        isInputNumber = typedArray.getBoolean(R.styleable.InputEditTextView_input_number, false);
        isInput = typedArray.getBoolean(R.styleable.InputEditTextView_ev_is_input, true);
        maxLine = typedArray.getInteger(R.styleable.InputEditTextView_max_line, 1);
        initView(typedArray.getBoolean(R.styleable.InputEditTextView_is_vertical, true));
    }

    /**
     * Inflating into this layout makes the children findable by id. The order matters: the views
     * are looked up before setInput and the listeners touch them, and insertData runs last.
     */
    private void initView(boolean isVertical) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.view_input_edittextview, this);
        rlEt = findViewById(R.id.rl_et);
        ivClear = findViewById(R.id.iv_clear);
        btnSearch = findViewById(R.id.btn_search);
        tvInput = findViewById(R.id.tv_input);
        etInput = findViewById(R.id.et_input);
        tvState = findViewById(R.id.tv_state);
        // Only disabling is needed here, because the edit text is editable as inflated.
        if (!isInput) {
            setInput(false);
        }
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                etInput.setText("");
            }
        });
        tvInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etInput.setFocusable(true);
                etInput.requestFocus();
            }
        });
        etInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the field is focused, and the label switches to
                // its selected color and size, then reverts when focus leaves.
                ivClear.setVisibility(hasFocus ? VISIBLE : GONE);
                if (hasFocus) {
                    tvInput.setTextColor(tvSelectColor);
                    tvInput.setTextSize(tvSelectSize);
                } else {
                    tvInput.setTextColor(tvColor);
                    tvInput.setTextSize(tvSize);
                }
            }
        });
        insertData();
    }


    /**
     * Copies every stored field onto the child views; it runs at construction and again through
     * refresh().
     */
    private void insertData() {
        tvInput.setText(tvText);
        tvInput.setTextSize(tvSize);
        tvInput.setTextColor(tvColor);
        etInput.setText(evText);
        etInput.setTextSize(evSize);
        etInput.setTextColor(evColor);
        etInput.setHintTextColor(hintColor);
        etInput.setHint(hintText);
        etInput.setMaxLines(maxLine);
        // The input type is set only for single-line fields. With maxLine above 1 the layout's own
        // type is kept, so input_number has no effect.
        if (maxLine == 1) {
            etInput.setInputType(isInputNumber ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        }
        // The state marker is visible exactly when the field is required.
        tvState.setVisibility(isMustFill ? View.VISIBLE : View.GONE);
    }

    public int dip2px(float dipValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10 dip at density 1.5 gives 15.5,
        // truncated to 15, and at density 2.0 gives 20.5, truncated to 20.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Reads the live content, which can differ from evText once the user has typed.
     */
    public String getEditTextValue() {
        return etInput.getText().toString();
    }

    public int getEvColor() {
        return evColor;
    }

    public int getEvSize() {
        return evSize;
    }

    public String getEvText() {
        // A null evText, from an absent attribute, is returned as "".
        return evText == null ? "" : evText;
    }

    public int getHintColor() {
        return hintColor;
    }

    public String getHintText() {
        return hintText;
    }

    public int getTvColor() {
        return tvColor;
    }

    public int getTvSelectColor() {
        return tvSelectColor;
    }

    public int getTvSelectSize() {
        return tvSelectSize;
    }

    public int getTvSize() {
        return tvSize;
    }

    public String getTvText() {
        return tvText;
    }


    public boolean isInput() {
        return isInput;
    }

    public boolean isIntercept(String str) {

        // True only for a required field whose input is null or empty; a string of spaces is not
        // intercepted.
        return isMustFill && (str == null || str.isEmpty());
    }

    public void refresh() {
        insertData();
    }

    /**
     * Unlike insertData, this also moves the caret to the end, so evText "abc" leaves it at index
     * 3. A null evText leaves the edit text unchanged.
     */
    public void refreshView() {
        if (etInput != null && evText != null) {
            etInput.setText(evText);
            etInput.setSelection(evText.length());
        }
    }

    public void setEvColor(int evColor) {
        this.evColor = evColor;
    }

    public void setEvSize(int evSize) {
        this.evSize = evSize;
    }

    public void setEvText(String evText) {
        this.evText = evText;
        refreshView();
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public void setIOnTouchListener(View.OnTouchListener onTouchListener) {
        etInput.setOnTouchListener(onTouchListener);
    }


    public interface OnFlagClickListener {
        void click(int pos, String flag);
    }

    /**
     * Cursor, touch-mode focus and focus are switched together, so a disabled field shows no caret
     * and does not take focus when tapped.
     */
    public void setInput(boolean input) {
        isInput = input;
        if (etInput != null) {
            etInput.setCursorVisible(isInput);
            etInput.setFocusableInTouchMode(isInput);
            etInput.setFocusable(isInput);
        }
    }

    /**
     * Makes the search button visible and replaces its click listener; the callback always
     * receives position 0 and an empty flag.
     */
    public void setOnSearchClickListener(final OnFlagClickListener listener) {
        if (btnSearch != null) {
            btnSearch.setVisibility(View.VISIBLE);
            btnSearch.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.click(0, "");
                }
            });
        }
    }

    /**
     * Watchers are added rather than replaced, so each call registers one more.
     */
    public void setOnTextChangeListener(TextWatcher textWatcher) {
        if (etInput != null) {
            etInput.addTextChangedListener(textWatcher);
        }
    }

    public void setTvColor(int tvColor) {
        this.tvColor = tvColor;
    }

    public void setTvSelectColor(int tvSelectColor) {
        this.tvSelectColor = tvSelectColor;
    }

    public void setTvSelectSize(int tvSelectSize) {
        this.tvSelectSize = tvSelectSize;
    }

    public void setTvSize(int tvSize) {
        this.tvSize = tvSize;
    }

    /**
     * The label updates at once, unlike setTvColor and the other style setters.
     */
    public void setTvText(String tvText) {
        this.tvText = tvText;
        if (tvInput != null) {
            tvInput.setText(tvText);
        }
    }


}
