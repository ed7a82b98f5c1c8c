/*
 * Adds nothing to VinSearchClickListener; taps reach the fragment's onClick.
 */
package com.zg.cheyidao.fragment.searchmain;

class PartSearchClickListener extends VinSearchClickListener {

    PartSearchClickListener(SearchMainFragment fragment) {
        super(fragment);
    }
}
