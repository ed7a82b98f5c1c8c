/*
 * Hosts the post-a-request screen. initFragments shows a write fragment built from addBundle, and
 * this activity serves as that fragment's DemandListener and RequireEditListener. The write
 * fragment asks for images through openImagePicker, and the picked path comes back through
 * onActivityResult into writeFragment.addImage. Once a demand is posted, onDemandPosted requests
 * the buyer message index and swaps in the upload fragment with the demand id, carBrandId and cart
 * count. onPublishSuccess also reveals the news menu item.
 */
package com.zg.cheyidao.activity.need;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.fragment.editneed.RequireEditListener;
import com.zg.cheyidao.fragment.editneed.RequireUploadFragment;
import com.zg.cheyidao.fragment.editneed.RequireUploadFragment_;
import com.zg.cheyidao.fragment.editneed.RequireWriteFragment;
import com.zg.cheyidao.fragment.editneed.RequireWriteFragment_;
import com.zg.cheyidao.helper.ImagePathResolver;
import com.zg.cheyidao.utils.ActionUtil;

/**
 * 发布需求
 *
 */
public class UpLoadActivity extends BaseActivity implements DemandListener, RequireEditListener {
    /**
     * The menu item belongs to this instance. onPublishSuccess needs onCreateOptionsMenu
     * to have run first, or newsMenuItem is null.
     */
    private MenuItem newsMenuItem;
    /**
     * Comes from the addBundle extra. onDemandPosted reads carBrandId from it, so it must be
     * non-null by then or the get call throws NullPointerException.
     */
    Bundle addBundle;
    RequireWriteFragment writeFragment;
    RequireUploadFragment uploadFragment;
    TextView newsText;
    FrameLayout newsIconBg;
    /**
     * Holds the last count passed to onCreate's later onCartChanged calls and is sent on as
     * CartNum. It stays 0 if that callback never ran.
     */
    int cartNum;
    private String galleryPath;
    /**
     * Kept between openImagePicker and onActivityResult: the camera writes to this file, and the
     * capture result is read from it rather than from the returned intent.
     */
    private Uri cameraUri;
    private ImagePathResolver imageHelper;
    private String cameraPath = "";
    private boolean hasPosted;

    //获取买家消息
    private void loadBuyerMsgIndex() {
        newRequest().url("http://api.shop.example/AppBV3/Buyer/getBuyerMsgIndex.html").execute(new BuyerMsgResponseHandler(this));
    }


    @Override
    // 唤起图片选择器：1拍照，2相册
    public void openImagePicker(int type) {
        // Type 1 starts the camera only when an SD card is present, and otherwise does nothing.
        // Any type other than 1 or 2 is ignored.
        switch (type) {
            case 1:
                if (CommonUtil.haveSDCard()) {
                    cameraUri = Uri.fromFile(StringUtil.createFile("jpg"));
                    ActionUtil.toImageCapture(this, cameraUri);
                }
                break;
            case 2:
                ActionUtil.toImageSelect(this);
                break;
        }
    }

    @Override
    // 需求发布完成后的回调
    public void onDemandPosted(String demandId, String brandId, String carBrandId) {
        loadBuyerMsgIndex();
        hasPosted = true;
        Bundle bundle = new Bundle();
        bundle.putString("demandId", demandId);
        // carBrandId is taken from addBundle, not from this method's carBrandId argument.
        bundle.putString("carBrandId", (String) addBundle.get("carBrandId"));
        bundle.putInt("CartNum", cartNum);
        uploadFragment.setArguments(bundle);
        replaceFragment(R.id.fragment_content_in_upload, uploadFragment, false);
    }

    @Override
    // 求购清单的配件数
    public void onCartChanged(int count) {
        cartNum = count;
    }

    @Override
    // 发布成功监听
    public void onPublishSuccess() {
        newsMenuItem.setVisible(true);
        getSupportActionBar().setTitle("发布成功");
        replaceFragment(R.id.fragment_content_in_upload, uploadFragment, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result is used only when it is OK and carries a data Uri. imageHelper must
        // already exist, so initFragments has to have run.
        if (requestCode == ActionUtil.REQUEST_IMAGE_SELECT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            galleryPath = imageHelper.getPath(data.getData());
            writeFragment.addImage(galleryPath);
        }

        // A camera result needs no returned intent, because its path comes from the stored
        // cameraUri.
        if (requestCode == ActionUtil.REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            cameraPath = imageHelper.getPath(cameraUri);
            writeFragment.addImage(cameraPath);
        }
    }

    @Override
    // 在toolbar上面显示消息图标
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news, menu);
        newsMenuItem = menu.findItem(R.id.menu_news);
        RelativeLayout newsLayout = (RelativeLayout) newsMenuItem.getActionView().findViewById(R.id.cart_view);
        newsText = (TextView) newsMenuItem.getActionView().findViewById(R.id.news_text);
        newsIconBg = (FrameLayout) newsMenuItem.getActionView().findViewById(R.id.news_icon_bg);
        newsLayout.setOnClickListener(new MenuClickListener(this));
        return true;
    }

    protected void initFragments() {
        writeFragment = RequireWriteFragment_.builder()
                .addBundle(addBundle)
                .build();
        writeFragment.setNeedCallback(this);
        writeFragment.setListener(this);
        // The upload fragment is only built here. It is first shown by onDemandPosted or
        // onPublishSuccess.
        uploadFragment = RequireUploadFragment_.newBuilder()
                .build();

        addFragment(R.id.fragment_content_in_upload, writeFragment, false);
        // imageHelper is created here and used only when results arrive in onActivityResult.
        imageHelper = new ImagePathResolver(this);
    }
}
