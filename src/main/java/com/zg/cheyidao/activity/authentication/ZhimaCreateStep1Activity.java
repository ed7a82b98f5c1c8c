/*
 * First step of claiming an existing store, when storeId is set, or of creating one. The step
 * collects name, phone, region, address, hours, chain, store portrait and business licence. One
 * image picker serves both photos: pickImage records which one is wanted and where the camera
 * should write, and the camera or gallery result then lands in the matching path and preview. next
 * checks each field in a fixed order and only then opens step two, passing every value on.
 */
package com.zg.cheyidao.activity.authentication;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.helper.ImagePathResolver;
import com.zg.cheyidao.utils.AreaHelper;
import com.zg.cheyidao.widget.MarqueeTextView;

/**
 * 认领（带 storeId）或新建店铺的第一步：基本资料、门店头像和营业执照，下一步选服务项
 */
public class ZhimaCreateStep1Activity extends BaseActivity {

  protected EditText nameInput;
  protected EditText phoneInput;
  protected EditText addressInput;
  protected MarqueeTextView areaView;
  protected TextView timeView;
  protected TextView chainView;
  protected SimpleDraweeView licenseView;
  protected SimpleDraweeView portraitView;

  /**
   * Set only when claiming a listed store. storeTel and storeName prefill the form in initViews.
   */
  protected String storeId;
  protected String storeTel;
  protected String storeName;

  /**
   * areaId is filled by the region picker's OK listener; chainId is not checked by next and may be
   * passed on empty.
   */
  String areaId;
  String chainId;
  String portraitPath;
  String licensePath;

  /** 正在为营业执照（而不是门店头像）选图 */
  boolean pickingLicense;

  ImagePathResolver imagePicker;
  AreaHelper areaPicker;
  /**
   * The file the camera writes to. onCameraResult gets no intent, so it reads this uri. A new file
   * is created for each pick.
   */
  private Uri cameraUri;

  /**
   * Must run after the views are bound, since it writes into nameInput and phoneInput and
   * registers the region listener.
   */
  protected void initViews() {
    nameInput.setText(storeName);
    phoneInput.setText(storeTel);
    imagePicker = new ImagePathResolver(this, R.drawable.selector_blue);
    areaPicker = new AreaHelper(this);
    areaPicker.setOnOkListener(new CreateStep1AreaListener(this));
  }

  void pickImage(boolean license) {
    // The flag is set before the picker opens so that setImage later knows whether the result is
    // the licence or the portrait.
    pickingLicense = license;
    cameraUri = Uri.fromFile(StringUtil.createFile("jpg"));
    imagePicker.setOutputUri(cameraUri);
    imagePicker.show();
  }

  private void setImage(Uri uri) {
    // The resolved path is what the next step receives, while the view shows the uri directly.
    String path = imagePicker.getPath(uri);
    if (pickingLicense) {
      licensePath = path;
      licenseView.setImageURI(uri);
    } else {
      portraitPath = path;
      portraitView.setImageURI(uri);
    }
  }

  protected void onCameraResult(int resultCode) {
    if (resultCode == RESULT_OK) {
      setImage(cameraUri);
    }
  }

  protected void onGalleryResult(int resultCode, Intent data) {
    // A cancelled gallery pick, or one with no data uri, is ignored and the current image is kept.
    if (resultCode == RESULT_OK && data != null && data.getData() != null) {
      setImage(data.getData());
    }
  }

  /**
   * 各项都填好才进入第二步
   */
  void next() {
    // Inputs are trimmed, so a field holding only spaces counts as empty.
    String name = nameInput.getText().toString().trim();
    String phone = phoneInput.getText().toString().trim();
    String address = addressInput.getText().toString().trim();
    // Only the first missing item is reported. For example, with name and phone filled but no
    // region, the user sees only the region message, even if the address is also empty.
    if (StringUtil.isEmpty(name)) {
      ToastUtil.show("请输入门店名称");
    } else if (StringUtil.isEmpty(phone)) {
      ToastUtil.show("请输入联系电话");
    } else if (StringUtil.isEmpty(areaId)) {
      ToastUtil.show("请选择所在地区");
    } else if (StringUtil.isEmpty(address)) {
      ToastUtil.show("请输入详细地址");
    } else if (StringUtil.isEmpty(timeView.getText().toString())) {
      ToastUtil.show("请选择营业时间");
    } else if (StringUtil.isEmpty(portraitPath)) {
      ToastUtil.show("请选择门店头像");
    } else if (StringUtil.isEmpty(licensePath)) {
      ToastUtil.show("请选择营业执照");
    } else {
      ZhimaCreateStep2Activity_.builder(this)
          .storeId(storeId)
          .name(name)
          .phone(phone)
          .areaId(areaId)
          .areaName(areaView.getText().toString())
          .address(address)
          .time(timeView.getText().toString())
          .chainId(chainId)
          .portraitPath(portraitPath)
          .licensePath(licensePath)
          .start();
    }
  }
}
