// Stand-in for the WeChat SDK's handler of requests from WeChat and responses to this app.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
