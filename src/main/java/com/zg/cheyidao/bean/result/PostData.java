/*
 * Declares nothing, so it carries only the library Result's own fields.
 */
package com.zg.cheyidao.bean.result;

import com.common.commonlibrary.bean.result.Result;

public class PostData extends Result {
}
