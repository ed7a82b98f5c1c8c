/*
 * Shows the details of a purchase demand and manages its attachment. bindDemandDetails fills the
 * car, part, quantity and description views, then hands off to bindParts, bindImages and
 * bindFileSection. Both bindDetails (on view binding) and setDemandDetails (new data) call it. The
 * attachment row is shown only to qualifying users, and its button label reflects whether the file
 * is on disk or already being downloaded. handleMessage updates that label when messages 15 or 18
 * arrive carrying the attachment's URL.
 */
package com.zg.cheyidao.fragment.buy;

import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.PartsAdapter2;
import com.zg.cheyidao.activity.buy.WholeListOrderActivity_;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.bean.bean.DemandDetailsInfo;
import com.zg.cheyidao.bean.bean.Offer;
import com.zg.cheyidao.bean.bean.UploadFile;
import com.zg.cheyidao.bean.bean.WholePart;
import com.zg.cheyidao.manager.DownloadManager;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.utils.ActionUtil;
import com.zg.cheyidao.utils.FileUtil;
import com.zg.cheyidao.widget.GridLayoutManager;
import com.zg.cheyidao.widget.LinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BuyDetailsFragment extends BaseFragment {

    LinearLayout carLayout;
    TextView locationView;
    TextView partsView;
    TextView partsElseView;
    RelativeLayout partsElseLayout;
    TextView vinView;
    TextView partsNumView;
    TextView partsSourceView;
    TextView descView;
    LinearLayout partLayout;
    RecyclerView partsRecycler;
    RecyclerView imageRecycler;
    LinearLayout fileLayout;
    TextView fileNameView;
    TextView downloadButton;
    /**
     * Null until supplied, and every bind step first checks it or is reached only through a check.
     */
    DemandDetailsInfo demandDetails;
    TextView brandView;
    TextView modelView;
    TextView vintageView;
    TextView supplementView;
    RelativeLayout supplementLayout;
    /**
     * Cached by bindFileSection. openOrDownloadFile and handleMessage read it, so it stays null
     * until details have been bound.
     */
    private UploadFile uploadFile;
    /**
     * 附件文件是否已下载到本地
     */
    private boolean hasLocalFile;
    /**
     * 需求的全部配件
     */
    private ArrayList<WholePart> allParts;


    /**
     * Empty brand, model and sub-model names fall back to a fixed placeholder label, and an empty
     * frame number falls back to another placeholder.
     */
    private void bindDemandDetails() {
        if (demandDetails != null) {
            Demand demand = demandDetails.getDemand_detail();
            brandView.setText(StringUtil.isEmpty(demand.getCar_brand_name()) ? "其他" : demand.getCar_brand_name());
            modelView.setText(StringUtil.isEmpty(demand.getCar_model_name()) ? "其他" : demand.getCar_model_name());
            vintageView.setText(StringUtil.isEmpty(demand.getCar_sub_model_name()) ? "其他" : demand.getCar_sub_model_name());
            if (StringUtil.isEmpty(demand.getOther_brand_info())) {
                supplementLayout.setVisibility(View.GONE);
            } else {
                supplementLayout.setVisibility(View.VISIBLE);
                supplementView.setText(demand.getOther_brand_info());
            }
            vinView.setText(StringUtil.isEmpty(demand.getFrame_number()) ? "暂无" : demand.getFrame_number());
            locationView.setText(demand.getArea_name());
            // Part path: no parent gives the placeholder. A parent "A" with no child gives "A>"
            // plus the placeholder. Parent "A" with child "B" gives "A>B".
            if (StringUtil.isEmpty(demand.getCar_parent_parts_name())) {
                partsView.setText("其他");
            } else {
                if (StringUtil.isEmpty(demand.getCar_parts_name())) {
                    partsView.setText(demand.getCar_parent_parts_name() + ">其他");
                } else {
                    partsView.setText(demand.getCar_parent_parts_name() + ">" + demand.getCar_parts_name());
                }
            }
            if (StringUtil.isEmpty(demand.getOther_parts_info())) {
                partsElseLayout.setVisibility(View.GONE);
            } else {
                partsElseLayout.setVisibility(View.VISIBLE);
                partsElseView.setText(demand.getOther_parts_info());
            }
            partsSourceView.setText(demand.getNew_old_degree());
            partsNumView.setText(demand.getDemand_quantity());
            descView.setText(demand.getDemand_description());
            // These three steps read demandDetails again, so they run only inside the null check.
            bindParts();
            bindImages();
            bindFileSection();
        }
    }

    /**
     * Assumes the demand's part list is an ArrayList, so it can be passed as an extra later. An
     * empty or null list shows partLayout and hides the car list.
     */
    private void bindParts() {
        allParts = (ArrayList<WholePart>) demandDetails.getDemand_allparts();
        if (allParts == null || allParts.size() == 0) {
            partLayout.setVisibility(View.VISIBLE);
            carLayout.setVisibility(View.GONE);
        } else {
            partLayout.setVisibility(View.GONE);
            carLayout.setVisibility(View.VISIBLE);
            List<WholePart> shortList = allParts;
            // Only a preview is shown. With five parts, subList(0, 2) shows the first two, a view
            // backed by allParts; the full list stays in allParts for openWholeList.
            if (allParts.size() > 2) {
                shortList = allParts.subList(0, 2);
            }
            partsRecycler.setLayoutManager(new LinearLayoutManager(activity));
            PartsAdapter2 partsAdapter2 = new PartsAdapter2(activity, shortList);
            partsRecycler.setAdapter(partsAdapter2);
        }
    }

    /**
     * Nothing is set up when there are no images. Otherwise a three-column grid with nested
     * scrolling disabled lets the images scroll with the surrounding page.
     */
    private void bindImages() {
        List<String> images = demandDetails.getDemand_detail().getDemand_images();
        if (images != null && images.size() != 0) {
            imageRecycler.setNestedScrollingEnabled(false);
            imageRecycler.setHasFixedSize(false);
            imageRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
            ImageAdapter imageAdapter = new ImageAdapter(this, activity, images, R.layout.item_image, images);
            imageRecycler.setAdapter(imageAdapter);
        }
    }

    /**
     * Hides the row when the upload is empty. Otherwise it shows the row to a seller while the
     * demand is offering, to a seller whose id matches any offer's seller_id, or to a non-seller
     * who posted the demand.
     */
    private void bindFileSection() {
        if (demandDetails != null) {
            Demand demand = demandDetails.getDemand_detail();
            uploadFile = demand.getUpload_file();
            if (uploadFile.isEmpty()) {
                // 没有附件
                fileLayout.setVisibility(View.GONE);
            } else {
                List<Offer> offers = demandDetails.getDemand_offer_list();
                boolean hasOffered = false;
                if (offers != null) {
                    for (Offer offer : offers) {
                        // The loop does not stop at the first match; hasOffered only flips to
                        // true. UserSession.getUserId() must be non-null here.
                        if (UserSession.getUserId().equals(offer.getSeller_id())) {
                            hasOffered = true;
                        }
                    }
                }
                if ((UserSession.isSeller() && demand.is_offering())
                        || (UserSession.isSeller() && hasOffered)
                        || (!UserSession.isSeller() && UserSession.getUserId().equals(demand.getMember_id()))) {
                    // 卖家已报价或需求发布者本人时显示附件
                    fileLayout.setVisibility(View.VISIBLE);
                    fileNameView.setText(uploadFile.getFilename());
                    // The label depends on state at bind time: a file on disk gives the view
                    // label, a running download gives the in-progress label, and anything else
                    // gives the download label.
                    hasLocalFile = hasDownloadedFile();
                    if (hasLocalFile) {
                        downloadButton.setText("查看附件");
                    } else if (DownloadManager.getInstance().isDownloading(uploadFile.getFileurl())) {
                        downloadButton.setText("下载中");
                    } else {
                        downloadButton.setText("下载附件");
                    }
                } else {
                    // 其他情况不显示附件
                    fileLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Matches an exact file name built as filename "." filetype, so "report" and "pdf" look for
     * "report.pdf". If the download directory is null, it returns false.
     */
    private boolean hasDownloadedFile() {
        boolean has = false;
        File dir = FileUtil.getDownloadDir();
        if (dir != null) {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.getName().equals(uploadFile.getFilename() + "." + uploadFile.getFiletype())) {
                    has = true;
                }
            }
        }
        return has;
    }

    /**
     * The car list is hidden first. If no details have arrived yet, bindDemandDetails does nothing
     * and the list stays hidden.
     */
    protected void bindDetails() {
        carLayout.setVisibility(View.GONE);
        bindDemandDetails();
    }

    protected void openWholeList() {
        // Sends the full part list, not the two-item preview. It is null if no details were bound.
        WholeListOrderActivity_.intentBuilder(this).extra("list", allParts).start();
    }

    protected void openOrDownloadFile() {
        // Checks the disk again at click time instead of trusting hasLocalFile, since a download
        // may have finished since binding.
        if (hasDownloadedFile()) {
            File file = new File(FileUtil.getDownloadDir().getAbsolutePath() + "/" + uploadFile.getFilename() + "." + uploadFile.getFiletype());
            ActionUtil.open(activity, file);
        } else {
            DownloadManager.getInstance().download(uploadFile.getFileurl(), uploadFile.getFilename(), uploadFile.getFiletype());
            ToastUtil.show("开始下载" + uploadFile.getFilename());
            // The label is updated at once. handleMessage changes it again when a matching message
            // arrives.
            downloadButton.setText("下载中");
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a String URL. Messages for other URLs are ignored, so only this
        // attachment's label changes: 15 sets the view label and 18 restores the download label.
        if (msg.what == 15) {
            String url = (String) msg.obj;
            if (uploadFile != null && url.equals(uploadFile.getFileurl())) {
                downloadButton.setText("查看附件");
            }
        } else if (msg.what == 18) {
            String url = (String) msg.obj;
            if (uploadFile != null && url.equals(uploadFile.getFileurl())) {
                downloadButton.setText("下载附件");
            }
        }
    }

    /**
     * Rebinds immediately, so the views must already be bound when this is called.
     */
    public void setDemandDetails(DemandDetailsInfo demandDetails) {
        this.demandDetails = demandDetails;
        bindDemandDetails();
    }

    @Override
    public int[] getFragmentContainerIds() {
        // These are the same two message codes that handleMessage reacts to.
        return new int[]{15, 18};
    }
}
