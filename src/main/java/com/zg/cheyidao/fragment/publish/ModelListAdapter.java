/*
 * Holds candidate car models as flat maps with six string keys. model() builds such a map,
 * select() copies one into the fragment's fields, and a row is highlighted when its sub-model id
 * equals the fragment's.
 */
package com.zg.cheyidao.fragment.publish;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VIN 码匹配到的车型，点一行即选中该车型（选中的一行有底色）
 */
class ModelListAdapter extends AnswerAdapter<HashMap<String, String>> {

    private final ModelMatchingFragment fragment;

    ModelListAdapter(ModelMatchingFragment fragment, Context context, List<HashMap<String, String>> models, int itemLayout) {
        super(context, models, itemLayout);
        this.fragment = fragment;
    }

    /**
     * These keys must match the ones read by select() and convert(); a renamed key would yield
     * null there without any error.
     */
    static HashMap<String, String> model(String brandId, String brandName, String modelId, String modelName,
                                         String subModelId, String subModelName) {
        HashMap<String, String> model = new HashMap<>();
        model.put("brandId", brandId);
        model.put("brandName", brandName);
        model.put("modelId", modelId);
        model.put("modelName", modelName);
        model.put("subModelId", subModelId);
        model.put("subModelName", subModelName);
        return model;
    }

    /**
     * All six fields are overwritten, so a key missing from the map sets that field to null.
     */
    static void select(ModelMatchingFragment fragment, Map<String, String> model) {
        fragment.brandId = model.get("brandId");
        fragment.brandName = model.get("brandName");
        fragment.modelId = model.get("modelId");
        fragment.modelName = model.get("modelName");
        fragment.subModelId = model.get("subModelId");
        fragment.subModelName = model.get("subModelName");
    }

    @Override
    public void convert(ViewHolder holder, final HashMap<String, String> model, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(model.get("brandName") + " " + model.get("modelName") + " " + model.get("subModelName"));
        // A null sub-model id never counts as selected, even when the fragment's id is also null.
        // Matching ids, such as "12" and "12", highlight the row.
        boolean selected = model.get("subModelId") != null && model.get("subModelId").equals(fragment.subModelId);
        text.setBackgroundResource(selected ? R.color.background : R.color.white);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select(fragment, model);
                // Redraws all rows, so the old selection loses its background and the clicked row
                // gains it.
                notifyDataSetChanged();
            }
        });
    }
}
