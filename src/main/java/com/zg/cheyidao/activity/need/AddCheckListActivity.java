/*
 * Hosts a part check-list fragment, giving it the addBundle from the intent and adding it to the
 * fragment_content_in_check container.
 */
package com.zg.cheyidao.activity.need;

import android.os.Bundle;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.fragment.editneed.RequirePartCheckListFragment;
import com.zg.cheyidao.fragment.editneed.RequirePartCheckListFragment_;

public class AddCheckListActivity extends BaseActivity {
    Bundle addBundle;

    RequirePartCheckListFragment checkListFragment;

    /**
     * Runs after the content view is set. addBundle is null if the intent carried no such extra.
     */
    protected void setupFragment() {
        checkListFragment = RequirePartCheckListFragment_.builder().bundle(addBundle).build();
        addFragment(R.id.fragment_content_in_check, checkListFragment, false);
    }
}
