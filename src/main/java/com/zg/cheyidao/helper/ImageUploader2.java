/*
 * Two independent helpers for posting a buy request. showTimePicker opens a date dialog that
 * starts at today and passes the chosen day as year-month-day text. upload sends the images
 * through a new ImageUploader aimed at the fixed upload address and turns the returned list into
 * one string. Each listener is optional and is read only when its result arrives.
 */
package com.zg.cheyidao.helper;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 发布求购用：选截止日期（不早于今天），上传图片（交给 ImageUploader，地址用逗号连起来交给监听）
 */
public class ImageUploader2 {

    public interface OnTimePickListener {
        void onTimePicked(String date);
    }

    public interface OnUploadListener {
        void onUploaded(String imageUrls);

        void onFailed(String message);
    }

    private static final String UPLOAD_URL = "http://api.shop.example/AppBV3/Buyer/uploadImage.html";

    private final Context context;
    private OnTimePickListener timePickListener;
    private OnUploadListener uploadListener;

    public ImageUploader2(Context context) {
        this.context = context;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.timePickListener = listener;
    }

    public void setUploadListener(OnUploadListener listener) {
        this.uploadListener = listener;
    }

    public void showTimePicker() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                if (timePickListener != null) {
                    // DatePicker months start at 0, so month + 1 turns January's 0 into 01;
                    // Locale.US keeps the digits ASCII whatever the device language.
                    timePickListener.onTimePicked(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day));
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Subtracting one second puts the lower bound just before the current moment, so today
        // itself stays within the allowed range.
        dialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
        dialog.show();
    }

    /**
     * @param url   求购要提交到的地址（图片另传到上传地址）
     * @param paths 本机图片
     */
    public void upload(String url, List<String> paths) {
        // A new uploader on every call, so overlapping uploads each report through their own
        // listener.
        ImageUploader uploader = new ImageUploader(context);
        uploader.setOnUploadListener(new ImageUploader.OnUploadListener() {
            @Override
            public void onUploaded(List<String> urls) {
                StringBuilder joined = new StringBuilder();
                for (String image : urls) {
                    // The comma goes only before the second and later addresses, e.g. [a, b, c]
                    // gives "a,b,c"; an empty list gives an empty string.
                    joined.append(joined.length() == 0 ? "" : ",").append(image);
                }
                if (uploadListener != null) {
                    uploadListener.onUploaded(joined.toString());
                }
            }

            @Override
            public void onFailed(String message) {
                if (uploadListener != null) {
                    uploadListener.onFailed(message);
                }
            }
        });
        uploader.upload(UPLOAD_URL, paths);
    }
}
