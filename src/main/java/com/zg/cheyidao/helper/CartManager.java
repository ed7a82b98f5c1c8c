/*
 * Keeps one shared count of parts across the buyer's cart entries and pushes it to observers. open
 * fetches the cart and, while active, notifies a copy of the observer list. registerObserver gives
 * a newcomer the last count at once if a count is known and the manager is active. pause stops
 * notifications but keeps observers; close also empties the list, so observers must register again
 * afterwards.
 */
package com.zg.cheyidao.helper;

import android.content.Context;

import com.zg.cheyidao.bean.bean.ToBuy;
import com.zg.cheyidao.net.http.ApiRequestCallBack;
import com.zg.cheyidao.net.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;

/**
 * 求购清单的配件数：open() 从服务器读清单并通知登记的 observer；pause() 后不再通知，close() 清掉 observer
 */
public class CartManager {

    private static CartManager instance;

    private final List<CartObserver> observers = new ArrayList<>();
    private boolean active;
    /**
     * -1 means no count has been fetched yet, and registerObserver sends nothing until a fetch
     * succeeds.
     */
    private int count = -1;

    private CartManager() {
    }

    public static synchronized CartManager getInstance(Context context) {
        if (instance == null) {
            instance = new CartManager();
        }
        return instance;
    }

    public void open() {
        // Set before the request, so a result that arrives after pause or close still updates
        // count but notifies no one.
        active = true;
        new ApiRequest2().url("http://api.partsmall.example/AppBV3/Buyer/getCart.html").get(new ApiRequestCallBack<ArrayList<ToBuy>>() {
            @Override
            public void onSuccess(ArrayList<ToBuy> buys) {
                int parts = 0;
                // A null list counts as zero; each entry adds the size of its detail list, e.g.
                // entries with 2, null and 3 details give 5.
                for (ToBuy buy : buys == null ? new ArrayList<ToBuy>() : buys) {
                    parts += buy.getDetail() == null ? 0 : buy.getDetail().size();
                }
                count = parts;
                if (active) {
                    // Iterates over a copy, so an observer may register another observer from
                    // inside its callback without breaking the loop.
                    for (CartObserver observer : new ArrayList<>(observers)) {
                        observer.onCartChanged(count);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void pause() {
        active = false;
    }

    public void close() {
        active = false;
        observers.clear();
    }

    public void registerObserver(CartObserver observer) {
        // A duplicate is not added again, but an observer that is already registered still
        // receives the current count once more.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        if (active && count >= 0) {
            observer.onCartChanged(count);
        }
    }
}
