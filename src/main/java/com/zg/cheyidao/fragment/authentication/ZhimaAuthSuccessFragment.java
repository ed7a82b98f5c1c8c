/*
 * Base for the successful-authentication screen. populateViews writes the store name and spreads
 * the colon-separated service list over up to four labels.
 */
package com.zg.cheyidao.fragment.authentication;

import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.fragment.BaseFragment;

public class ZhimaAuthSuccessFragment extends BaseFragment {

    protected TextView type1View;
    protected TextView type2View;
    protected TextView type3View;
    protected TextView type4View;
    protected TextView nameView;

    protected String storeServices;
    protected String storeName;

    protected void populateViews() {
        nameView.setText(storeName);

        // storeServices must be non-null here. "A:B" gives labels "A" and "B", and the third and
        // fourth labels keep their current state. Entries past the fourth are ignored. Because
        // split drops trailing empty strings, "A:" fills only the first label. A string without a
        // colon goes to the first label whole.
        if (storeServices.contains(":")) {
            String[] types = storeServices.split(":");
            for (int i = 0; i < types.length; i++) {
                if (i == 0) {
                    type1View.setText(types[i]);
                    type1View.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    type2View.setText(types[i]);
                    type2View.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    type3View.setText(types[i]);
                    type3View.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    type4View.setText(types[i]);
                    type4View.setVisibility(View.VISIBLE);
                }
            }
        } else {
            type1View.setText(storeServices);
            type1View.setVisibility(View.VISIBLE);
        }

    }

}
