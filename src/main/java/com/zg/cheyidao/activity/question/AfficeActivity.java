/*
 * Holds three text views and the title, time and content strings; showInfo copies each string into
 * its matching view.
 */
package com.zg.cheyidao.activity.question;

import android.widget.TextView;

import com.zg.cheyidao.activity.BaseActivity;

public class AfficeActivity extends BaseActivity {

    TextView titleView;
    TextView addTimeView;
    TextView contentView;

    String title;
    String content;
    String addTime;

    protected void showInfo() {
        titleView.setText(title);
        addTimeView.setText(addTime);
        contentView.setText(content);
    }
}
