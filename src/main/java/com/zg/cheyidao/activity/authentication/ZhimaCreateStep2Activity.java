/*
 * Holds the store data gathered on the first creation screen and runs the second step: loading
 * service classes, checking the user's choice and sending the store. The service list is fetched,
 * filtered down to open classes and sub-classes, and shown with every item unchecked. Validation
 * joins the checked sub-class ids into a comma list, requires at least one, and starts the store
 * logo upload. The logo upload, license upload and store submission each send one request and hand
 * the reply to a callback object.
 */
package com.zg.cheyidao.activity.authentication;

import android.util.Pair;
import android.widget.ListView;

import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.Service;
import com.zg.cheyidao.bean.bean.ServiceDetails;
import com.zg.cheyidao.bean.result.ServiceResult;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.common.commonlibrary.utils.ImageUtil;
import com.zg.cheyidao.util.SessionHelper;
import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.widget.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZhimaCreateStep2Activity extends BaseActivity {

  protected ListView serviceListView;

  protected String storeId;

  protected String licensePath;

  protected String time;

  protected String areaName;

  protected String areaId;

  protected String name;

  protected String portraitPath;

  protected String chainId;

  protected String address;

  protected String phone;

  LoadingDialog loadingDialog;

  /**
   * The filtered list shown in the list view. Its ServiceDetails objects carry the check flags
   * that validateServices reads.
   */
  List<Service> services;

  /**
   * Not assigned in this class, so it stays null unless set from outside. It is sent as is by
   * submitStore.
   */
  String licenseNo;

  // Keeps only the open service classes, each with a copy of its sub-classes.
  private List<Service> filterOpenServices(List<Service> services) {
    List<Service> openServices = new ArrayList<Service>();
    try {
      for (Service service : services) {
        // Is_open is compared as the string "1", so any other value, including null, drops the
        // class.
        if ("1".equals(service.getIs_open())) {
          // A new Service is built so the shown list has only open sub-classes. The ServiceDetails
          // entries are the same objects, not copies.
          Service item = new Service();
          List<ServiceDetails> subDetails = new ArrayList<ServiceDetails>();

          for (ServiceDetails details : service.getSub_sclass()) {
            if ("1".equals(details.getIs_open())) {
              subDetails.add(details);
            }
          }

          item.setSclass_id(service.getSclass_id());
          item.setSclass_name(service.getSclass_name());
          item.setSclass_icon(service.getSclass_icon());
          item.setIs_open(service.getIs_open());
          item.setSub_sclass(subDetails);
          openServices.add(item);
        }
      }
    } catch (Exception e) {
    }
    return openServices;
  }

  void applyServiceResult(ServiceResult result) {
    if (result != null) {
      // A null result leaves the current list and adapter as they were.
      this.services = filterOpenServices(result.getData());
      // Every sub-class starts unchecked, so a fresh load always requires a new selection before
      // submitting.
      for (Service service : services) {
        for (ServiceDetails details : service.getSub_sclass()) {
          details.setCheck(false);
        }
      }

      // A new adapter is set on each load, replacing any earlier one.
      serviceListView.setAdapter(new ServiceAdapter(this, services));
    }
  }

  private void loadServices() {
    new ApiRequest2().url("http://api.dealer-app.example/AppService/Dealer/getServiceClass.html")
        .param("deep", "2")
        .get(new ServicesCallback(this));
  }

  /**
   * The comma-joined checked sub-class ids, sent as sids. It is set by validateServices even when
   * nothing is checked.
   */
  private String serviceIds;

  /**
   * Not assigned in this class. submitStore sends it as storeLogo.
   */
  String storeLogoPath;

  private void uploadStoreLogo() {
    // The portrait is compressed before upload. The result goes to LogoUploadCallback.
    File logoFile = ImageUtil.compressImage(portraitPath, 120.0F);
    new ApiRequest2().url("http://api.dealer-app.example/AppService/Dealer/changeStoreLogo.html")
        .param("memberId", SessionHelper.getMemberId())
        .file(new Pair<String, File>("storeLogo", logoFile))
        .upload(new LogoUploadCallback(this));
  }

  final void uploadLicenseLogo() {
    File logoFile = ImageUtil.compressImage(licensePath, 120.0F);
    new ApiRequest2().url("http://api.dealer-app.example/AppService/Dealer/changeLicenseLogo.html")
        .param("memberId", SessionHelper.getMemberId())
        .file(new Pair<String, File>("licenseLogo", logoFile))
        .upload(new LicenseUploadCallback(this));
  }

  // Without a store id a new store is added, otherwise the existing store joins.
  final void submitStore() {
    String apiUrl = this.storeId == null ? "http://api.dealer-app.example/AppService/Dealer/addStoreBaseInfo.html"
        : "http://api.dealer-app.example/AppService/Dealer/storeJoinin.html";
    new ApiRequest2().url(apiUrl)
        .param("smemberId", SessionHelper.getMemberId())
        .param("storeId", storeId)
        .param("storeLogo", storeLogoPath)
        .param("licenseNo", licenseNo)
        .param("storeName", name)
        .param("workTime", time)
        .param("storeTel", phone)
        .param("areaId", areaId)
        .param("areaInfo", areaName)
        .param("address", address)
        .param("chainId", chainId)
        .param("sids", serviceIds)
        .post(new SubmitCallback(this));
  }

  protected void startSubmit() {
    // The dialog is created and labelled here but not shown in this method.
    loadingDialog = new LoadingDialog(this);
    loadingDialog.setMessage("正在提交...");

    // Runs from onViewChanged, so the service list starts loading as soon as the layout is bound.
    loadServices();
  }

  protected void validateServices() {
    // Without a loaded list there is nothing to check, and it returns without a message or upload.
    if (null == services || services.size() <= 0) {
      return;
    }

    StringBuilder serviceIds = new StringBuilder();
    int checkedServiceCount = 0;
    for (Service service : services) {
      for (ServiceDetails details : service.getSub_sclass()) {
        if (details.isCheck()) {
          serviceIds.append(details.getSclass_id()).append(",");
          checkedServiceCount++;
        }
      }
    }
    // Drops the trailing comma. For checked ids 3 and 7 the builder holds "3,7," and becomes
    // "3,7".
    if (serviceIds.length() > 0) {
      serviceIds.deleteCharAt(serviceIds.length() - 1);
    }
    this.serviceIds = serviceIds.toString();

    // With nothing checked, serviceIds is already the empty string, but the upload is skipped and
    // only a message is shown.
    if (checkedServiceCount < 1) {
      ToastUtil.show("请至少选择1个服务项");
      return;
    }

    // Starts the upload chain only after validation passes.
    uploadStoreLogo();
  }

}
