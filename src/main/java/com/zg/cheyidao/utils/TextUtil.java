/*
 * Builds styled text for labels and wires up text widgets. It covers a coloured trailing value, a
 * superscript count, a three-part price line, a two-line empty-state hint with an image above it,
 * a clickable range, alternating-colour word lists, and a money-input filter. Each method is
 * static and stateless: it either returns a new spannable or changes only the TextView or EditText
 * passed in.
 */
package com.zg.cheyidao.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zg.cheyidao.R;

/**
 * 工具类
 */
public class TextUtil {

    /**
     * 改变SpannableString内容颜色
     */
    public static SpannableString formatContent(String str, String orgStr, int orgStrColor) {
        // The span is measured from the end, so it covers exactly orgStr whatever str holds. For
        // str "ab" and orgStr "12" the text has length 5 and the span is [3,5).
        String text = str + "\b" + orgStr;
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(orgStrColor);
        spannableString.setSpan(foregroundColorSpan, text.length() - orgStr.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 提示上面带未读新消息的未读数量标识
     */
    public static SpannableString orderNewsNumSuperscript(String str, String numStr) {
        // The two spaces and brackets are fixed, so the offsets below depend only on numStr. For
        // str "ab" and numStr "3" the text is "( ab3 )", of length 7.
        String text = "( " + str + numStr + " )";
        SpannableString spannableString = new SpannableString(text);
        // The range [length-(numStr.length+2), length-2) skips the trailing " )" and covers
        // numStr. In the example above it is [4,5), which is the "3".
        spannableString.setSpan(new SuperscriptSpan(), text.length() - (numStr.length() + 2), text.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 总支付中的三种颜色变化
     */
    public static SpannableStringBuilder totalPrice(String num, String price, String orgStr, int orgStrColor) {
        String  t1="件x",t2="元=",t3="元";
        String text =num+t1+price+t2+orgStr+t3;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(orgStrColor);
        // Three separate span objects are needed, because calling setSpan again with an already
        // attached span moves it rather than adding a second range.
        ForegroundColorSpan colorSpanB = new ForegroundColorSpan(orgStrColor);
        ForegroundColorSpan colorSpanC = new ForegroundColorSpan(orgStrColor);
        builder.setSpan(colorSpan, 0, num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpanB, num.length()+t1.length(), num.length()+t1.length() + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For num "2", price "10" and orgStr "20", the text is "2件x10元=20元" and the coloured
        // ranges are [0,1), [3,5) and [7,9).
        builder.setSpan(colorSpanC, num.length()+t1.length() + price.length()+t2.length(), num.length()+t1.length() + price.length() + t2.length() + orgStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 改变空视图的样式
     */
    public static void setSearchNoFoundStyle(Context context, String hint1, String hint2, TextView tvHint) {
        //hint1
        SpannableString str1 = new SpannableString(hint1);
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#1e1e1e")), 0, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str1.setSpan(new RelativeSizeSpan(1.2f), 0, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // append keeps any text already in tvHint, so calling this twice on the same view shows
        // both hints twice.
        tvHint.append(str1);
        tvHint.append("\n");
        //hint2
        SpannableString str2 = new SpannableString(hint2);
        str2.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, str2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str2.setSpan(new RelativeSizeSpan(1.0f), 0, str2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHint.append(str2);
        tvHint.setGravity(Gravity.CENTER);
        tvHint.setLineSpacing(2, 1.5f);
        tvHint.setBackgroundResource(R.color.white_transparency);
        Drawable drawable = context.getResources().getDrawable(R.drawable.blank_page);
        // setCompoundDrawables uses the drawable's current bounds, so they are set here to its
        // minimum size or the image would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvHint.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 文字中 [start, end) 这一段可点击，点击时调用 listener.onClick；TextView 需设置 LinkMovementMethod
     */
    public static CharSequence makeClickable(final View.OnClickListener listener, CharSequence text, int start, int end) {
        // start and end must lie within text with start <= end, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 在 textView 中显示前 count 段文字（空的跳过），以空格分开，各段颜色交替
     */
    public static void setColorText(int count, TextView textView, String... parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int[] colors = {textView.getResources().getColor(R.color.colorPrimary), textView.getResources().getColor(R.color.text_black)};
        // shown counts only the parts actually added, so skipped empty parts do not break the
        // alternation. For count 4 and parts "A", "", "B", "C", A gets colorPrimary, B gets
        // text_black and C gets colorPrimary.
        for (int i = 0, shown = 0; i < count && i < parts.length; i++) {
            if (parts[i] == null || parts[i].length() == 0) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(" ");
            }
            int start = builder.length();
            builder.append(parts[i]);
            builder.setSpan(new ForegroundColorSpan(colors[shown++ % 2]), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // If every part is null or empty, the view is set to empty text.
        textView.setText(builder);
    }

    /**
     * 金额输入框：只接受最多两位小数的数字
     */
    public static void applyTo(EditText editText) {
        // setFilters replaces every filter already on the EditText, including any length limit.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // This rebuilds the text as it would look after the edit, so the check applies to
                // the whole value and not just the inserted characters.
                String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                // Returning null keeps the edit and "" drops it. "12.3" followed by "4" gives
                // "12.34", which is kept, while "12.345" is rejected. An empty field and a lone
                // "." both match.
                return text.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }
}
