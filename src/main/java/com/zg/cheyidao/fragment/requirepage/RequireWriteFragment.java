/*
 * Builds and submits a form describing a wanted car part, either as a new demand or as an edit of
 * an existing order passed in the arguments. onCreateView binds the views in init, builds the
 * photo chooser in popInit, then wires the row clicks in setClick, which prefills the form in edit
 * mode. The host must supply a CallBack, the image path and the submit URL; upload optionally
 * sends the image first and then posts the form after checkEmpty passes. Several values (brand,
 * category, displacement, part name, quantity, new/old degree, model and part ids) are kept in
 * SharedPreferences via SPUtils, reloaded in onResume and mostly cleared in onDestroy.
 */
package com.zg.cheyidao.fragment.requirepage;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.ImageUtil;
import com.common.commonlibrary.utils.SPUtils;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.utils.UserUtil;
import com.common.commonlibrary.widget.PopupWindows;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.BrandCategorySelectActivity_;
import com.zg.cheyidao.activity.requirepage.CallBack;
import com.zg.cheyidao.activity.requirepage.RequireDisplacementActivity_;
import com.zg.cheyidao.activity.requirepage.RequireWritePartActivity_;
import com.zg.cheyidao.bean.bean.NeedOrder;
import com.zg.cheyidao.bean.result.PostData;
import com.zg.cheyidao.bean.result.UpLoadImageResult;
import com.zg.cheyidao.http.RepeatHttp;
import com.zg.cheyidao.utils.AreaHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fragment holding the demand form; its text fields and SharedPreferences keys together form the
 * state that setUploadParams reads at submit time.
 */
public class RequireWriteFragment extends BaseFragment {
    private Button btn_take_photo, btn_pick_photo, btn_cancel;
    private CommonAdapter commonAdapter;

    private static List<String> mlist = new ArrayList<String>();
    private final Calendar c = Calendar.getInstance();

    LinearLayout llWriteDetails, llLocationView, llWriteGridview, llRequireWriteEdit, llRequireWriteTitle;
    private LinearLayout llt;
    EditText editRequireWriteTitle, editRequireWritePartnum, editRequireWritePhonenumber, editRequireDetails;
    TextView editRequireReleasedate, editRequireWriteDisplacement, editRequireWriteCategory, editRequireWritePartname;
    TextView editRequireWriteLocation, tvAddImage, tvWriteEditBrand, tvWriteEditCategory, tvWriteBrand, tvWriteCategory;
    RelativeLayout rlRequireTime, rlRequireCate, rlRequirePartNum, rlRequireDisp, rlRequireLocationArea;
    ScrollView root;
    ImageView ivImage;
    /**
     * Must be set through setWriteDetailcallback before the photo menu is used or a submit
     * succeeds, because selectAdd and the post success handler call it without a null check.
     */
    CallBack ncallback;
    /**
     * Request codes handed to ncallback.selectFromPic to tell camera capture (1) from gallery pick
     * (2).
     */
    private int SELECT_CAMERA = 1;
    private int SELECT_PIC = 2;
    private DatePickerDialog datepicker = null;
    private View mMenuWindow = null;               //弹出框界面
    private PopupWindows mMenuView;                //自定义PopupWindows
    private int mYear, mMonth;
    /**
     * mAreaId is filled either by the area picker in setClick or from needOrder in setEditMore,
     * and is sent as areaId; mAreaName is only used for display.
     */
    private String mAreaId = null, mAreaName = null;
    private File mfile;
    private NeedOrder needOrder;
    private boolean judge = false;
    /**
     * imgPath is set by setPath; while it is null, upload skips the image request and submits with
     * no image.
     */
    private String imgPath, carModleId, carPartsId, demandId;
    /**
     * Holds the first URL returned by the image upload, or null when there is no image or the
     * server returned none; posted as demandImages.
     */
    private String demandImages;
    /**
     * True when editing an existing demand; it triggers setEditMore in setClick and adds demandId
     * to the post.
     */
    private boolean edit;
    private ProgressDialog progressBar;

    public void setWriteDetailcallback(CallBack n) {
        ncallback = n;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_require_write, container, false);
        init(view);
        // Restores the part name, brand and category already stored under the shared keys so the
        // form reopens with earlier selections.
        editRequireWritePartname.setText(SPUtils.get(getActivity(), "partCell", "").toString());
        tvWriteBrand.setText(SPUtils.get(getActivity(), "brand", "").toString());
        tvWriteCategory.setText(SPUtils.get(getActivity(), "category", "").toString());
        // popInit must run before setClick so mMenuWindow exists when the add-image click builds a
        // PopupWindows, and init must run first because setEditMore writes into the bound views.
        popInit();
        setClick();
        return view;
    }

    /**
     * Copies needOrder into the text fields and into the shared keys; displacement, quantity and
     * degree are only stored here, and appear on screen when onResume (which runs after
     * onCreateView) reads those keys back.
     */
    public void setEditMore() {
        if (needOrder != null) {
            editRequireReleasedate.setText(needOrder.getFactory_year());
            editRequireWriteCategory.setText(needOrder.getNew_old_degree());
            editRequireWriteLocation.setText(needOrder.getArea_name());
            editRequireWriteTitle.setText(needOrder.getDemand_title());
            editRequireWritePhonenumber.setText(needOrder.getContact_tel());
            editRequireDetails.setText(needOrder.getDemand_description());
            ImageUtil.displayImage(needOrder.getDemand_images(), ivImage);
            SPUtils.put(getActivity(), "brand", needOrder.getCar_brand_name());
            SPUtils.put(getActivity(), "category", needOrder.getCar_model_name());
            SPUtils.put(getActivity(), "displacement", needOrder.getDisplacement());
            SPUtils.put(getActivity(), "partCell", needOrder.getCar_parts_name());
            SPUtils.put(getActivity(), "partnum", needOrder.getDemand_quantity());
            SPUtils.put(getActivity(), "parttype", needOrder.getNew_old_degree());
            mAreaId = needOrder.getArea_id();
            SPUtils.put(getActivity(), "carModelId", needOrder.getCar_model_id());
            SPUtils.put(getActivity(), "carPartsId", needOrder.getCar_parts_id());
            editRequireDetails.setText(needOrder.getDemand_description());
            demandId = needOrder.getDemand_id();
        }
        // In edit mode the plain brand/category header is swapped for the editable one, whose
        // click reopens the brand/category selector flagged with edit=true.
        llRequireWriteTitle.setVisibility(View.GONE);
        llRequireWriteEdit.setVisibility(View.VISIBLE);
        llRequireWriteEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandCategorySelectActivity_.intent(getActivity()).extra("edit", true).start();
            }
        });
    }

    /**
     * Updates the editable header and the stored brand and category together, so the next onResume
     * shows the same values.
     */
    public void setTitle(String brand, String category) {
        tvWriteEditBrand.setText(brand);
        tvWriteEditCategory.setText(category);
        SPUtils.put(getActivity(), "brand", brand);
        SPUtils.put(getActivity(), "category", category);
    }

    public void setPath(String path) {
        imgPath = path;
    }

    /**
     * Uploads the single image at imgPath, then continues to setUploadParams with the returned
     * URL; the spinner is shown in onStart and dismissed on success, finish or failure.
     */
    public void imgUpLoad(final String url) {
        List<String> pathList = new ArrayList<>();
        pathList.add(imgPath);
        RepeatHttp.upLoadImage(pathList, new HttpHandler<UpLoadImageResult>() {
            @Override
            public void onStart() {
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setMessage("数据加载中..");
                progressBar.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
                progressBar.setCancelable(false);
                progressBar.show();
                super.onStart();
            }

            @Override
            public void onSuccess(UpLoadImageResult upLoadImageResult) {
                List<String> urlList = upLoadImageResult.getData();
                // An empty or missing URL list still submits the form, just with demandImages set
                // to null.
                if (urlList != null && urlList.size() > 0) {
                    demandImages = urlList.get(0);
                    setUploadParams(url);
                } else {
                    demandImages = null;
                    setUploadParams(url);
                }
                if (progressBar.isShowing() && progressBar != null) {
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFinish() {
                // Dismisses again on finish so the spinner closes whichever of success or failure
                // ran.
                super.onFinish();
                if (progressBar.isShowing() && progressBar != null) {
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (progressBar.isShowing() && progressBar != null) {
                    progressBar.dismiss();
                }
            }
        });
    }

    /**
     * Entry point for submitting to the given URL: with no image path it posts directly, otherwise
     * it uploads the image first and posts from the upload callback.
     */
    public void upload(final String url) {
        if (imgPath == null) {
            demandImages = null;
            setUploadParams(url);
        } else {
            imgUpLoad(url);
        }
    }

    /**
     * Posts only when a non-empty user id exists and checkEmpty passes; otherwise a toast is shown
     * and nothing is sent.
     */
    private void setUploadParams(final String url) {
        String memberId = UserUtil.getUserId(getActivity());
        if ((memberId != null) && (!memberId.equals(""))) {
            if (checkEmpty()) {
                RequestParams params = new RequestParams();
                params.put("memberId", UserUtil.getUserId(getActivity()));
                // The model and part ids come from SharedPreferences rather than from any field,
                // so they reflect whatever was last stored under carModelId and carPartsId.
                params.put("carModelId", SPUtils.get(getActivity(), "carModelId", ""));
                params.put("carPartsId", SPUtils.get(getActivity(), "carPartsId", ""));
                params.put("demandTitle", editRequireWriteTitle.getText().toString());
                params.put("factoryYear", editRequireReleasedate.getText().toString());
                params.put("displacement", editRequireWriteDisplacement.getText().toString());
                params.put("newOldDegree", editRequireWriteCategory.getText().toString());
                params.put("demandQuantity", editRequireWritePartnum.getText().toString());
                params.put("contactTel", editRequireWritePhonenumber.getText().toString());
                params.put("areaId", mAreaId);
                // demandId is added only when editing; it comes from needOrder and stays null if
                // no order was passed.
                if (edit) {
                    params.put("demandId", demandId);
                }
                params.put("demandDescription", editRequireDetails.getText().toString());
                params.put("demandImages", demandImages);
                HttpClient.post(url, params, new HttpHandler<PostData>() {
                    @Override
                    public void onSuccess(PostData postData) {
                        // Only a result of 1 counts as submitted; the toast and the three
                        // callbacks run then, and any other result is ignored without a message.
                        if (postData.getResult() == 1) {
                            ToastUtil.show("已提交");
                            ncallback.setCloseMenu();
                            ncallback.setControlMenuBack();
                            ncallback.uploadResult();
                        }
                    }
                });
            }
        } else {
            ToastUtil.show("登陆后才能发布需求");
        }
    }

    public void init(View view) {
        // The progress dialog is created here because the upload handlers and checkEmpty all
        // dismiss it.
        progressBar = new ProgressDialog(getActivity());
        tvWriteBrand = (TextView) view.findViewById(R.id.tv_write_brand);
        tvWriteCategory = (TextView) view.findViewById(R.id.tv_write_category);
        editRequireWriteTitle = (EditText) view.findViewById(R.id.edit_require_write_title);
        editRequireReleasedate = (TextView) view.findViewById(R.id.edit_require_releasedate);
        editRequireWriteDisplacement = (TextView) view.findViewById(R.id.edit_require_write_displacement);
        editRequireWriteCategory = (TextView) view.findViewById(R.id.edit_require_write_category);
        editRequireWritePartnum = (EditText) view.findViewById(R.id.edit_require_write_partnum);
        editRequireWriteLocation = (TextView) view.findViewById(R.id.edit_require_write_location);
        editRequireWritePhonenumber = (EditText) view.findViewById(R.id.edit_require_write_phonenumber);
        editRequireWritePartname = (TextView) view.findViewById(R.id.edit_require_write_partname);
        editRequireDetails = (EditText) view.findViewById(R.id.edit_require_details);
        rlRequireTime = (RelativeLayout) view.findViewById(R.id.rl_require_time);
        rlRequireCate = (RelativeLayout) view.findViewById(R.id.rl_require_cate);
        rlRequirePartNum = (RelativeLayout) view.findViewById(R.id.rl_require_part_num);
        rlRequireDisp = (RelativeLayout) view.findViewById(R.id.rl_require_disp);
        rlRequireLocationArea = (RelativeLayout) view.findViewById(R.id.rl_require_location_area);
        llWriteDetails = (LinearLayout) view.findViewById(R.id.ll_write_details);
        tvAddImage = (TextView) view.findViewById(R.id.tv_add_write_image);
        ivImage = (ImageView) view.findViewById(R.id.iv_write_image);
        llLocationView = (LinearLayout) view.findViewById(R.id.ll_location_view);
        root = (ScrollView) view.findViewById(R.id.root);
        llRequireWriteEdit = (LinearLayout) view.findViewById(R.id.ll_require_write_edit);
        llRequireWriteTitle = (LinearLayout) view.findViewById(R.id.ll_require_write_title);
        tvWriteEditBrand = (TextView) view.findViewById(R.id.tv_write_edit_brand);
        tvWriteEditCategory = (TextView) view.findViewById(R.id.tv_write_edit_category);
        // When arguments exist but lack an "edit" key, edit defaults to true; with no arguments at
        // all it stays false and needOrder stays null.
        if (getArguments() != null) {
            edit = getArguments().getBoolean("edit", true);
            needOrder = (NeedOrder) getArguments().get("needOrder");
        }
        // The watcher mirrors every change in the quantity field into the "partnum" key, so
        // onResume restores what the user typed.
        editRequireWritePartnum.addTextChangedListener(textWatcher);

    }

    /**
     * Returns the image preview instead of the inflated root view, so callers of getView receive
     * ivImage.
     */
    @Override
    public ImageView getView() {
        return ivImage;
    }

    /**
     * Inflates the chooser menu once; every PopupWindows created on the add-image tap reuses this
     * same view and its selectAdd listeners.
     */
    public void popInit() {
        mMenuWindow = LayoutInflater.from(getActivity()).inflate(R.layout.activity_require_popup_menu, null);
        llt = (LinearLayout) mMenuWindow.findViewById(R.id.llt);
        btn_take_photo = (Button) mMenuWindow.findViewById(R.id.dialog_camera);
        btn_pick_photo = (Button) mMenuWindow.findViewById(R.id.dialog_pic);
        btn_cancel = (Button) mMenuWindow.findViewById(R.id.dialog_cancel);
        //给按钮添加点击监听器
        btn_cancel.setOnClickListener(selectAdd);
        btn_pick_photo.setOnClickListener(selectAdd);
        btn_take_photo.setOnClickListener(selectAdd);
    }

    public void setClick() {
        rlRequireDisp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequireDisplacementActivity_.intent(getActivity()).start();
            }
        });
        rlRequireLocationArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new AreaHelper is built on each tap; its callback stores both the area id and
                // name and shows the name in the location field.
                AreaHelper cityPicker = new AreaHelper(getActivity());
                cityPicker.setOnOkListener(new AreaHelper.OnOkListener() {
                    @Override
                    public void onOk(String areaName, String areaId) {
                        RequireWriteFragment.this.mAreaName = areaName;
                        RequireWriteFragment.this.mAreaId = areaId;
                        editRequireWriteLocation.setText(mAreaName);
                    }
                });
                cityPicker.showAreaPopup();
            }
        });
        rlRequireCate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequireWritePartActivity_.intent(getActivity()).start();
            }
        });
        // Shows a year picker limited to 2000 through the current year inclusive; confirming
        // writes the chosen year into the release date field.
        rlRequireTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater factory = LayoutInflater.from(getActivity());
                View views = null;
                views = factory.inflate(R.layout.layout_date_dialog, null);
                final NumberPicker np = (NumberPicker) views.findViewById(R.id.np_date);
                // Reads the calendar again at tap time, so the upper bound follows the clock
                // rather than the field created with the fragment.
                Calendar c = Calendar.getInstance();
                int currentYear = c.get(Calendar.YEAR);
                int startYear = 2000;
                np.setMaxValue(currentYear);
                np.setMinValue(startYear);
                np.setFocusable(true);
                np.setFocusableInTouchMode(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("出厂年份：").setView(views).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen year is stored as plain digits and later sent unchanged as
                        // factoryYear.
                        editRequireReleasedate.setText(String.valueOf(np.getValue()));
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        tvAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new popup and keeps it in mMenuView so selectAdd can dismiss
                // the one that is showing.
                mMenuView = new PopupWindows(getActivity(), getActivity().getWindow(), mMenuWindow, true);
                mMenuView.showPopupBottom();
            }
        });
        // Prefill runs after all listeners are attached, and setEditMore then replaces the header
        // click handler with the edit selector.
        if (edit) {
            setEditMore();
        }
    }

    /**
     * Handles the three chooser buttons; an IOException from selectFromPic is only printed, and
     * the popup is dismissed and its animation cleared in every branch.
     */
    View.OnClickListener selectAdd = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_camera:         //拍照
                    try {
                        ncallback.selectFromPic(SELECT_CAMERA);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mMenuView.dismiss();
                    llt.clearAnimation();
                    break;
                case R.id.dialog_pic:        //相册
                    try {
                        ncallback.selectFromPic(SELECT_PIC);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mMenuView.dismiss();
                    llt.clearAnimation();
                    break;
                case R.id.dialog_cancel:      //取消
                    mMenuView.dismiss();
                    llt.clearAnimation();
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the shared keys on every resume, so values stored under them while this fragment
        // was paused show up when it returns.
        editRequireWritePartname.setText(SPUtils.get(getActivity(), "partCell", "").toString());
        tvWriteEditBrand.setText(SPUtils.get(getActivity(), "brand", "").toString());
        tvWriteEditCategory.setText(SPUtils.get(getActivity(), "category", "").toString());
        editRequireWriteDisplacement.setText(SPUtils.get(getActivity(), "displacement", "").toString());
        // The "parttype" key fills the new/old degree field, the same key setEditMore fills from
        // the order.
        editRequireWriteCategory.setText(SPUtils.get(getActivity(), "parttype", "").toString());
        // Setting the quantity text fires textWatcher, which writes the same value back under
        // "partnum".
        editRequireWritePartnum.setText(SPUtils.get(getActivity(), "partnum", "").toString());
    }

    TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            SPUtils.put(getActivity(), "partnum", editRequireWritePartnum.getText().toString());
        }
    };

    /**
     * Clears six of the shared keys so a later form starts blank; carModelId and carPartsId are
     * left as they were.
     */
    @Override
    public void onDestroy() {
        SPUtils.put(getActivity(), "displacement", "");
        SPUtils.put(getActivity(), "parttype", "");
        SPUtils.put(getActivity(), "partnum", "");
        SPUtils.put(getActivity(), "brand", "");
        SPUtils.put(getActivity(), "category", "");
        SPUtils.put(getActivity(), "partCell", "");
        super.onDestroy();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing its toast and
     * returning false; for example a one-character title passes the empty check but fails the
     * length check, and a nine-character description fails the ten-character minimum. Every branch
     * dismisses the progress dialog.
     */
    private boolean checkEmpty() {
        boolean flag = false;
        if (StringUtil.isEmpty(editRequireWriteTitle.getText().toString())) {
            ToastUtil.show("请输入标题");
            if (progressBar.isShowing() && progressBar != null) {
                progressBar.dismiss();
            }
        } else if (editRequireWriteTitle.getText().length() < 2) {
            // Only the lower bound of two characters is checked here, despite the message naming a
            // range.
            ToastUtil.show("标题请输入2～60个字符");
            if (progressBar.isShowing() && progressBar != null) {
                progressBar.dismiss();
            }
        } else if (StringUtil.isEmpty(editRequireWriteDisplacement.getText().toString())) {
            ToastUtil.show("请选择车辆的排量");
            if (progressBar.isShowing() && progressBar != null) {
                progressBar.dismiss();
            }
        } else if (!StringUtil.isPhone(editRequireWritePhonenumber.getText().toString())) {
            ToastUtil.show("请输入正确的手机号");
            if (progressBar.isShowing() && progressBar != null) {
                progressBar.dismiss();
            }
        } else if (StringUtil.isEmpty(editRequireDetails.getText().toString())) {
            ToastUtil.show("请输入需求描述");
            if (progressBar.isShowing() && progressBar != null) {
                progressBar.dismiss();
            }
        } else if (editRequireDetails.getText().length() < 10) {
            ToastUtil.show("需求描述至少输入十个字符");
            if (progressBar.isShowing() && progressBar != null) {
                progressBar.dismiss();
            }
        } else {
            if (progressBar.isShowing() && progressBar != null) {
                progressBar.dismiss();
            }
            flag = true;
        }
        return flag;
    }
}
