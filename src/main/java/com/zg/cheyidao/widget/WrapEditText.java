/*
 * EditText that checks its own content. validate() requires non-empty text and, when a regexp is
 * set, a full match; on failure it takes focus and shows the error hint. The hint comes from the
 * first WrapEditText styleable attribute, the regexp only from setRegexp.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.R;

public class WrapEditText extends EditText {
    private String errorHintStr;
    private String regexp;

    /**
     * Reads no attributes, so the hint stays null until setErrorHintStr is called.
     */
    public WrapEditText(Context context) {
        super(context);
    }

    public WrapEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttrs(context, attrs);
    }

    public WrapEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WrapEditText);

        errorHintStr = typedArray.getString(0);

        typedArray.recycle();
    }

    public boolean validate() {
        String text = getText().toString();

        // Without a hint, validation is off and any text passes.
        if (StringUtil.isEmpty(errorHintStr)) {
            return true;
        }

        if (StringUtil.isEmpty(getText().toString())) {
            requestFocus();
            setError(errorHintStr);
            return false;
        }

        if (StringUtil.isEmpty(regexp)) {
            return true;
        }

        // String.matches needs the whole text to match: with \d{11}, "123" fails.
        if (!text.matches(regexp)) {
            requestFocus();
            setError(errorHintStr);
            return false;
        }
        return true;
    }

    public String getErrorHintStr() {
        return errorHintStr;
    }

    public String getRegexp() {
        return regexp;
    }

    public void setErrorHintStr(String errorHintStr) {
        this.errorHintStr = errorHintStr;
    }

    public void setRegexp(String regexp) {
        this.regexp = regexp;
    }

}
