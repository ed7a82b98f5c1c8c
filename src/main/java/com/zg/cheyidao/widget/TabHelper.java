/*
 * Builds a tab strip over a ViewPager inside the container that TabSource supplies, with one page
 * per fragment, and lets a tab's text be changed later. bind must run before setTitle, because
 * setTitle uses the TabLayout that bind finds.
 */
package com.zg.cheyidao.widget;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.BasePagerAdapter;
import com.zg.cheyidao.fragment.BaseFragment;

import java.util.List;

/**
 * 标签页：在页面的容器里放一排标签和一个 ViewPager，每页一个碎片，标签名为碎片的 simpleName
 */
public class TabHelper {

    /**
     * 放标签页的容器和各页的碎片
     */
    public interface TabSource {
        ViewGroup getContainer();

        List<BaseFragment> getFragments();
    }

    private final TabSource source;
    private TabLayout tabLayout;

    public TabHelper(TabSource source) {
        this.source = source;
    }

    public void bind(FragmentManager fragmentManager) {
        ViewGroup container = source.getContainer();
        // Inflated with the container as parent but not attached, so the container's layout params
        // apply; it is then added by hand.
        View pager = LayoutInflater.from(container.getContext()).inflate(R.layout.pager_layout, container, false);
        container.addView(pager);
        tabLayout = (TabLayout) pager.findViewById(R.id.id_view_pager_indicator);
        ViewPager viewPager = (ViewPager) pager.findViewById(R.id.id_view_pager);
        // Keeping as many off-screen pages as there are fragments means no page is torn down while
        // swiping.
        viewPager.setOffscreenPageLimit(source.getFragments().size());
        viewPager.setAdapter(new BasePagerAdapter(fragmentManager, source.getFragments()));
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setTitle(int position, String title) {
        // position must name an existing tab, since getTabAt returns null outside the range.
        tabLayout.getTabAt(position).setText(title);
    }
}
