/*
 * Shows one seller's offer on a demand and the actions open to the viewer. initViews sends a GET
 * for the offer by offerId and sellerId. bindOfferDetails fills the seller, price, freight,
 * warranty, description and image views, stores the details for later actions and runs
 * updateFileSection. updateActionVisibility uses the current user's role and id to decide whether
 * the details and the select button are shown. The attachment row either opens a file already in
 * the download directory or starts a download, and handleMessage updates its label or closes the
 * screen when the codes listed in getFragmentContainerIds arrive.
 */
package com.zg.cheyidao.activity.buy;

import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.activity.seller.SellerDetailsActivity_;
import com.zg.cheyidao.bean.bean.Demand;
import com.zg.cheyidao.bean.bean.OfferDetails;
import com.zg.cheyidao.bean.bean.UploadFile;
import com.zg.cheyidao.manager.DownloadManager;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.utils.ActionUtil;
import com.zg.cheyidao.utils.FileUtil;
import com.zg.cheyidao.widget.LoadingDialog;
import com.zg.cheyidao.widget.RatingBar;

import java.io.File;

public class OfferDetailsActivity extends BaseActivity
{

    /**
     * offerId, sellerId and demand are launch extras; demand supplies member_id and the
     * closed/offering state used on the buyer path.
     */
    String offerId;
    String sellerId;
    Demand demand;


    SimpleDraweeView sellerHeader;
    SimpleDraweeView offerImage;
    LinearLayout detailsLayout;
    TextView sellerName;
    RatingBar sellerRating;
    TextView ratingText;
    TextView offerTitle;
    TextView offerPrice;
    TextView freightText;
    TextView warrantyText;
    TextView totalPriceText;
    TextView descText;
    TextView addTimeText;
    LinearLayout fileLayout;
    TextView fileNameText;
    TextView downloadText;
    FrameLayout selectLayout;
    TextView selectButton;

    LoadingDialog loadingDialog;

    /**
     * Set by bindOfferDetails and null until details arrive; openSellerDetails falls back to
     * sellerId while it is null.
     */
    private OfferDetails offerDetails;

    /**
     * Attachment of the current offer, set in updateFileSection and read by the download and
     * message paths.
     */
    private UploadFile uploadFile;

    /**
     * Holds the result of isFileDownloaded from the last updateFileSection run.
     */
    private boolean hasLocalFile;

    /**
     * Null details change nothing. A selected offer ("1") shows the details and leaves
     * selectLayout as it was. Otherwise the role decides the path. For a seller, the select
     * button is hidden and details show only for sellerId. For a buyer, the user id is compared
     * with demand's member_id.
     */
    void updateActionVisibility(OfferDetails offerDetails) {
        if(offerDetails != null) {
            if("1".equals(offerDetails.getDemand_is_selected())) {
                detailsLayout.setVisibility(View.VISIBLE);
            }else {
                if(UserSession.isSeller()) {
                    selectLayout.setVisibility(View.GONE);
                    if(UserSession.getUserId().equals(sellerId)) {
                        detailsLayout.setVisibility(View.VISIBLE);
                    }else {
                        detailsLayout.setVisibility(View.GONE);
                    }
                }else {
                    // Buyer path: only the demand's owner sees the details, and demand must be
                    // non-null here.
                    if(UserSession.getUserId().equals(demand.getMember_id())) {
                        // 买家登录
                        detailsLayout.setVisibility(View.VISIBLE);
                        // The select button needs the demand to be open (is_closed "0") and still
                        // taking offers. Its label appends surplus_day, so a value of 3 puts 3 in
                        // the remaining-days text.
                        if(!"1".equals(offerDetails.getDemand_is_selected()) && "0".equals(demand.getIs_closed()) && demand.is_offering()) {
                            selectLayout.setVisibility(View.VISIBLE);
                            selectButton.setText("选为中标(剩余" + offerDetails.getSurplus_day() + "天)");
                        }else {
                            selectLayout.setVisibility(View.GONE);
                        }
                    }else {
                        detailsLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    void bindOfferDetails(OfferDetails offerDetails) {
        if(offerDetails != null) {
            this.offerDetails = offerDetails;
            // Rounds the seller avatar to a circle before loading its URL.
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(true);
            sellerHeader.getHierarchy().setRoundingParams(roundingParams);
            sellerHeader.setImageURI(Uri.parse(offerDetails.getSeller_avatar()));
            sellerName.setText(offerDetails.getSeller_name());

            // The title uses the first-person text only when a seller views their own offer;
            // everyone else sees the seller's name with a suffix.
            if(UserSession.getRole() == UserSession.ROLE_SELLER && UserSession.getUserId().equals(offerDetails.getSeller_id())) {
                offerTitle.setText("我的报价");
            }else {
                offerTitle.setText(offerDetails.getSeller_name() + "的报价");
            }
            sellerRating.setRating(offerDetails.getComprehensive_score());
            ratingText.setText(offerDetails.getComprehensive_score() + "分");
            offerPrice.setText(getString(R.string.price, offerDetails.getOffer_price()));
            totalPriceText.setText(getString(R.string.price, offerDetails.getTotal_price()));
            // Freight value "1" shows logistics_price formatted as a price, and "2" shows the
            // pay-postage-on-delivery text. Any other value, null included, shows the
            // free-shipping text.
            String payMethod = offerDetails.getLogistics_paymethod();
            if("1".equals(payMethod)) {
                freightText.setText(getString(R.string.price, offerDetails.getLogistics_price()));
            }else if("2".equals(payMethod)) {
                freightText.setText("货到付邮费");
            }else {
                freightText.setText("包邮");
            }
            warrantyText.setText(offerDetails.getIs_warranty());
            descText.setText(offerDetails.getOffer_description());
            addTimeText.setText(offerDetails.getOffer_addtime());
            // An empty image string hides the image. Otherwise the image loads, and tapping it
            // opens a preview of the same URL.
            if(StringUtil.isEmpty(offerDetails.getOffer_images())) {
                offerImage.setVisibility(View.GONE);
            }else {
                offerImage.setVisibility(View.VISIBLE);
                offerImage.setImageURI(Uri.parse(offerDetails.getOffer_images()));
                final String imageUrl = offerDetails.getOffer_images();
                offerImage.setOnClickListener(new OfferImagePreviewListener(this, imageUrl));
            }
            // Runs after offerDetails is stored, because updateFileSection reads that field.
            updateFileSection();
        }
    }

    protected void openSelectOffer() {
        // Passes the demand and the stored details; offerDetails is null if the details haven't
        // loaded yet.
        SelectOfferActivity_.intentBuilder(this).demand(demand).offerDetails(offerDetails).start();
    }

    private void requestOfferDetail() {
        // Uses the offerId and sellerId extras, and OfferDetailsResponseCallback handles the
        // response.
        newRequest().url("http://api.service.example/AppBV3/Buyer/getDemandOfferDetail.html")
                .param("offerId", offerId)
                .param("sellerId", sellerId)
                .get(new OfferDetailsResponseCallback(this));
    }

    protected void openSellerDetails() {
        // Prefers the seller id from the loaded details and falls back to the sellerId extra.
        SellerDetailsActivity_.builder(this).sellerId(offerDetails != null ? offerDetails.getSeller_id() : sellerId).start();
    }

    private void updateFileSection() {
        if(offerDetails != null) {
            uploadFile = offerDetails.getUpload_file();
            // getUpload_file must return non-null here; an empty attachment hides the row.
            if(uploadFile.isEmpty()) {
                fileLayout.setVisibility(View.GONE);
            }else {
                // A selected offer shows the attachment to every viewer. Otherwise only the seller
                // who made the offer, or the buyer whose id equals member_id, sees it; the row is
                // hidden for everyone else.
                if("1".equals(offerDetails.getDemand_is_selected())) {
                    fileLayout.setVisibility(View.VISIBLE);
                    fileNameText.setText(uploadFile.getFilename());
                    // Label priority: a local copy gives the view text; failing that, an
                    // in-progress download of the same URL gives the downloading text; otherwise
                    // the download text.
                    hasLocalFile = isFileDownloaded();
                    if(hasLocalFile) {
                        downloadText.setText("查看附件");
                    }else {
                        boolean isDownloading = DownloadManager.getInstance().isDownloading(uploadFile.getFileurl());
                        if(isDownloading) {
                            downloadText.setText("下载中");
                        }else {
                            downloadText.setText("下载附件");
                        }
                    }
                }else if((UserSession.isSeller() && UserSession.getUserId().equals(offerDetails.getSeller_id())) ||
                        (!UserSession.isSeller() && UserSession.getUserId().equals(offerDetails.getMember_id())))
                {
                    fileLayout.setVisibility(View.VISIBLE);
                    fileNameText.setText(uploadFile.getFilename());
                    hasLocalFile = isFileDownloaded();
                    if(hasLocalFile) {
                        downloadText.setText("查看附件");
                    }else {
                        boolean isDownloading = DownloadManager.getInstance().isDownloading(uploadFile.getFileurl());
                        if(isDownloading) {
                            downloadText.setText("下载中");
                        }else {
                            downloadText.setText("下载附件");
                        }
                    }
                }else {
                    fileLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Looks in the download directory for a file named filename.filetype, so filename "spec" with
     * type "pdf" matches "spec.pdf". A null directory or an unreadable listing returns false.
     */
    private boolean isFileDownloaded() {
        File downloadDir = FileUtil.getDownloadDir();
        if (downloadDir != null) {
            File[] files = downloadDir.listFiles();
            if (files == null) {
                return false;
            }
            for (File file : files) {
                if (file.getName().equals(uploadFile.getFilename() + "." + uploadFile.getFiletype()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Requires uploadFile to have been set by updateFileSection. Opens the local copy under the
     * same name isFileDownloaded matched; otherwise queues a download keyed by the file URL and
     * marks the label as downloading.
     */
    protected void downloadOrOpenFile() {
        if(isFileDownloaded()) {
            String path = FileUtil.getDownloadDir().getAbsolutePath() + "/" + uploadFile.getFilename() + "." + uploadFile.getFiletype();
            File file = new File(path);
            ActionUtil.open(this, file);
        }else {
            DownloadManager.getInstance().download(uploadFile.getFileurl(), uploadFile.getFilename(), uploadFile.getFiletype());
            ToastUtil.show("开始下载" + uploadFile.getFilename());
            downloadText.setText("下载中");
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Codes 15 and 18 carry a URL in obj and change the label only when it matches this
        // offer's attachment: 15 switches to the view text and 18 back to the download text. Codes
        // 14 and 16 close the screen.
        if(msg.what == 15) {
            String downloadUrl = (String) msg.obj;
            if(uploadFile != null && downloadUrl.equals(uploadFile.getFileurl())) {
                downloadText.setText("查看附件");
            }

        }else if(msg.what == 18) {
            String downloadUrl = (String) msg.obj;
            if(uploadFile != null && downloadUrl.equals(uploadFile.getFileurl())) {
                downloadText.setText("下载附件");
            }

        } else if(msg.what == 14 || msg.what == 16) {
            finish();
        }

    }

    /**
     * Called once the views are bound; it creates the dialog and starts the detail request.
     */
    protected void initViews() {
        loadingDialog = new LoadingDialog(this);
        requestOfferDetail();
    }

    @Override
    public int[] getFragmentContainerIds() {
        // These are the same four codes that handleMessage reacts to.
        int[] ids = {15, 18, 14, 16};
        return ids;
    }
}
