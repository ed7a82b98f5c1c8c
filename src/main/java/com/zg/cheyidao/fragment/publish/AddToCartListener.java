/*
 * Positive-button handler of the quantity dialog. It copies the chosen condition and quantity into
 * the part, then asks the fragment to send the add request together with the row's status view.
 */
package com.zg.cheyidao.fragment.publish;

import android.content.DialogInterface;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.MatchingPart;
import com.zg.cheyidao.widget.NumberSelectView;

/**
 * “加入求购”：记下所选新旧程度和数量，把配件加入求购清单
 */
class AddToCartListener implements DialogInterface.OnClickListener {

    private final MatchingPartFragment fragment;
    private final RadioGroup newOldDegree;
    private final MatchingPart part;
    private final NumberSelectView demandQuantity;
    private final TextView selectState;

    AddToCartListener(MatchingPartFragment fragment, RadioGroup newOldDegree, MatchingPart part,
                      NumberSelectView demandQuantity, TextView selectState) {
        this.fragment = fragment;
        this.newOldDegree = newOldDegree;
        this.part = part;
        this.demandQuantity = demandQuantity;
        this.selectState = selectState;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 新旧程度按配件来源的代码存（同发布求购）：全新 1 正厂，二手 3 拆车件
        part.setNewOldDegree(newOldDegree.getCheckedRadioButtonId() == R.id.degree_used ? "3" : "1");
        // Stored as the string form of the selector's current number, so 3 becomes "3".
        part.setDemand_quantity(String.valueOf(demandQuantity.getNumber()));
        // The status view travels with the request so the add callback can switch that exact row
        // to the added state.
        fragment.addToCart(part, selectState);
    }
}
