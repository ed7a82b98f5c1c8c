/*
 * Callbacks the demand-writing fragment makes to its host: picking images, and reporting the ids
 * of a posted demand.
 */
package com.zg.cheyidao.fragment.editneed;

/**
 * 填写求购页交给宿主的事：选图片、求购已发布
 */
public interface RequireEditListener {

    /**
     * @param type 1 拍照，2 相册
     */
    void openImagePicker(int type);

    void onDemandPosted(String demandId, String brandId, String carBrandId);
}
