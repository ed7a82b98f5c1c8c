/*
 * Shows a paged list of the member's car logs and lets the user filter it by project type, start
 * date or end date. initViews builds a PageLoader whose page hook calls loadNotes, which requests
 * one page and adds only the filter chosen by filterType. showNotes takes each page result, then
 * builds or updates the adapter and stops paging once every record is held. Message code 37 posts
 * a delete for the log ids carried in the message, and code 38 reloads from the first page.
 */
package com.zg.cheyidao.fragment.notes;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.NotesAdapter;
import com.zg.cheyidao.bean.bean.NotesType;
import com.zg.cheyidao.bean.result.NotesResult;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.helper.ListHelper;
import com.zg.cheyidao.helper.PageLoader;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotesFragment extends BaseFragment {

    /**
     * Project types listed in the picker dialog; how many there are also sets the dialog height.
     */
    List<NotesType> projectTypes;

    private NotesAdapter notesAdapter;

    Calendar nowCalendar;
    Calendar selectedCalendar;
    Dialog projectDialog;

    String logType;
    long timestamp;
    String startTime;
    String endTime;
    /**
     * Which filter loadNotes sends: 0 for project type (logType), 1 for start time, 2 for end
     * time. onViewClick sets it, and because it defaults to 0 the first load sends logType.
     */
    int filterType;

    /**
     * Member whose notes are requested; it goes with every page request and is passed to the
     * adapter.
     */
    String memberId;

    PageLoader pageLoader;

    /**
     * Each filter button records which filter is active before it opens its picker. The project
     * branch needs showProjectPicker to have built projectDialog first.
     */
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_project:
                filterType = 0;
                projectDialog.show();
                break;
            case R.id.btn_start_time:
                filterType = 1;
                showDatePicker(true);
                break;
            case R.id.btn_end_time:
                filterType = 2;
                showDatePicker(false);
                break;
            default:
                break;
        }
    }

    protected void initViews() {
        nowCalendar = Calendar.getInstance();
        // The list helper's page hook forwards to loadNotes, so refresh and load-more build their
        // requests in the same place.
        pageLoader = new PageLoader(new ListHelper(this, getActivity(), R.id.notes_layout) {
            @Override
            public void loadPageData(boolean refresh) {
                loadNotes(refresh);
            }
        });
        pageLoader.refresh();
        loadCarLogTypeNum();
    }

    @Override
    public int[] getFragmentContainerIds() {
        // The two message codes that handleMessage acts on.
        return new int[]{
                37,
                38
        };
    }

    void showProjectPicker() {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.item_recycler_pop, null);
        TextView title = (TextView)root.findViewById(R.id.tv_title);
        title.setText("选择项目");
        RecyclerView recyclerView = (RecyclerView)root.findViewById(R.id.recycler_view_in_project);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new ProjectTypeAdapter(this, getActivity(),projectTypes,R.layout.item_single_textview_sample));
        projectDialog = new Dialog(getActivity(), R.style.TransparencyAlertDialogStyle);
        projectDialog.setContentView(root);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Window window = projectDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Longer lists get a taller dialog: on a 1920-pixel-high display, 7 types give 1152 pixels
        // and 8 or more give 1344. The width is always 90% of the display width.
        if(projectTypes.size() < 8){
            lp.height = (int) (display.getHeight() * 0.6);
        }else {
            lp.height = (int) (display.getHeight() * 0.7);
        }
        lp.width = (int)(display.getWidth() * 0.9);
        window.setAttributes(lp);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 删除操作
        if(msg.what == 37){
            // msg.obj must be a String of log ids, because the cast throws ClassCastException on
            // any other type.
            getSessionRequest()
                    .url("http://api.partshub.example/AppService/Dealer/deleteCarLog.html")
                    .param("logIds", (String)msg.obj)
                    .post(new DeleteLogCallback(this));
        }
        // 刷新操作
        if(msg.what == 38){
            pageLoader.refresh();
        }
    }

    private void loadCarLogTypeNum() {
        getSessionRequest()
                .url("http://api.partshub.example/AppService/Dealer/getCarLogTypeNum.html")
                .get(new CarLogTypeCallback(this));
    }

    void showNotes(boolean isRefresh, NotesResult result) {
        // The first result creates the adapter and attaches it with a vertical layout. Later
        // results either replace the data (refresh) or append it (next page).
        if(notesAdapter == null){
            notesAdapter = new NotesAdapter(getContext(), result.getData(), memberId);
            pageLoader.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            pageLoader.setAdapter(notesAdapter);
        }else {
            if(isRefresh) {
                notesAdapter.setData(result.getData());
            }else {
                notesAdapter.addData(result.getData());
            }
        }
        // Paging ends when the adapter holds exactly the server total. With a total of 23 and
        // pages of 10, the counts go 10, 20, 23, and only the third page stops further loading.
        if(notesAdapter.getItemCount() == result.getTotal_count())
            pageLoader.noMoreData();
    }

    private void loadNotes(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        // The loader supplies the page number and returns the first page when isRefresh is true.
        map.put("pageNo", String.valueOf(pageLoader.getPageNo(isRefresh)));
        map.put("pageSize", String.valueOf(10));
        // Only the key for the active filter is added, so switching filters drops the previous one
        // from the request.
        if(filterType == 0)
            map.put("logType", logType);
        if(filterType == 1)
            map.put("starTime", startTime);
        if(filterType == 2)
            map.put("endTime", endTime);
        map.put("memberId", memberId);

        getSessionRequest()
                .url("http://api.partshub.example/AppService/Dealer/myCarLog.html")
                .params(map)
                .get(new NotesLoadCallback(this, isRefresh));
    }

    /**
     * Opens a date picker preset to today. DatePickedListener receives the chosen date, and the
     * dismiss listener is told whether this was the start picker or the end picker.
     */
    private void showDatePicker(boolean isStart) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog
                (getActivity(), new DatePickedListener(this), year, month, day);
        datePickerDialog.setOnDismissListener(new DatePickerDismissListener(this, isStart));
        if(!datePickerDialog.isShowing())
            datePickerDialog.show();
    }
}
