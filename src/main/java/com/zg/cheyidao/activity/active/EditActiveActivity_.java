/*
 * Activity subclass that binds EditActiveActivity to its layout and its launching intent. onCreate
 * copies the intent extras into the parent's fields. setContentView then fires onViewChanged,
 * which finds each view, attaches the click handlers and finally calls onViewReady, so the
 * pre-fill values are present before the form is built. onActivityResult routes gallery and camera
 * results back to the parent, and the nested builder writes extras under the same keys that
 * injectExtras reads.
 */
package com.zg.cheyidao.activity.active;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditActiveActivity_
  extends EditActiveActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Per-instance notifier that calls onViewChanged whenever a content view is set.
   */
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  /**
   * Only keys present in the extras overwrite a field; an absent key leaves its field as it was,
   * which is null on first launch.
   */
  private void injectExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("transContent")) {
        content = extras_.getString("transContent");
      }
      if (extras_.containsKey("transEnd")) {
        endTime = extras_.getString("transEnd");
      }
      if (extras_.containsKey("transStart")) {
        startTime = extras_.getString("transStart");
      }
      if (extras_.containsKey("activityId")) {
        activityId = extras_.getString("activityId");
      }
      if (extras_.containsKey("transImagePathList")) {
        imagePathList = extras_.getStringArrayList("transImagePathList");
      }
      if (extras_.containsKey("transTitle")) {
        title = extras_.getString("transTitle");
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier makes viewHelper the current notifier, so registerOnViewChangedListener in
    // initFromBundle attaches this activity to it. The previous notifier is restored after
    // super.onCreate.
    OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    // Setting the layout last triggers onViewChanged, and with it onViewReady, after the extras
    // have been read.
    setContentView(R.layout.activity_edit_active);
  }

  private void initFromBundle(Bundle savedInstanceState_) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 is the gallery pick and 2 is the camera capture; other codes are ignored here
    // once the parent has seen them.
    switch (requestCode) {
      case 1:
        onGalleryResult(resultCode, data);
        break;
      case 2:
        onCameraResult(resultCode);
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only on SDK levels below 5 is the first back key press turned into onBackPressed; otherwise
    // the default handling alone applies.
    if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
      onBackPressed();
                  }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    imageList = ((RecyclerView)finder.findViewById(R.id.image_content));
    activeContentLayout = ((LinearLayout)finder.findViewById(R.id.ll_active_content));
    editTab = ((TextView)finder.findViewById(R.id.edit_tab));
    endLayout = ((LinearLayout)finder.findViewById(R.id.end));
    titleInput = ((EditText)finder.findViewById(R.id.et_active_title));
    scrollRoot = ((ScrollView)finder.findViewById(R.id.sl_root));
    startLayout = ((LinearLayout)finder.findViewById(R.id.ll_start));
    startDateText = ((TextView)finder.findViewById(R.id.tv_start_date));
    endDateText = ((TextView)finder.findViewById(R.id.tv_end_date));
    contentInput = ((EditText)finder.findViewById(R.id.et_active_content));
    {
      // Each handler is attached only when its view exists in the layout, so a missing id leaves
      // that action inert instead of throwing.
      View view = finder.findViewById(R.id.ll_end);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          public void onClick(View view) {
            EditActiveActivity_.this.onEndDateClick();
          }

        });
      }
      view = finder.findViewById(R.id.btn_cancel_edit_active);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          public void onClick(View view) {
            EditActiveActivity_ .this.closeActivity();
          }

        });
      }
      if (startLayout!= null) {
        startLayout.setOnClickListener(new View.OnClickListener() {


          public void onClick(View view) {
            EditActiveActivity_ .this.onStartDateClick();
          }

        });
      }
      view = finder.findViewById(R.id.btn_send_edit_active);
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          public void onClick(View view) {
            EditActiveActivity_ .this.onSubmitClick();
          }

        });
      }
    }
    // Runs only after every field is bound, because onViewReady uses imageList, scrollRoot and the
    // text fields.
    onViewReady();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView variant notifies, so replacing the layout rebinds the fields and runs
    // onViewReady again.
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent intent) {
    // Reloads the extras from a replacement intent; the views already on screen are not refilled
    // here.
    super.setIntent(intent);
    injectExtras();
  }

  public static EditActiveActivityBuilder builder(Context context) {
    return new EditActiveActivityBuilder(context);
  }

  public static class EditActiveActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<EditActiveActivityBuilder> {
    public EditActiveActivityBuilder(Context context) {
      super(context, EditActiveActivity_.class);
    }

    public EditActiveActivityBuilder title(String title) {
      return super.extra("transTitle", title);
    }

    public EditActiveActivityBuilder activityId(String activityId) {
      return super.extra("activityId", activityId);
    }

    /**
     * time 为详情页显示的 "开始 至 结束"，拆成开始、结束两个日期
     */
    public EditActiveActivityBuilder time(String time) {
      // Splits the detail page's "start 至 end" text. For example, "A 至 B" gives transStart A and
      // transEnd B, while text without the separator puts the whole string into both.
      String[] dates = time.split(" 至 ");
      super.extra("transStart", dates[0]);
      return super.extra("transEnd", dates[dates.length - 1]);
    }

    public EditActiveActivityBuilder address(String address) {
      return super.extra("address", address);
    }

    public EditActiveActivityBuilder content(String content) {
      return super.extra("transContent", content);
    }

    public EditActiveActivityBuilder imageUrls(java.util.ArrayList<String> imageUrls) {
      return super.stringArrayListExtra("transImagePathList", imageUrls);
    }

    @Override
    public void startForResult(int requestCode) {
      // Delivering a result needs an Activity; from any other Context the screen starts without a
      // request code.
      if (context instanceof android.app.Activity) {
        ((android.app.Activity) context).startActivityForResult(intent, requestCode);
      } else {
        context.startActivity(intent);
      }
    }
  }
}
