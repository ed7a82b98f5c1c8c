package com.zg.cheyidao.fragment.publish;

import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
        RadioButton checked = (RadioButton) newOldDegree.findViewById(newOldDegree.getCheckedRadioButtonId());
        part.setNewOldDegree(checked == null ? "" : checked.getText().toString());
        part.setDemand_quantity(String.valueOf(demandQuantity.getNumber()));
        fragment.addToCart(part, selectState);
    }
}
