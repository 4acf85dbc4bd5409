/*
 * A multi-line text box with a live counter that keeps the text within a maximum length. Styled
 * attributes set the limit, counting mode, counter style, hint, text, colors, size and height;
 * these are read once in the constructor, and init then applies them to the inflated EditText. A
 * TextWatcher trims each edit back under the limit and refreshes the counter, and an optional
 * listener sees every change. Public setters change these settings at runtime, and touch
 * interception can switch input off entirely.
 */
package com.melvifen.by.mvp.view.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.melvifen.by.R;

public class MultiLineEditView extends LinearLayout {
    private TextView id_tv_input;
    private EditText id_et_input;
    /**
     * The limit is measured in the units of the active counting mode; it defaults to 240.
     */
    private int MAX_COUNT;
    /**
     * When true, every char counts as 1; when false, calculateLength's half-width weighting is
     * used.
     */
    private boolean ignoreCnOrEn;
    /**
     * When true the counter shows used/max; when false it shows remaining/max.
     */
    private boolean showPositive;
    private String hintText;
    private int hintTextColor;
    private String contentText;
    private int contentTextColor;
    private int contentTextSize;
    private float contentViewHeight;
    private OnEditTextAfterTextChanged onEditTextAfterTextChanged;
    private Context mContext;
    private boolean isInputAble = true;

    public void setInputAble(boolean inputAble) {
        isInputAble = inputAble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With input disabled the layout claims every touch, so the EditText never receives focus
        // or taps.
        if (isInputAble)
            return super.onInterceptTouchEvent(ev);
        return true;
    }

    public MultiLineEditView(Context context) {
        this(context, null);
    }

    public MultiLineEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLineEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.mContext = context;

        // Attributes are read by index into the styleable array, each with a default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MultiLineEditView);
        MAX_COUNT = ta.getInteger(7, 240);
        ignoreCnOrEn = ta.getBoolean(6, true);
        showPositive = ta.getBoolean(8, true);
        hintText = ta.getString(4);
        hintTextColor = ta.getColor(5, Color.parseColor("#40ffffff"));
        contentText = ta.getString(0);
        contentTextColor = ta.getColor(1, Color.parseColor("#ffffffff"));
        // dp2px converts the defaults, so 15dp and 140dp scale with screen density.
        contentTextSize = ta.getDimensionPixelSize(2, dp2px(context, 15f));
        contentViewHeight = ta.getDimensionPixelSize(3, dp2px(context, 140f));
        // Recycle only after every value has been copied into a field, since init reads the
        // fields, not the TypedArray.
        ta.recycle();
        init();
    }

    public OnEditTextAfterTextChanged getOnEditTextAfterTextChanged() {
        return onEditTextAfterTextChanged;
    }

    public void setOnEditTextAfterTextChanged(OnEditTextAfterTextChanged onEditTextAfterTextChanged) {
        this.onEditTextAfterTextChanged = onEditTextAfterTextChanged;
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        // inflation goes through the monitoring SDK's instrumentation
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.layout_multi_line_edit_view, this);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.layout_multi_line_edit_view, this);
        }
        id_et_input = (EditText) view.findViewById(R.id.id_et_input);
        id_tv_input = (TextView) view.findViewById(R.id.id_tv_input);
        // A fallback background drawable is used only when the XML gave none.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.trans_bg);
        }
        // The watcher is attached before setText, so XML content longer than the limit is trimmed
        // at once. The change listener is still null here, so it is not called.
        id_et_input.addTextChangedListener(mTextWatcher);
        id_et_input.setHint(hintText);
        id_et_input.setHintTextColor(hintTextColor);
        id_et_input.setText(contentText);
        id_et_input.setTextColor(contentTextColor);
        id_et_input.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        id_et_input.setHeight((int) contentViewHeight);
        id_tv_input.requestFocus();
        configCount();
        // This places the cursor at the end of the initial (possibly trimmed) text.
        id_et_input.setSelection(id_et_input.length());
        id_et_input.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The EditText's focus is mirrored into this layout's selected state, so a
                // selector background can react to it.
                setSelected(b);
            }
        });
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // The listener sees the text before trimming. The watcher detaches itself while deleting
        // so its own edits do not re-enter it. Trimming removes characters just before the cursor,
        // or from the end of the text once the cursor is at the start.
        // Example: max 5, "abcd" plus pasted "xyz" gives "abcdxyz" with the cursor at 7. 'z' and
        // then 'y' are removed, leaving "abcdx" with the cursor at 5.
        @Override
        public void afterTextChanged(Editable mEditable) {
            if (onEditTextAfterTextChanged != null)
                onEditTextAfterTextChanged.afterTextChanged(mEditable);
            // The cursor range is captured before any deletion, because each deletion steps both
            // ends back by one.
            editStart = id_et_input.getSelectionStart();
            editEnd = id_et_input.getSelectionEnd();
            id_et_input.removeTextChangedListener(mTextWatcher);
            if (ignoreCnOrEn) {
                while (calculateLengthIgnoreCnOrEn(mEditable.toString()) > MAX_COUNT) {
                    // Once the cursor reaches the start, deletion moves to the end of the text.
                    if (editStart <= 0) {
                        editStart = editEnd = mEditable.length();
                    }
                    mEditable.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                }
            } else {
                while (calculateLength(mEditable.toString()) > MAX_COUNT) {
                    if (editStart <= 0) {
                        editStart = editEnd = mEditable.length();
                    }
                    mEditable.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                }
            }

            // The cursor is restored to the adjusted position before the watcher is reattached, so
            // the final edit does not re-trigger trimming.
            id_et_input.setSelection(editStart);
            id_et_input.addTextChangedListener(mTextWatcher);

            configCount();
        }
    };

    /**
     * Chars with codes 1 to 126 count 0.5 and all others count 1; the sum is then rounded half up.
     * E.g. "ab" plus one CJK char is 0.5+0.5+1 = 2, and "abc" is 1.5, which rounds to 2.
     */
    private long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len += 1;
            }
        }
        return Math.round(len);
    }

    /**
     * This equals c.length(), so a surrogate pair such as an emoji counts as 2.
     */
    private int calculateLengthIgnoreCnOrEn(CharSequence c) {
        int len = 0;
        for (int i = 0; i < c.length(); i++) {
            len += 1;
        }
        return len;
    }

    /**
     * With a max of 240 and 10 counted units, the counter reads "10/240" in positive mode and
     * "230/240" otherwise.
     */
    private void configCount() {
        long len;
        if (ignoreCnOrEn) {
            len = calculateLengthIgnoreCnOrEn(id_et_input.getText().toString());
        } else {
            len = calculateLength(id_et_input.getText().toString());
        }
        if (showPositive) {
            id_tv_input.setText(len + "/" + MAX_COUNT);
        } else {
            id_tv_input.setText((MAX_COUNT - len) + "/" + MAX_COUNT);
        }
    }

    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. density 2.0 gives 15dp ->
        // 30.5 -> 30.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * public API
     *
     */


    /**
     * 设置EditText的内容
     *
     * @param content
     */
    public void setContentText(String content) {
        // The value is stored even before the views exist. setText fires the watcher, so the text
        // is trimmed and the listener is notified.
        this.contentText = content;
        if (null == id_et_input)
            return;
        id_et_input.setText(content);
    }

    /**
     * 获取EditText的内容
     *
     * @return content
     */
    public String getContentText() {
        if (null != id_et_input) {
            // This reads the live text, so edits made since the last set are returned.
            this.contentText = id_et_input.getText() == null ? "" : id_et_input.getText().toString();
        }
        return contentText;
    }

    /**
     * 设置EditText的提示语
     */
    public void setHintText(String hint) {
        this.hintText = hint;
        if (null == id_et_input)
            return;
        id_et_input.setHint(hint);
    }

    /**
     * 设置EditText的字体大小
     *
     * @param contentTextSize
     */
    public void setContentTextSize(int contentTextSize) {
        // Unlike setContentText, the new size is applied only to the view and is not stored in the
        // field.
        if (null == id_et_input)
            return;
        id_et_input.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
    }

    /**
     * 设置EditText的字体颜色
     *
     * @param contentTextColor
     */
    public void setContentTextColor(int contentTextColor) {
        if (null == id_et_input)
            return;
        id_et_input.setTextColor(contentTextColor);
    }

    /**
     * 设置EditText的提示语颜色
     *
     * @param hintTextColor
     */
    public void setHintColor(int hintTextColor) {
        if (null == id_et_input)
            return;
        id_et_input.setHintTextColor(hintTextColor);
    }


    /**
     * 获取EditText的Hint（提示语）
     *
     * @return hint 提示语
     */
    public String getHintText() {
        if (null != id_et_input) {
            this.hintText = id_et_input.getHint() == null ? "" : id_et_input.getHint().toString();
        }
        return hintText;
    }

    /**
     * 设置EditText最大的输入字符数
     */
    public void setMaxCount(int maxCount) {
        // Only the counter is refreshed; existing text is trimmed at the next edit. Until then a
        // lowered limit can show a negative remaining count.
        this.MAX_COUNT = maxCount;
        configCount();
    }

    /**
     * 设置计算输入字符数时，是否忽略中英文的区别。
     *
     * @param ignoreCnOrEn 是否忽略中英文区别,默认忽略(true)
     */
    public void setIgnoreCnOrEn(boolean ignoreCnOrEn) {
        // Switching mode only recounts; the text is re-trimmed at the next edit.
        this.ignoreCnOrEn = ignoreCnOrEn;
        configCount();
    }

    /**
     * EditText输入变化监听回调接口
     */
    public interface OnEditTextAfterTextChanged {
        /**
         * s is the live Editable before trimming, so changes made here are kept unless the trim
         * removes them.
         */
        void afterTextChanged(Editable s);
    }

}
