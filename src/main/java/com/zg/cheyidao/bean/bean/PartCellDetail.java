/*
 * A part subcategory holding only its id and name as text. RequirePartCellAdapter shows the name.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 配件子分类
 */
public class PartCellDetail implements Serializable {
    private String parts_id;
    private String parts_name;

    public String getParts_id() {
        return parts_id;
    }

    public String getParts_name() {
        return parts_name;
    }
}
