/*
 * Pages through a list of image urls starting at position and keeps a counter text in step with
 * the pager.
 */
package com.zg.cheyidao.activity.common;

import android.widget.TextView;

import com.zg.cheyidao.adapter.ImagePagerAdapter;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.widget.CustomViewpager;

import java.util.ArrayList;
import java.util.List;

public class ImageListBrowseActivity extends BaseActivity {

	CustomViewpager pager;

	TextView countView;

	List<String> imageUrls = new ArrayList<>();

	int position = 0;

	protected void initPager() {
		// Int addition happens before concatenation, so position 0 with three urls shows "1/3"
		// rather than "01/3".
		countView.setText(position + 1 + "/" + imageUrls.size());
		pager.setAdapter(new ImagePagerAdapter(this, imageUrls));
		pager.setCurrentItem(position);
		pager.addOnPageChangeListener(new ImagePageChangeListener(this));
	}
}
