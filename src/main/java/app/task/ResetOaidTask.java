/*
 * Same flow as OaidStatisticsTask, except that the API name is fixed as "resetOaid" and the
 * request is passed to the activity's field i with the code 2 instead of 1, after which i.a() is
 * called.
 */
package app.task;

import com.huawei.openalliance.ad.ppskit.beans.client.ApiStatisticsReq;
import com.huawei.opendevice.open.OAIDSettingActivity;

public final class ResetOaidTask implements Runnable {

    public final OAIDSettingActivity activity;
    public final String apiName;
    public final String reqParamOne;
    public final String reqParamTwo;

    public ResetOaidTask(OAIDSettingActivity oaidSettingActivity, String reqParamOne, String reqParamTwo) {
        this.activity = oaidSettingActivity;
        // The name is fixed here instead of being taken as an argument, so every request built by
        // this task carries the same name.
        apiName = "resetOaid";
        this.reqParamOne = reqParamOne;
        this.reqParamTwo = reqParamTwo;
    }

    @Override
    public void run() {
        ApiStatisticsReq apiStatisticsReq = new ApiStatisticsReq();
        apiStatisticsReq.b(apiName);
        apiStatisticsReq.a("ppskit");
        // The time is read when run executes, not when the task is created.
        apiStatisticsReq.a(System.currentTimeMillis());
        apiStatisticsReq.d(reqParamOne);
        apiStatisticsReq.e(reqParamTwo);
        activity.i.a(2, apiStatisticsReq);
        activity.i.a();
    }
}
