/*
 * Lists car displacements fetched from getCarDisplacement and returns the one the user taps. The
 * choice is saved under "displacement" through SPUtils and also returned as a "displacement" extra
 * with RESULT_OK before the screen closes.
 */
package com.zg.cheyidao.activity.requirepage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.SPUtils;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.DisplacementData;
import com.zg.cheyidao.bean.bean.DisplacementDetail;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_require_displacement)
public class RequireDisplacementActivity extends BaseActivity {

    /**
     * Starts empty and is replaced by the server list; the click handler reads this field at tap
     * time, so it sees the loaded data.
     */
    private ArrayList<DisplacementDetail> list=new ArrayList<>();
    @ViewById
    ListView lvRequireDisplacement;
    @AfterViews
    protected void init(){
        HttpClient.get("http://api.service.example/AppService/Service/getCarDisplacement.html", null, new HttpHandler<DisplacementData>() {
            @Override
            public void onSuccess(DisplacementData result) {
                list = result.getData();

                // The adapter is set only after the data arrives, so the list stays empty until
                // then. Rows read their name from the field by index instead of from the item
                // argument.
                lvRequireDisplacement.setAdapter(new CommonAdapter<DisplacementDetail>(getApplicationContext(), list, R.layout.item_require_write_displacement) {
                    @Override
                    public void convertView(int i, ViewHolder viewHolder, DisplacementDetail item) {
                        viewHolder.setText(R.id.tv_displacement,list.get(i).getDisplacement_name());
                    }
                });
            }
        });

        // Registered right away; with no rows before loading, nothing can be tapped until the list
        // is filled.
        lvRequireDisplacement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SPUtils.put(getApplicationContext(),"displacement",list.get(position).getDisplacement_name());
                Intent intent = new Intent();

                intent.putExtra("displacement",list.get(position).getDisplacement_name());
                // Any caller that uses startActivityForResult receives the same name that was just
                // saved.
                RequireDisplacementActivity.this.setResult(RESULT_OK, intent);
                RequireDisplacementActivity.this.finish();
            }
        });
    }

}
