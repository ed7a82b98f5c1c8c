/*
 * Full-screen pager over photo URLs that opens at the index given in position. When the user
 * leaves with the back key or the toolbar home button, it returns currentPosition as the
 * "position" result extra. currentPosition starts equal to position.
 */
package com.zg.cheyidao.activity.ticket;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zg.cheyidao.activity.BaseActivity;

import java.util.List;

public class PhotoViewActivity extends BaseActivity {
    protected ViewPager viewPager;
    protected Toolbar toolbar;
    protected List<String> urls;
    protected int position;
    int currentPosition;
    private PhotoPagerAdapter pagerAdapter;
    private PhotoPageChangeListener pageChangeListener;

    /**
     * The result must be set before super.onBackPressed finishes the activity, or the caller would
     * not receive it.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("position",currentPosition);
        setResult(RESULT_OK,data);
        super.onBackPressed();
    }

    /**
     * Only records the result; it still delegates, so the base class handles the home navigation.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId()== android.R.id.home){
            Intent data = new Intent();
            data.putExtra("position",currentPosition);
            setResult(RESULT_OK,data);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * currentPosition is set first so a correct index is returned even if no page change fires,
     * for example when opening at index 0. The listener is attached before the adapter and
     * setCurrentItem, so the initial jump reaches it.
     */
    protected void initViews() {
        toolbar.setTitle("图片浏览");
        currentPosition = position;
        pagerAdapter = new PhotoPagerAdapter(this);
        pageChangeListener = new PhotoPageChangeListener(this);
        viewPager.setOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
    }
}
