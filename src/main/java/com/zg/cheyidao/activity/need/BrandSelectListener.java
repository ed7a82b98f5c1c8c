/*
 * Callbacks from the wizard's fragments to the host page. They cover each step's selection,
 * navigation (showFragment, popFragment, goToAddPart), queries about a pending brand or selected
 * parts, and clearing the choices.
 */
package com.zg.cheyidao.activity.need;

/**
 * 发布求购向导各步（品牌车系、车型年款、配件）把选择交给宿主页面
 */
public interface BrandSelectListener {

    /**
     * @param index 1 车型年款，2 配件与分类，3 配件补充信息
     */
    void showFragment(int index);

    void goToAddPart(String prePartName, String partName);

    /**
     * The brand and the series arrive together, with the series picture, in one call.
     */
    void onBrandSelected(String brand, String brandId, String category, String categoryId, String categoryPic);

    void onSubModelSelected(String brand, String category, String subModelName, String subModelId, String pathOnTitle, String subElseContent);

    void onPartSelected(String prePartId, String partId, String prePartName, String partName, boolean isPrePart);

    /**
     * 车型年款页没有选年款就点了下一步
     */
    void onNextWithoutSelection();

    /**
     * 是否带着首页选好的品牌进来
     */
    boolean hasPendingBrand();

    /**
     * 直接列出首页选好的品牌下的车系
     */
    void showPendingBrand();

    void clearSelection();

    boolean hasSelectedParts();

    void popFragment();
}
