/*
 * Shows a value as a label that turns into an edit box, switching between the TextView and
 * EditText by a state flag (0 shows the label, anything else the editor). The XML attributes set
 * colours, backgrounds, hint and the first state; the layout is inflated into this view.
 * initStartTv adds the editing flow: tapping the label opens the editor with the keyboard, each
 * change is reported to the listener, and pressing enter writes the text back to the prefixed
 * label and closes the editor.
 */
package zzsk.com.basic_module.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import scan.zzsk.com.basic_module.R;

import zzsk.com.basic_module.utils.SoftkeyboardUtils;
import zzsk.com.basic_module.utils.SymbolHelp;

/**
 * 类描述： 带提示的编辑框
 */
public class CustomTvEvView extends RelativeLayout {

    /**
     * Both are looked up from the inflated custom_tv_ed layout, so that layout must define ids tv
     * and ed.
     */
    private TextView tv;
    private EditText ed;
    private Context mContext;

    /**
     * Read by changeState: 0 shows tv and hides ed, any other value does the reverse.
     */
    private int mTEState;

    //TV
    private int mTvBackground;

    private int mTvColor;

    //ED
    private int mEvBackground;

    private int mEvColor;

    //文本
    private String mTvText;

    private String mEvText;

    //输入提示
    private String mEvHint;

    //监听
    private IReturnStringListener returnStringListener;

    /**
     * The only constructor takes an AttributeSet, as when inflated from XML.
     */
    public CustomTvEvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext =context;
        initView(attrs);
    }

    /**
     * 初始化控件
     */
    private void initView(AttributeSet attrs){
        //1.得到自定义的属性
        TypedArray ta = mContext.obtainStyledAttributes(attrs,R.styleable.CustomTvEvView);
        //初始状态
        mTEState = ta.getInteger(R.styleable.CustomTvEvView_tvev_state,0);
        //Tv
        mTvColor = ta.getColor(R.styleable.CustomTvEvView_tv_color,getResources().getColor(R.color.gray));
        // This is a resource id passed to setBackgroundResource, not a colour value;
        // setTvBackground expects the same.
        mTvBackground = ta.getResourceId(R.styleable.CustomTvEvView_tv_background,R.color.white);
        //ev
        mEvHint = ta.getString(R.styleable.CustomTvEvView_ev_hint);
        mEvColor = ta.getColor(R.styleable.CustomTvEvView_ev_color,getResources().getColor(R.color.gray));
        mEvBackground = ta.getResourceId(R.styleable.CustomTvEvView_ev_background,R.color.white);
        //2.布局填充
        LayoutInflater.from(mContext).inflate(R.layout.custom_tv_ed,this);
        //3.初始化控件
        tv = (TextView) this.findViewById(R.id.tv);
        ed = (EditText) this.findViewById(R.id.ed);
        //Tv初始化
        tv.setTextColor(mTvColor);
        tv.setBackgroundResource(mTvBackground);
        // mTvText and mEvText have not been set yet, so both views start empty until setTeText or
        // setEvText is called.
        tv.setText(mTvText);
        //Ed初始化
        if(mEvHint != null){
            // Without this check a missing attribute would pass null and clear any hint the layout
            // sets.
            ed.setHint(mEvHint);
        }
        ed.setTextColor(mEvColor);
        ed.setBackgroundResource(mEvBackground);
        // The TypedArray stays open until after changeState and is recycled last.
        ed.setText(mEvText);
        //4.界面状态
        changeState();

        //5.释放资源
        ta.recycle();

    }

    /**
     * 根据状态切换界面
     */
    private void changeState(){
        if(mTEState == 0){
            //显示Tv,隐藏Ed
            tv.setVisibility(VISIBLE);
            ed.setVisibility(GONE);
        }else{
            tv.setVisibility(GONE);
            ed.setVisibility(VISIBLE);
        }
    }

    // 外部调用
    public void initStartTv(final String firstText, IReturnStringListener iReturnStringListener) {

        returnStringListener = iReturnStringListener;
        // Adds the edit icon at the right of the label to show it can be tapped.
        Drawable edit = getResources().getDrawable(R.drawable.ic_edit_price);
        tv.setCompoundDrawablesWithIntrinsicBounds(null,null,edit,null);
        // The label shows the value with the SymbolHelp.rmb prefix, while the editor holds the
        // bare value.
        tv.setText(new StringBuffer(SymbolHelp.rmb + firstText));
        // Runs before the TextWatcher is added below, so seeding the editor does not report to the
        // listener.
        setEvText(firstText);

        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            /* 弹出Ed输入*/
                setTEState(1);

                // Focus, select all and then the keyboard, so typing replaces the old value at
                // once.
                ed.setFocusable(true);
                ed.requestFocus();
                ed.selectAll();
                SoftkeyboardUtils.showJianPan(ed);
            }
        });
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reports the full text on every keystroke, so the listener passed to initStartTv
                // must not be null.
                returnStringListener.Result(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        SoftkeyboardUtils.onEnterListener(ed, new SoftkeyboardUtils.onClickEnterListener() {
            @Override
            public void onClick() {
                // On enter the label is updated first, then the view switches back, the final
                // value is reported and the keyboard closes.
                String s = ed.getText().toString();
                tv.setText(new StringBuffer(SymbolHelp.rmb+s));

                setTEState(0);
                returnStringListener.Result(s);
                SoftkeyboardUtils.closeJianPan(ed);//关闭键盘
            }
        });

    }

    /**
     * Each setter stores the value and applies it to the child view at once.
     */
    public void setTvColor(int tvColor) {
        mTvColor = tvColor;
        tv.setTextColor(tvColor);
    }

    public void setTvBackground(int tvBackground) {
        mTvBackground = tvBackground;
        tv.setBackgroundResource(tvBackground);
    }

    public void setEvColor(int evColor) {
        mEvColor = evColor;
        ed.setTextColor(evColor);
    }

    public void setEvBackground(int evBackground) {
        mEvBackground = evBackground;
        ed.setBackgroundResource(evBackground);
    }

    public void setEvHint(@Nullable String evHint) {
        mEvHint = evHint;
        ed.setHint(evHint);
    }

    /**
     * Any nonzero value shows the editor; 0 shows the label.
     */
    public void setTEState(int TEState) {
        mTEState = TEState;
        changeState();
    }

    public void setEvText(@Nullable String evText) {
        mEvText = evText;
        ed.setText(evText);
    }

    public void setTeText(@Nullable String teText) {
        mTvText = teText;
        tv.setText(teText);
    }

    public interface IReturnStringListener {

        /**
         * Receives the editor's whole current text, both while typing and on enter.
         */
        void Result(String strings);
    }
}
