/*
 * Shows the list of purchase requests. initFragments adds a BuyListFragment to the content
 * container, and the menu holds one always-shown text item whose clicks go to
 * EditMenuClickListener.
 */
package com.zg.cheyidao.activity.publish;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.fragment.publish.BuyListFragment;
import com.zg.cheyidao.fragment.publish.BuyListFragment_;

public class ToBuyListActivity extends BaseActivity {
	BuyListFragment buyListFragment;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("\u7f16\u8f91");
		// getItem(0) is the item added on the line above, the only one this method puts in the
		// menu.
		MenuItemCompat.setShowAsAction(menu.getItem(0), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		menu.getItem(0).setOnMenuItemClickListener(new EditMenuClickListener(this));
		return true;
	}

	protected void initFragments() {
		buyListFragment = BuyListFragment_.builder().build();
		addFragment(R.id.fragment_content, buyListFragment, false);
	}

}
