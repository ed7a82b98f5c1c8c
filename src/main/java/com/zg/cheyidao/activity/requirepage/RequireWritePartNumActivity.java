/*
 * Lets the user pick a part quantity from 1 to 10 and saves the choice as text under "partnum"
 * through SPUtils, then closes without setting a result. It reuses the displacement screen layout.
 */
package com.zg.cheyidao.activity.requirepage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.utils.SPUtils;
import com.zg.cheyidao.R;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 写需求，部件个数
 */
@EActivity(R.layout.activity_require_displacement)
public class RequireWritePartNumActivity extends BaseActivity {
    @ViewById
    ListView lvRequireDisplacement;
    ArrayList<String> list=new ArrayList<>();
    @AfterViews
    void init(){

       // Runs i from 1 to 10 inclusive, so there are ten rows and position 0 holds "1".
       for(int i=1;i<11;i++){
           list.add(""+i);
       }

        lvRequireDisplacement.setAdapter(new CommonAdapter<String>(this,list,R.layout.item_require_write_displacement) {
            @Override
            public void convertView(int i, ViewHolder viewHolder,String item) {
                viewHolder.setText(R.id.tv_displacement,list.get(i));
            }
        });

        lvRequireDisplacement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored as a string, one more than the position; for example, tapping the fifth
                // row (position 4) saves "5".
                SPUtils.put(getApplicationContext(),"partnum",list.get(position));
                RequireWritePartNumActivity.this.finish();
            }
        });
    }
}
