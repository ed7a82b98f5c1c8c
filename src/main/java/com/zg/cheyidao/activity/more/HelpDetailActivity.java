/*
 * Fills a RecyclerView with two or three help entries taken from the more_help string array,
 * chosen by detailType, and sets the action bar to title. detailType, title and recyclerView must
 * all be set before setupList runs.
 */
package com.zg.cheyidao.activity.more;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;

import java.util.ArrayList;

public class HelpDetailActivity extends BaseActivity {
    int detailType;
    String title;

    RecyclerView recyclerView;

    String[] helpItems;

    /**
     * Only these three codes select entries; any other detailType leaves items empty and itemSetId
     * at 0.
     */
    private final int detailCodeFirst = 10;
    private final int detailCodeSecond = 11;
    private final int detailCodeThird = 12;
    // 帮助和建议的三个item
    int itemSetId = 0;
    ArrayList<String> items = new ArrayList<>();

    protected void setupList() {
        getSupportActionBar().setTitle(title);
        helpItems = getResources().getStringArray(R.array.more_help);
        // Example: detailType 11 sets itemSetId 2 and gives items [helpItems[2], helpItems[3],
        // helpItems[4]]. Code 12 reads index 7, so the array needs at least eight entries.
        switch (detailType) {
            case detailCodeFirst:
                itemSetId = 1;
                items.add(0, helpItems[0]);
                items.add(1, helpItems[1]);
                break;
            case detailCodeSecond:
                itemSetId = 2;
                items.add(0, helpItems[2]);
                items.add(1, helpItems[3]);
                items.add(2, helpItems[4]);
                break;
            case detailCodeThird:
                itemSetId = 3;
                items.add(0, helpItems[5]);
                items.add(1, helpItems[6]);
                items.add(2, helpItems[7]);
                break;
        }
        // A vertical linear list with the default animator; the adapter is set last, after items
        // is filled.
        recyclerView.setLayoutManager(new LinearLayoutManager(HelpDetailActivity.this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each row uses the single-text-with-arrow layout, and the activity is passed both as the
        // context and as the second adapter argument.
        recyclerView.setAdapter(new HelpItemAdapter(HelpDetailActivity.this, this, items, R.layout.item_tv_single_with_arrow));
    }
}
