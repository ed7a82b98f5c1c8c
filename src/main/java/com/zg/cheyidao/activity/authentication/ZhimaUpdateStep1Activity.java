/*
 * Edits an existing store: it loads the store's details and services, shows them, and saves only
 * what the user changed. Initialisation creates the loading dialog, image picker and area picker,
 * then starts the detail and service requests. Submitting goes logo first (uploaded only if a new
 * image was picked), then the changed base fields, then the service list if it differs. Each step
 * sends one request whose callback object receives the reply. Choosing services happens on the
 * next screen, started with request code 100. Its result replaces selectedServiceIds and the shown
 * names.
 */
package com.zg.cheyidao.activity.authentication;

import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.ZhimaBusinessInfo;
import com.zg.cheyidao.bean.bean.ZhimaService1;
import com.zg.cheyidao.bean.bean.ZhimaService2;
import com.zg.cheyidao.bean.result.ZhimaBusinessInfoResult;
import com.zg.cheyidao.bean.result.ZhimaServiceResult;
import com.zg.cheyidao.utils.AreaHelper;
import com.zg.cheyidao.helper.ImagePathResolver;
import com.zg.cheyidao.dialog.TimePickerDialog;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.common.commonlibrary.utils.ImageUtil;
import com.zg.cheyidao.util.SessionHelper;
import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.widget.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ZhimaUpdateStep1Activity extends BaseActivity {

  protected String storeId;

  /**
   * The store as loaded from the server. submitBaseInfo compares the edited fields against it, and
   * does nothing while it is null.
   */
  private ZhimaBusinessInfo businessInfo;

  /**
   * A local path set only after a gallery or camera pick. When empty, submitLogo skips the upload.
   */
  private String imagePath;

  String storeLogoPath;

  LoadingDialog loadingDialog;

  String areaInfo;

  String areaId;

  /**
   * The service ids as loaded. They are compared with the selection to decide whether a service
   * update is sent.
   */
  private ArrayList<String> originalServiceIds;

  /**
   * Set to the same list object as originalServiceIds on load. It is replaced only by the picker
   * result for request 100.
   */
  private ArrayList<String> selectedServiceIds;

  /**
   * The file the camera writes to. It is set in openCamera and read back in onCameraResult.
   */
  private Uri imageUri;

  private ImagePathResolver imagePicker;

  private AreaHelper areaPicker;

  protected TextView nameView;

  protected SimpleDraweeView portraitView;

  protected TextView workTimeView;

  protected TextView serviceView;

  protected EditText addressInput;

  protected TextView chainView;

  protected EditText phoneInput;

  protected TextView areaView;

  /**
   * Opens the start-time picker. The end-time picker takes the start value as its argument.
   */
  protected void onWorkTimeClick() {
    showStartTimePicker();
  }

  /**
   * Passes the current selection so the picker can preselect it. Request code 100 is matched in
   * onActivityResult.
   */
  protected void openServicePicker() {
    ZhimaUpdateStep2Activity_.builder(this)
        .serviceIds(selectedServiceIds)
        .startForResult(100);
  }

  private void loadStoreServices() {
    new ApiRequest2().url("http://api.dealer-app.example/AppService/Dealer/getStoreService.html")
        .param("storeId", storeId)
        .get(new StoreServiceCallback(this));
  }

  private void showStartTimePicker() {
    new TimePickerDialog().show(this, "请设置营业开始时间",
        new StartTimeCallback(this));
  }

  /**
   * The camera writes to imageUri, so the shown image and path come from that URI, not from a
   * returned intent.
   */
  protected void onCameraResult(int resultCode) {
    if (resultCode == RESULT_OK) {
      portraitView.setImageURI(imageUri);
      this.imagePath = imagePicker.getPath(imageUri);
    }
  }

  protected void onGalleryResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      portraitView.setImageURI(data.getData());
      this.imagePath = imagePicker.getPath(data.getData());
    }
  }

  // Uploads a newly chosen logo first, then saves the base info.
  private void submitLogo() {
    // With no new image picked, no upload happens and the flow goes straight to the base info
    // save.
    if (StringUtil.isEmpty(this.imagePath)) {
      submitBaseInfo();
    } else {
      File logoFile = ImageUtil.compressImage(imagePath, 120.0F);
      new ApiRequest2().url("http://api.dealer-app.example/AppService/Dealer/changeStoreLogo.html")
          .param("memberId", SessionHelper.getMemberId())
          .file(new Pair<String, File>("storeLogo", logoFile))
          .upload(new UpdateLogoUploadCallback(this));
    }
  }

  // Sends only the fields that differ from the loaded store info.
  final void submitBaseInfo() {
    // A null businessInfo means the details never loaded, and the submit silently does nothing.
    if (businessInfo != null) {
      Map<String, String> params = new HashMap<String, String>();

      // Values are trimmed before comparing, so a value that differs from the loaded one only by
      // leading or trailing spaces counts as unchanged.
      String time = workTimeView.getText().toString().trim();
      if (!time.equals(businessInfo.getStore_working_time())) {
        params.put("workTime", time);
      }
      String phone = phoneInput.getText().toString().trim();
      if (!phone.equals(businessInfo.getStore_tel())) {
        params.put("storeTel", phone);
      }
      // Area fields are sent as a pair only when both are set and both differ from the loaded
      // values. A new id with the same area text sends neither.
      if (!StringUtil.isEmpty(this.areaId)) {
        if (!this.areaId.equals(businessInfo.getArea_id())) {
          if (!StringUtil.isEmpty(this.areaInfo)) {
            if (!this.areaInfo.equals(businessInfo.getArea_info())) {
              params.put("areaId", this.areaId);
              params.put("areaInfo", this.areaInfo);
            }
          }
        }
      }
      String address = addressInput.getText().toString().trim();
      if (!address.equals(businessInfo.getStore_address())) {
        params.put("address", address);
      }

      // With no changes, the base info request is skipped and the flow moves straight to the
      // service step.
      if (params.size() <= 0) {
        saveServicesAndFinish();
      } else {
        new ApiRequest2().url("http://api.dealer-app.example/AppService/Dealer/editStoreBaseInfo.html")
            .param("smemberId", SessionHelper.getMemberId())
            .param("storeId", storeId)
            .params(params)
            .post(new EditBaseInfoCallback(this));
      }
    }
  }

  protected void submit() {
    submitLogo();
  }

  protected void openAreaPicker() {
    areaPicker.show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result from the service picker with data is applied. Any other request
    // code is left to the superclass and the subclass.
    if ((requestCode == 100) && (resultCode == RESULT_OK) && data != null) {
      this.selectedServiceIds = data.getStringArrayListExtra("checkedServiceIds");

      String servicesName = data.getStringExtra("showName");
      this.serviceView.setText(servicesName);
    }
  }

  // Saves the service selection only when it changed, then closes the screen.
  final void saveServicesAndFinish() {
    // An empty or missing selection saves nothing and just closes, dismissing the dialog first if
    // it is up.
    if ((this.selectedServiceIds == null) || (this.selectedServiceIds.size() <= 0)) {
      if (loadingDialog.isShowing()) {
        loadingDialog.dismiss();
      }
      finish();
    } else {
      if ((this.selectedServiceIds == null) || (this.selectedServiceIds.size() <= 0)) {
        if (loadingDialog.isShowing()) {
          loadingDialog.dismiss();
        }
        finish();
        return;
      } else {
        // ArrayList equality is element by element in order. Since the selection starts as the
        // loaded list itself, an untouched selection always matches and closes without a request.
        if (this.selectedServiceIds.equals(this.originalServiceIds)) {
          if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
          }
          finish();
        } else {
          // Joins the ids with commas and no trailing comma. For ids 4 and 9 the result is "4,9".
          StringBuffer params = new StringBuffer();
          int i = 0;
          while (i < this.selectedServiceIds.size()) {
            if (i == (this.selectedServiceIds.size() - 1)) {
              params.append(this.selectedServiceIds.get(i));
            } else {
              params.append(this.selectedServiceIds.get(i));
              params.append(",");
            }
            i++;
          }
          new ApiRequest2().url("http://api.dealer-app.example/AppService/Dealer/editStoreService.html")
              .param("smemberId", SessionHelper.getMemberId())
              .param("storeId", storeId)
              .param("sids", params.toString())
              .post(new EditServiceCallback(this));
        }
      }
    }
  }

  void applyBusinessInfo(ZhimaBusinessInfoResult result) {
    if (result != null) {
      // A null data field leaves the views as they were. Later submits then do nothing, since
      // businessInfo stays null.
      businessInfo = result.getData();
      if (businessInfo != null) {
        // The store label string is shown as the portrait image URI.
        portraitView.setImageURI(Uri.parse(businessInfo.getStore_label()));
        nameView.setText(businessInfo.getStore_name());
        workTimeView.setText(businessInfo.getStore_working_time());
        phoneInput.setText(businessInfo.getStore_tel());
        areaView.setText(businessInfo.getArea_info());
        addressInput.setText(businessInfo.getStore_address());
      }
    }
  }

  void applyServices(ZhimaServiceResult result) {
    try {
      StringBuffer nameBuilder = new StringBuffer();
      // Rebuilt on every load, in group order then service order within each group, so the order
      // matters for the equality check.
      originalServiceIds = new ArrayList<String>();
      for (ZhimaService1 group : result.getData()) {
        for (ZhimaService2 service : group.getService()) {
          nameBuilder.append(service.getService_name()).append(",");
          originalServiceIds.add(service.getSclass_id());
        }
      }
      // Both fields now point to one list. Equality holds until the picker result assigns a new
      // list.
      selectedServiceIds = originalServiceIds;
      nameBuilder.deleteCharAt(nameBuilder.length() - 1);
      serviceView.setText(nameBuilder.toString());
    } catch (Exception e) {
    }
  }

  /**
   * The chosen start time is carried into the end-time callback so both can be combined there.
   */
  void showEndTimePicker(final String str) {
    new TimePickerDialog().show(this, "请设置营业结束时间",
        new EndTimeCallback(this,
            str));
  }

  private void createLoadingDialog() {
    loadingDialog = new LoadingDialog(this);
    loadingDialog.setMessage("提交中");
  }

  private void createImagePicker() {
    imagePicker = new ImagePathResolver(this,
        R.drawable.selector_blue);
  }

  protected void openCamera() {
    // A fresh jpg file per call gives the camera a new place to write each time.
    this.imageUri = Uri.fromFile(StringUtil.createFile("jpg"));
    imagePicker.setOutputUri(imageUri);
    imagePicker.show();
  }

  private void createAreaPicker() {
    areaPicker = new AreaHelper(this);
    areaPicker.setOnOkListener(new AreaSelectListener(this));
  }

  private void loadStoreDetail() {
    new ApiRequest2().url("http://api.dealer-app.example/AppService/Dealer/getStoreDetail.html")
        .param("storeId", storeId)
        .get(new StoreDetailCallback(this));
  }

  /**
   * The dialog and pickers are created before the requests, since the submit and result paths use
   * them. The two loads are sent without waiting for each other.
   */
  protected void initialize() {
    createLoadingDialog();
    createImagePicker();
    createAreaPicker();
    loadStoreDetail();
    loadStoreServices();
  }

}
