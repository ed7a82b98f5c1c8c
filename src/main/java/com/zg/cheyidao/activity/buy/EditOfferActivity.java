/*
 * Lets a seller compose an offer for a demand: price, freight, logistics choice, warranty,
 * description and one optional photo. initViews wires text watchers and check listeners, and
 * updateTotalText shows price plus freight. submit runs validateForm, then either starts the photo
 * upload or posts the offer directly through submitOffer. The photo comes from the camera through
 * takePhoto and onCameraResult, or from the gallery through onGalleryResult, and clearImage drops
 * it.
 */
package com.zg.cheyidao.activity.buy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.helper.ImagePathResolver;
import com.zg.cheyidao.helper.ImageUploader;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.utils.TextUtil;
import com.zg.cheyidao.widget.LoadingDialog;
import com.zg.cheyidao.widget.WrapEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家编辑报价
 */
public class EditOfferActivity extends BaseActivity {
    /**
     * Sent as demandId in the offer post.
     */
    String demandId;

    WrapEditText priceEdit;

    TextView freightText;
    RadioGroup logisticsGroup;
    LinearLayout logisticsLayout;
    RadioButton defaultRadio;

    RadioButton warrantyYesRadio;
    RadioButton warrantyNoRadio;
    LinearLayout warrantyLayout;
    EditText warrantyEdit;

    EditText descEdit;

    SimpleDraweeView imageView;

    TextView totalText;

    ImageView deleteImageView;

    WrapEditText descriptionEdit;

    LoadingDialog loadingDialog;

    /**
     * imagePath is the local file of the chosen photo and decides whether submit uploads;
     * imagePaths is a separate string sent as offerImages.
     */
    private ImagePathResolver imagePicker;
    private String imagePath;
    /**
     * The camera output target; onCameraResult reads it, so takePhoto must run first.
     */
    private Uri imageUri;

    String imagePaths;

    protected void initViews() {
        loadingDialog = new LoadingDialog(this);
        TextUtil.applyTo(priceEdit);

        // Listeners are attached before defaultRadio is checked, so LogisticsCheckedListener also
        // sees the initial selection.
        priceEdit.addTextChangedListener(new OfferPriceWatcher(this));
        freightText.addTextChangedListener(new FreightWatcher(this));
        logisticsGroup.setOnCheckedChangeListener(new LogisticsCheckedListener(this));
        warrantyNoRadio.setOnCheckedChangeListener(new WarrantyCheckedListener(this));
        descEdit.addTextChangedListener(new DescTextWatcher(this));

        defaultRadio.setChecked(true);

        imagePicker = new ImagePathResolver(this);
        priceEdit.requestFocus();
    }

    /**
     * 更新价格合计
     */
    void updateTotalText() {
        // Empty or unparsable inputs count as 0. For example, price "12.5" with empty freight
        // shows "12.50+0.00=12.50".
        float freightPrice = 0.0f;
        String offerPriceStr = priceEdit.getText().toString();
        String freightPriceStr = freightText.getText().toString();
        DecimalFormat df = new DecimalFormat("##0.00");

        float offerPrice = 0.0f;
        try {
            offerPrice = Float.valueOf(offerPriceStr);
        } catch (Exception e) {
        }
        try {
            freightPrice = Float.valueOf(freightPriceStr);
        } catch (Exception e) {
        }

        float total = offerPrice + freightPrice;
        totalText.setText(df.format(offerPrice) + "+" + df.format(freightPrice) + "=" + df.format(total));
    }

    /**
     * 切换物流选项
     */
    protected void toggleLogisticsLayout() {
        // isShown is false when the group or any ancestor is hidden, so a hidden parent makes this
        // branch set the group VISIBLE.
        if (!logisticsGroup.isShown()) {
            logisticsGroup.setVisibility(View.VISIBLE);
        } else {
            logisticsGroup.setVisibility(View.GONE);
        }
    }

    protected void takePhoto() {
        // A new jpg file is created for each capture, and its Uri is kept for the result.
        imageUri = Uri.fromFile(StringUtil.createFile("jpg"));
        imagePicker.setOutputUri(imageUri);
        imagePicker.startCamera();
    }

    protected void onCameraResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            imageView.setImageURI(imageUri);
            imagePath = imagePicker.getPath(imageUri);
            deleteImageView.setVisibility(View.VISIBLE);
        }
    }

    protected void onGalleryResult(int resultCode, Intent data) {
        // Gallery results without a data Uri are ignored.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageView.setImageURI(data.getData());
            imagePath = imagePicker.getPath(data.getData());
            deleteImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 报价表单验证
     */
    private boolean validateForm() {
        // Returns true only when three checks pass. The price must parse above 0, the freight must
        // be above 0 when the pay logistics option is checked, and both edits must validate. The
        // negated comparison also rejects NaN.
        String offerPriceStr = priceEdit.getText().toString();
        float offerPrice = 0;
        try {
            offerPrice = Float.valueOf(offerPriceStr);
        } catch (Exception e) {
        }
        if (!(offerPrice > 0)) {
            priceEdit.requestFocus();
            priceEdit.setError("\u62a5\u4ef7\u4e0d\u80fd\u4e3a0");
            // 校验结果不影响返回值
            if (priceEdit.validate()) {
                descriptionEdit.validate();
            }
        } else {
            // Freight is checked only for the rg_logistics_pay option; the other options skip it.
            if (this.logisticsGroup.getCheckedRadioButtonId() == R.id.rg_logistics_pay) {
                String freightPriceStr = freightText.getText().toString();
                float freightPrice = 0;
                try {
                    freightPrice = Float.valueOf(freightPriceStr);
                } catch (Exception e) {
                }
                if (!(freightPrice > 0)) {
                    ToastUtil.show("\u81ea\u5b9a\u4e49\u90ae\u8d39\u4e0d\u80fd\u4e3a\u7a7a\u62160");
                    // 校验结果不影响返回值
                    if (priceEdit.validate()) {
                        descriptionEdit.validate();
                    }
                    return false;
                }
            }
            // descriptionEdit is not validated when priceEdit fails.
            return priceEdit.validate() && descriptionEdit.validate();
        }
        return false;
    }

    protected void submit() {
        if (validateForm()) {
            // A chosen photo is uploaded first; without one, the offer is posted right away with
            // imagePaths as it stands.
            if (!StringUtil.isEmpty(imagePath)) {
                uploadImage();
            } else {
                submitOffer();
            }
        }
    }

    protected void clearImage() {
        imageView.setImageURI(null);
        imagePath = CommonUtil.uri2Path(this, (Uri) null);
        // The delete icon is shown only while a photo is set.
        deleteImageView.setVisibility(View.GONE);
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        List<String> paths = new ArrayList<>();
        // Only the single current photo is uploaded.
        paths.add(imagePath);
        ImageUploader uploader = new ImageUploader(this);
        uploader.setOnUploadListener(new ImageUploadCallback(this));
        uploader.upload("http://api.service.example/AppBV3/Buyer/uploadImage.html", paths);
    }

    /**
     * 提交报价
     */
    final void submitOffer() {
        Map<String, String> params = new HashMap<>();
        params.put("demandId", demandId);
        params.put("sellerId", UserSession.getUserId());
        params.put("offerPrice", priceEdit.getText().toString());
        // The checked option sets logisticsPaymethod to 2 for rg_logistics_cod and 3 for
        // rg_logistics_no, both with price "0". rg_logistics_pay sets 1 and uses the freight text
        // as the price. With nothing checked, both keys are left out.
        if (logisticsGroup.getCheckedRadioButtonId() == R.id.rg_logistics_cod) {
            params.put("logisticsPaymethod", "2");
            params.put("logisticsPrice", "0");
        } else if (logisticsGroup.getCheckedRadioButtonId() == R.id.rg_logistics_no) {
            params.put("logisticsPaymethod", "3");
            params.put("logisticsPrice", "0");
        } else if (logisticsGroup.getCheckedRadioButtonId() == R.id.rg_logistics_pay) {
            params.put("logisticsPaymethod", "1");
            params.put("logisticsPrice", freightText.getText().toString());
        }

        // An empty warranty field sends a fixed default text instead of an empty value.
        if (StringUtil.isEmpty(this.warrantyEdit.getText().toString())) {
            params.put("isWarranty", "\u5426");
        } else {
            params.put("isWarranty", this.warrantyEdit.getText().toString());
        }

        // offerDescription and offerImages are always present as keys, sent as empty strings when
        // blank.
        if (!StringUtil.isEmpty(this.descriptionEdit.getText().toString())) {
            params.put("offerDescription", descriptionEdit.getText().toString());
        } else {
            params.put("offerDescription", "");
        }

        if (StringUtil.isEmpty(imagePaths)) {
            params.put("offerImages", "");
        } else {
            params.put("offerImages", imagePaths);
        }

        // SubmitOfferCallback receives the response to the offer post.
        newRequest().url("http://api.service.example/AppBV3/Buyer/addDemandOffer.html")
                .params(params)
                .post(new SubmitOfferCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
