/*
 * Lists the offers made on a need under a header line that counts them. Each row opens
 * CommodityPriceActivity_ with the offer id, seller id, need id and isSelect. The offers arrive as
 * a Serializable argument that init casts to List<Offer>. setOfferList followed by setOfferAdapter
 * updates the count and refreshes the existing adapter. Whether a row shows its price depends on
 * order mode, seller status and the current user id, checked each time a row is bound.
 */
package com.zg.cheyidao.fragment.requirepage;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.utils.UserUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.commodity.CommodityPriceActivity_;
import com.zg.cheyidao.bean.bean.Offer;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.utils.TextUtil;

import java.io.Serializable;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_need_offer)
public class NeedOfferFragment extends BaseFragment {
    @FragmentArg
    boolean isSelect = false;
    @FragmentArg
    boolean isOrder = false;
    @FragmentArg
    String phone;
    @FragmentArg
    Serializable serializable;
    @FragmentArg
    String memberId;
    @FragmentArg
    String needId;
    @ViewById
    ListView lvNeedOfferList;

    private List<Offer> offerList;
    private CommonAdapter commonAdapter;
    private TextView offerNum;
    @AfterViews
    protected void init() {
        // Unchecked cast: a Serializable that is not a List throws ClassCastException, and a null
        // argument gives the "no offers" header text.
        offerList = (List<Offer>) serializable;

        // Inflated with no parent, so the root of item_text must itself be a TextView. It is added
        // as a header before setAdapter, which older Android versions require.
        offerNum = (TextView) mActivity.getLayoutInflater().inflate(R.layout.item_text, null);
        lvNeedOfferList.addHeaderView(offerNum);
        // A recreated view has a new list view, so a fresh adapter is built and set on it.
        commonAdapter = null;
        setOfferAdapter();
    }

    /**
     * Can be called again after setOfferList to update the count and rows. init reads serializable
     * again, so after the view is recreated the argument list replaces any list set through
     * setOfferList.
     */
    public void setOfferAdapter() {
        //报价个数
        if (offerList == null || offerList.size() == 0) {
            offerNum.setText("暂无人报价");
        } else {
            // For example, 3 offers give "已有3人报价".
            offerNum.setText("已有" + offerList.size() + "人报价");
        }

        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<Offer>(mActivity, offerList, R.layout.item_text_with_arrows) {
                @Override
                public void convertView(int position, ViewHolder holder, final Offer item) {
                    TextView offer = (TextView) holder.getConvertView();
                    // The price is shown to a buyer in order mode, to the user whose id equals
                    // memberId, and to the seller who made this offer. Everyone else sees only the
                    // seller name with the label.
                    if ((isOrder && !UserSession.isSeller()) || UserUtil.getUserId(mActivity).equals(memberId)
                            || (UserSession.isSeller() && UserUtil.getUserId(mActivity).equals(item.getSeller_id()))) {
                        // The seller's own offer gets a fixed "mine" label instead of the seller
                        // name, with the price in red in both cases.
                        if (UserSession.isSeller() && UserUtil.getUserId(mActivity).equals(item.getSeller_id())) {
                            offer.setText(TextUtil.formatContent("我的报价", "¥" + item.getOffer_price(), mActivity.getResources().getColor(R.color.red)));
                        } else {
                            offer.setText(TextUtil.formatContent(item.getSeller_name() + "报价", "¥" + item.getOffer_price(), mActivity.getResources().getColor(R.color.red)));
                        }
                    } else {
                        offer.setText(item.getSeller_name() + "报价");
                    }
                    // Set on every bind because row views are recycled; each call replaces the
                    // listener left by the row's previous item.
                    offer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommodityPriceActivity_.intent(mActivity).offerId(item.getOffer_id())
                                    .sellerId(item.getSeller_id()).needId(needId)
                                    .isSelect(isSelect).start();
                        }
                    });
                }
            };
            lvNeedOfferList.setAdapter(commonAdapter);
        } else {
            // Later calls reuse the adapter and only swap in the current offerList.
            commonAdapter.dataSetChanged(offerList);
        }

    }

    public void setOfferList(List<Offer> offerList) {
        this.offerList = offerList;
    }

    public void setIsOrder(boolean isOrder) {
        this.isOrder = isOrder;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setNeedId(String needId) {
        this.needId = needId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSerializable(Serializable serializable) {
        this.serializable = serializable;
    }
}
