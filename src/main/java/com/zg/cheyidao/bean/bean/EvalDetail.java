/*
 * Pairs an EvalGoods with an EvalStore. Because the class is Serializable, Java serialization of
 * it succeeds only if both held objects are serializable too.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class EvalDetail implements Serializable {
    EvalGoods eval_goods;
    EvalStore eval_store;

    public EvalGoods getEval_goods() {
        return eval_goods;
    }

    public void setEval_goods(EvalGoods eval_goods) {
        this.eval_goods = eval_goods;
    }

    public EvalStore getEval_store() {
        return eval_store;
    }

    public void setEval_store(EvalStore eval_store) {
        this.eval_store = eval_store;
    }
}
