/*
 * Screen for filling in or editing a shop activity, with a title, start and end dates, a
 * description and a grid of photos. onViewReady builds the grid. When a title was passed in, it
 * also pre-fills the fields and turns the received image addresses into local files taken from the
 * Fresco disk cache. Camera and gallery photos are appended to imagePaths, which is the list both
 * shown and uploaded. Submitting validates the form and uploads imagePaths through ImageUploader,
 * and submitActivity posts the form with timestamps in seconds.
 */
package com.zg.cheyidao.activity.active;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.ImageAdapter;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.helper.ImagePathResolver;
import com.zg.cheyidao.helper.ImageUploader;
import com.zg.cheyidao.util.SessionHelper;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.TimeUtil;
import com.common.commonlibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class EditActiveActivity extends BaseActivity {

    Calendar calendar;

    LinearLayout activeContentLayout;
    EditText titleInput;
    LinearLayout startLayout;
    LinearLayout endLayout;
    ScrollView scrollRoot;
    TextView startDateText;
    TextView endDateText;
    EditText contentInput;
    RecyclerView imageList;
    TextView editTab;
    String content; //活动详情
    String startTime;   //活动开始时间
    String endTime; //活动结束时间
    String activityId; //活动id
    /**
     * Holds the image addresses received for an existing activity; only those found in the disk
     * cache make it into imagePaths.
     */
    ArrayList<String> imagePathList; //已上传图片路径
    String title; //活动名称
    Calendar endCalendar;
    /**
     * Must be set before the camera returns, because onCameraResult resolves the captured photo
     * from it.
     */
    Uri cameraUri; //拍照图片地址
    String logoUrl;
    private GridLayoutManager imageLayoutManager;
    private ImageAdapter imageAdapter;
    /**
     * Local file paths shown in the grid, checked by validateInput and sent by uploadImages.
     */
    private ArrayList<String> imagePaths;
    private ImageUploader uploader;
    ImagePathResolver imagePicker;
    long lastSubmitTime = 0;
    /**
     * Set by onSubmitClick so that repeated taps after a valid submit start no second upload.
     */
    boolean submitting = false;

    private void initViews() {
        // imagePaths must exist before refreshImageAdapter runs, because that call hands the list
        // to the new adapter.
        imagePaths = new ArrayList<>();
        uploader = new ImageUploader(this);
        // Three photos per row.
        imageLayoutManager = new GridLayoutManager(this, 3);
        imageList.setLayoutManager(imageLayoutManager);
        refreshImageAdapter();
    }

    private void initListeners() {
        activeContentLayout.setOnClickListener(new ContentClickListener(this));
        calendar = Calendar.getInstance();
    }


    private void refreshImageAdapter() {
        // The first call, from initViews, creates the adapter over imagePaths and scrolls to the
        // top. Later calls only push the list, and they reveal the edit tab once there is at least
        // one photo.
        if (imageAdapter == null) {
            imageAdapter = new ImageItemAdapter(this, this, imagePaths, R.layout.item_add_image_in_active);
            imageList.setAdapter(imageAdapter);
            scrollRoot.smoothScrollTo(0, 0);
        } else {
            imageAdapter.setData(imagePaths);
            if (imagePaths.size() > 0) {
                editTab.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void onEndDateClick() {
        showDatePicker(false);
    }

    protected void onStartDateClick() {
        showDatePicker(true);
    }

    /**
     * The synchronized method and the flag together let only the first tap that passes validation
     * start an upload. A failed validation leaves the flag clear, so the user can correct the form
     * and try again.
     */
    protected synchronized void onSubmitClick() {
        if (validateInput() && !submitting) {
            submitting = true;
            uploadImages();
        }
    }

    protected void closeActivity() {
        finish();
    }

    /**
     * Order matters: initViews creates imagePaths and the adapter that the pre-fill loop below
     * writes into.
     */
    protected void onViewReady() {
        initListeners();
        initViews();
        imagePicker = new ImagePathResolver(this, R.drawable.selector_blue);
        // A non-empty title marks an existing activity, and only then are the dates, content and
        // imagePathList read.
        if (!StringUtil.isEmpty(title)) {
            titleInput.setText(title);
            startDateText.setText(startTime);
            endDateText.setText(endTime);
            contentInput.setText(content);
            for (int i = 0; i < imagePathList.size(); i++) {
                // Each image address is used as the cache key. Only images already in Fresco's
                // main disk cache yield a local file; the rest are skipped, so the grid can show
                // fewer photos than were passed in.
                FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainDiskStorageCache().getResource(new SimpleCacheKey(imagePathList.get(i).toString()));
                if (resource != null && resource.getFile() != null) {
                    String fileName = resource.getFile().getAbsolutePath();
                    imagePaths.add(fileName);
                }
            }
            imageAdapter.refresh();
        }
    }

    /**
     * Checks run in form order and stop at the first empty field, so only one toast appears. For
     * example, with the title and start date filled but the end date empty, the end-date message
     * is shown.
     */
    private boolean validateInput() {
        if (StringUtil.isEmpty(titleInput.getText().toString())) {
            ToastUtil.show("请输入活动名称");
            return false;
        }
        if (StringUtil.isEmpty(startDateText.getText().toString())) {
            ToastUtil.show("请输入活动开始时间");
            return false;
        }
        if (StringUtil.isEmpty(endDateText.getText().toString())) {
            ToastUtil.show("请输入活动截止时间");
            return false;
        }
        if (StringUtil.isEmpty(contentInput.getText().toString())) {
            ToastUtil.show("请输入活动内容");
            return false;
        }
        if (imagePaths.size() <= 0) {
            ToastUtil.show("请选择活动图片");
            return false;
        }
        return true;
    }

    private void uploadImages() {
        // An upload starts only when there is at least one photo, and UploadCallback is then
        // registered on the uploader.
        if (imagePaths.size() != 0) {
            uploader.upload("http://api.dealer-app.example/AppService/Dealer/uploadPicture.html", imagePaths);
            uploader.setOnUploadListener(new UploadCallback(this));
        }
    }

    final void submitActivity() {
        Map<String, String> formData = new HashMap<>();
        //开始时间往前、截止时间往后各延长43199秒
        long startString = TimeUtil.string2Millis(startDateText.getText().toString(), "yyyy-MM-dd") / 1000 - (60 * 60 * 12) + 1;
        long endString = TimeUtil.string2Millis(endDateText.getText().toString(), "yyyy-MM-dd") / 1000 + (60 * 60 * 12) - 1;
        formData.put("smemberId", SessionHelper.getMemberId());//商家ID
        formData.put("actTitle", titleInput.getText().toString());//活动标题
        formData.put("actStart", startString + "");//活动开始时间
        formData.put("actEnd", endString + "");//活动结束时间
        formData.put("actIntro", contentInput.getText().toString());//活动详细介绍
        formData.put("activityLogo", logoUrl);//活动图片
        formData.put("areaId", "");//地区ID

        formData.put("address", "");//商家地址
        // activityId stays null when the opening intent carried none.
        formData.put("activityId", activityId);//活动id
        newSessionRequest()
                .url("http://api.dealer-app.example/AppService/Dealer/postActivity.html")
                .params(formData)
                .post(new SubmitCallback(this));
    }


    protected void onCameraResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // A cancelled capture adds nothing; on success the path is resolved from cameraUri by
            // ImagePathResolver.
            String fileName = imagePicker.getPath(cameraUri);
            imagePaths.add(fileName);
            imageAdapter.refresh();
        }
    }

    protected void onGalleryResult(int resultCode, Intent data) {
        // Gallery results that return no Uri are ignored.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String fileName = imagePicker.getPath(data.getData());
            imagePaths.add(fileName);
            imageAdapter.refresh();
        }
    }

    private void showDatePicker(final boolean isStart) {
        // The dialog always opens on today's date, not on a date chosen earlier. isStart is handed
        // to the dismiss listener, which is where start and end are told apart.
        DatePickerDialog dialog = new DatePickerDialog(this,
                new DateSetListener(this), Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        dialog.setOnDismissListener(new DateDismissListener(this, isStart));

        if ((!dialog.isShowing())) dialog.show();
    }


}
