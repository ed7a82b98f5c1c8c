/*
 * Lets the user pick service sub-items from a two-level list fetched from the server and returns
 * the picked ids and names to the caller. checkedServiceIds must be filled before setServices
 * runs; setServices keeps only open entries, marks details whose id is in that list and binds them
 * to serviceList. The services field carries the state between them: confirmSelection reads the
 * check flags back from it to build the result Intent.
 */
package com.zg.cheyidao.activity.authentication;

import android.content.Intent;
import android.widget.ListView;

import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.bean.bean.Service;
import com.zg.cheyidao.bean.bean.ServiceDetails;
import com.zg.cheyidao.bean.result.ServiceResult;
import com.zg.cheyidao.net.request.ApiRequest;
import com.common.commonlibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务项选择
 *
 */
public class ZhimaUpdateStep2Activity extends BaseActivity {
    /**
     * 服务
     */
    protected ListView serviceList;

    /**
     * Replaced by setServices; the adapter and confirmSelection both work on this list.
     */
    List<Service> services = new ArrayList<>();

    /**
     * 已选择的服务
     */
    protected ArrayList<String> checkedServiceIds;


    /**
     * Copies each open Service with only its open children, though the children stay the same
     * ServiceDetails objects. A null list throws at once inside the try and so yields an empty
     * result.
     */
    private List<Service> getOpenServices(List<Service> services) {
        List<Service> serviceList = new ArrayList<>();
        try {
            for (Service service : services) {
                if ("1".equals(service.getIs_open())) {
                    Service newService = new Service();

                    List<ServiceDetails> childrenList = new ArrayList<>();
                    for (ServiceDetails details : service.getSub_sclass()) {
                        // Example: an open service with details whose is_open is "1" and "0" keeps
                        // only the first; a service whose is_open is not "1" is dropped whole.
                        if ("1".equals(details.getIs_open())) {
                            childrenList.add(details);
                        }
                    }

                    newService.setSclass_id(service.getSclass_id());
                    newService.setSclass_name(service.getSclass_name());
                    newService.setSclass_icon(service.getSclass_icon());
                    newService.setIs_open(service.getIs_open());
                    newService.setSub_sclass(childrenList);

                    serviceList.add(newService);
                }
            }
        } catch (Exception e) {
            // 出错时返回已处理的部分
        }

        return serviceList;
    }

    void setServices(ServiceResult result) {
        if (result != null) {
            services = getOpenServices(result.getData());

            for (Service service : services) {
                for (ServiceDetails details : service.getSub_sclass()) {
                    // A detail ends true if any id matches, else false: ids [x, y] with detail y
                    // set false at x, then true at y and break. An empty id list leaves the flag
                    // untouched.
                    for (String serviceId : checkedServiceIds) {
                        if (serviceId.equals(details.getSclass_id())) {
                            details.setCheck(true);
                            break;
                        } else {
                            details.setCheck(false);
                        }
                    }

                }
            }

            // Each call binds a new adapter over the filtered list.
            ServiceAdapter adapter = new ServiceAdapter(this, services);
            serviceList.setAdapter(adapter);
        }
    }

    private void requestServiceClasses() {
        // The response goes to a ServiceClassCallback that holds this activity.
        new ApiRequest()
            .url("http://api.carparts.example/AppService/Dealer/getServiceClass.html")
            .param("deep", "2")
            .execute(new ServiceClassCallback(this));
    }

    protected void loadData() {
        requestServiceClasses();
    }

    /**
     * Before the services load, nothing is checked. For example, checked details "A" and "B" give
     * ids [idA, idB] and showName "A,B".
     */
    protected void confirmSelection() {
        ArrayList<String> ids = new ArrayList<>();
        int total = 0;
        StringBuilder builder = new StringBuilder();
        for (Service service : services) {
            for (ServiceDetails detail : service.getSub_sclass()) {
                if (detail.isCheck()) {
                    ids.add(detail.getSclass_id());
                    builder.append(detail.getSclass_name()).append(",");
                    total++;
                }
            }
        }

        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        if (total < 1) {
            ToastUtil.show("请至少选择1个服务项");
        } else {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("checkedServiceIds", ids);
            intent.putExtra("showName", builder.toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
