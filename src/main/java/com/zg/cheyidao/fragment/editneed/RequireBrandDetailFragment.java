/*
 * Shows the chosen brand and category for a requirement, then either lists sub-models fetched from
 * the server or, when "其他" is involved, switches to a free-text tips input. initView builds the
 * list adapter and calls setupViews, which fills the header, checks brand and category for "其他"
 * and otherwise sends the sub-model request. A sub-model pick comes back through
 * onSubModelSelected, and the next-step click goes through onClick. Both report to the
 * BrandSelectListener, so setListener must run before either. otherSelected is the shared flag
 * that decides which path onClick takes.
 */
package com.zg.cheyidao.fragment.editneed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.BrandSelectListener;
import com.zg.cheyidao.adapter.SubModelAdapter;
import com.zg.cheyidao.bean.bean.SubCarModelDetail;
import com.zg.cheyidao.fragment.BaseFragment;
import com.common.commonlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RequireBrandDetailFragment extends BaseFragment {
    TextView nextButton;
    RecyclerView recyclerView;
    TextView categoryText;
    TextView brandText;
    SimpleDraweeView brandImage;

    EditText tipsEdit;

    TextView countText;
    LinearLayout otherLayout;
    TextView arrowView;

    TextView subTitle;

    private RequireBrandDetailFragment self;
    /**
     * Starts empty and is passed to SubModelAdapter in initView.
     */
    ArrayList<SubCarModelDetail> subModels = new ArrayList<SubCarModelDetail>();
    private Context context;
    private BrandSelectListener listener;
    SubModelAdapter adapter;

    String categoryId;

    String brandId;

    String brand;

    String category;

    String brandPic;

    boolean isNeedOther;

    /**
     * Set by handleOtherOption or onSubModelSelected when "其他" is chosen and never cleared here;
     * onClick reads it to decide whether tips are required.
     */
    private boolean otherSelected = false;

    @Override
    protected void initView() {
        self = this;
        context = getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SubModelAdapter(context, subModels,
                R.layout.item_single_textview_sample, self);
        recyclerView.setAdapter(adapter);

        setupViews();
    }

    private void setupViews() {
        brandText.setText(brand);
        categoryText.setText(category);
        if (!StringUtil.isEmpty(brandPic)) {
            Uri uri = Uri.parse(brandPic);
            brandImage.setImageURI(uri);
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(subTitle
                .getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // The span end is exclusive, so 5..6 colors one character, the sixth (index 5), red; the
        // subtitle text must be at least six characters long or setSpan throws.
        spannableStringBuilder.setSpan(redSpan, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subTitle.setText(spannableStringBuilder);

        // Short-circuit: when brand is "其他" the category is not checked. The sub-model request is
        // sent only when neither value is "其他".
        if (!handleOtherOption(brand) && !handleOtherOption(category)) {
            loadSubModels();
        }
        tipsEdit.addTextChangedListener(new BrandTipsTextWatcher(this));
    }

    /**
     * Posts modelId set to categoryId, plus isNeedOther=1 only when the isNeedOther argument is
     * true; the reply goes to SubModelResponseHandler, which is given this fragment.
     */
    private void loadSubModels() {
        Map<String, String> params = new HashMap<String, String>();
        if (isNeedOther) {
            params.put("isNeedOther", "1");
        }
        params.put("modelId", categoryId);
        getApiRequest().url("http://api.carparts.example/AppBV3/Buyer/getCarSubModel.html").params(params)
                .post(new SubModelResponseHandler(this));
    }

    // Switches the page to free-text input when "其他" was chosen
    private boolean handleOtherOption(String result) {
        // Changes views and returns true only for a non-empty value equal to "其他"; null or empty
        // returns false with nothing changed. Unlike onSubModelSelected, this path also hides the
        // brand image and arrow.
        if (!StringUtil.isEmpty(result)
                && result.equals("其他")) {
            otherSelected = true;
            brandImage.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
            tipsEdit.setGravity(Gravity.TOP | Gravity.LEFT);
            nextButton.setText("下一步");
            otherLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private String subModelName;
    private String modelId;

    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_brand_detail:
                // With "其他" active the tips text is mandatory; subModelName and modelId hold what
                // onSubModelSelected last stored, or null if it never ran.
                if (otherSelected) {
                    if (!StringUtil.isEmpty(tipsEdit.getText().toString())) {
                        listener.onSubModelSelected(brand, category, subModelName, modelId, brandPic, tipsEdit
                                .getText().toString());
                        listener.showFragment(2);
                    } else {
                        tipsEdit.requestFocus();
                        tipsEdit.setError("您选择了其他，请填写补充信息!");
                        return;
                    }
                } else {
                    // Without "其他", the button moves on with no sub-model chosen and leaves the
                    // next step to the listener.
                    listener.onNextWithoutSelection();
                }
                break;

            default:
                break;
        }
    }

    public void setListener(BrandSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A normal sub-model is reported at once with null tips and fragment 2 is shown; "其他" instead
     * stores the id and name and switches to the tips input, leaving the report to onClick.
     * subModelName must be non-null.
     */
    public void onSubModelSelected(String subModelId, String subModelName) {
        modelId = subModelId;
        this.subModelName = subModelName;

        if (subModelName.equals("其他")) {
            otherSelected = true;
            tipsEdit.setGravity(Gravity.TOP | Gravity.LEFT);
            nextButton.setText("下一步");
            otherLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            listener.onSubModelSelected(brand, category, subModelName, subModelId, brandPic, null);
            listener.showFragment(2);
        }
    }
}
