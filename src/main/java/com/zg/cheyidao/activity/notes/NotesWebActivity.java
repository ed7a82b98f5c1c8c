/*
 * Shows the fields of one car log entry in a list. initViews sets up the RecyclerView and starts
 * BackgroundLoadTask on a new thread, and loadLogTypes and loadLogDetail make blocking requests
 * and report progress to handler with message codes 1 to 4. loadLogTypes fills carLogItemList with
 * the field descriptions of logType, and loadLogDetail copies into carLogValueList only the items
 * whose key appears in the log, so the detail load finds matches only after the types load.
 * showDetailList binds carLogValueList to the RecyclerView.
 */
package com.zg.cheyidao.activity.notes;

import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.CarLogItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class NotesWebActivity extends BaseActivity {

    EditText detailEditText;

    TextView timeView;

    RecyclerView recyclerView;

    String logType;

    String logId;

    boolean isEdit;

    AnswerAdapter<CarLogItem> detailAdapter;
    private Calendar calendar;
    boolean isAdd;

    String logDate;
    String detail;
    private String value;
    /**
     * carLogItemList holds every field of the log type; carLogValueList holds only the items that
     * received a value from the log detail.
     */
    ArrayList<CarLogItem> carLogItemList = new ArrayList<>();
    ArrayList<CarLogItem> carLogValueList = new ArrayList<>();

    Handler handler = new NotesWebHandler(this);

    private void loadInBackground() {
        new Thread(
                new BackgroundLoadTask(this)
        ).start();
    }

    /**
     * Expects a response of the form data.fields, an object from field key to field name;
     * {"k1":"Name"} yields one item with key k1 and name Name. The list is not cleared first, so
     * each call appends. Message 1 is sent only when at least one field was read; any request or
     * parse failure is printed and leaves the list as filled so far.
     */
    final void loadLogTypes() {
        try {
            String data = newSessionRequest()
                    .url("http://api.service.example/AppService/Dealer/getCarLogTypes.html")
                    .param("typeId", logType)
                    .execute();
            JSONObject json = new JSONObject(data);
            JSONObject obj = (JSONObject) json.get("data");
            JSONObject fields = (JSONObject) obj.get("fields");
            try {
                Iterator<String> iterator = fields.keys();
                while (iterator.hasNext()) {
                    CarLogItem carLogItem = new CarLogItem();
                    String key = iterator.next();
                    String value = fields.getString(key);
                    carLogItem.setName(value);
                    carLogItem.setKey(key);
                    carLogItemList.add(carLogItem);

                }
                if (carLogItemList != null && carLogItemList.size() > 0) {
                    handler.sendEmptyMessage(1);
                }
                System.out.println(carLogItemList);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every key of data: log_date and detail are stored and signalled with 3 and 4, and a
     * key equal to an item's key sets that item's value and appends it to carLogValueList in
     * response order. Message 2 follows the loop even when nothing matched.
     */
    final void loadLogDetail() {
        try {
            String data = newSessionRequest()
                    .url("http://api.service.example/AppService/Dealer/getOneCarLog.html")
                    .param("logId", logId)
                    .execute();
            JSONObject json = new JSONObject(data);
            JSONObject obj = (JSONObject) json.get("data");
            try {
                Iterator<String> iterator = obj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    value = obj.getString(key);
                    if (key.equals("log_date")) {
                        logDate = value;
                        handler.sendEmptyMessage(3);
                    }
                    if (key.equals("detail")) {
                        detail = value;
                        handler.sendEmptyMessage(4);
                    }
                    // Attach the logged value to the matching field description
                    for (CarLogItem item : carLogItemList) {
                        if (item.getKey().equals(key)) {
                            item.setValue(value);
                            carLogValueList.add(item);
                        }
                    }

                }
                handler.sendEmptyMessage(2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Touches the RecyclerView, so it must run on the main thread; the first call creates and
     * attaches the adapter, later calls hand it the same list again.
     */
    final void showDetailList() {
        if (detailAdapter == null) {
            detailAdapter = new NoteDetailAdapter(this, this, carLogValueList, R.layout.item_note_detail);
            recyclerView.setAdapter(detailAdapter);
        } else {
            detailAdapter.setData(carLogValueList);
        }
    }

    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        calendar = Calendar.getInstance();
        if (!isEdit) {
            getToolbar().setTitle("日志查看");
        }
        loadInBackground();
    }
}
