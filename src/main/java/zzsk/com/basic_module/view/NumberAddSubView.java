/*
 * Quantity stepper made of minus and plus frames around a count text, with a dialog for typing a
 * value. Plus and minus move countValue by mZbz and clamp it to maxValue or minValue. With
 * isZbzControl on, they also round down to a multiple of mZbz and show a toast. Tapping the count
 * opens a single InputBuyNumDialog created at construction, and its result replaces countValue.
 * Every change goes through btnChangeWord, which updates the text and notifies the
 * IChangeCoutCallback, while the step, max and min setters push their values to the dialog.
 */
package zzsk.com.basic_module.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import scan.zzsk.com.basic_module.R;

import zzsk.com.basic_module.interfaces.IChangeCoutCallback;
import zzsk.com.basic_module.interfaces.IDialogDissMissListener;
import zzsk.com.basic_module.utils.DecimalUtil;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.image.GlideUtils;

/**
 * 增加加减操作view
 *
 */

public class NumberAddSubView extends LinearLayout implements View.OnClickListener {


    //相关界面控件
    private ImageView ivMinu;
    private ImageView ivAdd;
    private TextView tvCount;
    private FrameLayout flAdd;
    private FrameLayout flMinu;
    private Context mContext;
    private  int mAddImg;
    private  int mMinImg;

    private InputBuyNumDialog inputDialog;

    /**
     * Sets the step and required multiple for both the buttons and the dialog. The step may be
     * fractional, but counts stay int, so results are truncated.
     */
    public void setZbz(float zbz) {
        mZbz = zbz;
        if (inputDialog!=null){
            inputDialog.setZbz(mZbz);
        }
    }

    private float mZbz =1;

    //商品数量
   private int countValue = 1;
   /**
    * Both bounds default to 1 and are kept as float. Comparisons use the float value, and
    * assignments to the count cast it to int.
    */
   private float maxValue=1;
   private float minValue=1;
    private IChangeCoutCallback callback;

    public void setMaxValue(float maxValue) {
       // Caps the maximum at 3000, so 5000 becomes 3000. The dialog also receives the current step
       // again.
       if (maxValue>3000){
           maxValue=3000;
       }
        this.maxValue = maxValue;
        if (inputDialog!=null){
            inputDialog.setZbz(mZbz);
            inputDialog.setMax(maxValue);
        }
    }
    public void setMinValue(float minValue) {
        this.minValue = minValue;
        if (inputDialog!=null){
            inputDialog.setMin(minValue);
        }
    }

    /**
     * 输入弹窗显示（true）和消失（false）时回调
     *
     */
    private IDialogDissMissListener dissMissListener;
    public void setDissMissListener(IDialogDissMissListener dissMissListener) {
        this.dissMissListener = dissMissListener;
    }

    public void setCallback(IChangeCoutCallback callback) {
        this.callback = callback;
    }

    /**
     * Truncates the value, so 2.9 becomes 2, and fires the callback like any other change.
     */
    public void setCountValue(float countValue) {
        this.countValue = (int) countValue;
        if (tvCount!=null){
            btnChangeWord();
        }
    }

    /**
     * Passed to the dialog each time it opens.
     */
    private boolean isChangeWhite=true;


    /**
     * When false, plus and minus skip the rounding to a multiple of mZbz.
     */
    private boolean isZbzControl = true;

    public void setZbzControl(boolean zbzControl) {
        isZbzControl = zbzControl;
    }


    public void setChangeWhite(boolean changeWhite) {
        isChangeWhite = changeWhite;
    }

    /**
     * 加法运算
     */
    private void addAction() {
        // Example with step 4 and max 100: 5 becomes 9, and 9 % 4 = 1 rounds it down to 8 with a
        // toast. With max 10, 8 becomes 12, is capped to 10, and is rounded down to 8.
        countValue =(int) (countValue+mZbz);
        if (countValue>maxValue){
            countValue = (int) maxValue;
        }
        if (isZbzControl) {
            float mod = countValue % mZbz;
            if (mod!=0){
                countValue = (int) (countValue-mod);
                ShowUtils.showToast("必须购买"+mZbz+"的倍数");
            }
        }
        btnChangeWord();
    }

    /***
     * 刷新数量显示并回调
     */
    private void btnChangeWord() {
        // Runs after every plus or minus, even when the value did not move, so the callback can
        // fire with an unchanged count.
        tvCount.setText(String.valueOf(countValue));
        if (callback!=null){
            callback.change(countValue);
        }
    }

    /**
     * 减法运算
     */
    private void minuAction() {
        // Example with step 4, min 1 and max 100: 4 becomes 0, is raised to 1, is rounded down to
        // 0 and is then reset to 4. The count therefore cannot reach 0 while the maximum exceeds
        // the step.
        countValue =(int) (countValue-mZbz);
        if (countValue < minValue){
            countValue = (int) minValue;
        }
        if (isZbzControl){
        float mod = countValue % mZbz;
        if (mod!=0){
            countValue =(int) (countValue-mod);
            ShowUtils.showToast("必须购买"+mZbz+"的倍数");
          }
        if (countValue==0&&maxValue>mZbz){
            countValue=(int)mZbz;
         }
        }
        btnChangeWord();
    }

    /**
     * This is the only constructor, so the view is built from a layout or with explicit
     * attributes.
     */
    public NumberAddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs);
    }

    /**
     * 初始化界面
     */
    private void initView(Context context, AttributeSet attrs) {
        // 自定义属性
        @SuppressLint("Recycle") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberAddSubView);
        // Without attributes, the bundled plus and minus icons are used. A size or text size of 0
        // keeps the layout's own values.
        mAddImg = typedArray.getResourceId(R.styleable.NumberAddSubView_add_img, R.mipmap.ic_number_add);
        mMinImg = typedArray.getResourceId(R.styleable.NumberAddSubView_min_img, R.mipmap.ic_number_reduce);
        float mWidth = typedArray.getDimension(R.styleable.NumberAddSubView_img_width, 0);
        float mHeight = typedArray.getDimension(R.styleable.NumberAddSubView_img_height, 0);
        float textSize = typedArray.getDimension(R.styleable.NumberAddSubView_nsv_textSize, 0);
        typedArray.recycle();
        // Inflated straight into this layout, and the ids looked up next come from it. The frames,
        // not the images, receive the clicks.
        LayoutInflater.from(mContext).inflate(R.layout.model_count_view, this);
        ivMinu = (ImageView) findViewById(R.id.iv_count_minus);
        flMinu = (FrameLayout) findViewById(R.id.fl_count_minus);
        flMinu.setOnClickListener(this);
        ivAdd = (ImageView) findViewById(R.id.iv_count_add);
        flAdd = (FrameLayout) findViewById(R.id.fl_count_add);
        flAdd.setOnClickListener(this);
        tvCount = (TextView) findViewById(R.id.tv_count);

        GlideUtils.setImage(mAddImg, ivAdd);
        GlideUtils.setImage(mMinImg, ivMinu);
        if (mWidth!=0){
            ivAdd.getLayoutParams().width= DecimalUtil.subInt(mWidth,0);
            ivMinu.getLayoutParams().width= DecimalUtil.subInt(mWidth,0);
        }
        if (mHeight!=0){
            ivAdd.getLayoutParams().height= DecimalUtil.subInt(mHeight,0);
            ivMinu.getLayoutParams().height= DecimalUtil.subInt(mHeight,0);
        }

        if (textSize!=0){
            tvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }
        // One dialog instance per view, seeded with the starting bounds and step of 1 that the
        // setters later overwrite.
        inputDialog = InputBuyNumDialog.init(mContext);
        inputDialog.setMax(maxValue);
        inputDialog.setMin(minValue);
        inputDialog.setZbz(mZbz);
        tvCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reports true before the dialog opens. The listener registered next reports false
                // when the dialog is dismissed.
                if (dissMissListener!=null){
                    dissMissListener.dismissState(true);
                }
                inputDialog.setDissMissListener(new IDialogDissMissListener() {
                    @Override
                    public void dismissState(boolean state) {
                        if (dissMissListener!=null){
                            dissMissListener.dismissState(false);
                        }
                    }
                });
                inputDialog.setChangeWhite(isChangeWhite);

                // Opens with the current count. The result listener casts the returned object to
                // int and passes it to btnChangeWord without clamping or rounding here.
                inputDialog.showDialog(countValue);
                inputDialog.addResultBuyNum(new InputBuyNumDialog.OnResultBuyNum() {
                    @Override
                    public void result(Object object) {
                        countValue= (int) object;
                        btnChangeWord();
                    }
                });
            }
        });

    }

    /**
     * Hides the icons while keeping their space, and disables both frames and the count, so
     * neither stepping nor the dialog works. yesChangeNum reverses each of these steps.
     */
    public void noChangeNum(){
        ivMinu.setVisibility(INVISIBLE);
        ivAdd.setVisibility(INVISIBLE);
        flMinu.setEnabled(false);
        flAdd.setEnabled(false);
        tvCount.setEnabled(false);
    }
    public void yesChangeNum(){
        ivMinu.setVisibility(VISIBLE);
        ivAdd.setVisibility(VISIBLE);
        flMinu.setEnabled(true);
        flAdd.setEnabled(true);
        tvCount.setEnabled(true);
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.fl_count_add) {
            // Plus is ignored at or above the maximum. Minus is always handled, because minuAction
            // clamps the value itself.
            if (countValue<maxValue) {
                addAction();
            }
        } else if (viewId == R.id.fl_count_minus) {
           minuAction();
        }
    }
}
