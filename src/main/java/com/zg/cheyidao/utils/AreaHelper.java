/*
 * Loads a province, city and district hierarchy and lets the user pick an area in one of two
 * popups. The hierarchy comes from the cache under the keys area1_info, area2_info and area3_info;
 * if a key is missing, a web request rebuilds it and stores it there. Without an anchor view,
 * show() opens a bottom popup with three linked scroll pickers, and OK reports the joined names
 * plus a district or city id through OnOkListener. With an anchor, it opens a dropdown with two
 * lists, each starting with a "全部" row, and a tap in the second list reports one name and id
 * through OnOkListener2. The nested lists share one index scheme: province i's cities are at
 * mArea2List.get(i) and city j's districts at mArea3List.get(i).get(j).
 */
package com.zg.cheyidao.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.CacheUtil;
import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.widget.PopupWindows;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.Area;
import com.zg.cheyidao.bean.bean.Area1;
import com.zg.cheyidao.bean.bean.Area2;
import com.zg.cheyidao.bean.bean.Area3;
import com.zg.cheyidao.bean.bean.CommonArea;
import com.zg.cheyidao.widget.ScrollerNumberPicker;

import java.util.ArrayList;

/**
 * 说明：地区帮助类
 */
public class AreaHelper {

    /**
     * Both constructors cast the same context to Activity, so only an Activity can be passed; its
     * window and current focus are used whenever a popup opens.
     */
    private Context mContext;
    private Activity mActivity;

    /**
     * The three linked pickers of the bottom popup; each lower one is rebound whenever the level
     * above it changes.
     */
    private ScrollerNumberPicker snpArea1, snpArea2, snpArea3;
    /**
     * Current indices into the level 1, 2 and 3 lists for the bottom popup; they are reset to 0 on
     * each open and read when OK is tapped.
     */
    private int mArea1Postion, mArea2Postion, mArea3Postion;
    /**
     * Index i of mArea1List is a province, mArea2List.get(i) holds its cities, and
     * mArea3List.get(i).get(j) holds the districts of city j; all three are filled from the cache
     * or from the web response.
     */
    private ArrayList<CommonArea> mArea1List = null;
    private ArrayList<ArrayList<CommonArea>> mArea2List = null;
    private ArrayList<ArrayList<ArrayList<CommonArea>>> mArea3List = null;

    /**
     * Handle of the bottom popup; mPopupWindow below holds the anchored dropdown, and isShowing
     * checks both.
     */
    private PopupWindows mPopupWindows;
    private PopupWindow mPopupWindow;

    /**
     * Set only by the three-argument constructor; a non-null anchor makes show() choose the
     * dropdown.
     */
    private View vAnchor;
    private TextView tvDisplay;
    private OnOkListener mListener;
    private OnOkListener2 mListener2;
    /**
     * Dropdown copies of the first two levels, each with a "全部" row at index 0, so index i here
     * matches province i-1 in mArea1List.
     */
    private ArrayList<CommonArea> mArea1List2 = null;
    private ArrayList<ArrayList<CommonArea>> mArea2List2 = null;
    /**
     * Selected rows in the two dropdown lists; Area1Adapter highlights mArea1Positon2, and
     * Area2Adapter takes its rows from it.
     */
    private int mArea1Positon2, mArea2Positon2;

    /**
     * With no anchor, show() falls through to the bottom popup.
     */
    public AreaHelper(Context context) {
        mContext = context;
        mActivity = (Activity) mContext;
    }

    /**
     * tvDisplay is restyled each time the dropdown is dismissed, so it needs to be non-null
     * whenever an anchor is given.
     */
    public AreaHelper(Context context, View anchor, TextView display) {
        mContext = context;
        mActivity = (Activity) mContext;
        vAnchor = anchor;
        tvDisplay = display;
    }

    /**
     * The cache is tried first, and its lists are used only when all three levels come back. If
     * any key is missing, the web request rebuilds and caches all three levels and opens the popup
     * from its callback, so in that case the popup appears later.
     */
    public void showAreaPopup() {
        ArrayList<CommonArea> list1 = (ArrayList<CommonArea>) CacheUtil.get(mContext).getAsObject("area1_info");
        ArrayList<ArrayList<CommonArea>> list2 = (ArrayList<ArrayList<CommonArea>>) CacheUtil.get(mContext).getAsObject("area2_info");
        ArrayList<ArrayList<ArrayList<CommonArea>>> list3 = (ArrayList<ArrayList<ArrayList<CommonArea>>>) CacheUtil.get(mContext).getAsObject("area3_info");
        if (list1 != null && list2 != null && list3 != null) {
            mArea1List = list1;
            mArea2List = list2;
            mArea3List = list3;
            showPopup();
        } else {
            getAreaFromWeb();
        }
    }

    /**
     * Same as showAreaPopup, but the dropdown needs only the province and city levels, so the
     * district key is not checked.
     */
    public void showAreaPopup2() {
        ArrayList<CommonArea> list1 = (ArrayList<CommonArea>) CacheUtil.get(mContext).getAsObject("area1_info");
        ArrayList<ArrayList<CommonArea>> list2 = (ArrayList<ArrayList<CommonArea>>) CacheUtil.get(mContext).getAsObject("area2_info");
        if (list1 != null && list2 != null) {
            mArea1List = list1;
            mArea2List = list2;
            showPopup2();
        } else {
            getAreaFromWeb2();
        }
    }

    /**
     * 用锚点构造时显示省市下拉（showAreaPopup2），否则显示底部省市县滚轮（showAreaPopup）
     */
    public void show() {
        if (vAnchor != null) {
            showAreaPopup2();
        } else {
            showAreaPopup();
        }
    }

    /**
     * True when either popup is open; each field stays null until its popup has been shown once.
     */
    public boolean isShowing() {
        return (mPopupWindows != null && mPopupWindows.isShowing())
                || (mPopupWindow != null && mPopupWindow.isShowing());
    }

    /**
     * 省市县
     */
    private void showPopup() {
        // Inflates and shows the bottom layout, then hides the soft keyboard of whichever view has
        // focus.
        View v = LayoutInflater.from(mContext).inflate(R.layout.popup_choose_area, null);
        mPopupWindows = new PopupWindows(mContext, mActivity.getWindow(), v, true);
        mPopupWindows.showPopupBottom();
        View view = mActivity.getCurrentFocus();
        if (view != null) {
            CommonUtil.hideInputMethod(mContext, view);
        }

        Button mOk1Pop = (Button) v.findViewById(R.id.choose_area_cancel);
        mOk1Pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindows.dismiss();
            }
        });

        Button mOk2Pop = (Button) v.findViewById(R.id.choose_area_ok);
        mOk2Pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindows.dismiss();
                if (mListener != null) {
                    // Joins the three names with no separator, then picks the id of the deepest
                    // real level. A blank padding district has an empty id, so, for example, a
                    // city with no districts reports the city id instead.
                    String areaName = mArea1List.get(mArea1Postion).getArea_name() +
                            mArea2List.get(mArea1Postion).get(mArea2Postion).getArea_name() +
                            mArea3List.get(mArea1Postion).get(mArea2Postion).get(mArea3Postion).getArea_name();
                    String area2 = mArea2List.get(mArea1Postion).get(mArea2Postion).getArea_id();
                    String area3 = mArea3List.get(mArea1Postion).get(mArea2Postion).get(mArea3Postion).getArea_id();
                    String areaId = "";
                    if (area3 != null && area3.length() > 0) {
                        areaId = area3;
                    } else {
                        areaId = area2;
                    }
                    mListener.onOk(areaName, areaId);
                }
            }
        });

        snpArea1 = (ScrollerNumberPicker) v.findViewById(R.id.choose_area_area_1);
        snpArea2 = (ScrollerNumberPicker) v.findViewById(R.id.choose_area_area_2);
        snpArea3 = (ScrollerNumberPicker) v.findViewById(R.id.choose_area_area_3);
        // Every open starts at the first province, its first city and that city's first district.
        mArea1Postion = 0;
        mArea2Postion = 0;
        mArea3Postion = 0;
        snpArea1.setData(mArea1List);
        snpArea1.setDefault(mArea1Postion);
        snpArea2.setData(mArea2List.get(mArea1Postion));
        snpArea2.setDefault(mArea2Postion);
        ArrayList<CommonArea> as = mArea3List.get(mArea1Postion).get(mArea2Postion);
        snpArea3.setData(mArea3List.get(mArea1Postion).get(mArea2Postion));
        snpArea3.setDefault(mArea3Postion);

        snpArea1.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text, String areaId) {
                // Blank padding rows carry an empty name, so landing on one leaves the current
                // selection unchanged.
                if (text == null || text.length() <= 0) {
                    return;
                }
                // Changing the province resets the city and district to their first rows and
                // rebinds both lower pickers.
                mArea1Postion = id;
                mArea2Postion = 0;
                mArea3Postion = 0;

                ArrayList<CommonArea> temp2 = mArea2List.get(mArea1Postion);
                // When a province's city list is empty, 30 blank rows are added so the picker has
                // rows to draw. They go into the shared in-memory list, so later visits to that
                // province find it non-empty.
                if (temp2 == null || temp2.size() <= 0) {
                    for (int i = 0; i < 30; i++) {
                        CommonArea ti = new CommonArea();
                        ti.setArea_id("");
                        ti.setArea_name("");
                        ti.setArea_parent_id("");
                        temp2.add(ti);
                    }
                }
                snpArea2.setData(temp2);
                snpArea2.setDefault(mArea2Postion);

                ArrayList<ArrayList<CommonArea>> temp3List = mArea3List.get(mArea1Postion);
                // With mArea2Postion just reset to 0, this fires only when the province has no
                // district lists at all; it adds an empty one so that get(0) below succeeds and
                // the list can then be padded.
                if (temp3List.size() <= mArea2Postion) {
                    temp3List.add(new ArrayList<CommonArea>());
                }
                ArrayList<CommonArea> temp3 = temp3List.get(mArea2Postion);
                // The same padding for a city with no districts; the OK handler then falls back to
                // the city id because these rows have empty ids.
                if (temp3 == null || temp3.size() <= 0) {
                    for (int i = 0; i < 30; i++) {
                        CommonArea ti = new CommonArea();
                        ti.setArea_id("");
                        ti.setArea_name("");
                        ti.setArea_parent_id("");
                        temp3.add(ti);
                    }
                }
                snpArea3.setData(temp3);
                snpArea3.setDefault(mArea3Postion);
            }

            @Override
            public void selecting(int id, String text, String areaId) {
            }
        });

        snpArea2.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text, String areaId) {
                if (text == null || text.length() <= 0) {
                    return;
                }
                // Changing the city keeps the province, resets the district to its first row and
                // rebinds only the third picker.
                mArea2Postion = id;
                mArea3Postion = 0;

                ArrayList<CommonArea> temp3 = mArea3List.get(mArea1Postion).get(mArea2Postion);
                if (temp3 == null || temp3.size() <= 0) {
                    for (int i = 0; i < 30; i++) {
                        CommonArea ti = new CommonArea();
                        ti.setArea_id("");
                        ti.setArea_name("");
                        ti.setArea_parent_id("");
                        temp3.add(ti);
                    }
                }
                snpArea3.setData(temp3);
                snpArea3.setDefault(mArea3Postion);
            }

            @Override
            public void selecting(int id, String text, String areaId) {
            }
        });

        snpArea3.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text, String areaId) {
                if (text == null || text.length() <= 0) {
                    return;
                }
                // The district picker changes nothing else; its index is read only when OK is
                // tapped.
                mArea3Postion = id;
            }

            @Override
            public void selecting(int id, String text, String areaId) {
            }
        });
    }

    /**
     * 省市
     */
    private void showPopup2() {
        // Builds the dropdown data. A leading "全部" row with an empty id at the province level is
        // paired with a one-row city list that holds only another "全部", so picking that pair
        // reports "全部" with an empty id.
        CommonArea ca = new CommonArea();
        ca.setArea_id("");
        ca.setArea_name("全部");
        ca.setArea_parent_id("");
        mArea1List2 = new ArrayList<CommonArea>();
        mArea1List2.add(ca);
        mArea1List2.addAll(mArea1List);

        ArrayList<CommonArea> c2 = new ArrayList<CommonArea>();
        CommonArea cc = new CommonArea();
        cc.setArea_id("");
        cc.setArea_name("全部");
        cc.setArea_parent_id("");
        c2.add(cc);
        mArea2List2 = new ArrayList<ArrayList<CommonArea>>();
        mArea2List2.add(c2);
        // addAll copies references to the inner city lists, so the rows inserted below go into the
        // same lists that mArea2List holds.
        mArea2List2.addAll(mArea2List);
        // Starts at 1 to skip the synthetic list. The province id is taken from the parent id of
        // its first city, or from the province row itself when it has no cities.
        for (int i = 1; i < mArea2List2.size(); i++) {
            ArrayList<CommonArea> temp3 = mArea2List2.get(i);
            String parentId = temp3.size() > 0 ? temp3.get(0).getArea_parent_id() : mArea1List2.get(i).getArea_id();
            CommonArea cn = new CommonArea();
            cn.setArea_id(parentId);
            cn.setArea_name("全部");
            cn.setArea_parent_id(parentId);
            // Inserted at index 0, so each province's city list also begins with "全部"; that row
            // carries the province id, so choosing it selects the whole province.
            temp3.add(0, cn);
        }

        // Tapping the footer closes the dropdown without reporting anything.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_part_filter_area, null);
        ListView lv1 = (ListView) v.findViewById(R.id.part_filter_area1);
        ListView lv2 = (ListView) v.findViewById(R.id.part_filter_area2);
        FrameLayout ft = (FrameLayout) v.findViewById(R.id.part_filter_area_footer);

        ft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Shown as a dropdown under the anchor view, after which the keyboard is hidden as in
        // showPopup.
        mPopupWindow = new PopupWindows(mContext, mActivity.getWindow(), v, false);
        mPopupWindow.showAsDropDown(vAnchor);
        View view = mActivity.getCurrentFocus();
        if (view != null) {
            CommonUtil.hideInputMethod(mContext, view);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, whether from the footer, a row tap or otherwise, resets the
                // display text to black with a down arrow. setBounds is needed because
                // setCompoundDrawables draws only drawables whose bounds are already set.
                tvDisplay.setTextColor(mContext.getResources().getColor(R.color.text_black));
                Drawable dr = mContext.getResources().getDrawable(R.drawable.xq_down);
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                tvDisplay.setCompoundDrawables(null, null, dr, null);
            }
        });

        // Each open starts with the top "全部" row selected at the first level.
        mArea1Positon2 = 0;
        mArea2Positon2 = 0;
        Area1Adapter a1 = new Area1Adapter();
        Area2Adapter a2 = new Area2Adapter();
        lv1.setAdapter(a1);
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both adapters are refreshed: a1 to move the highlight, and a2 because its row
                // count and rows depend on the new first-level index.
                mArea1Positon2 = position;
                a1.notifyDataSetChanged();
                a2.notifyDataSetChanged();
            }
        });

        lv2.setAdapter(a2);
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mArea2Positon2 = position;
                // Reports the city name, or the province name when the row is "全部", with the id of
                // that row. For example, the "全部" row under a province reports the province name
                // and the province id. mListener2 is invoked directly, so a listener has to be
                // registered through setOnOkListener2 before the dropdown is used.
                String area1 = mArea1List2.get(mArea1Positon2).getArea_name();
                String area2 = mArea2List2.get(mArea1Positon2).get(mArea2Positon2).getArea_name();
                String area = area2.equals("全部") ? area1 : area2;
                String areaId = mArea2List2.get(mArea1Positon2).get(mArea2Positon2).getArea_id();
                mListener2.onOk2(area, areaId);
                // Dismissing here also runs the dismiss listener above, which restores the display
                // text.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Requests the full tree with no parameters; only onSuccess is overridden here, so the popup
     * opens only from that callback.
     */
    private void getAreaFromWeb() {
        String address = "http://api.carapp.example/AppService/Service/getArea.html";
        final RequestParams params = new RequestParams();
        HttpClient.get(address, params, new HttpHandler<Area>() {
            @Override
            public void onSuccess(Area area) {
                // Rebuilds all three levels from the response, replacing any earlier lists, and
                // nests each inner list at its parent's index. For example, a province with cities
                // A and B, where A has districts x and y and B has none, yields [A, B] in
                // mArea2List and [[x, y], []] in mArea3List.
                mArea1List = new ArrayList<>();
                mArea2List = new ArrayList<>();
                mArea3List = new ArrayList<>();
                ArrayList<Area1> al1 = area.getData();
                for (Area1 a1 : al1) {
                    CommonArea ca1 = new CommonArea(a1.getArea_id(), a1.getArea_name(), a1.getArea_parent_id());
                    ArrayList<Area2> al2 = a1.getCity();
                    ArrayList<CommonArea> cal2 = new ArrayList<CommonArea>();
                    ArrayList<ArrayList<CommonArea>> cal3_1 = new ArrayList<ArrayList<CommonArea>>();
                    for (Area2 a2 : al2) {
                        CommonArea ca2 = new CommonArea(a2.getArea_id(), a2.getArea_name(), a2.getArea_parent_id());
                        cal2.add(ca2);
                        ArrayList<Area3> al3 = a2.getDistrict();
                        ArrayList<CommonArea> cal3_2 = new ArrayList<CommonArea>();
                        for (Area3 a3 : al3) {
                            CommonArea ca3 = new CommonArea(a3.getArea_id(), a3.getArea_name(), a3.getArea_parent_id());
                            cal3_2.add(ca3);
                        }
                        cal3_1.add(cal3_2);
                    }

                    // All three are appended together at the end of each pass, which keeps the
                    // outer lists the same length.
                    mArea1List.add(ca1);
                    mArea2List.add(cal2);
                    mArea3List.add(cal3_1);
                }

                // Saved under the keys that showAreaPopup and showAreaPopup2 read, so later opens
                // skip the request.
                CacheUtil cacheUtil = CacheUtil.get(mContext);
                cacheUtil.put("area1_info", mArea1List);
                cacheUtil.put("area2_info", mArea2List);
                cacheUtil.put("area3_info", mArea3List);

                // Opened from the callback, once the lists exist.
                showPopup();
            }
        });
    }

    /**
     * Parses and caches exactly as getAreaFromWeb does, including the district level, but then
     * opens the dropdown; storing all three keys also lets showAreaPopup use the cache later.
     */
    private void getAreaFromWeb2() {
        String address = "http://api.carapp.example/AppService/Service/getArea.html";
        final RequestParams params = new RequestParams();
        HttpClient.get(address, params, new HttpHandler<Area>() {
            @Override
            public void onSuccess(Area area) {
                mArea1List = new ArrayList<>();
                mArea2List = new ArrayList<>();
                mArea3List = new ArrayList<>();
                ArrayList<Area1> al1 = area.getData();
                for (Area1 a1 : al1) {
                    CommonArea ca1 = new CommonArea(a1.getArea_id(), a1.getArea_name(), a1.getArea_parent_id());
                    ArrayList<Area2> al2 = a1.getCity();
                    ArrayList<CommonArea> cal2 = new ArrayList<CommonArea>();
                    ArrayList<ArrayList<CommonArea>> cal3_1 = new ArrayList<ArrayList<CommonArea>>();
                    for (Area2 a2 : al2) {
                        CommonArea ca2 = new CommonArea(a2.getArea_id(), a2.getArea_name(), a2.getArea_parent_id());
                        cal2.add(ca2);
                        ArrayList<Area3> al3 = a2.getDistrict();
                        ArrayList<CommonArea> cal3_2 = new ArrayList<CommonArea>();
                        for (Area3 a3 : al3) {
                            CommonArea ca3 = new CommonArea(a3.getArea_id(), a3.getArea_name(), a3.getArea_parent_id());
                            cal3_2.add(ca3);
                        }
                        cal3_1.add(cal3_2);
                    }

                    mArea1List.add(ca1);
                    mArea2List.add(cal2);
                    mArea3List.add(cal3_1);
                }

                CacheUtil cacheUtil = CacheUtil.get(mContext);
                cacheUtil.put("area1_info", mArea1List);
                cacheUtil.put("area2_info", mArea2List);
                cacheUtil.put("area3_info", mArea3List);

                showPopup2();
            }
        });
    }

    /**
     * Only fills the cache. If any of the three keys is missing, it fetches, parses and stores the
     * tree as above, replacing this helper's in-memory lists, and opens no popup; when all three
     * keys are cached it does nothing.
     */
    public void getAreaFromWeb3() {
        ArrayList<CommonArea> list1 = (ArrayList<CommonArea>) CacheUtil.get(mContext).getAsObject("area1_info");
        ArrayList<ArrayList<CommonArea>> list2 = (ArrayList<ArrayList<CommonArea>>) CacheUtil.get(mContext).getAsObject("area2_info");
        ArrayList<ArrayList<ArrayList<CommonArea>>> list3 = (ArrayList<ArrayList<ArrayList<CommonArea>>>) CacheUtil.get(mContext).getAsObject("area3_info");
        if (list1 == null || list2 == null || list3 == null) {
            String address = "http://api.carapp.example/AppService/Service/getArea.html";
            final RequestParams params = new RequestParams();
            HttpClient.get(address, params, new HttpHandler<Area>() {
                @Override
                public void onSuccess(Area area) {
                    mArea1List = new ArrayList<>();
                    mArea2List = new ArrayList<>();
                    mArea3List = new ArrayList<>();
                    ArrayList<Area1> al1 = area.getData();
                    for (Area1 a1 : al1) {
                        CommonArea ca1 = new CommonArea(a1.getArea_id(), a1.getArea_name(), a1.getArea_parent_id());
                        ArrayList<Area2> al2 = a1.getCity();
                        ArrayList<CommonArea> cal2 = new ArrayList<CommonArea>();
                        ArrayList<ArrayList<CommonArea>> cal3_1 = new ArrayList<ArrayList<CommonArea>>();
                        for (Area2 a2 : al2) {
                            CommonArea ca2 = new CommonArea(a2.getArea_id(), a2.getArea_name(), a2.getArea_parent_id());
                            cal2.add(ca2);
                            ArrayList<Area3> al3 = a2.getDistrict();
                            ArrayList<CommonArea> cal3_2 = new ArrayList<CommonArea>();
                            for (Area3 a3 : al3) {
                                CommonArea ca3 = new CommonArea(a3.getArea_id(), a3.getArea_name(), a3.getArea_parent_id());
                                cal3_2.add(ca3);
                            }
                            cal3_1.add(cal3_2);
                        }

                        mArea1List.add(ca1);
                        mArea2List.add(cal2);
                        mArea3List.add(cal3_1);
                    }

                    CacheUtil cacheUtil = CacheUtil.get(mContext);
                    cacheUtil.put("area1_info", mArea1List);
                    cacheUtil.put("area2_info", mArea2List);
                    cacheUtil.put("area3_info", mArea3List);
                }
            });
        }
    }

    /**
     * First-level list over mArea1List2; only the selected province row gets the tint_line color,
     * and the others are white.
     */
    private class Area1Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mArea1List2.size();
        }

        @Override
        public Object getItem(int position) {
            return mArea1List2.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Area1Adapter.ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_part_filter_area, null);
                holder = new Area1Adapter.ViewHolder();
                holder.tvArea = (TextView) convertView.findViewById(R.id.part_filter_area_name);
                convertView.setTag(holder);
            } else {
                holder = (Area1Adapter.ViewHolder) convertView.getTag();
            }
            // Recycled views keep their last background, so both branches set it on every bind.
            if (mArea1Positon2 == position) {
                holder.tvArea.setBackgroundResource(R.color.tint_line);
            } else {
                holder.tvArea.setBackgroundResource(R.color.white);
            }
            holder.tvArea.setText(mArea1List2.get(position).getArea_name());
            return convertView;
        }

        private class ViewHolder {
            private TextView tvArea;
        }
    }

    /**
     * Second-level list whose rows are the city list of the province at mArea1Positon2, so it has
     * to be refreshed whenever that index changes; every row gets the same tint_line background.
     */
    private class Area2Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mArea2List2.get(mArea1Positon2).size();
        }

        @Override
        public Object getItem(int position) {
            return mArea2List2.get(mArea1Positon2).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Area2Adapter.ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_part_filter_area, null);
                holder = new Area2Adapter.ViewHolder();
                holder.tvArea = (TextView) convertView.findViewById(R.id.part_filter_area_name);
                convertView.setTag(holder);
            } else {
                holder = (Area2Adapter.ViewHolder) convertView.getTag();
            }
            holder.tvArea.setText(mArea2List2.get(mArea1Positon2).get(position).getArea_name());
            holder.tvArea.setBackgroundResource(R.color.tint_line);
            return convertView;
        }

        private class ViewHolder {
            private TextView tvArea;
        }
    }

    /**
     * Used by the bottom popup; if none is set, OK only closes the popup.
     */
    public void setOnOkListener(OnOkListener listener) {
        mListener = listener;
    }

    public interface OnOkListener {
        void onOk(String area, String areaId);
    }

    /**
     * Used by the dropdown, which calls it when a second-level row is tapped.
     */
    public void setOnOkListener2(OnOkListener2 listener2) {
        mListener2 = listener2;
    }

    public interface OnOkListener2 {
        void onOk2(String area, String areaId);
    }
}
