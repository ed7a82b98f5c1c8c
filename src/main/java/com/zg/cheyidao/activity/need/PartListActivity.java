/*
 * Adds PartListMainFragment_ built from the brand id, brand name and part code.
 */
package com.zg.cheyidao.activity.need;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.fragment.editneed.PartListMainFragment_;

/**
 * 按品牌和配件编码查到的配件，内容为 PartListMainFragment
 */
public class PartListActivity extends BaseActivity {

    /**
     * PartListActivity_ fills these from intent extras before onCreate; each stays null if its
     * extra is absent.
     */
    String brandId;
    String brandName;
    String partCode;

    protected void initFragments() {
        getSupportActionBar().setTitle("配件列表");
        addFragment(R.id.fragment_content, PartListMainFragment_.builder().brand(brandName).brandId(brandId)
                .partsCode(partCode).build(), false);
    }
}
