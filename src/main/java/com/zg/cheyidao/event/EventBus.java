/*
 * Process-wide dispatcher. post moves a message onto the main thread, where every registered
 * listener whose container id list holds that code receives it. The list is guarded by the
 * instance lock and dispatch walks a copy, so handlers may register or unregister while a message
 * is being delivered.
 */
package com.zg.cheyidao.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zg.cheyidao.helper.FragmentLifecycleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面之间的消息：post(what, obj) 在主线程交给登记了该 what 的页面的 handleMessage
 */
public class EventBus {

    private static final EventBus instance = new EventBus();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<FragmentLifecycleListener> listeners = new ArrayList<>();

    public static EventBus getInstance() {
        return instance;
    }

    public synchronized void register(FragmentLifecycleListener listener) {
        // Skips duplicates so one listener never gets the same message twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(FragmentLifecycleListener listener) {
        listeners.remove(listener);
    }

    public void post(final int what, final Object obj) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (FragmentLifecycleListener listener : receivers(what)) {
                    listener.handleMessage(Message.obtain(null, what, obj));
                }
            }
        });
    }

    private synchronized List<FragmentLifecycleListener> receivers(int what) {
        List<FragmentLifecycleListener> receivers = new ArrayList<>();
        for (FragmentLifecycleListener listener : listeners) {
            for (int type : listener.getFragmentContainerIds()) {
                if (type == what) {
                    receivers.add(listener);
                    // Stops at the first match, so a listener with ids {3, 3, 5} is still added
                    // only once when what is 3.
                    break;
                }
            }
        }
        return receivers;
    }
}
