/*
 * Shows a seller's introduction in a single injected TextView. When the text is empty or null, a
 * fixed placeholder is shown centred instead. setText touches the view, so it can only run once
 * the views are bound.
 */
package com.zg.cheyidao.fragment.merchant;

import android.view.Gravity;
import android.widget.TextView;

import com.common.commonlibrary.fragment.BaseFragment;
import com.zg.cheyidao.R;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_merchant_introduce)
public class MerchantIntroduceFragment extends BaseFragment {



    setInfo infoProvider;

    @ViewById
    TextView tvBusinessIntroduce;

    public void setInfos(setInfo infoProvider) {
        this.infoProvider=infoProvider;
    }

    public interface setInfo {
        String getInfo(String getText);
    }

    /**
     * An empty string and null both lead to the placeholder. "".equals(null) is false, so the null
     * check is still reached.
     */
    public void setText(String JsonText){
        if("".equals(JsonText)||JsonText==null){
            setTv(true,null);
        }else{
            setTv(false, JsonText);
        }
    }

    /**
     * When isEmpty is true, infos is ignored and the placeholder text is used.
     */
    private void setTv(boolean isEmpty,String infos) {
        if (isEmpty) {
            // Centre gravity is set here and reset when real text is shown.
            tvBusinessIntroduce.setGravity(Gravity.CENTER);
            tvBusinessIntroduce.setText("暂无商家介绍");
        } else {
            tvBusinessIntroduce.setGravity(Gravity.TOP | Gravity.START);
            tvBusinessIntroduce.setText(infos);
        }
    }
}
