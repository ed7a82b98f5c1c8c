/*
 * Keeps the fragment's countText showing the current length of the supplementary part-info field
 * followed by 字, updated after every edit.
 */
package com.zg.cheyidao.fragment.editneed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 配件补充信息已输入的字数
 */
class PartTipsTextWatcher implements TextWatcher {

    private final RequirePartDetailFragment fragment;

    PartTipsTextWatcher(RequirePartDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // length counts chars, so an empty field shows 0字 and a pasted 12-char text shows 12字.
        fragment.countText.setText(s.length() + "字");
    }
}
