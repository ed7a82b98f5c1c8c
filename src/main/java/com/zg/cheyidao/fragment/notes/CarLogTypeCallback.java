/*
 * Stores the log project types from a successful response in NotesFragment.projectTypes, then
 * shows the project picker, so the picker opens only after the types arrive.
 */
package com.zg.cheyidao.fragment.notes;

import com.zg.cheyidao.bean.bean.NotesType;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 日志的项目（按项目筛选用）
 */
class CarLogTypeCallback extends ApiRequestCallBack<ArrayList<NotesType>> {

    private final NotesFragment fragment;

    CarLogTypeCallback(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<NotesType> types) {
        fragment.projectTypes = types;
        fragment.showProjectPicker();
    }
}
