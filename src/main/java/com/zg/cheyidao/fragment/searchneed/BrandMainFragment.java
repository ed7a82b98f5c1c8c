/*
 * Shows the list of car brands beside a letter index. setupViews creates the brands list and
 * starts the brand request, then builds the adapter over that list and attaches the letter
 * listener. BrandsCallback and LetterChangeListener are each given this fragment to pass replies
 * and letter touches back. The helper methods convert between list positions and indexes into the
 * string A–Z followed by '#', where index 26 is '#'.
 */
package com.zg.cheyidao.fragment.searchneed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.LetterView;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.bean.bean.BrandDetail;
import com.zg.cheyidao.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性:品牌
 */
public class BrandMainFragment extends BaseFragment {
    RecyclerView recyclerView;
    protected LetterView letterView;
    protected TextView emptyView;
    protected RelativeLayout contentRoot;
    protected LinearLayout overlayRoot;
    protected TextView indicatorText;
    protected LinearLayout loadingView;
    protected TextView overlayText;
    LinearLayoutManager layoutManager;
    AnswerAdapter brandAdapter;
    ArrayList<BrandDetail> brands;
    BrandMainCallback listener;

    private void setupAdapter() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        brandAdapter = new BrandAdapter(this, getActivity(), brands, R.layout.item_model_category);
        recyclerView.setAdapter(brandAdapter);
    }

    private void setupLetters() {
        letterView.setOnLetterChangeListener(new LetterChangeListener(this));
    }

    private void initBrands() {
        // The list must exist before setupAdapter hands it to the adapter, which is why initBrands
        // runs first in setupViews.
        brands = new ArrayList<>();
        loadBrands();
    }

    private void loadBrands() {
        getApiRequest().url("http://api.autoparts.example/AppBV3/Buyer/getCarBrand.html")
                .execute(new BrandsCallback(this));
    }

    /**
     * Both showContent and hideContent turn the loading view off; they differ only in the content
     * root.
     */
    final void showContent() {
        contentRoot.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    final void hideContent() {
        contentRoot.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * 获取指定位置首字母
     */
    int getInitialOf(int position) {
        // Returns the initial's first character as an int with no case change; for example,
        // initial "a" gives 97. An empty initial makes charAt throw.
        return brands.get(position).getCar_brand_initial().charAt(0);
    }

    /**
     * 根据首字母定位列表的位置
     */
    int positionOfLetter(ArrayList<BrandDetail> brandList, int letterIndex) {
        // Returns the first brand whose whole initial string equals the letter at letterIndex. For
        // example, letterIndex 2 gives "C", which matches "C" but not "c". The result is -1 when
        // nothing matches. A letterIndex outside 0–26 makes charAt throw.
        for (int i = 0; i < brandList.size(); i++) {
            String initial = brandList.get(i).getCar_brand_initial();
            String letter = String.valueOf("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".charAt(letterIndex));
            if (initial.equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取指定首字母在指定列表中的位置
     */
    int positionOfInitial(List<BrandDetail> brandList, int initial) {
        for (int i = 0; i < brandList.size(); i++) {
            // The first character is uppercased before the comparison, so initial 'B' (66) matches
            // a brand whose initial is "b". The first match wins, and -1 means none.
            char itemInitialChar = brandList.get(i).getCar_brand_initial().toUpperCase().charAt(0);
            if (itemInitialChar == initial) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取指定位置所在的首字母的下标
     */
    int letterIndexOf(int position) {
        // Gives the alphabet index of the brand at position. Initial "c" uppercases to 'C' and
        // returns 2, "#" returns 26, and any other character returns -1.
        for (int i = 0; i < "ABCDEFGHIJKLMNOPQRSTUVWXYZ#"
                .length(); i++) {
            char initialChar = brands.get(position).getCar_brand_initial().toUpperCase().charAt(0);
            char initialChar2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".charAt(i);
            if (initialChar == initialChar2) {
                return i;
            }
        }
        return -1;
    }

    protected void setupViews() {
        // Order matters: the list is created before the adapter uses it, and the request is
        // started before the adapter exists.
        initBrands();
        setupAdapter();
        setupLetters();
    }

    protected void notifySelected() {
        if (listener != null) {
            // Only a null value is passed, which marks the whole brand range as chosen.
            listener.onSelected(null);
        }
    }

    public void setListener(BrandMainCallback listener) {
        this.listener = listener;
    }
}
