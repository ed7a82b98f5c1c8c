/*
 * Concrete NotesFragment produced by its builder. During onCreate it copies the "userId" argument
 * into memberId, and it inflates fragment_notes when the base class returns no view. Once the view
 * exists it binds the three filter buttons to onViewClick and then runs initViews. Because the
 * argument is read in onCreate, memberId is already set when initViews sends the first notes
 * request.
 */
package com.zg.cheyidao.fragment.notes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.zg.cheyidao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotesFragment_ extends NotesFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static NotesFragmentBuilder builder() {
        return (NotesFragmentBuilder)(((NotesFragmentBuilder) new NotesFragmentBuilder()));
    }

    /**
     * A missing bundle or a missing key leaves memberId unchanged, which is null by default.
     */
    private void readUserId() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("userId")) {
                memberId = args_.getString("userId");
            }
        }
    }

    private void bindArguments(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readUserId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may provide its own view; the fragment_notes layout is inflated only when
        // it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_notes, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on the listeners registered during onCreate, which finishes the view
        // setup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each button is looked up and null-checked, so a layout without that button simply gets
        // no listener.
        View projectButton = hasViews.findViewById(R.id.btn_project);
        if (projectButton != null) {
            projectButton .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    NotesFragment_.this.onViewClick(view);
                }

            }
            );
        }
        View startTimeButton = hasViews.findViewById(R.id.btn_start_time);
        if (startTimeButton != null) {
            startTimeButton .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    NotesFragment_.this.onViewClick(view);
                }

            }
            );
        }
        View endTimeButton = hasViews.findViewById(R.id.btn_end_time);
        if (endTimeButton != null) {
            endTimeButton .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    NotesFragment_.this.onViewClick(view);
                }

            }
            );
        }
        // Called last so every button listener is attached before initViews starts loading.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this fragment's notifier current lets the static register call in bindArguments
        // attach this fragment to it. The previous notifier is restored after super.onCreate so
        // other components keep theirs.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        bindArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public void onDestroyView() {
        // Dropping the view reference makes findViewById return null until a new view is created.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        // Searches only this fragment's current content view, and returns null once the view is
        // gone.
        return ((contentView_) == null?null:contentView_.findViewById(id));
    }

    public static class NotesFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<NotesFragmentBuilder, NotesFragment> {

        @Override
        public NotesFragment build() {
            NotesFragment_ fragment_ = new NotesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stored under "userId", the same key readUserId reads back.
         */
        public NotesFragmentBuilder userId(String userId) {
            args.putString("userId", userId);
            return this;
        }
    }
}
