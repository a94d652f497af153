/*
 * Switches a frame between one content child and an empty-state view, optionally cross-fading
 * between them. Every addView and addViewInLayout override records the first added child that is
 * not the empty view as the content view. The empty view comes either from the msv_emptyView
 * attribute, attached in init, or from the bundled empty_view layout, attached in onFinishInflate.
 * setViewState and its show wrappers first fill the empty view's text, image and button from
 * fields stored by the setImageAndButton overloads, then update mViewState and let setView hide
 * one view and show the other. A content view must exist by the time the view is attached, because
 * onAttachedToWindow throws otherwise and then applies the current state at once.
 */
package zzsk.com.basic_module.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.IntDef;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import scan.zzsk.com.basic_module.R;

/**
 * 带有动画切换的空布局
 *
 */
public class MultiStateView extends FrameLayout {

    /**
     * Only -1, 0 and 2 are accepted by the annotation, and no state here uses the value 1.
     */
    @IntDef({VIEW_STATE_UNKNOWN, VIEW_STATE_CONTENT, VIEW_STATE_EMPTY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewState {
    }

    /**
     * Unknown is the starting value and the fallback in init for any attribute value other than 0
     * or 2. getView returns null for it, and setView and animateLayoutChange read that null as
     * nothing to fade out.
     */
    public static final int VIEW_STATE_UNKNOWN = -1;
    public static final int VIEW_STATE_CONTENT = 0;

    public static final int VIEW_STATE_EMPTY = 2;

    /**
     * When true, setView fades between views instead of toggling visibility. The flag is read on
     * each switch, so setAnimateLayoutChanges takes effect on the next one.
     */
    private boolean mAnimateViewChanges = false;

    /**
     * Assigned by the addView overrides to the first qualifying child, and replaced after that
     * only through setViewForState.
     */
    private View mContentView;

    private LayoutInflater mInflater;


    /**
     * Painted onto the ll_empty container on every setViewState call. It comes from
     * msv_view_background_color and defaults to white.
     */
    private int mBackgroundColor = 0;

    private static final int DEFAULT_BACKGROUND = Color.parseColor("#ffffff");

    /**
     * setViewState compares against this value, so a repeated call with the same state skips both
     * the switch and the listener.
     */
    @ViewState
    private int mViewState = VIEW_STATE_UNKNOWN;

    @Nullable
    private StateListener mListener;

    /**
     * Built in init from msv_emptyView or from the bundled layout. It never counts as content,
     * because isValidContentView excludes it.
     */
    private View mEmptyView;

    /**
     * Passes null attributes, so init reads every attribute at its default: content state, white
     * background, no animation and the bundled empty layout.
     */
    public MultiStateView(Context context) {
        this(context, null);
    }


    /**
     * Fades viewToHide from alpha 1 to 0 over 250 ms, then hides it and fades in the view for
     * mViewState over another 250 ms, so a full switch takes about 500 ms. The view to show is
     * looked up only when the fade-out ends, so it reflects the state current at that moment. A
     * null viewToHide, as for the unknown state, skips both fades and just makes the current view
     * visible.
     */
    private void animateLayoutChange(@Nullable final View viewToHide) {
        if (viewToHide == null) {
            getView(mViewState).setVisibility(View.VISIBLE);
            return;
        }
        // Forced visible so that the fade-out is seen even when the view was hidden before this
        // call.
        viewToHide.setVisibility(View.VISIBLE);

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(viewToHide, "alpha", 1f, 0f).setDuration(250);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE rather than INVISIBLE, so the faded view takes no space in the frame.
                viewToHide.setVisibility(GONE);

                View viewToShow = getView(mViewState);

                viewToShow.setVisibility(VISIBLE);

                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(viewToShow, "alpha", 0f, 1f).setDuration(250);
                fadeIn.start();
            }
        });
        fadeOut.start();
    }


    /**
     * Reads the styled attributes once during construction. mEmptyView is assigned before addView
     * is called, so the addView overrides do not take the empty view for content.
     */
    private void init(AttributeSet attrs) {
        mInflater = LayoutInflater.from(getContext());

        TypedArray ta = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.MultiStateView);
        // -1 marks a missing attribute. When the attribute is present, the layout is inflated and
        // attached at once.
        int emptyViewResId = ta.getResourceId(R.styleable.MultiStateView_msv_emptyView, -1);
        if (emptyViewResId > -1) {
            mEmptyView = mInflater.inflate(emptyViewResId, this, false);
            addView(mEmptyView, mEmptyView.getLayoutParams());
        }

        // Without the attribute, the bundled empty_view layout is used. It is inflated here and
        // added after the layout's own children (onFinishInflate).
        if (mEmptyView==null){
            mEmptyView=mInflater.inflate(R.layout.empty_view, this, false);
        }

        // Attribute values 0 and 2 map to content and empty. Any other value, including 1, leaves
        // the state unknown.
        int viewState = ta.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        mBackgroundColor = ta.getColor(R.styleable.MultiStateView_msv_view_background_color, DEFAULT_BACKGROUND);
        mAnimateViewChanges = ta.getBoolean(R.styleable.MultiStateView_msv_animateViewChanges, false);
        switch (viewState) {
            case 0:
                mViewState = VIEW_STATE_CONTENT;
                break;
            case 2:
                mViewState = VIEW_STATE_EMPTY;
                break;
            default:
                mViewState = VIEW_STATE_UNKNOWN;
                break;
        }
        ta.recycle();
    }

    /**
     * Returns false when a different content view is already recorded, so only the first
     * qualifying child is captured. The same view passes again, which lets setViewForState assign
     * mContentView before calling addView. The empty view never qualifies.
     */
    private boolean isValidContentView(View view) {
        if (mContentView != null && mContentView != view) {
            return false;
        }
        return view != mEmptyView;
    }

    /**
     * Applies mViewState, which callers update beforehand; id is the previous state, whose view is
     * faded out when animation is on. Example: going from content (0) to empty (2) hides the
     * content view, attaches the empty view if it has no parent, and then either fades from
     * getView(0) or shows the empty view at once. Every state other than empty, including unknown,
     * takes the content branch and requires a content view.
     */
    private void setView(@ViewState final int id) {

        if (mViewState == VIEW_STATE_EMPTY) {
            if (mEmptyView == null) {
                throw new NullPointerException("Empty View");
            }
            // Covers an empty view that was swapped in or never attached, so it is in the
            // hierarchy before it is shown.
            if (mEmptyView.getParent() == null) {
                addView(mEmptyView, mEmptyView.getLayoutParams());
            }
            // The content view is hidden first. When animating, animateLayoutChange makes it
            // visible again only so it can fade it out.
            if (mContentView != null){
                mContentView.setVisibility(View.GONE);
            }
            if (mAnimateViewChanges){
                animateLayoutChange(getView(id));
            }else {
                mEmptyView.setVisibility(View.VISIBLE);
            }

        }else {
            if (mContentView == null) {
                throw new NullPointerException("Content View");
            }
            // Mirrors the empty branch: the empty view is hidden before any fade, and the content
            // view is shown either directly or after the fade.
            if (mEmptyView != null){
                mEmptyView.setVisibility(View.GONE);
            }
            if (mAnimateViewChanges) {
                animateLayoutChange(getView(id));
            } else {
                mContentView.setVisibility(View.VISIBLE);
            }
        }
    }

    /*******************************
     * Overrides
     */

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // only a view that is not the empty view becomes the content view
        if (isValidContentView(child)) {
            // The check also stops a later second child from replacing the first content view.
            mContentView = child;
        }
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int index) {
        // only a view that is not the empty view becomes the content view
        if (isValidContentView(child)) {
            mContentView = child;
        }
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // only a view that is not the empty view becomes the content view
        if (isValidContentView(child)) {
            mContentView = child;
        }
        super.addView(child, index, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        // only a view that is not the empty view becomes the content view
        if (isValidContentView(child)) {
            mContentView = child;
        }
        super.addView(child, width, height);
    }

    @Override
    public void addView(View child) {
        // only a view that is not the empty view becomes the content view
        if (isValidContentView(child)) {
            mContentView = child;
        }
        super.addView(child);
    }

    /**
     * The layout-pass variants repeat the same capture, so children added without a layout request
     * are recorded the same way.
     */
    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        // only a view that is not the empty view becomes the content view
        if (isValidContentView(child)) {
            mContentView = child;
        }
        return super.addViewInLayout(child, index, params);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        // only a view that is not the empty view becomes the content view
        if (isValidContentView(child)) {
            mContentView = child;
        }
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }



    @Override
    protected void onFinishInflate() {
        // Runs after the XML children are added, so the bundled empty view becomes the last child
        // and is drawn above the content in the frame. An empty view already added from
        // msv_emptyView has a parent and is skipped.
        super.onFinishInflate();
        if (mEmptyView.getParent() == null) {
            addView(mEmptyView, mEmptyView.getLayoutParams());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Thrown when the layout provided no child besides the empty view.
        if (mContentView == null) {
            throw new IllegalArgumentException("Content view is not defined");
        }
        // -1 maps to no view to hide, so the initial state appears without a fade even when
        // animation is enabled.
        setView(-1);// inital setting
    }


    /**
     * Get reference to the view of one of the view states
     *
     * @param state of the view to retrieve
     * @return View that is associated with ViewState
     */
    @Nullable
    public View getView(@ViewState int state) {
        View view;
        // Unknown and any other value return null, which setView passes on to mean nothing to fade
        // out.
        switch (state) {
            case VIEW_STATE_EMPTY:
                view = mEmptyView;
                break;
            case VIEW_STATE_CONTENT:
                view = mContentView;
                break;
            default:
                view = null;
                break;
        }

        return view;
    }

    @ViewState
    public int getViewState(){
        return mViewState;
    }


    /**
     * Flag animation for view states
     *
     * @param animate if should animate changes
     */
    public void setAnimateLayoutChanges(boolean animate) {
        mAnimateViewChanges = animate;
    }


    /**
     * Swap a new View in for an existing View State's view
     *
     * @param view    to use
     * @param state   of the view to swap
     * @param animate should animate changes
     */
    public void setViewForState(View view, @ViewState int state, boolean animate) {
        // The state's old view is removed before the new one is recorded and added. For content,
        // mContentView is set first so that isValidContentView accepts the new view. For empty,
        // mEmptyView is set first so that the overrides do not capture it as content. Any other
        // state value changes nothing here.
        switch (state) {
            case VIEW_STATE_CONTENT:
                if (mContentView != null) {
                    removeView(mContentView);
                }
                mContentView = view;
                addView(mContentView);
                break;

            case VIEW_STATE_EMPTY:
                if (mEmptyView != null) {
                    removeView(mEmptyView);
                }
                mEmptyView = view;
                addView(mEmptyView);
                break;

            default:
                break;
        }

        // Re-applies the current state with nothing to fade out. A new view for the visible state
        // appears at once, and one for the hidden state stays hidden.
        setView(VIEW_STATE_UNKNOWN);

        // Only when animate is set does the widget also move to the swapped state, going through
        // setViewState and its listener.
        if (animate) {
            // animate to view
            setViewState(state);
        }
    }


    /**
     * Swap a new View in for an existing View State's view.
     *
     * @param view  to use
     * @param state of the view to swap
     */
    public void setViewForState(View view, @ViewState int state) {
        setViewForState(view, state, false);
    }

    /**
     * Swap a new View in for an existing View State's view
     *
     * @param layoutRes to inflate as the new view
     * @param state     to assign inflater view
     * @param animate   should animate this view to show
     */
    public void setViewForState(@LayoutRes int layoutRes, @ViewState int state, boolean animate) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(getContext());
        }
        // Inflated with this frame as parent but not attached, so the layout params resolve for a
        // FrameLayout and setViewForState does the adding.
        View view = mInflater.inflate(layoutRes, this, false);
        setViewForState(view, state, animate);
    }

    /**
     * Swap a new View in for an existing View State's view
     *
     * @param layoutRes to inflate as the new view
     * @param state     to assign inflater view
     */
    public void setViewForState(@LayoutRes int layoutRes, @ViewState int state) {
        setViewForState(layoutRes, state, false);
    }

    /**
     * Change the view state
     *
     * @param state of the view to show
     */
    public void setViewState(@ViewState final int state) {

            ((LinearLayout) mEmptyView.findViewById(R.id.ll_empty)).setBackgroundColor(mBackgroundColor);
            // The empty view's widgets are refreshed on every call, even when switching to
            // content. The layout must therefore contain ll_empty, teContent and button, while the
            // image is optional. ll_empty receives mBackgroundColor before the text is set.
            TextView tvContent = (TextView) mEmptyView.findViewById(R.id.teContent);
            // A null content hides the text line. The setImageAndButton overloads store content
            // beforehand.
            if (content!=null){
                tvContent.setText(content);
                tvContent.setVisibility(VISIBLE);
            }else {
                tvContent.setVisibility(GONE);

            }


        ImageView ivImage = (ImageView) mEmptyView.findViewById(R.id.image);
        if (ivImage!=null){
            // -1 means no image was chosen, so the view keeps whatever image it already shows.
            if (imageId!=-1){
                ivImage.setImageResource(imageId);
            }
        }

            Button button = (Button) mEmptyView.findViewById(R.id.button);

            // The button appears only when both a label and a listener are stored, for example
            // after showEmpaty with a button text. Otherwise it is removed from layout.
            if (onClickListener!=null&&btnContent!=null){
                button.setVisibility(VISIBLE);
                button.setText(btnContent);
                button.setOnClickListener(onClickListener);
                if (btnBackGround!=-1){
                    button.setBackgroundResource(btnBackGround);
                }
            }else {
                button.setVisibility(GONE);
            }


        // Calling again with the current state skips the switch and the listener, although the
        // widgets above were still refreshed.
        int previousState = mViewState;
        if (state != previousState) {
            mViewState = state;
            setView(previousState);
            if (mListener != null) {
                mListener.onStateChanged(mViewState);
            }
        }
    }

    /**
     * These fields hold the empty-view contents between calls. Each setImageAndButton overload
     * overwrites only its own fields, so a button label and listener from an earlier call stay
     * until they are replaced.
     */
    private String content;
    private String btnContent;
    private View.OnClickListener onClickListener;
    private int imageId = -1;
    private  int btnBackGround = -1;
    public void setImageAndButton(int imageId, String btnContent, View.OnClickListener onClickListener) {
        this.imageId = imageId;
        this.btnContent = btnContent;
        this.onClickListener = onClickListener;
    }
    public void setImageAndButton(int imageId, String btnContent, int btnBackGround, View.OnClickListener onClickListener) {
        this.imageId = imageId;
        this.btnContent = btnContent;
        this.onClickListener = onClickListener;
        this.btnBackGround = btnBackGround;
    }
    public void setImageAndButton(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    public void showContent() {
        setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    /**
     * Uses the fixed no_order image together with the given text, button label and listener.
     */
    public void showEmpaty(String btnContent, String content , final View.OnClickListener onClickListener) {
        setImageAndButton(R.mipmap.no_order, btnContent , content,onClickListener);
        setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    public void setImageAndButton(int imageId, String btnContent, String content, View.OnClickListener onClickListener) {
        this.content = content;
        this.imageId = imageId;
        this.btnContent = btnContent;
        this.onClickListener = onClickListener;
    }

    public void showEmpaty(String btnContent, String content,int imageId, final View.OnClickListener onClickListener) {
        setImageAndButton(imageId, btnContent , content,onClickListener);
        setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }
    public void showEmpaty(int imageId,String btnContent, String content, final View.OnClickListener onClickListener) {
        setImageAndButton(imageId, btnContent , content,onClickListener);
        setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }
    public void showEmpaty(int imageId, String content) {
        setImageAndButton(imageId, content);
        setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }
    public void setImageAndButton(String btnContent, View.OnClickListener onClickListener) {
        this.btnContent = btnContent;
        this.onClickListener = onClickListener;
    }
    /**
     * Same effect as showEmpaty with an image id and text: it stores both and switches to empty.
     */
    public void setEmpty(int imageId,String content) {
        setImageAndButton(imageId, content);
        setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }
    /**
     * showError and the one-string showEmpaty differ only in the image they store. Both keep any
     * button label and listener stored earlier.
     */
    public void showError(String content) {
        setImageAndButton(R.mipmap.error, content);
        setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }
    public void showEmpaty(String content) {
        setImageAndButton(R.drawable.ic_picture_logo, content);
        setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    public void setImageAndButton(int imageId, String content) {
        this.content = content;
        this.imageId = imageId;
    }


    /**
     * Listen for view change state events
     *
     * @param listener interested in receiving updates to view state changes
     */
    public void setStateListener(StateListener listener) {
        mListener = listener;
    }

    /**
     * Listener for being notified when mContentView changes state to Empty or Content.
     */
    public interface StateListener {

        /**
         * Notification that the mContentView has changed views
         *
         * @param viewState associated with the state
         */
        void onStateChanged(@ViewState int viewState);
    }












    /**
     * Both attribute constructors run init, so the empty view exists before any child is inflated
     * into the frame.
     */
    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MultiStateView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * 始终显示文字、图片和按钮，再切换状态
     *
     */
    public void setButtonViewState(@ViewState final int state) {

        // Unlike setViewState, this sets text, image and button from the stored fields without
        // null or -1 checks and shows both text and button. content, imageId and btnContent should
        // therefore be stored first. The background color is left untouched, and the switch below
        // works as in setViewState.
        Button button = (Button) mEmptyView.findViewById(R.id.button);
        TextView tvContent = (TextView) mEmptyView.findViewById(R.id.teContent);

        tvContent.setText(content);
        tvContent.setVisibility(VISIBLE);
        ImageView ivImage = (ImageView) mEmptyView.findViewById(R.id.image);
        ivImage.setImageResource(imageId);

        button.setVisibility(VISIBLE);
        button.setText(btnContent);
        button.setOnClickListener(onClickListener);
        if (btnBackGround!=-1){
            button.setBackgroundResource(btnBackGround);
        }

        int previousState = mViewState;
        if (state != previousState) {
            mViewState = state;
            setView(previousState);
            if (mListener != null) {
                mListener.onStateChanged(mViewState);
            }
        }
    }

    /**
     * 隐藏按钮，显示文字和图片，再切换状态
     *
     */
    public void setNoButtonViewState(@ViewState final int state) {

        // Always hides the button, then fills text and image with the same checks as setViewState.
        // The background color is left as it is.
        Button button = (Button) mEmptyView.findViewById(R.id.button);
            button.setVisibility(View.GONE);

        TextView tvContent = (TextView) mEmptyView.findViewById(R.id.teContent);

        if (content!=null){
            tvContent.setText(content);
            tvContent.setVisibility(VISIBLE);
        }else {
            tvContent.setVisibility(View.GONE);
        }


        ImageView ivImage = (ImageView) mEmptyView.findViewById(R.id.image);
        if (ivImage!=null){
            if (imageId!=-1){
                ivImage.setImageResource(imageId);
            }
        }


        int previousState = mViewState;
        if (state != previousState) {
            mViewState = state;
            setView(previousState);
            if (mListener != null) {
                mListener.onStateChanged(mViewState);
            }
        }
    }

}
