/*
 * Adds nothing to VinSearchClickListener; taps reach the fragment's onClick.
 */
package com.zg.cheyidao.fragment.searchmain;

class SelectBrandClickListener extends VinSearchClickListener {

    SelectBrandClickListener(SearchMainFragment fragment) {
        super(fragment);
    }
}
