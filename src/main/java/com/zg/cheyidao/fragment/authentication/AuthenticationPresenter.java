/*
 * Drives the authentication form inside a fragment's view, choosing repair-shop mode when the
 * layout contains the licence image. An image click records which slot is active and creates a
 * fresh camera file, and the chosen path comes back through setFirstImage or setSecondImage.
 * submit validates the fields, uploads both images in repair mode, and then posts the application.
 */
package com.zg.cheyidao.fragment.authentication;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.MemberAuth;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.helper.ImagePathResolver;
import com.zg.cheyidao.helper.ImageUploader;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 认证资料的表单：普通认证（姓名、身份证号、手机号）和维修厂认证（厂名、联系人、手机号、营业执照和维修许可证两张图）。
 * 提交后等待审核，页面关闭。
 */
class AuthenticationPresenter {

    private final Context context;
    private final BaseFragment fragment;
    private final View root;
    /**
     * Decided once from the layout: only the repair-shop layout has the licence image view.
     */
    private final boolean repair;
    private int selectedImageType;
    private String firstImage;
    private String secondImage;
    /**
     * Replaced on each image click. setFirstImage and setSecondImage read it when given a null
     * path, so an image click must come before them.
     */
    private File cameraFile;

    AuthenticationPresenter(Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        // Needs the fragment's view to exist already, so construct this after the view is created.
        root = fragment.getView();
        repair = root.findViewById(R.id.img_auth_licence) != null;
        root.findViewById(R.id.tv_auth_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        if (repair) {
            root.findViewById(R.id.img_auth_licence).setOnClickListener(new PickImageListener(0));
            root.findViewById(R.id.img_auth_permit).setOnClickListener(new PickImageListener(1));
        }
    }

    void showMemberAuth(MemberAuth memberAuth, BaseFragment fragment) {
        // In repair mode the true-name field holds the contact person, matching how send reuses
        // it.
        text(R.id.et_auth_true_name).setText(repair ? memberAuth.getContact_person() : memberAuth.getTrue_name());
        text(R.id.et_auth_mobile).setText(memberAuth.getMobile());
        if (repair) {
            text(R.id.et_auth_factory_name).setText(memberAuth.getFactory_name());
        } else {
            text(R.id.et_auth_card_number).setText(memberAuth.getCard_number());
        }
    }

    /**
     * 正在选的是第几张图：0 营业执照，1 维修许可证
     */
    int getSelectedImageType() {
        return selectedImageType;
    }

    /**
     * path 为 null 时是刚拍的照片
     */
    void setFirstImage(String path) {
        firstImage = path == null ? cameraFile.getPath() : path;
        ((ImageView) root.findViewById(R.id.img_auth_licence)).setImageURI(Uri.fromFile(new File(firstImage)));
    }

    void setSecondImage(String path) {
        secondImage = path == null ? cameraFile.getPath() : path;
        ((ImageView) root.findViewById(R.id.img_auth_permit)).setImageURI(Uri.fromFile(new File(secondImage)));
    }

    private EditText text(int id) {
        return (EditText) root.findViewById(id);
    }

    private void submit() {
        // Checks the fields in form order and stops at the first blank one, and whitespace-only
        // input counts as blank. For example, a repair form with no factory name focuses that
        // field and shows 请填写 plus its hint.
        for (int id : repair ? new int[]{R.id.et_auth_factory_name, R.id.et_auth_true_name, R.id.et_auth_mobile}
                : new int[]{R.id.et_auth_true_name, R.id.et_auth_card_number, R.id.et_auth_mobile}) {
            if (StringUtil.isEmpty(text(id).getText().toString().trim())) {
                text(id).requestFocus();
                text(id).setError("请填写" + text(id).getHint());
                return;
            }
        }
        // Both images are required before any upload starts. The ordinary form sends no images.
        if (repair && (firstImage == null || secondImage == null)) {
            ToastUtil.show("请上传营业执照和维修许可证");
        } else if (repair) {
            ImageUploader uploader = new ImageUploader(context);
            uploader.setOnUploadListener(new ImageUploader.OnUploadListener() {
                @Override
                public void onUploaded(List<String> urls) {
                    // Index 0 is the licence and index 1 the permit, because the upload list is
                    // built in that order.
                    send(urls.get(0), urls.get(1));
                }

                @Override
                public void onFailed(String message) {
                }
            });
            uploader.upload("http://api.service.example/AppBV3/Buyer/uploadImage.html", Arrays.asList(firstImage, secondImage));
        } else {
            // Ordinary authentication sends empty image fields.
            send("", "");
        }
    }

    private void send(String businessLicence, String maintenancePermit) {
        // Each field the other mode lacks is sent as an empty string, and trueName carries the
        // contact person for repair shops.
        fragment.getApiRequest().url("http://api.service.example/AppBV3/Buyer/applyMemberAuth.html")
                .param("isFactory", repair ? "1" : "0")
                .param("trueName", text(R.id.et_auth_true_name).getText().toString().trim())
                .param("mobile", text(R.id.et_auth_mobile).getText().toString().trim())
                .param("cardNumber", repair ? "" : text(R.id.et_auth_card_number).getText().toString().trim())
                .param("factoryName", repair ? text(R.id.et_auth_factory_name).getText().toString().trim() : "")
                .param("businessLicence", businessLicence)
                .param("maintenancePermit", maintenancePermit)
                .post(new ApiRequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.show("认证资料已提交，请等待审核");
                        // Closes the hosting activity once the server accepts the request.
                        fragment.getActivity().finish();
                    }
                });
    }

    /**
     * 选一张认证图片：拍照或从相册选
     */
    private class PickImageListener implements View.OnClickListener {

        private final int type;

        PickImageListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Records the slot before the picker opens so the result can be routed to the right
            // image.
            selectedImageType = type;
            cameraFile = StringUtil.createFile("jpg");
            ImagePathResolver resolver = new ImagePathResolver(fragment.getActivity(), fragment);
            // The output URI is set before show so that a camera shot is written into the new
            // file.
            resolver.setOutputUri(Uri.fromFile(cameraFile));
            resolver.show();
        }
    }
}
