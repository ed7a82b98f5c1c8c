/*
 * Text watcher that shows how long the model note is as the count followed by 字; for example, 12
 * characters show "12字".
 */
package com.zg.cheyidao.fragment.editneed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 车型补充信息已输入的字数
 */
class BrandTipsTextWatcher implements TextWatcher {

    private final RequireBrandDetailFragment fragment;

    BrandTipsTextWatcher(RequireBrandDetailFragment fragment) {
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
        // Runs after every edit, deletions and pastes included; s.length() counts UTF-16 chars.
        fragment.countText.setText(s.length() + "字");
    }
}
