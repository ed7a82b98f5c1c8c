/*
 * Subclass that binds QuestionMainFragment's view fields and arguments through the
 * AndroidAnnotations HasViews and OnViewChangedNotifier mechanism. onCreate reads storeId and
 * isAllow from the arguments and registers this fragment with its own notifier. onViewCreated then
 * fires onViewChanged, which looks up every view, attaches the header click listener and finally
 * calls initViews. The nested builder writes the same two argument keys that loadArguments reads.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuestionMainFragment_
    extends QuestionMainFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    /**
     * Per-instance notifier; it is only the active one while onCreate runs, and that is when this
     * fragment registers with it.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    public static QuestionMainFragmentBuilder builder() {
        return new QuestionMainFragmentBuilder();
    }

    /**
     * Only keys that are present overwrite a field, so a missing key leaves false or null.
     */
    private void loadArguments() {
        Bundle args_ = (getArguments());
        if (args_!= null) {
            if (args_.containsKey("isAllow")) {
                isAllow = args_.getBoolean("isAllow");
            }
            if (args_.containsKey("storeId")) {
                storeId = args_.getString("storeId");
            }
        }
    }

    private void initialize(Bundle savedInstanceState) {
        // Registers with whatever notifier is current, which is annotationHelper only because
        // onCreate swapped it in first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass returns no view.
        rootView = (super.onCreateView(inflater, container, savedInstanceState));
        if (rootView == null) {
            rootView = (inflater.inflate(R.layout.fragment_question_main, container, false));
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        annotationHelper .notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A lookup yields null if the layout lacks the id; only userMainWindow is checked before
        // use.
        serviceClassLayout = ((LinearLayout) finder.findViewById(R.id.ll_service_class_layout));
        questionGroup = ((RadioGroup) finder.findViewById(R.id.rg_question));
        afficeLayout = ((LinearLayout) finder.findViewById(R.id.recycler_view_content_affice));
        userNameView = ((TextView) finder.findViewById(R.id.tv_user_name));
        userMainWindow = ((RelativeLayout) finder.findViewById(R.id.rl_user_main_window));
        userWindow = ((RelativeLayout) finder.findViewById(R.id.rl_user_window));
        questionLayout = ((LinearLayout) finder.findViewById(R.id.recycler_view_content));
        avatarView = ((SimpleDraweeView) finder.findViewById(R.id.img_user_avatar));
        allRadio = ((RadioButton) finder.findViewById(R.id.rb_question_all));
        nonLoginText = ((TextView) finder.findViewById(R.id.tv_non_login));
        if (userMainWindow!= null) {
            userMainWindow.setOnClickListener(new UserWindowClickListener(this));
        }
        // Runs last because initViews uses the fields bound above.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations by other components out of
        // this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public void onDestroyView() {
        // After this, findViewById returns null instead of searching a destroyed view tree.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        return (rootView == null)?null:rootView.findViewById(id);
    }

    public static class QuestionMainFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<QuestionMainFragmentBuilder, QuestionMainFragment> {

        @Override
        public QuestionMainFragment build() {
            QuestionMainFragment_ fragment_ = new QuestionMainFragment_();
            // args holds whatever storeId and isAllow put into it, and loadArguments reads those
            // keys in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public QuestionMainFragmentBuilder storeId(String storeId) {
            args.putString("storeId", storeId);
            return this;
        }

        public QuestionMainFragmentBuilder isAllow(boolean isAllow) {
            args.putBoolean("isAllow", isAllow);
            return this;
        }
    }
}
