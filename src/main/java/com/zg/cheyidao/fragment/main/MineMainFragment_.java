/*
 * Binds the views, click handlers and the personalFlag argument for MineMainFragment, and lets
 * callers create the fragment with that argument. During onCreate it installs its own notifier,
 * registers itself as a listener and copies personalFlag out of the arguments, all before the
 * superclass runs. onCreateView keeps the root in contentView_, which findViewById searches.
 * onViewCreated then fires the notifier, so onViewChanged fills the view fields, attaches one
 * shared click handler to each clickable id and finally calls init(). FragmentBuilder_ writes
 * personalFlag into the arguments bundle that onCreate reads back.
 */
package com.zg.cheyidao.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.cheyidao.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineMainFragment_
    extends MineMainFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Both the builder and injectFragmentArguments_ write the literal "personalFlag" rather than
     * this constant, so the key must be changed in all three places together.
     */
    public final static String PERSONAL_FLAG_ARG = "personalFlag";
    /**
     * Each instance has its own notifier, which holds the listener registered in onCreate until
     * onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view for the current view lifecycle: null before onCreateView and again after
     * onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the static current one, so the
        // registration inside init_ lands here; the previous notifier is put back afterwards so it
        // is not left pointing at this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that personalFlag already holds its argument value when
        // the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Searches only contentView_, so it returns null before the view exists or after it is
        // destroyed, and any lookup made then gets null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass takes priority; inflation with attachToRoot false is
        // only the fallback, leaving the attach step to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_mine_main, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass tears down, so later findViewById calls return null
        // instead of views from the destroyed layout.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated; this triggers onViewChanged with this fragment as
        // HasViews, so every lookup goes through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MineMainFragment_.FragmentBuilder_ builder() {
        return new MineMainFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts have no null checks; an id missing from the layout leaves its field null.
        tvName = ((TextView) hasViews.findViewById(R.id.tvName));
        tvSwitchover = ((TextView) hasViews.findViewById(R.id.tv_switchover));
        llPersonalLayout = ((LinearLayout) hasViews.findViewById(R.id.llPersonalLayout));
        tvNeedNewsNum = ((TextView) hasViews.findViewById(R.id.tv_need_news_num));
        llCommodityCollect = ((LinearLayout) hasViews.findViewById(R.id.ll_commodity_collect));
        tvAttestation = ((TextView) hasViews.findViewById(R.id.tvAttestation));
        ivIsVip = ((ImageView) hasViews.findViewById(R.id.mime_is_vip));
        llCollectLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_collect_layout));
        llMerchantCollect = ((LinearLayout) hasViews.findViewById(R.id.ll_merchant_collect));
        llMoreLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_more_layout));
        tvMessageNum = ((TextView) hasViews.findViewById(R.id.tv_message_num));
        ivHeader = ((ImageView) hasViews.findViewById(R.id.ivHeader));
        tbMineMain = ((Toolbar) hasViews.findViewById(R.id.tb_mine_main));
        ivPersonalBg = ((ImageView) hasViews.findViewById(R.id.ivPersonalBg));
        llOpenVip = ((LinearLayout) hasViews.findViewById(R.id.ll_open_vip));
        tvPartsNewsNum = ((TextView) hasViews.findViewById(R.id.tv_parts_news_num));
        {
            // Each block sends clicks to the shared click(View), which must tell sources apart by
            // view id; an id missing from the layout is skipped and gets no listener.
            View view = hasViews.findViewById(R.id.tv_switchover);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineMainFragment_.this.click(view);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_account_control);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineMainFragment_.this.click(view);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_need_order);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineMainFragment_.this.click(view);
                    }

                });
            }
        }
        {
            // The same view is also stored in llMoreLayout above, so it has both a field and a
            // click handler.
            View view = hasViews.findViewById(R.id.ll_more_layout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineMainFragment_.this.click(view);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_merchant_collect);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineMainFragment_.this.click(view);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_commodity_collect);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineMainFragment_.this.click(view);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_parts_order);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineMainFragment_.this.click(view);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ib_mine_message);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineMainFragment_.this.click(view);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ivHeader);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineMainFragment_.this.click(view);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_open_vip);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MineMainFragment_.this.click(view);
                    }

                });
            }
        }
        // Called last, once every field and listener is set, so init() can use any bound view.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments bundle, or no such key, personalFlag keeps the value it already had.
        if (args_ != null) {
            if (args_.containsKey(PERSONAL_FLAG_ARG)) {
                personalFlag = args_.getInt("personalFlag");
            }
        }
    }

    /**
     * Collects values in the inherited args bundle; every build() creates a new fragment that
     * receives that bundle.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<MineMainFragment_.FragmentBuilder_, MineMainFragment>
    {


        @Override
        public MineMainFragment build() {
            MineMainFragment_ fragment_ = new MineMainFragment_();
            // Arguments are set before the fragment is attached, so injectFragmentArguments_ can
            // read them during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public MineMainFragment_.FragmentBuilder_ personalFlag(int personalFlag) {
            // Example: builder().personalFlag(1).build() stores 1 under "personalFlag", and the
            // fragment's personalFlag becomes 1 in onCreate.
            args.putInt("personalFlag", personalFlag);
            return this;
        }

    }

}
