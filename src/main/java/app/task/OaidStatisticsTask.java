/*
 * Builds an ApiStatisticsReq from the API name, the fixed tag "ppskit", the time at run and the
 * two request parameters. It then passes the request, with the code 1, to the activity's field i
 * and afterwards calls i.a() with no arguments.
 */
package app.task;

import com.huawei.openalliance.ad.ppskit.beans.client.ApiStatisticsReq;
import com.huawei.opendevice.open.OAIDSettingActivity;

public final class OaidStatisticsTask implements Runnable {

    public final OAIDSettingActivity activity;
    public final String apiName;
    public final String reqParamOne;
    public final String reqParamTwo;

    public OaidStatisticsTask(OAIDSettingActivity oaidSettingActivity, String apiName, String reqParamOne, String reqParamTwo) {
        this.activity = oaidSettingActivity;
        this.apiName = apiName;
        this.reqParamOne = reqParamOne;
        this.reqParamTwo = reqParamTwo;
    }

    @Override
    public void run() {
        ApiStatisticsReq apiStatisticsReq = new ApiStatisticsReq();
        apiStatisticsReq.b(this.apiName);
        apiStatisticsReq.a("ppskit");
        // The timestamp is taken when run executes, not when the task is constructed.
        apiStatisticsReq.a(System.currentTimeMillis());
        apiStatisticsReq.d(this.reqParamOne);
        apiStatisticsReq.e(this.reqParamTwo);
        // The activity's field i must be set before run, or this throws NullPointerException.
        this.activity.i.a(1, apiStatisticsReq);
        this.activity.i.a();
    }
}
