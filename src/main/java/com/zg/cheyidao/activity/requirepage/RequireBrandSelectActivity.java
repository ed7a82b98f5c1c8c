/*
 * Runs a step-by-step requirement publishing flow inside one container: brand and category, then
 * part and type, then writing, then upload. Fragments move the flow forward through the CallBack
 * methods this activity implements, and the top checkboxes mark how far the user has come. The
 * upload menu item sits in a static field, so it can be shown when the writing step opens and
 * hidden again on back navigation. Camera and gallery picks come back through onActivityResult and
 * reach the write fragment as a file path. When not editing, the values saved through SPUtils are
 * cleared when the activity stops and when it is destroyed.
 */
package com.zg.cheyidao.activity.requirepage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.utils.ImageUtil;
import com.common.commonlibrary.utils.SPUtils;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.NeedOrder;
import com.zg.cheyidao.fragment.requirepage.RequireBrandCategoryFragment;
import com.zg.cheyidao.fragment.requirepage.RequirePartAndTypeFragment;
import com.zg.cheyidao.fragment.requirepage.RequireUploadFragment;
import com.zg.cheyidao.fragment.requirepage.RequireWriteFragment;
import com.zg.cheyidao.utils.ActionUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 需求发布界面
 */
@EActivity(R.layout.layout_requirements_brand_main)
public class RequireBrandSelectActivity extends BaseActivity implements CallBack {
    /**
     * Request code passed to startActivityForResult in photo() and matched again in
     * onActivityResult.
     */
    private static final int TAKE_PICTURE = 2;
    private ArrayList<String> list = new ArrayList<>();
    private File outputDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CheYouDao/Camera");
    /**
     * The name is taken from the clock when the activity is constructed, not when a photo is
     * taken; isCreate switches to a fresh name only if this file already exists.
     */
    private File outputfile = new File(outputDir, getPhotoFileName());
    private String outputPath = null;
    Bitmap bm;
    /**
     * Static, so it outlives one instance; init resets it to false. Once setCloseMenu sets it,
     * both the home button and the back key finish the activity instead of popping fragments.
     */
    private static boolean writeOk;
    /**
     * Assigned in onCreateOptionsMenu and nulled in onDestroy; the other code reads it from here
     * to show or hide the upload action.
     */
    public static MenuItem menuitem;
    RequireBrandCategoryFragment brandAndCategoryFragment;
    RequirePartAndTypeFragment requirePartAndTypeFragment;
    RequireWriteFragment requireWriteFragment;
    RequireUploadFragment requireUploadFragment;

    @Extra
    boolean edit;
    @Extra
    NeedOrder needOrder;
    private String imagePath;
    @ViewById
    LinearLayout llRequireTopCheck;
    @ViewById
    LinearLayout llRequireBrandcategory;
    @ViewById
    CheckBox btnCarselect;
    @ViewById
    CheckBox btnWrite;
    @ViewById
    CheckBox btnUpload;
    @Extra
    boolean image;

    /**
     * The three fragments are created up front and given this activity as their callback; the
     * upload fragment is created only in uploadResult.
     */
    @AfterViews
    void init() {
        writeOk = false;
        btnCarselect.setChecked(true);
        brandAndCategoryFragment = new RequireBrandCategoryFragment();
        brandAndCategoryFragment.setCallBack(this);
        requirePartAndTypeFragment = new RequirePartAndTypeFragment();
        requirePartAndTypeFragment.setWriteCallBack(this);
        requireWriteFragment = new RequireWriteFragment();
        requireWriteFragment.setWriteDetailcallback(this);
        // With the image extra, the flow opens directly on the write fragment and skips the brand
        // step.
        if(image){
            replaceFragment(R.id.ll_require_brandcategory,requireWriteFragment , false);
        }
        // In edit mode the write fragment is replaced in again, now with arguments. If both image
        // and edit are set, this second replace is the one that stays.
        if (edit) {
            mActionBar.setTitle("编辑需求");
            setFragment(requireWriteFragment);
        } else if (!image) {
            // The first step is added without the back stack, so backing out of it finishes the
            // activity.
            addFragment(R.id.ll_require_brandcategory, brandAndCategoryFragment, false);

        }
    }

    //编辑传值
    public void setFragment(BaseFragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("edit", true);
        bundle.putSerializable("needOrder", needOrder);
        fragment.setArguments(bundle);
        replaceFragment(R.id.ll_require_brandcategory, fragment, false);
        llRequireTopCheck.setVisibility(View.GONE);
    }

    public static MenuItem getMenuitem() {
        return menuitem;
    }

    //切换fragement位置 1.品牌车型 2.部件 3.填写
    @Override
    public void dismissAllView(int pagenum) {

        // Page 2 opens parts and page 3 opens writing, both on the back stack so back returns to
        // the previous step; any other value, including 1, does nothing.
        switch (pagenum) {
            case 2:
                replaceFragment(R.id.ll_require_brandcategory, requirePartAndTypeFragment, true);
                btnCarselect.setChecked(true);
                break;
            case 3:
                btnCarselect.setChecked(true);
                btnWrite.setChecked(true);
                replaceFragment(R.id.ll_require_brandcategory, requireWriteFragment, true);
                menuitem.setVisible(true);
                break;
        }
    }

    @Override
    public void selectFromPic(int type) throws IOException {
        // Type 1 opens the camera only when CommonUtil reports an SD card and otherwise does
        // nothing; type 2 opens the gallery; other values are ignored.
        switch (type) {
            case 1:
                if (CommonUtil.haveSDCard()) {
                    photo();
                }
                break;
            case 2:
                ActionUtil.toImageSelect(this);
                break;
        }

    }

    @Override
    public void uploadResult() {
        // A new upload flow marks all three steps done and shows a fresh upload fragment, while an
        // edit simply closes the screen.
        if(!edit){
            btnCarselect.setChecked(true);
            btnWrite.setChecked(true);
            btnUpload.setChecked(true);
            requireUploadFragment = new RequireUploadFragment();
            replaceFragment(R.id.ll_require_brandcategory, requireUploadFragment, true);
        }else{
            finish();
        }

    }

    //menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_write_upload, menu);
        // The item is looked up again each time the menu is built. It is shown at once for the
        // image and edit entries, since both start on the write fragment.
        menuitem = menu.findItem(R.id.require_do_upload);
        if(image){
            menuitem.setVisible(true);
        }
        if (edit) {
            menuitem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean all = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The upload action is hidden before any back move, because only the write step
                // shows it.
                if (menuitem != null) menuitem.setVisible(false);
                if (writeOk) {
                    finish();
                    return all;
                }
                // When fragments are on the back stack, home pops one step and returns true; with
                // none left it finishes and falls through to return false.
                if (mFragmentManager.getBackStackEntryCount() > 0) {
                    mFragmentManager.popBackStack();
                    return all;
                }
                finish();
                break;

            case R.id.require_do_upload:
                // Edit mode sends the form to editDemand and a new requirement goes to addDemand;
                // the write fragment performs the upload itself.
                if (edit) {
                    requireWriteFragment.upload("http://api.service.example/AppService/Service/editDemand.html");
                } else {
                    requireWriteFragment.upload("http://api.service.example/AppService/Service/addDemand.html");
                }
                break;

        }
        return false;
    }

    //完成以后menu的关闭
    @Override
    public void setCloseMenu() {
        writeOk = true;
    }

    @Override
    public void setControlMenuBack() {
        if (menuitem != null) {
            menuitem.setVisible(false);
        }
    }

    // 照相
    public void photo() {
        // Makes sure the directory and file exist before the camera is told to write into
        // outputfile.
        isCreate();
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(outputfile));
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    // 获取图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a gallery pick, the content Uri is turned into a file path, shown in the write
        // fragment's view and handed to it with setPath.
        if (requestCode == ActionUtil.REQUEST_IMAGE_SELECT && resultCode == RESULT_OK && data != null) {
            if (null != data.getData()) {
                Uri uri = data.getData();
                imagePath = CommonUtil.uri2Path(this, uri);
                ImageUtil.displayImage(ImageUtil.getFileUri(imagePath), requireWriteFragment.getView());

                requireWriteFragment.setPath(imagePath);
            }
        }
        if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
            // The path comes from outputfile and not from data, because the capture was directed
            // there through EXTRA_OUTPUT.
            outputPath = outputfile.getAbsolutePath();

            ImageUtil.displayImage(ImageUtil.getFileUri(outputPath), requireWriteFragment.getView());
            requireWriteFragment.setPath(outputPath);
        }

    }

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // Produces "IMG_", the date as year, month and day, an underscore, then hour, minute and
        // second, plus ".jpg". The name changes only once per second.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        String filename = dateFormat.format(date);
        return filename + ".jpg";
    }

    public void isCreate() {
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        // A missing file is created, and a failure is only printed. An existing file, such as one
        // from an earlier capture, makes the next capture use a new timestamped name.
        if (!outputfile.exists()) {
            try {
                outputfile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            outputfile = new File(outputDir, getPhotoFileName());
        }
    }

    @Override
    protected void onStop() {
        // Only the brand and category values are cleared here; onDestroy clears the other part
        // fields as well. Edit mode keeps them all.
        if (!edit) {
            SPUtils.put(getApplicationContext(), "brand", "");
            SPUtils.put(getApplicationContext(), "category", "");
        }
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so no later code touches the menu item of a destroyed
        // activity.
        menuitem = null;
        if (!edit) {
            SPUtils.put(getApplicationContext(), "displacement", "");
            SPUtils.put(getApplicationContext(), "parttype", "");
            SPUtils.put(getApplicationContext(), "partnum", "");
            SPUtils.put(getApplicationContext(), "partCell", "");
            SPUtils.put(getApplicationContext(), "brand", "");
            SPUtils.put(getApplicationContext(), "category", "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only when back popped a fragment. It returns false after finishing and for
        // every other key.
        boolean all = false;
        if (writeOk) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                finish();
            }
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (menuitem != null) menuitem.setVisible(false);
                if (mFragmentManager.getBackStackEntryCount() > 0) {
                    mFragmentManager.popBackStack();
                    all = true;
                } else finish();
            }
        }
        return all;
    }
}
