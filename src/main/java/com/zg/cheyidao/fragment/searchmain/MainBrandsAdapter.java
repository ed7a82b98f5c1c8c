/*
 * Shows the home page's hot brands in a RecyclerView, each cell an image and a name inflated from
 * the layout id the caller supplies. Tapping a cell sends a logged-out user to login. A logged-in
 * user goes to demand publishing with that brand's id, name and picture set on the intent builder.
 */
package com.zg.cheyidao.fragment.searchmain;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.commonlibrary.utils.ImageUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.login.LoginActivity_;
import com.zg.cheyidao.activity.need.RequireBrandSelectActivity_;
import com.zg.cheyidao.bean.bean.MainBrandsDetail;
import com.zg.cheyidao.util.UserSession;

import java.util.List;

/**
 * 首页热门品牌，点击后以该品牌发布求购
 */
class MainBrandsAdapter extends RecyclerView.Adapter<MainBrandsAdapter.Holder> {

    private final SearchMainFragment fragment;
    private final Context context;
    private final List<MainBrandsDetail> brands;
    /**
     * Layout inflated for every cell; it must contain iv_main_brand and tv_main_brand for Holder
     * to find.
     */
    private final int layoutId;

    MainBrandsAdapter(SearchMainFragment fragment, Context context, List<MainBrandsDetail> brands, int layoutId) {
        this.fragment = fragment;
        this.context = context;
        this.brands = brands;
        this.layoutId = layoutId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView rather than the inflater adds the cell to the
        // parent.
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so the click listener below keeps this position's brand instead of looking the
        // list up again when tapped.
        final MainBrandsDetail brand = brands.get(position);
        holder.name.setText(brand.getCar_brand_name());
        ImageUtil.displayImage(brand.getCar_brand_pic(), holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked first, and the login screen gets no brand extras, so after
                // logging in the user must tap the brand again.
                if (!UserSession.isLogin()) {
                    LoginActivity_.intent(fragment.getActivity()).start();
                    return;
                }
                RequireBrandSelectActivity_.createIntentBuilder(fragment.getActivity())
                        .transBrandId(brand.getCar_brand_id())
                        .transBrand(brand.getCar_brand_name())
                        .transBrandPic(brand.getCar_brand_pic())
                        .start();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any brands have loaded.
        return brands == null ? 0 : brands.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_main_brand);
            name = (TextView) itemView.findViewById(R.id.tv_main_brand);
        }
    }
}
